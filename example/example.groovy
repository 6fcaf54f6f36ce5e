// Usage sample: vavr values with Groovy closures, through this library's extension methods and API.
import io.vavr.Tuple
import io.vavr.collection.HashMap
import io.vavr.collection.List
import io.vavr.control.Option

import static com.github.belnelia.vavr.groovy.API.*

println List.of(1, 2, 5, 3).takeWhile { it < 3 }
println List.of(1, 2, 5, 3).find { it > 2 }
println HashMap.of('a', 1, 'b', 2).map { k, v -> Tuple.of(k.toUpperCase(), v * 10) }
println Option.none().getOrElse { 'default' }
[1, 7, 42].each { n ->
    println Match(n).of(
            Case(1, 'one'),
            Case({ it > 10 }, { "big: $it" }),
            Case { "other: $it" })
}
