package J0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

/**
 * Renamed name of androidx.compose.runtime.saveable.RememberSaveableKt; each member hands on to the
 * library.
 */
public final class l_2 {
    private l_2() {
    }

    /** rememberSaveable(*inputs, init = init) with the default saver and key. */
    public static Object b(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
