/*
 * Gives Java code one-line calls into the Compose runtime. Each static method fills in the fixed
 * extra arguments (an empty coroutine context, structural equality, a zero changed mask) and
 * returns the library's result as it is. The methods share no state. Those that take a Composer
 * must be called during composition with the caller's current composer.
 */
package y0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Renamed name of Compose runtime top-level functions (Updater, RecomposeScopeImplKt, SnapshotStateKt,
 * EffectsKt, ComposablesKt, CompositionLocalKt); each member hands on to the library.
 */
public final class r_2 {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private r_2() {
    }

    /** Updater.set: its JVM name is mangled, so the call goes through UpdaterCalls (Kotlin). */
    public static void F(Function2 block, Object value, Composer composer) {
        UpdaterCalls.set(composer, value, block);
    }

    public static int I(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState x(Object value) {
        // With structural equality, setting a value that equals the current one by equals() is not
        // a change and triggers no recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static State C(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void e(Function2 block, Object key, Composer composer) {
        // The block starts when this point enters the composition. It is cancelled and started
        // again whenever key stops being equal to the previous key.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static State m(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, SnapshotStateKt.structuralEqualityPolicy(), composer, 0, 0);
    }

    public static CoroutineScope o(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void v() {
        // The library call throws an IllegalStateException, so this method never returns normally.
        ComposablesKt.invalidApplier();
    }

    public static int s(Composer composer) {
        // The hash identifies the caller's position in the composition and stays the same on each
        // recomposition at that position.
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    public static void a(ProvidedValue value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void b(ProvidedValue[] values, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
