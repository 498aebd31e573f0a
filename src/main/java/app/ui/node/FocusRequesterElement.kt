/*
 * Data-class element that ties a FocusRequesterNode to a handle: create sets the handle, and
 * update moves the node to the new handle's requesterNodes.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement as NodeElement

/**
 * ModifierNodeElement that sets the FocusRequester for a given modifier.
 */
data class FocusRequesterElement(
    val focusRequester: FocusRequesterHandle
) : NodeElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode {
        return FocusRequesterNode().also {
            it.focusRequester = focusRequester
        }
    }

    override fun update(node: FocusRequesterNode) {
        // The node is removed first so that it stays in only one handle's set. If the handle is
        // the same, the node is removed and then added again.
        node.focusRequester.requesterNodes.remove(node)
        node.focusRequester = focusRequester
        focusRequester.requesterNodes.add(node)
    }
}
