/*
 * Builds the people search filter dialog, which holds a single searchable department spinner. The
 * department list comes from DBQueryUtil and is requeried whenever the spinner's search text
 * changes, so departmentList always mirrors the rows currently shown. A click stores the
 * department at that position in peopleFilterObject, the PeopleFilterObject taken from the
 * inherited abstractFilter. resetFilter restores the unfiltered list and the first entry, and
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
import com.zoho.searchsdk.listeners.EditTextOnChangeListener;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.PeopleFilterObject;
import com.zoho.searchsdk.util.FilterUtil;

import java.util.List;

public class PeopleFilterDialog extends BaseFilterDialog {

    private FilterSpinnerView departmentSpinner;

    private List<ParentFilterObject> departmentList;
    private PeopleFilterObject peopleFilterObject;

    public PeopleFilterDialog(Context context, FilterApplyListener listener) {
        super(context, "people", listener);
    }

    @Override
    protected void setUI() {
        // Unlike the other dialogs, this class adds the view to layout_2 itself rather than going
        // through a spinner-adding helper.
        View viewDepartment = createRecyclerSpinnerView(R.string.searchsdk_filter_people_department_title);
        layout_2.addView(viewDepartment);

        peopleFilterObject = (PeopleFilterObject) abstractFilter;
        // resetFilter reuses the same arguments ("", 40), so a reset brings the list back to these
        // initial contents.
        departmentList = DBQueryUtil.getPeopleDept("", 40);

        departmentSpinner = viewDepartment.findViewById(R.id.filter_recycler_spinner);
        departmentSpinner.setList(FilterUtil.getNamesList(departmentList));
        // Preselection matches by display name, so getDepartmentObject must be non-null when the
        // dialog opens.
        departmentSpinner.setDefaultPosition(peopleFilterObject.getDepartmentObject().getDisplayName());
        departmentSpinner.setChangeListener(new EditTextOnChangeListener() {
            @Override
            public void onChanged(String s) {
                // Replacing departmentList on every text change keeps click positions aligned with
                // the filtered list the spinner shows.
                departmentList = DBQueryUtil.getPeopleDept(s, 40);
                departmentSpinner.notifyDataChange(FilterUtil.getNamesList(departmentList), s);
            }
        });

        departmentSpinner.setChildClickListener(new ChildClickListner() {
            @Override
            public void onClick(int position, String id) {
                peopleFilterObject.setDepartmentObject(departmentList.get(position));
            }
        });


    }

    @Override
    protected void resetFilter() {
        isDefaultFilterApplied = true;
        departmentList = DBQueryUtil.getPeopleDept("", 40);
        // The empty query text is passed along with the list so the shown rows and the search text
        // agree before position 0 is selected.
        departmentSpinner.notifyDataChange(FilterUtil.getNamesList(departmentList), "");
        departmentSpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(peopleFilterObject, serviceName);
    }
}
