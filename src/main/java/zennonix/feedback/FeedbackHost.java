package zennonix.feedback;

import app.network.FeedbackListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Host services used by the feedback module.
 */
public interface FeedbackHost {

    /**
     * Returns the current device meta info.
     */
    DeviceMetaInfo getDeviceMetaInfo();

    /**
     * Returns the module's shared preferences.
     */
    SharedPreferences getSharedPreferences();

    FeedbackListener getFeedbackConfig();

    Context getContext();

    /**
     * May return null. Callers then fall back to an empty screen name or skip the shake dialog.
     */
    Activity getCurrentActivity();
}
