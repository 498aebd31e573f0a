/*
 * Captures the arguments of one service logo card and replays them through
 * ImportDialogs.showServiceLogoCard when Compose invokes it. When invoked, it casts its first
 * argument to a Composer. The flags it passes are the captured changed mask with its low bit set,
 * converted by RecomposeScopeImplKt.updateChangedFlags. The defaults mask is passed through
 * unchanged. The second argument is unused and Unit is returned.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lannovo.ui.ImportDialogs;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeLambda3 implements Function2 {
    public final ImportDialogs importDialogs;
    public final int iconRes;
    public final String title;
    /**
     * This loader is only passed on to showServiceLogoCard; this class never invokes it.
     */
    public final Function2 logoLoader;
    public final boolean showLogo;
    public final boolean selected;
    public final Function0 onClick;
    public final String subtitle;
    public final boolean enabled;
    public final boolean showDivider;
    public final int changed;
    /**
     * This mask goes through as the last argument of showServiceLogoCard, unchanged by invoke.
     */
    public final int defaults;

    /**
     * The loadLogoCoroutine parameter is stored under the name logoLoader.
     */
    public ComposeLambda3(ImportDialogs importDialogs, int iconRes, String title, Function2 loadLogoCoroutine, boolean showLogo, boolean selected, Function0 onClick, String subtitle, boolean enabled, boolean showDivider, int changed, int defaults) {
        this.importDialogs = importDialogs;
        this.iconRes = iconRes;
        this.title = title;
        this.logoLoader = loadLogoCoroutine;
        this.showLogo = showLogo;
        this.selected = selected;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // With the | 1, a captured mask of 6 is converted as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.importDialogs.showServiceLogoCard(this.iconRes, this.title, this.logoLoader, this.showLogo, this.selected, this.onClick, this.subtitle, this.enabled, this.showDivider, it, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
