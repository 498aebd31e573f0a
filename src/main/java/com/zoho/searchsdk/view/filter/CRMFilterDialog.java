/*
 * Builds the CRM search filter dialog around one searchable spinner of modules, taken from the
 * portal list stored for "crm". Picking an entry writes that module into the filter object and
 * marks the filter as changed. Reset sets the default flag and moves the spinner back to its first
 * entry. Apply stores the filter object in the SearchFiltersHolder singleton under the "crm" key.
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
import com.zoho.searchsdk.model.filter.CrmFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class CRMFilterDialog extends BaseFilterDialog {

    /**
     * Entries from DBQueryUtil.getPortalsList("crm"); the spinner lists their names in the same
     * order, so a click position indexes straight into this list.
     */
    private List<ParentFilterObject> moduleList;
    private CrmFilterObject crmFilterObject;
    private SearchableSpinner moduleSpinner;


    public CRMFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "crm", filterApplyListener);
    }


    @Override
    protected void setUI(){

        // The base class holds the filter under its general type, and this dialog is built for
        // "crm", so the filter is read as a CrmFilterObject.
        crmFilterObject= (CrmFilterObject) abstractFilter;

        //************ CRM Module Spinner **************//
        moduleList = DBQueryUtil.getPortalsList("crm");
        View module = addSpinnerView(R.string.searchsdk_filter_crm_module_title);
        moduleSpinner = (SearchableSpinner) module.findViewById(R.id.searchable_spinner);
        moduleSpinner.setList(FilterUtil.getNamesList(moduleList));
        // Preselects the entry whose name matches the module the filter object already holds.
        moduleSpinner.setDefaultposition(crmFilterObject.getModuleDisplayName());
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                crmFilterObject.setModuleObject(moduleList.get(position));
                isDefaultFilterApplied=false;
                EventTracker.changeCRMModule();
            }
        });
        moduleSpinner.setExpanded(true);


    }

    @Override
    protected void resetFilter() {

        isDefaultFilterApplied = true;

        // Moves the module spinner back to its first entry after the filter has been flagged as
        // default.
        moduleSpinner.setClick(0);

        EventTracker.resetFilter("crm");
    }


    @Override
    protected void applyFilter() {

        SearchFiltersHolder.getInstance().addFilters(crmFilterObject, "crm");
    }
}
