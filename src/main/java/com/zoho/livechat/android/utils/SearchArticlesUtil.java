/*
 * Searches help articles for a query on a background thread, saves each returned article through
 * the content provider, and then notifies listeners by local broadcast. Only a 200 response
 * produces a broadcast, so receivers hear nothing when the search fails. The "receivearticles"
 * intent carries the query so receivers can match results to the search they started.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.wms.common.HttpDataWraper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public class SearchArticlesUtil extends Thread {
    private String query = "";
    public SearchArticlesUtil(String query) {
        this.query = query;
    }

    public void run() {
        // Nothing is sent, and no broadcast fires, when no screen name is known or the query is
        // null or empty.
        if (LiveChatUtil.getScreenName() == null || TextUtils.isEmpty(query)) return;
        InputStream inputStream = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(UrlUtil.getSearchArticlesUrl(query)).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            SharedPreferences preferences = DeviceConfig.getPreferences();
            String appKey = preferences.getString("salesiq_appkey", null);
            String accessKey = preferences.getString("salesiq_accesskey", null);
            conn.addRequestProperty("x-appkey", appKey);
            conn.addRequestProperty("x-accesskey", accessKey);
            conn.addRequestProperty("x-bundleid" , ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            // Redirects are followed automatically, so a redirected response can still arrive as
            // 200.
            conn.setInstanceFollowRedirects(true);
            int responseCode = conn.getResponseCode();
            StringBuilder result = new StringBuilder();
            if (responseCode == 200) {
                inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before parsing.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                ArrayList res = (ArrayList) HttpDataWraper.getObject(result.toString());
                // A null parse result skips the loop, but the broadcast below is still sent.
                for (int i = 0; res != null && i < res.size(); i++) {
                    Hashtable articleResult = (Hashtable) res.get(i);
                    // Entries containing a "res_count" key are not stored as articles.
                    if (!articleResult.containsKey("res_count")) {
                        SalesIQArticle article = new SalesIQArticle(articleResult);
                        CursorUtility.INSTANCE.syncArticles(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), article);
                    }
                }
                // Sent after all articles are saved, so receivers reading the provider see the new
                // rows.
                Intent intrecei = new Intent("receivearticles");
                intrecei.putExtra("message", "search_articles");
                intrecei.putExtra("search_query", query);
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intrecei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the raw stream is closed; closing it is enough to release the connection's
            // input.
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
