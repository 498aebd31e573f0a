package app.vault.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renamed name of compose-runtime's ComposableLambdaImpl as the callers build it (block, tracked,
 * key); hands the composition on to a ComposableLambdaImpl of that key and block.
 */
public final class KeyedComposable implements Function2<Composer, Integer, Unit> {
    private final ComposableLambdaImpl lambda;

    public KeyedComposable(Object block, boolean tracked, int key) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return (Unit) this.lambda.invoke(composer, changed);
    }
}
