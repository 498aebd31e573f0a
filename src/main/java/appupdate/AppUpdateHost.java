package appupdate;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.M_2;

import updater.UpdateManager;

public interface AppUpdateHost {
  AppUpdateAlertData getUpdateData();

  void setUpdateData(AppUpdateAlertData data);

  int getAppVersionCode();

  String getCurrentVersion();

  boolean shouldShowAlert(Context context);

  UpdateManager getUpdateManager();

  M_2 getResultLiveData();

  SharedPreferences getPreferences();

  String getAppId();

  void trackEvent(String updateId, AlertEvent event);
}
