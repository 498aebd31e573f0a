package app.adapter;

import androidx.recyclerview.widget.U_2;
import androidx.recyclerview.widget.W_2;

import java.lang.ref.WeakReference;

/**
 * Observer registered on the wrapped adapter. Forwards its change notifications to the
 * {@link WrappingAdapter} while both are still reachable.
 */
public final class AdapterObserver extends W_2 {

    /**
     * Weak references let the owner and the wrapped adapter be collected while this observer is
     * still registered.
     */
    public final WeakReference ownerRef;
    public final WeakReference adapterRef;

    public AdapterObserver(
            WrappingAdapter owner,
            U_2 adapter) {
        this.ownerRef = new WeakReference<>(owner);
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void a() {
        // Once either side has been collected, events are dropped silently.
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        U_2 adapter = (U_2) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onChanged();
        }
    }

    @Override
    public final void b(int positionStart, int itemCount, Object payload) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        U_2 adapter = (U_2) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public final void c(int positionStart, int itemCount) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        U_2 adapter = (U_2) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        U_2 adapter = (U_2) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public final void e(int fromPosition, int toPosition) {
        // Both arguments are passed in the order received, with no adjustment.
        AdapterOwner owner = (AdapterOwner) ownerRef.get();
        U_2 adapter = (U_2) adapterRef.get();
        if (owner != null && adapter != null) {
            ((WrappingAdapter) owner).onItemRangeMoved(fromPosition, toPosition);
        }
    }
}
