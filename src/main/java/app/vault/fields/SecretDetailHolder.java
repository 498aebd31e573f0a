/*
 * Wraps a ListSearchBinding, whose root is a LinearLayout, as a RecyclerView row and keeps the
 * secret mode the row was created with.
 */
package app.vault.fields;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.ListSearchBinding;
import vault.access.SecretMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder of a single secret-detail field view.
 */
public final class SecretDetailHolder extends ViewHolder {

    public SecretDetailHolder(ListSearchBinding binding, SecretMode editMode) {
        super((LinearLayout) binding.rootView);
        // editMode must be non-null; binding is not checked here, and the super call dereferences
        // it first.
        Intrinsics.checkNotNullParameter(editMode, "editMode");
        this.binding = binding;
        this.editMode = editMode;
    }

    public final ListSearchBinding binding;
    public final SecretMode editMode;
}
