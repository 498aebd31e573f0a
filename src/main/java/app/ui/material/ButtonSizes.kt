package app.ui.material

import androidx.compose.material.ButtonDefaults

/** Renamed name of material's ButtonDefaults sizes; [minHeight] is its MinHeight in dp. */
object ButtonSizes {
    @JvmField
    val minHeight: Float = ButtonDefaults.MinHeight.value
}
