package k1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdKt;

/**
 * Renamed name of androidx.compose.ui.layout.LayoutIdKt; each member hands on to the library.
 */
public final class z_2 {
    private z_2() {
    }

    public static Modifier l(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }
}
