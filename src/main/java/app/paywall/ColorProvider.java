package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Renamed name of ui's colorResource; each member hands on to it. */
public final class ColorProvider {
    private ColorProvider() {
    }

    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long color(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
