package app.playupdate;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/** Renamed name for Play's AppUpdateInfo; each member hands on to it. */
public final class UpdateInfo {
    public final AppUpdateInfo info;
    /** The info's updateAvailability(). */
    public final int availability;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.availability = info.updateAvailability();
    }

    public boolean isAllowed(int updateType) {
        return this.info.isUpdateTypeAllowed(updateType);
    }
}
