package v0

import androidx.compose.foundation.gestures.DraggableAnchors

/**
 * Renamed name of foundation's DraggableAnchors as the Java callers build it, from a map of value to
 * position; hands every call on to DraggableAnchors { value at position } of that map.
 */
class Q(anchors: Map<out Any, Float>) : DraggableAnchors<Any> by DraggableAnchors({
    for ((value, position) in anchors) {
        value at position
    }
})
