/*
 * Adds closure-taking versions of Vavr Set operations. Each static method takes the set as its
 * first parameter, adapts the closure with closure::call, and delegates to the Set method of the
 * same name. Prefix operations follow the set's iteration order, which depends on the concrete
 * Set. Results are new sets, so duplicates produced by a closure collapse.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Map;
import io.vavr.collection.Set;

/**
 * Utility class to add Groovy shorthand methods to {@link Set} type.
 */
public final class SetExtension {

    /**
     * {@link Set#takeWhile(Predicate)}
     */
    public static <T> Set<T> takeWhile(Set<T> set,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps elements, in iteration order, while the closure holds, so the result depends on
        // how the concrete Set orders its elements.
        return set.takeWhile(closure::call);
    }

    /**
     * {@link Set#takeUntil(Predicate)}
     */
    public static <T> Set<T> takeUntil(Set<T> set,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps elements in iteration order up to the first for which the closure is true.
        return set.takeUntil(closure::call);
    }

    /**
     * {@link Set#dropWhile(Predicate)}
     */
    public static <T> Set<T> dropWhile(Set<T> set,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops the leading run, in iteration order, that satisfies the closure.
        return set.dropWhile(closure::call);
    }

    /**
     * {@link Set#dropUntil(Predicate)}
     */
    public static <T> Set<T> dropUntil(Set<T> set,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops elements in iteration order until the closure first returns true, keeping that
        // element.
        return set.dropUntil(closure::call);
    }

    /**
     * {@link Set#groupBy(Function)}
     */
    public static <T, R> Map<R, ? extends Set<T>> groupBy(Set<T> set,
                                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Elements with equal closure results are grouped into one sub-Set.
        return set.groupBy(closure::call);
    }

    /**
     * {@link Set#map(Function)}
     */
    public static <T, R> Set<R> map(Set<T> set,
                                    @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Equal results collapse, so the result can be smaller than the receiver; {1, 2, 3} with {
        // it % 2 } gives {0, 1}.
        return set.map(closure::call);
    }

    /**
     * {@link Set#flatMap(Function)}
     */
    public static <T, R> Set<R> flatMap(Set<T> set,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        // All returned Iterables are merged into one set, dropping duplicates.
        return set.flatMap(closure::call);
    }

    /**
     * {@link Set#filter(Predicate)}
     */
    public static <T> Set<T> filter(Set<T> set,
                                    @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The closure's Boolean is unboxed, so a null return fails.
        return set.filter(closure::call);
    }

}
