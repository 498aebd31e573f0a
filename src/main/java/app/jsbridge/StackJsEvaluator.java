/*
 * Evaluator that runs one script at a time: currentTask holds the running task, and a script that
 * arrives meanwhile goes on the stack. When a result comes back, handleResult posts it to the
 * running task's consumer, then promotes the most recently stacked task, so waiting scripts run
 * last-in, first-out. Once nothing is left, it runs every pending cancelable. Changes to the stack
 * and pending list, and promotion of the next task, happen under this object's lock.
 */
package app.jsbridge;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.util.CheckAccessStep;
import com.zoho.sdk.vault.util.VaultUtils;

import app.focus.FocusCallbackLambda;

import app.vault.Cancelable;
import app.vault.ValueConsumer;

import callbacks.CallbackList;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class StackJsEvaluator extends CipherOperator {
    /**
     * Null when nothing is running; it holds the task whose result is awaited.
     */
    public final AtomicReference currentTask;
    /**
     * Cancelables waiting for the evaluator to go idle, added by enqueue.
     */
    public final CallbackList pendingCallbacks;
    /**
     * Its items list is the stack of waiting tasks, with the top as the last element.
     */
    public final CheckAccessStep stack;

    public StackJsEvaluator(LannoVoApplication context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.stack = new CheckAccessStep();
        this.currentTask = new AtomicReference(null);
        this.pendingCallbacks = new CallbackList(7);
    }

    @Override // app.jsbridge.JsEvaluator
    public final void evaluate(String javascript, ValueConsumer callback) {
        Intrinsics.checkNotNullParameter(javascript, "javascript");
        EvaluationTask evaluationTask = new EvaluationTask(javascript, callback);
        // Run now if nothing is running, else wait on the stack.
        synchronized (this) {
            // If the slot is empty the task claims it and its script runs below, outside the lock;
            // otherwise the task is stacked and the method returns. The loop repeats only if the
            // slot emptied between the two reads.
            while (!getCurrentTask().compareAndSet(null, evaluationTask)) {
                if (getCurrentTask().get() != null) {
                    getStack().items.add(evaluationTask);
                    return;
                }
            }
        }
        // Only a task that claimed the slot reaches this line.
        loadScript(javascript);
    }

    @Override // app.jsbridge.JsEvaluator
    public final boolean isIdle() {
        return getStack().items.isEmpty() && getCurrentTask().get() == null;
    }

    /**
     * Runs the cancelable once every script started or stacked before it has given its result: at
     * once when the evaluator is idle, else when it next runs empty (handleResult).
     */
    public final void enqueue(Cancelable cancelable) {
        synchronized (this) {
            if (isIdle()) {
                // Runs on the caller's thread while the lock is held.
                cancelable.cancel();
            } else {
                this.pendingCallbacks.add(cancelable);
            }
        }
    }

    public AtomicReference<EvaluationTask> getCurrentTask() {
        return this.currentTask;
    }

    public CheckAccessStep getStack() {
        return this.stack;
    }

    @Override // app.jsbridge.JsEvaluator
    public final void handleResult(String value) {
        Object obj = getCurrentTask().get();
        // A result that arrives while no task is running fails this check.
        Intrinsics.checkNotNull(obj);
        EvaluationTask evaluationTask = (EvaluationTask) obj;
        JsResultTask block = new JsResultTask(evaluationTask.callback, value, 1);
        // Delivery is posted before the next task is chosen, so it is queued ahead of anything
        // posted for that task.
        VaultUtils.runOnSerialQueue(block);
        synchronized (this) {
            AtomicReference currentTask = getCurrentTask();
            List items = getStack().items;
            // The next task is taken from the top of the stack.
            currentTask.set(items.isEmpty() ? null : items.remove(items.size() - 1));
            EvaluationTask evaluationTask2 = (EvaluationTask) getCurrentTask().get();
            if (evaluationTask2 != null) {
                // The promoted task is handed, together with this evaluator, to the serial queue
                // instead of being loaded here.
                VaultUtils.runOnSerialQueue(new FocusCallbackLambda(27, this, evaluationTask2));
            } else {
                // Iterating a snapshot allows removal from the list during the loop; each
                // cancelable is removed, then run once, under the lock.
                for (Cancelable cancelable : (ArrayList<Cancelable>) this.pendingCallbacks.snapshot()) {
                    this.pendingCallbacks.remove(cancelable);
                    cancelable.cancel();
                }
            }
        }
    }
}
