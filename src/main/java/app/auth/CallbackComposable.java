/*
 * Holds the arguments of one notification item so the composer can call notificationItem again
 * with the same values when this scope recomposes.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CallbackComposable implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean showIcon;
    public final boolean showBadge;

    public CallbackComposable(Function0 onClick, boolean enabled, String title, String subtitle, boolean showIcon, boolean showBadge, int changedFlags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flag value 1 sets the low force bit, which composables here test with
        // shouldExecute(changedFlags & 1, ...), so the item body is not skipped.
        NotificationsUiKt.notificationItem(this.onClick, this.enabled, this.title, this.subtitle, this.showIcon, this.showBadge, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
