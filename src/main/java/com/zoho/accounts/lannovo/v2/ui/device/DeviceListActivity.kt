/*
 * Shows the signed-in account's linked devices and runs the actions on them. Loading goes through
 * fetchCurrentUserData with a DeviceListResponseHandler, and a tap on a device opens a bottom
 * sheet whose buttons hand this activity, the device and an action code to a click listener. The
 * fields are shared state: sessionInfo is read once when the activity is built, loadingDialog is
 * created in onCreate and reused by every method that shows the loader, and mBottomSheetDialog is
 * replaced for each sheet. Removing a device passes through confirmSecondaryDeviceRemoval, then
 * confirmDeviceRemoval and finally startDeviceVerification, unless a dialog or biometric prompt
 * stops the chain earlier.
 */
package com.zoho.accounts.lannovo.v2.ui.device

import app.account.CallbackHandler
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks2.DeviceRepository
import app.callbacks2.ViewClickListener
import app.core.DialogController
import app.databinding.ContentBinding
import app.databinding.HeaderBinding
import app.databinding.MultiLayoutBinding
import com.zoho.accounts.lannovo.databinding.BottomSheetDialogDeviceListBinding
import app.devicelist.DeviceActionClickListener
import app.devicelist.DeviceChooserDialog
import app.devicelist.DeviceActionCallback
import app.devicelist.DeviceListClickListener
import app.devicelist.DeviceListResponseHandler
import app.devicelist.EmptyResponseCallback
import app.dialogs.AutoDismissDialogFragment
import app.login.LoginHelper
import com.zoho.accounts.lannovo.v2.model.Device
import app.notification.showToastIfNotBlank
import app.security.TaskAdapter
import app.tpa.MultiTaskHandler
import app.util.WindowInsetsHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zoho.accounts.lannovo.R
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.resources.VariantHolder
import com.google.android.material.bottomsheet.BottomSheetDialog

class DeviceListActivity : BaseBiometricActivity(), ViewClickListener,DeviceRepository {

    lateinit var binding: ContentBinding
    /**
     * Captured when the activity instance is created and not refreshed, so later changes to the
     * current user are not seen through this field.
     */
    @JvmField val sessionInfo = AccountSessionHelper.getCurrentUser()
    @JvmField var dialog: DeviceChooserDialog? = null
    /**
     * Set only after the session check in onCreate, so methods that show the loader assume
     * onCreate got past that check.
     */
    lateinit var loadingDialog: AutoDismissDialogFragment
    /**
     * Replaced with a new dialog each time a sheet opens; it holds only the latest one.
     */
    lateinit var mBottomSheetDialog : BottomSheetDialog


