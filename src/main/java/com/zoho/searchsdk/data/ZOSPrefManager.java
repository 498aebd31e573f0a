/*
 * Keeps the search SDK's settings in one private SharedPreferences file named by PREF_NAME, so
 * every instance, from either constructor, reads and writes the same values. Global values use
 * fixed keys; per-user values use a key prefix with the user's zuid appended, so several users'
 * states sit side by side. Setters write through apply(), so a value can be read back at once
 * while the disk write goes on in the background. The service order is stored as comma-separated
 * service ids and turned back into names through ServiceNameConstants.idVsServiceName.
 * clearDataSyncStatus drops only the sync bookkeeping; clearAllUserPreferences empties the whole
 * file.
 */
package com.zoho.searchsdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.ServiceNameConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The search SDK's preferences: the signed-in user, the service order and default service, the
 * settings switches and the state of the data syncs. Per-user values are kept under the user's zuid.
 */
public class ZOSPrefManager {

    private static final String PREF_NAME = "searchsdk_preferences";

    /**
     * Global keys, one value for the whole app whoever is signed in.
     */
    private static final String CURRENT_USER_ZUID = "current_user_zuid";
    private static final String SERVICE_ORDER = "service_order";
    private static final String DEFAULT_SERVICE = "default_service";
    private static final String WORKDRIVE_EDITION = "workdrive_edition";
    /**
     * Unlike the prefixes below this key has no trailing underscore and no zuid, so
     * clearDataSyncStatus matches it exactly rather than by prefix.
     */
    private static final String LAST_CONTACT_SYNC_TIME = "last_contact_sync_time";
    /**
     * Prefixes of per-user keys: the zuid is appended, e.g. "highlight_switch_" + "123" gives
     * "highlight_switch_123"; a null zuid is appended as the text "null".
     */
    private static final String LAST_WIDGET_SYNC_TIME = "last_widget_sync_time_";
    private static final String WIDGET_DATA_IN_PROGRESS = "widget_data_in_progress_";
    private static final String FORCE_SYNC_ON_UPDATE = "force_sync_on_update_";
    private static final String HIGHLIGHT_SWITCH = "highlight_switch_";
    private static final String PULL_TO_REFRESH_SWITCH = "pull_to_refresh_switch_";
    private static final String DEFAULT_SERVICE_HELP_CARD = "default_service_help_card_";

    private final SharedPreferences preferences;

    public ZOSPrefManager() {
        this(ZohoOneSearchSDK.getApplicationContext());
    }

    public ZOSPrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getCurrentUserZuid() {
        // Null until setCurrentUserZuid has stored a user, and again after
        // clearAllUserPreferences.
        return preferences.getString(CURRENT_USER_ZUID, null);
    }

    public void setCurrentUserZuid(String zuid) {
        // Storing null with putString removes the key, so getCurrentUserZuid returns null
        // afterwards.
        preferences.edit().putString(CURRENT_USER_ZUID, zuid).apply();
    }

    /**
     * Stores the service order as service ids, comma separated.
     */
    public void setServiceID(List<Integer> serviceIds) {
        // Joins the ids with no spaces, e.g. [3, 1, 7] becomes "3,1,7"; an empty list stores "",
        // which getServiceOrder reads back as an empty order.
        StringBuilder builder = new StringBuilder();
        for (Integer id : serviceIds) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        preferences.edit().putString(SERVICE_ORDER, builder.toString()).apply();
    }

    /**
     * @return the stored service order as service names; ids with no known service are left out
     */
    public List<String> getServiceOrder() {
        List<String> serviceOrder = new ArrayList<>();
        // The default "" makes an order that was never saved come back as an empty list instead of
        // failing in split.
        String stored = preferences.getString(SERVICE_ORDER, "");
        if (stored.isEmpty()) {
            return serviceOrder;
        }
        // Each piece must be an integer, as setServiceID writes them; Integer.parseInt throws
        // NumberFormatException on anything else.
        for (String id : stored.split(",")) {
            String serviceName = ServiceNameConstants.idVsServiceName.get(Integer.parseInt(id));
            if (serviceName != null) {
                serviceOrder.add(serviceName);
            }
        }
        return serviceOrder;
    }

