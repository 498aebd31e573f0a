/*
 * Row holder whose iconView, extraView and titleView fields start out null, because the
 * constructor sets none of them; code that binds rows must assign them first.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class CountryItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView iconView;
    public View extraView;
    public AppCompatTextView titleView;

    public CountryItemViewHolder(View view) {
        super(view);
    }
}
