/*
 * Restart closure that recomposes a vertical spacer with its captured size.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class RetryLambda implements Function2 {
    public final int size;

    /**
     * The second argument is ignored.
     */
    public RetryLambda(int size, int ignored) {
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationsUiKt.verticalSpacer(this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
