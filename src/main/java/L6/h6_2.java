package L6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Renamed name for Compose's color resource lookup; each member hands on to it. */
public final class h6_2 {
    private h6_2() {
    }

    public static long a(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
