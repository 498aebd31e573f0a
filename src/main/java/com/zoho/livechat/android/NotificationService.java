/*
 * Turns a push payload into a stored row, an unread count and a system notification unless the
 * SDK's UI is live. There is one notification per chat, keyed by the group id's hash. Tapping it
 * opens the chat screen, and dismissing it sends the group and message ids to a broadcast
 * receiver. Shown ids are remembered in memory so cancelAll can remove them later.
 */
package com.zoho.livechat.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;

import java.util.HashSet;
import java.util.Map;

/**
 * Shows the SDK's push messages (a chat message while its chat is not on screen) as
 * notifications, keeps them in the notification table, and cancels them when the chat is read.
 *
 * A push carries "groupid" (the chat's id), "timeuuid" (the message's id), "message", and
 * optionally "title", "sender" and "dname".
 */
public class NotificationService {

    private static final String CHANNEL_ID = "salesiq_chat";

    /**
     * Ids shown since the last cancelAll, held only in this process's memory. A repeat push for
     * the same chat adds the same id, so the set keeps one entry per chat.
     */
    private static final HashSet<Integer> shownIds = new HashSet<>();

    /**
     * A push without "message" is dropped before anything is read or stored.
     */
    public static void handleNotification(Context context, Map data, int smallIcon) {
        if (data == null || data.get("message") == null) {
            return;
        }
        String groupId = string(data.get("groupid"));
        String timeUid = string(data.get("timeuuid"));
        String message = string(data.get("message"));
        // While the SDK's UI is live, the push is neither stored, counted nor shown.
        if (DeviceConfig.getUILive()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.PushNotification.GROUPID, groupId);
        // The chat id column gets the same group id as the group column.
        values.put(ZohoLDContract.PushNotification.CHATID, groupId);
        values.put(ZohoLDContract.PushNotification.TIMEUID, timeUid);
        values.put(ZohoLDContract.PushNotification.MESSAGE, message);
        // The table requires the push's type ("type"; a chat message's push may carry none).
        values.put(ZohoLDContract.PushNotification.TYPE, com.zoho.livechat.android.utils.LiveChatUtil.getInteger(data.get("type")));
        values.put(ZohoLDContract.PushNotification.SENDER, string(data.get("sender")));
        values.put(ZohoLDContract.PushNotification.DNAME, string(data.get("dname")));
        values.put(ZohoLDContract.PushNotification.DOM, System.currentTimeMillis());
        context.getContentResolver().insert(ZohoLDContract.PushNotification.contenturi, values);
        SharedPreferences preferences = DeviceConfig.getPreferences();
        // Each shown push adds one to the stored unread count, and commit writes it before the
        // method continues.
        preferences.edit().putInt("unreadMessages", preferences.getInt("unreadMessages", 0) + 1).commit();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel is created once, named after the app's
        // label, and reused by later pushes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
        }
        // Icon order is the caller's icon, then the saved "ic_launcher" value, then the app's own
        // icon; passing 0 with nothing saved gives the app icon.
        int icon = smallIcon != 0 ? smallIcon : preferences.getInt("ic_launcher", context.getApplicationInfo().icon);
        // Hashing the group id means a new push for the same chat replaces its earlier
        // notification, while pushes with no group id all share id 0. The id is also the request
        // code of both pending intents, so FLAG_UPDATE_CURRENT swaps in the newest extras.
        int id = groupId != null ? groupId.hashCode() : 0;

        Intent open = new Intent(context, ChatActivity.class);
        open.putExtra("chid", groupId);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent delete = new Intent(context, NotificationDeleteReceiver.class);
        delete.putExtra("groupid", groupId);
        delete.putExtra("timeuuid", timeUid);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, id, delete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // With neither "title" nor "dname", the notification is built without a title.
        String title = data.get("title") != null ? string(data.get("title")) : string(data.get("dname"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent);
        if (title != null) {
            builder.setContentTitle(title);
        }
        manager.notify(id, builder.build());
        // Recorded so that cancelAll can find this notification later.
        shownIds.add(id);
    }

    /**
     * Cancels every notification the SDK shows.
     */
    public static void cancelAll(Context context) {
        // Only ids recorded in this process's set are cancelled.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer id : shownIds) {
            manager.cancel(id);
        }
        shownIds.clear();
    }

    /**
     * Keeps a missing value as null rather than the text "null" that String.valueOf would give.
     */
    private static String string(Object value) {
        return value != null ? String.valueOf(value) : null;
    }
}
