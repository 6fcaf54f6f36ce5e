/*
 * Adds closure-taking versions of Vavr List operations. Each static method takes the List as its
 * first parameter and delegates to the List method of the same name, adapting the closure with a
 * method reference or a lambda. The FirstParam.FirstGenericType hint types the closure argument as
 * the element type T. Lists are immutable, so every method returns a new List.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.List;
import io.vavr.collection.Map;

/**
 * Utility class to add Groovy shorthand methods to {@link List} type.
 */
public final class ListExtension {

    /**
     * {@link List#takeWhile(Predicate)}
     */
    public static <T> List<T> takeWhile(List<T> list,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps elements while the closure holds; for [1, 2, 3, 1] with { it < 3 } the result is
        // [1, 2].
        return list.takeWhile(closure::call);
    }

    /**
     * {@link List#takeUntil(Predicate)}
     */
    public static <T> List<T> takeUntil(List<T> list,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Cuts the list before the first element for which the closure is true; for [1, 2, 3, 1]
        // with { it > 2 } the result is [1, 2].
        return list.takeUntil(closure::call);
    }

    /**
     * {@link List#dropWhile(Predicate)}
     */
    public static <T> List<T> dropWhile(List<T> list,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops the leading run that satisfies the closure; for [1, 2, 3, 1] with { it < 3 } the
        // result is [3, 1].
        return list.dropWhile(closure::call);
    }

    /**
     * {@link List#dropUntil(Predicate)}
     */
    public static <T> List<T> dropUntil(List<T> list,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops elements until the closure first returns true, keeping that element; for [1, 2, 3,
        // 1] with { it > 2 } the result is [3, 1].
        return list.dropUntil(closure::call);
    }

    /**
     * {@link List#groupBy(Function)}
     */
    public static <T, R> Map<R, List<T>> groupBy(List<T> list,
                                                 @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Equal closure results share one sub-List; for [1, 2, 3] with { it % 2 } the result is
        // {1: [1, 3], 0: [2]}.
        return list.groupBy(closure::call);
    }

    /**
     * {@link List#map(Function)}
     */
    public static <T, R> List<R> map(List<T> list,
                                     @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        return list.map(closure::call);
    }

    /**
     * {@link List#flatMap(Function)}
     */
    public static <T, R> List<R> flatMap(List<T> list,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        // The closure returns an Iterable for each element, and these are flattened in order.
        return list.flatMap(closure::call);
    }

    /**
     * {@link List#filter(Predicate)}
     */
    public static <T> List<T> filter(List<T> list,
                                     @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The closure's Boolean result is unboxed, so a null return fails with
        // NullPointerException.
        return list.filter(closure::call);
    }

    /**
     * {@link List#removeAll(Predicate)}
     */
    public static <T> List<T> removeAll(List<T> list,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The one-parameter lambda can only fit a one-argument functional interface, which picks
        // the Predicate form of removeAll; every element for which the closure is true is removed.
        return list.removeAll(t -> closure.call(t));
    }

    /**
     * {@link List#sortBy(Function)}
     */
    public static <T, U extends Comparable<? super U>> List<T> sortBy(List<T> list,
                                                                      @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends U> closure) {
        // Orders elements by the Comparable key the closure returns; for ["ccc", "a", "bb"] with {
        // it.size() } the result is ["a", "bb", "ccc"].
        return list.sortBy(closure::call);
    }

}
