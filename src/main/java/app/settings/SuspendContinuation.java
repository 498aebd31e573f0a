/*
 * Resume state for WearSyncViewModel.updateWearConnection; resuming it re-enters that method with
 * false and this continuation.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int state;
    public final WearSyncViewModel viewModel;

    public SuspendContinuation(WearSyncViewModel wearSyncViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = wearSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on state marks the call as a resumption of this continuation rather than a
        // fresh start.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.updateWearConnection(false, this);
    }
}
