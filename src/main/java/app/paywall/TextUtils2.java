/*
 * Small helpers: a packed color whose tone is shifted and then recomposed, a broad whitespace
 * test, a radix range check, and a char comparison that can ignore case.
 */
package app.paywall;

import color.ColorConverter;
import color.ColorMath;
import color.ViewingConditions;
import colorutil.ThreadLocalHolder;
import graphics.ColorSpaces;
import ranges.IntRange;

public abstract class TextUtils2 {
    public static final long toPackedColor(long startInt) {
        float[] hct = new float[3];
        int packedColor = ColorSpaces.toArgb(startInt);
        ThreadLocal threadLocal = ThreadLocalHolder.local;
        ColorConverter.packColor(packedColor, ViewingConditions.DEFAULT, null, hct);
        // The third slot of hct is replaced by the value lstarFromArgb gives for the ARGB color.
        float tone = ColorMath.lstarFromArgb(packedColor);
        hct[2] = tone;
        // Lighten dark tones slightly, darken light ones more, then clamp to [0, 100]
        float newTone = hct[2] + (hct[2] > 50.0f ? 5.0f : -10.0f);
        // Tone 60 becomes 65 and tone 40 becomes 30 before normalize bounds it.
        hct[2] = Searcher.normalize(newTone, 0.0f, 100.0f);
        return ColorSpaces.composeColor(ColorConverter.packColorComponents(hct[0], hct[1], hct[2]));
    }

    public static boolean isWhitespace(char ch) {
        // isSpaceChar also admits space separators such as no-break space, which isWhitespace
        // rejects.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36, 1));
        }
    }

    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(a);
        char upperCase2 = Character.toUpperCase(b);
        // Compares uppercase forms, then the lowercase of those, so letters with uneven case
        // mappings still match.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }
}
