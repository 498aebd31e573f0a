package app.appupdates;

import app.playupdate.UpdateManager;
import appupdate.AppUpdateAlertData;
import appupdate.AppUpdateHost;

/** Renamed name for the in-app update module (AppUpdateHost); each member hands on to it. */
public final class UpdateModuleBase {
    public final AppUpdateHost host;

    public UpdateModuleBase(AppUpdateHost host) {
        this.host = host;
    }

    public UpdateManager getUpdateManager() {
        return new UpdateManager(this.host.getUpdateManager());
    }

    /** The module's update alert data, or null when it has none. */
    public UpdateConfig getUpdateConfig() {
        AppUpdateAlertData data = this.host.getUpdateData();
        return data == null ? null : new UpdateConfig(data);
    }
}
