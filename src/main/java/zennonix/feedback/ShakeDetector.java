/*
 * Turns accelerometer readings into a shake gesture and then offers a report-bug dialog over the
 * current activity. A reading counts when its magnitude exceeds 1.5 g. Three counted readings, at
 * least 500 ms apart and each no more than 2 s after the previous one, trigger the dialog, after
 * which the count starts over. The dialog also needs the dontShowShakePopUp preference to be true,
 * a current activity that is not a feedback screen, no dialog already showing, and a successful
 * screenshot.
 */
package zennonix.feedback;

import helpers.CacheHelper;
import appticsconfig.ZennonixSettings;
import content.util.ExceptionUtils;
import com.zoho.zennonix.core.LocaleContextWrapper;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackDiagnosticsActivity;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detects shake gestures from accelerometer readings and offers a feedback dialog.
 */
public final class ShakeDetector implements SensorEventListener {

    public long lastShakeTime;
    public int shakeCount;

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            float[] values = sensorEvent.values;
            // Dividing by standard gravity converts m/s² to g, so a device at rest reads about 1
            // g, which is below the 1.5 g threshold.
            float gX = values[0] / 9.80665f;
            float gY = values[1] / 9.80665f;
            float gZ = values[2] / 9.80665f;
            float force = (float) Math.sqrt(gZ * gZ + (gY * gY + gX * gX));

            AppShareHelper appShareHelper = AppShareHelper.instance;
            if (force > AppShareHelper.SHAKE_THRESHOLD_G) {
                long now = System.currentTimeMillis();
                // Readings within 500 ms of the last counted one are dropped without updating
                // lastShakeTime. Example: counted readings at 0, 600 and 1200 ms reach 3 and fire.
                // At 0, 600 and 3000 ms, the 2400 ms gap resets the count, so the reading at 3000
                // counts as 1.
                if (this.lastShakeTime + 500 > now) return;
                if (this.lastShakeTime + 2000 < now) shakeCount = 0;
                this.lastShakeTime = now;
                this.shakeCount++;
                if (this.shakeCount < AppShareHelper.SHAKE_COUNT) return;
                shakeCount = 0;
                // The preference defaults to true, so popups keep showing until
                // ShakeDialogClickListener or setEnabled(false) stores false.
                if (!AppShareHelper.module.getSharedPreferences().getBoolean("dontShowShakePopUp", true))
                    return;

                Activity activity = AppShareHelper.module.getCurrentActivity();
                // No dialog is offered over the feedback, diagnostics or annotation screens, and
                // none while another one is showing.
                if (activity == null || activity instanceof ZennonixFeedbackActivity || activity instanceof ZennonixFeedbackDiagnosticsActivity || activity instanceof IZAImageAnnotationActivity || AppShareHelper.isDialogShowing)
                    return;

                try {
                    AppShareHelper.FEEDBACK_PROVIDER.getClass();
                    File screenshot = AppShareHelper.captureScreenshot(activity);
                    // A failed capture returns null and ends the attempt silently; the count has
                    // already been reset.
                    if (screenshot == null) return;
                    ContextWrapper ctx = LocaleContextWrapper.Companion.wrap(activity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, ZennonixSettings.getSecondaryThemeId());
                    String title = ctx.getResources().getString(2131952147);
                    builder.setTitle(title);
                    builder.setPositiveButton(
                            ctx.getResources().getString(2131952121),
                            new ReportBugClickListener(activity, 0)
                    );
                    builder.setNegativeButton(
                            ctx.getResources().getString(2131952146),
                            new ShakeDialogClickListener(0)
                    );
                    // Annotation is only offered when the window is not marked secure
                    if ((activity.getWindow().getAttributes().flags & 8192) != 8192) {
                        builder.setNeutralButton(
                                ctx.getResources().getString(2131952122),
                                new AnnotateClickListener(activity, screenshot)
                        );
                    }
                    Dialog dialog = builder.create();
                    dialog.setOnDismissListener(new DialogDismissListener());
                    dialog.setOnCancelListener(new DialogCancelListener());
                    dialog.show();
                    // The flag is set only after show returns; the dismiss and cancel listeners
                    // clear it again.
                    AppShareHelper.isDialogShowing = true;
                } catch (Throwable throwable) {
                    // Any failure while building or showing the dialog is logged instead of being
                    // thrown out of the sensor callback.
                    String message = "ZennonixFeedback: \n" + ExceptionUtils.stackTraceToString(throwable);
                    Intrinsics.checkNotNullParameter(message, "message");
                    CacheHelper.log();
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {}
}
