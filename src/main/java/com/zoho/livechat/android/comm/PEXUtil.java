package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.MessageTypes;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Stores what the chat server sends about the visitor's chats (messages as they come, a chat's
 * transcript, a chat's state) and tells the chat screen to refresh.
 *
 * A message is a table of "chid", "sender", "dname", "msgid", "msg" (text), "time", and optionally
 * "mtype" (MessageTypes, TEXT when absent), "isbot", "meta" and "attachment" (tables).
 * A chat is a table of "chid", "visitorid", "status" (ChatStatus) and optionally "attender",
 * "attenderid", "isbotattender", "deptid", "deptname", "question", "time".
 */
public class PEXUtil {

    private ContentResolver getContentResolver() {
        return ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
    }

    private SalesIQMessage toMessage(String chid, Hashtable data) {
        long time = LiveChatUtil.getLong(data.get("time"));
        int mtype = data.containsKey("mtype") ? LiveChatUtil.getInteger(data.get("mtype")) : MessageTypes.TEXT;
        SalesIQMessageBuilder builder = new SalesIQMessageBuilder(chid, mtype, LiveChatUtil.getString(data.get("sender")), time, time, ZohoLDContract.MSGSTATUS.DELIVERED.value())
                .setDname(LiveChatUtil.getString(data.get("dname")))
                .setMsgid(data.containsKey("msgid") ? LiveChatUtil.getString(data.get("msgid")) : String.valueOf(time))
                .setText(LiveChatUtil.getString(data.get("msg")))
                .setIsBot(LiveChatUtil.getBoolean(data.get("isbot")));
        if (data.get("attachment") instanceof Hashtable) {
            builder.setAttachment(new SalesIQMessageAttachment((Hashtable) data.get("attachment")));
        }
        if (data.get("meta") instanceof Hashtable) {
            builder.setMetaInfo(new SalesIQMessageMeta((Hashtable) data.get("meta")));
        }
        return builder.createMessage();
    }

    /**
     * One message pushed to the visitor: stored, counted as unread while no chat screen shows it,
     * and the chat screen told to show it.
     */
    public void handleChatTextMessage(Hashtable data) {
        String chid = LiveChatUtil.getString(data.get("chid"));
        if (chid.length() == 0) {
            SalesIQChat ongoing = LiveChatUtil.getOngoingChat();
            if (ongoing == null) {
                return;
            }
            chid = ongoing.getChid();
        }
        SalesIQMessage message = toMessage(chid, data);
        CursorUtility.INSTANCE.syncMessage(getContentResolver(), message);
        SalesIQChat chat = LiveChatUtil.getChat(chid);
        if (chat != null) {
            // Kept as the conversation list reads it: the message's WMS type (12 text, 20 file), sender and content.
            Hashtable<String, Object> last = new Hashtable<>();
            boolean file = data.get("attachment") instanceof Hashtable;
            last.put("mtype", file ? 20 : 12);
            last.put("sender", message.getSender());
            last.put("msg", file ? data.get("attachment") : message.getText());
            chat.setLastmsginfo(HttpDataWraper.getString(last));
            CursorUtility.INSTANCE.syncConversation(getContentResolver(), chat);
        }
        if (!DeviceConfig.getUILive()) {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            preferences.edit().putInt("unreadMessages", preferences.getInt("unreadMessages", 0) + 1).commit();
        }
        refresh(chid);
    }

    /**
     * A chat's transcript from the server: every message stored (those already there updated).
     */
    public void syncMessages(String chid, ArrayList messages) {
        for (Object item : messages) {
            if (item instanceof Hashtable) {
                CursorUtility.INSTANCE.syncMessage(getContentResolver(), toMessage(chid, (Hashtable) item));
            }
        }
        refresh(chid);
    }

    /**
     * A chat's state from the server (on rejoining or when it changes): the chat stored with it.
     */
    public void handleRejoinChat(Hashtable data) {
        String chid = LiveChatUtil.getString(data.get("chid"));
        if (chid.length() == 0) {
            return;
        }
        SalesIQChat chat = LiveChatUtil.getChat(chid);
        int status = LiveChatUtil.getInteger(data.get("status"));
        if (chat == null) {
            long time = data.containsKey("time") ? LiveChatUtil.getLong(data.get("time")) : System.currentTimeMillis();
            chat = new SalesIQChat(chid, LiveChatUtil.getString(data.get("visitorid")), time, status);
        } else if (data.containsKey("status")) {
            chat.setStatus(status);
        }
        if (data.containsKey("question")) {
            chat.setQuestion(LiveChatUtil.getString(data.get("question")));
        }
        if (data.containsKey("attender")) {
            chat.setAttender(LiveChatUtil.getString(data.get("attender")));
        }
        if (data.containsKey("attenderid")) {
            chat.setAttenderid(LiveChatUtil.getString(data.get("attenderid")));
        }
        if (data.containsKey("isbotattender")) {
            chat.setBotAttender(LiveChatUtil.getBoolean(data.get("isbotattender")));
        }
        if (data.containsKey("deptid")) {
            chat.setDeptid(LiveChatUtil.getString(data.get("deptid")));
        }
        if (data.containsKey("deptname")) {
            chat.setDeptname(LiveChatUtil.getString(data.get("deptname")));
        }
        CursorUtility.INSTANCE.syncConversation(getContentResolver(), chat);
        refresh(chid);
    }

    private void refresh(String chid) {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("movetolast", "true");
        intent.putExtra("chid", chid);
        LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
    }
}
