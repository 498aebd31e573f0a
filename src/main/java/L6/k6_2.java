package L6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Renamed name for Compose's string resource lookup; each member hands on to it. */
public final class k6_2 {
    private k6_2() {
    }

    public static String j(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
