/*
 * Declares what the alert code needs from its host: stored update data, version info, preferences,
 * the update manager, the result LiveData and event tracking. AppUpdateModuleImpl is assigned to
 * this type.
 */
package appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.google.android.play.core.appupdate.AppUpdateManager;

public interface AppUpdateHost {
  AppUpdateAlertData getUpdateData();

  void setUpdateData(AppUpdateAlertData data);

  int getAppVersionCode();

  String getCurrentVersion();

  boolean shouldShowAlert(Context context);

  AppUpdateManager getUpdateManager();

  LiveData getResultLiveData();

  SharedPreferences getPreferences();

  String getAppId();

  void trackEvent(String updateId, AlertEvent event);
}
