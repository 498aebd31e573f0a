package L6;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.auth.flow.AppFonts;
import app.ui.text.TextStyleSpec;

/**
 * Renamed name of the app's label and button text styles: c is the theme's button label style
 * (Material 3's labelLarge); a, f and h take the text color (packed, as colorResource gives it)
 * and set it in the app's body font: a a medium 14 sp label, f a semi-bold 14 sp button label,
 * h a semi-bold 16 sp button label.
 */
public final class z6_2 {
    // TextStyleSpec's default flags with only color, size, weight and family given.
    private static final int GIVEN_COLOR_SIZE_WEIGHT_FAMILY = (1 << 7) | (1 << 12) | (1 << 15) | (1 << 17);

    private z6_2() {
    }

    public static TextStyle c(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge();
    }

    public static TextStyle a(long color) {
        return style(color, 14, 500);
    }

    public static TextStyle f(long color) {
        return style(color, 14, 600);
    }

    public static TextStyle h(long color) {
        return style(color, 16, 600);
    }

    private static TextStyle style(long color, int sizeSp, int weight) {
        return new TextStyleSpec(color, TextUnitKt.getSp(sizeSp), new FontWeight(weight), AppFonts.bodyFont, 0L, null, 0, 0L,
                GIVEN_COLOR_SIZE_WEIGHT_FAMILY).toTextStyle();
    }
}
