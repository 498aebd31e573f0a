/*
 * Singleton element: create builds a fresh FocusNode, update does nothing, and equality is
 * identity with a fixed hash.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement as NodeElement

internal object DefaultNodeElement : NodeElement<FocusNode>() {
    override fun create(): FocusNode = FocusNode()

    override fun update(node: FocusNode) {
        // This node never changes
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1739042953
}
