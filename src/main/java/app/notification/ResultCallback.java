/*
 * A one-argument callback that ignores its argument, passes the scope and null to E_2.i, and then
 * cancels the job with no cause.
 */
package app.notification;

import kotlin.jvm.functions.Function1;

import Ee.E_2;
import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final Job job;

    public ResultCallback(CoroutineScope scope, Job job, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.job = job;
    }

    @Override
    public final Object invoke(Object o) {
        // Both kinds run the same two steps. WearNodeLoader builds kind 0 and
        // WearNotificationSender builds kind 1.
        switch (kind) {
            case 0:
                E_2.i(scope, null);
                job.cancel(null);
                return Unit.INSTANCE;
            default:
                E_2.i(scope, null);
                job.cancel(null);
                return Unit.INSTANCE;
        }
    }
}