    public String getDefaultService() {
        return preferences.getString(DEFAULT_SERVICE, null);
    }

    public void setDefaultService(String serviceName) {
        preferences.edit().putString(DEFAULT_SERVICE, serviceName).apply();
    }

    public String getWorkDriveEdition() {
        return preferences.getString(WORKDRIVE_EDITION, null);
    }

    /**
     * @return the time of the last completed contact sync, or -1 when none has completed
     */
    public long getLastContactSyncTime() {
        // The default -1 tells callers that no contact sync has finished yet.
        return preferences.getLong(LAST_CONTACT_SYNC_TIME, -1);
    }

    public void setLastContactSyncTime(long time) {
        preferences.edit().putLong(LAST_CONTACT_SYNC_TIME, time).apply();
    }

    /**
     * @return the time of the user's last widget data sync, or -1 when none has completed
     */
    public long getLastWidgetSyncTime(String zuid) {
        return preferences.getLong(LAST_WIDGET_SYNC_TIME + zuid, -1);
    }

    public void setLastWidgetSyncTime(String zuid, long time) {
        preferences.edit().putLong(LAST_WIDGET_SYNC_TIME + zuid, time).apply();
    }

    public boolean getWidgetDataInProgress(String zuid) {
        // False by default: a user with no stored flag has no widget data sync running.
        return preferences.getBoolean(WIDGET_DATA_IN_PROGRESS + zuid, false);
    }

    public void setWidgetDataInProgress(String zuid, boolean inProgress) {
        preferences.edit().putBoolean(WIDGET_DATA_IN_PROGRESS + zuid, inProgress).apply();
    }

    public boolean getForceSyncStatus(String zuid) {
        // False by default, so a forced sync only happens after setForceSyncOnUpdateStatus has set
        // it for that user.
        return preferences.getBoolean(FORCE_SYNC_ON_UPDATE + zuid, false);
    }

    public void setForceSyncOnUpdateStatus(String zuid, boolean forceSync) {
        preferences.edit().putBoolean(FORCE_SYNC_ON_UPDATE + zuid, forceSync).apply();
    }

    public boolean getHighlightSwitchStatus(String zuid) {
        // True by default: highlighting, and pull to refresh and the help card below, stay on for
        // a user until turned off.
        return preferences.getBoolean(HIGHLIGHT_SWITCH + zuid, true);
    }

    public void setHighlightSwitchStatus(String zuid, boolean status) {
        preferences.edit().putBoolean(HIGHLIGHT_SWITCH + zuid, status).apply();
    }

    public boolean getPullToRefreshSwitchStatus(String zuid) {
        return preferences.getBoolean(PULL_TO_REFRESH_SWITCH + zuid, true);
    }

    public void setPullToRefrehSwitchStatus(String zuid, boolean status) {
        preferences.edit().putBoolean(PULL_TO_REFRESH_SWITCH + zuid, status).apply();
    }

    public boolean getDefaultServiceHelpCardVisibilty(String zuid) {
        return preferences.getBoolean(DEFAULT_SERVICE_HELP_CARD + zuid, true);
    }

    public void setDefaultServiceHelpCardVisibilty(String zuid, boolean isVisible) {
        preferences.edit().putBoolean(DEFAULT_SERVICE_HELP_CARD + zuid, isVisible).apply();
    }

    /**
     * Forgets the sync times and states, so the next start syncs all data again.
     */
    public void clearDataSyncStatus() {
        // Collects every removal in one editor and applies it once, instead of one write per key.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            // Contact sync time matches by exact key; the widget and force-sync keys match by
            // prefix, so every user's entries go. The switches, help card, service order, default
            // service and current user are kept.
            if (key.equals(LAST_CONTACT_SYNC_TIME) || key.startsWith(LAST_WIDGET_SYNC_TIME)
                    || key.startsWith(WIDGET_DATA_IN_PROGRESS) || key.startsWith(FORCE_SYNC_ON_UPDATE)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void clearAllUserPreferences() {
        // Removes every key in the file, including the current user, the service order and all
        // users' switches.
        preferences.edit().clear().apply();
    }
}
