package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

/**
 * Static entry points for chat operations. Every call is delegated to BaseChatAPI.
 */
public class ZohoChatAPI {
	/**
	 * To create a Chat with the specified ChatName and parameters by using the PEXEventHandler
	 * 
	 * @param chatid
	 * @param chatname
	 * @param isprivate
	 * @param ispersistent
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void create(String chatid ,String chatname, boolean isprivate , boolean ispersistent, PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// CHAT type; the only difference from ServiceChatAPI.create is this handler type, so
		// events for the new chat go to handlers registered under CHAT.
		BaseChatAPI.create(BaseChatAPI.handlerType.CHAT, chatid, chatname, isprivate, ispersistent, handler);
	}
	/**
	 * To create a group chat with the specified ChatName and parameters
	 * @param chatname
	 * @param isprivate
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void createGroup(String chatname, boolean isprivate , PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// Takes no chatid, unlike create, and passes no handler type; any group id comes from
		// BaseChatAPI.createGroup.
		BaseChatAPI.createGroup(chatname, isprivate, handler);
	}
	/**
	 * To join a user to the chat with the specified ChatID and user name
	 * @param chatId
	 * @param userinfo
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void join(String chatId, String userinfo, PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// Plain join with no attach step; use joinAndAttach when both are needed in one call.
		BaseChatAPI.join(chatId, userinfo, handler);
	}
	/**
	 * To join and attach a user to the chat with the specified ChatID and user name
	 * @param chatId
	 * @param userinfo
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void joinAndAttach(String chatId, String userinfo, PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// Forwards to joinandAttach, whose name differs in case from this method; keep the two
		// names as they are when renaming.
		BaseChatAPI.joinandAttach(chatId, userinfo, handler);
	}
	/**
	 * To let a user leave the chat with the specified ChatID and user information
	 * @param chatId
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void quit(String chatId, Hashtable params, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// Same delegate as ServiceChatAPI.quit, so a change to BaseChatAPI.quit affects both chat
		// kinds.
		BaseChatAPI.quit(chatId, params, pEXEventHandler);
	}
	/**
	 * To add members to the chat with the specified ChatID, user and parameters info
	 * @param chatid
	 * @param user
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void addMember(String chatid, Object user,  Hashtable params, PEXEventHandler pEXEventHandler ) throws PEXException, WMSCommunicationException{
		// Shares BaseChatAPI.addMember with ServiceChatAPI; the two APIs cannot diverge without
		// splitting the call.
		BaseChatAPI.addMember(chatid, user, params, pEXEventHandler);
	}
	/**
	 * To remove members from the chat with the specified ChatID, user and parameters 
	 * @param chatid Specifies the ChatID for which the member has to be deleted
	 * @param user Specifies the user to be removed
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void deleteMember(String chatid, Object user,  Hashtable params, PEXEventHandler pEXEventHandler  ) throws PEXException, WMSCommunicationException{
		// Shares BaseChatAPI.deleteMember with ServiceChatAPI, so removal rules are the same for
		// both chat kinds.
		BaseChatAPI.deleteMember(chatid, user, params, pEXEventHandler);
	}
	/**
	 * To send the specified message to the chatObject
	 * @param from Specifies the sender 
	 * @param to Specifies the recipient
	 * @param message Specifies the message
	 * @param messageid
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void sendMessage(String from, String to,  String message, String messageid, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// No check here that from is a member of to; that is left to BaseChatAPI.sendMessage.
		BaseChatAPI.sendMessage(from, to, message, messageid, pEXEventHandler);
	}
	/**
	 * To send the specified InformationMessage to the object
	 * @param chatid
	 * @param msg
	 * @param infoMsgType
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void sendInfoMessage(String chatid, Object msg, ChatInfoMessage infoMsgType,  PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// Same forwarding as ServiceChatAPI.sendInfoMessage; the chat kind comes only from chatid.
		BaseChatAPI.sendInfoMessage(chatid, msg, infoMsgType, pEXEventHandler);
	}

}
