/*
 * Gives Vavr Option closure-based variants. getOrElse, orElse, getOrElseThrow and onEmpty call
 * their closure with no arguments, and only when the Option is empty. map, flatMap, filter and
 * peek pass the contained value and run only when one is present. Each method delegates to the
 * Option method of the same name.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.control.Option;

/**
 * Utility class to add Groovy shorthand methods to {@link Option} type.
 */
public final class OptionExtension {

    /**
     * {@link Option#getOrElse(Supplier)}
     */
    public static <T> T getOrElse(Option<T> option, Closure<? extends T> closure) {
        // closure::call fits Supplier here, so the closure is called with no arguments; None with
        // { "x" } yields "x", while Some("a") returns "a" without calling it.
        return option.getOrElse(closure::call);
    }

    /**
     * {@link Option#orElse(Supplier)}
     */
    public static <T> Option<T> orElse(Option<T> option, Closure<? extends Option<? extends T>> closure) {
        // Called only when empty, and the closure must return an Option, which becomes the result.
        return option.orElse(closure::call);
    }


    /**
     * {@link Option#map(Function)}
     */
    public static <T, R> Option<R> map(Option<T> option,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        return option.map(closure::call);
    }

    /**
     * {@link Option#flatMap(Function)}
     */
    public static <T, R> Option<R> flatMap(Option<T> option,
                                           @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends Option<? extends R>> closure) {
        // The closure must return an Option, so a None from it empties the result.
        return option.flatMap(closure::call);
    }

    /**
     * {@link Option#filter(Predicate)}
     */
    public static <T> Option<T> filter(Option<T> option,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Some(v) turns into None when the closure returns false; the Boolean is unboxed, so a
        // null result fails.
        return option.filter(closure::call);
    }

    /**
     * {@link Option#peek(Consumer)}
     */
    @SuppressWarnings("UnusedReturnValue")
    public static <T> Option<T> peek(Option<T> option,
                                     @ClosureParams(FirstParam.FirstGenericType.class) Closure<?> closure) {
        return option.peek(closure::call);
    }

    /**
     * {@link Option#onEmpty(Runnable)}
     */
    @SuppressWarnings("UnusedReturnValue")
    public static <T> Option<T> onEmpty(Option<T> option,
                                        @ClosureParams(FirstParam.FirstGenericType.class) Closure<?> closure) {
        // Bridged to Runnable: the closure gets no arguments and its result is dropped.
        return option.onEmpty(closure::call);
    }

    /**
     * Returns the contained value; when empty, the closure is called with no arguments and the
     * Throwable it returns is thrown.
     */
    public static <X extends Throwable, T> T getOrElseThrow(Option<T> option, Closure<X> closure) throws X {
        return option.getOrElseThrow(closure::call);
    }

}
