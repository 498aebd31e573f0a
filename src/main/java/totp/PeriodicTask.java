/*
 * Runs a repeating tick on a Timer, keeping the period, a callback, an action and a main-thread
 * Handler for the tick to use.
 */
package totp;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scheduling.PeriodicTick;

public final class PeriodicTask {
    public final Function0 action;
    public final Function1 callback;
    public final Handler handler;
    public long initialDelay;
    public final long periodMillis;
    public final int periodSeconds;
    public Timer timer;

    public PeriodicTask(int periodSeconds, Function1 callback, Function0 action) {
        this.periodSeconds = periodSeconds;
        this.callback = callback;
        this.action = action;
        // values below 1000 are seconds, larger ones are already milliseconds
        long millis = periodSeconds < 1000 ? periodSeconds * 1000 : periodSeconds;
        // This is the number of milliseconds until the next multiple of the period on the wall
        // clock. Example: a period of 30 gives 30000, and 12000 ms past a boundary gives 18000. A
        // period of 0 divides by zero and throws.
        this.initialDelay = millis - (System.currentTimeMillis() % millis);
        this.handler = new Handler(Looper.getMainLooper());
        this.periodMillis = 1000;
    }

    public final void start() {
        Timer previous = this.timer;
        if (previous != null) {
            previous.cancel();
        }

        Timer timer = new Timer();
        this.timer = timer;
        // Cancelling the old Timer first leaves only one timer running. The new one fires
        // immediately and then every periodMillis, which is 1000.
        timer.schedule(new PeriodicTick(this, 1), (long) 0, this.periodMillis);
    }
}
