package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement as NodeElement

/**
 * Element that hands out the node owned by [holder].
 */
internal class DelegatingNodeElement(
    private val holder: NodeHolder
) : NodeElement<FocusNode>() {

    /**
     * Every create hands back the same node owned by holder, never a fresh one.
     */
    override fun create(): FocusNode = holder.node

    override fun equals(other: Any?): Boolean = other === this

    override fun update(node: FocusNode) {
        // This node never changes
    }

    override fun hashCode(): Int = holder.node.hashCode()
}
