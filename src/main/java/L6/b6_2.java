package L6;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Renamed name of the Filled.ExpandMore icon's holder (material-icons, not among the app's
 * libraries): a is the icon once its first caller has built it from its path, null before.
 */
public final class b6_2 {
    public static ImageVector a;

    private b6_2() {
    }
}
