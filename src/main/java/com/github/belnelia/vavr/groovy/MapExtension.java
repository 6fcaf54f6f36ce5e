/*
 * Adapts Groovy closures to Vavr Map operations, spreading each entry into separate key and value
 * arguments. Vavr operations that take a BiFunction, BiPredicate or BiConsumer get a two-argument
 * lambda that forwards both to the closure. groupBy, foldLeft and toMap receive a Tuple2 entry,
 * which the lambda unpacks through _1 and _2 before calling the closure. The FromString hints give
 * the closure parameters the map's key and value types.
 */
package com.github.belnelia.vavr.groovy;

import groovy.lang.Closure;
import groovy.transform.stc.ClosureParams;
import groovy.transform.stc.FirstParam;
import groovy.transform.stc.FromString;

import io.vavr.Tuple2;
import io.vavr.collection.Map;

/**
 * Utility class to add Groovy shorthand methods to {@link Map} type.
 */
public final class MapExtension {

    /**
     * {@link Map#map(BiFunction)}
     */
    public static <K, V, K2, V2> Map<K2, V2> map(Map<K, V> map,
                                                 @ClosureParams(value = FromString.class, options = "K,V") Closure<Tuple2<K2, V2>> closure) {
        // The closure must return a Tuple2 that becomes the new entry; {a: 1} with { k, v ->
        // Tuple.of(v, k) } gives {1: a}.
        return map.map((k, v) -> closure.call(k, v));
    }

    /**
     * {@link Map#mapValues(Function)}
     */
    public static <K, V, V2> Map<K, V2> mapValues(Map<K, V> map,
                                                  @ClosureParams(FirstParam.SecondGenericType.class) Closure<? extends V2> closure) {
        // Only values pass through the closure, and each key is kept as it was.
        return map.mapValues(closure::call);
    }

    /**
     * {@link Map#flatMap(BiFunction)}
     */
    public static <K, V, K2, V2> Map<K2, V2> flatMap(Map<K, V> map,
                                                     @ClosureParams(value = FromString.class, options = "K,V") Closure<? extends Iterable<Tuple2<K2, V2>>> closure) {
        // The closure returns an Iterable of Tuple2 entries for each entry, and all of them are
        // collected into the result map.
        return map.flatMap((k, v) -> closure.call(k, v));
    }

    /**
     * {@link Map#filter(BiPredicate)}
     */
    public static <K, V> Map<K, V> filter(Map<K, V> map,
                                          @ClosureParams(value = FromString.class, options = "K,V") Closure<Boolean> closure) {
        // An entry survives when the closure returns true; the Boolean is unboxed, so a null
        // result fails.
        return map.filter((k, v) -> closure.call(k, v));
    }

    /**
     * {@link Map#filterValues(Predicate)}
     */
    public static <K, V> Map<K, V> filterValues(Map<K, V> map,
                                                @ClosureParams(FirstParam.SecondGenericType.class) Closure<Boolean> closure) {
        return map.filterValues(closure::call);
    }

    /**
     * {@link Map#groupBy(Function)}
     */
    public static <K1, V, K2> Map<K2, ? extends Map<K1, V>> groupBy(Map<K1, V> map,
                                                                    @ClosureParams(value = FromString.class, options = "K1,V") Closure<? extends K2> closure) {
        // Vavr hands each entry as a Tuple2, and the lambda unpacks it so the closure sees key and
        // value; entries with equal results form one sub-map under that result.
        return map.groupBy(t -> closure.call(t._1, t._2));
    }

    /**
     * {@link Map#foldLeft(Object, BiFunction)}
     */
    public static <U, K, V> U foldLeft(Map<K, V> map, U zero,
                                       @ClosureParams(value = FromString.class, options = "U, K, V") Closure<? extends U> closure) {
        // The accumulator comes first, then key and value; zero 0 with { acc, k, v -> acc + v }
        // over {a: 1, b: 2} gives 3, and an empty map returns zero unchanged.
        return map.foldLeft(zero, (a, b) -> closure.call(a, b._1, b._2));
    }

    /**
     * {@link Map#toMap(Function)}
     */
    public static <K1, V1, K2, V2> Map<K2, V2> toMap(Map<K1, V1> map,
                                                     @ClosureParams(value = FromString.class, options = "K1,V1") Closure<? extends Tuple2<? extends K2, ? extends V2>> closure) {
        // The entry Tuple2 is unpacked for the closure, which returns the key-value pair to store
        // in the new map.
        return map.toMap(t -> closure.call(t._1, t._2));
    }

    /**
     * {@link Map#forEach(BiConsumer)}
     */
    public static <K, V> void forEach(Map<K, V> map,
                                      @ClosureParams(value = FromString.class, options = "K,V") Closure<?> closure) {
        // The closure runs once per entry for its side effect, and its result is ignored.
        map.forEach((k, v) -> closure.call(k, v));
    }

}
