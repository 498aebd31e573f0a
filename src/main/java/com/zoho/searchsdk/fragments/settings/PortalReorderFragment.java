/*
 * Shows one service's portals as a list the user can drag into a new order. The ServiceInfo from
 * the "service_info" argument supplies the portal ids, which are copied into portalIdList; the
 * inner adapter shows and reorders that same list. Each drag ItemTouchHelper reports goes to the
 * adapter's onItemMove, which shifts the ids one step at a time. On every pause a copy of the
 * current order is handed to the hosting activity when it implements OrderUpdateListener.
 */
package com.zoho.searchsdk.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user drag the portals of one service (the "service_name" and "service_info" arguments)
 * into a new order. When the page is left, the new order of portal ids goes to the hosting activity
 * through {@link OrderUpdateListener}.
 */
public class PortalReorderFragment extends Fragment {

    /**
     * Receives the portal ids in their new order.
     */
    public interface OrderUpdateListener {
        void onOrderUpdate(List<String> services);
    }

    private RecyclerView recyclerView;
    /**
     * Starts empty, so without a "service_info" argument the list shows no rows.
     */
    private List<String> portalIdList = new ArrayList<>();
    private ServiceInfo serviceInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getArguments() != null) {
            serviceInfo = getArguments().getParcelable("service_info");
        }
        if (serviceInfo != null) {
            // Copied into a new list so dragging never changes the list held by serviceInfo.
            portalIdList = new ArrayList<>(serviceInfo.getAllPortalList());
        }
        final PortalReorderAdapter adapter = new PortalReorderAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Up and down are the drag directions; the swipe directions are 0, so swiping is off.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move was applied, so the drag goes on
                // from the new position.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void onPause() {
        // Sent on every pause, whether or not the order changed; the copy keeps later drags from
        // changing the receiver's list. If the activity does not implement the listener, nothing
        // is sent.
        if (serviceInfo != null && getActivity() instanceof OrderUpdateListener) {
            ((OrderUpdateListener) getActivity()).onOrderUpdate(new ArrayList<>(portalIdList));
        }
        super.onPause();
    }

    /**
     * A non-static inner class, so it reads and reorders the fragment's own portalIdList and
     * serviceInfo.
     */
    private class PortalReorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        PortalReorderAdapter(Context context) {
            this.context = context;
        }

        /**
         * Shifts instead of exchanging the two ends: moving 0 to 2 in [a, b, c, d] swaps 0,1 to
         * [b, a, c, d], then 1,2 to [b, c, a, d], which matches what notifyItemMoved animates.
         * Equal positions swap nothing.
         */
        void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(portalIdList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(portalIdList, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(android.R.id.text1);
            // Rows exist only when serviceInfo was set, so it is not null here; ids with no
            // PortalInfo show the raw id as their text.
            PortalInfo portalInfo = serviceInfo.getPortalInfo(portalIdList.get(position));
            textView.setText(portalInfo != null ? portalInfo.getPortalName() : portalIdList.get(position));
        }

        @Override
        public int getItemCount() {
            return portalIdList.size();
        }
    }
}
