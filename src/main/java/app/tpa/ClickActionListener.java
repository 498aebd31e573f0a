/*
 * Handles clicks on the vault list screen. Kind 0 empties the search field held in the fragment's
 * binding. Any other kind hides the soft keyboard and dismisses the fragment.
 */
package app.tpa;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.databinding.EmptyStateBinding;
import app.notification.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final VaultListFragment fragment;

    public ClickActionListener(VaultListFragment vaultListFragment, int kind) {
        this.kind = kind;
        this.fragment = vaultListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        VaultListFragment vaultListFragment = this.fragment;
        switch (kind) {
            case 0:
                EmptyStateBinding emptyStateBinding = vaultListFragment.binding;
                // The binding is a late-initialised property. A click before it is set throws the
                // uninitialised-property error instead of a null pointer exception.
                if (emptyStateBinding != null) {
                    ((EditText) emptyStateBinding.editView).setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // The activity is taken while the fragment is still attached, before
                // dismissFragment removes it.
                FragmentActivity requireActivity = vaultListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(requireActivity);
                vaultListFragment.dismissFragment();
                return;
        }
    }
}
