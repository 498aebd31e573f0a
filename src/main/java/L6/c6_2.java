package L6;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Filled.Remove vector (material-icons' _remove), built on first use by its caller. */
public final class c6_2 {
    public static ImageVector a;

    private c6_2() {
    }
}
