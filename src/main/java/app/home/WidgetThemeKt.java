/*
 * Builds the widget's ThemeColors by pairing each role of the light palette with the same role of
 * the dark palette. Reading WidgetComposablesKt's static fields forces that class to initialise
 * first, so both palettes exist before any pair is made. Twenty-six pairs copy palette roles
 * directly. The twenty-seventh is computed by ColorConverter.toBackground, once from each
 * palette's secondaryContainer.
 */
package app.home;

import app.paywall.ColorConverter;

import color.ColorPair;
import app.ui.material.ThemeColors;

import material.ColorPalette;

public abstract class WidgetThemeKt {
    /**
     * Assigned once at class load and shared by every reader.
     */
    public static final ThemeColors colors;

    static {
        ColorPalette colorPalette = WidgetComposablesKt.lightColors;
        ColorPalette colorPalette2 = WidgetComposablesKt.darkColors;
        long lightPrimary = colorPalette.primary;
        long darkPrimary = colorPalette2.primary;
        // Every pair puts the light value first and the dark value second; keep that order for any
        // new pair.
        ColorPair colorPair = new ColorPair(lightPrimary, darkPrimary);
        ColorPair colorPair2 = new ColorPair(colorPalette.onPrimary, colorPalette2.onPrimary);
        ColorPair colorPair3 = new ColorPair(colorPalette.primaryContainer, colorPalette2.primaryContainer);
        ColorPair colorPair4 = new ColorPair(colorPalette.onPrimaryContainer, colorPalette2.onPrimaryContainer);
        ColorPair colorPair5 = new ColorPair(colorPalette.secondary, colorPalette2.secondary);
        ColorPair colorPair6 = new ColorPair(colorPalette.onSecondary, colorPalette2.onSecondary);
        long lightSecondaryContainer;
        long darkSecondaryContainer;
        // The two secondaryContainer values are kept in locals here because the derived last pair
        // needs them again.
        ColorPair colorPair7 = new ColorPair(lightSecondaryContainer = colorPalette.secondaryContainer, darkSecondaryContainer = colorPalette2.secondaryContainer);
        ColorPair colorPair8 = new ColorPair(colorPalette.onSecondaryContainer, colorPalette2.onSecondaryContainer);
        ColorPair colorPair9 = new ColorPair(colorPalette.tertiary, colorPalette2.tertiary);
        ColorPair colorPair10 = new ColorPair(colorPalette.onTertiary, colorPalette2.onTertiary);
        ColorPair colorPair11 = new ColorPair(colorPalette.tertiaryContainer, colorPalette2.tertiaryContainer);
        ColorPair colorPair12 = new ColorPair(colorPalette.onTertiaryContainer, colorPalette2.onTertiaryContainer);
        // Pairs reach ThemeColors by position, so their order matters. Here error is followed by
        // errorContainer, then onError and onErrorContainer, and later outline is followed by
        // inverseOnSurface and then inverseSurface. Moving a line changes which role a colour
        // lands in.
        ColorPair colorPair13 = new ColorPair(colorPalette.error, colorPalette2.error);
        ColorPair colorPair14 = new ColorPair(colorPalette.errorContainer, colorPalette2.errorContainer);
        ColorPair colorPair15 = new ColorPair(colorPalette.onError, colorPalette2.onError);
        ColorPair colorPair16 = new ColorPair(colorPalette.onErrorContainer, colorPalette2.onErrorContainer);
        ColorPair colorPair17 = new ColorPair(colorPalette.background, colorPalette2.background);
        ColorPair colorPair18 = new ColorPair(colorPalette.onBackground, colorPalette2.onBackground);
        ColorPair colorPair19 = new ColorPair(colorPalette.surface, colorPalette2.surface);
        ColorPair colorPair20 = new ColorPair(colorPalette.onSurface, colorPalette2.onSurface);
        ColorPair colorPair21 = new ColorPair(colorPalette.surfaceVariant, colorPalette2.surfaceVariant);
        ColorPair colorPair22 = new ColorPair(colorPalette.onSurfaceVariant, colorPalette2.onSurfaceVariant);
        ColorPair colorPair23 = new ColorPair(colorPalette.outline, colorPalette2.outline);
        ColorPair colorPair24 = new ColorPair(colorPalette.inverseOnSurface, colorPalette2.inverseOnSurface);
        ColorPair colorPair25 = new ColorPair(colorPalette.inverseSurface, colorPalette2.inverseSurface);
        ColorPair colorPair26 = new ColorPair(colorPalette.inversePrimary, colorPalette2.inversePrimary);
        // The last pair is derived from the secondary container colors.
        long lightBackground = ColorConverter.toBackground(lightSecondaryContainer);
        long darkBackground = ColorConverter.toBackground(darkSecondaryContainer);
        ColorPair colorPair27 = new ColorPair(lightBackground, darkBackground);
        colors = new ThemeColors(colorPair, colorPair2, colorPair3, colorPair4, colorPair5, colorPair6, colorPair7,
                colorPair8, colorPair9, colorPair10, colorPair11, colorPair12, colorPair13, colorPair14, colorPair15,
                colorPair16, colorPair17, colorPair18, colorPair19, colorPair20, colorPair21, colorPair22, colorPair23,
                colorPair24, colorPair25, colorPair26, colorPair27);
    }
}
