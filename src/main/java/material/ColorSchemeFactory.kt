package material

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Renamed name of material3's lightColorScheme; hands on to it with the colours the callers give
 * (packed values), every other slot keeping material3's default.
 */
object ColorSchemeFactory {
    /** [defaults] is the call's default-argument mask; the slots not given take their defaults. */
    @JvmStatic
    fun lightColorScheme(
        primary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        secondaryContainer: Long,
        tertiary: Long,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ): ColorPalette = ColorPalette(
        lightColorScheme(
            primary = Color(primary.toULong()),
            primaryContainer = Color(primaryContainer.toULong()),
            onPrimaryContainer = Color(onPrimaryContainer.toULong()),
            inversePrimary = Color(inversePrimary.toULong()),
            secondary = Color(secondary.toULong()),
            secondaryContainer = Color(secondaryContainer.toULong()),
            tertiary = Color(tertiary.toULong())
        )
    )
}
