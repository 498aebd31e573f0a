package app.model;

import app.api.ApiResult;
import app.model2.BrowserInfo;

/**
 * Hands the first delivered result to its callback and then drops the callback.
 */
public abstract class ResultCallbackBase extends WearableCallbacksStub {
    public BrowserInfo callback;

    public ResultCallbackBase(BrowserInfo browserInfo) {
        this.callback = browserInfo;
    }

    /**
     * Delivers at most once. The callback is cleared after the first result, so any later results
     * are dropped.
     */
    public final void deliver(ApiResult result) {
        BrowserInfo callback = this.callback;
        if (callback != null) {
            callback.onStatusResult(result);
            this.callback = null;
        }
    }
}
