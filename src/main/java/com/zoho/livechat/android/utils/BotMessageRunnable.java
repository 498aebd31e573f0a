/*
 * Shows a bot reply after a brief typing indicator for the ongoing chat. It inserts a typing
 * placeholder, broadcasts a chat-list refresh and waits one second. It then removes the
 * placeholder, hands the raw message table to the usual text-message handling and waits another
 * second. Because of the sleeps, it blocks whichever thread runs it for about two seconds.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessageMeta;

import java.util.Hashtable;

public class BotMessageRunnable implements Runnable {
    private Hashtable msg;
    public BotMessageRunnable(Hashtable messageHashtable) {
        msg = messageHashtable;
    }

    @Override
    public void run() {
        // With no ongoing chat nothing happens, including the delays.
        SalesIQChat currentOngoingChat = LiveChatUtil.getOngoingChat();
        if (currentOngoingChat != null) {
            // The sender value is used as the typing entry's message id.
            String messageid = LiveChatUtil.getString(msg.get("sender"));
            long time = LiveChatUtil.getLong(msg.get("time"));
            SalesIQMessageMeta meta = null;
            // Meta is optional: a missing key or a null value leaves meta null for the typing
            // entry.
            if(msg.containsKey("meta")){
                Hashtable metaHt = (Hashtable) msg.get("meta");
                if(metaHt!=null){
                    meta = new SalesIQMessageMeta(metaHt);
                }
            }
            LiveChatUtil.addTypingMessage(currentOngoingChat.getChid(), time, messageid, meta);
            Intent newChatIntent = new Intent("receivelivechat");
            newChatIntent.putExtra("message", "refreshchatlist");
            newChatIntent.putExtra("chid", currentOngoingChat.getChid());
            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(newChatIntent);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LiveChatUtil.deleteTypingMessage(currentOngoingChat.getChid());
            LDChatConfig.getPexUtil().handleChatTextMessage(msg);
            // The trailing sleep holds the thread after the message is handled, spacing out runs
            // queued on the same thread.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
