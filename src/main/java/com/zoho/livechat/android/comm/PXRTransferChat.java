/*
 * Asks the server to transfer the visitor's chat through a POST to transferchat.ls that carries
 * only the visitor id. The constructor also keeps stime, which is not sent. After a successful
 * completion, stime is passed to SalesIQCache.blockBotTransfer. Nothing is queued unless the
 * adapter is connected.
 */
package com.zoho.livechat.android.comm;

import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SalesIQCache;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

public class PXRTransferChat implements PEXEventHandler{
	private String visitorid;
	/**
	 * Used only in onComplete, where it is handed to blockBotTransfer.
	 */
	private String stime;

	public PXRTransferChat(String visitorid, String stime) {
		this.visitorid = visitorid;
		this.stime = stime;
	}

	public void request() {

		Hashtable params = new Hashtable();
		// Put only when visitorid is set (Hashtable rejects null), before connection is checked.
		if (visitorid != null) {
			params.put("visitorid", visitorid);
		}

		if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
			PEXRequest req;
			try {
				req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/transferchat.ls", params);
				req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
				req.setMethod("POST");
				req.setHandler(this);
				LiveChatAdapter.process(req);
			} catch (PEXException e) {
				Log.e(DeviceConfig.getLogName(), e.getMessage());
			} catch (WMSEventException e) {
				Log.e(DeviceConfig.getLogName(), e.getMessage());
			}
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
		// Only a successful completion calls blockBotTransfer; a false flag, failure or timeout
		// leaves the cache untouched.
		if (b) {
			SalesIQCache.blockBotTransfer(stime);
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
