/*
 * Registers and unregisters application handlers for collaboration, presence group, custom chat
 * and service chat events with WMSPEXAdapter, keying each by a BaseChatAPI.handlerType value. Each
 * category has three static methods: set only calls add, and remove passes the same key to
 * unregisterHandler. A handler is therefore reached only under the type it was added with.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.handler.CollaborationHandler;
import com.zoho.messenger.api.handler.CustomChatHandler;
import com.zoho.messenger.api.handler.PresenceGroupHandler;
import com.zoho.messenger.api.handler.ServiceChatHandler;
import com.zoho.messenger.comm.WMSPEXAdapter;

public class ZohoService extends PEXLibrary {
	/**
	 * To set the handler for collaboration events
	 * 
	 * @param handler
	 *            - CollaborationHandler object
	 */
	public static void setCollaborationHandler(CollaborationHandler handler) {
		addCollaborationHandler(handler);
	}
	public static void addCollaborationHandler(CollaborationHandler handler) {
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.COLLABORATION, handler);
	}
	/**
	 * Mirrors addCollaborationHandler, passing the same COLLABORATION key to the adapter.
	 */
	public static void removeCollaborationHandler(CollaborationHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.COLLABORATION, handler);
	}
	
	public static void setPresenceGroupHandler(PresenceGroupHandler handler) {
		addPresenceGroupHandler(handler);
	}
	public static void addPresenceGroupHandler(PresenceGroupHandler handler) {
		// Presence group handlers are keyed by PRESENCE_CHAT, not by a type named after the group.
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.PRESENCE_CHAT, handler);
	}
	public static void removePresenceGroupHandler(PresenceGroupHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.PRESENCE_CHAT, handler);
	}
	
	public static void setCustomChatHandler(CustomChatHandler handler) {
		addCustomChatHandler(handler);
	}
	public static void addCustomChatHandler(CustomChatHandler handler) {
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.CUSTOMCHAT, handler);
	}
	public static void removeCustomChatHandler(CustomChatHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.CUSTOMCHAT, handler);
	}
	
	public static void setServiceHandler(ServiceChatHandler handler) {
		addServiceHandler(handler);
	}
	public static void addServiceHandler(ServiceChatHandler handler) {
		// SERVICECHAT is also the type ServiceChatAPI.create passes to BaseChatAPI.create.
		WMSPEXAdapter.registerHandler(BaseChatAPI.handlerType.SERVICECHAT, handler);
	}
	public static void removeServiceHandler(ServiceChatHandler handler) {
		WMSPEXAdapter.unregisterHandler(BaseChatAPI.handlerType.SERVICECHAT, handler);
	}
	
	
}
