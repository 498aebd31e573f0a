/*
 * Zero-argument callbacks for the vault list screen, chosen by kind. Kind 0 builds a
 * VaultViewModelFactory for the fragment. Kind 1 resets the authenticator list to the full
 * external list with an empty query. Any other kind resets the secret list view model to the
 * current filter with no search string. The reset kinds return Unit, or throw when a
 * late-initialised field they read is unset.
 */
package app.tpa;

import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.vault2.SecretListViewModel;
import app.passwordpolicy.ui.VaultViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class VaultListProvider implements Function0 {
    public final int kind;
    public final VaultListFragment fragment;

    public VaultListProvider(VaultListFragment vaultListFragment, int kind) {
        this.kind = kind;
        this.fragment = vaultListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        VaultListFragment vaultListFragment = this.fragment;
        switch (kind) {
            case 0:
                return new VaultViewModelFactory(vaultListFragment, 9);
            case 1:
                BrandListAdapter brandListAdapter = vaultListFragment.adapter;
                if (brandListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                    throw null;
                }
                List list = vaultListFragment.externalAuthenticators;
                if (list != null) {
                    // An empty query together with the full external list leaves the adapter
                    // showing every authenticator.
                    brandListAdapter.submitWithQuery("", list);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("authenticatorExternalList");
                throw null;
            default:
                SecretListViewModel secretListViewModel = (SecretListViewModel) vaultListFragment.viewModel.getValue();
                // Here the web secret type id comes from the shared view model's current secret,
                // not from the vault client preferences that SearchCallback reads.
                long webSecretId = vaultListFragment.getSharedViewModel().current.secret.getWebSecretId();
                SecretFilter secretFilter = vaultListFragment.filter;
                if (secretFilter != null) {
                    // The search string is null and the two flags after it are false, where
                    // SearchCallback passes the typed string and true. The attributes therefore
                    // carry the filter alone.
                    secretListViewModel.applyAttributes(new SecretAttributes(null, null, null, secretFilter, Long.valueOf(webSecretId), null, null, false, null, false, false, 0, 3815, null));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filterToApply");
                throw null;
        }
    }
}
