/*
 * Calls appkeydetails.sdk with the stored app key, access key and package name as headers, adding
 * the saved visitor id as a query parameter when one exists. On HTTP 200 it reads the whole body
 * as UTF-8 and parses it. From a table result it copies screenname, zldp and zldt, annonid only
 * when none is stored yet, and the embed table serialized as "emprops". After committing, it marks
 * the library props as loaded and calls onInitComplete. Any other status, a non-table body or an
 * exception skips both.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

/**
 * Background thread that fetches what the app key stands for: the portal's screen name, the
 * visitor's id (given once, kept afterwards) and the embed settings ("emprops"), stores them in the
 * session preferences and then tells the app the SDK is set up.
 */
public class GetAppkeyDetailUtil extends Thread {

    public void run() {
        HttpURLConnection httpConnection = null;
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            String url = UrlUtil.getServiceUrl() + "/appkeydetails.sdk";
            // On first run no visitor id is stored, so the URL carries no query string.
            if (preferences.getString("annonid", null) != null) {
                url += "?visitorid=" + preferences.getString("annonid", null);
            }
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 30 seconds, and the resulting exception is
            // printed below.
            httpConnection.setConnectTimeout(30 * 1000);
            httpConnection.setReadTimeout(30 * 1000);
            httpConnection.addRequestProperty("x-appkey", preferences.getString("salesiq_appkey", null));
            httpConnection.addRequestProperty("x-accesskey", preferences.getString("salesiq_accesskey", null));
            httpConnection.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            // Any status other than 200 ends the thread quietly, without the props flag or
            // onInitComplete.
            if (httpConnection.getResponseCode() == 200) {
                InputStream inputstream = httpConnection.getInputStream();
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                try {
                    while ((read = inputstream.read(buffer)) != -1) {
                        sb.write(buffer, 0, read);
                    }
                } finally {
                    inputstream.close();
                }
                Object result = HttpDataWraper.getObject(sb.toString("UTF-8"));
                if (result instanceof Hashtable) {
                    Hashtable details = (Hashtable) result;
                    SharedPreferences.Editor editor = preferences.edit();
                    if (details.get("screenname") != null) {
                        editor.putString("screenname", LiveChatUtil.getString(details.get("screenname")));
                    }
                    // A stored visitor id is never replaced, even when the server sends a
                    // different one.
                    if (details.get("annonid") != null && !preferences.contains("annonid")) {
                        editor.putString("annonid", LiveChatUtil.getString(details.get("annonid")));
                    }
                    if (details.get("zldp") != null) {
                        editor.putString("zldp", LiveChatUtil.getString(details.get("zldp")));
                    }
                    if (details.get("zldt") != null) {
                        editor.putString("zldt", LiveChatUtil.getString(details.get("zldt")));
                    }
                    if (details.get("embed") instanceof Hashtable) {
                        editor.putString("emprops", HttpDataWraper.getString(details.get("embed")));
                    }
                    // commit writes synchronously, so the new values are saved before the flag is
                    // set and onInitComplete runs.
                    editor.commit();
                    SalesIQCache.setLibraryPropsStatus(true);
                    ZohoLiveChat.getApplicationManager().onInitComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects on every path, including after an exception.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }
}