    /**
     *  [onCreate] finishes the activity when there is no current [sessionInfo].
     *  Otherwise it sets up the toolbar, shows the loader and loads the device list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (sessionInfo == null) {
            finish()
            return
        }
        // The toolbar row's second view reuses DeviceListClickListener with code 0, and the
        // uninstalled-device header uses code 3.
        WindowInsetsHelper.applyWindowInsets((binding.root as LinearLayout))
        ((binding.extraView as MultiLayoutBinding).firstView as AppCompatTextView).text = getString(R.string.one_auth_linked_device_cap)
        ((binding.extraView as MultiLayoutBinding).secondView as AppCompatImageView).setOnClickListener(DeviceListClickListener(this,0))

        loadingDialog = AutoDismissDialogFragment()
        loadingDialog.show(supportFragmentManager,"loader")

        // Passes false here because the loader is already shown one line above.
        loadDevices(false)
    }

    override fun onClick(device: Device, view: View) {

        // Inactive devices go straight to the revoke sheet, even before the session check below.
        if(device.isActive == false){
            try {
                AnalyticsEventLogger.trackEvent("SECONDARY_DEVICE_DELETE_CLICKED", "UNINSTALLED_DEVICES", null)
            }catch (e:Exception){
                ZennonixNonFatals.recordNonFatal(e, null)
            }
            showDeviceOptionsSheet(device, true)
            return
        }


        if(sessionInfo == null){
            return
        }

        mBottomSheetDialog = BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme)

        // Stays false in the one case where setup is incomplete and the device is current or has a
        // mode other than 0, so that tap opens nothing.
        var showSheet = false
        val deviceActionView = BottomSheetDialogDeviceListBinding.inflate(layoutInflater)
        mBottomSheetDialog.setContentView(deviceActionView.root)

        deviceActionView.titleDevice.text = device.deviceName

        if (!sessionInfo.setupCompleted) {
            // Only a non-current device with mode 0 gets the remove option here.
            if (!device.isCurrentDevice && device.mode == 0) {
                deviceActionView.makeAsPrimary.visibility = View.GONE
                deviceActionView.delete.visibility = View.VISIBLE
                showSheet = true
            }
        } else {
            // With setup complete, the buttons depend on the device. The current device gets only
            // make-primary. A non-current device with mode 2 gets both buttons, and one with mode
            // 0 gets only delete.
            if (device.isCurrentDevice) {
                deviceActionView.makeAsPrimary.visibility = View.VISIBLE
                deviceActionView.delete.visibility = View.GONE
            } else if (device.mode > 0) {
                deviceActionView.makeAsPrimary.visibility = View.VISIBLE
                deviceActionView.delete.visibility = View.VISIBLE
            } else{
                deviceActionView.makeAsPrimary.visibility = View.GONE
                deviceActionView.delete.visibility = View.VISIBLE
            }
            showSheet = true
        }

        // Action code 0 is make-primary and 1 is delete. The revoke sheet uses 2 and 3.
        deviceActionView.makeAsPrimary.setOnClickListener (DeviceActionClickListener(this, device, 0))
        deviceActionView.delete.setOnClickListener (DeviceActionClickListener(this, device, 1))

        // Skipped while the activity is finishing, since a dialog cannot be shown then.
        if(!this.isFinishing && showSheet) {
            mBottomSheetDialog.show()
        }

    }

    fun showDeviceOptionsSheet(device: Device, revoke:Boolean){
        mBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val deviceActionView = HeaderBinding.bind(layoutInflater.inflate(R.layout.device_options_sheet, null, false))
        mBottomSheetDialog.setContentView(deviceActionView.root as RelativeLayout)

        val deviceName = device.deviceName
        (deviceActionView.actionA as AppCompatTextView).text = deviceName
        val action = deviceActionView.actionB as AppCompatButton
        val icon = deviceActionView.iconView as AppCompatImageView
        val subText = deviceActionView.titleView as AppCompatTextView

        // With revoke true, the button carries code 2 and revoke wording. With false, it carries
        // code 3 and the unsecured-device wording and icon.
        if(revoke){
            subText.text  = getString(R.string.one_auth_revoke_uninstalled_devices)
            icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.error_48))
            action.setOnClickListener ( DeviceActionClickListener(this, device, 2) )
        }else{
            subText.text = getString(R.string.one_auth_uninstalled_device_cap)
            icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.remove_unsecured_device))
            action.setOnClickListener(DeviceActionClickListener(this,device,3))
        }

        val headerListener = DeviceListClickListener(this, 3)
        (deviceActionView.headerView as AppCompatButton).setOnClickListener(headerListener)

        if(!this.isFinishing) {
            mBottomSheetDialog.show()
        }
    }


    fun loadDevices(showLoader: Boolean){
        try{
            val devices2 = DeviceListResponseHandler(this, showLoader)
            // The handler receives showLoader, so reloads can choose whether the loader appears.
            TpaManager().fetchCurrentUserData(this,devices2)
        }catch (e:Exception){
            // Only exceptions thrown while the request is being built or started reach this catch.
            // They end in the error state instead of a crash.
            showErrorState(applicationContext.getString(R.string.failure_msg_loading_devices))
        }
    }


    fun removeUninstalledDevices(uninstalledDeviceList: List<Device>) {
        loadingDialog.show(supportFragmentManager, "loader")

        // Every entry except the last is sent with an EmptyResponseCallback, and the current
        // device is skipped. For [A, B, C], A and B go out here and C goes through deleteDevice.
        uninstalledDeviceList.dropLast(1).forEach {
            if(!it.isCurrentDevice){
                val deviceToken = it.deviceToken
                val result = EmptyResponseCallback()
                TpaManager().fetchCurrentUserData(this, TaskAdapter(deviceToken, this, result,5))
            }
        }
        val device = uninstalledDeviceList.lastOrNull()
        // The last device uses deleteDevice so its result reaches DeviceActionCallback. It passes
        // false because the loader was shown above, and nothing happens if that device is the
        // current one.
        device?.let { lastItem->
            deleteDevice(lastItem, false)
        }

        // Logged right after the requests are dispatched, whatever their outcome, and also for an
        // empty list.
        try {
            AnalyticsEventLogger.trackEventAndGroup("BULK_DELETE_SUCCESS-UNINSTALLED_DEVICES", null)
            AnalyticsLogger.logEventProtocol("BULK_DELETE_SUCCESS-UNINSTALLED_DEVICES")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatal(e, null)
            AnalyticsLogger.logError(e.stackTraceToString(), e.message)
        }

    }

    fun deleteDevice(device: Device, showLoading : Boolean){
        // The current device is never removed here; the call does nothing for it.
        if(!device.isCurrentDevice){
            if(showLoading){
                loadingDialog.show(supportFragmentManager,"loader")
            }

            val deviceToken = device.deviceToken
            val result = DeviceActionCallback(this, 0)

            // Task code 5 tells the adapter this is a single-device delete.
            TpaManager().fetchCurrentUserData(this,TaskAdapter(deviceToken, this, result,5))
        }
    }


    companion object {

        /**
         * DeletePrimaryDeviceRequest takes the secondary token first and the primary token second,
         * the reverse of this method's parameter order.
         */
        fun deleteDeviceTokens(fm: DeviceListActivity, primaryDeviceToken: String,secondaryDeviceToken:String){

            val callbackHandler = CallbackHandler(fm)

            TpaManager().fetchCurrentUserData(fm, DeletePrimaryDeviceRequest(
                secondaryDeviceToken,
                primaryDeviceToken,
                fm,
                callbackHandler
            ))

        }
    }

    fun showErrorState(msg:String){
        if(!this.isFinishing) {
            // dismissAllowingStateLoss lets this run even after the activity state has been saved,
            // such as from a late response.
            loadingDialog.dismissAllowingStateLoss()
            // Swaps the close button for the error icon.
            binding.iconView.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
            showToastIfNotBlank(msg)
        }
    }

    /**
     * secondaryDeviceToken is a Device; its mode chooses the path. A mode below 1 checks
     * biometrics locally, and any other mode authenticates through a TaskAdapter with code 15.
     */
    fun confirmSecondaryDeviceRemoval(primaryDeviceToken: String, secondaryDeviceToken: Device){
        dialog?.dismiss()
        loadingDialog.show(supportFragmentManager, "loader")

        val sessionInfo = this.sessionInfo ?: return

        if(secondaryDeviceToken.mode < 1){
            val zohoUser = AccountSessionHelper.getCurrentUser()!!
            // Accounts with bioType 0 skip the biometric prompt and go straight to the lock-screen
            // check in confirmDeviceRemoval.
            if(zohoUser.bioType == 0){
                confirmDeviceRemoval(sessionInfo.bioType, primaryDeviceToken)
                return
            }
            // When biometrics can be shown, MultiTaskHandler with code 5 carries the primary token
            // to the next step after authentication succeeds.
            if(canShowBiometric()){
                val zuid = sessionInfo.zuid
                this.dynamicAuthentication(
                    biometricCallback = MultiTaskHandler(5,this, primaryDeviceToken),
                    action = AuthEventType.ENABLE_MFA, zuid = zuid)
            }else{
                // Without usable biometrics, the dialogs are tried in order: key migration, then
                // an unregistered lock-screen token, then a generic incorrect-biometrics message.
                if(AccountSessionHelper.needsKeyMigration(null)){
                    DialogController().showInfoDialog(this, getString(R.string.device_management_cap), getString(R.string.key_migration_device_removal_msg), AccountSessionHelper.getBiometricErrorMessage(this), getString(R.string.ok_cap), null);
                    return;
                }

                if (!sessionInfo.isRegisteredToken) {
                    val lockInfoMessage = getString(R.string.lock_info_message)
                    val lockTitle = getString(R.string.lock_title)
                    DialogController().showInfoDialog( this, getString(R.string.lock_screen_title), lockTitle, lockInfoMessage, getString(R.string.settings_cap),
                        SecuritySettingsListener(this) )
                    return
                }

                DialogController().showInfoDialog(this, getString(R.string.device_management_cap),
                    getString(R.string.single_device_removal_incorrect_biometric_msg),
                    getString(R.string.incorrect_biometrics_msg_device),
                    getString(R.string.settings_cap),
                    SecuritySettingsListener(this))
                return
            }
        }else{
            val callbackHandler = TaskAdapter(this, primaryDeviceToken, secondaryDeviceToken, 15)

            dynamicAuthentication(
                biometricCallback = callbackHandler,
                action = AuthEventType.ENABLE_MFA, zuid = sessionInfo.zuid
            )
        }
    }

    fun confirmDeviceRemoval(primaryDeviceMode : Int, secondaryDeviceToken: String){
        val zohoUser = sessionInfo
        if (zohoUser == null)
            return

        // An unregistered token with preferredMode 0 gets a message dialog instead. VariantHolder
        // keeps the mode and token so the flow can resume from it.
        if (!zohoUser.isRegisteredToken && zohoUser.preferredMode == 0) {
            DialogController().showMessageDialog(
                this,
                getString(R.string.lock_screen_title),
                getString(R.string.lock_title),
                getString(R.string.settings_cap),
                false,
                VariantHolder(this, primaryDeviceMode, secondaryDeviceToken))
            return
        }
        // Non-trusted verification, so the account's preferred mode is used.
        this.startDeviceVerification(secondaryDeviceToken,primaryDeviceMode,false)
    }

    /**
     *
     *  Starts the user verification for the given device; a trusted device uses mode 2.
     *
     */
    fun startDeviceVerification(deviceToken: String, primaryDeviceMode: Int, trustedDevice : Boolean){
        val accSession = this.sessionInfo ?: return
        // For example, preferredMode 1 stays 1 when trustedDevice is false and becomes 2 when it
        // is true.
        var mode = accSession.preferredMode
        if (trustedDevice) {
            mode = 2
        }

        val loginHelper = LoginHelper()
        // Passes the chosen mode, the primary device's mode and the session's own mode.
        // DeviceRemovalVerification receives the token of the device to remove once verification
        // finishes.
        LoginHelper.fetchForCurrentUser(loginHelper, this,mode,primaryDeviceMode,accSession.mode,true, DeviceRemovalVerification(this, deviceToken))
    }

}
