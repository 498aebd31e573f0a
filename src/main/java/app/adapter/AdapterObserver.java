/*
 * Relays data-change events from a wrapped RecyclerView adapter to the wrapping adapter that owns
 * this observer. It holds both only weakly, so the observer keeps neither alive. Each callback
 * first resolves both references and drops the event once either has been collected. Whole-data
 * changes, insertions, removals and moves go to the wrapper's abstract hooks. Range changes with a
 * payload are re-announced through the wrapper's own notifyItemRangeChanged. The wrapper creates
 * and registers this observer in its constructor.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import java.lang.ref.WeakReference;

/**
 * Observer registered on the wrapped adapter. Forwards its change notifications to the
 * {@link WrappingAdapter} while both are still reachable.
 */
public final class AdapterObserver extends AdapterDataObserver {

    /**
     * Raw WeakReference; readers cast the referent first to AdapterOwner and then to
     * WrappingAdapter, so it must be a WrappingAdapter, as the constructor's parameter type
     * ensures.
     */
    public final WeakReference ownerRef;
    public final WeakReference adapterRef;

    public AdapterObserver(
            WrappingAdapter owner,
            Adapter adapter) {
        this.ownerRef = new WeakReference<>(owner);
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void onChanged() {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        Adapter adapter = (Adapter) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onChanged();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        Adapter adapter = (Adapter) adapterRef.get();
        // Unlike the other callbacks this bypasses the hook methods: the range and payload are
        // announced to the wrapper's own observers with the same positions.
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        Adapter adapter = (Adapter) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        Adapter adapter = (Adapter) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        Adapter adapter = (Adapter) adapterRef.get();
        // The hook receives only fromPosition and toPosition; itemCount is not passed on.
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeMoved(fromPosition, toPosition);
        }
    }
}
