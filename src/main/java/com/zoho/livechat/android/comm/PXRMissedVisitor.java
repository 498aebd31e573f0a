/*
 * Reports a missed visitor to the server through a POST to missedvisitor.mls. The POST carries the
 * visitor id, the anonymous id as "vwmsid", a fixed mode and action type, the embed name and a
 * small debug record serialised to a string. The request is queued through LiveChatAdapter only
 * when the adapter is connected and a visitor id is given. Every response callback is empty, so
 * the outcome is never acted on.
 */
package com.zoho.livechat.android.comm;

import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSEventException;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

public class PXRMissedVisitor implements PEXEventHandler {

	public void request(String visitorid) {
		try {
			if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
				// A null visitor id sends nothing, which also keeps Hashtable from throwing on a
				// null value.
				if (visitorid != null) {
					Hashtable params = new Hashtable();
					params.put("vwmsid", LiveChatUtil.getAnnonID());
					params.put("visitorid", visitorid);
					params.put("mode", "visitor");
					Hashtable debugInfo = new Hashtable();
					debugInfo.put("Missed By", "ONHAS");
					// The debug table is turned into a single string by HttpDataWraper, so it
					// travels as one parameter value.
					params.put("debuginfo", HttpDataWraper.getString(debugInfo));
					params.put("actiontype", "1");
					params.put("embeduname", LiveChatUtil.getEmbedName());
					PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/missedvisitor.mls", params);
					req.setMethod("POST");
					req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
					req.setHandler(this);
					LiveChatAdapter.process(req);
				}
			}
		} catch (PEXException e) {
			Log.e(DeviceConfig.getLogName(), e.getMessage());
		} catch (WMSEventException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeforeSend(PEXEvent pexEvent) {
	}

	@Override
	public void onComplete(PEXResponse response, boolean b) {
	}

	@Override
	public void onFailure(PEXError pexError) {
	}

	@Override
	public void onProgress(PEXResponse pexResponse) {
	}

	@Override
	public void onSuccess(PEXResponse pexResponse) {
	}

	@Override
	public void onTimeOut(PEXEvent pexEvent) {
	}

}
