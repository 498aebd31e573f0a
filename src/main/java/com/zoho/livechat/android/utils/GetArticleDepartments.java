/*
 * Needs a screen name and returns before any request without one. It fetches articledepartments.ls
 * with the app key, access key and package name headers. Only an HTTP 200 whose parsed body has a
 * "data" list touches the ArticleDepts table: all rows are deleted, then one row is inserted per
 * table entry. The cache flag and the broadcast follow only after all inserts. Errors are printed
 * and end the thread.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.wms.common.HttpDataWraper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Background thread that fetches the departments that have articles, replaces the stored list
 * with them and broadcasts "depts" on "receivearticles".
 */
public class GetArticleDepartments extends Thread {

    @Override
    public void run() {
        // Without a screen name the URL cannot be built, so nothing is requested and the stored
        // list stays.
        if (LiveChatUtil.getScreenName() == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            connection = (HttpURLConnection) new URL(UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/articledepartments.ls").openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.addRequestProperty("x-appkey", preferences.getString("salesiq_appkey", null));
            connection.addRequestProperty("x-accesskey", preferences.getString("salesiq_accesskey", null));
            connection.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sb.write(buffer, 0, read);
                }
                in.close();
                Object result = HttpDataWraper.getObject(sb.toString("UTF-8"));
                // The body must be a table whose "data" is an ArrayList; anything else leaves the
                // table and cache flag untouched.
                if (result instanceof Hashtable && ((Hashtable) result).get("data") instanceof ArrayList) {
                    ContentResolver resolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                    // A null selection deletes every row. If an insert then throws, the table
                    // keeps only the rows inserted so far, and no flag or broadcast follows.
                    CursorUtility.INSTANCE.delete(resolver, ZohoLDContract.ArticleDepts.contenturi, null, null);
                    for (Object item : (ArrayList) ((Hashtable) result).get("data")) {
                        // Entries that are not tables are skipped, so data [{...}, "x"] inserts
                        // one row.
                        if (item instanceof Hashtable) {
                            SalesIQArticleDepartments department = new SalesIQArticleDepartments((Hashtable) item);
                            ContentValues values = new ContentValues();
                            values.put(ZohoLDContract.ArticleDepts.DEPT_ID, department.getDeptId());
                            values.put(ZohoLDContract.ArticleDepts.DEPT_NAME, department.getDeptName());
                            values.put(ZohoLDContract.ArticleDepts.COUNT, department.getCount());
                            resolver.insert(ZohoLDContract.ArticleDepts.contenturi, values);
                        }
                    }
                    // Set only after a full pass over the list, right before the broadcast.
                    SalesIQCache.setArticlesDeptStatus(true);
                    Intent intent = new Intent("receivearticles");
                    intent.putExtra("message", "depts");
                    LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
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
}
