/*
 * Holds the suspension state of WearSyncViewModel.sendTotpAccounts. When resumed, it calls back
 * into that method with itself so the method can continue where it stopped.
 */
package app.settings;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public String payload;
    public List accounts;
    public Object result;
    public int label;
    public final WearSyncViewModel viewModel;

    public ListContinuation(WearSyncViewModel wearSyncViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = wearSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return WearSyncViewModel.sendTotpAccounts(this.viewModel, null, this);
    }
}
