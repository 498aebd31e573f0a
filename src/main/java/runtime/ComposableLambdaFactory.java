/*
 * Gives Java callers entry points into Compose runtime helpers: node updates, state creation,
 * launched effects, the composite key hash and changed-flag conversion. Each method forwards its
 * arguments and reorders them where the library's order differs.
 */
package runtime;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y0.UpdaterCalls;

/**
 * Renamed name of Compose runtime top-level functions (Updater, SnapshotStateKt, EffectsKt,
 * ComposablesKt, RecomposeScopeImplKt); each member hands on to the library. Updater.set goes
 * through UpdaterCalls (Kotlin), its JVM name being mangled.
 */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /**
     * Reorders the arguments into UpdaterCalls.set's order of composer, value, block. updateNode,
     * update and set all behave the same.
     */
    public static <T, V> void updateNode(Function2<? super T, ? super V, Unit> block, V value, Composer composer) {
        UpdaterCalls.set(composer, value, block);
    }

    public static <T, V> void update(Function2<? super T, ? super V, Unit> block, V value, Composer composer) {
        UpdaterCalls.set(composer, value, block);
    }

    public static <T, V> void set(Function2<? super T, ? super V, Unit> block, V value, Composer composer) {
        UpdaterCalls.set(composer, value, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        // With structural equality, writing a value that equals the current one does not
        // invalidate readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void launchedEffect(Function2 block, Object key, Composer composer) {
        // Passes 0 as the changed flags. The effect restarts only when key differs from the key of
        // the previous composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static int currentKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /**
     * Does the same forwarding as updateChangedFlags below.
     */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        // The library call throws. It is reached when a node's applier has an unexpected type.
        ComposablesKt.invalidApplier();
    }
}
