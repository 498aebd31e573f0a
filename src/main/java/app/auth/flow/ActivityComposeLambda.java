/*
 * Captures the arguments of one dialog call so that Compose can replay it. When invoked, it casts
 * its first argument to a ComposableScope and works out flags from the captured mask. It then
 * forwards every captured value, that scope and the flags to ImportDialogs.showNumbersWithDeny.
 * The second argument is ignored and Unit is returned, as Function2 requires.
 */
package app.auth.flow;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lannovo.ui.ImportDialogs;
import runtime.ComposableLambdaFactory;
import app.runtime.ComposableScope;

public final class ActivityComposeLambda implements Function2 {
    public final ImportDialogs importDialogs;
    public final Activity activity;
    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    /**
     * The four Function0 callbacks are only handed on to showNumbersWithDeny; this class never
     * calls them itself.
     */
    public final Function0 onConfirm;
    public final Function0 onDeny;
    public final Function0 onDismiss;
    public final Function0 onHelp;
    /**
     * This is the mask captured at construction. Before conversion, invoke sets its lowest bit
     * with | 1, so a stored 4 is converted as 5.
     */
    public final int changed;

    public ActivityComposeLambda(ImportDialogs importDialogs, Activity activity, String title, String message, String positiveLabel, String negativeLabel, Function0 onConfirm, Function0 onDeny, Function0 onDismiss, Function0 onHelp, int changed) {
        this.importDialogs = importDialogs;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.onConfirm = onConfirm;
        this.onDeny = onDeny;
        this.onDismiss = onDismiss;
        this.onHelp = onHelp;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableScope it = (ComposableScope) obj;
        // The flags are worked out again on each invoke from the stored mask, so repeated replays
        // pass the same value.
        int changedFlags = ComposableLambdaFactory.changedFlags(this.changed | 1);
        this.importDialogs.showNumbersWithDeny(this.activity, this.title, this.message, this.positiveLabel, this.negativeLabel, this.onConfirm, this.onDeny, this.onDismiss, this.onHelp, it, changedFlags);
        return Unit.INSTANCE;
    }
}
