package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;

import io.vavr.collection.Seq;
import io.vavr.collection.Tree;

/**
 * Utility class to add Groovy shorthand methods to {@link Seq} type.
 */
public final class SeqExtension {

    /**
     * {@link Traversable#takeWhile(Predicate)}
     */
    public static <T> Seq<T> takeWhile(Tree<T> tree,
                                       @ClosureParams(FirstParam.FirstGenericType.class) Closure<Boolean> closure) {
        // The result is a Seq rather than a Tree, and it stops at the first element the closure
        // rejects.
        return tree.takeWhile(closure::call);
    }

}
