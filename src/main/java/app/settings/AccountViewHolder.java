/*
 * Row holder for the account list that keeps the hosting activity, which the adapter uses for
 * strings and contexts; the activity must not be null.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class AccountViewHolder extends RecyclerView.ViewHolder {
    public final FragmentActivity activity;

    public AccountViewHolder(FragmentActivity fragmentActivity, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
    }
}
