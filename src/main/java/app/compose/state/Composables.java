package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y0.UpdaterCalls;

/**
 * Renamed name of Compose runtime top-level functions (Updater.set, SnapshotStateKt, EffectsKt);
 * each member hands on to the library. Updater.set goes through UpdaterCalls (Kotlin), its JVM
 * name being mangled.
 */
public final class Composables {
    private Composables() {
    }

    public static <T, V> void updateNode(Function2<? super T, ? super V, Unit> block, V value, Composer composer) {
        UpdaterCalls.set(composer, value, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static void launchedEffect(Function2 block, Object key, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
