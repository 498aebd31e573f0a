/*
 * Posts the visitor's name as a URL-encoded form to the given URL on a new background thread. The
 * request carries the SDK's app key, access key and the host app's package name as headers. The
 * reply is parsed with HttpDataWraper, and any ids it holds are copied into the session
 * preferences that the other requests read. request returns at once with no result or callback, so
 * callers see the ids only by reading the preferences later.
 */
package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;

/**
 * HTTP request for the visitor's ids on the chat server ("annonid", and "zldt" when given), kept
 * in the session preferences. Runs on its own thread.
 */
public class HTRGetWMSId {

    public void request(final String url, final String name) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    // Both timeouts are 30 seconds. A timeout surfaces as an exception, which is
                    // caught below, and nothing is stored.
                    connection.setConnectTimeout(30 * 1000);
                    connection.setReadTimeout(30 * 1000);
                    connection.addRequestProperty("x-appkey", LiveChatUtil.getAppkey());
                    connection.addRequestProperty("x-accesskey", LiveChatUtil.getAccesskey());
                    connection.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    // A null name is sent as an empty value, giving the body "name=". UTF-8 URL
                    // encoding turns a name like "Ann Lee" into "Ann+Lee".
                    out.write(("name=" + URLEncoder.encode(name != null ? name : "", "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    // Any status other than 200 leaves the stored ids as they were and logs
                    // nothing.
                    if (connection.getResponseCode() == 200) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream sb = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        // The whole body is gathered in 4096-byte chunks before decoding, so a
                        // multi-byte UTF-8 character split across two chunks still decodes whole.
                        while ((read = in.read(buffer)) != -1) {
                            sb.write(buffer, 0, read);
                        }
                        in.close();
                        Object result = HttpDataWraper.getObject(sb.toString("UTF-8"));
                        if (result instanceof Hashtable) {
                            Hashtable ids = (Hashtable) result;
                            android.content.SharedPreferences.Editor editor = DeviceConfig.getPreferences().edit();
                            // Each id is written only when the reply has it, so a reply without
                            // "zldt" keeps the zldt stored earlier.
                            if (ids.get("annonid") != null) {
                                editor.putString("annonid", LiveChatUtil.getString(ids.get("annonid")));
                            }
                            if (ids.get("zldt") != null) {
                                editor.putString("zldt", LiveChatUtil.getString(ids.get("zldt")));
                            }
                            // commit writes synchronously on this worker thread, so the ids are
                            // saved before run ends.
                            editor.commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }
}
