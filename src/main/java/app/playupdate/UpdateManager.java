package app.playupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/** Renamed name for Play's AppUpdateManager; each member hands on to it. */
public final class UpdateManager {
    public final AppUpdateManager manager;

    public UpdateManager(AppUpdateManager manager) {
        this.manager = manager;
    }

    public boolean startUpdateFlow(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return this.manager.startUpdateFlowForResult(info.info, updateType, activity, requestCode);
    }
}
