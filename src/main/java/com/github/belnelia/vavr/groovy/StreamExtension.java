/*
 * Adds closure-taking versions of Vavr Stream operations. Each static method receives the stream
 * first and delegates to the Stream method of the same name through closure::call. Because Vavr
 * Streams evaluate their tails lazily, closures passed to map, filter and similar operations may
 * run later than the call itself, as elements are demanded. groupBy and sortBy need every element,
 * so they must not be used on an infinite stream.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Map;
import io.vavr.collection.Stream;

/**
 * Utility class to add Groovy shorthand methods to {@link Stream} type.
 */
public final class StreamExtension {

    /**
     * {@link Stream#takeWhile(Predicate)}
     */
    public static <T> Stream<T> takeWhile(Stream<T> stream,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Works on infinite streams: Stream.from(1) with { it < 4 } yields 1, 2, 3 and stops.
        return stream.takeWhile(closure::call);
    }

    /**
     * {@link Stream#takeUntil(Predicate)}
     */
    public static <T> Stream<T> takeUntil(Stream<T> stream,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Ends the stream before the first element for which the closure is true.
        return stream.takeUntil(closure::call);
    }

    /**
     * {@link Stream#dropWhile(Predicate)}
     */
    public static <T> Stream<T> dropWhile(Stream<T> stream,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Skips the leading run that satisfies the closure; on an infinite stream where the
        // closure never turns false, this never finishes.
        return stream.dropWhile(closure::call);
    }

    /**
     * {@link Stream#dropUntil(Predicate)}
     */
    public static <T> Stream<T> dropUntil(Stream<T> stream,
                                          @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Skips elements until the closure first returns true and keeps that element.
        return stream.dropUntil(closure::call);
    }

    /**
     * {@link Stream#groupBy(Function)}
     */
    public static <T, R> Map<R, Stream<T>> groupBy(Stream<T> stream,
                                                   @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Forces the whole stream, because every element must be examined to build the groups.
        return stream.groupBy(closure::call);
    }

    /**
     * {@link Stream#map(Function)}
     */
    public static <T, R> Stream<R> map(Stream<T> stream,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Closure calls happen as elements are evaluated, so side effects in the closure may be
        // delayed.
        return stream.map(closure::call);
    }

    /**
     * {@link Stream#flatMap(Function)}
     */
    public static <T, R> Stream<R> flatMap(Stream<T> stream,
                                           @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Iterable<? extends R>> closure) {
        return stream.flatMap(closure::call);
    }

    /**
     * {@link Stream#filter(Predicate)}
     */
    public static <T> Stream<T> filter(Stream<T> stream,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // A null closure result fails when unboxed to boolean.
        return stream.filter(closure::call);
    }

    /**
     * {@link Stream#sortBy(Function)}
     */
    public static <T, U extends Comparable<? super U>> Stream<T> sortBy(Stream<T> stream,
                                                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<U> closure) {
        // Forces the whole stream, then orders by the closure's Comparable key; ["ccc", "a"] with
        // { it.size() } gives ["a", "ccc"].
        return stream.sortBy(closure::call);
    }

}
