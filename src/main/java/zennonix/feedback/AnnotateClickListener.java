/*
 * Handles a dialog button by opening the image annotation screen on a captured screenshot file. It
 * passes the file as a file Uri, together with the name of the screen feedback started from, the
 * device orientation and fixed source and type values. Afterwards it logs through CacheHelper.
 */
package zennonix.feedback;

import helpers.CacheHelper;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launches the image annotation activity with the captured screenshot.
 */
public final class AnnotateClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final File screenshotFile;

    public AnnotateClickListener(Activity activity, File screenshotFile) {
        this.activity = activity;
        this.screenshotFile = screenshotFile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity it = this.activity;
        File screenshotFile = this.screenshotFile;
        AppShareHelper instance = AppShareHelper.instance;

        Uri uri = Uri.fromFile(screenshotFile);
        Intrinsics.checkNotNullExpressionValue(uri, "Uri.fromFile(this)");

        Intent intent = new Intent(it, IZAImageAnnotationActivity.class);

        intent.setData(uri);
        intent.putExtra("attachmentPosition", -1);
        intent.putExtra("fileName", "ZohoZennonixReportBug.png");

        // Falls back to an empty name when the module has no current activity or that activity
        // reports no local class name.
        String currentScreenName = "";
        FeedbackHost module = AppShareHelper.module;
        Activity currentActivity = module.getCurrentActivity();
        String localClassName;
        if (currentActivity != null && (localClassName = currentActivity.getLocalClassName()) != null) {
            currentScreenName = localClassName;
        }
        intent.putExtra("previousScreenName", currentScreenName);
        // Unlike startFeedbackActivity, which sends orientation, source and type as strings, this
        // intent sends them as ints, so the receiver must read them with matching types.
        intent.putExtra("orientation", module.getDeviceMetaInfo().orientation.getValue());
        intent.putExtra("source", Integer.parseInt("1"));
        intent.putExtra("type", 0);
        it.startActivity(intent);

        CacheHelper.log();
    }
}
