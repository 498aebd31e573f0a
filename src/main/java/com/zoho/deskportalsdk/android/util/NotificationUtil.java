/*
 * Turns a push data map into local ticket notifications. Each call reads the "msg" text and the
 * "addInfo" JSON, adds the text to a per-ticket list held by the singleton, then posts a group
 * summary under the fixed id 105 and a per-ticket notification whose id is the ticket number. Both
 * notifications share one group key and one tag. A ticket's first message shows in big-text style,
 * and later messages show every stored line newest first in inbox style. The two clear methods
 * cancel what was posted and reset the stored lines, so the next message for a ticket is treated
 * as its first.
 */
package com.zoho.deskportalsdk.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskNavigationActivity;
import com.zoho.deskportalsdk.android.activity.DeskTicketDetailsActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handle local Ticket notifications.
 **/
public class NotificationUtil {

    /**
     * Every builder posts to this channel, and the constructor registers it on API 26 and later.
     */
    private static final String CHANNEL_ID = "DESK_PORTAL_TICKET_NOTIFICATION";
    /**
     * The ticket notifications and the summary share this key, so the system bundles them under
     * the summary.
     */
    private static final String GROUP_KEY = "TICKETSNOTIIFICATION";
    /**
     * Every notify and cancel call uses this tag, so a cancel only matches if the tag and id are
     * the same.
     */
    private static final String deskPortalNotificationTag = "deskPortalNotificationTag";
    private Context context;

    private NotificationManager mNotifyManager;

    /**
     * Created on the first getInstance call and kept afterwards, so the stored message lists last
     * across calls.
     */
    private static NotificationUtil instance;

