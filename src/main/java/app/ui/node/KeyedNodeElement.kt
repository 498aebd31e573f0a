/*
 * Element that keeps a function key in a ValueHolderNode, setting it at creation and writing it
 * again on every update.
 */
package app.ui.node

import kotlin.jvm.functions.Function1 as Callback2
import androidx.compose.ui.node.ModifierNodeElement as NodeElement

/**
 * A Modifier Node element that wraps a key.
 */
internal class KeyedNodeElement(private val key: Callback2<*, *>) : NodeElement<ValueHolderNode>() {
    override fun create(): ValueHolderNode {
        return ValueHolderNode().apply { value = key }
    }

    override fun update(node: ValueHolderNode) {
        node.value = key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Keys are compared by reference, so two elements are equal only when they hold the same
        // function object. Using the key's own hash is consistent with this, because identical
        // objects always share a hash.
        return when (other) {
            is KeyedNodeElement -> key === other.key
            else -> false
        }
    }
}
