/*
 * Builds material3's default dark ColorScheme once, when the object is first used, and copies each
 * colour slot into a Long field that holds the same 64 bits as the Color's ULong value. Java code
 * reads the fields as static constants and can turn one back into a Color with
 * Color(value.toULong()), the conversion the u0 helpers use for their colour parameters, so the
 * bits come through both steps unchanged. Nothing is recomputed later: the fields keep the
 * scheme's values for the life of the process, whatever theme a screen applies.
 */
package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

/*
 * Renamed name for material3's dark color tokens (ColorDarkTokens, internal to the library): each
 * value is the slot of material3's default dark scheme, which is built from those tokens, as the
 * packed Color value (a long) that the Java widget theme passes on.
 */
object DarkColorValues {
    /**
     * Every field initialiser below reads this scheme. It is declared first because Kotlin runs
     * property initialisers in declaration order, so it must be set before any of them runs.
     */
    private val scheme: ColorScheme = darkColorScheme()

    @JvmField
    val background: Long = scheme.background.value.toLong()

    /**
     * toLong() keeps the ULong's 64 bits as they are, so a colour whose top bit is set reads as a
     * negative Long. That is expected, and toULong() gives back the original value.
     */
    @JvmField
    val error: Long = scheme.error.value.toLong()

    @JvmField
    val errorContainer: Long = scheme.errorContainer.value.toLong()

    @JvmField
    val inverseOnSurface: Long = scheme.inverseOnSurface.value.toLong()

    @JvmField
    val inverseSurface: Long = scheme.inverseSurface.value.toLong()

    @JvmField
    val onBackground: Long = scheme.onBackground.value.toLong()

    @JvmField
    val onError: Long = scheme.onError.value.toLong()

    @JvmField
    val onErrorContainer: Long = scheme.onErrorContainer.value.toLong()

    @JvmField
    val onPrimary: Long = scheme.onPrimary.value.toLong()

    @JvmField
    val onPrimaryFixed: Long = scheme.onPrimaryFixed.value.toLong()

    @JvmField
    val onPrimaryFixedVariant: Long = scheme.onPrimaryFixedVariant.value.toLong()

    @JvmField
    val onSecondary: Long = scheme.onSecondary.value.toLong()

    @JvmField
    val onSecondaryContainer: Long = scheme.onSecondaryContainer.value.toLong()

    @JvmField
    val onSecondaryFixed: Long = scheme.onSecondaryFixed.value.toLong()

    @JvmField
    val onSecondaryFixedVariant: Long = scheme.onSecondaryFixedVariant.value.toLong()

    @JvmField
    val onSurface: Long = scheme.onSurface.value.toLong()

    @JvmField
    val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()

    @JvmField
    val onTertiary: Long = scheme.onTertiary.value.toLong()

    @JvmField
    val onTertiaryContainer: Long = scheme.onTertiaryContainer.value.toLong()

    @JvmField
    val onTertiaryFixed: Long = scheme.onTertiaryFixed.value.toLong()

    @JvmField
    val onTertiaryFixedVariant: Long = scheme.onTertiaryFixedVariant.value.toLong()

    @JvmField
    val outline: Long = scheme.outline.value.toLong()

    @JvmField
    val outlineVariant: Long = scheme.outlineVariant.value.toLong()

    @JvmField
    val primaryFixed: Long = scheme.primaryFixed.value.toLong()

    @JvmField
    val primaryFixedDim: Long = scheme.primaryFixedDim.value.toLong()

    @JvmField
    val scrim: Long = scheme.scrim.value.toLong()

    @JvmField
    val secondaryFixed: Long = scheme.secondaryFixed.value.toLong()

    @JvmField
    val secondaryFixedDim: Long = scheme.secondaryFixedDim.value.toLong()

    @JvmField
    val surface: Long = scheme.surface.value.toLong()

    @JvmField
    val surfaceBright: Long = scheme.surfaceBright.value.toLong()

    @JvmField
    val surfaceContainer: Long = scheme.surfaceContainer.value.toLong()

    @JvmField
    val surfaceContainerHigh: Long = scheme.surfaceContainerHigh.value.toLong()

    @JvmField
    val surfaceContainerHighest: Long = scheme.surfaceContainerHighest.value.toLong()

    @JvmField
    val surfaceContainerLow: Long = scheme.surfaceContainerLow.value.toLong()

    @JvmField
    val surfaceContainerLowest: Long = scheme.surfaceContainerLowest.value.toLong()

    @JvmField
    val surfaceDim: Long = scheme.surfaceDim.value.toLong()

    @JvmField
    val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()

    @JvmField
    val tertiaryContainer: Long = scheme.tertiaryContainer.value.toLong()

    @JvmField
    val tertiaryFixed: Long = scheme.tertiaryFixed.value.toLong()

    @JvmField
    val tertiaryFixedDim: Long = scheme.tertiaryFixedDim.value.toLong()
}
