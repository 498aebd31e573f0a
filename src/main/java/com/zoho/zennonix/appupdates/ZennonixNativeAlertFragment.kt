/*
 * Shows the update alert in a bottom sheet that is built entirely in code: a vertical column
 * holding the feature title, the feature text and up to three buttons, chosen by the alert's
 * option. Each button closes the sheet and passes the same alert data to the matching handler on
 * ZennonixAppUpdateAlertFragment. Cancelling the sheet instead reports completion through
 * ZennonixInAppUpdates.
 */
package com.zoho.zennonix.appupdates

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import appupdate.AppUpdateAlertData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The update alert as a bottom sheet ("updateData"): the same title, features and choices as
 * ZennonixAppUpdateAlertFragment, one button a line.
 */
class ZennonixNativeAlertFragment : BottomSheetDialogFragment() {

    /**
     * The getter reads the arguments again on every access. The !! throws if the fragment was
     * shown without an updateData parcel.
     */
    @Suppress("DEPRECATION")
    private val updateData: AppUpdateAlertData
        get() = requireArguments().getParcelable("updateData")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = updateData
        // Converts 16 dp to pixels and truncates the result. At density 2.75 this gives 44, and at
        // density 1.5 it gives 24.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = data.featureTitle })
            addView(TextView(context).apply { text = data.features })
            addView(Button(context).apply {
                text = data.updateNowText
                setOnClickListener {
                    dismiss()
                    ZennonixAppUpdateAlertFragment.onUpdateNow(requireActivity(), data)
                }
            })
            // Option "3" leaves only the update button. Option "1" shows all three buttons, and
            // any other value shows two.
            if (data.option != "3") {
                addView(Button(context).apply {
                    text = data.remindMeLaterText
                    setOnClickListener {
                        dismiss()
                        ZennonixAppUpdateAlertFragment.onRemindLater(data)
                    }
                })
            }
            if (data.option == "1") {
                addView(Button(context).apply {
                    text = data.neverAgainText
                    setOnClickListener {
                        dismiss()
                        ZennonixAppUpdateAlertFragment.onNeverAgain(data)
                    }
                })
            }
        }
    }

    /**
     * Runs when the sheet is cancelled, for example by back or by a tap outside it. The buttons
     * close the sheet with dismiss(), which does not reach this method.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ZennonixInAppUpdates.callCompletionCallback()
    }
}
