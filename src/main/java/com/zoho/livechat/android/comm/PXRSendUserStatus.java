/*
 * Sends a status update for the given chat to sendstatus.mls. The update carries the anonymous id
 * as user id, the session id, the visitor name and a fixed status code. The POST is queued through
 * LiveChatAdapter only when the adapter is connected; otherwise the call does nothing. All
 * response callbacks are empty, so neither success nor failure is acted on.
 */
package com.zoho.livechat.android.comm;

import android.util.Log;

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

public class PXRSendUserStatus implements PEXEventHandler {

	public void process(String chid) {
		try {
			if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
				Hashtable Parameters = new Hashtable();
				Parameters.put("chid", chid);
				Parameters.put("userid", LiveChatUtil.getAnnonID());
				Parameters.put("sid", LiveChatUtil.getSID());
				// The status value is the same constant on every call; only the chat id and the
				// identity fields change.
				Parameters.put("status", "105");
				Parameters.put("dname", LiveChatUtil.getVisitorName());

				PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendstatus.mls", Parameters);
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
