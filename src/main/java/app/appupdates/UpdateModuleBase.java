package app.appupdates;

import appupdate.AppUpdateAlertData;
import appupdate.AppUpdateHost;
import com.google.android.play.core.appupdate.AppUpdateManager;

/** Renamed name for the in-app update module (AppUpdateHost); each member hands on to it. */
public final class UpdateModuleBase {
    public final AppUpdateHost host;

    public UpdateModuleBase(AppUpdateHost host) {
        this.host = host;
    }

    public AppUpdateManager getUpdateManager() {
        return this.host.getUpdateManager();
    }

    /** The module's update alert data, or null when it has none. */
    public UpdateConfig getUpdateConfig() {
        AppUpdateAlertData data = this.host.getUpdateData();
        return data == null ? null : new UpdateConfig(data);
    }
}
