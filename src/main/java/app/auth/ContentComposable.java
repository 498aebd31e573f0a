package app.auth;

import androidx.compose.runtime.Composer;
import android.app.Activity;

import app.dispatch.ClickLambda;
import app.auth.flow.DialogManager;
import app.handlers.HandlerCallback;

/**
 * Composable content with two forms: kind 0 draws an optional action bar, kind 1 shows vault
 * onboarding through a dialog manager.
 */
public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object action;
    public final Object owner;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean showBar;

    public ContentComposable(DialogManager dialogManager, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 action, boolean showBar, int variant) {
        // The variant argument is ignored; this constructor always selects kind 1.
        this.kind = 1;
        this.owner = dialogManager;
        this.onDismiss = onDismiss;
        this.action = action;
        this.showBar = showBar;
    }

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
            case 0: {
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) flags;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The two branches start groups with different keys so toggling the bar does
                    // not mix their cached values.
                    if (this.showBar) {
                        composer.startReplaceGroup(682976552);
                        NotificationHistoryViewModel actionHandler = (NotificationHistoryViewModel) this.owner;
                        boolean changedHandler = composer.changedInstance(actionHandler);
                        Object cached = composer.rememberedValue();
                        // The handler callback is rebuilt only if the handler changes, and the
                        // click action if the handler or activity changes.
                        if (changedHandler || cached == Composer.Companion.getEmpty()) {
                            cached = new HandlerCallback(actionHandler, 4);
                            composer.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 handlerAction = (kotlin.jvm.functions.Function0) cached;
                        boolean changedInputs = composer.changedInstance(actionHandler) | composer.changedInstance((Activity) this.action);
                        Object cachedClick = composer.rememberedValue();
                        if (changedInputs || cachedClick == Composer.Companion.getEmpty()) {
                            cachedClick = new ClickLambda(2, actionHandler, (Activity) this.action);
                            composer.updateRememberedValue(cachedClick);
                        }
                        FocusChangeHandler.ActionBar(16, handlerAction, (kotlin.jvm.functions.Function0) cachedClick, actionHandler, this.onDismiss, false, composer, 54, 64);
                    } else {
                        composer.startReplaceGroup(670488450);
                    }
                    // Closes whichever group was started above, shared by both branches.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) composerArg;
                ((Integer) flags).getClass();
                ((DialogManager) this.owner).showVaultOnboarding(this.onDismiss, (kotlin.jvm.functions.Function0) this.action, this.showBar, composer2, y0.r_2.I(3505));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
