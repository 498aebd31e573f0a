/*
 * Network helpers: checks for an active connection, shows a no-network status with a shortcut to
 * wireless settings, and rebuilds the saved service order. setServiceOrderInPreference merges the
 * stored order with the given one, keeps only supported services, puts "all" in front and stores
 * the result as numeric ids via convertServiceOrder.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NetworkUtil {

    /**
     * Uses the SDK's application context for the connectivity service; returns false when there is
     * no active network or it is not connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ZohoOneSearchSDK.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = (activeNetwork != null) && (activeNetwork.isConnected());
        return isConnected;
    }

    public static void showNoNetworkMsg(final View view) {
        String errMsg = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_error_no_internet_available);
        String actionName = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_switch_on_network);
        StatusBarUtils.displayStatusWithAction(view, errMsg, actionName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system wireless settings from the view's own context.
                Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                view.getContext().startActivity(intent);
            }
        }, 0);
    }

    /**
     * The output has the same length and order as the input; a name missing from the id map
     * becomes -1, so positions stay aligned. An empty list gives an empty list.
     */
    public static List<Integer> convertServiceOrder(List<String> serviceOrder) {
        List<Integer> serviceOrderId = new ArrayList<>();
        for (String service : serviceOrder) {
            if (ServiceNameConstants.serviceNameVsID.containsKey(service)) {
                serviceOrderId.add(ServiceNameConstants.serviceNameVsID.get(service));
            } else {
                serviceOrderId.add(-1);
                ZOSLogger.d(NetworkUtil.class.getSimpleName(), service + "is not mentioned in service ID map");
            }

        }
        return serviceOrderId;
    }

    /**
     * Method to set ServiceOrder list
     */
    public static void setServiceOrderInPreference(Context context, List<String> serviceOrder) {

        ZOSPrefManager zosPrefManager = new ZOSPrefManager(context);
        List<String> servicePreference = ZohoOneSearchSDK.getServiceOrderListFromPreference();
        String[] orderArray = context.getResources().getStringArray(R.array.searchsdk_supported_services);
        List<String> supportedServices = Arrays.asList(orderArray);
        // A stored "chat" entry is renamed to "cliq" in the same position; only its first
        // occurrence is replaced.
        if (servicePreference.contains("chat")) {
            int getIndex = servicePreference.indexOf("chat");
            servicePreference.remove(getIndex);
            servicePreference.add(getIndex, "cliq");
        }
        // Appends, in the given order, requested services that are supported and not yet stored;
        // the contains check prevents duplicates.
        for (String defaultService : serviceOrder) {
            if (!servicePreference.contains(defaultService) && supportedServices.contains(defaultService))
                servicePreference.add(defaultService);
        }

        Iterator<String> it = servicePreference.iterator();
        while (it.hasNext()) {
            String service = it.next();
            // Drops every stored entry that is not both requested and supported, except "all".
            // Example: stored [chat, mail] with requested [cliq, mail, desk], all supported,
            // becomes [cliq, mail] after the rename, then [cliq, mail, desk]; nothing is removed,
            // and "all" is then put first.
            if (!(serviceOrder.contains(service) && supportedServices.contains(service)) && !service.equals("all"))
                it.remove();
        }
        // "all" is inserted at the front only when missing; an existing "all" keeps its position.
        if (!servicePreference.contains("all")) {
            servicePreference.add(0, "all");
        }

        zosPrefManager.setServiceID(convertServiceOrder(servicePreference));
    }
}
