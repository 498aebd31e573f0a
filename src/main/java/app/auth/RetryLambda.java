package app.auth;

import androidx.compose.runtime.Composer;
import Bd.Function2;
import nd.Unit;

/**
 * Compose restart lambda that redraws a vertical spacer of the captured size.
 */
public final class RetryLambda implements Function2 {
    public final int size;

    public RetryLambda(int size, int ignored) {
        this.size = size;
    }

    @Override // Bd.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationsUiKt.verticalSpacer(this.size, flags, composer);
        return Unit.INSTANCE;
    }
}
