/*
 * RecyclerView row holder that finds the authenticator image view once, at construction, so
 * binding code can reuse it.
 */
package app.tpa;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;

    public IconViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.authenticator_image_view);
        this.iconView = (ImageView) viewFindViewById;
    }
}
