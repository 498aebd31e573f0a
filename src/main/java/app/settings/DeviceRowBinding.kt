package app.settings

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import java.text.SimpleDateFormat

// The device-row helpers SettingsListAdapter calls on DeviceListActivity; they bind a row the way
// DeviceListAdapter binds its own rows.

/** Shows the device's added date in the row's time text, formatted as DeviceListAdapter does. */
fun DeviceListActivity.Companion.loadDeviceImage(device: Device, context: Context, timeText: TextView) {
    val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm aaa")
    timeText.text = sdf.format(device.createdTime)
}

/** Sets the row's device image from the device info: iPhone first, then mac, else Android. */
fun DeviceListActivity.Companion.bindMoreImage(device: Device, imageView: ImageView, context: Context) {
    val drawable = if (device.deviceInfo.contains("iPhone", true)) {
        R.drawable.iphone_device
    } else if (device.deviceInfo.contains("mac", true)) {
        R.drawable.mac_device
    } else {
        R.drawable.android_device
    }
    imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
}
