/*
 * Sends text as a predict message for a chat through a POST to sendprdctmsg.mls. The request uses
 * the anonymous id as sender, plus the session id and the visitor name. When the adapter is not
 * connected, the method only logs the first missing value among chid, annonid and sid, checked in
 * that order. When a request completes with success, the timer preferences are cleared and an
 * "endchattimer" message is broadcast on the "receivelivechat" action.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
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

public class PXRSendPredictMessage implements PEXEventHandler {

	public void process(String input, String chid) {
		try {
			// Preferences are read up front, but they are consulted only on the not-connected
			// path.
			SharedPreferences preferences = DeviceConfig.getPreferences();
			if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
				Hashtable Parameters = new Hashtable();
				Parameters.put("chid", chid);
				Parameters.put("sender", LiveChatUtil.getAnnonID());
				Parameters.put("sid", LiveChatUtil.getSID());
				Parameters.put("msg", input);
				Parameters.put("dname", LiveChatUtil.getVisitorName());

				PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendprdctmsg.mls", Parameters);
				req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
				req.setMethod("POST");
				req.setHandler(this);

				LiveChatAdapter.process(req);
			} else if (chid == null) {
				Log.i(DeviceConfig.getLogName(), "missing chid in send predict message");
			} else if (!preferences.contains("annonid")) {
				Log.i(DeviceConfig.getLogName(), "missing annonid in send predict message");
			} else if (!preferences.contains("sid")) {
				Log.i(DeviceConfig.getLogName(), "missing sid in send predict message");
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
		// Both a response and the success flag are required; a failure or timeout leaves the timer
		// preferences in place.
		if (pexResponse != null) {
			if (b) {
				LiveChatUtil.removeTimerPreferences();
				Intent intent = new Intent("receivelivechat");
				intent.putExtra("message", "endchattimer");
				LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
			}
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
