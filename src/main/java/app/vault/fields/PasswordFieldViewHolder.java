/*
 * Holds one ListRowBinding row together with the repository, edit mode, editor and two shared
 * LiveData objects that the row's bind logic and click handlers use. The root LinearLayout becomes
 * the item view, and the editor contract is kept as a ViewModel.
 */
package app.vault.fields;

import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.zoho.sdk.vault.providers.SecretRepository;

import app.databinding.ListRowBinding;
import app.vault2.SecretEditorContract;

import vault.access.SecretMode;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFieldViewHolder extends ViewHolder {

    public final ListRowBinding binding;

    public final SecretRepository secretProvider;
    /**
     * Shared with the adapter that created this holder, so every row of that adapter writes to and
     * reads the same state object.
     */
    public final MutableLiveData stateLiveData;
    public final SecretMode editMode;
    public final ViewModel editor;
    public final MutableLiveData eventLiveData;

    public PasswordFieldViewHolder(ListRowBinding listRowBinding, SecretRepository secretRepository, MutableLiveData stateLiveData, SecretMode secretMode, SecretEditorContract secretEditorContract, MutableLiveData eventLiveData) {
        super((LinearLayout) listRowBinding.root);
        // Only the repository and the edit mode are null-checked; the binding, the editor and both
        // LiveData arguments may be null.
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        Intrinsics.checkNotNullParameter(secretMode, "editMode");
        this.binding = listRowBinding;
        this.secretProvider = secretRepository;
        this.stateLiveData = stateLiveData;
        this.editMode = secretMode;
        // The editor must be a ViewModel at runtime, or this cast throws; a null editor passes
        // through as null.
        this.editor = (ViewModel) secretEditorContract;
        this.eventLiveData = eventLiveData;
    }
}
