/*
 * View model for a secret in the trash flow. getSecretLiveData creates one MediatorLiveData on the
 * first call, starts an ActionLambda on the cached thread pool to fill it, and returns that same
 * instance afterwards. trashMessage builds the localized confirmation text for a trash operation:
 * it names the secret when a name is given and otherwise uses the plural string with count 1.
 */
package app.vault2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.R;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.VaultUtils;

import vault.access.TrashOperation;
import app.dispatch4.ActionLambda;
import app.autolock.AutoLockManager;

import kotlin.NoWhenBranchMatchedException;
import permissions.AccessControlProvider;
import kotlin.jvm.internal.Intrinsics;

public final class TrashViewModel extends ViewModel {
    public final long secretId;
    public final AutoLockManager sessionManager;
    public final SecretRepository secretProvider;
    public MediatorLiveData secretLiveData;

    public TrashViewModel(long secretId, AutoLockManager autoLockManager, SecretRepository secretRepository, AccessControlProvider rbacAccessControlProviderHelper) {
        Intrinsics.checkNotNullParameter(autoLockManager, "sessionManager");
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        Intrinsics.checkNotNullParameter(rbacAccessControlProviderHelper, "accessControlProvider");
        this.secretId = secretId;
        this.sessionManager = autoLockManager;
        this.secretProvider = secretRepository;
        new MediatorLiveData();
    }

    /**
     * E.g. DELETE with "Bank" uses trash_permanent_delete_success with "Bank", while DELETE with
     * null uses trash_permanent_delete_success_multi with 1. EMPTY_TRASH ignores str. An operation
     * not listed throws NoWhenBranchMatchedException.
     */
    public static String trashMessage(TrashOperation trashOperation, String str) {
        Intrinsics.checkNotNullParameter(trashOperation, "trashOperation");
        switch (trashOperation) {
            case EMPTY_TRASH:
                return VaultUtils.getLocalizedString(R.string.trash_emptied_successfully);
            case DELETE:
                return str != null ? VaultUtils.getLocalizedString(R.string.trash_permanent_delete_success, str) : VaultUtils.getLocalizedString(R.string.trash_permanent_delete_success_multi, 1);
            case MOVE_TO_TRASH:
                return str != null ? VaultUtils.getLocalizedString(R.string.moved_to_trash, str) : VaultUtils.getLocalizedString(R.string.secret_bulk_delete_toast_message, 1);
            case RESTORE_FROM_TRASH:
                return str != null ? VaultUtils.getLocalizedString(R.string.trash_restore_success, str) : VaultUtils.getLocalizedString(R.string.trash_restore_success_multi, 1);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final MediatorLiveData getSecretLiveData() {
        if (this.secretLiveData == null) {
            MediatorLiveData liveData = new MediatorLiveData();
            this.secretLiveData = liveData;
            // The field is set before the background task starts, so later calls get this instance
            // instead of starting another load.
            VaultUtils.runOnCachedPool(new ActionLambda(6, this, liveData));
        }
        MediatorLiveData result = this.secretLiveData;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secretLiveData");
            throw null;
        }
        return result;
    }
}
