package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

/**
 * Static entry points for service chat operations. Every call is delegated to BaseChatAPI.
 */
public class ServiceChatAPI{
	/**
	 * To create a ServiceChat with the specified ChatName and other paramters by using the PEXEventHandler
	 * @param chatid
	 * @param chatname
	 * @param isprivate
	 * @param ispersistent
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void create(String chatid ,String chatname, boolean isprivate , boolean ispersistent, PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// The SERVICECHAT type is what separates this from ZohoChatAPI.create; the rest of the
		// arguments pass through unchanged.
		BaseChatAPI.create(BaseChatAPI.handlerType.SERVICECHAT, chatid, chatname, isprivate, ispersistent, handler);
	}
	/**
	 * To join a user to the ServiceChat with the specified ChatID and user information 
	 * @param chatId
	 * @param userinfo
	 * @param handler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void join(String chatId, String userinfo, PEXEventHandler handler) throws PEXException, WMSCommunicationException{
		// Same call as ZohoChatAPI.join; nothing here marks the chat as a service chat, so chatId
		// alone decides which chat is joined.
		BaseChatAPI.join(chatId, userinfo, handler);	
	}
	/**
	 * To let a user leave the ServiceChat with the specified ChatID and userinformation
	 * @param chatId
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void quit(String chatId, Hashtable params, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// params goes through as given, so a null or empty table is handled, or rejected, only by
		// BaseChatAPI.quit.
		BaseChatAPI.quit(chatId, params, pEXEventHandler);
	}
	/**
	 * To add members to the ServiceChat with the specified ChatID, user, and userinformation parameters.
	 * @param chatid
	 * @param user
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void addMember(String chatid, Object user, Hashtable params, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// user is an Object, so whether a single id or a collection is accepted is decided by
		// BaseChatAPI.addMember, not here.
		BaseChatAPI.addMember(chatid, user, params, pEXEventHandler);
	}
	/**
	 * To remove members from a ServiceChat with the specified ChatID parameter
	 * @param chatid
	 * @param user
	 * @param params
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void deleteMember(String chatid, Object user, Hashtable params, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// Mirrors addMember; the same user shape and params must be passed for the removal to
		// match.
		BaseChatAPI.deleteMember(chatid, user, params, pEXEventHandler);
	}
	/**
	 * To send the specified message to the ServiceChat chatObject
	 * @param from
	 * @param to
	 * @param message
	 * @param messageid
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void sendMessage(String from, String to, String message, String messageid, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// Sends to the to id as given; messageid is passed through and not generated or checked
		// here.
		BaseChatAPI.sendMessage(from, to, message, messageid, pEXEventHandler);
	}
	/**
	 * To send the specified InformationMessage to the ChatObject
	 * @param chatid
	 * @param msg
	 * @param infoMsgType
	 * @param pEXEventHandler
	 * @throws PEXException
	 * @throws WMSCommunicationException
	 */
	public static void sendInfoMessage(String chatid, Object msg, ChatInfoMessage infoMsgType, PEXEventHandler pEXEventHandler) throws PEXException, WMSCommunicationException{
		// infoMsgType chooses how msg is read; msg itself is passed untouched as an Object.
		BaseChatAPI.sendInfoMessage(chatid, msg, infoMsgType, pEXEventHandler);
	}
}
