package app.ui.material

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.CompositionLocal

/** Renamed name of material's LocalContentAlpha; hands on to it. */
object ContentAlpha {
    @JvmField
    val localAlpha: CompositionLocal<Float> = LocalContentAlpha
}
