/*
 * Holds the SDK's connection state in one static field and drives it. connect moves DISCONNECTED
 * to CONNECTING and hands lazily built credentials to PEXLibrary. The nested handler then sets
 * CONNECTED on connect or reconnect, and DISCONNECTED when the connection is lost. On each connect
 * or reconnect it sends any add-visitor and proactive-join requests parked in LDChatConfig and
 * broadcasts "wmsconnect"; onConnect also stores the session id first. process is what the request
 * classes call to send, and it turns communication errors into PEXException so their catch blocks
 * park or log the request.
 */
package com.zoho.livechat.android.comm;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.messenger.api.PEXLibrary;
import com.zoho.messenger.api.ZohoMessenger;
import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.comm.WMSPEXAdapter;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.PEXRequest;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.util.Hashtable;

/**
 * The visitor's connection to the chat server, through the messenger's PEX library. It is
 * CONNECTED once the server has given the session (sid); the requests that waited for it are sent
 * then. Without a network or server the connection fails and the state stays DISCONNECTED.
 */
public class LiveChatAdapter {

    public enum Status {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    /**
     * PXRCloseChat reads this through getStatus to decide whether to send at all.
     */
    private static Status status = Status.DISCONNECTED;

    /**
     * One handler for the whole process, installed on ZohoMessenger at each connect.
     */
    private static final LiveChatMessageHandler messageHandler = new LiveChatMessageHandler();

    public static Status getStatus() {
        return status;
    }

    public static LiveChatMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Connects as the visitor (its app key and visitor id) unless already connected or connecting.
     */
    public static void connect() {
        // Calling connect while CONNECTING or CONNECTED returns at once, so repeated calls don't
        // start a second connection.
        if (status != Status.DISCONNECTED) {
            return;
        }
        status = Status.CONNECTING;
        ZohoMessenger.setMessageHandler(messageHandler);
        PEXLibrary.setConnectionHandler(new VisitorConnectionHandler());
        // The params are read when getConnectParams is called, not now, so an app key or visitor
        // id set after connect still counts. A null value is left out rather than sent.
        PEXCredentials credentials = new PEXCredentials() {
            @Override
            public Hashtable<String, String> getConnectParams() {
                Hashtable<String, String> params = new Hashtable<>();
                if (LiveChatUtil.getAppkey() != null) {
                    params.put("appkey", LiveChatUtil.getAppkey());
                }
                if (LiveChatUtil.getAnnonID() != null) {
                    params.put("visitorid", LiveChatUtil.getAnnonID());
                }
                return params;
            }
        };
        WmsConfig config = new WmsConfig();
        config.enableChat();
        try {
            PEXLibrary.connect(credentials, WmsService.LIVEDESK, config);
        } catch (PEXException e) {
            // A failed start resets the state to DISCONNECTED so that a later connect can try
            // again.
            status = Status.DISCONNECTED;
        }
    }

    public static void process(PEXRequest request) throws PEXException {
        try {
            PEXLibrary.process(request);
        } catch (WMSCommunicationException e) {
            // Wrapped as a PEXException with code 101 so that the callers' PEXException catch
            // blocks handle it, parking the request until the next connect.
            throw new PEXException(101, e.getMessage());
        }
    }

    /**
     * The network is gone: the connection counts as lost and no retry is scheduled.
     */
    public static void networkDown() {
        status = Status.DISCONNECTED;
        WMSPEXAdapter.setNoReconnect();
    }

    public static void disconnect() {
        status = Status.DISCONNECTED;
        PEXLibrary.disconnect();
    }

    /**
     * Forgets the session, so the next connect starts a new one.
     */
    public static void clearSid() {
        WMSPEXAdapter.clearSid();
        // Removed from the "sid" preference that onConnect writes, as well as from the library's
        // state.
        DeviceConfig.getPreferences().edit().remove("sid").commit();
    }

    private static class VisitorConnectionHandler extends ConnectionHandler {

        @Override
        public void onConnect(String piid, String serverName, String apiKey, String jidFrom, String jidTo, Hashtable extraMap) {
            // jidFrom is the session id the server gave.
            SharedPreferences.Editor editor = DeviceConfig.getPreferences().edit();
            // A null jidFrom keeps the previously stored sid.
            if (jidFrom != null) {
                editor.putString("sid", jidFrom);
            }
            editor.commit();
            // The status is set before the parked requests are sent. Each slot is emptied before
            // its request runs, so a request that fails again can park itself anew instead of
            // being cleared afterwards.
            status = Status.CONNECTED;
            PXRAddVisitor addVisitor = LDChatConfig.getAddVisitRequest();
            if (addVisitor != null) {
                LDChatConfig.setAddVisitRequest(null);
                addVisitor.request();
            }
            JoinProActive joinProActive = LDChatConfig.getJoinProActive();
            if (joinProActive != null) {
                LDChatConfig.setJoinProActive(null);
                joinProActive.request();
            }
            broadcastConnection("wmsconnect");
        }

        @Override
        public void onReconnect() {
            // Same steps as onConnect, except that the stored sid is left as it is.
            status = Status.CONNECTED;
            PXRAddVisitor addVisitor = LDChatConfig.getAddVisitRequest();
            if (addVisitor != null) {
                LDChatConfig.setAddVisitRequest(null);
                addVisitor.request();
            }
            JoinProActive joinProActive = LDChatConfig.getJoinProActive();
            if (joinProActive != null) {
                LDChatConfig.setJoinProActive(null);
                joinProActive.request();
            }
            broadcastConnection("wmsconnect");
        }

        @Override
        public void onDisconnect(boolean status) {
            // The parameter shadows the static field, hence the class-qualified name.
            LiveChatAdapter.status = Status.DISCONNECTED;
            broadcastConnection("networkstatus");
        }

        /**
         * Tells the chat screen the connection came up ("wmsconnect") or went ("networkstatus").
         */
        private void broadcastConnection(String message) {
            try {
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", message);
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
