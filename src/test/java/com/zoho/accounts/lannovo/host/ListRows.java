/*
 * Builds one fresh holder per adapter item by calling the adapter's create and bind directly,
 * without the list's layout, so rows exist even when they would lie off screen.
 */
package com.zoho.accounts.lannovo.host;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list's rows as its adapter creates and binds them, one holder a row. */
public final class ListRows {
    private ListRows() {
    }

    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> List<H> of(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<H> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is created with its own view type, so a list of mixed row kinds gets
            // the holder each row needs.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add((H) row);
        }
        return rows;
    }
}
