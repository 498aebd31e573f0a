package com.zoho.zennonix.appupdates

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import appupdate.AppUpdateAlertData
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates.ZennonixInAppUpdateStats

/**
 * The update alert of an available version ("updateData"): its title and features, with update now,
 * remind me later (not for a forced update, option "3") and never again (only for an optional
 * update, option "1"). Each choice is reported with sendStats.
 */
class ZennonixAppUpdateAlertFragment : DialogFragment() {

    @Suppress("DEPRECATION")
    private val updateData: AppUpdateAlertData
        get() = requireArguments().getParcelable("updateData")!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = updateData
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(data.featureTitle)
            .setMessage(data.features)
            .setPositiveButton(data.updateNowText) { _, _ -> onUpdateNow(requireActivity(), data) }
        if (data.option != "3") {
            builder.setNeutralButton(data.remindMeLaterText) { _, _ -> onRemindLater(data) }
        }
        if (data.option == "1") {
            builder.setNegativeButton(data.neverAgainText) { _, _ -> onNeverAgain(data) }
        }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ZennonixInAppUpdates.callCompletionCallback()
    }

    internal companion object {
        /**
         * A forced update of the Play flow (alert type 2, option "3") starts the immediate update;
         * any other opens the store.
         */
        fun onUpdateNow(activity: Activity, data: AppUpdateAlertData) {
            ZennonixInAppUpdates.sendStats(data.updateId, ZennonixInAppUpdateStats.UPDATE_CLICKED)
            if (data.alertType == 2 && data.option == "3") {
                ZennonixInAppUpdates.launchImmediateUpdateFlow(activity)
            } else {
                ZennonixInAppUpdates.openStore(activity, data)
            }
            if (data.option != "3") {
                ZennonixInAppUpdates.callCompletionCallback()
            }
        }

        fun onRemindLater(data: AppUpdateAlertData) {
            ZennonixInAppUpdates.updateRemindLaterStatus()
            ZennonixInAppUpdates.sendStats(data.updateId, ZennonixInAppUpdateStats.REMIND_LATER_CLICKED)
            ZennonixInAppUpdates.callCompletionCallback()
        }

        fun onNeverAgain(data: AppUpdateAlertData) {
            ZennonixInAppUpdates.markUpdateIgnored()
            ZennonixInAppUpdates.sendStats(data.updateId, ZennonixInAppUpdateStats.IGNORE_CLICKED)
            ZennonixInAppUpdates.callCompletionCallback()
        }
    }
}
