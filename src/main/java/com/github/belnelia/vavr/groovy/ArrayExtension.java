/*
 * Adds closure-taking counterparts of Vavr Array operations, each a static method whose first
 * parameter is the receiver. Each body adapts the closure with closure::call and delegates to the
 * Array method of the same name. The FirstParam.FirstGenericType hint types the closure parameter
 * as the Array's element type T for Groovy's static type checking. Vavr Arrays are immutable, so
 * every call returns a new Array and leaves the receiver as it was.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Array;
import io.vavr.collection.Map;

/**
 * Utility class to add Groovy shorthand methods to {@link Array} type.
 */
public final class ArrayExtension {

    /**
     * {@link Array#takeWhile(Predicate)}
     */
    public static <T> Array<T> takeWhile(Array<T> array,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps the longest prefix whose elements satisfy the closure; for [1, 2, 3, 1] with { it
        // < 3 } the result is [1, 2], and the trailing 1 is not included.
        return array.takeWhile(closure::call);
    }

    /**
     * {@link Array#takeUntil(Predicate)}
     */
    public static <T> Array<T> takeUntil(Array<T> array,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Stops before the first element for which the closure is true; for [1, 2, 3, 1] with { it
        // > 2 } the result is [1, 2].
        return array.takeUntil(closure::call);
    }

    /**
     * {@link Array#dropWhile(Predicate)}
     */
    public static <T> Array<T> dropWhile(Array<T> array,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Removes the prefix that satisfies the closure and keeps everything after it, later
        // matches included; for [1, 2, 3, 1] with { it < 3 } the result is [3, 1].
        return array.dropWhile(closure::call);
    }

    /**
     * {@link Array#dropUntil(Predicate)}
     */
    public static <T> Array<T> dropUntil(Array<T> array,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps from the first element for which the closure is true; for [1, 2, 3, 1] with { it >
        // 2 } the result is [3, 1].
        return array.dropUntil(closure::call);
    }

    /**
     * {@link Array#groupBy(Function)}
     */
    public static <T, R> Map<R, Array<T>> groupBy(Array<T> array,
                                                  @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Elements with equal closure results go into one Array under that key, in their original
        // order; for ["a", "bb", "c"] with { it.size() } the result is {1: ["a", "c"], 2: ["bb"]}.
        return array.groupBy(closure::call);
    }

    /**
     * {@link Array#map(Function)}
     */
    public static <T, R> Array<R> map(Array<T> array,
                                      @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        return array.map(closure::call);
    }

    /**
     * {@link Array#flatMap(Function)}
     */
    public static <T, R> Array<R> flatMap(Array<T> array,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        // The closure returns an Iterable for each element, and the contents of those Iterables
        // are concatenated in element order.
        return array.flatMap(closure::call);
    }

    /**
     * {@link Array#filter(Predicate)}
     */
    public static <T> Array<T> filter(Array<T> array,
                                      @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The closure's Boolean result is unboxed, so a null return throws instead of dropping the
        // element.
        return array.filter(closure::call);
    }

}
