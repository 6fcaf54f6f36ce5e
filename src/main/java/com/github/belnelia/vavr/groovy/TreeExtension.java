/*
 * Adds closure-taking versions of Vavr Tree operations. Each static method takes the tree first
 * and delegates to the Tree method of the same name through closure::call. These operations return
 * a flat Seq of elements, not a Tree, so the tree structure is not kept. Prefix operations follow
 * the tree's iteration order.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Map;
import io.vavr.collection.Seq;
import io.vavr.collection.Tree;

/**
 * Utility class to add Groovy shorthand methods to {@link Tree} type.
 */
public final class TreeExtension {

    /**
     * {@link Tree#takeUntil(Predicate)}
     */
    public static <T> Seq<T> takeUntil(Tree<T> tree,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Collects elements in iteration order up to the first for which the closure is true.
        return tree.takeUntil(closure::call);
    }

    /**
     * {@link Tree#dropWhile(Predicate)}
     */
    public static <T> Seq<T> dropWhile(Tree<T> tree,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Skips the leading run, in iteration order, that satisfies the closure.
        return tree.dropWhile(closure::call);
    }

    /**
     * {@link Tree#dropUntil(Predicate)}
     */
    public static <T> Seq<T> dropUntil(Tree<T> tree,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // Skips elements until the closure first returns true, keeping that element.
        return tree.dropUntil(closure::call);
    }

    /**
     * {@link Tree#groupBy(Function)}
     */
    public static <T, R> Map<R, Seq<T>> groupBy(Tree<T> tree,
                                                @ClosureParams(FirstParam.FirstGenericType.class) Closure<? extends R> closure) {
        // Elements with equal closure results are grouped into one Seq under that result.
        return tree.groupBy(closure::call);
    }

    /**
     * {@link Tree#filter(Predicate)}
     */
    public static <T> Seq<T> filter(Tree<T> tree,
                                    @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The result is a flat Seq; a null closure result fails when unboxed.
        return tree.filter(closure::call);
    }

}
