package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

/**
 * Background thread that forgets shown push notifications: the one of the given message, or all
 * of the chat when clearGroup is set or no message is given.
 */
public class ClearNotification extends Thread {

    private final String groupId;
    private final String timeUid;
    private final boolean clearGroup;

    public ClearNotification(String groupId, String timeUid, boolean clearGroup) {
        this.groupId = groupId;
        this.timeUid = timeUid;
        this.clearGroup = clearGroup;
    }

    @Override
    public void run() {
        try {
            if (!clearGroup && timeUid != null) {
                CursorUtility.INSTANCE.delete(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), ZohoLDContract.PushNotification.contenturi, "TIMEUID=?", new String[]{timeUid});
            } else if (groupId != null) {
                CursorUtility.INSTANCE.delete(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), ZohoLDContract.PushNotification.contenturi, "GROUPID=?", new String[]{groupId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
