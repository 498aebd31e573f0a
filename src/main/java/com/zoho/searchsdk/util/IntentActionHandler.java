/*
 * Starts system activities for contacting someone: an email chooser, a direct call guarded by the
 * CALL_PHONE permission, an SMS compose screen or the dialer. Each method builds its intent from
 * the given address or number and starts it on the given context.
 */
package com.zoho.searchsdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class IntentActionHandler {

    /**
     * Request code sent with the call-permission request; the activity's permission-result
     * callback receives it back.
     */
    public static final int PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * A null receiverName makes the chooser title show the address instead, and a null subject or
     * body is sent as an empty string.
     */
    public static void startSendMailIntent(Context context, String mailId, String receiverName, String subject, String mailBody) {
        String chooserTitle = receiverName;
        if (receiverName == null) {
            chooserTitle = mailId;
        }
        if (subject == null) {
            subject = "";
        }
        if (mailBody == null) {
            mailBody = "";
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailId, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, mailBody);
        context.startActivity(Intent.createChooser(intent, "Send Email to " + chooserTitle));
    }

    public static void startCallIntent(Context context, Activity act, String number){
        // requestPermissions only shows the prompt and its answer arrives asynchronously, so the
        // immediate recheck places the call only if permission is already granted by then;
        // otherwise no call is made from here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(act,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_CALL_PHONE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED){
                startCallIntent(context,act,number);
            }
        } else {
            // Surrounding whitespace is trimmed from the number; a null number throws
            // NullPointerException.
            String uri = "tel:" + number.trim() ;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }
    }

    /**
     * Places the call only when CALL_PHONE is already granted; otherwise it does nothing and asks
     * for nothing.
     */
    public static void checkPermissionAndStartCall(Context context, final String phoneNumber) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            String uri = "tel:" + phoneNumber.trim();
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse(uri));
            context.startActivity(i);
        }
    }

    public static void sendMessage(Context context, String phoneNumber){
        Intent msgIntent = new Intent(Intent.ACTION_SENDTO);
        msgIntent.addCategory(Intent.CATEGORY_DEFAULT);
        msgIntent.setType("vnd.android-dir/mms-sms");
        msgIntent.setData(Uri.parse("sms:" + phoneNumber));
        context.startActivity(msgIntent);
    }

    /**
     * ACTION_DIAL only fills in the dialer and needs no permission; if starting it fails, for
     * example when no app handles it, a toast is shown instead of a crash.
     */
    public static void openDialPad(Context context, String phoneNumber) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Sorry! Device doesn't support call feature", Toast.LENGTH_LONG).show();
        }
    }
}
