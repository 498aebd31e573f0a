package com.zoho.livechat.android.config;

import com.zoho.livechat.android.VisitorChat;
import com.zoho.livechat.android.comm.JoinProActive;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.comm.PEXUtil;
import com.zoho.livechat.android.comm.PXRAddVisitor;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;

import java.util.Hashtable;

/**
 * Live chat state shared across the SDK: the requests waiting for the chat server's connection
 * (sent once it is made), the files being shared, the visitor's chat for the app's chat handler,
 * and whether a chat should start when the chat screen opens.
 */
public class LDChatConfig {

    public static boolean isStartChat = false;

    public static VisitorChat chatObject = new VisitorChat();

    private static final PEXUtil pexUtil = new PEXUtil();

    private static final Hashtable<String, SalesIQMessageAttachment> fileMetaData = new Hashtable<>();

    private static PXRAddVisitor addVisitRequest;

    private static JoinProActive joinProActive;

    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    public static PEXUtil getPexUtil() {
        return pexUtil;
    }

    /**
     * Keeps the details of a file being shared, by its local path.
     */
    public static void setFileMetaData(SalesIQMessageAttachment attachment) {
        if (attachment != null && attachment.getUrl() != null) {
            fileMetaData.put(attachment.getUrl(), attachment);
        }
    }

    public static SalesIQMessageAttachment getFileMetaData(String url) {
        return url != null ? fileMetaData.get(url) : null;
    }

    public static void connectToWMS() {
        LiveChatAdapter.connect();
    }

    public static void setAddVisitRequest(PXRAddVisitor request) {
        addVisitRequest = request;
    }

    public static PXRAddVisitor getAddVisitRequest() {
        return addVisitRequest;
    }

    public static void setJoinProActive(JoinProActive request) {
        joinProActive = request;
    }

    public static JoinProActive getJoinProActive() {
        return joinProActive;
    }
}
