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

/*
 * More first-commit lines that were taken out of HistoryComposeLambda with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// HistoryComposeLambda.java, first-commit lines 72-78
            case 3: {
                y0.Composer composer3 = (y0.Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = y0.r_2.updateChangedFlags(55);
                FocusHostKt.focusHost((Bd.Function3) this.first, (M0.r_2) this.second, (Bd.k_2) this.third, composer3, flags3);
                return Unit.INSTANCE;
            }
