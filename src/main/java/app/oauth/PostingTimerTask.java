/*
 * Timer task that, when fired, forwards its stored work instead of running it on the timer thread:
 * mode 0 posts a runnable to an activity's main handler, and mode 1 wraps a function and submits
 * it to a dispatcher's executor. Each constructor fixes the mode together with matching owner and
 * action types.
 */
package app.oauth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.core.PostedRunnable;
import app.dispatch3.TaskDispatcher;

import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.sdk.vault.util.ActionRunnable;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public final class PostingTimerTask extends TimerTask {
    public final int mode;
    public final Object owner;
    public final Object action;

    public PostingTimerTask(TaskDispatcher taskDispatcher, Function0 function) {
        super();
        this.mode = 1;

        this.owner = taskDispatcher;
        this.action = function;
    }

    public PostingTimerTask(WalkthroughActivity walkthroughActivity, PostedRunnable runnable) {
        super();
        this.mode = 0;

        this.owner = walkthroughActivity;
        this.action = runnable;
    }

    @Override
    public final void run() {
        // Both branches forward the work to another queue.
        switch (this.mode) {
            case 0:
                ((WalkthroughActivity) this.owner).mainHandler.post((PostedRunnable) this.action);
                return;
            default:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.owner;
                Function0 action = (Function0) this.action;
                // The wrapper built with mode 1 carries the function; the dispatcher's primary
                // field must hold an ExecutorService or the cast fails.
                ActionRunnable runnable = new ActionRunnable(1, (Function0) action);
                ((ExecutorService) taskDispatcher.primary).execute(runnable);
                return;
        }
    }
}
