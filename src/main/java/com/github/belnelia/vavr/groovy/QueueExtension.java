/*
 * Adds closure-taking versions of Vavr Queue operations. Each static method receives the queue as
 * its first parameter and delegates to the Queue method of the same name, with closure::call
 * standing in for the Predicate or Function. The closure parameter is hinted as the element type
 * T. Queues are first-in first-out, so prefix operations start at the front.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Map;
import io.vavr.collection.Queue;

/**
 * Utility class to add Groovy shorthand methods to {@link Queue} type.
 */
public final class QueueExtension {

    /**
     * {@link Queue#takeWhile(Predicate)}
     */
    public static <T> Queue<T> takeWhile(Queue<T> queue,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps front elements while the closure holds; for a queue of 1, 2, 3, 1 with { it < 3 }
        // the result holds 1, 2.
        return queue.takeWhile(closure::call);
    }

    /**
     * {@link Queue#takeUntil(Predicate)}
     */
    public static <T> Queue<T> takeUntil(Queue<T> queue,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Keeps front elements up to, but not including, the first for which the closure is true.
        return queue.takeUntil(closure::call);
    }

    /**
     * {@link Queue#dropWhile(Predicate)}
     */
    public static <T> Queue<T> dropWhile(Queue<T> queue,
                                         @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Drops the front run that satisfies the closure; for 1, 2, 3, 1 with { it < 3 } the
        // result holds 3, 1.
        return queue.dropWhile(closure::call);
    }

    /**
     * {@link Queue#groupBy(Function)}
     */
    public static <T, R> Map<R, Queue<T>> groupBy(Queue<T> queue,
                                                  @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Elements with equal closure results share one sub-Queue, keeping their front-to-back
        // order.
        return queue.groupBy(closure::call);
    }

    /**
     * {@link Queue#map(Function)}
     */
    public static <T, R> Queue<R> map(Queue<T> queue,
                                      @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        return queue.map(closure::call);
    }

    /**
     * {@link Queue#flatMap(Function)}
     */
    public static <T, R> Queue<R> flatMap(Queue<T> queue,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        // The closure returns an Iterable for each element, and these are appended in order.
        return queue.flatMap(closure::call);
    }

    /**
     * {@link Queue#filter(Predicate)}
     */
    public static <T> Queue<T> filter(Queue<T> queue,
                                      @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // A null closure result fails when unboxed to boolean.
        return queue.filter(closure::call);
    }

}
