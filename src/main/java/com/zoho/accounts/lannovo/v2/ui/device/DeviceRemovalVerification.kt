package com.zoho.accounts.lannovo.v2.ui.device

import app.auth.flow.TpaManager
import app.callbacks2.MessageListener
import app.devicelist.DeviceActionCallback
import app.notification.showToastIfNotBlank
import app.security.TaskAdapter

/**
 * The user verification before a device is removed (startDeviceVerification): once verified the
 * device with deviceToken is deleted as deleteDevice does; a failure message is shown.
 */
class DeviceRemovalVerification(val activity: DeviceListActivity, val deviceToken: String) : MessageListener {
    override fun onReset() {
        TpaManager().fetchCurrentUserData(activity, TaskAdapter(deviceToken, activity, DeviceActionCallback(activity, 0), 5))
    }

    override fun onInput(string: String?) {
        activity.loadingDialog.dismiss()
        activity.showToastIfNotBlank(string.orEmpty())
    }
}
