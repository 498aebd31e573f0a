/*
 * Zero-argument Lambda that hands the sign-up activity's ViewModel pieces to a caller. Action 0
 * returns its ViewModelStore, and any other action returns its default creation extras.
 */
package app.vault.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;

public final class VaultStoreProvider extends Lambda implements Function0 {
    public final int action;
    public final VaultSignUpActivity activity;

    public VaultStoreProvider(VaultSignUpActivity vaultSignUpActivity, int i) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.action = i;
        this.activity = vaultSignUpActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
