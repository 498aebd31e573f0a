/*
 * Public entry points for collaboration chats that delegate each call unchanged to BaseChatAPI.
 * Only creation fixes anything: the kind is COLLABORATION and the chat is never private, so create
 * sends config "32" and type "2". Joining, quitting, member changes and messages behave exactly as
 * in the other per-kind classes.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class CollaborationAPI {

    /**
     * Calls the BaseChatAPI overload that takes no chid, with the COLLABORATION kind and isPrivate
     * false.
     */
    public static void create(String chid, String title, boolean join,PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.create(BaseChatAPI.handlerType.COLLABORATION,chid, title, join, false,handler);
    }

    /**
     * Makes the same call as the create overload above; parentId is not forwarded.
     */
    public static void create(String parentId,String chid, String title,boolean join, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.create(BaseChatAPI.handlerType.COLLABORATION,chid, title, join, false,handler);
    }

    /**
     * The remaining methods pass their arguments straight through, so their null rules are those
     * of the matching BaseChatAPI methods.
     */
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

    public static void deleteMember(String chid, Object uhash,Hashtable info,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        BaseChatAPI.deleteMember(chid, uhash, info,handler);
    }

    public static void sendMessage(String chid, String title, String msg,String msgId,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        BaseChatAPI.sendMessage(chid, title, msg, msgId,handler);
    }
    
    public static void sendInfoMessage(String chid, Object msg,
            ChatInfoMessage message, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        BaseChatAPI.sendInfoMessage(chid, msg, message, handler);
    }

}
