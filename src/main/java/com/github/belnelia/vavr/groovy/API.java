/*
 * Adapts Vavr's pattern-matching entry points so Groovy closures can act as predicates and case
 * bodies. Match and the $ factories pass their arguments straight to Vavr. The closure forms adapt
 * a Closure to the functional interface the Vavr method expects. The value-based Case overloads
 * first turn the value into an equality pattern through the local $(value), so Match(3).of(Case(3,
 * { it * 2 })) yields 6.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

/**
 * Extends static API methods with Groovy {@link Closure} shortcuts
 */
public final class API {

    /**
     * {@link io.vavr.API#Match(Object)}
     */
    public static <T> io.vavr.API.Match<T> Match(T target) {
        return io.vavr.API.Match(target);
    }

    /**
     * {@link io.vavr.API#$}
     */
    public static <T> io.vavr.API.Match.Pattern0<T> $() {
        return io.vavr.API.$();
    }

    /**
     * {@link io.vavr.API#$(Object)}
     */
    public static <T> io.vavr.API.Match.Pattern0<T> $(T value) {
        return io.vavr.API.$(value);
    }

    /**
     * {@link io.vavr.API#$(Predicate)}
     */
    public static <T> io.vavr.API.Match.Pattern0<T> $(
            @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // closure::call is bridged to a Predicate, so its Boolean result is unboxed: the closure
        // must return a real Boolean, and a null result fails with NullPointerException.
        return io.vavr.API.$(closure::call);
    }

    /**
     * {@link io.vavr.API#Case(io.vavr.API.Match.Pattern, Object)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(
            io.vavr.API.Match.Pattern0<T> pattern, R ret) {
        return io.vavr.API.Case(pattern, ret);
    }

    /**
     * {@link io.vavr.API#Case(io.vavr.API.Match.Pattern, Function)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(
            io.vavr.API.Match.Pattern0<T> pattern, @ClosureParams(FirstParam.FirstGenericType.class) Closure<R> closure) {
        // A one-parameter lambda only fits a one-argument functional interface, so this selects
        // Vavr's Function form of Case, and the matched value becomes the closure's single
        // argument.
        return io.vavr.API.Case(pattern, t -> closure.call(t));
    }

    /**
     * {@link io.vavr.API#Case(Object, Object)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(T pattern, R ret) {
        // Goes through the local $(value), so the case matches only targets equal to pattern;
        // Case("a", 1) against "a" yields 1.
        return Case($(pattern), ret);
    }

    /**
     * {@link io.vavr.API#Case(Object, Function)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(T pattern, @ClosureParams(FirstParam.FirstGenericType.class) Closure<R> closure) {
        return Case($(pattern), closure);
    }

    /**
     * {@link io.vavr.API#Case(Predicate, Object)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(
            @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> predicate, R ret) {
        return io.vavr.API.Case($(predicate), ret);
    }

    /**
     * {@link io.vavr.API#Case(Predicate, Function)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(
            @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> predicate,
            @ClosureParams(FirstParam.FirstGenericType.class) Closure<R> closure) {
        // Both closures are adapted: the first decides whether the target matches, and the second
        // receives the same target and produces the result.
        return io.vavr.API.Case($(predicate), t -> closure.call(t));
    }

    /**
     * {@link io.vavr.API#Case(Object, Object)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(R ret) {
        // $() matches any target, so this case is a catch-all and belongs last in the cases passed
        // to of, because Vavr takes the first matching case and anything after it would be
        // shadowed.
        return io.vavr.API.Case($(), ret);
    }

    /**
     * {@link io.vavr.API#Case(Function)}
     */
    public static <T, R> io.vavr.API.Match.Case<T, R> Case(@ClosureParams(FirstParam.FirstGenericType.class) Closure<R> closure) {
        // Catch-all like Case(R ret), except that the body closure receives the matched target.
        return io.vavr.API.Case($(), t -> closure.call(t));
    }

}
