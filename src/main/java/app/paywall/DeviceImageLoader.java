package app.paywall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.DeviceRowBindingKt;

import com.zoho.accounts.lannovo.v2.model.Device;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

/**
 * The device card helpers of the device list screen: the same row binding the device rows of
 * SettingsListAdapter use (app.settings.DeviceRowBinding).
 */
public final class DeviceImageLoader {

    private DeviceImageLoader() {
    }

    /** Shows the device's added date in the card's time text. */
    public static void setupDeviceView(Device device, Context context, TextView timeText) {
        DeviceRowBindingKt.loadDeviceImage(DeviceListActivity.Companion, device, context, timeText);
    }

    /** Sets the card's device image from the device info (iPhone, mac, else Android). */
    public static void loadDeviceImage(Device device, ImageView imageView, Context context) {
        DeviceRowBindingKt.bindMoreImage(DeviceListActivity.Companion, device, imageView, context);
    }
}
