/*
 * Fetches the message transcript of one chat and merges it into local storage. The constructor
 * keeps the chat id, visitor id, a value sent as "uvid" and a start time. request() builds GET
 * parameters from those fields and from device preferences, then hands the request to
 * LiveChatAdapter with this object as its handler. Only onComplete acts on the reply: when it
 * succeeds it reads the "d" list and passes that list, with the stored chid, to the shared sync
 * utility. Nothing is sent unless the adapter reports CONNECTED.
 */
package com.zoho.livechat.android.comm;

import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TimeZone;

public class PXRGetVisitorTranscript implements PEXEventHandler {

	private String chid = null;
	private String visitorid = null;
	private String zldt = null;
	/**
	 * Zero or a negative value leaves the "ftime" parameter out of the request entirely.
	 */
	private long ftime = 0;

	public PXRGetVisitorTranscript(String chid, String visitorid, String zldt, long ftime) {
		this.chid = chid;
		this.visitorid = visitorid;
		this.zldt = zldt;
		this.ftime = ftime;
	}

	public void request() {

		SharedPreferences preferences = DeviceConfig.getPreferences();

		Hashtable params = new Hashtable();
		// Each optional value is null-checked before put, because Hashtable throws
		// NullPointerException on a null value.
		if (visitorid != null)
			params.put("visitorid", visitorid);
		if (zldt != null)
			params.put("uvid", zldt);
		// Left out when absent from preferences.
		String annonid = preferences.getString("annonid", null);
		if (annonid != null)
			params.put("uid", annonid);
		// The device's current offset from UTC, in minutes.
		params.put("tzoffset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
		// With the offset above, a device at UTC+5:30 sends tzoffset 330 (19800000 ms / 60000),
		// and integer division drops any leftover seconds.
		params.put("type", "mobile");
		if (ftime > 0)
			params.put("ftime", String.valueOf(ftime));

		// The parameters are built in every case, but the request is only created and queued when
		// connected; otherwise request() simply returns, with no retry.
		if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {
			PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/getvisitortranscript.mls", params);
			req.setMethod("GET");
			req.setHandler(this);
			try {
				req.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
				// Both keys are read from preferences on every call and sent as headers, together
				// with the host app's package name.
				String appkey = preferences.getString("salesiq_appkey", null);
				String accesskey = preferences.getString("salesiq_accesskey", null);
				req.addHeader("X-appkey", appkey);
				req.addHeader("X-accesskey", accesskey);
				req.addHeader("X-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
				LiveChatAdapter.process(req);
			} catch (PEXException e) {
				Log.e(DeviceConfig.getLogName(), e.getMessage());
			} catch (WMSEventException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onProgress(PEXResponse pexresponse) {

	}

	@Override
	public void onBeforeSend(PEXEvent pexEvent) {

	}

	@Override
	public void onComplete(PEXResponse pexResponse, boolean b) {
		// b is the success flag from the PEX layer; a false flag or a null response is ignored and
		// local messages stay as they were.
		if (b && pexResponse != null) {
			String responseString = HttpDataWraper.getString(pexResponse.get());
			Hashtable responseHash = (Hashtable) HttpDataWraper.getObject(responseString);
			// The parsed body's "d" entry holds the message list; a missing or empty list skips
			// the sync call altogether.
			ArrayList d = (ArrayList) responseHash.get("d");
			if (d != null && !d.isEmpty())
				LDChatConfig.getPexUtil().syncMessages(chid, d);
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
