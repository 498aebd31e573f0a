/*
 * Reads incoming SMS and passes a seven-digit code to the static listener when a message body
 * holds the digits followed by a fixed phrase. It does nothing without a listener or, on Android M
 * and later, without both SMS permissions.
 */
package com.zoho.accounts.zohoaccounts;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadCastReciever extends BroadcastReceiver
{
    /**
     * Static and shared by every receiver instance; when it is null, each incoming message is
     * ignored.
     */
    public static OtpListener listener;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Runtime permissions exist only from API 23, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
	            context.checkSelfPermission(Manifest.permission.RECEIVE_SMS)==PackageManager.PERMISSION_DENIED ||
		        context.checkSelfPermission(Manifest.permission.READ_SMS)==PackageManager.PERMISSION_DENIED))
	    {
		    Log.e("READ_SMS && RECEIVE_SMS permissions required for OTP auto verification");
		    return;
	    }

        if(listener==null)
            return;

        Bundle data = intent.getExtras();
        if (data != null) {
            try {
                // Any exception, including a missing "pdus" entry, is printed and logged, and no
                // code is delivered.
                Object[] pdus = (Object[]) data.get("pdus");
                for (Object pdu:pdus) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[])pdu);
                    message.getDisplayOriginatingAddress();
                    String text = message.getDisplayMessageBody();
                     // A body such as "x 1234567 " followed by the phrase matches. Six digits do
                     // not match, and for eight digits the match starts at the second digit.
                     Pattern pattern = Pattern.compile("\\d{7} (is your Zoho Verification Code.)");
                     Matcher m = pattern.matcher(text);
                    if(m.find())
                    {
                        // Takes the seven digits at the start of the match, wherever it sits
                        // in the body.
                        String otp = text.substring(m.start(), m.start() + 7);
                        listener.onOtpReceived(otp);
                        // Only the first matching message in the batch is delivered.
                        break;
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.logNonFatalToJanalytics(e);
            }

        }
    }

}
