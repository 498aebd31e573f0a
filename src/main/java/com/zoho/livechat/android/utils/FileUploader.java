/*
 * Keeps one shared uploader that posts a message's file as multipart form data on a thread of its
 * own. In-flight paths are tracked in a list, so the same path is not uploaded twice at once.
 * Listeners registered per path get percent progress while the body streams. The message row's
 * STATUS is set to in progress before the thread starts and to sent or failure after it ends, each
 * change followed by a "refreshchat" broadcast. When the request ends, the path and its listener
 * are dropped, so a later uploadFile for that path starts afresh.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentValues;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.listener.FileUploadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Process-wide registry of the files being shared in the chat, keyed by their local path: each is
 * uploaded on its own thread with its progress told to the path's listener, and its message's
 * status follows the upload (in progress, sent or failed).
 */
public class FileUploader {

    private static FileUploader fileUploader = null;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Local paths now being uploaded; every read and write synchronizes on this list itself.
     */
    private final ArrayList<String> uploading = new ArrayList<>();

    /**
     * Synchronized because the upload thread reads listeners while other threads put and remove
     * them.
     */
    private final Map<String, FileUploadingListener> listeners = Collections.synchronizedMap(new HashMap<String, FileUploadingListener>());

    public static FileUploader getInstance() {
        if (fileUploader == null) {
            fileUploader = new FileUploader();
        }
        return fileUploader;
    }

    public boolean isAlreadyUploading(String path) {
        synchronized (uploading) {
            return uploading.contains(path);
        }
    }

    /**
     * A null listener is ignored, so any listener already set for the path stays. One set during
     * an upload is picked up on the next chunk.
     */
    public void setListener(SalesIQMessage message, String path, FileUploadingListener listener) {
        if (listener != null) {
            listeners.put(path, listener);
        }
    }

    /**
     * Forgets the file: its upload is no longer tracked and its listener dropped.
     */
    public void remove(String path) {
        synchronized (uploading) {
            uploading.remove(path);
        }
        listeners.remove(path);
    }

    /**
     * Uploads the file of the message; a log file goes to the request log upload instead of the
     * chat's attachments.
     */
    public void uploadFile(final String path, final SalesIQMessage message, final boolean isLog) {
        if (path == null) {
            return;
        }
        // Check and add happen under one lock, so two callers with the same path cannot both get
        // past this point.
        synchronized (uploading) {
            if (uploading.contains(path)) {
                return;
            }
            uploading.add(path);
        }
        setStatus(message, ZohoLDContract.MSGSTATUS.ONPROGRESS);
        new Thread() {
            @Override
            public void run() {
                boolean sent = false;
                try {
                    final File file = new File(path);
                    // File.length is 0 for a missing file; the total > 0 check then keeps any
                    // progress from being reported.
                    final long total = file.length();
                    RequestBody fileBody = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            return MediaType.parse("application/octet-stream");
                        }

                        @Override
                        public long contentLength() {
                            return total;
                        }

                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            try (Source source = Okio.source(file)) {
                                long written = 0;
                                long read;
                                // Each read of up to 8192 bytes is flushed before progress is
                                // counted. For a 20000-byte file the listener sees 40, 81, then
                                // 100. Long arithmetic in written * 100 avoids int overflow on
                                // large files.
                                while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                                    sink.flush();
                                    written += read;
                                    FileUploadingListener listener = listeners.get(path);
                                    if (listener != null && total > 0) {
                                        listener.onProgressUpdate((int) (written * 100 / total), 100);
                                    }
                                }
                            }
                        }
                    };
                    MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("chid", LiveChatUtil.getString(message.getChid()))
                            .addFormDataPart("msgid", LiveChatUtil.getString(message.getMsgid()))
                            .addFormDataPart("visitorid", LiveChatUtil.getString(LiveChatUtil.getAnnonID()))
                            .addFormDataPart("file", file.getName(), fileBody)
                            .build();
                    // isLog picks uploadlog.ls instead of upload.ls under the same service URL and
                    // screen name.
                    String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + (isLog ? "/uploadlog.ls" : "/upload.ls");
                    Request request = new Request.Builder().url(url)
                            .addHeader("x-appkey", LiveChatUtil.getString(LiveChatUtil.getAppkey()))
                            .addHeader("x-accesskey", LiveChatUtil.getString(LiveChatUtil.getAccesskey()))
                            .addHeader("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName())
                            .post(body).build();
                    // The response is closed by try-with-resources; only a successful (2xx) status
                    // counts as sent.
                    try (Response response = client.newCall(request).execute()) {
                        sent = response.isSuccessful();
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing file or a network error, leaves sent false,
                    // so the message is marked as failed.
                    e.printStackTrace();
                }
                // The path is freed before the final status is broadcast, so a retry started in
                // reaction to that broadcast is not turned away as already uploading.
                remove(path);
                setStatus(message, sent ? ZohoLDContract.MSGSTATUS.SENT : ZohoLDContract.MSGSTATUS.FAILURE);
            }
        }.start();
    }

    /**
     * Updates every row whose MSGID matches, then broadcasts "refreshchat" for the message's chid.
     * Errors are printed and swallowed, so the upload thread always ends normally.
     */
    private void setStatus(SalesIQMessage message, ZohoLDContract.MSGSTATUS status) {
        try {
            ContentValues values = new ContentValues();
            values.put("STATUS", status.value());
            ZohoLiveChat.getApplicationManager().getApplication().getContentResolver().update(ZohoLDContract.ChatMessage.contenturi, values, "MSGID=?", new String[]{LiveChatUtil.getString(message.getMsgid())});
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", message.getChid());
            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
