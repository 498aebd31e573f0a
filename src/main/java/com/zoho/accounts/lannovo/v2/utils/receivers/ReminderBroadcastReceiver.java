/*
 * Receives a broadcast and passes its "notification" string extra to a new ReminderPushHelper as a
 * local reminder.
 */
package com.zoho.accounts.lannovo.v2.utils.receivers;

import app.auth.flow.ReminderPushHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReminderBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ReminderPushHelper reminderPushHelper = new ReminderPushHelper(context, 0);
        String stringExtra = intent.getStringExtra("notification");
        // A broadcast without that extra is ignored: the helper is still created, but nothing is
        // delivered.
        if (stringExtra != null) {
            reminderPushHelper.onLocalReminder(stringExtra);
        }
    }
}
