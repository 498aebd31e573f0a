/*
 * Holds the arguments of one renderDialog call so Compose can run that same call again, with those
 * arguments, when its scope is recomposed.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** DialogManager.renderDialog's restart block: recomposes it with the arguments it was called with. */
public final class DialogContainerRestart implements Function2<Composer, Integer, Unit> {
    public final DialogManager manager;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final ComposableLambda content;
    /**
     * The caller's Compose change flags for these arguments, as renderDialog first received them.
     */
    public final int changed;

    public DialogContainerRestart(DialogManager manager, boolean dismissOnBackPress, boolean dismissOnClickOutside, ComposableLambda content, int changed) {
        this.manager = manager;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // ORing in 1 sets the force bit, so the rerun executes renderDialog's body instead of
        // skipping it for unchanged arguments; updateChangedFlags adapts the flags for a fresh
        // call.
        manager.renderDialog(dismissOnBackPress, dismissOnClickOutside, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
