package app.auth;

import app.handlers.HandlerCallback;

/** Kinds of ContentComposable that no code in the app builds: the notification history's action bar (kind 0; its constructor has no caller) on FocusChangeHandler.ActionBar and app.handlers.HandlerCallback, classes the commit lacks. They stay
 * out of the build (README). */
final class ContentComposableUnbuiltKinds {
    Object invoke(int kind) {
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
        } // end of switch
        return null;
    }
}
