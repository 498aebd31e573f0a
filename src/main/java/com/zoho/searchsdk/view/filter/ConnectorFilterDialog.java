/*
 * Builds the Connector filter dialog with an org spinner and a module spinner whose entries depend
 * on the chosen org. Choosing the org with id 0 turns on multi-portal search, clears the module,
 * keeps the filter at its default and hides layout_2. Any other org shows layout_2 and resets the
 * module to an "all modules" entry when the org actually changed. It then reloads the module
 * spinner through setConnectorModule. Reset clicks position 0 on both spinners, and apply stores
 * the filter object in SearchFiltersHolder.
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
import com.zoho.searchsdk.model.filter.ConnectorFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.List;

public class ConnectorFilterDialog extends BaseFilterDialog {

    private ConnectorFilterObject connectorFilterObject;

    private SearchableSpinner orgSpinner;
    private SearchableSpinner moduleSpinner;
    /**
     * Replaced by setConnectorModule each time an org is picked. The module listener reads this
     * field, so clicks index into the current org's list.
     */
    private List<ChildFilterObject> moduleList;
    private List<ParentFilterObject> orgList;

    public ConnectorFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "connector", filterApplyListener);
    }

    @Override
    protected void setUI() {
        connectorFilterObject = (ConnectorFilterObject) abstractFilter;
        //************ Org Spinner **************//
        View org = addPortalSpinner(R.string.searchsdk_filter_connector_org_title);
        orgSpinner = (SearchableSpinner) org.findViewById(R.id.searchable_spinner);
        //************ Module Spinner **************//
        View module = addSpinnerView(R.string.searchsdk_filter_connector_module_title);
        moduleSpinner = (SearchableSpinner) module.findViewById(R.id.searchable_spinner);

        orgList = DBQueryUtil.getPortalsList(serviceName);
        orgSpinner.setList(FilterUtil.getNamesList(orgList));
        // Shows the org row only when there are two or more orgs. With zero or one org the row is
        // hidden, though its spinner is still filled and preselected.
        if(orgList.size() > 1){
            org.setVisibility(View.VISIBLE);
        }else{
            org.setVisibility(View.GONE);
        }
        // Needs the filter object to hold a portal object, because its name picks the starting
        // org.
        orgSpinner.setDefaultposition(connectorFilterObject.getPortalObject().getName());


        orgSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                // Keep the previously selected org to detect an org change
                ParentFilterObject previousPortal = connectorFilterObject.getPortalObject();
                connectorFilterObject.setPortalObject(orgList.get(position));

                if(orgList.get(position).getId() == 0){
                    isDefaultFilterApplied = true;
                    connectorFilterObject.setMultiPortalSearch(true);
                    connectorFilterObject.setConnectorModule(null);
                    layout_2.setVisibility(View.GONE);
                }else{
                    isDefaultFilterApplied = false;
                    connectorFilterObject.setMultiPortalSearch(false);
                    layout_2.setVisibility(View.VISIBLE);
                    // Compares ids to detect a real org change. If the previous id is 5 and the
                    // new id is 7, the module resets to the all-modules entry for org 7; picking
                    // org 5 again keeps the stored module. A null previous portal skips the reset.
                    if(previousPortal != null && previousPortal.getId() != orgList.get(position).getId()){
                        connectorFilterObject.setConnectorModule(FilterUtil.getAllPortalChildObject(res.getString(R.string.searchsdk_filter_connector_all_modules), orgList.get(position)));
                    }
                    // Runs after the possible reset, so the new module list preselects the module
                    // the filter now holds.
                    setConnectorModule(orgList.get(position));
                }
                EventTracker.changeConnectPortal();
            }
        });

    }

    /**
     * Loads the modules of the given org and lists their names. It preselects the stored module by
     * name, or position 0 when the filter holds none, and installs a fresh click listener.
     */
    private void setConnectorModule(ParentFilterObject orgFilterObject) {

        moduleList = DBQueryUtil.getConnectorModules(orgFilterObject);
        moduleSpinner.setList(FilterUtil.getNamesList2(moduleList));

        if (connectorFilterObject.getConnectorModule() != null) {
            moduleSpinner.setDefaultposition(connectorFilterObject.getConnectorModule().getName());
        }else{

            moduleSpinner.setDefaultposition(0);
        }

        moduleSpinner.setChildClickListner(new ChildClickListner() {

            public void onClick(int position, String s) {
                // Any module pick, including the first entry, marks the filter as changed.
                isDefaultFilterApplied = false;
                connectorFilterObject.setConnectorModule(moduleList.get(position));
                EventTracker.changeDeskModule();
            }
        });
    }

    @Override
    protected void resetFilter() {

        isDefaultFilterApplied = true;
        orgSpinner.setClick(0);
        moduleSpinner.setClick(0);

        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {

        SearchFiltersHolder.getInstance().addFilters(connectorFilterObject, serviceName);
    }
}
