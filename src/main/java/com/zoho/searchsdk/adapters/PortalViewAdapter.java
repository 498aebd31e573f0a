/*
 * Shows one checkbox per portal and tracks the user's selections. Each check change sets that
 * portal's enabled flag, moves a running enabled count and raises a changed flag, which the caller
 * reads back through the getters. The count starts from the portals already enabled when the
 * adapter is built, and setDidAnyChange lets the caller reset the flag.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;
import com.zoho.searchsdk.view.ZOSCheckBox;

import java.util.ArrayList;
import java.util.List;

public class PortalViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PortalInfo> portalInfoList;
    private List<PortalInfo> updatedPortalInfoList;
    private Context context;
    private int enabledPortalCount;
    private boolean didAnyChange;

    public PortalViewAdapter(Context context, List<PortalInfo> portalInfoList){
        this.context = context;
        this.portalInfoList = portalInfoList;
        updatedPortalInfoList = new ArrayList<>();
        // The new list holds the same PortalInfo objects as portalInfoList, so setEnabled through
        // it changes the objects seen through both lists.
        updatedPortalInfoList.addAll(portalInfoList);
        enabledPortalCount = 0;
        for (PortalInfo portalInfo : portalInfoList) {
            if (portalInfo.isEnabled()) {
                enabledPortalCount += 1;
            }
        }
        didAnyChange = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ZOSCheckBox checkBox;

        public ViewHolder(ZOSCheckBox itemView) {
            super(itemView);
            checkBox = itemView;
            // With one portal or none each holder calls setCheckBoxDisabled, otherwise
            // setCheckBoxEnabled; the size is read when the holder is created.
            if (portalInfoList.size() <= 1) {
                checkBox.setCheckBoxDisabled();
            } else {
                checkBox.setCheckBoxEnabled();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ZOSCheckBox checkBox = new ZOSCheckBox(parent.getContext());
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PortalInfo portalInfo = portalInfoList.get(position);
        viewHolder.checkBox.setText(portalInfo.getPortalName());
        viewHolder.checkBox.setCheckBox(portalInfo.isEnabled());

        viewHolder.checkBox.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // position is captured when the row is bound. Each toggle moves enabledPortalCount
                // by one, so with three enabled portals, unchecking one gives 2 and checking it
                // again gives 3.
                updatedPortalInfoList.get(position).setEnabled(isChecked);
                didAnyChange = true;
                if (isChecked) {
                    enabledPortalCount += 1;
                } else {
                    enabledPortalCount -= 1;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return portalInfoList.size();
    }

    public List<PortalInfo> getUpdatedPortalInfoList() {
        return updatedPortalInfoList;
    }

    public int getEnabledPortalCount() {
        return enabledPortalCount;
    }

    public boolean isDidAnyChange() {
        return didAnyChange;
    }

    public void setDidAnyChange(boolean didAnyChange) {
        this.didAnyChange = didAnyChange;
    }
}
