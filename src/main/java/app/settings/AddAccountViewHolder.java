/*
 * Holder type for the last row of the account list, the add-account row; it adds nothing to
 * AccountViewHolder.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class AddAccountViewHolder extends AccountViewHolder {
    public AddAccountViewHolder(FragmentActivity fragmentActivity, View view) {
        super(fragmentActivity, view);
    }
}
