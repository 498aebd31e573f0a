package B1;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Renamed name of androidx.compose.ui.text.font.FontWeight.Companion's weights; each field hands on
 * to the library's value (x normal, d medium, r semi-bold, M bold).
 */
public final class B_2 {
    public static final FontWeight x = FontWeight.Companion.getNormal();
    public static final FontWeight d = FontWeight.Companion.getMedium();
    public static final FontWeight r = FontWeight.Companion.getSemiBold();
    public static final FontWeight M = FontWeight.Companion.getBold();

    private B_2() {
    }
}
