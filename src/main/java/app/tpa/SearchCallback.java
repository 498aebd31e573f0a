/*
 * Callbacks for the vault list screen, chosen by kind. Kind 0 starts a search for a string through
 * SearchDispatchContinuation. Kind 1 opens the details screen for a secret id. Kind 2 receives a
 * paged list of secrets and shows it, or the empty state. Any other kind applies a search string
 * to the secret list view model. Every branch returns Unit, as the Kotlin function type expects,
 * or throws when a late-initialised field is unset.
 */
package app.tpa;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;

import app.vault.fields.VaultPasswordListAdapter;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import app.databinding.EmptyStateBinding;
import vault.ui.PasswordDetailsFragment;
import kotlin.jvm.functions.Function1;
import androidx.paging.PagedList;
import com.zoho.sdk.vault.db.Secret;
import app.notification.ViewUtilsKt;
import app.vault2.SecretListViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SearchCallback implements Function1 {
    public final int kind;
    public final VaultListFragment fragment;

    public SearchCallback(VaultListFragment vaultListFragment, int kind) {
        this.kind = kind;
        this.fragment = vaultListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        VaultListFragment vaultListFragment = this.fragment;
        switch (kind) {
            case 0:
                String searchString = (String) value;
                Intrinsics.checkNotNullParameter(searchString, "searchString");
                // The search is bound to the view's lifecycle rather than the fragment's, so it
                // stops when the view is destroyed even if the fragment lives on.
                LifecycleOwner viewLifecycleOwner = vaultListFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                new SearchDispatchContinuation(vaultListFragment, searchString).launchIn(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
                return Unit.INSTANCE;
            case 1:
                // The secret id arrives boxed as a Long; a null value would fail when unboxed
                // here.
                long longValue = ((Long) value).longValue();
                FragmentActivity requireActivity = vaultListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(requireActivity);
                // The details fragment is added on top of the list rather than replacing it. It
                // uses the container with that resource id and its class's simple name as tag.
                androidx.fragment.app.FragmentTransaction transaction = ViewUtilsKt.beginTransaction(vaultListFragment);
                PasswordDetailsFragment passwordDetailsFragment = new PasswordDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("secret_id", longValue);
                passwordDetailsFragment.setArguments(bundle);
                String simpleName = PasswordDetailsFragment.class.getSimpleName();
                transaction.add(2131363117, passwordDetailsFragment, simpleName);
                transaction.commit();
                return Unit.INSTANCE;
            case 2:
                PagedList<Secret> secretList = (PagedList<Secret>) value;
                // A null or empty list shows the empty state container (VISIBLE, 0). A list with
                // items hides it (INVISIBLE, 4), which keeps its layout space.
                if (secretList != null && !secretList.isEmpty()) {
                    EmptyStateBinding emptyStateBinding = vaultListFragment.binding;
                    if (emptyStateBinding != null) {
                        emptyStateBinding.container.setVisibility(4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    EmptyStateBinding emptyStateBinding2 = vaultListFragment.binding;
                    if (emptyStateBinding2 != null) {
                        emptyStateBinding2.container.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                VaultPasswordListAdapter vaultPasswordListAdapter = vaultListFragment.secretListAdapter;
                if (vaultPasswordListAdapter != null) {
                    // The adapter gets the list even when it is null or empty. The loader dialog
                    // is dismissed only after the list is handed over.
                    vaultPasswordListAdapter.submitList(secretList);
                    vaultListFragment.loaderDialog.dismiss();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vaultPasswordListAdapter");
                throw null;
            default:
                String searchString2 = (String) value;
                Intrinsics.checkNotNullParameter(searchString2, "searchString");
                SecretListViewModel secretListViewModel = vaultListFragment.getViewModel();
                // The web secret type id comes from the vault client's default secret type
                // preferences.
                long webSecretId = vault.ui.VaultClientKt.vaultClient(vaultListFragment).defaultSecretTypesPref.getWebSecretId();
                SecretFilter secretFilter = vaultListFragment.filterToApply;
                if (secretFilter != null) {
                    // The attributes carry the current filter, the web secret type id and the
                    // search string, with the two flags after the string set to true;
                    // VaultListProvider passes null and false in those places.
                    secretListViewModel.applyAttributes(new SecretAttributes(null, null, null, secretFilter, Long.valueOf(webSecretId), null, null, false, searchString2, true, true, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filterToApply");
                throw null;
        }
    }
}
