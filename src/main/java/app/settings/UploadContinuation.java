/*
 * Keeps the suspended state of WearSyncViewModel.findWearNode between resumptions. label records
 * where the function stopped, uploadCallback keeps a saved local, and result receives the resume
 * value.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref.IntRef;

public final class UploadContinuation extends ContinuationImpl {
    public int label;
    public IntRef uploadCallback;
    public Object result;
    public final WearSyncViewModel viewModel;

    public UploadContinuation(WearSyncViewModel wearSyncViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = wearSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // findWearNode is re-entered with this same object, so it continues from the saved label
        // rather than starting over.
        return WearSyncViewModel.findWearNode(this.viewModel, this);
    }
}
