/*
 * Builds the filter dialog for the "website" service with two pickers: a searchable department
 * list backed by database queries and a category list built from a server-code string array. Each
 * pick writes straight into the WebsiteFilterObject taken from abstractFilter, and applyFilter
 * stores that object in the SearchFiltersHolder singleton under serviceName.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.listeners.EditTextOnChangeListener;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.WebsiteFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class WebsiteFilterDialog extends BaseFilterDialog {

    private FilterSpinnerView departmentSpinner;
    private SearchableSpinner categorySpinner;
    private WebsiteFilterObject websiteFilterObject;
    /**
     * Rows last shown in the department picker; both listeners read it, so a clicked position
     * indexes whatever list was most recently passed to the spinner.
     */
    private List<ParentFilterObject> departmentList;

    public WebsiteFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "website", filterApplyListener);
    }

    @Override
    protected void setUI() {
        View deptView = createRecyclerSpinnerView(R.string.searchsdk_filter_website_app_title);
        layout_2.addView(deptView);
        websiteFilterObject = (WebsiteFilterObject) abstractFilter;
        departmentList = DBQueryUtil.getPortalsList(serviceName);
        departmentSpinner = deptView.findViewById(R.id.filter_recycler_spinner);
        departmentSpinner.setList(FilterUtil.getNamesList(departmentList));
        // The preselected row is matched by the stored department's display name, not by index.
        departmentSpinner.setDefaultPosition(websiteFilterObject.getDepartmentObject().getDisplayName());
        departmentSpinner.setChangeListener(new EditTextOnChangeListener() {
            @Override
            public void onChanged(String searchString) {
                // Replaces departmentList before notifying the spinner, keeping click positions
                // aligned with the filtered rows; resetFilter makes the same query with an empty
                // string.
                departmentList = DBQueryUtil.getWebsiteDept(searchString, 40);
                departmentSpinner.notifyDataChange(FilterUtil.getNamesList(departmentList), searchString);
            }
        });
        departmentSpinner.setChildClickListener(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                // Valid only while departmentList is the exact list the spinner shows, which the
                // search listener keeps true.
                websiteFilterObject.setDepartmentObject(departmentList.get(position));
                setDefaultFilterApplied(position);
            }
        });
        View categoryView = addSpinnerView(R.string.searchsdk_filter_website_category_title);
        categorySpinner = categoryView.findViewById(R.id.searchable_spinner);
        // Server codes and display texts are index-aligned, so a picked position maps back to its
        // code in the click listener below.
        List<String> categoryServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_website_filter_category_server_code));
        List<String> categoryList = FilterUtil.getDisplayTexts(categoryServerCodes, FilterUtil.FilterStringKeyType.WEBSITE_CATEGORY);
        categorySpinner.setList(categoryList);
        if (DataUtil.isValid(websiteFilterObject.getCategory()))
            categorySpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_website_category_"+websiteFilterObject.getCategory().trim()));
        categorySpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String name) {
                websiteFilterObject.setCategory(categoryServerCodes.get(position));
                setDefaultFilterApplied(position);
            }
        });
    }

    @Override
    protected void resetFilter() {
        isDefaultFilterApplied = true;
        // Reloads the unfiltered department list so that position 0 refers to the first unsearched
        // row.
        departmentList = DBQueryUtil.getWebsiteDept("",40);
        departmentSpinner.notifyDataChange(FilterUtil.getNamesList(departmentList), "");
        departmentSpinner.setClick(0);
        categorySpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(websiteFilterObject, serviceName);
    }
}
