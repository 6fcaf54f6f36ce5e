package com.github.belnelia.vavr.groovy

import io.vavr.MatchError
import io.vavr.Tuple
import io.vavr.collection.Array
import io.vavr.collection.HashMap
import io.vavr.collection.HashSet
import io.vavr.collection.List
import io.vavr.collection.PriorityQueue
import io.vavr.collection.Queue
import io.vavr.collection.Stream
import io.vavr.collection.Tree
import io.vavr.collection.Vector
import io.vavr.control.Either
import io.vavr.control.Option
import org.junit.jupiter.api.Test

import static com.github.belnelia.vavr.groovy.API.*
import static org.junit.jupiter.api.Assertions.assertThrows

/**
 * Calls the library as a Groovy user does: methods on vavr values, resolved by Groovy through the
 * module descriptor, and {@link API} through a static import.
 */
class GroovyDispatchTest {

    @Test
    void matchTriesCasesInOrderWithClosures() {
        def match = { x ->
            Match(x).of(
                    Case(1, 'one'),
                    Case({ it > 10 }, 'big'),
                    Case({ it < 0 }, { -it }),
                    Case(5, { it * 100 }),
                    Case($({ it == 6 }), 'six'),
                    Case { "other $it" })
        }
        assert [1, 11, -3, 5, 6, 2].collect(match) == ['one', 'big', 3, 500, 'six', 'other 2']
        assert Match(3).of(Case($(), 'any'), Case(3, 'three')) == 'any'
        assert Match(3).of(Case('wildcard')) == 'wildcard'
    }

    @Test
    void list() {
        def list = List.of(1, 2, 5, 3)
        assert list.takeWhile { it < 3 } == List.of(1, 2)
        assert list.takeUntil { it > 2 } == List.of(1, 2)
        assert list.dropWhile { it < 3 } == List.of(5, 3)
        assert list.dropUntil { it > 2 } == List.of(5, 3)
        assert list.groupBy { it % 2 } == HashMap.of(0, List.of(2), 1, List.of(1, 5, 3))
        assert list.map { it * 2 } == List.of(2, 4, 10, 6)
        assert list.flatMap { [it, it] } == List.of(1, 1, 2, 2, 5, 5, 3, 3)
        assert list.filter { it > 2 } == List.of(5, 3)
        assert list.removeAll { it > 2 } == List.of(1, 2)
        assert list.sortBy { -it } == List.of(5, 3, 2, 1)
    }

    @Test
    void array() {
        def array = Array.of(1, 2, 5, 3)
        assert array.takeWhile { it < 3 } == Array.of(1, 2)
        assert array.takeUntil { it > 2 } == Array.of(1, 2)
        assert array.dropWhile { it < 3 } == Array.of(5, 3)
        assert array.dropUntil { it > 2 } == Array.of(5, 3)
        assert array.groupBy { it % 2 } == HashMap.of(0, Array.of(2), 1, Array.of(1, 5, 3))
        assert array.map { it * 2 } == Array.of(2, 4, 10, 6)
        assert array.flatMap { [it, it] } == Array.of(1, 1, 2, 2, 5, 5, 3, 3)
        assert array.filter { it > 2 } == Array.of(5, 3)
    }

    @Test
    void queue() {
        def queue = Queue.of(1, 2, 5, 3)
        assert queue.takeWhile { it < 3 } == Queue.of(1, 2)
        assert queue.takeUntil { it > 2 } == Queue.of(1, 2)
        assert queue.dropWhile { it < 3 } == Queue.of(5, 3)
        assert queue.groupBy { it % 2 } == HashMap.of(0, Queue.of(2), 1, Queue.of(1, 5, 3))
        assert queue.map { it * 2 } == Queue.of(2, 4, 10, 6)
        assert queue.flatMap { [it, it] } == Queue.of(1, 1, 2, 2, 5, 5, 3, 3)
        assert queue.filter { it > 2 } == Queue.of(5, 3)
    }

    @Test
    void priorityQueue() {
        def queue = PriorityQueue.of(5, 1, 3, 2)
        assert queue.takeWhile { it < 3 }.toList() == List.of(1, 2)
        assert queue.takeUntil { it > 2 }.toList() == List.of(1, 2)
        assert queue.dropWhile { it < 3 }.toList() == List.of(3, 5)
        assert queue.dropUntil { it > 2 }.toList() == List.of(3, 5)
        assert queue.groupBy { it % 2 }.mapValues { it.toList() } == HashMap.of(0, List.of(2), 1, List.of(1, 3, 5))
        assert queue.map { -it }.toList() == List.of(-5, -3, -2, -1)
        assert queue.flatMap { [it, it] }.toList() == List.of(1, 1, 2, 2, 3, 3, 5, 5)
        assert queue.filter { it > 2 }.toList() == List.of(3, 5)
    }

