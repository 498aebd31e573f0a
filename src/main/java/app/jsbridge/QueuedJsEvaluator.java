/*
 * Evaluator that starts each script at once and matches results to consumers in first-in,
 * first-out order. evaluate queues the consumer before starting the script. handleResult takes the
 * oldest consumer and posts delivery to a serial queue. This relies on results coming back in the
 * order the scripts were started.
 */
package app.jsbridge;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.util.VaultUtils;

import app.secretview.UnitCallbackAdapter;

import app.vault.Cancelable;
import app.vault.ValueConsumer;

import java.util.concurrent.LinkedBlockingQueue;
import kotlin.jvm.internal.Intrinsics;


public final class QueuedJsEvaluator extends CipherOperator {
    public final LinkedBlockingQueue valueCallbackQueue = new LinkedBlockingQueue();

    public QueuedJsEvaluator(LannoVoApplication context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.jsbridge.JsEvaluator
    public final void evaluate(String javascript, ValueConsumer callback) {
        Intrinsics.checkNotNullParameter(javascript, "javascript");
        // The consumer is queued before the script loads, so it is waiting if the result returns
        // quickly, and isIdle is already false while the script runs.
        getValueCallbackQueue().offer(callback);
        loadScript(javascript);
    }

    @Override // app.jsbridge.JsEvaluator
    public final boolean isIdle() {
        return getValueCallbackQueue().isEmpty();
    }

    public LinkedBlockingQueue<ValueConsumer> getValueCallbackQueue() {
        return this.valueCallbackQueue;
    }

    public final void initialize(Cancelable cancelable) {
        // Runs a throwaway encryption, so the first loadScript pulls in the library. The
        // cancelable is wrapped as the consumer of that result.
        encrypt("dummy", "dummy", false, new UnitCallbackAdapter(cancelable, 1));
    }

    @Override // app.jsbridge.JsEvaluator
    public final void handleResult(String value) {
        Object objPoll = getValueCallbackQueue().poll();
        // A result that arrives with no waiting consumer fails this null check.
        Intrinsics.checkNotNull(objPoll);
        JsResultTask block = new JsResultTask((ValueConsumer) objPoll, value, 0);
        VaultUtils.runOnSerialQueue(block);
    }
}
