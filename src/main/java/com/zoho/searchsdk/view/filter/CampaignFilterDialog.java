/*
 * Builds the Campaigns filter dialog with a single module spinner, filled from the portal list
 * stored for this service. Choosing an entry stores that module in the filter object. The entry
 * with id 0 turns on multi-portal search, keeps the filter at its default and hides layout_2. Any
 * other entry turns multi-portal search off and shows layout_2 again. Reset clicks the first
 * entry, and apply stores the object in SearchFiltersHolder under the service name.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.CampaignFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class CampaignFilterDialog extends BaseFilterDialog {

    /**
     * Indexed by the spinner's click position, because the spinner list is built from these
     * entries' names in order.
     */
    private List<ParentFilterObject> moduleList;
    private SearchableSpinner moduleSpinner;
    private CampaignFilterObject campaignFilterObject;


    public CampaignFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "campaigns", filterApplyListener);
    }

    @Override
    protected void setUI() {
        campaignFilterObject = (CampaignFilterObject) abstractFilter;
        //************ Module Spinner **************//
        View module = addPortalSpinner(R.string.searchsdk_filter_campaigns_module_title);
        moduleSpinner = (SearchableSpinner) module.findViewById(R.id.searchable_spinner);
        moduleList = DBQueryUtil.getPortalsList(serviceName);
        moduleSpinner.setList(FilterUtil.getNamesList(moduleList));
        // Needs the filter object to already hold a campaign module, because its name is read here
        // to choose the starting entry.
        moduleSpinner.setDefaultposition(campaignFilterObject.getCampaignModule().getName());
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                campaignFilterObject.setCampaignModule(moduleList.get(position));
                // Id 0 is the multi-portal choice. Clicking an entry with id 0 sets multi-portal
                // search to true and leaves the filter marked as default. An entry with id 12 sets
                // it to false and marks the filter as changed.
                if(moduleList.get(position).getId() == 0){
                    isDefaultFilterApplied = true;
                    campaignFilterObject.setMultiPortalSearch(true);
                    layout_2.setVisibility(View.GONE);
                }else{
                    isDefaultFilterApplied = false;
                    campaignFilterObject.setMultiPortalSearch(false);
                    layout_2.setVisibility(View.VISIBLE);
                }
                EventTracker.changeConnectPortal();
            }
        });
    }

    @Override
    protected void resetFilter() {
        isDefaultFilterApplied = true;
        // Returns the spinner to its first entry.
        moduleSpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }


    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(campaignFilterObject, serviceName);
    }
}
