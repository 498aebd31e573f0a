/*
 * Supplier that returns, depending on variant, the fragment itself, a new view model factory for
 * it, or the file info set of the secret currently shown.
 */
package vault.ui;

import app.passwordpolicy.ui.VaultViewModelFactory;

import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.Secret;

import kotlin.jvm.functions.Function0;

import java.util.HashSet;

public final class FileInfoSupplier implements Function0 {
    public final int variant;
    public final PasswordDetailsFragment fragment;

    public FileInfoSupplier(PasswordDetailsFragment passwordDetailsFragment, int i) {
        this.variant = i;
        this.fragment = passwordDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PasswordDetailsFragment passwordDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                return passwordDetailsFragment;
            case 1:
                // Builds a new factory on every call, passing the fragment and the value 2.
                return new VaultViewModelFactory(passwordDetailsFragment, 2);
            case 2:
                // Reads the live data's current value at call time; a missing secret or a null
                // file set yields a new empty HashSet, so this branch never returns null.
                Secret secret = (Secret) passwordDetailsFragment.getViewModel().getSecretLiveData().getValue();
                HashSet<FileInfo> filesInfo = secret != null ? secret.getFilesInfo() : null;
                return filesInfo == null ? new HashSet() : filesInfo;
            default:
                Secret secret2 = (Secret) passwordDetailsFragment.getViewModel().getSecretLiveData().getValue();
                HashSet<FileInfo> filesInfo2 = secret2 != null ? secret2.getFilesInfo() : null;
                return filesInfo2 == null ? new HashSet() : filesInfo2;
        }
    }
}
