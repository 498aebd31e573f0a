/*
 * One click handler shared by several buttons of the notification troubleshooting screen; the
 * action code chosen at construction decides what a click does. Code 0 closes the screen, and
 * codes 1 and 3 open system notification settings for this app's package. Code 2 asks the system
 * to exempt the package from battery optimisation.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.settings.NotificationTroubleShootActivity;
import kotlin.jvm.internal.Intrinsics;


public final class NotificationSettingsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; codes outside 0 to 3 fall through to the default branch.
     */
    public final int action;
    public final NotificationTroubleShootActivity activity;

    public NotificationSettingsClickListener(NotificationTroubleShootActivity notificationTroubleShootActivity, int i) {
        this.action = i;
        this.activity = notificationTroubleShootActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationTroubleShootActivity notificationTroubleShootActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = NotificationTroubleShootActivity.DEFAULT_FLAGS;
                notificationTroubleShootActivity.finish();
                return;
            case 1:
                int i2 = NotificationTroubleShootActivity.DEFAULT_FLAGS;
                // Opens the per-channel notification settings screen; only the package extra is
                // supplied, with no channel named.
                Intent putExtra = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", notificationTroubleShootActivity.getPackageName());
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                notificationTroubleShootActivity.startActivity(putExtra);
                return;
            case 2:
                int i3 = NotificationTroubleShootActivity.DEFAULT_FLAGS;
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setFlags(268435456);
                // The battery-optimisation request takes its target package from a package: URI
                // built from this app's own package name.
                intent.setData(Uri.parse("package:" + notificationTroubleShootActivity.getPackageName()));
                notificationTroubleShootActivity.startActivity(intent);
                return;
            case 3:
                int i4 = NotificationTroubleShootActivity.DEFAULT_FLAGS;
                // Opens the app-wide notification settings rather than those of a single channel.
                Intent putExtra2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", notificationTroubleShootActivity.getPackageName());
                Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                notificationTroubleShootActivity.startActivity(putExtra2);
                return;
            // Any other code, for example 7, behaves exactly like code 2.
            default:
                int i5 = NotificationTroubleShootActivity.DEFAULT_FLAGS;
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent2.setFlags(268435456);
                intent2.setData(Uri.parse("package:" + notificationTroubleShootActivity.getPackageName()));
                notificationTroubleShootActivity.startActivity(intent2);
                return;
        }
    }
}
