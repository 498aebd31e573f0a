/*
 * Invoked as a composable lambda with a Composer and a changed-flags Integer, it renders
 * PasswordPolicyUi.PolicyToggleRow with the captured title, both flags and the callback, and
 * returns Unit.
 */
package app.passwordpolicy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PolicyApplyAction implements Function2 {
    public final String title;

    public final boolean enforceFlagOne;

    public final boolean enforceFlagTwo;

    public final Function1 callback;

    public PolicyApplyAction(
            final String title, final boolean enforceFlagOne,
            final boolean enforceFlagTwo, final Function1 callback,
            final int changed
    ) {
        this.title = title;
        this.enforceFlagOne = enforceFlagOne;
        this.enforceFlagTwo = enforceFlagTwo;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The row's flags come from a fixed constant passed through updateChangedFlags, not from
        // the incoming Integer.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        PasswordPolicyUi.PolicyToggleRow(title, enforceFlagOne, enforceFlagTwo, callback, composer, flags);
        return Unit.INSTANCE;
    }
}
