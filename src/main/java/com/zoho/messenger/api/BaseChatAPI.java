/*
 * Builds the input tables for chat operations and hands each one to a new WMSPEXTask, along with
 * the PEX task type and the caller's event handler. create fills in title, chid, a config code
 * that depends on the chat kind, privacy and join flags, the kind's numeric type and the
 * recipients, then issues CREATE_CHAT. Other methods cover group creation, join, join-and-attach,
 * quit, member add and delete, and plain and info messages. All of these are package-private and
 * are reached through the public per-kind API classes. The tables are Hashtables, which reject
 * null values, so the methods either skip null arguments or require them to be set.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.messenger.comm.WMSPEXTask;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXTaskTypes;

import java.util.Hashtable;

public class BaseChatAPI {

    /**
     * The chat kinds, each carrying the numeric code that create sends as the "type" value. The
     * codes skip 3 and 7, so use getNumericType() rather than ordinal().
     */
    public static enum handlerType {
        CHAT(1),

        COLLABORATION(2),

        SERVICECHAT(4),

        CUSTOMCHAT(5),
        
        PRESENCE_CHAT(6),

        CHANNEL(8),
        
        BOT(9),
        
        ENTITYCHAT(10);

        private int type;

        private handlerType(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }
        
    };

    /**
     * Passes a null chid to the full overload, so the request carries no chid key.
     */
    static void create(handlerType type,String title, String recipients,
            boolean join, boolean isPrivate, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        create(type, null, title, recipients, join, isPrivate, handler);
    }

    /**
     * For example, PRESENCE_CHAT with title "t" and join false sends title "t", config "48", type
     * "6" and recipants. CHANNEL, BOT and ENTITYCHAT get no config key.
     */
    static void create(handlerType type,String chid, String title, String recipients,
            boolean join, boolean isPrivate, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {

    	Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        if (title != null) {
        	chatInput.put("title",title);
        }
        
        if (chid != null) {
        	chatInput.put("chid", chid);
        }
        if(type == handlerType.CHAT || type == handlerType.CUSTOMCHAT) {
    		chatInput.put("config",String.valueOf(3));
        }else if(type == handlerType.COLLABORATION){
    		chatInput.put("config",String.valueOf(32));
        }else if(type == handlerType.SERVICECHAT){
    		chatInput.put("config",String.valueOf(33));
        }else if(type == handlerType.PRESENCE_CHAT){
    		chatInput.put("config",String.valueOf(48));
        }
        
        // A private chat is also flagged isNew; both flags are sent as the string "true", and a
        // non-private request carries neither key.
        if(isPrivate) {
        	chatInput.put("private","true");
        	chatInput.put("isNew","true");
        }
        // Unlike the private flags, join is stored as a Boolean object, and only when it is true.
        if (join) {
        	chatInput.put("join",join);
        }
        chatInput.put("type", String.valueOf(type.getNumericType()));
        // The key is spelled "recipants" as sent; recipients must be non-null, because
        // Hashtable.put throws NullPointerException on a null value.
        chatInput.put("recipants", recipients);
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.CREATE_CHAT, handler);
    }
    
    /**
     * Group creation always sends verifyinfo "WMS_Group_Member"; grpId must be non-null, and
     * private is added only when requested.
     */
    static void createGroup(String grpId,boolean isPrivate, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
    	Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
    	chatInput.put("grpId", grpId);
    	chatInput.put("verifyinfo", "WMS_Group_Member");
    	if(isPrivate) {
    		chatInput.put("private","true");
    	}
    	WMSPEXTask task = new WMSPEXTask();
    	task.process(chatInput, PEXTaskTypes.CREATE_GROUP_CHAT, handler);
    }

    /**
     * A null chid or uname is omitted from the request instead of failing the Hashtable insert.
     */
    static void join(String chid, String uname, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
    	Hashtable<String, Object> joinInput = new Hashtable<String, Object>();
        if (chid != null) {
        	joinInput.put("chid",chid);
        }
        if (uname != null) {
        	joinInput.put("uname",uname);
        }
        WMSPEXTask task = new WMSPEXTask();
        task.process(joinInput, PEXTaskTypes.JOIN_CHAT, handler);
    }
    
    /**
     * Unlike join, both values are inserted unconditionally, so a null chid or uname throws before
     * any task is created.
     */
    static void joinandAttach(String chid, String uname, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
    	Hashtable<String, Object> joinInput = new Hashtable<String, Object>();
    	joinInput.put("chid",chid);
    	joinInput.put("uname",uname);
    	WMSPEXTask task = new WMSPEXTask();
    	task.process(joinInput, PEXTaskTypes.ATTACH_JOIN_CHAT, handler);
    }

    /**
     * chid is required; the optional details table is nested as a single value.
     */
    static void quit(String chid, Hashtable details, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        chatInput.put("chid", chid);
        if (details != null) {
            chatInput.put("details", details);
        }
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.QUIT_CHAT, handler);
    }

    /**
     * The delete variant below builds the same chid, uhash and info shape and differs only in its
     * task type.
     */
    static void addMember(String chid, Object uhash, Hashtable info,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        chatInput.put("chid", chid);
        if (uhash != null) {
            chatInput.put("uhash", uhash);
        }
        if (info != null) {
            chatInput.put("info", info);
        }
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.ADD_MEMBER, handler);
    }

    static void deleteMember(String chid, Object uhash,Hashtable info,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        chatInput.put("chid", chid);
        if (uhash != null) {
            chatInput.put("uhash", uhash);
        }
        if (info != null) {
        	chatInput.put("info", info);
        }
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.DELETE_MEMBER, handler);
    }

    /**
     * chid and msg must be non-null; msgid is included only when given.
     */
    static void sendMessage(String chid, String title, String msg,String msgId,
            PEXEventHandler handler) throws PEXException,
            WMSCommunicationException {
        Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        chatInput.put("chid", chid);
        chatInput.put("msg", msg);
        if(msgId != null) {
            chatInput.put("msgid", msgId);
        }
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.CHAT_MSG, handler);
    }

    static void sendInfoMessage(String chid, Object msg,
            ChatInfoMessage message, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        Hashtable<String, Object> chatInput = new Hashtable<String, Object>();
        chatInput.put("chid", chid);
        // A null message is sent as an empty string, because Hashtable cannot hold null; message
        // must be non-null, since its numeric type becomes mtype.
        if (msg != null) 
        {
            chatInput.put("msg", msg);
        }
        else
            chatInput.put("msg", "");
        chatInput.put("mtype", String.valueOf(message.getNumericType()));
        WMSPEXTask task = new WMSPEXTask();
        task.process(chatInput, PEXTaskTypes.CHAT_INFO_MSG, handler);
    }

}
