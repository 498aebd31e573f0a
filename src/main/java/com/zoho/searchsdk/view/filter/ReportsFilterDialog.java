/*
 * Builds the Reports filter dialog with a workspace spinner and a view-type spinner. Both spinners
 * write into reportsFilterObject, the ReportsFilterObject taken from the inherited abstractFilter,
 * and update the inherited isDefaultFilterApplied flag. View types are shown as display texts but
 * stored as server codes, with both kept in matching order so a spinner position maps straight to
 * a code. Picking the workspace with id 0 hides layout_2 and switches to multi-portal search.
 * applyFilter stores the object in SearchFiltersHolder under serviceName.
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
import com.zoho.searchsdk.model.filter.ReportsFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class ReportsFilterDialog extends BaseFilterDialog {

    private SearchableSpinner workSpaceSpinner, viewTypeSpinner;
    private List<ParentFilterObject> workSpaceList;
    private ReportsFilterObject reportsFilterObject;

    public ReportsFilterDialog(Context context, FilterApplyListener listener) {
        super(context, "reports", listener);
    }

    @Override
    protected void setUI() {
        View viewWorkSpace = addPortalSpinner(R.string.searchsdk_filter_reports_workspace_title);
        workSpaceSpinner = viewWorkSpace.findViewById(R.id.searchable_spinner);

        View viewFileTypes = addSpinnerView(R.string.searchsdk_filter_reports_file_type_title);
        viewTypeSpinner = viewFileTypes.findViewById(R.id.searchable_spinner);

        // Positions in workSpaceSpinner map one-to-one onto this list, which the workspace
        // listener indexes.
        workSpaceList = DBQueryUtil.getPortalsList(serviceName);
        workSpaceSpinner.setList(FilterUtil.getNamesList(workSpaceList));

        // Display names are derived from the server codes in the same order, so position i in
        // viewTypeSpinner corresponds to typeListServerCodes.get(i).
        String[] typeListServerCodesArray = res.getStringArray(R.array.searchsdk_reports_filter_types_server_code);
        // The list is final so the anonymous click listener below can capture it.
        final List<String> typeListServerCodes = Arrays.asList(typeListServerCodesArray);
        List<String> typeListDisplayName = FilterUtil.getDisplayTexts(typeListServerCodes, FilterUtil.FilterStringKeyType.REPORTS_VIEW_TYPE);
        viewTypeSpinner.setList(typeListDisplayName);

        reportsFilterObject = (ReportsFilterObject) abstractFilter;
        // The stored workspace is preselected by name, so getWorkspaceObject must be non-null when
        // the dialog opens.
        workSpaceSpinner.setDefaultposition(reportsFilterObject.getWorkspaceObject().getName());

        workSpaceSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                reportsFilterObject.setWorkspaceObject(workSpaceList.get(position));
                // Id 0 is the entry that searches across all workspaces
                if (workSpaceList.get(position).getId() == 0) {
                    // The all-workspaces entry marks the filter as default again, while any
                    // specific workspace clears that mark.
                    isDefaultFilterApplied = true;
                    layout_2.setVisibility(View.GONE);
                    reportsFilterObject.setMultiPortalSearch(true);
                } else {
                    isDefaultFilterApplied = false;
                    layout_2.setVisibility(View.VISIBLE);
                    reportsFilterObject.setMultiPortalSearch(false);
                }
                EventTracker.changeDeskPortal();
            }
        });

        // A stored code is turned back into its display text through a resource key built from the
        // trimmed code; for example, a code " x " looks up searchsdk_filter_reports_file_type_x.
        // Without a valid view type, no preselection is made here.
        if (DataUtil.isValid(reportsFilterObject.getViewType()))
            viewTypeSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_reports_file_type_" + reportsFilterObject.getViewType().trim()));
        viewTypeSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                isDefaultFilterApplied = false;
                // The server code, not the display text, is what gets stored for the search
                // request.
                reportsFilterObject.setViewType(typeListServerCodes.get(position));
                EventTracker.changeDocsFileType();
            }
        });

    }

    @Override
    protected void resetFilter() {
        isDefaultFilterApplied = true;
        // The spinners are driven back to their first entries, and unlike the mail dialog the
        // filter object is not cleared directly.
        workSpaceSpinner.setClick(0);
        viewTypeSpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        // The stored instance is the same object the listeners mutated.
        SearchFiltersHolder.getInstance().addFilters(reportsFilterObject, serviceName);
    }
}
