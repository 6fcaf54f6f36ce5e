/*
 * Adds closure-taking versions of Vavr PriorityQueue operations. Each static method takes the
 * queue as its receiver parameter, adapts the closure with closure::call, and delegates to the
 * PriorityQueue method of the same name. Prefix operations walk the elements in priority order,
 * not insertion order. With natural ordering, a queue built from 3, 1, 2 with takeWhile { it < 3 }
 * yields 1 and 2. Every call returns a new queue.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Map;
import io.vavr.collection.PriorityQueue;

/**
 * Utility class to add Groovy shorthand methods to {@link PriorityQueue} type.
 */
public final class PriorityQueueExtension {

    /**
     * {@link PriorityQueue#takeWhile(Predicate)}
     */
    public static <T> PriorityQueue<T> takeWhile(PriorityQueue<T> queue,
                                                 @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps the leading elements, in priority order, that satisfy the closure.
        return queue.takeWhile(closure::call);
    }

    /**
     * {@link PriorityQueue#takeUntil(Predicate)}
     */
    public static <T> PriorityQueue<T> takeUntil(PriorityQueue<T> queue,
                                                 @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps elements in priority order up to, but not including, the first for which the
        // closure is true.
        return queue.takeUntil(closure::call);
    }

    /**
     * {@link PriorityQueue#dropWhile(Predicate)}
     */
    public static <T> PriorityQueue<T> dropWhile(PriorityQueue<T> queue,
                                                 @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops the leading run, in priority order, that satisfies the closure.
        return queue.dropWhile(closure::call);
    }

    /**
     * {@link PriorityQueue#dropUntil(Predicate)}
     */
    public static <T> PriorityQueue<T> dropUntil(PriorityQueue<T> queue,
                                                 @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops elements in priority order until the closure first returns true, keeping that
        // element.
        return queue.dropUntil(closure::call);
    }

    /**
     * {@link PriorityQueue#groupBy(Function)}
     */
    public static <T, R> Map<R, ? extends PriorityQueue<T>> groupBy(PriorityQueue<T> queue,
                                                                    @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Elements with equal closure results are collected into one sub-queue under that result.
        return queue.groupBy(closure::call);
    }

    /**
     * {@link PriorityQueue#map(Function)}
     */
    public static <T, R> PriorityQueue<R> map(PriorityQueue<T> queue,
                                              @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // The mapped queue orders its new elements by their natural order, so the closure's
        // results must be mutually comparable or the call fails at run time.
        return queue.map(closure::call);
    }

    /**
     * {@link PriorityQueue#flatMap(Function)}
     */
    public static <T, R> PriorityQueue<R> flatMap(PriorityQueue<T> queue,
                                                  @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        // As with map, the flattened results are ordered naturally, so they must be mutually
        // comparable.
        return queue.flatMap(closure::call);
    }

    /**
     * {@link PriorityQueue#filter(Predicate)}
     */
    public static <T> PriorityQueue<T> filter(PriorityQueue<T> queue,
                                              @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The closure's Boolean result is unboxed, so a null return fails.
        return queue.filter(closure::call);
    }

}
