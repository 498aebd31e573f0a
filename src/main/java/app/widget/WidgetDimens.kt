package app.widget

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Renamed name of ui-unit's Int.sp for the widget's Java composables; hands on to it, the unit
 * boxed (its JVM form as a plain value can't be wrapped from Java).
 */
object WidgetDimens {
    @JvmStatic
    @JvmName("textSize")
    fun textSize(value: Int): TextUnit? = value.sp
}
