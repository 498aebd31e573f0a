/*
 * Builds the "wiki" filter dialog: a portal picker filled from the stored portal list, plus the
 * base class's date filter. Picking the portal whose id is 0 switches the WikiFilterObject to
 * multi-portal search and hides layout_2; any other portal turns multi-portal off and shows
 * layout_2 again. applyFilter stores the object in SearchFiltersHolder under serviceName.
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
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.WikiFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class WikiFilterDialog extends BaseFilterDialog {

    private SearchableSpinner portalSpinner;
    private List<ParentFilterObject> portalList, myWikiPortalList, subscribedWikiPortalList;
    private WikiFilterObject wikiFilterObject;

    public WikiFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "wiki", filterApplyListener);
    }

    @Override
    protected void setUI() {
        View spinnerView = addPortalSpinner(R.string.searchsdk_filter_wiki_portal_title);
        portalSpinner = spinnerView.findViewById(R.id.searchable_spinner);
        addAndHandleDateFilter();
        wikiFilterObject = (WikiFilterObject) abstractFilter;
        portalList = DBQueryUtil.getPortalsList(serviceName);
        portalSpinner.setList(FilterUtil.getNamesList(portalList));
        // In multi-portal mode the first row is preselected; otherwise the row is matched by the
        // stored portal's name.
        if(wikiFilterObject.isMultiPortalSearch())
            portalSpinner.setDefaultposition(0);
        else
            portalSpinner.setDefaultposition(wikiFilterObject.getWikiPortalObject().getName());
        portalSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                wikiFilterObject.setWikiPortalObject(portalList.get(position));
                // Id 0 marks the all-portals entry, so this branch also marks the filter as
                // default; every other portal marks it as non-default.
                if (portalList.get(position).getId() == 0) {
                    isDefaultFilterApplied = true;
                    layout_2.setVisibility(View.GONE);
                    wikiFilterObject.setMultiPortalSearch(true);
                } else {
                    isDefaultFilterApplied = false;
                    layout_2.setVisibility(View.VISIBLE);
                    wikiFilterObject.setMultiPortalSearch(false);
                }
                // Logged on every portal pick, whichever branch ran.
                EventTracker.changeWikiType();
            }
        });
    }

    @Override
    protected void resetFilter() {
        // Selecting position 0 in the portal picker returns it to its first row, and the date
        // picker is also returned to its first row.
        isDefaultFilterApplied = true;
        portalSpinner.setClick(0);
        dateSpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(wikiFilterObject, serviceName);
    }
}
