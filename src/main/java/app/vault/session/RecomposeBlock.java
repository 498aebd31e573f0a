/*
 * Holds the arguments of one PasswordPolicyContent call so that, each time Compose restarts that
 * scope, invoke can call PasswordPolicyContent again with the same values and the composer handed
 * to the restart.
 */
package app.vault.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.passwordpolicy.ui.PasswordPolicyUi;

import com.zoho.sdk.vault.db.PasswordPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** PasswordPolicyContent's restart block: recomposes it with the arguments it was called with. */
public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final Function0 onDismiss;
    public final Function1 onApply;
    public final PasswordPolicy policy;
    public final int minSpecialCharacters;
    public final PasswordPolicy initialPolicy;
    /**
     * The change flags of the original call; invoke sets their lowest bit before
     * updateChangedFlags adjusts them.
     */
    public final int changed;

    public RecomposeBlock(Function0 onDismiss, Function1 onApply, PasswordPolicy policy, int minSpecialCharacters, PasswordPolicy initialPolicy, int changed) {
        this.onDismiss = onDismiss;
        this.onApply = onApply;
        this.policy = policy;
        this.minSpecialCharacters = minSpecialCharacters;
        this.initialPolicy = initialPolicy;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The Integer argument is never read; the stored values go back in their original order,
        // and only the composer comes from the restart.
        PasswordPolicyUi.PasswordPolicyContent(onDismiss, onApply, policy, minSpecialCharacters, initialPolicy, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
