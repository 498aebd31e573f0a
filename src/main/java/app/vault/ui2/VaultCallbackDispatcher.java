package app.vault.ui2;

import android.app.Activity;

import app.vault.LockState;

import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.FavouritesSyncLambda;
import com.zoho.sdk.vault.util.VaultUtils;

/**
 * Success callback whose target type depends on the action: a VaultSignUpActivity for 0, a
 * SecretRepository otherwise (its synced offline favourites are then cleared).
 */
public final class VaultCallbackDispatcher implements LockState {
    public final Object target;
    public final int action;

    public VaultCallbackDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // app.vault.LockState
    public final void onSuccess() {
        switch (this.action) {
            case 0:
                Activity activity = (VaultSignUpActivity) this.target;
                // Result code -1 is Activity.RESULT_OK, telling the caller sign-up and unlock
                // succeeded.
                activity.setResult(-1);
                activity.finish();
                return;
            default:
                SecretRepository provider = (SecretRepository) this.target;
                VaultUtils.runOnCachedPool(new FavouritesSyncLambda(provider, 0));
                return;
        }
    }
}
