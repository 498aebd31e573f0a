package com.zoho.messenger.api.handler;

import com.zoho.messenger.api.constants.UserStatus;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Callback contract for chat-type events, implemented by ChatHandler and EntityChatHandler with
 * empty bodies.
 */
public interface ChatInterface {
	/**
	 * Called when an attachment is shared in a chat.
	 * 
	 * @param chatid
	 *            - receiver chat object id where the attachment was received
	 * @param msg
	 * @param sender
	 *            - name of sender
	 * @param date
	 * @param filename
	 *            - name of the file
	 * @param filesize
	 *            - size of the file
	 * @param username
	 * @param curtime
	 *            - current time
	 * @param isfailed
	 * @param replytext
	 * @param markAsRoad
	 *            - roadid to mark message as read
	 * @param bubbleid
	 * @param extra
	 */
	void onAttachment(String chatid, String msg, final String sender, final Object date, String filename, String filesize, String username, String curtime, boolean isfailed, String replytext, String markAsRoad, String bubbleid, Hashtable extra);
	/**
	 * Called when a member of the chat goes idle.
	 * 
	 * @param groupid
	 * @param sender
	 */
	void onIdle(String groupid, String sender);
	/**
	 * Called when an info message arrives for a chat.
	 *
	 * @param chatid
	 *            - receiver chat object id where the info message was received
	 * @param info
	 *            - information message content
	 * @param msgid
	 * @param username
	 * @param meta
	 * @param message
	 * @param chatobj
	 * @param name
	 * @param extra
	 */
	void onInfoMessage(String chatid, String info, String msgid, String username, String meta, String message, Object chatobj, String name, final Object extra);
	
	/**
	 * Called when a user is invited to the chat.
	 * 
	 * @param chatid
	 * @param sender
	 * @param receiver
	 */
	void onInvite(String chatid, String sender, final String receiver);
	/**
	 * Called when a user joins the chat.
	 *
	 * @param chatid
	 *            - receiver chat object id
	 * @param userid
	 *            - id of the user who has joined
	 * @param displayname
	 *            - displayed name of the user who has joined
	 * @param jid
	 * @param classtype
	 * @param date
	 *            - time and date
	 * @param username
	 * @param extra
	 */
	void onJoin(String chatid, String userid, final String displayname, ArrayList jid, String classtype, String date, String username, Hashtable extra);
	/**
	 * Carries a UserStatus, unlike onRemove, which only gives ids.
	 */
	void onMemberOut(String chatid, String sender,
			String receiver, UserStatus userStatus);
	/**
	 * The receiver parameter is named differently from onMemberOut, but it holds the same
	 * position.
	 */
	void onMemberIn(String chatid, String sender,
			String recieveId, UserStatus userStatus);

	/**
	 * Called when members are added to the chat.
	 *
	 * @param chatid
	 * @param sender
	 * @param recievor
	 * @param jid
	 * @param msgId
	 * @param status
	 */
	void onMembersAdded(String chatid, final String sender, final String recievor, ArrayList jid, String msgId, String status);
	/**
	 * Called when members are removed from the chat.
	 *
	 * @param chatid
	 *            - receiver chat object id
	 * @param sender
	 * @param recievor
	 * @param jid
	 * @param msgId
	 *            - particular id of the message
	 * @param status
	 */
	void onMembersDeleted(String chatid, final String sender, final String recievor, ArrayList jid, String msgId, String status);


	/**
	 * Called when a message is received in a chat.
	 *
	 * @param chatid
	 *            - receiver chat object id where the instant message was received
	 * @param message
	 *            - message that was received
	 * @param sender
	 *            - from whom the message was sent
	 * @param cjid
	 * @param msgid
	 * @param _sentdate
	 *            - sent date of the message
	 * @param username
	 * @param replymsgid
	 * @param isdeleted
	 * @param bubbleid
	 * @param eventid
	 * @param status
	 * @param extra
	 */
	void onMessage(String chatid, String message, final String sender, String cjid, Object msgid, String _sentdate, String username, String replymsgid, Boolean isdeleted, String bubbleid, Object eventid, String status, Hashtable extra);
	/**
	 * Unlike onMemberOut, no UserStatus is passed.
	 */
	void onRemove(String chatid,String sender, final String reciever);

	/**
	 * Takes the same two ids as onTyping and onIdle.
	 */
	void onTextEntered(String chatId, String sender);

	/**
	 * Called when the title of a chat changes.
	 *
	 * @param chatid
	 *            - receiver chat object id
	 * @param sender
	 *            - who sends
	 * @param reciever
	 *            - who receives
	 * @param title
	 *            - title of the chat
	 */
	void onTitleChange(String chatid, String sender, final String reciever, String title);
	/**
	 * Implementations may keep the body empty, as both handler classes here do.
	 */
	void onTyping(String chatid, String sender);
}
