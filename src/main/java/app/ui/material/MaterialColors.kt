package app.ui.material

import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Renamed name of material's ColorsKt: [localColors] is LocalColors (the theme's colours, read as
 * [ThemeColors]), [contentColorFor] its contentColorFor. In Kotlin because the JVM names are
 * mangled.
 */
object MaterialColors {
    @JvmField
    val localColors: CompositionLocal<ThemeColors> =
        compositionLocalWithComputedDefaultOf { ThemeColors(MaterialLocals.colors.currentValue) }

    /** The content colour for [backgroundColor] in the current theme, else the current content colour. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun contentColorFor(backgroundColor: Long, composer: Composer): Long =
        composer.consume(MaterialLocals.colors).contentColorFor(Color(backgroundColor.toULong()))
            .takeOrElse { composer.consume(LocalContentColor) }.value.toLong()
}
