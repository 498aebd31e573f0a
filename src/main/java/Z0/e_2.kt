package Z0

import T0.N_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Renamed name of ui-graphics' ImageVector.Builder as the material icons use it: the constructor (the
 * callers' defaults mask 96 takes the default tint colour and blend mode), [a] the icons' path(fill) call,
 * [b] build(). Each member hands on to the Builder; in Kotlin because its JVM names are mangled.
 */
class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, pathData: List<PathNode>, fill: N_2) {
            builder.builder.addPath(pathData, fill = fill.a)
        }
    }
}
