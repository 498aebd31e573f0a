package app.vault.ui2;

import android.app.Activity;

import app.vault.LockState;

import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.sdk.vault.providers.VaultProvider;
import com.zoho.sdk.vault.providers.VaultProviderTask;
import com.zoho.sdk.vault.util.TaskExecutor;

/**
 * Success callback whose target type depends on the action: a VaultSignUpActivity for 0, a
 * VaultProvider otherwise.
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
                VaultProvider provider = (VaultProvider) this.target;
                TaskExecutor.execute(new VaultProviderTask(provider, 0));
                return;
        }
    }
}
