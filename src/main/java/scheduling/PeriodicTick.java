package scheduling;

import app.messaging.DispatchRunnable;

import java.util.TimerTask;

import totp.PeriodicTask;

/**
 * The timer task of a {@link PeriodicTask}: each tick, on the timer's thread, posts the task's
 * countdown step (DispatchRunnable kind 8) to the main thread through the task's handler.
 */
public final class PeriodicTick extends TimerTask {
    public final PeriodicTask task;
    public final int kind;

    public PeriodicTick(PeriodicTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.task.handler.post(new DispatchRunnable(this.task, 8));
    }
}
