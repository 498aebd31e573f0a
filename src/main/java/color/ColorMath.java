/*
 * Gives the CIE L* lightness of an ARGB colour by passing it to CamUtils.lstarFromInt.
 */
package color;

import androidx.compose.material3.internal.colorUtil.CamUtils;

/** Renamed material3 colour-science helpers (CamUtils). */
public final class ColorMath {
    private ColorMath() {
    }

    public static float lstarFromArgb(int argb) {
        return CamUtils.INSTANCE.lstarFromInt(argb);
    }
}
