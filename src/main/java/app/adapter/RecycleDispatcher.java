package app.adapter;

import androidx.recyclerview.widget.v0_2;

/**
 * Implemented by adapters that accept recycle events forwarded by a wrapping adapter.
 */
public interface RecycleDispatcher {
    void dispatchViewRecycled(v0_2 bindingBase, int i);
}
