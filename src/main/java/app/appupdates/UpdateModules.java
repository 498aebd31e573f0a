package app.appupdates;

import appupdate.AlertEvent;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

/** Renamed name for the in-app update module's statics; each member hands on to AppUpdateModuleImpl. */
public final class UpdateModules {
    public static final UpdateModuleBase module = new UpdateModuleBase(AppUpdateModuleImpl.INSTANCE);

    private UpdateModules() {
    }

    public static void sendStats(String updateId, AlertEvent event) {
        AppUpdateModuleImpl.INSTANCE.trackEvent(updateId, event);
    }
}
