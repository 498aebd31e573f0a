package app.auth;

import app.focus.FocusHostKt;

/** Kinds of HistoryComposeLambda that no code in the app builds: Compose focus internals (app.focus FocusHostKt.focusHost has no public counterpart). They stay
 * out of the build (README). */
final class HistoryComposeLambdaUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 3: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                FocusHostKt.focusHost((kotlin.jvm.functions.Function3) this.first, (Modifier) this.second, (kotlin.jvm.functions.Function1) this.third, composer3, flags3);
                return Unit.INSTANCE;
            }
        } // end of switch
        return null;
    }
}
