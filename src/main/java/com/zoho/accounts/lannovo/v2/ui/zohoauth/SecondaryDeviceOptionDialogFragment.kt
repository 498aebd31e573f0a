/*
 * A full-screen dialog tells the current user which device is primary and lets them make this
 * device the primary or a secondary one. onViewCreated fills the texts from the stored primary
 * device name and the user's mode, and wires up three buttons. Either choice shows a shared
 * loading dialog and calls LoginHelper.setupMfa with the same user settings and a different flag.
 * On success or failure it hides the loader, shows a message, stores that the dialog was shown,
 * and dismisses itself. Closing records the same preference without any setup call.
 */
package com.zoho.accounts.lannovo.v2.ui.zohoauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

class SecondaryDeviceOptionDialogFragment : DialogFragment() {
    private lateinit var parentView: View
    /**
     * One loading dialog instance is kept for the fragment's life, so the setup callbacks dismiss
     * the same instance that the button handler showed.
     */
    private val loadingDialogFragment = LoadingDialogFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, and that is what makes it
        // take the full-screen style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is kept in parentView so onViewCreated can look up its children.
        // attachToRoot is false because the fragment adds the view itself.
        parentView = inflater.inflate(R.layout.dialog_secondary_device_configure, container, false)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val users = MyZohoUtil().getCurrentUser()

        // This falls back to the not_available string when no primary device name has been stored,
        // so the texts below get a placeholder rather than nothing.
        val primaryDeviceName: String? = PreferenceHelper.customPrefs(activity!!.applicationContext).getString("primary_device_name", activity!!.getString(R.string.not_available))
        parentView.findViewById<AppCompatTextView>(R.id.primary_device_name).text = primaryDeviceName
        val title1: AppCompatTextView = parentView.findViewById(R.id.title1)
        title1.text = String.format(getString(R.string.sec_cnfig_device_title1), users.displayName)

        // For a passwordless user the password-less label is put in front of the mode text. For
        // example, a mode text M becomes that label followed directly by M, with no separator
        // added here.
        var mode: String? = MyZohoUtil().getModeString(activity!!, users.preferredMode, users.bioType)
        if (users.isPasswordless) {
            mode = activity!!.getString(R.string.auth_mode_password_less) + MyZohoUtil().getModeString(activity!!, users.preferredMode, users.bioType)
        }
        val primaryDeviceMode: AppCompatTextView = parentView.findViewById(R.id.primary_device_mode)
        // The info template takes two arguments in order: the primary device name, then the mode
        // text built above.
        primaryDeviceMode.text = String.format(getString(R.string.sec_cnfig_device_info), primaryDeviceName, mode)

        val makePrimaryInfo: AppCompatTextView = parentView.findViewById(R.id.make_primary_info)
        makePrimaryInfo.text = String.format(getString(R.string.make_primary_detail), primaryDeviceName)

        val makeSecondaryInfo: AppCompatTextView = parentView.findViewById(R.id.make_sec_info)
        makeSecondaryInfo.text = String.format(getString(R.string.make_secondary_detail), primaryDeviceName)

        val makePrimaryButton: AppCompatButton = parentView.findViewById(R.id.make_as_primary)
        makePrimaryButton.setOnClickListener { makeAsPrimary() }

        val makeSecondaryButton: View = parentView.findViewById(R.id.make_as_secondary)
        makeSecondaryButton.setOnClickListener { makeAsSecondary() }

        val btnClose = parentView.findViewById<View>(R.id.close_btn)
        // Closing without choosing still marks the dialog as shown, using the same flag that both
        // setup paths set.
        btnClose.setOnClickListener {
            PreferenceHelper.set(
                    PreferenceHelper.customPrefs(activity!!.applicationContext),
                    "isSecondaryConfigurationDialogShown",
                    true)
            this.dismiss()
        }
    }

    /**
     * This passes true as the flag to setupMfa. makeAsSecondary is identical except that it passes
     * false.
     */
    private fun makeAsPrimary() {
        val manager = activity!!.supportFragmentManager
        loadingDialogFragment.show(manager, "")
        val users = MyZohoUtil().getCurrentUser()
        LoginHelper().setupMfa(activity!!, users.preferredMode, users.bioType, users.mode, true, object : SetupCompletedListener {
            // Success and failure end the same way apart from the message, so the dialog is marked
            // shown and closed whatever the outcome.
            override fun setupCompleted() {
                loadingDialogFragment.dismiss()
                MyZohoUtil().showUserMessage(activity!!.applicationContext, getString(R.string.setup_successful))
                PreferenceHelper.set(
                        PreferenceHelper.customPrefs(activity!!.applicationContext),
                        "isSecondaryConfigurationDialogShown",
                        true)
                // The labelled this is needed because a bare this here refers to the listener
                // object, not the fragment.
                this@SecondaryDeviceOptionDialogFragment.dismiss()
            }

            override fun setupFailed(message: String) {
                loadingDialogFragment.dismiss()
                MyZohoUtil().showUserMessage(activity!!.applicationContext, getString(R.string.setup_unsuccessful))
                PreferenceHelper.set(
                        PreferenceHelper.customPrefs(activity!!.applicationContext),
                        "isSecondaryConfigurationDialogShown",
                        true)
                this@SecondaryDeviceOptionDialogFragment.dismiss()
            }
        })
    }

    private fun makeAsSecondary() {
        val manager = activity!!.supportFragmentManager
        loadingDialogFragment.show(manager, "")
        val users = MyZohoUtil().getCurrentUser()
        // The false flag is the only difference from the call in makeAsPrimary.
        LoginHelper().setupMfa(activity!!, users.preferredMode, users.bioType, users.mode, false, object : SetupCompletedListener {
            override fun setupCompleted() {
                loadingDialogFragment.dismiss()
                MyZohoUtil().showUserMessage(activity!!.applicationContext, getString(R.string.setup_successful))
                PreferenceHelper.set(
                        PreferenceHelper.customPrefs(activity!!.applicationContext),
                        "isSecondaryConfigurationDialogShown",
                        true)
                this@SecondaryDeviceOptionDialogFragment.dismiss()
            }

            override fun setupFailed(message: String) {
                loadingDialogFragment.dismiss()
                MyZohoUtil().showUserMessage(activity!!.applicationContext, getString(R.string.setup_unsuccessful))
                PreferenceHelper.set(
                        PreferenceHelper.customPrefs(activity!!.applicationContext),
                        "isSecondaryConfigurationDialogShown",
                        true)
                this@SecondaryDeviceOptionDialogFragment.dismiss()
            }
        })
    }
}
