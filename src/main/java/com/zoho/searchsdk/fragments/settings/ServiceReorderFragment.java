/*
 * Shows the saved service order as a draggable list and lets the adapter keep the changes. The
 * order comes from ZOSPrefManager as names, less the "all" entry, and the adapter also gets the
 * enabled services. Drags go to the adapter's onItemMove, and each pause calls upDatePosition, so
 * the adapter's order is handed back whenever the page is left.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.ServiceReorderAdapter;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.List;

/**
 * Lets the user drag the services into the order search shows them in. The new order is saved when
 * the page is left.
 */
public class ServiceReorderFragment extends Fragment {

    private RecyclerView recyclerView;
    private ServiceReorderAdapter serviceReorderAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // "all" always stays first, so only the services themselves are offered for reordering.
        List<String> allServiceList = new ZOSPrefManager().getServiceOrder();
        // Removes only the first "all"; when the stored order is empty or has none, the list is
        // unchanged.
        allServiceList.remove("all");
        serviceReorderAdapter = new ServiceReorderAdapter(allServiceList, ZohoOneSearchSDK.getEnabledServiceList(), getContext());
        recyclerView.setAdapter(serviceReorderAdapter);

        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Positions come from the view holders at the time of the drag, so consecutive
                // moves chain from where the item now is.
                serviceReorderAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                serviceReorderAdapter.onItemDismiss(viewHolder.getAdapterPosition());
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void onPause() {
        // Runs on every pause; the adapter is set in onCreateView, which comes before any pause of
        // the view.
        serviceReorderAdapter.upDatePosition();
        super.onPause();
    }
}
