/*
 * Rejoins a visitor to their chats and then pulls each chat's transcript. request() stores the
 * visitor id and, when preferences hold an "annonid" and the adapter is connected, POSTs the id to
 * rejoinvisitor.wms. onComplete walks the "d" list of the reply. Error entries tear the connection
 * down unless the chat UI is live. Each object entry without an ERROR key goes to the rejoin
 * handler, and then a PXRGetVisitorTranscript is started for its chid, so the transcript fetch
 * always follows the rejoin.
 */
package com.zoho.livechat.android.comm;

import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.ArrayList;
import java.util.Hashtable;

public class PXRReJoinVisitor implements PEXEventHandler {

	/**
	 * Set by request() so that onComplete can pass the same id on to the transcript fetch.
	 */
	String visitorid = null;

	public void request(String visitorid) {

		this.visitorid = visitorid;

		try {
			SharedPreferences preferences = DeviceConfig.getPreferences();

			// Without an anonymous id in preferences nothing is sent, and no callback will follow.
			if (preferences.contains("annonid")) {
				Hashtable Parameters = new Hashtable();
				Parameters.put("visitorid", visitorid);
				if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
					PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/rejoinvisitor.wms", Parameters);
					req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
					req.setMethod("POST");
					req.setHandler(this);
					LiveChatAdapter.process(req);
				}
			}

		} catch (PEXException e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
		} catch (Exception e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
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
		if (b && pexResponse != null) {
			String responseString = HttpDataWraper.getString(pexResponse.get());

			try {
				Hashtable wrapper = (Hashtable) HttpDataWraper.getObject(responseString);
				ArrayList<Hashtable> d = (ArrayList) wrapper.get("d");
				// Entries are handled in order, and an error entry does not end the loop, so later
				// object entries are still rejoined.
				for (Hashtable data : d) {
					String objType = (String) data.get("objType");
					if (objType.equalsIgnoreCase("error")) {
						// When the UI is not live, networkDown runs before disconnect; when it is
						// live, the connection is left as it is.
						if (!DeviceConfig.getUILive()) {
							LiveChatAdapter.networkDown();
							LiveChatAdapter.disconnect();
						}
					} else if (objType.equalsIgnoreCase("object")) {
						Hashtable objData = (Hashtable) data.get("objString");
						if (objData.containsKey("ERROR")) {
							if (!DeviceConfig.getUILive()) {
								LiveChatAdapter.networkDown();
								LiveChatAdapter.disconnect();
							}
							// Skips the rejoin and transcript fetch for this entry only.
							continue;
						}
						LDChatConfig.getPexUtil().handleRejoinChat(objData);
						String chid = LiveChatUtil.getString(objData.get("chid"));
						// The last stored message time becomes the transcript's ftime; a value of
						// 0 or less makes that request leave ftime out.
						new PXRGetVisitorTranscript(chid, visitorid, LiveChatUtil.getZLDT(), LiveChatUtil.getLastMessageTime(chid)).request();
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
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
