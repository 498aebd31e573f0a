package com.zoho.accounts.lannovo.host;

import android.Manifest;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

/** An SMS reaching the phone, as the network delivers it to the apps that receive SMS (SMS_RECEIVED). */
public final class Sms {
    private Sms() {
    }

    /** The app may read incoming SMS (the user allowed RECEIVE_SMS and READ_SMS). */
    public static void allow() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS);
    }

    /** The SMS arrives: the system broadcasts it (sent by the telephony stack, which holds BROADCAST_SMS). */
    public static void deliver(String from, String text) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BROADCAST_SMS);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu(from, text)}));
        ShadowLooper.idleMainLooper();
    }

    /** An SMS as the network delivers it (SMS-DELIVER, GSM 7-bit text) from a national number. */
    public static byte[] pdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            int next = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(next << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit alphabet
        pdu.write(new byte[] {0x62, 0x21, 0x51, 0x00, 0x00, 0x00, 0x00}, 0, 7); // 26-12-15 00:00:00
        pdu.write(text.length());
        int bits = 0;
        int septets = 0;
        for (char c : text.toCharArray()) {
            septets |= (c & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8, septets >>>= 8) {
                pdu.write(septets & 0xFF);
            }
        }
        if (bits > 0) {
            pdu.write(septets);
        }
        return pdu.toByteArray();
    }
}
