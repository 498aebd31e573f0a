package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Renamed Compose colour helpers; each call is handed on to the library (Compose's packed Color long is android.graphics.Color's). */
public final class ColorSpaces {
    private ColorSpaces() {
    }

    public static int toArgb(long color) {
        return android.graphics.Color.toArgb(color);
    }

    public static long composeColor(int argb) {
        return ColorKt.Color(argb);
    }
}
