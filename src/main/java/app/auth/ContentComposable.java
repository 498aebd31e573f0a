/*
 * A Compose content lambda that asks a DialogManager to show the vault onboarding UI, passing the
 * stored dismiss callback, action and bar flag along with the composer.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import android.app.Activity;

import app.dispatch.ClickLambda;
import app.auth.flow.DialogManager;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object action;
    public final Object owner;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean showBar;

    /**
     * Builds kind 1, with the dialog manager as owner and a Function0 as action.
     */
    public ContentComposable(DialogManager dialogManager, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 action, boolean showBar, int variant) {
        this.kind = 1;
        this.owner = dialogManager;
        this.onDismiss = onDismiss;
        this.action = action;
        this.showBar = showBar;
    }

    /**
     * Builds kind 0, storing a view model as owner and an activity as action.
     */
    public ContentComposable(boolean showBar, NotificationHistoryViewModel actionHandler, Activity activity, kotlin.jvm.functions.Function0 onDismiss) {
        this.kind = 0;
        this.showBar = showBar;
        this.owner = actionHandler;
        this.action = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (kind) {
            default: {
                // Flags are only null-checked, so no skip test is made and the dialog call runs on
                // every invocation.
                final Composer composer2 = (Composer) composerArg;
                ((Integer) flags).getClass();
                ((DialogManager) this.owner).showVaultOnboarding(this.onDismiss, (kotlin.jvm.functions.Function0) this.action, this.showBar, composer2, y0.r_2.I(3505));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
