package app.auth;

/** Kinds of ComposableBlock that no code in the app builds: the notification history's search field item (kind 0), built only by ListLambda, which nothing builds; it needs FocusChangeHandler.SearchField and the renamed c0.j, which the commit lacks. They stay
 * out of the build (README). */
final class ComposableBlockUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 0: {
                final LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) flags;
                Cd.l_2.e(lazyItemScope, "$this$item");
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
                    FocusChangeHandler.SearchField(value, (c0.j) this.content, (kotlin.jvm.functions.Function0) cachedValue, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        } // end of switch
        return null;
    }
}
