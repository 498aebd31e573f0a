/*
 * Lists services in a reorderable list and saves the new order. onItemMove shifts entries in the
 * list passed to the constructor and notifies the view, and upDatePosition writes that order to
 * preferences with "all" placed first. Rows show each service's name and icon, with dark text for
 * services in the enabled list and light text otherwise.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.ItemTouchHelperAdapter;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceReorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<String> allServiceList;
    private List<String> enabledServiceList;

    public ServiceReorderAdapter(List allServiceList, List<String> enabledServiceList, Context context){
        // The constructor keeps the caller's list rather than a copy, so moves made here also
        // reorder the caller's list.
        this.allServiceList = allServiceList;
        this.enabledServiceList = enabledServiceList;
        this.context = context;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Repeated adjacent swaps move one item and shift the items between by one place: with [a,
        // b, c, d] and a move from 0 to 2, the swaps give [b, a, c, d] and then [b, c, a, d].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(allServiceList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(allServiceList, i, i - 1);
            }
        }
        // Reports the same from and to positions as the swaps above, so the displayed rows stay in
        // step with allServiceList.
        notifyItemMoved(fromPosition, toPosition);
    }

    public void upDatePosition() {
        List<String> arrangedOrder = new ArrayList<>();
        // "all" is added ahead of the reordered services, so the stored order always starts with
        // it; the list then goes through NetworkUtil.convertServiceOrder before setServiceID
        // stores it.
        arrangedOrder.add("all");
        arrangedOrder.addAll(allServiceList);

        ZOSPrefManager zosPrefManager = new ZOSPrefManager();
        zosPrefManager.setServiceID(NetworkUtil.convertServiceOrder(arrangedOrder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_service_cell, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Holder viewHolder = (Holder) holder;
        String service = allServiceList.get(position);
        viewHolder.textView.setText(ZOSServiceUtil.getDisplayNameResID(service));
        viewHolder.imageView.setImageResource(ZOSServiceUtil.getIconResID(service));
        // Clearing the color filter shows the service icon in its own colors.
        viewHolder.imageView.setColorFilter(null);

        // Both branches set a color because holders are reused; a dark color left from an enabled
        // service would otherwise show on a disabled one.
        if (enabledServiceList.contains(service)) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color));
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.searchsdk_text_light_color));
        }
    }

    @Override
    public int getItemCount() {
        return allServiceList.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageView;
        ZOSTextView textView;

        public Holder(View view) {
            super(view);
            this.view = view;
            imageView = (ImageView)view.findViewById(R.id.image);
            textView = (ZOSTextView) this.view.findViewById(R.id.query_text);
        }
    }
}
