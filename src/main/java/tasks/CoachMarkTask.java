package tasks;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.v2.ui.common.CoachMarkDialog;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

/**
 * A coach mark posted to show once its screen has laid out; kind picks the mark.
 * 4: the device list's manage-devices mark (target the DeviceListActivity), shown once.
 */
public final class CoachMarkTask implements Runnable {
    public final Object target;
    public final int kind;

    public CoachMarkTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                DeviceListActivity activity = (DeviceListActivity) target;
                if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("com.zoho.myzoho.prefs", 0);
                // Marked shown before the mark opens, so it is offered once.
                PrefsHelper.set(prefs, "is_device_manage_coach_mark_shown", Boolean.TRUE);
                // A tap only closes the mark.
                CoachMarkDialog dialog = CoachMarkDialog.Companion.newInstance(new CoachMarkDialog.CoachMarkListener() {
                    @Override
                    public void onClicked() {
                    }
                });
                Bundle args = new Bundle();
                args.putInt("coach_mark", 3);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "");
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
