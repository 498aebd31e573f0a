package app.adapter;

import androidx.recyclerview.widget.U_2;

/**
 * Immutable holder for an adapter.
 */
public final class AdapterRef {

    public final U_2 adapter;

    /**
     * Only the reference is fixed. A null adapter is accepted.
     */
    public AdapterRef(U_2 adapter) {
        this.adapter = adapter;
    }
}
