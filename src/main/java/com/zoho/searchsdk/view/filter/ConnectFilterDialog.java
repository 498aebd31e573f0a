/*
 * Builds the Connect filter dialog with a network spinner, a search-in spinner and the shared date
 * filter. The network spinner lists the portals stored for this service. The entry with id 0 turns
 * on multi-portal search, keeps the filter at its default and hides layout_2; any other entry
 * turns it off and shows layout_2. The search-in spinner shows display texts derived from a
 * resource array of server codes and stores the code at the clicked position. Reset returns all
 * three spinners to position 0, and apply hands the filter object to SearchFiltersHolder.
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
import com.zoho.searchsdk.model.filter.ConnectFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SearchableSpinner;

import java.util.Arrays;
import java.util.List;

public class ConnectFilterDialog extends BaseFilterDialog {

    /**
     * Networks from DBQueryUtil.getPortalsList for this service; the network spinner's click
     * positions index into this list.
     */
    private List<ParentFilterObject> networkList;
    private SearchableSpinner networkSpinner;
    private SearchableSpinner moduleSpinner;
    private ConnectFilterObject connectFilterObject;


    public ConnectFilterDialog(Context context, FilterApplyListener filterApplyListener) {
        super(context, "connect", filterApplyListener);
    }

    /**
     * Adds the views first (network, search-in, date) and fills them afterwards. networkList and
     * moduleListServerCodes are set before the listeners that read them are installed.
     */
    protected void setUI() {

        connectFilterObject = (ConnectFilterObject) abstractFilter;

        //************ Communities Spinner **************//
        View network = addPortalSpinner(R.string.searchsdk_filter_connect_portal_title);
        networkSpinner = (SearchableSpinner) network.findViewById(R.id.searchable_spinner);
        //************ Module Spinner **************//
        View module = addSpinnerView(R.string.searchsdk_filter_searchin_title);
        moduleSpinner = (SearchableSpinner) module.findViewById(R.id.searchable_spinner);
        addAndHandleDateFilter();

        networkList = DBQueryUtil.getPortalsList(serviceName);
        networkSpinner.setList(FilterUtil.getNamesList(networkList));
        // Reads the name of the portal object already in the filter, so that object must be set
        // before the dialog is built.
        networkSpinner.setDefaultposition(connectFilterObject.getConnectPortalObject().getName());
        networkSpinner.setChildClickListner(new ChildClickListner() {
            public void onClick(int position, String s) {
                connectFilterObject.setConnectPortalObject(networkList.get(position));

                // An entry with id 0 selects multi-portal search and hides layout_2. An entry with
                // id 3 searches that one network and shows layout_2 again.
                if(networkList.get(position).getId() == 0){
                    isDefaultFilterApplied = true;
                    connectFilterObject.setMultiPortalSearch(true);
                    layout_2.setVisibility(View.GONE);
                }else{
                    isDefaultFilterApplied = false;
                    connectFilterObject.setMultiPortalSearch(false);
                    layout_2.setVisibility(View.VISIBLE);
                }
                EventTracker.changeConnectPortal();
            }
        });

        // Server codes in resource order. The display list below is made from them in the same
        // order, so position i maps display text i back to code i.
        final List<String> moduleListServerCodes = Arrays.asList(res.getStringArray(R.array.searchsdk_connect_department_server_code));
        List<String> moduleList = FilterUtil.getDisplayTexts(moduleListServerCodes, FilterUtil.FilterStringKeyType.CONNECT_SEARCH_IN);

        moduleSpinner.setList(moduleList);

        if (DataUtil.isValid(connectFilterObject.getConnectModule())) {

            // Finds the starting entry by its display text, fetched through a key made of this
            // prefix plus the trimmed stored code. This is skipped when the stored module fails
            // DataUtil.isValid.
            moduleSpinner.setDefaultposition(ZOSUtil.getStringUsingKey("searchsdk_filter_connect_search_in_" + connectFilterObject.getConnectModule().trim()));
        }
        moduleSpinner.setChildClickListner(new ChildClickListner() {

            public void onClick(int position, String s) {
                connectFilterObject.setConnectModule(moduleListServerCodes.get(position));
                isDefaultFilterApplied = false;
                EventTracker.changeConnectSearchIn();
            }
        });

    }

    @Override
    protected void resetFilter() {

        // Marks the filter as default, then moves the network, search-in and date spinners to
        // position 0.
        isDefaultFilterApplied = true;
        networkSpinner.setClick(0);
        moduleSpinner.setClick(0);
        dateSpinner.setClick(0);

        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(connectFilterObject, serviceName);
    }
}
