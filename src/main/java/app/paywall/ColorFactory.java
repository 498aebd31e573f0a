/*
 * Gives the contrast ratio between colors drawn over a background, and packs a number into a long
 * as raw float bits plus a unit tag.
 */
package app.paywall;

import app.ui.color.ColorValue;
import app.ui.color.Graphics;

public abstract class ColorFactory {
    /**
     * The color, with alpha applied, is composited over the background first, then the foreground
     * over that. The larger luminance plus 0.05 is divided by the smaller, so the result is at
     * least 1: luminances 1 and 0 give 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long color, float alpha, long foreground, long background) {
        long composite = Graphics.compositeOver(ColorValue.withAlpha(alpha, color), background);
        float r = Graphics.luminance(Graphics.compositeOver(foreground, composite));
        float r2 = Graphics.luminance(composite);
        float f2 = r + 0.05f;
        float f3 = r2 + 0.05f;
        return Math.max(f2, f3) / Math.min(f2, f3);
    }

    /** Compose's Color(Long): the packed color value of a 0xAARRGGBB number. */
    public static final long color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static final long packDouble(double d) {
        return packFloat((float) d, 4294967296L);
    }

    public static final long packFloat(float f, long unitType) {
        // The mask keeps a negative float's sign out of the high half, where unitType sits. For
        // example, packInt(16) gives 0x1_41800000.
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(f)) & 4294967295L;
        return floatToRawIntBits | unitType;
    }

    public static final long packInt(int i) {
        return packFloat((float) i, 4294967296L);
    }

    /** Compose's Int.sp: a text size in sp, packed as TextUnit holds it. */
    public static final long textSize(int sp) {
        return packInt(sp);
    }
}
