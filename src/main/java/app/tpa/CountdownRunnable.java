/*
 * A Function0 that resets a shared counter to zero and then starts the row countdown for the time
 * left in the current period, using the row's secret for the displayed code.
 */
package app.tpa;

import kotlin.jvm.internal.Ref.IntRef;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

public final class CountdownRunnable implements kotlin.jvm.functions.Function0 {
    public final IntRef counter;
    public final AccountViewHolder timer;
    public final int durationMs;
    public final TPASecrets item;

    public CountdownRunnable(IntRef intRef, AccountViewHolder accountViewHolder, int i, TPASecrets tPASecrets) {
        this.counter = intRef;
        this.timer = accountViewHolder;
        this.durationMs = i;
        this.item = tPASecrets;
    }

    @Override
    public final Object invoke() {
        this.counter.element = 0;
        long period = this.durationMs;
        // This is the time left until the next multiple of the period since the epoch, from 1 up
        // to the full period. With a period of 30000 and 12000 ms already elapsed, 18000 remains.
        // A period of 0 throws ArithmeticException.
        long remaining = period - (System.currentTimeMillis() % period);
        this.timer.showCountdown(remaining, this.item);
        return kotlin.Unit.INSTANCE;
    }
}
