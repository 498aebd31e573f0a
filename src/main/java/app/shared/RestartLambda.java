package app.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.WidgetComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable that takes one value; kind picks the composable. Kind 7 is the
 * widget's CountBadge.
 */
public final class RestartLambda implements Function2 {
    public final Object value;
    public final int changed;
    public final int kind;

    public RestartLambda(Object value, int changed, int kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Kind 7, the only one built: the badge recomposes with the same count.
        WidgetComposablesKt.CountBadge((Integer) this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
