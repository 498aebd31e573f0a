/*
 * Shows and saves the settings of one search service: an enable switch, a time-or-relevance sort
 * choice for services that support it, and an ordered portal list for multi-portal services.
 * onCreateView reads the service name and ServiceInfo from the arguments and builds the views. The
 * switch and radio listeners, plus the portal adapter's own flag, record whether anything was
 * edited. Choosing the Apply menu item checks connectivity and enabled portals, then applyChanges
 * builds a new ServiceInfo, turns it into JSON with getJSONForServiceInfo and posts it, updating
 * the local cache only on success.
 */
package com.zoho.searchsdk.fragments.settings;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.UpdateNetworkRequestHandler;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestParams;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.PortalViewAdapter;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSettingsFragment extends Fragment {
    private ZOSTextView portalTitleTextView;

    private RecyclerView portalListRecyclerView;

    private PortalViewAdapter portalViewAdapter;

    private ZOSSwitch enableSwitch;

    private ZOSTextView portalReorderButton;

    private RelativeLayout portalLayout;

    /**
     * Settings as loaded from the arguments. The enable listener compares against it, and
     * applyChanges and onOrderUpdate read its portal order.
     */
    private ServiceInfo serviceInfo;

    private String serviceName;

    private LinearLayout sortBySettingsLayout;

    private RadioGroup sortByGroup;

    private RadioButton sortTime;

    private RadioButton sortRelevance;

    /**
     * Set by the switch and radio listeners and never cleared by them, so switching a setting back
     * to its first value still counts as a change. Only setDidAnyChange resets it.
     */
    private boolean didAnyChange;

    /**
     * Holds the same list object given to PortalViewAdapter, so onOrderUpdate can refill it in
     * place and the adapter shows the new order.
     */
    private List<PortalInfo> portalInfoList;

    /**
     * onCreateView overwrites both fields when the arguments contain "service_name", so these
     * values last only when the arguments lack that key.
     */
    public void setServiceInfo(String serviceName,ServiceInfo serviceInfo){
        this.serviceInfo = serviceInfo;
        this.serviceName = serviceName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_service_settings, container, false);

        Bundle bundle = getArguments();
        setHasOptionsMenu(true);
        portalReorderButton = view.findViewById(R.id.portal_reorder_button);
        if(bundle != null){
            if(bundle.containsKey("service_name")){
                serviceName = bundle.getString("service_name");
                serviceInfo = bundle.getParcelable("service_info");
                portalLayout = view.findViewById(R.id.portal_layout);
                portalTitleTextView = view.findViewById(R.id.portal_title);
                portalTitleTextView.applyBoldCustomFont(getContext());
                portalListRecyclerView = view.findViewById(R.id.portal_list_recycler_view);
                portalReorderButton = view.findViewById(R.id.portal_reorder_button);
                sortBySettingsLayout = view.findViewById(R.id.sort_settings_layout);
                sortTime = view.findViewById(R.id.time);
                sortRelevance = view.findViewById(R.id.relevance);
                sortByGroup = view.findViewById(R.id.RGroup);

                portalListRecyclerView.setNestedScrollingEnabled(false);

                /*Initializing enable switch for services*/

                enableSwitch = view.findViewById(R.id.enable_switch);
                // Attached before setChecked below, so the first setChecked call can fire it, but
                // then b equals isEnabled() and no change is flagged.
                enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b!= serviceInfo.isEnabled()){
                            didAnyChange = true;
                        }
                    }
                });
                enableSwitch.setChecked(serviceInfo.isEnabled());

                // Falls back to the raw service name when no display name is mapped. The cast
                // requires the host activity to be SearchSettings.
                if(ServiceNameConstants.serviceNameVsDisplayName.containsKey(serviceName)){
                    enableSwitch.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
                    ((SearchSettings)getActivity()).setToolbarTitle(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
                } else{
                    enableSwitch.setText(serviceName);
                    ((SearchSettings)getActivity()).setToolbarTitle(serviceName);
                }

                if(ZOSServiceUtil.isSortByEnabledService(serviceName)){
                    sortBySettingsLayout.setVisibility(View.VISIBLE);
                    String sortValue = serviceInfo.getSortValue();
                    // Only "1" selects time; null or any other value falls back to relevance.
                    if (sortValue != null && sortValue.equals("1")) {
                        sortTime.setChecked(true);
                    } else {
                        sortRelevance.setChecked(true);
                    }
                } else {
                    sortBySettingsLayout.setVisibility(View.GONE);
                }

                // Attached after the first radio is checked, so loading the saved value does not
                // flag a change. Any later selection does, even a return to the saved value.
                sortByGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        didAnyChange=true;
                    }
                });

                if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                    portalLayout.setVisibility(View.VISIBLE);
                    portalTitleTextView.setText(getString(ZOSServiceUtil.getServiceObject(serviceName).getSettingsPortalTextResID()));
                    portalListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    portalInfoList = new ArrayList<>();
                    // Portal rows follow the stored order. An id with no map entry adds a null
                    // element to the list.
                    for (String portalId : serviceInfo.getAllPortalList()) {
                        portalInfoList.add(serviceInfo.getPortalInfoMap().get(portalId));
                    }
                    // Reordering needs at least two portals, so the button is hidden for one or
                    // none.
                    if(serviceInfo.getAllPortalList().size()>1){
                        portalReorderButton.setVisibility(View.VISIBLE);
                    }else{
                        portalReorderButton.setVisibility(View.GONE);
                    }
                    portalViewAdapter = new PortalViewAdapter(getContext(), portalInfoList);
                    portalListRecyclerView.setAdapter(portalViewAdapter);
                } else {
                    portalLayout.setVisibility(View.GONE);
                }
            }
        }

        // This runs even when the bundle lacks "service_name". portalReorderButton is looked up
        // before the bundle check, so it is set here in that case too.
        portalReorderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PortalReorderFragment fragment = new PortalReorderFragment();

                /*Setting arguments for fragment*/
                Bundle bundle = new Bundle();
                // Passes the current serviceInfo, including any order already changed through
                // onOrderUpdate, so the reorder screen starts from it.
                bundle.putString("service_name",serviceName);
                bundle.putParcelable("service_info",serviceInfo);
                fragment.setArguments(bundle);

                // Added to the back stack so that Back returns to this settings screen.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /*Function to determine if any change happened in settings*/
    public boolean isDidAnyChange(){
        // Portal enable toggles are tracked inside the adapter, so the two flags are combined
        // here. Without portals only the local flag counts.
        if(portalViewAdapter!=null) {
            return didAnyChange || portalViewAdapter.isDidAnyChange();
        } else {
            return didAnyChange;
        }
    }

    /**
     * Resets the local and adapter flags together, so isDidAnyChange reports false right after an
     * update finishes.
     */
    public void setDidAnyChange(boolean didAnyChange){
        this.didAnyChange=didAnyChange;
        if(portalViewAdapter!=null) {
            portalViewAdapter.setDidAnyChange(didAnyChange);
        }
    }

    /*Function to apply changes to service*/
    private void applyChanges(){
        // Saving goes ahead if the switch is on. Turning the service off is allowed only while the
        // enabled service list has more than two entries. Otherwise the disable-all error is
        // shown.
        if(enableSwitch.isChecked() || ZohoOneSearchSDK.getEnabledServiceList().size()>2){
            // Indeterminate and not cancelable, so the user cannot dismiss it. Only the request
            // callbacks close it.
            ProgressDialog pd = ProgressDialog.show(getContext(),getString(R.string.searchsdk_settings_update_dialog_title),getString(R.string.searchsdk_settings_update_dialog_message),true,false);
            /*Creating a update service info object*/
            ServiceInfo updateServiceInfo = new ServiceInfo(serviceName);
            /*Updating enabled status*/
            updateServiceInfo.setEnabled(enableSwitch.isChecked());
            /*Updating sort value for app. By default it is relevance which is "0" in server. if user selects sort by date, it becomes "1".*/
            if(sortTime.isChecked()){
                updateServiceInfo.setSortValue("1");
            } else {
                updateServiceInfo.setSortValue("0");
            }
            /*Setting all portal list*/
            updateServiceInfo.setAllPortalList(serviceInfo.getAllPortalList());
            /*If portal adapter is not null, we update value of portal info list*/
            if(portalViewAdapter!=null) {
                // Rebuilds the id-to-portal map from the adapter's edited list. If two entries
                // share an id, the later one wins.
                Map<String,PortalInfo> portalInfoMap = new HashMap<>();
                for (PortalInfo portalInfo: portalViewAdapter.getUpdatedPortalInfoList()) {
                    portalInfoMap.put(portalInfo.getId(),portalInfo);
                }
                updateServiceInfo.setPortalInfoMap(portalInfoMap);
            }

            /*Getting JSON value of service info*/
            JSONObject updateObject = getJSONForServiceInfo(serviceName, updateServiceInfo);
            Map<String, String> bodyParams = new HashMap<>();
            // The JSON string is sent in the body under "appsdata". The same action name goes in
            // both the body and the query parameters.
            bodyParams.put("appsdata", updateObject.toString());
            bodyParams.put("action", "updateconfigdata");
            /*Creating a query params object with corresponding params*/
            WidgetDataRequestParams widgetDataRequestParams = new WidgetDataRequestParams.SettingsUpdateRequestParamsBuilder().setAction("updateconfigdata").build();
            UpdateNetworkRequestHandler.sendPostRequest(widgetDataRequestParams.toRequestURI(), bodyParams, new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Runs after the server accepts the update. Clearing the flag first means a
                    // later isDidAnyChange check sees no pending edits.
                    setDidAnyChange(false);
                    StatusBarUtils.createSnackBar(portalLayout,getString(R.string.searchsdk_settings_update_success_message)).show();
                    // The cache is written only here, after server success, so a failed request
                    // leaves cached settings as they were.
                    WidgetDataUtil.updateServiceSettingsInfo(serviceName, updateServiceInfo, ZohoOneSearchSDK.getCurrentUserZuid()); //After successfully updating server, changing in cache
                    // Recomputed after the cache write, so the more-than-two check in applyChanges
                    // sees the new enabled state next time.
                    ZohoOneSearchSDK.setEnabledServiceList();
                    if(pd!=null) {
                        pd.dismiss();
                    }
                }

                @Override
                public void onFailure(NetworkRequestError requestError) {
                    // The flag is cleared on failure too, although nothing was saved, so the edits
                    // no longer count as pending.
                    setDidAnyChange(false);
                    StatusBarUtils.createSnackBar(portalLayout,getString(R.string.searchsdk_settings_update_failure_message)).show();
                    if(pd!=null) {
                        pd.dismiss();
                    }
                }
            });
        } else {
            StatusBarUtils.displayStatus(enableSwitch,R.string.searchsdk_settings_disable_all_apps_error_msg);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.searchsdk_settings_menu,menu);
        // Each icon is mutated before tinting, so the color filter does not change other users of
        // the same drawable.
        for(int i=0; i<menu.size();i++){
            Drawable drawable = menu.getItem(i).getIcon();
            if(drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.searchsdk_toolbar_title_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the Apply item even when a check fails and nothing is sent.
        if(item.getItemId()==R.id.apply){
            if(NetworkUtil.isInternetAvailable(getContext())) {
                if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                    // A multi-portal service needs at least one enabled portal. A missing adapter
                    // is rejected the same way and shows the portal message.
                    if (portalViewAdapter != null && portalViewAdapter.getEnabledPortalCount() > 0) {
                        applyChanges();
                    } else {
                        String message = getString(R.string.searchsdk_settings_all_portals_disabled_msg) + " " + getString(ZOSServiceUtil.getServiceObject(serviceName).getPortalNameResID());
                        StatusBarUtils.displayStatus(enableSwitch,message);
                    }
                } else {
                    applyChanges();
                }
            } else {
                StatusBarUtils.displayStatus(enableSwitch,R.string.searchsdk_error_no_internet_available);
            }
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a body keyed by the service name, for example
     * {"svc":{"e":true,"s":"0","all":["p1","p2"],"aD":{"p1":{"e":false}}}}. "all" and "aD" are
     * added only for multi-portal services with a non-null portal list. A portal id with no
     * PortalInfo stays in "all" but is left out of "aD".
     */
    public static JSONObject getJSONForServiceInfo(String serviceName , ServiceInfo serviceInfo){
        /*Creating JSON object for update call*/
        JSONObject serviceUpdateJSON = new JSONObject();
        try{
            // system params
            JSONObject serviceInfoJSON = new JSONObject();
            serviceInfoJSON.put("e", serviceInfo.isEnabled());
            serviceInfoJSON.put("s", serviceInfo.getSortValue());

            // other portal params

            JSONObject portalInfoMap = new JSONObject();

            if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName) && serviceInfo.getAllPortalList()!=null){
                /*Adding all portal value*/
                serviceInfoJSON.put("all", new JSONArray(serviceInfo.getAllPortalList()));
                /*Iterating through each portal in all portal list*/
                for(String portalId : serviceInfo.getAllPortalList()){
                    PortalInfo portalInfo = serviceInfo.getPortalInfo(portalId);
                    if(portalInfo!=null){
                        JSONObject portalInfoObject = new JSONObject();
                        portalInfoObject.put("e",portalInfo.isEnabled());
                        portalInfoMap.put(portalId,portalInfoObject);
                    }
                }
                serviceInfoJSON.put("aD", portalInfoMap);
            }
            serviceUpdateJSON.put(serviceName,serviceInfoJSON);
        }catch(JSONException e){
            /*Ignore the exception*/
        }
        return serviceUpdateJSON;
    }

    /**
     * Saves the new order in serviceInfo first, so a later applyChanges or reorder screen uses it.
     * The list is refilled only for multi-portal services. portalViewAdapter is created together
     * with portalInfoList, so it is non-null whenever the list is.
     */
    public void onOrderUpdate(List<String> allPortalList) {
        serviceInfo.setAllPortalList(allPortalList);
        if (portalInfoList != null) {
            portalInfoList.clear();
            for (String portalid : allPortalList)
                portalInfoList.add(serviceInfo.getPortalInfoMap().get(portalid));
            portalViewAdapter.notifyDataSetChanged();
        }
    }
}
