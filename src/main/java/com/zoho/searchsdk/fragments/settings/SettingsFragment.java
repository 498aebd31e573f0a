/*
 * Runs the search settings screen. It loads the current user's highlight and pull-to-refresh
 * switch states from preferences and sends every row and switch tap through one click handler.
 * That handler either opens a sub-fragment, opens the history activity, or starts one of two sync
 * flows. Data sync asks for confirmation, shows a blocking progress dialog and starts a background
 * service, then waits for the completion or failure broadcast. Contact sync first asks WorkManager
 * whether the unique contact work is queued or running, then syncs through a listener that updates
 * a progress bar and the last-sync label. The receiver is registered only between onResume and
 * onPause, so broadcasts sent while paused are missed.
 */
package com.zoho.searchsdk.fragments.settings;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchHistoryActivity;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    private static final String LOG_TAG = "SettingsFragment";
    /**
     * Each row here is bound in initView and given this fragment as its click listener in
     * onCreateView.
     */
    private RelativeLayout defaultServiceSelectionLayout, searchHistoryLayout, serviceReorderLayout, savedSearchLayout, syncLayout, syncContactsLayout, appSettingsLayout;
    /**
     * Both sync confirmation flows store their dialog here, and a new one replaces the old. The
     * button listeners read this field rather than the dialogInterface argument.
     */
    private AlertDialog dialog;
    /**
     * Set only from the moment this fragment starts a data sync until the first completion or
     * failure broadcast. The receiver treats null as meaning no progress dialog of ours is
     * showing.
     */
    private ProgressDialog pd;
    private ZOSSwitch highlightSwitch;
    private ProgressBar syncContactsProgressBar, syncProgressBar;
    /**
     * Used only to set the switches' starting state. Later taps save the switch's own checked
     * state straight to preferences.
     */
    private boolean isHighLight;

    private ZOSPrefManager zosPrefManager;
    private ZOSTextView dataSyncTime, contactSyncTime;
    private ZOSSwitch pullToRefresh;
    private boolean isPull;
    /**
     * Built in onCreateView and registered in onResume, so onCreateView must run before the first
     * onResume.
     */
    private IntentFilter intentFilter;

    /**
     * Handles only the two widget data actions. With pd null, a completion broadcast still updates
     * the time label but shows no dialog dismissal or status message.
     */
    private BroadcastReceiver dataSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "widget_data_download_completed":
                        if(pd!=null) {
                            pd.dismiss();
                            // Clearing pd means a repeated broadcast neither dismisses again nor
                            // shows the message twice.
                            pd = null;
                            StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_success_msg);
                        }
                        // The label is refreshed from the stored time for the current user whether
                        // or not pd was set.
                        dataSyncTime.setVisibility(View.VISIBLE);
                        dataSyncTime.setText(getSyncTime(zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid())));
                        break;
                    // On failure the previous sync time label is left as it was.
                    case "widget_data_download_failed":
                        if(pd!=null) {
                            pd.dismiss();
                            pd = null;
                            StatusBarUtils.displayStatus(syncLayout, R.string.searchsdk_sync_falied_msg);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.searchsdk_settings_fragment, container, false);

        initView(view);

        // The preference manager is created after initView but before the switch states are read,
        // and every later method uses it.
        zosPrefManager = new ZOSPrefManager(getContext());
        isHighLight = zosPrefManager.getHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());
        isPull = zosPrefManager.getPullToRefreshSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());

        // setChecked only sets the starting state. It does not fire the OnClickListener attached
        // below, so nothing is written back here.
        highlightSwitch.setChecked(isHighLight);
        pullToRefresh.setChecked(isPull);

        serviceReorderLayout.setOnClickListener(this);
        appSettingsLayout.setOnClickListener(this);

        defaultServiceSelectionLayout.setOnClickListener(this);
        searchHistoryLayout.setOnClickListener(this);
        highlightSwitch.setOnClickListener(this);
        pullToRefresh.setOnClickListener(this);
        savedSearchLayout.setOnClickListener(this);
        syncLayout.setOnClickListener(this);
        syncContactsLayout.setOnClickListener(this);
        
        // The receiver's switch has no case for the two contact actions, so those broadcasts reach
        // it and do nothing.
        intentFilter = new IntentFilter();
        intentFilter.addAction("contacts_download_completed");
        intentFilter.addAction("contacts_download_failed");
        intentFilter.addAction("widget_data_download_completed");
        intentFilter.addAction("widget_data_download_failed");

        return view;
    }

    private void initView(View view) {
        serviceReorderLayout = view.findViewById(R.id.service_reorder_layout);
        appSettingsLayout = view.findViewById(R.id.app_settings);
        defaultServiceSelectionLayout = view.findViewById(R.id.service_selection_layout);
        savedSearchLayout = view.findViewById(R.id.saved_search_layout);
        searchHistoryLayout = view.findViewById(R.id.search_history_layout);
        highlightSwitch = view.findViewById(R.id.highlights_switch);
        pullToRefresh = view.findViewById(R.id.pull_to_refresh_switvh);
        syncLayout = view.findViewById(R.id.sync_layout);
        syncProgressBar = view.findViewById(R.id.sync_progress_bar);
        syncContactsLayout = view.findViewById(R.id.sync_contacts_layout);
        syncContactsProgressBar = view.findViewById(R.id.sync_contacts_progress_bar);
        dataSyncTime = view.findViewById(R.id.sync_data_time);
        contactSyncTime = view.findViewById(R.id.sync_contacts_time);
    }

    /**
     * Builds the label text as the localized prefix, a space, then the formatted date. For prefix
     * "Last sync" the result is "Last sync " followed by the formatted time.
     */
    private String getSyncTime(long time){
        StringBuilder lastSyncTime = new StringBuilder(getString(R.string.searchsdk_search_settings_last_sync_time)).append(" ");
        lastSyncTime.append(DateUtils.getFullDateWithTimings(time));
        return lastSyncTime.toString();
    }

    /**
     * The cast means the host activity must be a SearchSettings, or this throws
     * ClassCastException. Labels are refreshed here because a sync may have finished while the
     * fragment was paused.
     */
    @Override
    public void onResume() {
        ((SearchSettings) getActivity()).setToolbarTitle(getString(R.string.searchsdk_search_settings_page_title));
        getContext().registerReceiver(dataSyncReceiver, intentFilter);

        long lastWidgetSyncTime = zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid());
        // -1 means no widget sync has been stored for this user, so the label is hidden rather
        // than showing a bogus date.
        if(lastWidgetSyncTime != -1){
            dataSyncTime.setVisibility(View.VISIBLE);
            dataSyncTime.setText(getSyncTime(lastWidgetSyncTime));
        } else {
            dataSyncTime.setVisibility(View.GONE);
        }

        setContactSyncTime();

        super.onResume();
    }

    /**
     * Unlike the widget time, the contact sync time is read without a user id.
     */
    private void setContactSyncTime() {
        long lastContactSyncTime = zosPrefManager.getLastContactSyncTime();
        // The same -1 rule applies: no stored contact sync hides the label.
        if(lastContactSyncTime != -1){
            contactSyncTime.setVisibility(View.VISIBLE);
            contactSyncTime.setText(getSyncTime(lastContactSyncTime));
        } else {
            contactSyncTime.setVisibility(View.GONE);
        }
    }

    /**
     * This pairs with the registration in onResume. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void onPause() {
        getContext().unregisterReceiver(dataSyncReceiver);
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The handler dispatches on view id. Only the navigation branches use fm.
        FragmentManager fm = getFragmentManager();
        if (view.getId() == R.id.search_history_layout) {
            Intent intent = new Intent(getContext(), SearchHistoryActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.service_selection_layout) {
            // Each navigation branch replaces the container and adds to the back stack, so Back
            // returns to this settings screen.
            fm.beginTransaction().replace(R.id.container, new DefaultServiceFragment()).addToBackStack(null).commit();
        } else if (view.getId() == R.id.app_settings) {
            fm.beginTransaction().replace(R.id.container, new AppSettingsFragment()).addToBackStack(null).commit();
        } else if (view.getId() == R.id.service_reorder_layout) {
            fm.beginTransaction().replace(R.id.container, new ServiceReorderFragment()).addToBackStack(null).commit();
        } else if (view.getId() == R.id.saved_search_layout) {
            fm.beginTransaction().replace(R.id.container, new SavedSearchFragment()).addToBackStack(null).commit();
        } else if (view.getId() == R.id.sync_layout) {
            showConfirmationDialog();
        } else if (view.getId() == R.id.sync_contacts_layout) {
            // "Contacts Sync" is the unique work name checked. If that work is enqueued or
            // running, a message is shown instead of a second sync.
            if (!isWorkerRunning("Contacts Sync")) {
                dialog = new ZOSDialogBuilder(getContext())
                        .setTitle(R.string.searchsdk_sync_contacts_dialog_title)
                        .setMessage(R.string.searchsdk_sync_dialog_body_msg)
                        .setPositiveButton(R.string.searchsdk_sync_dialog_sync_button, null)
                        .setNegativeButton(R.string.searchsdk_sync_dialog_cancel_button, null)
                        .create();
                // Not cancelable, so only the two buttons close the dialog.
                dialog.setCancelable(false);
                // Buttons are fetched in onShow because getButton gives null before the dialog is
                // shown. Passing null listeners to the builder and setting our own here stops the
                // buttons from dismissing the dialog on their own, so each branch dismisses
                // explicitly.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button c = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Without a connection the dialog closes and a no-network message
                                // is shown on the sync row. No progress bar is shown.
                                if (NetworkUtil.isInternetAvailable(getActivity())) {
                                    dialog.dismiss();
                                    syncContactsProgressBar.setVisibility(View.VISIBLE);
                                    ZiaContactAutoSuggestSDK.syncContacts(new ContactSyncListener() {
                                        @Override
                                        public void onSyncInitiated() {

                                        }

                                        @Override
                                        public void onSyncCompleted() {
                                            // The time is saved before the isAdded check, so it is
                                            // stored even if the user has already left this
                                            // screen.
                                            zosPrefManager.setLastContactSyncTime(System.currentTimeMillis());
                                            // Additional check to prevent UI actions in background once the user navigates away
                                            if(isAdded()) {
                                                syncContactsProgressBar.setVisibility(View.GONE);
                                                setContactSyncTime();
                                                StatusBarUtils.displayStatus(syncContactsLayout, R.string.searchsdk_sync_contacts_success_msg);
                                            }
                                        }

                                        @Override
                                        public void onSyncFailed() {
                                            // Additional check to prevent UI actions in background once the user navigates away
                                            if(isAdded()) {
                                                syncContactsProgressBar.setVisibility(View.GONE);
                                                StatusBarUtils.displayStatus(syncContactsLayout, R.string.searchsdk_sync_falied_msg);
                                            }
                                        }
                                    });
                                } else {
                                    dialog.dismiss();
                                    NetworkUtil.showNoNetworkMsg(syncLayout);
                                }
                                // The tracking event fires on every Sync tap, with or without a
                                // network connection.
                                EventTracker.syncContacts();
                            }
                        });
                        c.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                // The view passed in is the contacts sync row that was tapped, so the message is
                // anchored there.
                StatusBarUtils.displayStatusWithDismiss(view, R.string.searchsdk_sync_contacts_bg_msg, Snackbar.LENGTH_LONG);
            }

        } else if (view.getId() == R.id.highlights_switch) {
            // By the time the click listener runs the switch has already toggled. isChecked gives
            // the new state, which is saved for the current user.
            zosPrefManager.setHighlightSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid(), highlightSwitch.isChecked());
            if (highlightSwitch.isChecked()) {
                StatusBarUtils.displayStatus(highlightSwitch, getString(R.string.searchsdk_search_settings_highlight_on), Snackbar.LENGTH_LONG);
                EventTracker.enablePullToRefresh();
            } else {
                StatusBarUtils.displayStatus(highlightSwitch, getString(R.string.searchsdk_search_settings_highlight_off), Snackbar.LENGTH_LONG);
                EventTracker.disableSearchHighlighting();
            }
        } else if (view.getId() == R.id.pull_to_refresh_switvh) {
            // As with highlights, the new checked state is saved per user before the matching
            // message is shown.
            zosPrefManager.setPullToRefrehSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid(), pullToRefresh.isChecked());
            if (pullToRefresh.isChecked()) {
                StatusBarUtils.displayStatus(pullToRefresh, getString(R.string.searchsdk_search_settings_pull_to_refresh_on), Snackbar.LENGTH_LONG);
                EventTracker.enablePullToRefresh();
            } else {
                StatusBarUtils.displayStatus(pullToRefresh, getString(R.string.searchsdk_search_settings_pull_to_refresh_off), Snackbar.LENGTH_LONG);
                EventTracker.disablePullToRefresh();
            }
        }
    }

    /**
     * Blocks the calling thread on future.get until WorkManager returns the work infos for the
     * unique name. It returns true if any entry is RUNNING or ENQUEUED, so states [SUCCEEDED,
     * ENQUEUED] give true. An empty list, or an interrupted or failed lookup, which is only
     * logged, gives false.
     */
    public boolean isWorkerRunning(String workerName) {

        ListenableFuture<List<WorkInfo>> status = WorkManager.getInstance(getActivity()).getWorkInfosForUniqueWork(workerName);
        try {
            List<WorkInfo> workInfoList = status.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
                    return true;
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            ZOSLogger.d(LOG_TAG, e.toString());
        }

        return false;
    }

    /**
     * Same dialog pattern as the contact flow: not cancelable, and listeners are attached in
     * onShow so each button controls its own dismissal. The result of the sync arrives later
     * through dataSyncReceiver, not here.
     */
    private void showConfirmationDialog() {
        dialog = new ZOSDialogBuilder(getContext())
                .setTitle(R.string.searchsdk_sync_data_dialog_title)
                .setMessage(R.string.searchsdk_sync_dialog_body_msg)
                .setPositiveButton(R.string.searchsdk_sync_dialog_sync_button, null)
                .setNegativeButton(R.string.searchsdk_sync_dialog_cancel_button, null)
                .create();
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button c = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (NetworkUtil.isInternetAvailable(getContext())) {
                            dialog.dismiss();
                            // The progress dialog stays up until dataSyncReceiver sees a
                            // completion or failure broadcast. It is not cancelable, so the user
                            // cannot close it before then.
                            pd = new ProgressDialog(getContext());
                            pd.setTitle(R.string.searchsdk_sync_progress_dialog_title);
                            pd.setMessage(getString(R.string.searchsdk_sync_progress_dialog_msg));
                            pd.setIndeterminate(true);
                            pd.setCancelable(false);
                            pd.show();
                            Intent syncServiceIntent = new Intent(getContext(), WidgetDataService.class);
                            // The service receives sync mode 2 on every manual sync started from
                            // this screen.
                            syncServiceIntent.putExtra("widget_data_sync_mode", 2);
                            // The user id is added only when one exists. It is parsed with
                            // Long.parseLong, so a non-numeric id would throw
                            // NumberFormatException here.
                            if(ZohoOneSearchSDK.getCurrentUserZuid() != null) {
                                syncServiceIntent.putExtra("zuid", Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid()));
                            }
                            // The service is started through the SDK's application context, not
                            // the fragment's own context.
                            ZohoOneSearchSDK.getApplicationContext().startService(syncServiceIntent);
                        } else {
                            dialog.dismiss();
                            NetworkUtil.showNoNetworkMsg(syncLayout);
                        }
                        // As in the contact flow, the tracking event fires whether or not the sync
                        // actually started.
                        EventTracker.syncWidgetData();
                    }
                });
                c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }
}
