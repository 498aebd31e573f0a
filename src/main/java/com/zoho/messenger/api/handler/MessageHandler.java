package com.zoho.messenger.api.handler;

import com.zoho.wms.common.WmsService;

/**
 * Receiver for general messages, set by ZohoMessenger.setMessageHandler; all callbacks have no-op
 * bodies by default.
 */
public class MessageHandler {
	/**
	 * 
	 * @param msgTag
	 * @param objectmsg
	 */
	public void onMessage(Integer msgTag, Object objectmsg) {
	}
	
	/**
	 * 
	 * @param service
	 * @param msgObj
	 */
	public void onCrossProductMessage(WmsService service, Object msgObj) {
	}

	/**
	 * 
	 * @param msgObj
	 */
	public void onCustomMessage(Object msgObj) {
	}

	/**
	 * 
	 * @param service
	 * @param msgObj
	 * @param sender
	 * @param msgId
	 * @param time
	 * @param roadID
	 * @param members
	 * @param entityId
	 * @param status
	 * @param info
	 * @param msgType
	 * @param meta
	 */
	public void onZohoMessage(WmsService service, Object msgObj, final String sender, String msgId, String time, String roadID, Object members, String entityId, String status, String info, String msgType, String meta) {
	}

	/**
	 * 
	 * @param cid
	 * @param msgObj
	 */
	public void onACSMessage(String cid, Object msgObj) {
	}
}
