package app.devicelist

import android.view.View
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity

/**
 * The buttons of DeviceListActivity's device sheets; the sheet is dismissed first. Kind 0 (make as
 * primary) sends the make-primary request for the device and reloads the list; kind 1 (delete)
 * opens the DeviceChooserDialog for the primary device, where the new primary is picked, and the
 * verified removal for any other device; kinds 2 and 3 (an uninstalled device, which can no longer
 * be verified) delete the device straight away.
 */
class DeviceActionClickListener(val activity: DeviceListActivity, val device: Device, val kind: Int) :
    View.OnClickListener, CommonListener {

    override fun onClick(view: View) {
        activity.mBottomSheetDialog.dismiss()
        when (kind) {
            0 -> {
                activity.loadingDialog.show(activity.supportFragmentManager, "loader")
                LoginHelper().makeAsPrimaryDevice(activity, device.deviceToken, this)
            }
            1 -> if (device.isPrimary) {
                DeviceListClickListener(activity, 2).onClick(view)
            } else {
                activity.loadingDialog.show(activity.supportFragmentManager, "loader")
                activity.confirmDeviceRemoval(activity.sessionInfo!!.bioType, device.deviceToken)
            }
            else -> activity.deleteDevice(device, true)
        }
    }

    // The make-primary answer is reported as the other device actions are.
    override fun onSuccess() = DeviceActionCallback(activity, 1).onSuccess()

    override fun onFailure(message: String) = DeviceActionCallback(activity, 1).onFailure(message)
}
