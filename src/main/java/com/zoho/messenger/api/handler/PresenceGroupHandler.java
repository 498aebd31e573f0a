/*
 * Leaves each of the fourteen ChatInterface callbacks empty, so events are ignored until a
 * subclass overrides the matching method. Holding no fields and making no calls, it is unaffected
 * by the order or thread in which callbacks arrive.
 */
package com.zoho.messenger.api.handler;

import com.zoho.messenger.api.constants.UserStatus;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Default no-op handler for events of the PRESENCE_CHAT chat type; override the callbacks that are needed.
 */
public class PresenceGroupHandler implements ChatInterface {

	/**
	 * The thirteen attachment arguments are dropped here, so attachments reach nothing without an
	 * override.
	 */
	@Override
	public void onAttachment(String chatobj, String sender, String chatid, Object msg,
			String msgid, String filename, String filesize, String username, boolean filestream, String curtime, String bubbleid, String markAsRoad, Hashtable extra) {
	}

	@Override
	public void onIdle(String chatid, String sender) {
	}

	@Override
	public void onInfoMessage(String chatobj, String sender, String chatid, String info, String msgid, String markAsRoad, Object msg, String username, Object extra) {
	}

	@Override
	public void onInvite(String chatid, String sender, String reciever) {
	}

	@Override
	public void onJoin(String chatid, String sender, final String reciever, ArrayList jid, String statusMessage, String bubbleId, String markAsRoad, Hashtable extra) {
	}

	/**
	 * The member-out and member-in callbacks both ignore the UserStatus they receive, so presence
	 * changes reach nothing without an override.
	 */
	@Override
	public void onMemberOut(String chatid, String sender, final String reciever, UserStatus userStatus) {
	}

	@Override
	public void onMemberIn(String chatid, String sender, final String reciever, UserStatus userStatus) {
	}

	@Override
	public void onMembersAdded(String chatid, final String sender, final String reciever, ArrayList jid, String roadid, String msgstatus) {
	}

	@Override
	public void onMembersDeleted(String chatid, final String sender, final String reciever, ArrayList jid, String roadid, String msgstatus) {
	}

	/**
	 * nonInt is a boxed Boolean, so an override that unboxes it directly throws on null.
	 */
	@Override
	public void onMessage(String chatid, String msg, final String sender, String jid, Object replytext, String username, String curtime, String bubbleid, Boolean nonInt, String markAsRoad, Object msgtype, String prevmsgid, Hashtable extra) {
	}

	@Override
	public void onRemove(String chatid, String sender, String receiver) {
	}

	@Override
	public void onTextEntered(String chatid, String sender) {
	}

	@Override
	public void onTitleChange(String chatid,String sender, String reciever, String bubbleId) {
	}

	@Override
	public void onTyping(String chatid, String sender) {
	}
}
