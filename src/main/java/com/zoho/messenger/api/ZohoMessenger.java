package com.zoho.messenger.api;

import com.zoho.messenger.api.handler.BotHandler;
import com.zoho.messenger.api.handler.ChannelHandler;
import com.zoho.messenger.api.handler.ChatHandler;
import com.zoho.messenger.api.handler.ContactsHandler;
import com.zoho.messenger.api.handler.EntityChatHandler;
import com.zoho.messenger.api.handler.MessageHandler;
import com.zoho.messenger.comm.WMSPEXAdapter;
import com.zoho.messenger.comm.WMSPEXTask;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXTaskTypes;

import java.util.Hashtable;

/**
 * ZohoMessenger library class having chat, entitychat, channel, bot handlers related API's.
 */
public class ZohoMessenger extends PEXLibrary{
	/**
	 * To set the handler to the chatObject
	 * 
	 * @param handler
	 *            - ChatHandler object
	 */
	public static void setChatHandler(ChatHandler handler) {
		// The set call only adds to the CHAT handlers and does not clear earlier ones; call
		// removeChatHandler to drop a previous handler.
		addChatHandler(handler);
	}
	/**
	 * To add a message handler for the chat category  
	 * @param handler
	 */
	public static void addChatHandler(ChatHandler handler) {
		// Registered under CHAT, the same type ZohoChatAPI.create uses.
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.CHAT, handler);
	}
	/**
	 * To remove a message handler for the chat category 
	 * @param handler
	 */
	public static void removeChatHandler(ChatHandler handler) {
		// Pass the same instance that was added, so the adapter can find it to unregister.
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.CHAT, handler);
	}
	/**
	 * To set a message handler for the channel
	 * @param handler
	 */
	public static void setChannelHandler(ChannelHandler handler) {
		// Adds to the CHANNEL handlers rather than replacing them.
		addChannelHandler(handler);
	}
	/**
	 * To add a message handler for the channel 
	 * @param handler
	 */
	public static void addChannelHandler(ChannelHandler handler) {
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.CHANNEL, handler);
	}
	/**
	 * To remove a message handler for the channel 
	 * @param handler
	 */
	public static void removeChannelHandler(ChannelHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.CHANNEL, handler);
	}
	/**
	 * To set a message handler for the bot 
	 * @param handler
	 */
	public static void setBotHandler(BotHandler handler) {
		// Adds to the BOT handlers rather than replacing them.
		addBotHandler(handler);
	}
	/**
	 * To add a message handler for the bot 
	 * @param handler
	 */
	public static void addBotHandler(BotHandler handler) {
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.BOT, handler);
	}
	/**
	 * To remove a message handler for the bot 
	 * @param handler
	 */
	public static void removeBotHandler(BotHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.BOT, handler);
	}
	/**
	 * To set a message handler for the entitychat
	 * @param handler
	 */
	public static void setEntityChatHandler(EntityChatHandler handler) {
		// Adds to the ENTITYCHAT handlers rather than replacing them.
		addEntityChatHandler(handler);
	}
	/**
	 * To add a message handler for the entitychat
	 * @param handler
	 */
	public static void addEntityChatHandler(EntityChatHandler handler) {
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.ENTITYCHAT, handler);
	}
	/**
	 * To remove a message handler for the entitychat 
	 * @param handler
	 */
	public static void removeEntityChatHandler(EntityChatHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.ENTITYCHAT, handler);
	}
	/**
	 * To register the message handler with the WMSPEXAdapter  
	 * @param handler
	 * 	  - MessageHandler object 
	 */
	public static void setMessageHandler(MessageHandler handler) {
		// Uses registerMessageHandler rather than a typed registerHandler, and there is no
		// matching remove method here.
		WMSPEXAdapter.registerMessageHandler(handler);
	}
	/**
	 * To set a contacts handler
	 * 
	 * @param handler
	 *            - ContactsHandler object 
	 */
	public static void setContactsHandler(ContactsHandler handler) {
		// Has only a set method; no add or remove variant exists for contacts.
		WMSPEXAdapter.registerContactsHandler(handler);
	}
	/**
	 * To send the specified InformationMessage to the given recipients
	 * 
	 * @param recid
	 * @param msg
	 * @param handler
	 * @throws Exception
	 */
	public static void sendInfoMessage(String recid, Object msg, PEXEventHandler handler) throws PEXException, Exception {
		// The "recipants" key spelling is passed through as written, so renaming it changes the
		// key the task receives.
		Hashtable params =  new Hashtable();
		params.put("recipants", recid);
		params.put("msg", msg);
		// A new task is made on each call; no task instance is shared between sends.
		WMSPEXTask task = new WMSPEXTask();
		task.process(params, PEXTaskTypes.INFO_MSG, handler);
	}


	
	}
