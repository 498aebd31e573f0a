/*
 * Builds the Creator filter dialog with one apps spinner, held in fields named for ownership. The
 * spinner shows display texts derived from a resource array of app-type server codes. A click
 * stores the code at the same position into the filter object and marks the filter as changed.
 * Reset clicks the first entry, marks the filter as default and logs the reset. Apply stores the
 * object in SearchFiltersHolder under the service name.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.CreatorFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class CreatorFilterDialog extends BaseFilterDialog {

    private SearchableSpinner ownershipSpinner;
    private CreatorFilterObject creatorFilterObject;


    public CreatorFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "creator", filterApplyListener);

    }


    @Override
    protected void setUI(){

        //************ Apps Spinner **************//
        View ownership = addSpinnerView(R.string.searchsdk_filter_creator_apps_title);
        ownershipSpinner = (SearchableSpinner) ownership.findViewById(R.id.searchable_spinner);


        //************ Apps Spinner List **************//
        final List<String> ownershipListServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_creator_apps_server_code));
        List<String> ownershipList = FilterUtil.getDisplayTexts(ownershipListServerCodes, FilterUtil.FilterStringKeyType.CREATOR_APPS);
        ownershipSpinner.setList(ownershipList);


        creatorFilterObject = (CreatorFilterObject) abstractFilter;
        if (DataUtil.isValid (creatorFilterObject.getAppType())) {
            // Builds the key from this prefix and the trimmed stored app type, looks up its text,
            // and preselects the entry with that text. When the app type fails DataUtil.isValid,
            // no entry is preselected.
            ownershipSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_creator_apps_" + creatorFilterObject.getAppType().trim()));
        }
        ownershipSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                // Stores the server code rather than the display text s, matching the codes the
                // filter object is preselected from.
                creatorFilterObject.setAppType(ownershipListServerCodes.get(position));
                isDefaultFilterApplied = false;
            }
        });

    }

    @Override
    protected void resetFilter() {

        isDefaultFilterApplied = true;

        ownershipSpinner.setClick(0);

        EventTracker.resetFilter(serviceName);
    }


    @Override
    protected void applyFilter() {

        SearchFiltersHolder.getInstance().addFilters(creatorFilterObject, serviceName);
    }
}
