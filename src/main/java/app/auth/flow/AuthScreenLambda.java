/*
 * Replays a call to ImportDialogs.showSubtitleButtons with the icon, texts, button callbacks,
 * enabled flag and logo loader captured at construction. When invoked, it casts its first argument
 * to a Composer and passes that Composer, a fixed changed-flag value and the captured defaults
 * mask. The second argument is unused and Unit is returned.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AuthScreenLambda implements Function2 {
    public final ImportDialogs importDialogs;
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final String positiveLabel;
    public final String negativeLabel;
    public final Function0 onPositive;
    public final Function0 onNegative;
    public final boolean enabled;
    /**
     * This two-argument function is only forwarded to showSubtitleButtons and is never called
     * here.
     */
    public final Function2 logoLoader;
    /**
     * The defaults mask is passed unchanged as the last argument of showSubtitleButtons.
     */
    public final int defaults;

    public AuthScreenLambda(ImportDialogs importDialogs, int iconRes, String title, String subtitle, String positiveLabel, String negativeLabel, Function0 onPositive, Function0 onNegative, boolean enabled, Function2 logoLoader, int changed, int defaults) {
        this.importDialogs = importDialogs;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
        this.enabled = enabled;
        this.logoLoader = logoLoader;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // Flags come from a constant rather than from a captured mask, so every replay passes the
        // same converted value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(100663297);
        this.importDialogs.showSubtitleButtons(this.iconRes, this.title, this.subtitle, this.positiveLabel, this.negativeLabel, this.onPositive, this.onNegative, this.enabled, this.logoLoader, it, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
