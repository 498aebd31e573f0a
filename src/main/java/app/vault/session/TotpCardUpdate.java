/*
 * Keeps the arguments of a TotpCard call and replays them when Compose restarts that scope, so
 * remainingSeconds is the value captured at construction rather than a newly computed one.
 */
package app.vault.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.WidgetComposablesKt;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the widget's TotpCard: recomposition runs the card again with the same
 * account, callbacks and remaining seconds.
 */
public final class TotpCardUpdate implements Function2 {
    public final TPASecrets account;
    public final Function1 onTotpChanged;
    public final int remainingSeconds;
    public final Function0 onTimerFinished;
    /**
     * Change flags of the original call; invoke ors in 1 before updateChangedFlags adjusts them.
     */
    public final int changed;

    public TotpCardUpdate(TPASecrets account, Function1 onTotpChanged, int remainingSeconds, Function0 onTimerFinished, int changed) {
        this.account = account;
        this.onTotpChanged = onTotpChanged;
        this.remainingSeconds = remainingSeconds;
        this.onTimerFinished = onTimerFinished;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The raw Object parameters are cast here: composer must be a Composer, and changedArg is
        // not read.
        WidgetComposablesKt.TotpCard(this.account, this.onTotpChanged, this.remainingSeconds, this.onTimerFinished, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
