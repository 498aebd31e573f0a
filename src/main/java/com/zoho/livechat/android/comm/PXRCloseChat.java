/*
 * Sends a close for one chat as a POST, but only while LiveChatAdapter reports CONNECTED;
 * otherwise request does nothing and the stored chat is unchanged. A failure to send is logged and
 * not parked for a retry. When the call completes, the instance, as its own handler, marks the
 * stored chat CLOSED and broadcasts a refresh for it.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.ChatStatus;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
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
 * Ends the visitor's chat with an operator; once the server confirms, the chat is stored as
 * closed and the chat screen refreshed.
 */
public class PXRCloseChat implements PEXEventHandler {

	/**
	 * Set by request and read later in onComplete. Using one instance for two chats at once would
	 * make both completions act on the second chat id.
	 */
	private String chid;

	public void request(String chid, String visitorid) {
		this.chid = chid;
		try {
			// When not connected, nothing is sent and no handler callback follows.
			if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
				Hashtable params = new Hashtable();
				params.put("chid", LiveChatUtil.getString(chid));
				params.put("visitorid", LiveChatUtil.getString(visitorid));
				params.put("sid", LiveChatUtil.getString(LiveChatUtil.getSID()));
				PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/closechat.mls", params);
				req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
				req.setMethod("POST");
				req.setHandler(this);
				LiveChatAdapter.process(req);
			}
		} catch (PEXException e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
		} catch (WMSEventException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onProgress(PEXResponse pexResponse) {
	}

	@Override
	public void onBeforeSend(PEXEvent pexEvent) {
	}

	@Override
	public void onComplete(PEXResponse pexResponse, boolean b) {
		// The reply body is not read: a completed call alone closes the chat, and the refresh is
		// sent even when no chat is stored under this id.
		if (b) {
			SalesIQChat chat = LiveChatUtil.getChat(chid);
			if (chat != null) {
				chat.setStatus(ChatStatus.CLOSED);
				CursorUtility.INSTANCE.syncConversation(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), chat);
			}
			Intent intent = new Intent("receivelivechat");
			intent.putExtra("message", "refreshchat");
			intent.putExtra("chid", chid);
			LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
		}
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
}
