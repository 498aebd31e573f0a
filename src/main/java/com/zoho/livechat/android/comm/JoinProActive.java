/*
 * Sends the visitor's join of a proactive chat as a POST through LiveChatAdapter, carrying the
 * chat id, visitor id, session id and display name. The instance is the request's own PEX handler,
 * and only onComplete reacts; the other callbacks do nothing. When the request cannot be sent, the
 * instance parks itself in LDChatConfig. LiveChatAdapter's connect handlers then call request
 * again once the connection is up.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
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
 * Joins a chat an operator started with the visitor (a proactive chat); when the server accepts,
 * the chat takes the status it answers with.
 */
public class JoinProActive implements PEXEventHandler {

	/**
	 * Kept for onComplete, which runs later and names this chat in the refresh broadcast.
	 */
	private String chid;
	private SalesIQChat chat;

	public JoinProActive(String chid, SalesIQChat chat) {
		this.chid = chid;
		this.chat = chat;
	}

	public void request() {
		Hashtable params = new Hashtable();
		params.put("chid", LiveChatUtil.getString(chid));
		params.put("visitorid", LiveChatUtil.getString(LiveChatUtil.getAnnonID()));
		params.put("sid", LiveChatUtil.getString(LiveChatUtil.getSID()));
		params.put("dname", LiveChatUtil.getString(LiveChatUtil.getVisitorName()));
		try {
			// The path is built under the screen name: a screen name of "shop" gives
			// "shop/joinproactive.mls".
			PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/joinproactive.mls", params);
			req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
			req.setMethod("POST");
			req.setHandler(this);
			LiveChatAdapter.process(req);
		} catch (PEXException e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
			// Parked for LiveChatAdapter's onConnect and onReconnect. Both empty the slot before
			// calling request, so a retry that fails again parks itself anew.
			LDChatConfig.setJoinProActive(this);
		} catch (WMSEventException e) {
			e.printStackTrace();
			LDChatConfig.setJoinProActive(this);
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
		// A failed call, or a null response or chat, changes nothing and sends no broadcast.
		if (b && pexResponse != null && chat != null) {
			// The status is taken only when the reply is a table containing "status". Otherwise
			// the chat is still synced and refreshed with the status it already had.
			if (pexResponse.get() instanceof Hashtable && ((Hashtable) pexResponse.get()).containsKey("status")) {
				chat.setStatus(LiveChatUtil.getInteger(((Hashtable) pexResponse.get()).get("status")));
			}
			CursorUtility.INSTANCE.syncConversation(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), chat);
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
