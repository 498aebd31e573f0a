package app.vault.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Another renamed name of androidx.compose.runtime.internal.ComposableLambdaKt (as ComposableLambdaKt); each
 * member hands on to the library.
 */
public final class ComposableLambdaHelper {
    private ComposableLambdaHelper() {
    }

    /**
     * rememberComposableLambda(key, tracked = true, block) as the Compose compiler emits it (changed
     * 54), handed back as the slot type the call site takes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
        return (T) lambda;
    }
}
