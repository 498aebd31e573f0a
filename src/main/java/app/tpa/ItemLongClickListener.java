/*
 * Forwards a long press on an account row to the dispatcher as the row's current adapter position.
 */
package app.tpa;

import android.view.View;

import app.auth.flow.LambdaDispatcher;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final LambdaDispatcher callback;
    public final AccountViewHolder holder;

    public ItemLongClickListener(LambdaDispatcher dispatcher, AccountViewHolder accountViewHolder) {
        this.callback = dispatcher;
        this.holder = accountViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Read when the press happens, so it reflects moves since binding; it is
        // RecyclerView.NO_POSITION when the holder is not bound.
        Integer bindingAdapterPosition = this.holder.getBindingAdapterPosition();
        this.callback.invoke(bindingAdapterPosition);
        // Returning true consumes the long press.
        return true;
    }
}
