/*
 * Handles the life of a new chat. request posts the visitor's identity, question and options, and
 * as the request's handler this object then receives onBeforeSend and onComplete. Locally the chat
 * lives under the placeholder id "temp_chid" until the server's answer gives the real one.
 * onComplete then rewrites the conversation row and every message row from the placeholder to that
 * id. Each step marks the question message in progress, sent or failed by its message id and
 * broadcasts a refresh. If sending fails, the instance waits in LDChatConfig until LiveChatAdapter
 * resends it on connect.
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

/**
 * Starts a chat: sends the visitor's question and, when the server answers with the new chat,
 * moves the local "temp_chid" chat and its messages to the chat's id.
 */
public class PXRAddVisitor implements PEXEventHandler {

	/**
	 * May be null; only its department id is read.
	 */
	private SalesIQChat chat;
	/**
	 * Must not be null. Its text and msgid are sent, and the msgid locates the message row whose
	 * status changes.
	 */
	private SalesIQMessage question;
	private boolean isTriggered;
	private boolean hideQuestion;

	public PXRAddVisitor(SalesIQChat chat, SalesIQMessage question, boolean isTriggered, boolean hideQuestion) {
		this.chat = chat;
		this.question = question;
		this.isTriggered = isTriggered;
		this.hideQuestion = hideQuestion;
	}

	public void request() {
		Hashtable params = new Hashtable();
		params.put("visitorid", LiveChatUtil.getString(LiveChatUtil.getAnnonID()));
		params.put("sid", LiveChatUtil.getString(LiveChatUtil.getSID()));
		params.put("dname", LiveChatUtil.getString(LiveChatUtil.getVisitorName()));
		params.put("question", LiveChatUtil.getString(question.getText()));
		params.put("msgid", LiveChatUtil.getString(question.getMsgid()));
		// The booleans are sent as the strings "true" or "false".
		params.put("istriggered", String.valueOf(isTriggered));
		params.put("hidequestion", String.valueOf(hideQuestion));
		// Email and phone are sent only when set; a null value is left out.
		if (ZohoLiveChat.Visitor.getEmail() != null) {
			params.put("email", ZohoLiveChat.Visitor.getEmail());
		}
		if (ZohoLiveChat.Visitor.getContactNumber() != null) {
			params.put("phone", ZohoLiveChat.Visitor.getContactNumber());
		}
		if (chat != null && chat.getDeptid() != null) {
			params.put("deptid", chat.getDeptid());
		}
		try {
			PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/addvisitor.mls", params);
			req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
			req.setMethod("POST");
			req.setHandler(this);
			LiveChatAdapter.process(req);
		} catch (PEXException e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
			// Kept so that it is sent once the connection is back.
			LDChatConfig.setAddVisitRequest(this);
		} catch (WMSEventException e) {
			Log.e(DeviceConfig.getLogName(), LiveChatUtil.getString(e.getMessage()));
			// Kept so that it is sent once the connection is back.
			LDChatConfig.setAddVisitRequest(this);
		}
	}

	@Override
	public void onProgress(PEXResponse pexResponse) {
	}

	@Override
	public void onBeforeSend(PEXEvent pexEvent) {
		handleStatus("temp_chid", ZohoLDContract.MSGSTATUS.ONPROGRESS);
	}

	/**
	 * The response is the new chat (its "chid", "visitorid" and "status").
	 */
	@Override
	public void onComplete(PEXResponse pexResponse, boolean b) {
		// A failed call, no reply, or a reply that is not a table marks the question FAILURE and
		// leaves it under "temp_chid".
		if (!b || pexResponse == null || !(pexResponse.get() instanceof Hashtable)) {
			handleStatus("temp_chid", ZohoLDContract.MSGSTATUS.FAILURE);
			return;
		}
		Hashtable response = (Hashtable) pexResponse.get();
		String chid = LiveChatUtil.getString(response.get("chid"));
		// An empty chid is treated as a failure too, because there is no id to move the rows to.
		if (chid.length() == 0) {
			handleStatus("temp_chid", ZohoLDContract.MSGSTATUS.FAILURE);
			return;
		}
		ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
		ContentValues chatValues = new ContentValues();
		chatValues.put("CHATID", chid);
		// The visitor id and status overwrite the stored ones only when the reply has them.
		if (response.containsKey("visitorid")) {
			chatValues.put("VISITORID", LiveChatUtil.getString(response.get("visitorid")));
		}
		if (response.containsKey("status")) {
			chatValues.put("STATUS", LiveChatUtil.getInteger(response.get("status")));
		}
		// Only rows still under "temp_chid" move, the conversation first and then its messages, so
		// both end up under the new id, such as "abc123".
		resolver.update(ZohoLDContract.ChatConversation.contenturi, chatValues, "CHATID=?", new String[]{"temp_chid"});
		ContentValues messageValues = new ContentValues();
		messageValues.put("CHATID", chid);
		resolver.update(ZohoLDContract.ChatMessage.contenturi, messageValues, "CHATID=?", new String[]{"temp_chid"});
		// Marked SENT under the new id, so the refresh names the chat the screen should now show.
		handleStatus(chid, ZohoLDContract.MSGSTATUS.SENT);
	}

	@Override
	public void onSuccess(PEXResponse pexResponse) {
	}

	@Override
	public void onFailure(PEXError pexError) {
	}

	@Override
	public void onTimeOut(PEXEvent pexEvent) {
	}

	/**
	 * Sets the question's status and asks the chat screen to show the chat.
	 */
	private void handleStatus(String chid, ZohoLDContract.MSGSTATUS status) {
		ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
		ContentValues values = new ContentValues();
		values.put("STATUS", status.value());
		// Matches by message id rather than chat id, so it finds the question whether it is still
		// under "temp_chid" or has already moved.
		resolver.update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{LiveChatUtil.getString(question.getMsgid())});
		Intent intent = new Intent("receivelivechat");
		intent.putExtra("message", "refreshchat");
		intent.putExtra("movetolast", "true");
		intent.putExtra("chid", chid);
		LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
	}
}
