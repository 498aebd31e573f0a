/*
 * Public entry points for presence chats that forward each call to BaseChatAPI. Creation uses the
 * PRESENCE_CHAT kind, so the request carries config "48" and type "6", and the caller decides
 * privacy. The other methods pass their arguments through unchanged and follow the base class's
 * null rules.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class PresenceGroupAPI {

    /**
     * Uses the same BaseChatAPI overload as the other create methods; join is sent as a Boolean
     * only when true.
     */
    public static void create(String chid, String title, boolean join, boolean isPrivate, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.create(BaseChatAPI.handlerType.PRESENCE_CHAT, chid, title, join, isPrivate, handler);
    }

    public static void join(String chid, String uname, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        BaseChatAPI.join(chid, uname, handler);
    }

    public static void quit(String chid, Hashtable details, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        BaseChatAPI.quit(chid, details, handler);
    }

    public static void addMember(String chid, Object uhash, Hashtable info,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        BaseChatAPI.addMember(chid, uhash, info, handler);
    }

    public static void deleteMember(String chid, Object uhash, Hashtable info,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        BaseChatAPI.deleteMember(chid, uhash, info, handler);
    }

    public static void sendMessage(String chid, String title, String msg, String msgId,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        BaseChatAPI.sendMessage(chid, title, msg, msgId, handler);
    }

    public static void sendInfoMessage(String chid, Object msg,
            ChatInfoMessage message, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        BaseChatAPI.sendInfoMessage(chid, msg, message, handler);
    }

}
