/*
 * Holds the saved state of a suspended SessionParamsBuilder.buildRequestParams call and resumes
 * that call once the awaited result arrives.
 */
package app.session;

import vault.http.AppContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;

public final class ArmLogsContinuation extends ContinuationImpl {
    /**
     * L$0 to L$3 keep the call's working values across suspension, and label records the step
     * where it stopped.
     */
    public ArmEventsConfig L$0;
    public AppContext L$1;
    public long L$2;
    public ArmAuditState L$3;
    public int label;
    public Object result;
    public final SessionParamsBuilder this$0;

    public ArmLogsContinuation(SessionParamsBuilder companion, ContinuationImpl completion) {
        super(completion);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Passes itself, so buildRequestParams continues from the recorded label instead of
        // starting over.
        return this.this$0.buildRequestParams(null, 0L, null, this);
    }
}
