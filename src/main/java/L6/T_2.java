package L6;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

/** Renamed name for Compose's FontFamilyKt; each member hands on to it. */
public final class T_2 {
    private T_2() {
    }

    public static FontFamily a(Font font) {
        return FontFamilyKt.FontFamily(font);
    }
}
