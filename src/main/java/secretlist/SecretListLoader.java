/*
 * Loads a paged secret list from the network when the local store runs out of rows, building the
 * vault API request for each page from the list's attributes. As a paging boundary callback,
 * onZeroItemsLoaded schedules a first-page load on the request helper. LoadCallback calls
 * buildCall to start page requests, and SecretPageCallback updates hasMore and the page count on
 * the shared attributes.
 */
package secretlist;


import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import app.secretview.ObserverHolder;
import com.google.common.util.concurrent.RateLimiter;
import app.security.AuditRecorder;
import app.security.VaultManager;
import app.vault.PaginatedSearchAttributes;
import app.autolock.AutoLockManager;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class SecretListLoader extends PagedList.BoundaryCallback<Secret> {

    /**
     * SecretPageCallback clears this after a reported failure.
     */
    public boolean loadInProgress;

    /**
     * Shared and mutable: SecretPageCallback advances its page count after each full page, and
     * LoadCallback reads that count for the next request.
     */
    public SecretAttributes attributes;

    public final AutoLockManager sessionManager;

    public final VaultContext vaultContext;

    public final VaultManager requestHelper;

    public final VaultManager secondRequestHelper;

    /**
     * Starts true and becomes false when a page arrives with fewer than 100 rows or pagination is
     * off.
     */
    public boolean hasMore;

    /**
     * Issues 0.5 permits per second, which is one permit every two seconds.
     */
    public final RateLimiter pacer;

    public final MutableLiveData networkState;

    public final String searchString;

    public final SecretAttributes requestAttributes;

    public final SecretRepository secretProvider;

    // Second names the list refresh reads (G0_2 kind 16): the attributes the loader was made for
    // and the helper that runs its loads.
    public final SecretAttributes secretAttributes;

    public final VaultManager backgroundExecutor;

    public SecretListLoader(SecretAttributes secretAttributes, SecretRepository secretRepository, AutoLockManager autoLockManager, VaultContext vaultContext) {
        Intrinsics.checkNotNullParameter(secretAttributes, "secretAttributes");
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        Intrinsics.checkNotNullParameter(autoLockManager, "sessionManager");
        this.attributes = secretAttributes;
        this.sessionManager = autoLockManager;
        this.vaultContext = vaultContext;
        this.requestHelper = new VaultManager((ExecutorService) VaultUtils.getExecutors().primary);
        this.secondRequestHelper = new VaultManager((ExecutorService) VaultUtils.getExecutors().primary);
        this.hasMore = true;
        this.pacer = RateLimiter.create(0.5d);
        MutableLiveData state = new MutableLiveData();
        ObserverHolder stateListener = new ObserverHolder(state);
        ((CopyOnWriteArrayList) this.requestHelper.primary).add(stateListener);
        this.networkState = state;
        // Captured once here, so later changes to the attributes do not alter the search text sent
        // by buildCall.
        this.searchString = this.attributes.getSearchString();
        this.requestAttributes = secretAttributes;
        this.secretProvider = secretRepository;
        this.secretAttributes = secretAttributes;
        this.backgroundExecutor = this.requestHelper;
    }

    /**
     * The listing has no stored rows (the paged list's boundary): its first page is fetched from the
     * vault server and stored, as the list's refresh does (TaskRunnable kind 14); the load stage
     * runs it once at a time.
     */
    @Override
    public void onZeroItemsLoaded() {
        this.backgroundExecutor.execute(com.zoho.sdk.vault.util.LoadPhase.INITIAL,
                new tasks.TaskRunnable(this, this.networkState, this.secretAttributes, 14));
    }

    /**
     * Builds, without sending, the vault API call for one page: trashed listings use
     * getTrashedSecrets, and all others use getSecrets with the filter code, secret type and
     * chamber. Example: page 3 on a paginated listing that is not trashed asks for page 3 at 100
     * rows per page.
     */
    public final Call buildCall(int page) {
        PaginatedSearchAttributes attributes = this.attributes;
        // This check reads the mutable attributes field, while the branches below read
        // requestAttributes, the object the loader was built with.
        if (attributes.getHasAttributeUnsupportedByApi() && !attributes.isNoPagination()) {
            throw new RuntimeException("hasAttributeUnsupportedByApi && pagination cannot be used together");
        }
        SecretAttributes requestAttributes = this.requestAttributes;
        SecretRepository secretProvider = this.secretProvider;
        if (requestAttributes.isNoPagination()) {
            // Without pagination everything is fetched at once.
            SecretFilter filter = getSecretFilter();
            // getSecretFilter already returns null for a filter without a code, so requestFilter
            // is either null or a filter that has a code.
            SecretFilter requestFilter = (filter != null ? filter.getCode() : null) == null ? null : getSecretFilter();
            Long secretTypeId = requestAttributes.getSecretTypeId();
            Long chamberId = requestAttributes.getChamberId();
            AuditRecorder apiClient = secretProvider.apiHolder;
            if (requestFilter == SecretFilter.TRASHED) {
                return ((VaultApi) apiClient.vaultApi).getTrashedSecrets(true, 1, -1, this.searchString);
            }
            return ((VaultApi) apiClient.vaultApi).getSecrets(true, 1, -1, this.searchString, requestFilter != null ? requestFilter.getCode() : null, secretTypeId, chamberId);
        }
        SecretFilter filter = getSecretFilter();
        SecretFilter requestFilter = (filter != null ? filter.getCode() : null) == null ? null : getSecretFilter();
        Long secretTypeId = requestAttributes.getSecretTypeId();
        Long chamberId = requestAttributes.getChamberId();
        AuditRecorder apiClient = secretProvider.apiHolder;
        if (requestFilter == SecretFilter.TRASHED) {
            return ((VaultApi) apiClient.vaultApi).getTrashedSecrets(true, page, 100, this.searchString);
        }
        return ((VaultApi) apiClient.vaultApi).getSecrets(true, page, 100, this.searchString, requestFilter != null ? requestFilter.getCode() : null, secretTypeId, chamberId);
    }

    // A filter without a code means no filtering.
    public final SecretFilter getSecretFilter() {
        SecretAttributes requestAttributes = this.requestAttributes;
        if (requestAttributes.getSecretFilter().getCode() == null) {
            return null;
        }
        return requestAttributes.getSecretFilter();
    }
}
