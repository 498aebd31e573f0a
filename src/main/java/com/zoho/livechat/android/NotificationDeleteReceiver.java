/*
 * Handles the broadcast sent when a chat notification is dismissed. It reads the chat id and
 * message id from the intent extras and starts a ClearNotification for them.
 */
package com.zoho.livechat.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.livechat.android.utils.ClearNotification;

public class NotificationDeleteReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception from reading the extras or starting the clear step is caught and printed,
		// so onReceive returns normally.
		try {
			String chatId = intent.getStringExtra("groupid");
			String msgUUID = intent.getStringExtra("timeuuid");
			ClearNotification clearNotification = new ClearNotification(chatId, msgUUID, false);
			clearNotification.start();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
