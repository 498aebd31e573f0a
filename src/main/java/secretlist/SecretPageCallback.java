/*
 * Handles the reply to one secret page request. On success it updates the loader's paging state
 * and hands the rows to a PageSaveTask on the cached pool. On failure it can post a FAILED state,
 * then records the failure on the save source, whose atomic flag lets a result be recorded at most
 * once.
 */
package secretlist;


import wrappers.RequestWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callbacks.SecretSaveSource;

import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.util.VaultUtils;

import errors.VaultError;

import loading.PageSaveTask;

import paging.RequestHelper;

import vault.ui.VaultCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class SecretPageCallback extends VaultCallback {

    public final boolean reportState;

    public final MutableLiveData networkState;

    public final SecretListLoader loader;

    public final SecretSaveSource saveSource;

    public final int page;

    public SecretPageCallback(boolean z3, MutableLiveData networkState, SecretListLoader secretListLoader, SecretSaveSource secretSaveSource, int i, VaultContext vaultContext) {
        super(vaultContext);
        this.reportState = z3;
        this.networkState = networkState;
        this.loader = secretListLoader;
        this.saveSource = secretSaveSource;
        this.page = i;
    }

    @Override
    public final void onFailure(VaultError vaultError) {
        Intrinsics.checkNotNullParameter(vaultError, "vaultResponseException");
        // Only reporting callbacks touch networkState and loadInProgress, and LoadCallback builds
        // its callbacks with reporting off and a null state.
        if (this.reportState) {
            LiveData state = this.networkState;
            if (state != null) {
                state.postValue(new NetworkState(RequestStatus2.FAILED, vaultError));
            }
            this.loader.loadInProgress = false;
        }
        SecretSaveSource secretSaveSource = this.saveSource;
        // compareAndSet flips the flag from false to true once, so a second report on the same
        // save source throws instead of recording twice.
        if (!((AtomicBoolean) secretSaveSource.called).compareAndSet(false, true)) {
            throw new IllegalStateException("already called recordSuccess or recordFailure");
        }
        ((RequestHelper) secretSaveSource.helper).recordFailure((RequestWrapper) secretSaveSource.wrapper, vaultError);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // A null list records nothing here, neither success nor failure.
        if (list != null) {
            SecretListLoader secretListLoader = this.loader;
            // A full page of 100 means more pages may follow.
            boolean hasMore = !secretListLoader.attributes.isNoPagination() && list.size() == 100;
            secretListLoader.hasMore = hasMore;
            if (hasMore) {
                // Example: a full 100-row reply to page 2 sets the page count to 3, which
                // LoadCallback reads for the next request.
                secretListLoader.attributes.setPageCount(this.page + 1);
            }
            VaultUtils.runOnCachedPool(new PageSaveTask(secretListLoader, list, this.reportState, this.networkState, this.saveSource));
        }
    }
}
