/*
 * Handles two callbacks for a biometric activity: a launch result, which it passes to the
 * activity's device-credential handler, and the completion of a task that yields update info. When
 * the task succeeds with availability 2 and type 0 allowed, it registers the tracker's install
 * listener, starts the update flow on the activity with request code 501, and then records an
 * impression stat. Outcomes that start no flow end in CacheHelper.reset(). The one exception is a
 * successful task with a null result, which does nothing.
 */
package app.biometric;

import base.AppticsModule;
import kotlin.jvm.internal.Intrinsics;

import app.paywall.ErrorTexts;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

import results.LaunchResult;
import results.LaunchResultListener;

import tasks.CompleteListener;

import cache.CacheHelper;

import java.util.LinkedHashSet;

import appupdate.UpdateInfo;
import appupdate.UpdateManagerImpl;

import updates.UpdateDetails;
import app.appupdates.UpdateEvent;
import updates.UpdateModule;
import updates.UpdateTracker;

public final class AppUpdateListener implements LaunchResultListener, CompleteListener {
    public final BaseBiometricActivity activity;

    public AppUpdateListener(BaseBiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The raw result is cast to LaunchResult, so any other type passed here throws
        // ClassCastException.
        BaseBiometricActivity.onConfirmDeviceCredentialResult(activity, (LaunchResult) result);
    }

    @Override
    public void onCompleted(Task task) {

        BaseBiometricActivity this$0 = activity;

        if (task.isSuccessful()) {
            UpdateInfo appUpdateInfo = (UpdateInfo) task.getResult();
            if (appUpdateInfo != null) {

                if (appUpdateInfo.availability == 2 && appUpdateInfo.isTypeAllowed(0)) {

                    // The flow is started against this activity, so it is skipped once the
                    // activity is finishing or destroyed.
                    if (this$0.isFinishing() || this$0.isDestroyed()) {

                        LinkedHashSet entries = AppticsModule.modules;
                        CacheHelper.reset();
                        return;
                    }
                    try {

                        UpdateModule mIntuneAppUpdate = UpdateTracker.module;

                        UpdateManagerImpl updateManager = (UpdateManagerImpl) mIntuneAppUpdate.getManager();
                        // Registration holds the manager's lock and runs before startUpdateFlow,
                        // so the install listener is in place when the flow begins.
                        synchronized (updateManager) {
                            updateManager.listeners.register(UpdateTracker.installListener);
                        }
                        ((UpdateManagerImpl) mIntuneAppUpdate.getManager()).startUpdateFlow(
                                appUpdateInfo, 0, this$0, 501
                        );
                        // The impression is sent only if startUpdateFlow returned without throwing
                        // and the module has details.
                        UpdateDetails mIntuneAppUpdateInfo = mIntuneAppUpdate.getUpdateDetails();
                        if (mIntuneAppUpdateInfo != null) {
                            UpdateTracker.sendStat(mIntuneAppUpdateInfo.updateId, UpdateEvent.IMPRESSION);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A SendIntentException from starting the flow skips the impression stat
                        // and falls back to the same cache reset as the paths that never start a
                        // flow.
                        e.printStackTrace();
                        Intrinsics.checkNotNullParameter(
                                "ZennonixAppUpdate: \n ".concat(ErrorTexts.describe(e)),
                                "message"
                        );

                        LinkedHashSet entries = AppticsModule.modules;
                        CacheHelper.reset();
                    }
                } else if (appUpdateInfo.installStatus == 11) {

                    ((UpdateManagerImpl) UpdateTracker.module.getManager()).completeUpdate();

                    // This runs for install status 11 after the availability test fails, and
                    // completeUpdate has already been called on the manager before this reset.
                    LinkedHashSet entries = AppticsModule.modules;
                    CacheHelper.reset();
                } else {
                    LinkedHashSet entries = AppticsModule.modules;
                    CacheHelper.reset();
                }
            }
        } else {
            // On a failed task getResult is never called; only the reset happens.
            LinkedHashSet entries = AppticsModule.modules;
            CacheHelper.reset();
        }
    }
}
