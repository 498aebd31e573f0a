/*
 * Holds the shared state and entry points of shake-to-feedback. These are the shake threshold and
 * count read by ShakeDetector, the isDialogShowing flag, the dontShowShakePopUp preference switch,
 * and helpers that start the feedback activity or capture an activity's window to a PNG in the
 * cache directory. Intents carry the local class name of the module's current activity, so the
 * feedback screens receive the screen they were opened from.
 */
package zennonix.feedback;

import helpers.CacheHelper;
import content.util.ExceptionUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class AppShareHelper {

    /**
     * Set to true by ShakeDetector after it shows its dialog, and cleared by the dialog's cancel
     * and dismiss listeners. While it is true, further shakes open no second dialog.
     */
    public static boolean isDialogShowing;

    public static final AppShareHelper instance = new AppShareHelper();

    public static final ZennonixFeedbackModuleImpl module = ZennonixFeedbackModuleImpl.INSTANCE;
    /**
     * A reading's magnitude in g must exceed this value, and SHAKE_COUNT such readings must arrive
     * close together, before ShakeDetector acts.
     */
    public static final float SHAKE_THRESHOLD_G = 1.5f;
    public static final int SHAKE_COUNT = 3;

    public static int selectedIndex = -1;
    public static final String ROW_ID_KEY = "feedbackRowId";

    public static final boolean isShakeEnabled = true;

    public static final boolean isScreenshotEnabled = true;

    public static final LazyProvider FEEDBACK_PROVIDER = LazyProvider.NULL_PROVIDER;

    public static final boolean isEnabled = true;

    /**
     * Whether this build has the shake feature (isShakeEnabled). The privacy setting and the
     * application's start switch shake on or off (setEnabled) only then.
     */
    public static final boolean enabled = isShakeEnabled;

    /**
     * Turns shake-to-feedback on or off at run time: the "dontShowShakePopUp" preference, which
     * registerShakeListener, ShakeDetector and the privacy screen's switch read.
     */
    public static void setEnabled(boolean value) {
        setShakePopupHidden(value);
    }

    public final void openFeedback(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        startFeedbackActivity(this, activity, "0", null, 12);
    }

    public static void startFeedbackActivity(AppShareHelper appShareHelper, Activity activity, String str, String defaultFeedbackMessage, int i) {
        // Bit value 4 in the flags forces defaultFeedbackMessage to null. Both shown callers pass
        // 12, and 12 & 4 is 4, so the message is always dropped for them.
        if ((i & 4) != 0) {
            defaultFeedbackMessage = null;
        }
        appShareHelper.getClass();

        Intent intent = new Intent(activity, ZennonixFeedbackActivity.class);
        FeedbackHost module = AppShareHelper.module;
        String currentScreenName = "";

        Activity currentActivity = module.getCurrentActivity();
        String localClassName;
        if (currentActivity != null && (localClassName = currentActivity.getLocalClassName()) != null) {
            currentScreenName = localClassName;
        }

        intent.putExtra("previousScreenName", currentScreenName);
        intent.putExtra("orientation", String.valueOf(module.getDeviceMetaInfo().orientation.getValue()));
        intent.putExtra("source", str);
        if (defaultFeedbackMessage != null) {
            intent.putExtra("defaultFeedbackMessage", defaultFeedbackMessage);
        }
        intent.putExtra("type", "1");
        activity.startActivity(intent);

        module.getCurrentActivity();
    }

    public static void setShakePopupHidden(boolean dontShowShakePopUp) {
        SharedPreferences.Editor editor = module.getSharedPreferences().edit();
        // apply writes to disk asynchronously, but later reads through the same SharedPreferences
        // see the new value at once.
        editor.putBoolean("dontShowShakePopUp", dontShowShakePopUp).apply();

        module.getSharedPreferences().getBoolean("dontShowShakePopUp", true);
        CacheHelper.log();
    }

    public static java.io.File captureScreenshot(Activity activity) {
        java.io.File file = null;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The bitmap matches the display's full pixel size, and the decor view's root is drawn
            // into it, so the file holds the window as it is currently rendered.
            Bitmap bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026B_8888,\n                )");
            activity.getWindow().getDecorView().getRootView().draw(new Canvas(bitmap));

            File parentFile = module.getContext().getCacheDir();
            // Because the file name is fixed, each capture overwrites the previous one in the
            // cache directory.
            file = new File(parentFile, "ZohoZennonixReportBug.png");

            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();
            }
            return file;
        } catch (Throwable e) {
            String message = "ZennonixFeedback: \n" + ExceptionUtils.stackTraceToString(e);
            Intrinsics.checkNotNullParameter(message, "message");
            CacheHelper.log();
            return null;
        }
    }
}
