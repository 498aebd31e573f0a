/*
 * Decides, each time the update-check LiveData emits, whether and how to show an update alert. A
 * fresh JSON response is compared with the cached text and saved; a null emission falls back to
 * the cached text. Responses with hasupdate pass through version, ignore, reminder-window and
 * forced-update checks in SharedPreferences. They then choose between a Play in-app flow, a native
 * alert fragment or a dialog by alertType and option. Responses without an update can only show
 * the option "4" or "5" dialog guarded by NonSupportedCancelListener.
 */
package appupdate;


import content.util.ExceptionUtils;

import app.biometric.AppUpdateListener;
import app.biometric.BaseBiometricActivity;

import zennonix.feedback.ReportBugClickListener;

import util.CacheHelper;

import registry.Registry;

import tasks.AppUpdateInfoTask;

import updater.PlayUpdateManager;

import install.UpdateInstallListener;

import encoding.DialogBuilder;

import dialog.AlertDialogBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class UpdateCheckObserver implements Observer {
   /**
    * Hosts the dialogs, fragments and Play update requests started below.
    */
   public final BaseBiometricActivity activity;

   public UpdateCheckObserver(String label, BaseBiometricActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      try {
         // Any non-JSONObject value throws ClassCastException, which the outer catch rethrows
         // unchanged.
         JSONObject response = (JSONObject) value;
         AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
         AppUpdateHost host = AppUpdatesModuleImplKt.module;
         host.getResultLiveData().j(this);
         // A response that differs from the cached one clears ignore, last-shown date and remind
         // clicks, so a changed update is shown fresh. A null response is not compared, so the
         // stored state is kept.
         if (response != null && AppUpdatesModuleImplKt.getCachedResponse() != null && !Intrinsics.areEqual(AppUpdatesModuleImplKt.getCachedResponse(), String.valueOf(response))) {
            host.getPreferences().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "").putInt("remindMeLaterClicks", 0).apply();
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
         }

         // 1 when the alert data comes from the cached response instead of the network
         int usedCache;
         if (response != null) {
            // Every fresh response is saved as lastNetworkResponse, tagged V2 in
            // cachedFromAPIVersion, before any alert check can return.
            host.getPreferences().edit().putString("lastNetworkResponse", response.toString()).putString("cachedFromAPIVersion", "V2").apply();
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            usedCache = 0;
         } else {
            String cached = AppUpdatesModuleImplKt.getCachedResponse();
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            if (cached != null) {
               // Malformed cached text makes the JSONObject constructor throw JSONException, which
               // escapes onChanged.
               response = new JSONObject(cached);
               usedCache = 1;
            } else {
               response = null;
               usedCache = 0;
            }
         }

         if (response == null) {
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         // Option "0" stops here whether or not hasupdate is set.
         AppUpdateAlertData updateData = AppUpdatesModuleImplKt.parseUpdateData(response);
         if (Intrinsics.areEqual(updateData.option, "0")) {
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         boolean hasUpdate = response.optBoolean("hasupdate");
         BaseBiometricActivity activity = this.activity;
         if (hasUpdate) {
            AppUpdateAlertData alertData = AppUpdatesModuleImplKt.parseUpdateData(response);
            String reminderDays = alertData.reminderDays;
            host.setUpdateData(alertData);
            // Proceeds only when option does not start with "4", the data is fresh or option is
            // "3", and a type 2 alert passes shouldShowAlert. For example, cached data with option
            // "1" returns at the end of this branch without showing anything.
            if (!StringsKt.startsWith(alertData.option, "4", true) && (usedCache == 0 || Intrinsics.areEqual(alertData.option, "3")) && (alertData.alertType != 2 || host.shouldShowAlert(activity))) {
               String checkedVersion = host.getPreferences().getString("updateCheckedVersion", "");
               if (checkedVersion == null) {
                  checkedVersion = "";
               }

               // Reached with usedCache 1 only when option is "3". Even then, cached data is
               // dropped once the stored checked version is set and differs from the app's current
               // version.
               if (!checkedVersion.equals("") && !checkedVersion.equals(host.getCurrentVersion()) && usedCache != 0) {
                  LinkedHashSet entries = Registry.entries;
                  CacheHelper.check();
                  return;
               }

               String savedCheckedVersion = host.getPreferences().getString("updateCheckedVersion", "");
               // A stored checked version that differs from the app's current version clears the
               // ignore flag and last-shown date and records the current version; remind clicks
               // are kept.
               if (savedCheckedVersion == null || !savedCheckedVersion.equals(host.getCurrentVersion())) {
                  host.getPreferences().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "").putString("updateCheckedVersion", host.getCurrentVersion()).apply();
                  LinkedHashSet entries = Registry.entries;
                  CacheHelper.check();
               }

               boolean ignored = host.getPreferences().getBoolean("isUpdateIgnored", false);
               String currentVersion = alertData.currentVersion;
               // An ignore holds only for the same update version and only when option is neither
               // "2" nor "3", which override it.
               if (ignored) {
                  String versionToUpdate = host.getPreferences().getString("versionToUpdate", "");
                  if (versionToUpdate != null && versionToUpdate.equals(currentVersion) && !Intrinsics.areEqual(alertData.option, "3") && !Intrinsics.areEqual(alertData.option, "2")) {
                     LinkedHashSet entries = Registry.entries;
                     CacheHelper.check();
                     return;
                  }
               }

               // Stored after the ignore test so the next run compares against this update's
               // version.
               host.getPreferences().edit().putString("versionToUpdate", currentVersion).apply();
               LinkedHashSet entries = Registry.entries;
               CacheHelper.check();
               String lastShownDate = host.getPreferences().getString("updateLastShownDate", "");
               // Leaving this block early means the alert is still within its reminder days
               reminderCheck: {
                  Object result;
                  try {
                     // An empty or missing last-shown date skips the window check.
                     if (lastShownDate != null && lastShownDate.length() > 0) {
                        // Today is formatted and reparsed so both dates are midnight values,
                        // giving whole-day differences. Last shown 2 days ago with reminderDays
                        // "3" gives 2 < 3 and breaks out, while 3 days gives 3 < 3, false, and the
                        // alert continues. Option "3" ignores the window.
                        DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String today = format.format(new Date());
                        Intrinsics.checkNotNullExpressionValue(today, "format.format(Date())");
                        Date now = format.parse(today);
                        Date lastShown = format.parse(lastShownDate);
                        if (now != null && lastShown != null
                                && (int) ((now.getTime() - lastShown.getTime()) / 86400000) < Integer.parseInt(reminderDays)
                                && !Intrinsics.areEqual(alertData.option, "3")) {
                           break reminderCheck;
                        }
                     }
                     result = Unit.INSTANCE;
                  } catch (Throwable failure) {
                     // A bad date or a non-numeric reminderDays lands here, and the flow then
                     // carries on as if no window applied, so the alert can still show.
                     result = ResultKt.createFailure(failure);
                  }

                  Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                  if (error != null) {
                     Intrinsics.checkNotNullParameter("ZennonixAppUpdate:\n".concat(ExceptionUtils.stackTraceToString(error)), "message");
                     LinkedHashSet entries2 = Registry.entries;
                     CacheHelper.check();
                  }

                  int remindClicks = host.getPreferences().getInt("remindMeLaterClicks", 0);
                  // With option "2", forceInDays 3 and 3 remind clicks, the option becomes "3"; a
                  // forceInDays of 0 never forces.
                  if (Intrinsics.areEqual(alertData.option, "2")) {
                     int forceInDays = alertData.forceInDays;
                     if (forceInDays != 0 && remindClicks >= forceInDays) {
                        LinkedHashSet entries2 = Registry.entries;
                        CacheHelper.check();
                        alertData.option = "3";
                     }
                  }

                  AppUpdateModuleImpl currentModule = AppUpdatesModuleImplKt.module;
                  // With a platform level below 21, alert type 2 falls back to type 1.
                  if (alertData.alertType == 2 && Build.VERSION.SDK_INT < 21) {
                     alertData.alertType = 1;
                     LinkedHashSet entries2 = Registry.entries;
                     CacheHelper.check();
                  }

                  int alertType = alertData.alertType;
                  // Type 1, and type 2 with option "3", skip this block and go to the dialog or
                  // install path below; any type other than 1 or 2 gets the native fragment.
                  if (alertType != 1 && (alertType != 2 || !Intrinsics.areEqual(alertData.option, "3"))) {
                     if (alertData.alertType == 2) {
                        // Type 2 with option "1" requests update info and leaves the next step to
                        // AppUpdateListener; option "2" starts the in-app update at once; other
                        // options do nothing.
                        if (Intrinsics.areEqual(alertData.option, "1")) {
                           AppUpdateInfoTask task = ((PlayUpdateManager) AppUpdatesModuleImplKt.module.getUpdateManager()).getAppUpdateInfo();
                           Intrinsics.checkNotNullExpressionValue(task, "appUpdateModule.updateManager.appUpdateInfo");
                           LinkedHashSet entries2 = Registry.entries;
                           CacheHelper.check();
                           task.addOnSuccessListener(new AppUpdateListener(activity));
                           return;
                        }

                        if (Intrinsics.areEqual(alertData.option, "2")) {
                           AppUpdatesModuleImplKt.startInAppUpdate(activity);
                        }
                        return;
                     }

                     // When D returns a result for the tag used by show below, nothing is shown or
                     // tracked.
                     if (activity.getSupportFragmentManager().D("appupdatealertnative") != null) {
                        LinkedHashSet entries2 = Registry.entries;
                        CacheHelper.check();
                        return;
                     }

                     DeviceDetails2 nativeAlert = new DeviceDetails2();
                     Bundle bundle = new Bundle();
                     // The fragment receives the alert data parcelled under the key "updateData".
                     bundle.putParcelable("updateData", alertData);
                     nativeAlert.setArguments(bundle);
                     nativeAlert.show(activity.getSupportFragmentManager(), "appupdatealertnative");
                     AlertEvent event = AlertEvent.IMPRESSION;
                     AppUpdatesModuleImplKt.trackAlertEvent(alertData.updateId, event);
                     return;
                  }

                  try {
                     // Type 2 with option "3" hands update info to UpdateInstallListener; type 1
                     // shows the dialog through showAlertDialog.
                     if (alertData.alertType == 2 && Intrinsics.areEqual(alertData.option, "3")) {
                        AppUpdateInfoTask task = ((PlayUpdateManager) AppUpdatesModuleImplKt.module.getUpdateManager()).getAppUpdateInfo();
                        Intrinsics.checkNotNullExpressionValue(task, "appUpdateModule.updateManager.appUpdateInfo");
                        task.addOnSuccessListener(new UpdateInstallListener(activity, alertData));
                        return;
                     }

                     AppUpdatesModuleImplKt.showAlertDialog(activity, alertData);
                     return;
                  } catch (Exception showError) {
                     Intrinsics.checkNotNullParameter("ZennonixAppUpdate: \n ".concat(ExceptionUtils.stackTraceToString(showError)), "message");
                     LinkedHashSet entries2 = Registry.entries;
                     CacheHelper.check();
                     AppUpdateModuleImpl moduleAfterError = AppUpdatesModuleImplKt.module;
                     return;
                  }
               }

               CacheHelper.check();
               return;
            }

            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         // Without an update, only options "4" and "5" show anything.
         if (!Intrinsics.areEqual(updateData.option, "4") && !Intrinsics.areEqual(updateData.option, "5")) {
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         host.setUpdateData(updateData);
         if (Intrinsics.areEqual(updateData.option, "0")) {
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         // NonSupportedCancelListener sets this flag, so a dialog cancelled once is not shown
         // again.
         if (host.getPreferences().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
            LinkedHashSet entries = Registry.entries;
            CacheHelper.check();
            return;
         }

         DialogBuilder builder;
         try {
            // Falls back to the plain DialogBuilder when AlertDialogBuilder's classes are missing
            // at runtime.
            builder = new AlertDialogBuilder(activity, 0);
         } catch (NoClassDefFoundError missingClass) {
            builder = new DialogBuilder(activity);
         }

         DialogBuilder configured = builder.setTitle(updateData.featureTitle).setMessage(updateData.features);
         // Option "5" adds a positive button with ReportBugClickListener; option "4" gets
         // setDefaultButton.
         if (Intrinsics.areEqual(updateData.option, "5")) {
            ReportBugClickListener listener = new ReportBugClickListener(updateData, 1);
            configured.setPositiveButton(updateData.updateNowText, listener);
         } else {
            configured.setDefaultButton();
         }

         Dialog alertDialog = configured.create();
         // The flag is written only from onCancel, which Android calls when the dialog is
         // cancelled, not on a plain dismiss.
         alertDialog.setOnCancelListener(new NonSupportedCancelListener(updateData));
         alertDialog.show();
         LinkedHashSet entries = Registry.entries;
         CacheHelper.check();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked JSON errors without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
