/*
 * Fetches a department's articles from the server on a background thread and stores them through
 * the content provider. run() builds the request URL from the screen name, department, limit and
 * start time. In update mode it also appends the stored last sync time and client CRC, and it
 * stops if either is missing. On an HTTP 200 reply marked as a list, each entry is synced locally
 * and the new sync time and CRC are saved. In update mode, rows missing from the reply's available
 * IDs are deleted. A status flag is set and a local "receivearticles" broadcast is sent, and any
 * exception is only printed.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.wms.common.HttpDataWraper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public class GetArticles extends Thread {

    private String deptId;
    private int limit;
    /**
     * True means an incremental sync that needs a saved sync time and CRC and may delete stale
     * rows; false means a plain fetch.
     */
    private boolean isupdate;
    private long from_time;

    public GetArticles(String deptId, int limit, long from_time,boolean isupdate) {
        this.deptId = deptId;
        this.limit = limit;
        this.from_time = from_time;
        this.isupdate=isupdate;
    }

    @Override
    public void run() {
        String screenName = null;
        if (LiveChatUtil.getScreenName() != null) {
            screenName = LiveChatUtil.getScreenName();
        } else {
            // Without a screen name no URL can be built, so the thread ends with no request and no
            // broadcast.
            return;
        }
        URL url;
        InputStream inputStream = null;
        BufferedReader in;
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            String urlStr = UrlUtil.getArticlesUrl(screenName, deptId, limit, from_time);
            if(isupdate) {
                String lastSyncTime=LiveChatUtil.getArticlesLastSyncTime(deptId);
                String clientCrc = LiveChatUtil.getArticlesClientCrc(deptId);
                // Both values are saved by an earlier successful fetch; if either is absent there
                // is no baseline, so nothing is requested.
                if(clientCrc!=null && lastSyncTime!=null) {
                    urlStr += "&lastsynctime=" + lastSyncTime;
                    urlStr += "&clientcrc=" + clientCrc;
                } else {
                    return;
                }
            }
            url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            // The app key, access key and the host app's package name are sent as request headers.
            String appKey = preferences.getString("salesiq_appkey", null);
            String accessKey = preferences.getString("salesiq_accesskey", null);
            urlConnection.addRequestProperty("x-appkey", appKey);
            urlConnection.addRequestProperty("x-accesskey", accessKey);
            String bundleId = ZohoLiveChat.getApplicationManager().getApplication().getPackageName();
            urlConnection.addRequestProperty("x-bundleid",bundleId);

            urlConnection.setInstanceFollowRedirects(true);
            int status = urlConnection.getResponseCode();
            String responseString = "";
            // Any other status is dropped: nothing is stored and nothing is broadcast.
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    // readLine strips line breaks, so lines are joined with no separator before
                    // parsing.
                    responseString += inputLine;
                }
                Hashtable object = (Hashtable) HttpDataWraper.getObject(responseString);
                // Only a reply whose "object" field equals "list", ignoring case, is processed;
                // anything else leaves local data untouched.
                if("list".equalsIgnoreCase(LiveChatUtil.getString(object.get("object")))) {
                    ArrayList list = (ArrayList) object.get("data");
                    // A missing "data" list skips the loop, but the sync time, CRC, status and
                    // broadcast still go through.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        Hashtable article = (Hashtable) list.get(i);
                        SalesIQArticle salesIQArticle = new SalesIQArticle(article);
                        CursorUtility.INSTANCE.syncArticles(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), salesIQArticle);
                    }
                    String lastsynctime = LiveChatUtil.getString(object.get("sync_time"));
                    String clientcrc = LiveChatUtil.getString(object.get("crc_value"));
                    // These are what a later update-mode run sends back as lastsynctime and
                    // clientcrc.
                    CursorUtility.INSTANCE.syncArticlesClientCrc(deptId, lastsynctime, clientcrc);
                    if(isupdate){
                        if (object.containsKey("available_ids")) {
                            // Delete stored articles of this department (or dept "0") that are no longer available
                            ArrayList available = (ArrayList) object.get("available_ids");
                            // One placeholder is added per kept ID. For available_ids [a7, b2] the
                            // clause becomes "(DEPT_ID =? OR DEPT_ID =? ) AND ARTICLE_ID !=? AND
                            // ARTICLE_ID !=?". After the inserts at index 0 and 1, the arguments
                            // are [deptId, "0", a7, b2], matching placeholder order.
                            String where = "(DEPT_ID =? OR DEPT_ID =? )";
                            for (int i = 0; i < available.size(); i++) {
                                where += " AND ARTICLE_ID !=?";
                            }
                            // An empty available_ids runs no delete, so every stored row is kept.
                            if (available.size() > 0) {
                                available.add(0, deptId);
                                available.add(1, "0");
                                CursorUtility.INSTANCE.delete(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), ZohoLDContract.Articles.contenturi, where, (String[]) available.toArray(new String[available.size()]));
                            }
                        }
                        // Update mode and plain fetch record different per-department status
                        // flags.
                        SalesIQCache.setArticlesSyncStatus(deptId);
                    }else{
                        SalesIQCache.setArticlesUpdateStatus(deptId);
                    }
                    // Listeners can tell which department changed from the dept_id extra.
                    Intent mIntent = new Intent("receivearticles");
                    mIntent.putExtra("message", "articles");
                    mIntent.putExtra("dept_id", deptId);
                    LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(mIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream exists only if a 200 reply was read, so it is closed only then.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
