/*
 * Bundles, for one secret field row, the view binding and the collaborators that the field
 * listeners read. PasswordToggleListener, DeferredAction, EndIconAction and ClipboardCallback use
 * the binding's views. They pass secretProvider to the reveal and copy helpers, and they use
 * editMode to decide both masking and the empty-text rule. Every field is final and set once in
 * the constructor, so a row's mode and providers stay fixed for the life of the holder.
 */
package app.vault.fields;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.zoho.sdk.vault.providers.SecretRepository;

import app.databinding.EmptyStateBinding;
import app.passwordpolicy.ui.PasswordPolicyViewModel;
import app.security.ApiRetrofitHolder;
import app.vault2.SecretEditorContract;
import vault.access.SecretMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder of secret-view rows, carrying what its field listeners need.
 */
public final class SecretViewHolder extends ViewHolder {

    public final EmptyStateBinding binding;
    public final SecretRepository secretProvider;
    public final SecretMode editMode;
    public final ViewModel lifecycleOwner;
    public final ApiRetrofitHolder dataSource;
    public final FragmentManager fragmentManager;
    public final MutableLiveData viewModelStoreOwner;
    public final MutableLiveData savedStateOwner;
    public final PasswordPolicyViewModel callbacks;

    public SecretViewHolder(EmptyStateBinding binding, SecretRepository secretProvider, SecretMode editMode, SecretEditorContract lifecycleOwner, ApiRetrofitHolder dataSource, FragmentManager fragmentManager, MutableLiveData viewModelStoreOwner, MutableLiveData savedStateOwner, PasswordPolicyViewModel callbacks) {
        super(binding.container);
        // Only secretProvider, editMode and fragmentManager are checked for null; the other
        // arguments may be null, and the super call uses binding before any check.
        Intrinsics.checkNotNullParameter(secretProvider, "secretProvider");
        Intrinsics.checkNotNullParameter(editMode, "editMode");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.binding = binding;
        this.secretProvider = secretProvider;
        this.editMode = editMode;
        // The editor contract is cast to ViewModel and stored, so an implementation that is not a
        // ViewModel fails here with ClassCastException.
        this.lifecycleOwner = (ViewModel) lifecycleOwner;
        this.dataSource = dataSource;
        this.fragmentManager = fragmentManager;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.savedStateOwner = savedStateOwner;
        this.callbacks = callbacks;
    }
}
