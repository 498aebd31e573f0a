package app.tpa;

import androidx.recyclerview.widget.RecyclerView;
import app.notification.ViewUtilsKt;

/**
 * The search screen's list (kind 2, VaultListFragment): the keyboard hides as soon as the user
 * starts dragging the list, not when the scroll settles.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final VaultListFragment fragment;
    public final int kind;

    public RecyclerScrollListener(VaultListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewUtilsKt.hideKeyboard(this.fragment.requireActivity());
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
