package L6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** Renamed name for Compose's dimension resource lookup; each member hands on to it. */
public final class j6_2 {
    private j6_2() {
    }

    public static float a(Composer composer, int id) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
