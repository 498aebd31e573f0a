package L6;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Filled.Add vector (material-icons' _add), built on first use by its caller. */
public final class Y5_2 {
    public static ImageVector a;

    private Y5_2() {
    }
}