    private NotificationUtil(Context context) {

        this.context = context;
        this.mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. The existence check keeps the name and
        // importance set when the channel was first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotifyManager.getNotificationChannel(CHANNEL_ID) == null) {
                String channelName = context.getString(R.string.DeskPortal_Ticket_Notification_channelName);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(true);
                mNotifyManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Once the instance exists, later context arguments are ignored.
     */
    public static NotificationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    public void showNotification(Context context, int icon, Map<String, String> dataBody) {
        showNotification(context, dataBody, icon);
    }


    /**
     * "addInfo" must be JSON with ticketNumber, ticketId and ticketSubject, and ticketNumber must
     * parse as an int. A missing key makes get return null, and the getAsString call then throws
     * NullPointerException.
     */
    private void showNotification(Context context, Map<String, String> data, int icon) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        String body = data.get("msg");
        String additionalInfo = data.get("addInfo");

        JsonObject jsonObject = new Gson().fromJson(additionalInfo, JsonObject.class);
        String ticketNumber = jsonObject.get("ticketNumber").getAsString();
        String ticketId = jsonObject.get("ticketId").getAsString();
        String title = jsonObject.get("ticketSubject").getAsString();


        // This is null for a ticket not seen before, or an empty list after clearNotification, so
        // both cases give currentLength 0.
        ArrayList<String> messageArray = ((ArrayList)existingNotificationsList.get(Integer.valueOf(ticketNumber)));
        int currentLength = messageArray !=null ? messageArray.size() : 0;
        // First message for this ticket: start a new list and show the single message in big-text
        // style.
        if (currentLength == 0) {
            messageArray = new ArrayList<String>();
            messageArray.add(currentLength, body);
            ((SparseArray<ArrayList<String>>) existingNotificationsList).put(Integer.valueOf(ticketNumber), messageArray);

            TaskStackBuilder stackBuilder = createStackForDetail(context,ticketId,Integer.valueOf(ticketNumber));

            // The ticket number is the request code, so each ticket gets its own PendingIntent.
            // FLAG_CANCEL_CURRENT replaces an older one so the new extras take effect.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(Integer.valueOf(ticketNumber), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setStyle(new NotificationCompat.BigTextStyle())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            ((SparseArray<ArrayList<String>>) existingNotificationsList).put(Integer.valueOf(ticketNumber), messageArray);
        } else {
            // New text goes at the end, so the list runs from oldest to newest.
            messageArray.add(currentLength, body);
            ((SparseArray<ArrayList<String>>) existingNotificationsList).put(Integer.valueOf(ticketNumber), messageArray);

            TaskStackBuilder stackBuilder = createStackForDetail(context,ticketId,Integer.valueOf(ticketNumber));
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(Integer.valueOf(ticketNumber), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setSmallIcon(icon)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            mBuilder.setContentTitle(title);
            mBuilder.setContentText(body);

            // Example: with two lines already stored, currentLength is 2 and the list now has
            // three lines. The loop reads indices 2, 1 and 0, so the newest line comes first.
            NotificationCompat.InboxStyle inboxStyle2 = new NotificationCompat.InboxStyle();
            //Get the reference of the array
            ArrayList<String> mParentNodeList = ((ArrayList)existingNotificationsList.get(Integer.valueOf(ticketNumber))) ;
            int nodeCount = currentLength;
            if (nodeCount != -1) {
                // newest message first
                while (nodeCount >= 0) {
                    inboxStyle2.addLine(mParentNodeList.get(nodeCount).toString());
                    nodeCount--;
                }
            }
            inboxStyle2.setBigContentTitle(title);
            mBuilder.setStyle(inboxStyle2);
        }
        // The summary builder sets the same alert behaviour value, so the group is configured the
        // same way in both.
        mBuilder.setGroupAlertBehavior(2);
        mBuilder.setGroup(GROUP_KEY);
        mBuilder.setGroupSummary(false);
        /**
         * Create group summary notification
         */
        Notification groupNotification = getGroupNotification(context, Integer.valueOf(ticketNumber), title, ((ArrayList)existingNotificationsList.get(Integer.valueOf(ticketNumber))), icon);
        // The summary is reposted on every message under id 105, replacing the previous one, so it
        // always shows the title and lines of the ticket that just changed.
        mNotifyManager.notify(deskPortalNotificationTag, 105, groupNotification);

        /**
         * Create individual ticket notification
         */
        Notification notification  = mBuilder.build();
        // Using the ticket number as the id means a new message for the same ticket replaces that
        // ticket's earlier notification.
        mNotifyManager.notify(deskPortalNotificationTag, Integer.valueOf(ticketNumber), notification);
    }

    /**
     * Builds the summary notification. index is the summary PendingIntent's request code, and list
     * holds the lines shown in the inbox.
     */
    private Notification getGroupNotification(Context context, int index, String title, ArrayList<String> list,int icon){
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        TaskStackBuilder stackBuilder = createStackForList(context);
        PendingIntent groupPendingIntent = stackBuilder.getPendingIntent(index, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = summaryBuilder.setAutoCancel(true)
                .setContentIntent(groupPendingIntent)
                .setSmallIcon(icon)
                .setGroupSummary(true)
                .setGroup(GROUP_KEY)
                .setContentTitle(title)
                .setGroupAlertBehavior(2);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        //Get List Node and foreach() and create String notification List
        int parentCount = list.size();
        // The loop runs from the last index down to 0, so a list of [a, b, c] shows c, b, a.
        if (parentCount != -1) {
            int nodeCount = parentCount-1;
            while (nodeCount >= 0) {
                inboxStyle.addLine(list.get(nodeCount));
                nodeCount--;
            }
        }
        mBuilder.setContentTitle(title);
        mBuilder.setStyle(inboxStyle);
        return mBuilder.build();
    }
    /**
     * Builds the back stack for tapping a ticket: the details activity's declared parent
     * activities, then the details intent. That intent carries ticketId, the notification id and
     * both extras from updateListIntentProps.
     */
    private TaskStackBuilder createStackForDetail(Context context, String ticketId, int id){
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        Intent resultIntent = new Intent(context, DeskTicketDetailsActivity.class);
        resultIntent.putExtra("ticketId",ticketId);
        resultIntent.putExtra("notifId", id);
        updateListIntentProps(resultIntent,true);
        taskStackBuilder.addParentStack(DeskTicketDetailsActivity.class);
        taskStackBuilder.addNextIntent(resultIntent);

        // Index 0 is the root of the stack: the first declared parent, or the details intent
        // itself when there is no parent. Here it gets moduleToBeOpened but no isFromNotification
        // extra.
        Intent editIntent = taskStackBuilder.editIntentAt(0);
        updateListIntentProps(editIntent,false);

        return taskStackBuilder;
    }
    /**
     * Tapping the summary opens only the navigation activity, marked as coming from a
     * notification.
     */
    private TaskStackBuilder createStackForList(Context context){
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        Intent resultIntentt = new Intent(context, DeskNavigationActivity.class);
        updateListIntentProps(resultIntentt, true);
        taskStackBuilder.addNextIntent(resultIntentt);
        return taskStackBuilder;
    }
    /**
     * isFromNotification is added only when addFlag is true, while moduleToBeOpened is set on
     * every call.
     */
    private void updateListIntentProps(Intent intent, boolean addFlag) {
        if(addFlag) {
            intent.putExtra("isFromNotification", true);
        }
        intent.putExtra("moduleToBeOpened", 3);
    }

    /**
     * Inbox-style notification lines, keyed by ticket number.
     */
    private SparseArray<ArrayList<String>> existingNotificationsList = new SparseArray<ArrayList<String>>();

    /**
     * Clear stacked notifications.
     */
    public void clearAllNotifications(){
        // Cancels the summary, then each ticket id that has stored lines, then empties the map so
        // every ticket starts again with big-text style.
        mNotifyManager.cancel(deskPortalNotificationTag, 105);
        if (existingNotificationsList != null) {
            for (int i = 0; i < existingNotificationsList.size(); i++) {
                mNotifyManager.cancel(deskPortalNotificationTag, existingNotificationsList.keyAt(i));
            }
            existingNotificationsList.clear();
        }
    }

    /**
     * Cancels one ticket's notification and stores an empty list for it, so its next message is
     * treated as the first. The summary is left posted.
     */
    public void clearNotification(int notificationId) {
        mNotifyManager.cancel(deskPortalNotificationTag, notificationId);
        existingNotificationsList.put(notificationId,new ArrayList<>());
    }

}
