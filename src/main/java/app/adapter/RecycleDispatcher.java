/*
 * Lets adapter wrappers pass recycled-view events down a chain of nested adapters.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface RecycleDispatcher {
    void dispatchViewRecycled(ViewHolder bindingBase, int i);
}
