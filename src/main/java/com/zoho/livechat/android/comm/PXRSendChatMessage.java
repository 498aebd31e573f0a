/*
 * Sends one chat message to the server and mirrors its delivery state into the local message
 * table. The constructor takes the chat id, visitor id and message, and setMeta can attach extra
 * data before process() runs. process() POSTs to sendmessage.mls when connected, or marks the
 * message failed at once when disconnected. The PEX callbacks then move the row to ONPROGRESS and
 * finally to SENT or FAILURE. Every status change goes through handleStatus, which updates the row
 * matched by MSGID and broadcasts a refresh for the chat.
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.PEXResponse;

import java.util.Hashtable;

public class PXRSendChatMessage implements PEXEventHandler {

	private String chid = null;
	private String visitorid = null;
	private SalesIQMessage message;
	/**
	 * Optional, and read only inside process(), so setMeta must be called before process() to have
	 * any effect.
	 */
	private Hashtable meta;

	public PXRSendChatMessage(String chid, String visitorid, SalesIQMessage message) {
		this.chid = chid;
		this.visitorid = visitorid;
		this.message = message;
	}

	public void setMeta(Hashtable meta) {
		this.meta = meta;
	}

	public void process() {
		if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED) {

			// Message fields are put without null checks, and Hashtable throws on a null value, so
			// the message needs its sender, text, msgid and dname set.
			Hashtable params = new Hashtable();
			params.put("chid", chid);
			params.put("sender", message.getSender());
			params.put("sid", LiveChatUtil.getSID());
			params.put("msg", message.getText());
			params.put("msgid", message.getMsgid());
			params.put("dname", message.getDname());
			params.put("isbotchat", "true");

			// TextUtils.isEmpty treats null and "" alike, so the visitor id is sent only when it
			// has content.
			if (!TextUtils.isEmpty(visitorid))
				params.put("visitorid", visitorid);
			if (meta != null) {
				// The meta table is serialised into one string parameter.
				params.put("meta", HttpDataWraper.getString(meta));
			}

			try {
				PEXRequest req = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendmessage.mls", params);
				req.setMethod("POST");
				req.setHandler(this);
				LiveChatAdapter.process(req);
			} catch (PEXException e) {
				Log.e(DeviceConfig.getLogName(), e.getMessage());
			}
		} else if (LiveChatAdapter.getStatus() == LiveChatAdapter.Status.DISCONNECTED) {
			handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
		}

	}

	@Override
	public void onProgress(PEXResponse pexResponse) {

	}

	@Override
	public void onBeforeSend(PEXEvent pexEvent) {
		// Marks the row as in progress just before the request goes out.
		handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.ONPROGRESS);
	}

	@Override
	public void onComplete(PEXResponse pexResponse, boolean b) {
		// The success flag alone decides between SENT and FAILURE for the row.
		if (b)
			handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.SENT);
		else
			handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
	}

	@Override
	public void onSuccess(PEXResponse pexResponse) {

	}

	@Override
	public void onFailure(PEXError pexError) {
		handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);

	}

	@Override
	public void onTimeOut(PEXEvent pexEvent) {
		handleStatus(message.getMsgid(), ZohoLDContract.MSGSTATUS.FAILURE);
	}

	/**
	 * Writes the status into the STATUS column of every row whose MSGID equals id. It then sends a
	 * local "receivelivechat" broadcast with message "refreshchat", movetolast "true" and this
	 * chid, telling listeners to refresh that chat.
	 */
	private void handleStatus(String id, ZohoLDContract.MSGSTATUS status) {
		ContentResolver contentResolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put("STATUS", status.value());
		Uri uri = ZohoLDContract.ChatMessage.contenturi;
		String where = "MSGID=?";
		// Passing id as a selection argument bound to "?" keeps it out of the SQL text.
		String[] params = new String[] { id };
		contentResolver.update(uri, contentValues, where, params);
		Intent intent = new Intent("receivelivechat");
		intent.putExtra("message", "refreshchat");
		intent.putExtra("movetolast", "true");
		intent.putExtra("chid", chid);
		LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
	}
}
