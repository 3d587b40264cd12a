/*
 * Stores a coroutine context as a left-leaning chain of nodes. Each node keeps one `element`, and
 * `left` holds the rest, either another `CombinedContext` or a single `Element`. Lookups walk
 * leftward until they find a match. `fold` visits the leftmost element first. `minusKey` rebuilds
 * only the part of the chain that changes. For Java serialization the chain is swapped for a
 * `SerializedContext` holding a flat array.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Java serialization calls this and writes the returned `SerializedContext` in place of the
     * node chain, with the elements in fold order.
     */
    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        // Confirms that fold filled exactly as many slots as `size()` counted.
        check(index == n)
        return SerializedContext(elements)
    }

    fun size(): Int {
        var cur = this
        // Counting starts at 2 because this node holds one element and `left` holds at least one.
        // Each further node in `left` adds one, so `CombinedContext(a, CombinedContext(b, c))`
        // gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Equality ignores order. The sizes must match, and every element of this context must also be
     * found by key in the other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false

            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                val nextElement = next as Element
                return get(nextElement.key) == nextElement
            }
        }
    }

    /**
     * Recursion makes this the sum of all element hashes, so it does not depend on order and
     * agrees with `equals`.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * `left` is folded first, so `operation` sees the elements from the leftmost to this node's
     * own.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var current: CoroutineContext = this
        while (current is CombinedContext) {
            current.element[key]?.let { return it }
            current = current.left
        }
        return current[key]
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves `left` unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // If nothing was removed further left, the same instance is kept. If `left` became
            // empty, the node collapses to its bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
