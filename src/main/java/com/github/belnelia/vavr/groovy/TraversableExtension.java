/*
 * Adds closure forms of find and foldLeft that apply to any Vavr Traversable, delegating to the
 * same-named Traversable methods.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;
import groovy.transform.stc.FromString;

import io.vavr.collection.Traversable;
import io.vavr.control.Option;

/**
 * Utility class to add Groovy shorthand methods to {@link Traversable} type.
 */
public final class TraversableExtension {

    /**
     * {@link Traversable#find(Predicate)}
     */
    public static <T> Option<T> find(Traversable<T> traversable,
                                     @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Returns Some of the first element for which the closure returns true, or None if none
        // does.
        return traversable.find(closure::call);
    }

    /**
     * {@link Traversable#foldLeft(Object, BiFunction)}
     */
    public static <U, T> U foldLeft(Traversable<T> traversable, U zero,
                                    @ClosureParams(value = FromString.class, options = {"U,T"}) Closure<? extends U> closure) {
        // The accumulator is the first closure argument; [1, 2, 3] with zero 10 and { a, b -> a +
        // b } gives 16.
        return traversable.foldLeft(zero, (a, b) -> closure.call(a, b));
    }
}
