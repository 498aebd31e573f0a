/*
 * RecyclerView row holder that exposes a root view and an icon image as public fields, which its
 * constructor leaves unset.
 */
package app.tpa;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder3 extends RecyclerView.ViewHolder {
    public View rootView;

    public AppCompatImageView iconView;
    public AccountViewHolder3(View view) {
        super(view);
    }
}
