/*
 * Adapts an Android Handler to Executor, so each task runs on the handler's thread by being posted
 * to it. The constructor chooses the mode: the no-argument one leaves handler unset, so the public
 * field must be assigned before execute is called.
 */
package com.zoho.sdk.vault.util;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    // 0: post without checking the result; 1: reject when the handler refuses the runnable
    public final int mode;
    public Handler handler;

    public HandlerExecutor() {
        mode = 0;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                this.handler.post(runnable);
                return;
            default:
                // Calling getClass on a null runnable throws NullPointerException before anything
                // is posted.
                runnable.getClass();
                Handler handler = this.handler;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
        }
    }

    public HandlerExecutor(Handler handler) {
        mode = 1;
        this.handler = handler;
    }
}
