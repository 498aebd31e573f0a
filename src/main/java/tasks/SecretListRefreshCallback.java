package tasks;

import androidx.lifecycle.MutableLiveData;

import app.dispatch5.ResponseHandler;
import app.security.VaultManager;

import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.util.VaultUtils;

import errors.VaultError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import secretlist.NetworkState;
import secretlist.RequestStatus2;
import secretlist.SecretListLoader;

import vault.network.VaultRequestHandler;

import wearable.parcel.StageRunnable;

/**
 * The reply to the secret list's refresh (TaskRunnable kind 14). The fetched first page replaces
 * the listing's stored rows (SecretRepository.saveSecrets with its fresh table cleared) on the
 * vault's pool, and the paging state starts again after it; a failure is shown through
 * networkState. Either way the load stage (ResponseHandler kind 10 of the VaultManager's
 * StageRunnable) is told once.
 */
public final class SecretListRefreshCallback extends VaultRequestHandler {
    public final SecretListLoader loader;
    public final SecretAttributes attributes;
    public final MutableLiveData networkState;
    public final ResponseHandler stageCallback;
    public final int page;

    public SecretListRefreshCallback(SecretListLoader loader, SecretAttributes attributes, MutableLiveData networkState,
            ResponseHandler stageCallback, int page) {
        super(loader.vaultContext);
        this.loader = loader;
        this.attributes = attributes;
        this.networkState = networkState;
        this.stageCallback = stageCallback;
        this.page = page;
    }

    @Override
    public void deliverError(VaultError vaultError) {
        this.networkState.postValue(new NetworkState(RequestStatus2.FAILED, vaultError));
        this.loader.loadInProgress = false;
        record(vaultError);
    }

    @Override
    public void deliverResult(Object obj) {
        List secrets = obj != null ? (List) obj : new ArrayList();
        SecretListLoader secretListLoader = this.loader;
        // A full page of 100 means more pages may follow, as after any page load.
        boolean hasMore = !secretListLoader.attributes.isNoPagination() && secrets.size() == 100;
        secretListLoader.hasMore = hasMore;
        if (hasMore) {
            secretListLoader.attributes.setPageCount(this.page + 1);
        }
        VaultUtils.runOnCachedPool(() -> {
            try {
                // The listing's fresh table is cleared before the page is written, so rows the
                // server no longer lists leave the list.
                secretListLoader.secretProvider.saveSecrets(secrets, this.attributes, true, false, true, null);
            } catch (RuntimeException e) {
                String message = e.getMessage();
                VaultError error = new VaultError(message != null ? message : e.toString(), e);
                this.networkState.postValue(new NetworkState(RequestStatus2.FAILED, error));
                record(error);
                return Unit.INSTANCE;
            }
            this.networkState.postValue(NetworkState.success);
            record(null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Tells the load stage the outcome (null for success); a stage hears of one outcome only, as
     * SecretPageCallback's save source. The stage hears of it on the main thread.
     */
    private void record(VaultError error) {
        if (!((AtomicBoolean) this.stageCallback.secondary).compareAndSet(false, true)) {
            throw new IllegalStateException("already called recordSuccess or recordFailure");
        }
        StageRunnable stage = (StageRunnable) this.stageCallback.primary;
        // The stage's state goes to its observers' LiveData, which are set on the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> ((VaultManager) stage.helper).finishTask(stage, error));
    }
}
