package tasks;

import androidx.lifecycle.MutableLiveData;

import app.dispatch5.ResponseHandler;

import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.util.ResultCallback;

import secretlist.NetworkState;
import secretlist.SecretListLoader;

/**
 * A load stage's task for the vault manager that runs the secret list's loads
 * (SecretListLoader.backgroundExecutor, started through VaultManager.execute). Kind 14 is the
 * list's refresh (G0_2 kind 16): the first page is fetched again and stored in place of the
 * listing's old rows; networkState follows it and the stage hears of the outcome.
 */
public final class TaskRunnable implements ResultCallback {
    public final Object loader;
    public final MutableLiveData networkState;
    public final Object attributes;
    public final int kind;

    public TaskRunnable(Object loader, MutableLiveData networkState, Object attributes, int kind) {
        this.loader = loader;
        this.networkState = networkState;
        this.attributes = attributes;
        this.kind = kind;
    }

    @Override
    public void onResult(ResponseHandler callback) {
        switch (this.kind) {
            case 14: {
                SecretListLoader secretListLoader = (SecretListLoader) this.loader;
                // A refresh without attributes of its own refreshes the listing the loader was made
                // for.
                SecretAttributes refreshAttributes = this.attributes != null
                        ? (SecretAttributes) this.attributes : secretListLoader.secretAttributes;
                this.networkState.postValue(NetworkState.running);
                // The first page, as LoadCallback's first load asks for it: page 0, or -1 when
                // unpaginated.
                int page = secretListLoader.attributes.isNoPagination() ? -1 : 0;
                secretListLoader.buildCall(page).enqueue(new SecretListRefreshCallback(secretListLoader,
                        refreshAttributes, this.networkState, callback, page));
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
