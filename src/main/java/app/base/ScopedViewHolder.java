/*
 * Gives each RecyclerView view holder that also implements BrowserInfo its own BrandRepository,
 * built with argument 0 when the holder is created.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import scope.BrandRepository;
import app.model2.BrowserInfo;

public abstract class ScopedViewHolder extends RecyclerView.ViewHolder implements BrowserInfo {
    public final BrandRepository repository;

    public ScopedViewHolder(View view) {
        super(view);
        this.repository = new BrandRepository(0);
    }
}
