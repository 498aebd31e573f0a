/*
 * Restart closure that recomposes the notifications header with its captured text, padding and
 * enabled flag. It also keeps the Compose changed and defaults masks.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class HistoryScreenContent implements Function2 {
    public final String text;
    public final e0.W_2 contentPadding;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public HistoryScreenContent(String text, e0.W_2 contentPadding, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in bit 1 marks the call as forced. The defaults mask is passed through unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NotificationsUiKt.notificationsHeader(this.text, this.contentPadding, this.enabled, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
