/*
 * Decorates another RecyclerView adapter: binding, item count and RecyclerView attach and detach
 * calls are forwarded to it. Its data changes come back through an AdapterObserver into the
 * abstract hooks that subclasses implement. Holder attach, detach, recycle and failed-recycle
 * events go through the dispatch methods. These descend into a nested wrapper when the inner
 * adapter is a RecycleDispatcher, and otherwise call the plain adapter callback. The stable-ids
 * flag is kept in step between the two adapters, starting from the wrapped one's value.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Adapter that wraps another adapter, passes its callbacks through and provides hooks
 * for the wrapped adapter's data changes.
 */
public abstract class WrappingAdapter extends Adapter implements RecycleDispatcher, AdapterOwner {

    // Maintains a strong observer reference.
    public AdapterObserver observer;
    /**
     * Shared empty payload list used when a bind call carries no payloads.
     */
    public static final List EMPTY_PAYLOADS = Collections.emptyList();

    public Adapter wrappedAdapter;

    /**
     * The adapter must be non-null, because the observer is registered on it at once. Its
     * stable-ids flag is copied while this wrapper has no observers of its own yet, which
     * RecyclerView requires for changing the flag.
     */
    public WrappingAdapter(Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        observer = new AdapterObserver(this, wrappedAdapter);
        this.wrappedAdapter.registerAdapterDataObserver(observer);
        // Copies the stable-ids flag from the wrapped adapter.
        super.setHasStableIds(this.wrappedAdapter.hasStableIds());
    }

    public final boolean hasWrappedAdapter() {
        return wrappedAdapter != null;
    }

    // Passthrough
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        if (hasWrappedAdapter()) {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // With no wrapped adapter the list is reported as empty.
        if (hasWrappedAdapter()) {
            return wrappedAdapter.getItemCount();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (hasWrappedAdapter()) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
        dispatchViewAttached(holder, holder.getItemViewType());
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
        dispatchViewDetached(holder, holder.getItemViewType());
    }

    @Override
    public final boolean onFailedToRecycleView(ViewHolder holder) {
        return dispatchFailedToRecycle(holder, holder.getItemViewType());
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Funnels payload-less binds into the three-argument version, so an override of that one
        // sees every bind.
        onBindViewHolder(holder, position, EMPTY_PAYLOADS);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (hasWrappedAdapter()) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        // The int passed down is the holder's item view type, not its adapter position.
        dispatchViewRecycled(holder, holder.getItemViewType());
    }

    @Override
    public void dispatchViewRecycled(ViewHolder holder, int position) {
        if (hasWrappedAdapter()) {
            // A nested wrapper receives the event through its dispatcher so it can route it
            // further down; a plain adapter gets its normal onViewRecycled callback.
            if (wrappedAdapter instanceof RecycleDispatcher) {
                ((RecycleDispatcher) wrappedAdapter).dispatchViewRecycled(holder, position);
            } else {
                wrappedAdapter.onViewRecycled(holder);
            }
        }
    }

    public final void dispatchViewAttached(ViewHolder holder, int position) {
        if (hasWrappedAdapter()) {
            if (wrappedAdapter instanceof RecycleDispatcher) {
                ((WrappingAdapter) wrappedAdapter).dispatchViewAttached(holder, position);
            } else {
                wrappedAdapter.onViewAttachedToWindow(holder);
            }
        }
    }

    public final void dispatchViewDetached(ViewHolder holder, int position) {
        if (hasWrappedAdapter()) {
            if (wrappedAdapter instanceof RecycleDispatcher) {
                ((WrappingAdapter) wrappedAdapter).dispatchViewDetached(holder, position);
            } else {
                wrappedAdapter.onViewDetachedFromWindow(holder);
            }
        }
    }

    public final boolean dispatchFailedToRecycle(ViewHolder holder, int position) {
        boolean value = false;
        if (hasWrappedAdapter()) {
            if (wrappedAdapter instanceof RecycleDispatcher) {
                value = ((WrappingAdapter) wrappedAdapter).dispatchFailedToRecycle(holder, position);
            } else {
                value = wrappedAdapter.onFailedToRecycleView(holder);
            }
        }
        // The holder is kept if the inner adapter asks for it; otherwise the decision falls back
        // to the base Adapter default.
        if (value) {
            return true;
        }
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // RecyclerView refuses to change the stable-ids flag while an adapter has observers. So
        // the wrapper's observer is removed around the inner call and put back in finally, even if
        // the inner adapter throws. The super call here is subject to the same rule for this
        // wrapper's own observers.
        super.setHasStableIds(hasStableIds);
        if (hasWrappedAdapter()) {
            wrappedAdapter.unregisterAdapterDataObserver(observer);
            try {
                wrappedAdapter.setHasStableIds(hasStableIds);
            } finally {
                wrappedAdapter.registerAdapterDataObserver(observer);
            }
        }
    }

    // ================================ APIs to hook into ===================================

    public abstract void onChanged();

    /**
     * Called from AdapterObserver with positions exactly as the wrapped adapter reported them.
     */
    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    /**
     * Receives only the two positions; the moved item count is not available here.
     */
    public abstract void onItemRangeMoved(int fromPosition, int toPosition);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    public abstract void onInvalidated();
}
