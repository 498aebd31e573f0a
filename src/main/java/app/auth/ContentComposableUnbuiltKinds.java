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

/*
 * More first-commit lines that were taken out of ContentComposable with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// ContentComposable.java, first-commit lines 40-74
            case 0: {
                final y0.q_2 composer = (y0.q_2) composerArg;
                final int intValue = (Integer) flags;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The two branches start groups with different keys so toggling the bar does
                    // not mix their cached values.
                    if (this.showBar) {
                        composer.c0(682976552);
                        ActionHandler actionHandler = (ActionHandler) this.owner;
                        boolean changedHandler = composer.h(actionHandler);
                        Object cached = composer.P();
                        // The handler callback is rebuilt only if the handler changes, and the
                        // click action if the handler or activity changes.
                        if (changedHandler || cached == y0.l_2.a) {
                            cached = new HandlerCallback(actionHandler, 4);
                            composer.n0(cached);
                        }
                        Bd.a_2 handlerAction = (Bd.a_2) cached;
                        boolean changedInputs = composer.h(actionHandler) | composer.h((Activity) this.action);
                        Object cachedClick = composer.P();
                        if (changedInputs || cachedClick == y0.l_2.a) {
                            cachedClick = new ClickLambda(2, actionHandler, (Activity) this.action);
                            composer.n0(cachedClick);
                        }
                        FocusChangeHandler.ActionBar(16, handlerAction, (Bd.a_2) cachedClick, actionHandler, this.onDismiss, false, composer, 54, 64);
                    } else {
                        composer.c0(670488450);
                    }
                    // Closes whichever group was started above, shared by both branches.
                    composer.p(false);
                } else {
                    composer.V();
                }
                return nd.C_2.a;
            }
