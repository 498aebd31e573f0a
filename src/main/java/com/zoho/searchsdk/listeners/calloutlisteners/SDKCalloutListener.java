/*
 * Click handler that opens the SDK's own detail screen for one cached search result and passes
 * along where to find it. onClick logs the open and resolves the activity class. The class comes
 * either by name from the service's configuration or, for the support service, from the result's
 * module ID. It then starts that activity with the position, service name and portal ID in a
 * nested bundle. A shared-element transition is used when a transition name was given, and an
 * optional bottom-sheet dialog is dismissed at the end.
 */
package com.zoho.searchsdk.listeners.calloutlisteners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.callout.DeskContactCallOutActivity;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;

public class SDKCalloutListener implements View.OnClickListener {

    private int position;
    private Context context;
    private String portalId;
    private String service_name;
    /**
     * Kept across clicks; a later click that resolves no class reuses the intent from an earlier
     * one.
     */
    private Intent intent;
    private BottomSheetDialog dialog;
    /**
     * Set only by the transition constructor; a non-null value turns on the scene transition.
     */
    private String transitionName;
    private View transtionView;

    public SDKCalloutListener(Context context, int position, String service_name, String portalId) {
        this.context = context;
        this.position = position;
        this.service_name = service_name;
        this.portalId = portalId;
        this.dialog = null;
    }

    public SDKCalloutListener(Context context, int position, String service_name, String portalId, View transtionView, String transitionName) {
        this.context = context;
        this.position = position;
        this.service_name = service_name;
        this.portalId = portalId;
        this.dialog = null;
        this.transitionName = transitionName;
        this.transtionView = transtionView;
    }

    public SDKCalloutListener(Context context, int position, String service_name, String portalId, BottomSheetDialog dialog) {
        this.context = context;
        this.position = position;
        this.service_name = service_name;
        this.portalId = portalId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.openSearchResult(service_name, position);
        if (ZOSServiceUtil.getServiceObject(service_name).isCalloutEnabled()) {
            try {
                // The configured class name is loaded by reflection; a name that DataUtil.isValid
                // rejects leaves intent unchanged, and a missing class is only logged.
                String forName = ZOSServiceUtil.getServiceObject(service_name).getCallOutActivityClass();
                if (DataUtil.isValid(forName)) {
                    Class<?> classOfForName = Class.forName(forName);
                    intent = new Intent(context, classOfForName);
                }
            } catch (ClassNotFoundException e) {
                ZOSLogger.e(this.getClass().getSimpleName(), "Exception while getting CallOut class using Reflection - " + e.toString());
            }
        }

        /**
         *  Desk results open a different callout depending on the module of the result
         */
        if (service_name.equals("support")) {
            DeskResultViewModel viewModel = (DeskResultViewModel) SearchResultsHolder.getInstance().getResult(service_name, portalId, position);
            String module_id = viewModel.getModule_id();
            // Module IDs "1" and "2" open CalloutActivity; any other value opens
            // DeskContactCallOutActivity, replacing any class resolved above.
            if (module_id.equals("1") || module_id.equals("2")) {
                intent = new Intent(context, CalloutActivity.class);
            } else {
                intent = new Intent(context, DeskContactCallOutActivity.class);
            }
        }
        if (intent != null) {
            // The receiving activity reads position, service_name and portal_id from the Bundle
            // stored under the extra key bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("service_name", service_name);
            bundle.putString("portal_id", portalId);
            intent.putExtra("bundle", bundle);
            // Scene transitions need API level 21; the context must then be an Activity, and the
            // shared view is the one given to the constructor.
            if (transitionName != null && Build.VERSION.SDK_INT >= 21) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, transtionView, transitionName);
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        }
        // The dialog is dismissed whether or not an activity was started.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
