/*
 * Holds a material3 ColorScheme and copies 26 of its colours into public Long fields that Java
 * code reads directly. A palette is made either from a finished scheme or from 48 packed Long
 * colours. The secondary constructor turns those colours into Color values and builds a
 * ColorScheme before delegating, so both paths end in the same field initialisers. Each Long holds
 * the same 64 bits as the Color's unsigned packed value, because toULong and toLong only
 * reinterpret them. A value read from a field and passed back in therefore gives the same colour.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Renamed name of material3's ColorScheme (the widget's light and dark palettes); it holds the real
 * scheme, and each field is that scheme's colour as its packed value, as the Java callers read it. In
 * Kotlin because ColorScheme's constructor and getters are mangled.
 */
class ColorPalette(@JvmField val scheme: ColorScheme) {
    /** ColorScheme's constructor, every colour given as its packed value. */
    constructor(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceDim: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        primaryFixed: Long,
        primaryFixedDim: Long,
        onPrimaryFixed: Long,
        onPrimaryFixedVariant: Long,
        secondaryFixed: Long,
        secondaryFixedDim: Long,
        onSecondaryFixed: Long,
        onSecondaryFixedVariant: Long,
        tertiaryFixed: Long,
        tertiaryFixedDim: Long,
        onTertiaryFixed: Long,
        onTertiaryFixedVariant: Long
    ) : this(
        ColorScheme(
            primary = Color(primary.toULong()),
            onPrimary = Color(onPrimary.toULong()),
            primaryContainer = Color(primaryContainer.toULong()),
            onPrimaryContainer = Color(onPrimaryContainer.toULong()),
            inversePrimary = Color(inversePrimary.toULong()),
            secondary = Color(secondary.toULong()),
            onSecondary = Color(onSecondary.toULong()),
            secondaryContainer = Color(secondaryContainer.toULong()),
            onSecondaryContainer = Color(onSecondaryContainer.toULong()),
            tertiary = Color(tertiary.toULong()),
            onTertiary = Color(onTertiary.toULong()),
            tertiaryContainer = Color(tertiaryContainer.toULong()),
            onTertiaryContainer = Color(onTertiaryContainer.toULong()),
            background = Color(background.toULong()),
            onBackground = Color(onBackground.toULong()),
            surface = Color(surface.toULong()),
            onSurface = Color(onSurface.toULong()),
            surfaceVariant = Color(surfaceVariant.toULong()),
            onSurfaceVariant = Color(onSurfaceVariant.toULong()),
            surfaceTint = Color(surfaceTint.toULong()),
            inverseSurface = Color(inverseSurface.toULong()),
            inverseOnSurface = Color(inverseOnSurface.toULong()),
            error = Color(error.toULong()),
            onError = Color(onError.toULong()),
            errorContainer = Color(errorContainer.toULong()),
            onErrorContainer = Color(onErrorContainer.toULong()),
            outline = Color(outline.toULong()),
            outlineVariant = Color(outlineVariant.toULong()),
            scrim = Color(scrim.toULong()),
            surfaceBright = Color(surfaceBright.toULong()),
            surfaceDim = Color(surfaceDim.toULong()),
            surfaceContainer = Color(surfaceContainer.toULong()),
            surfaceContainerHigh = Color(surfaceContainerHigh.toULong()),
            surfaceContainerHighest = Color(surfaceContainerHighest.toULong()),
            surfaceContainerLow = Color(surfaceContainerLow.toULong()),
            surfaceContainerLowest = Color(surfaceContainerLowest.toULong()),
            primaryFixed = Color(primaryFixed.toULong()),
            primaryFixedDim = Color(primaryFixedDim.toULong()),
            onPrimaryFixed = Color(onPrimaryFixed.toULong()),
            onPrimaryFixedVariant = Color(onPrimaryFixedVariant.toULong()),
            secondaryFixed = Color(secondaryFixed.toULong()),
            secondaryFixedDim = Color(secondaryFixedDim.toULong()),
            onSecondaryFixed = Color(onSecondaryFixed.toULong()),
            onSecondaryFixedVariant = Color(onSecondaryFixedVariant.toULong()),
            tertiaryFixed = Color(tertiaryFixed.toULong()),
            tertiaryFixedDim = Color(tertiaryFixedDim.toULong()),
            onTertiaryFixed = Color(onTertiaryFixed.toULong()),
            onTertiaryFixedVariant = Color(onTertiaryFixedVariant.toULong())
        )
    )

    /**
     * The fields are filled from scheme once, in declaration order, while the object is built. An
     * opaque sRGB colour's packed value has its top bit set, so Java sees it as negative. For
     * example, black packs as 0xFF00000000000000 and reads here as -72057594037927936.
     */
    @JvmField
    val primary: Long = scheme.primary.value.toLong()

    @JvmField
    val onPrimary: Long = scheme.onPrimary.value.toLong()

    @JvmField
    val primaryContainer: Long = scheme.primaryContainer.value.toLong()

    @JvmField
    val onPrimaryContainer: Long = scheme.onPrimaryContainer.value.toLong()

    @JvmField
    val inversePrimary: Long = scheme.inversePrimary.value.toLong()

    @JvmField
    val secondary: Long = scheme.secondary.value.toLong()

    @JvmField
    val onSecondary: Long = scheme.onSecondary.value.toLong()

    @JvmField
    val secondaryContainer: Long = scheme.secondaryContainer.value.toLong()

    @JvmField
    val onSecondaryContainer: Long = scheme.onSecondaryContainer.value.toLong()

    @JvmField
    val tertiary: Long = scheme.tertiary.value.toLong()

    @JvmField
    val onTertiary: Long = scheme.onTertiary.value.toLong()

    @JvmField
    val tertiaryContainer: Long = scheme.tertiaryContainer.value.toLong()

    @JvmField
    val onTertiaryContainer: Long = scheme.onTertiaryContainer.value.toLong()

    /**
     * In palettes from ColorSchemeFactory, background is also material3's light default. Only the
     * seven colours that factory passes come from its caller.
     */
    @JvmField
    val background: Long = scheme.background.value.toLong()

    @JvmField
    val onBackground: Long = scheme.onBackground.value.toLong()

    @JvmField
    val surface: Long = scheme.surface.value.toLong()

    @JvmField
    val onSurface: Long = scheme.onSurface.value.toLong()

    @JvmField
    val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()

    @JvmField
    val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()

    /**
     * surfaceTint has no field between onSurfaceVariant and here, even though the secondary
     * constructor takes it, so Java code reaches it only through scheme.
     */
    @JvmField
    val inverseSurface: Long = scheme.inverseSurface.value.toLong()

    @JvmField
    val inverseOnSurface: Long = scheme.inverseOnSurface.value.toLong()

    @JvmField
    val error: Long = scheme.error.value.toLong()

    @JvmField
    val onError: Long = scheme.onError.value.toLong()

    /**
     * The secondary constructor derives no slot from another, so errorContainer is exactly the
     * packed value the caller gave, whatever error is.
     */
    @JvmField
    val errorContainer: Long = scheme.errorContainer.value.toLong()

    @JvmField
    val onErrorContainer: Long = scheme.onErrorContainer.value.toLong()

    /**
     * outline is the last colour copied out. outlineVariant, scrim, the surface container shades
     * and the fixed colours are set by the secondary constructor but can be read only through
     * scheme.
     */
    @JvmField
    val outline: Long = scheme.outline.value.toLong()
}
