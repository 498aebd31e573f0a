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

    /** rememberComposableLambda(key, tracked = true, block) as the Compose compiler emits it (changed 54). */
    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
