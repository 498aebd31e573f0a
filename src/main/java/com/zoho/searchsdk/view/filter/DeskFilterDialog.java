/*
 * Builds a Desk search filter from three dropdowns (portal, department and module) and records
 * each choice on the DeskFilterObject taken from the base dialog's abstractFilter. setUI adds the
 * spinners, then loadPortalData fills the portal list from the database. Picking a portal either
 * switches to multi-portal search or reloads the department and module lists for that portal.
 * resetFilter clicks the first entry of every spinner, and applyFilter stores the edited filter
 * object in SearchFiltersHolder under the service name.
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
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.DeskFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class DeskFilterDialog extends BaseFilterDialog {


    private SearchableSpinner portalSpinner, departmentSpinner, moduleSpinner;
    private List<ChildFilterObject> deptList;
    private List<ParentFilterObject> portalList;
    private List<ChildFilterObject> moduleList;
    private DeskFilterObject deskFilterObject;

    public DeskFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "support", filterApplyListener);
    }

    @Override
    protected void setUI() {
        portalSpinner = (SearchableSpinner) addPortalSpinner(R.string.searchsdk_filter_desk_portal_title).findViewById(R.id.searchable_spinner);
        departmentSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_desk_dept_title).findViewById(R.id.searchable_spinner);
        moduleSpinner = (SearchableSpinner) addSpinnerView(R.string.searchsdk_filter_desk_module_title).findViewById(R.id.searchable_spinner);

        // The cast must come before loadPortalData, because the portal default and every click
        // handler read deskFilterObject; a filter of another type fails here with a
        // ClassCastException.
        deskFilterObject = (DeskFilterObject) abstractFilter;
        loadPortalData();
    }

    private void loadPortalData() {
        portalList = DBQueryUtil.getPortalsList(serviceName);
        portalSpinner.setList(FilterUtil.getNamesList(portalList));
        // Preselects the portal the filter already holds; getName is called directly, so the
        // filter must hold a portal object when the dialog is built.
        portalSpinner.setDefaultposition(deskFilterObject.getPortalObject().getName());
        portalSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String value) {
                // Remember the previously selected portal to detect a portal change below
                ParentFilterObject previousPortal = deskFilterObject.getPortalObject();
                deskFilterObject.setPortalObject(portalList.get(position));
                // A portal id of 0 is treated as the all-portals choice: layout_2 is hidden and
                // department and module are cleared, so no portal-specific lists are loaded.
                if (portalList.get(position).getId() == 0) {
                    isDefaultFilterApplied = true;
                    layout_2.setVisibility(View.GONE);
                    deskFilterObject.setMultiPortalSearch(true);
                    deskFilterObject.setDepartmentObject(null);
                    deskFilterObject.setModuleObject(null);
                } else {
                    isDefaultFilterApplied = false;
                    layout_2.setVisibility(View.VISIBLE);
                    deskFilterObject.setMultiPortalSearch(false);
                    // Department and module fall back to "all" entries only when the portal really
                    // changes, for example from id 0 to another portal. Reselecting the same
                    // portal, or having no previous portal, keeps the current choices, which then
                    // become the spinner defaults below.
                    if(previousPortal != null
                            && previousPortal.getId() !=  portalList.get(position).getId())
                    {
                        deskFilterObject.setDepartmentObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_all_department), portalList.get(position)));
                        deskFilterObject.setModuleObject(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_filter_crm_all_modules), portalList.get(position)));
                    }
                    // Both lists are reloaded on each portal click because their contents depend
                    // on the chosen portal; this comes after the reset above so the new defaults
                    // are used.
                    setDeskDept(portalList.get(position));
                    setDeskModulesForPortals(portalList.get(position));
                }
                EventTracker.changeDeskPortal();
            }
        });
    }


    /**
     * Loads the modules of the given portal and preselects the stored module by name, or position
     * 0 when none is stored. The handler is replaced on each call and reads the moduleList field,
     * which is reassigned here first, so a clicked position matches the list just shown.
     */
    private void setDeskModulesForPortals(ParentFilterObject parentFilterObject) {
        moduleList = DBQueryUtil.getDeskModules(parentFilterObject);
        moduleSpinner.setList(FilterUtil.getNamesList2(moduleList));
        if (deskFilterObject.getModuleObject() != null) {
            moduleSpinner.setDefaultposition(deskFilterObject.getModuleObject().getName());
        } else {
            moduleSpinner.setDefaultposition(0);
        }
        moduleSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String s) {
                isDefaultFilterApplied = false;
                deskFilterObject.setModuleObject(moduleList.get(position));
                EventTracker.changeDeskModule();
            }
        });

    }

    /**
     * Same pattern as the module loader: departments come from the database for the portal, the
     * stored department name or position 0 becomes the default, and clicks index the freshly
     * assigned deptList.
     */
    private void setDeskDept(ParentFilterObject parentFilterObject) {
        deptList = DBQueryUtil.getDeskDepartments(parentFilterObject);
        departmentSpinner.setList(FilterUtil.getNamesList2(deptList));
        if (deskFilterObject.getDepartmentObject() != null) {
            departmentSpinner.setDefaultposition(deskFilterObject.getDepartmentObject().getName());
        } else {
            departmentSpinner.setDefaultposition(0);
        }
        departmentSpinner.setChildClickListner(new ChildClickListner() {
            @Override
            public void onClick(int position, String s) {
                isDefaultFilterApplied = false;
                deskFilterObject.setDepartmentObject(deptList.get(position));
                EventTracker.changeDeskDepartment();
            }

        });
    }

    @Override
    protected void resetFilter() {
        isDefaultFilterApplied = true;
        // Selects position 0 in each spinner, portal first, matching the order in which the lists
        // depend on each other.
        portalSpinner.setClick(0);
        departmentSpinner.setClick(0);
        moduleSpinner.setClick(0);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        // Stores the same deskFilterObject instance the spinners have been editing, keyed by the
        // service name.
        SearchFiltersHolder.getInstance().addFilters(deskFilterObject, serviceName);
    }

}
