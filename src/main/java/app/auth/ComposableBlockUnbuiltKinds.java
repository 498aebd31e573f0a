package app.auth;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.internal.Intrinsics;

/** Kinds of ComposableBlock that no code in the app builds: the notification history's search field item (kind 0), built only by ListLambda, which nothing builds; it needs FocusChangeHandler.SearchField and the renamed c0.j, which the commit lacks. They stay
 * out of the build (README). */
final class ComposableBlockUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 0: {
                final LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) flags;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                boolean z = true;
                // A flags value with bit 16 set and bit 1 clear means no input changed, which lets
                // the composer skip this body.
                if ((intValue & 17) == 16) {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    final MutableState query = (MutableState) this.state;
                    String value = (String) query.getValue();
                    final NotificationHistoryViewModel actionHandler = (NotificationHistoryViewModel) this.dependency;
                    final Activity activity = (Activity) this.context;
                    // The clear action is cached and recreated only when the query state, handler
                    // or activity changes.
                    boolean changed = composer.changed(query) | composer.changedInstance(actionHandler) | composer.changedInstance(activity);
                    Object cachedValue = composer.rememberedValue();
                    if (changed || cachedValue == Composer.Companion.getEmpty()) {
                        cachedValue = new DeferredAction(actionHandler, activity, query, 0);
                        composer.updateRememberedValue(cachedValue);
                    }
                    FocusChangeHandler.SearchField(value, (MutableInteractionSource) this.content, (kotlin.jvm.functions.Function0) cachedValue, composer, 48);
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
 * More first-commit lines that were taken out of ComposableBlock with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// ComposableBlock.java, first-commit lines 35-37
            case 0: {
                final g0.b_2 lazyItemScope = (g0.b_2) receiver;
                final y0.q_2 composer = (y0.q_2) composerArg;
// ComposableBlock.java, first-commit lines 46-64
                if (composer.S(intValue & 1, z)) {
                    final y0.h0_2 query = (y0.h0_2) this.state;
                    String value = (String) query.getValue();
                    final ActionHandler actionHandler = (ActionHandler) this.dependency;
                    final Activity activity = (Activity) this.context;
                    // The clear action is cached and recreated only when the query state, handler
                    // or activity changes.
                    boolean changed = composer.f(query) | composer.h(actionHandler) | composer.h(activity);
                    Object cachedValue = composer.P();
                    if (changed || cachedValue == y0.l_2.a) {
                        cachedValue = new DeferredAction(actionHandler, activity, query, 0);
                        composer.n0(cachedValue);
                    }
                    FocusChangeHandler.SearchField(value, (MutableInteractionSource) this.content, (Bd.a_2) cachedValue, composer, 48);
                } else {
                    composer.V();
                }
                return nd.C_2.a;
            }
