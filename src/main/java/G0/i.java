package G0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Renamed name of androidx.compose.runtime.internal.ComposableLambdaKt; each member hands on to the
 * library.
 */
public final class i {
    private i() {
    }

    /**
     * rememberComposableLambda(key, tracked = true, block) as the Compose compiler emits it (changed
     * 54). The ComposableLambda is handed back as the slot type the call site takes (a
     * {@code @Composable () -> Unit} or {@code (PaddingValues) -> Unit} parameter), as Kotlin passes it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T d(int key, Object block, Composer composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
        return (T) lambda;
    }
}
