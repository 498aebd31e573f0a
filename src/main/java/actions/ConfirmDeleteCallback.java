package actions;

import android.content.SharedPreferences;

import app.callbacks2.PairListener;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.v2.model.Device;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

import java.util.List;

/**
 * The buttons of the device list's bulk-delete prompt for uninstalled devices. Either button
 * marks the prompt handled for the current account ("bulk_del_manage_acc_clicked" + zuid), so it
 * is offered once; the positive one removes the devices the prompt counted.
 */
public final class ConfirmDeleteCallback implements PairListener {
    public final DeviceListActivity activity;
    public final List<Device> devices;

    public ConfirmDeleteCallback(DeviceListActivity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    private void markHandled() {
        ZohoUser user = activity.sessionInfo;
        if (user == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        PrefsHelper.set(prefs, "bulk_del_manage_acc_clicked" + user.getZuid(), Boolean.TRUE);
    }

    /** The negative button: the devices stay. */
    @Override
    public void onShow() {
        markHandled();
    }

    /** The positive button: the uninstalled devices are removed. */
    @Override
    public void onHide() {
        markHandled();
        activity.removeUninstalledDevices(devices);
    }
}
