/*
 * Lets Groovy closures drive Vavr Either transformations. Closures hinted with the second generic
 * type (map, flatMap, peek) act on a Right value. Closures hinted with the first generic type
 * (mapLeft, peekLeft, getOrElseThrow) act on a Left value. The other side passes through
 * untouched, and each method forwards to the Either method of the same name.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.control.Either;

/**
 * Utility class to add Groovy shorthand methods to {@link Either} type.
 */
public final class EitherExtension {

    /**
     * {@link Either#map(Function)}
     */
    @SuppressWarnings("unchecked")
    public static <L, R, R1> Either<L, R1> map(Either<L, R> either,
                                               @ClosureParams(FirstParam.SecondGenericType.class) Closure<? extends R1> closure) {
        // Only a Right value is transformed; Left("e") comes back as Left("e") without the closure
        // running.
        return either.map(closure::call);
    }

    /**
     * {@link Either#mapLeft(Function)}
     */
    @SuppressWarnings("unchecked")
    public static <L, R, L1> Either<L1, R> mapLeft(Either<L, R> either,
                                                   @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends L1> closure) {
        return either.mapLeft(closure::call);
    }

    /**
     * {@link Either#flatMap(Function)}
     */
    @SuppressWarnings("unchecked")
    public static <L, R, R1> Either<L, R1> flatMap(Either<L, R> either,
                                                   @ClosureParams(FirstParam.SecondGenericType.class) Closure<Either<L, ? extends R1>> closure) {
        // The closure must itself return an Either, and a Left it returns replaces the Right, so
        // later flatMap steps in a chain do nothing.
        return either.flatMap(closure::call);
    }

    /**
     * {@link Either#peek(Consumer)}
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public static <L, R> Either<L, R> peek(Either<L, R> either,
                                           @ClosureParams(FirstParam.SecondGenericType.class) Closure<?> closure) {
        // The closure's result is discarded and the same Either is returned, which lets a side
        // effect sit inside a chain.
        return either.peek(closure::call);
    }

    /**
     * {@link Either#peekLeft(Consumer)}
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public static <L, R> Either<L, R> peekLeft(Either<L, R> either,
                                               @ClosureParams(FirstParam.FirstGenericType.class) Closure<?> closure) {
        return either.peekLeft(closure::call);
    }

    /**
     * Returns the Right value; for a Left, the closure receives the left value and the Throwable
     * it returns is thrown, so Left("bad") with { new IllegalStateException(it) } throws that
     * exception.
     */
    public static <L, R, X extends Throwable> R getOrElseThrow(Either<L, R> either,
                                                               @ClosureParams(FirstParam.FirstGenericType.class) Closure<X> closure) throws X {
        // A one-parameter lambda selects the Function form of getOrElseThrow, so the closure
        // receives the left value instead of being called with no arguments.
        return either.getOrElseThrow(l -> closure.call(l));
    }

}
