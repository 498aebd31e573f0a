package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;

/**
 * Immutable holder for an adapter.
 */
public final class AdapterRef {

    public final Adapter adapter;

    /**
     * Only the reference is fixed. A null adapter is accepted.
     */
    public AdapterRef(Adapter adapter) {
        this.adapter = adapter;
    }
}
