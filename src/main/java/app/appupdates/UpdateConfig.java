package app.appupdates;

import appupdate.AppUpdateAlertData;

/** Renamed name for the update module's AppUpdateAlertData; its fields are the data's. */
public final class UpdateConfig {
    public final AppUpdateAlertData data;
    public final String option;
    /** The data's updateId. */
    public final String id;

    public UpdateConfig(AppUpdateAlertData data) {
        this.data = data;
        this.option = data.option;
        this.id = data.updateId;
    }
}
