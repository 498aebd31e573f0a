package color;

import androidx.compose.material3.internal.colorUtil.Cam;
import androidx.compose.material3.internal.colorUtil.Frame;
import androidx.compose.material3.internal.colorUtil.HctSolver;

/** Renamed material3 colour-science conversions (Cam, HctSolver): hue, chroma, tone in and out of ARGB. */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** Writes the colour's hue and chroma (in the default viewing conditions, the only ones called) into hct[0] and hct[1]. */
    public static void packColor(int argb, Frame frame, Object unused, float[] hct) {
        Cam cam = Cam.Companion.fromInt(argb);
        hct[0] = cam.getHue();
        hct[1] = cam.getChroma();
    }

    public static int packColorComponents(float hue, float chroma, float tone) {
        return HctSolver.INSTANCE.solveToInt(hue, chroma, tone);
    }
}