    @Test
    void streamStaysLazy() {
        def evens = Stream.from(1).map { it * 2 }
        assert evens.takeWhile { it < 10 } == Stream.of(2, 4, 6, 8)
        assert evens.takeUntil { it > 6 } == Stream.of(2, 4, 6)
        assert evens.dropWhile { it < 6 }.head() == 6
        assert evens.dropUntil { it > 6 }.head() == 8
        assert evens.filter { it % 3 == 0 }.head() == 6
        assert evens.flatMap { [it, -it] }.take(4) == Stream.of(2, -2, 4, -4)
        def finite = Stream.of(3, 1, 2)
        assert finite.groupBy { it % 2 } == HashMap.of(0, Stream.of(2), 1, Stream.of(3, 1))
        assert finite.sortBy { it } == Stream.of(1, 2, 3)
    }

    @Test
    void set() {
        def set = HashSet.of(1, 2, 5, 3)
        assert set.takeWhile { it < 3 } == HashSet.of(1, 2)
        assert set.takeUntil { it > 2 } == HashSet.of(1, 2)
        assert set.dropWhile { it < 3 } == HashSet.of(5, 3)
        assert set.dropUntil { it > 2 } == HashSet.of(5, 3)
        assert set.groupBy { it % 2 } == HashMap.of(0, HashSet.of(2), 1, HashSet.of(1, 5, 3))
        assert set.map { it % 2 } == HashSet.of(0, 1)
        assert set.flatMap { [it, -it] } == HashSet.of(1, -1, 2, -2, 5, -5, 3, -3)
        assert set.filter { it > 2 } == HashSet.of(5, 3)
    }

    @Test
    void tree() {
        def tree = Tree.of(1, 2, 5, 3)
        assert tree.takeWhile { it < 3 }.toList() == List.of(1, 2)
        assert tree.takeUntil { it > 2 }.toList() == List.of(1, 2)
        assert tree.dropWhile { it < 3 }.toList() == List.of(5, 3)
        assert tree.dropUntil { it > 2 }.toList() == List.of(5, 3)
        assert tree.groupBy { it % 2 }.mapValues { it.toList() } == HashMap.of(0, List.of(2), 1, List.of(1, 5, 3))
        assert tree.filter { it > 2 }.toList() == List.of(5, 3)
    }

    @Test
    void mapClosuresTakeKeyAndValue() {
        def map = HashMap.of('a', 1, 'b', 2, 'c', 3)
        assert map.map { k, v -> Tuple.of(k.toUpperCase(), v * 10) } == HashMap.of('A', 10, 'B', 20, 'C', 30)
        assert map.mapValues { it + 1 } == HashMap.of('a', 2, 'b', 3, 'c', 4)
        assert map.flatMap { k, v -> [Tuple.of(k, v), Tuple.of(k * 2, -v)] } ==
                HashMap.of('a', 1, 'aa', -1, 'b', 2, 'bb', -2, 'c', 3, 'cc', -3)
        assert map.filter { k, v -> k != 'a' && v < 3 } == HashMap.of('b', 2)
        assert map.filterValues { it > 1 } == HashMap.of('b', 2, 'c', 3)
        assert map.groupBy { k, v -> v % 2 } == HashMap.of(0, HashMap.of('b', 2), 1, HashMap.of('a', 1, 'c', 3))
        assert map.foldLeft('') { acc, k, v -> acc + k + v } == 'a1b2c3'
        assert map.toMap { k, v -> Tuple.of(v, k) } == HashMap.of(1, 'a', 2, 'b', 3, 'c')
        def seen = []
        map.forEach { k, v -> seen << "$k=$v".toString() }
        assert seen == ['a=1', 'b=2', 'c=3']
    }

    @Test
    void option() {
        def some = Option.of(5)
        assert Option.none().getOrElse { 9 } == 9
        assert some.getOrElseThrow { new IllegalStateException() } == 5
        assert Option.none().orElse { Option.of(4) } == Option.of(4)
        assert some.map { it * 2 } == Option.of(10)
        assert some.flatMap { Option.none() } == Option.none()
        assert some.filter { it > 5 } == Option.none()
        def seen = []
        some.peek { seen << it }
        Option.none().onEmpty { seen << 'empty' }
        assert seen == [5, 'empty']
    }

    @Test
    void either() {
        def right = Either.right(3)
        def left = Either.left('bad')
        assert right.getOrElseThrow { new IllegalStateException() } == 3
        assert right.map { it * 2 } == Either.right(6)
        assert left.mapLeft { it.size() } == Either.left(3)
        assert right.flatMap { Either.left("no " + it) } == Either.left('no 3')
        def seen = []
        right.peek { seen << it }
        left.peekLeft { seen << it }
        assert seen == [3, 'bad']
    }

    @Test
    void traversableWithoutClassOfItsOwn() {
        def vector = Vector.of(1, 2, 5, 3)
        assert vector.find { it > 2 } == Option.of(5)
        assert vector.foldLeft(10) { acc, x -> acc - x } == -1
    }

    @Test
    void errorPaths() {
        def none = assertThrows(IllegalStateException) { Option.none().getOrElseThrow { new IllegalStateException('none') } }
        assert none.message == 'none'
        def left = assertThrows(IllegalArgumentException) { Either.left('bad').getOrElseThrow { new IllegalArgumentException(it) } }
        assert left.message == 'bad'
        assertThrows(MatchError) { Match(3).of(Case(1, 'one'), Case({ it > 5 }, 'big')) }
    }
}
