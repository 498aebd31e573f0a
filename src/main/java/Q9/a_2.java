package Q9;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Renamed name for Compose's node-updater set step; each member hands on to the Composer. */
public final class a_2 {
    private a_2() {
    }

    public static void z(Object value, Composer composer, Object applied, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(applied, block);
    }
}
