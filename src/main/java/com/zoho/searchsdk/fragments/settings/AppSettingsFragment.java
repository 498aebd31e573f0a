/*
 * Shows the app-settings list. Each time the view is created, and on pull-to-refresh while online,
 * it fetches widget data through ZSClientSDK for the SDK's supported services. A successful fetch
 * stores the user's services, keeps only the services in the supported-services array, orders them
 * by the saved service order and binds them with the enabled list. Tapping a row opens
 * ServiceSettingsFragment with the service name and its ServiceInfo. serviceInfoMap, the two lists
 * and appListAdapter are shared between the success callback, the click listeners and the view
 * rebuild in onCreateView.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.widgetdata.WidgetDataError;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestParams;
import com.zoho.search.android.client.widgetdata.WidgetDataResponse;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.AppListAdapter;
import com.zoho.searchsdk.data.WidgetDataUtil;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.ServiceViewClickListener;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppSettingsFragment extends Fragment {


    private RecyclerView recyclerView;
    private AppListAdapter appListAdapter;
    private List<String> allServiceList;
    private List<String> enabledServiceList;

    /**
     * Written by each successful fetch and read when a row is tapped, keyed by service name.
     */
    Map<String, ServiceInfo> serviceInfoMap;
    private LinearLayout messageLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_app_settings, container, false);
        recyclerView = view.findViewById(R.id.app_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        messageLayout = view.findViewById(R.id.message_layout);
        Button refresh = view.findViewById(R.id.button);
        refresh.setVisibility(View.GONE);
        // When offline, the message layout replaces the list. The fetch at the end is still
        // issued, and its error callback keeps the message because no adapter exists yet.
        boolean isInternetAvailable = NetworkUtil.isInternetAvailable(getContext());
        if (!isInternetAvailable) {
            messageLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            messageLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The spinner is shown here and is cleared by the success or error callback.
            swipeRefreshLayout.setRefreshing(true);
        }

        // Holds a value only if a fetch already succeeded on this instance, for example when the
        // view is rebuilt after coming back from the back stack. The cached lists are then rebound
        // at once instead of waiting for the new fetch.
        if (serviceInfoMap != null) {
            ServiceViewClickListener serviceViewClickListener = new ServiceViewClickListener() {
                @Override
                public void Click(String serviceName) {
                    ServiceSettingsFragment serviceSettingsFragment = new ServiceSettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("service_name", serviceName);
                    // The ServiceInfo is passed as a Parcelable; it is null if the name is not in
                    // the map.
                    bundle.putParcelable("service_info", serviceInfoMap.get(serviceName));
                    serviceSettingsFragment.setArguments(bundle);
                    // addToBackStack lets the back button return to this list instead of leaving
                    // the screen.
                    getFragmentManager().beginTransaction().replace(
                            R.id.container, serviceSettingsFragment, "service_settings").addToBackStack(null).commit();
                }
            };
            appListAdapter = new AppListAdapter(getContext(), ZOSUtil.sort(new ZOSPrefManager().getServiceOrder(), allServiceList), enabledServiceList, serviceViewClickListener);
            recyclerView.setAdapter(appListAdapter);
        }
        setSwipeListener();
        // Fetches on every view creation, whatever the connectivity check above found.
        refresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SearchSettings) getActivity()).setToolbarTitle(R.string.searchsdk_search_settings_app_settings_title);
    }

    /**
     * When offline, the spinner stops and a status message appears over the swipe layout, and
     * whatever list is shown stays as it is.
     */
    public void setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(R.color.searchsdk_darkred, R.color.searchsdk_darkgreen, R.color.searchsdk_darkblue, R.color.searchsdk_darkorange);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkUtil.isInternetAvailable(getContext())) {
                            refresh();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            StatusBarUtils.displayStatus(swipeRefreshLayout, R.string.searchsdk_error_no_internet_available);
                        }
                    }
                }
        );
    }

    private void refresh() {

        // Asks for the "widgetdata" action for every service in the SDK's supported set.
        WidgetDataRequestParams widgetDataRequestParams = new WidgetDataRequestParams.WidgetDataRequestParamsBuilder().setAction("widgetdata")
                .addServices(ZohoOneSearchSDK.getSupportedServiceSet()).build();

        ZSClientSDK.getWidgetDataAPI().fetchWidgetData(widgetDataRequestParams, new WidgetDataRequestCallBack() {
            @Override
            public void onWidgetDataRequestCompleted(WidgetDataResponse widgetDataResponse) {
                swipeRefreshLayout.setRefreshing(false);
                messageLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Replaced on every success, so the tap listeners look up the latest ServiceInfo.
                serviceInfoMap = widgetDataResponse.getServiceInfoMap();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                ServiceViewClickListener serviceViewClickListener = new ServiceViewClickListener() {
                    @Override
                    public void Click(String serviceName) {
                        ServiceSettingsFragment serviceSettingsFragment = new ServiceSettingsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("service_name", serviceName);
                        bundle.putParcelable("service_info", serviceInfoMap.get(serviceName));
                        serviceSettingsFragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(
                                R.id.container, serviceSettingsFragment, "service_settings").addToBackStack(null).commit();
                    }
                };
                // Stores the full service map and enabled list for the current user's zuid before
                // the list is filtered.
                WidgetDataUtil.storeUserServices(widgetDataResponse.getServiceInfoMap(), widgetDataResponse.getEnabledServices(), ZohoOneSearchSDK.getCurrentUserZuid());
                List<String> supportedServices = Arrays.asList(ZohoOneSearchSDK.getApplicationContext().getResources().getStringArray(R.array.searchsdk_supported_services));
                allServiceList = new ArrayList<>();
                // Keeps response order and drops anything not in the supported array. For example,
                // a response [a, b, c] with supported [c, a] gives [a, c], which is then reordered
                // by the saved service order.
                for (String allApps : widgetDataResponse.getAllServices()) {
                    if (supportedServices.contains(allApps)) {
                        allServiceList.add(allApps);
                    }
                }
                enabledServiceList = widgetDataResponse.getEnabledServices();
                // A new adapter is built on every success, replacing the one from onCreateView or
                // an earlier fetch.
                appListAdapter = new AppListAdapter(getContext(), ZOSUtil.sort(new ZOSPrefManager().getServiceOrder(), allServiceList), enabledServiceList, serviceViewClickListener);
                recyclerView.setAdapter(appListAdapter);
            }

            @Override
            public void onWidgetDataRequestReady() {

            }

            @Override
            public void onWidgetDataRequestError(WidgetDataError widgetDataError) {
                swipeRefreshLayout.setRefreshing(false);
                // The message appears only if no list has been built on this instance; otherwise
                // the previously loaded list stays on screen.
                if (appListAdapter == null) {
                    messageLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

    }


}
