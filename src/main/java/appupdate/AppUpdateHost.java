package appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import updater.UpdateManager;

public interface AppUpdateHost {
  AppUpdateAlertData getUpdateData();

  void setUpdateData(AppUpdateAlertData data);

  int getAppVersionCode();

  String getCurrentVersion();

  boolean shouldShowAlert(Context context);

  UpdateManager getUpdateManager();

  LiveData getResultLiveData();

  SharedPreferences getPreferences();

  String getAppId();

  void trackEvent(String updateId, AlertEvent event);
}
