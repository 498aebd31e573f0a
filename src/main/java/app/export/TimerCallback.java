package app.export;

import android.widget.ProgressBar;
import android.widget.TextView;
import app.secret.TpaSecretHelper;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The period boundary of a single code's countdown (the action of its PeriodicTask): the colour
 * counter starts again, and the ring and the new code start for the time left in the new period,
 * so every code turns over together on the wall clock.
 */
public final class TimerCallback implements Function0<Unit> {
    public final Ref.IntRef counter;
    public final TpaSecretHelper helper;
    public final int periodMs;
    public final TPASecrets secret;
    public final ProgressBar progressBar;
    public final TextView codeView;
    public final int kind;

    public TimerCallback(Ref.IntRef counter, TpaSecretHelper helper, int periodMs, TPASecrets secret, ProgressBar progressBar, TextView codeView, int kind) {
        this.counter = counter;
        this.helper = helper;
        this.periodMs = periodMs;
        this.secret = secret;
        this.progressBar = progressBar;
        this.codeView = codeView;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.counter.element = 0;
        long period = this.periodMs;
        // For example, a 30000 ms period at 12000 ms into it leaves 18000 ms.
        long remaining = period - (System.currentTimeMillis() % period);
        TpaSecretHelper.animateProgress(remaining, this.secret, this.progressBar, this.codeView);
        return Unit.INSTANCE;
    }
}
