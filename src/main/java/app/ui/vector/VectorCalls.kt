@file:JvmName("VectorCalls")

package app.ui.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * ui's ImageVector.Builder and its addPath for the Java icon builders: their JVM forms (a Dp
 * constructor, addPath-oIyEayM) can't be written in Java. The other parameters keep the
 * library's defaults.
 */

@JvmName("addPath")
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)

/** ImageVector.Builder with sizes in dp and the library's default tint; its constructor takes Dp values. */
@JvmName("builder")
fun builder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)
