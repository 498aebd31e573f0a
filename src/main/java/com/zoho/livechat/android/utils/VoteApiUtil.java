/*
 * Sends a visitor's vote on a help article to the live chat service on a background thread and
 * reports the outcome to the UI. run() posts a body containing the vote type to the articles vote
 * URL and parses the reply. When the reply echoes the same type and article id, and the type is
 * not 2, it stores the new rated type and an incremented like or dislike count in the Articles
 * provider. For types other than 2, it then sends a local "receivearticles" broadcast whose status
 * says whether the vote was stored.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.wms.common.HttpDataWraper;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public class VoteApiUtil extends Thread {

    private String articleId;
    private int type;
    private int count;


    public VoteApiUtil(String articleId, int type, int count){
        this.articleId = articleId;
        this.type = type;
        this.count = count;
    }

    @Override
    public void run()  {
        // Without a screen name, the method returns before any request and also sends no
        // broadcast.
        if (LiveChatUtil.getScreenName() == null) {
            return;
        }
        HttpURLConnection c = null;
        try {
            String link = UrlUtil.getArticlesVoteUrl(LiveChatUtil.getScreenName(), articleId, type);
            URL url = new URL(link);

            c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.setDoInput(true);
            c.setRequestMethod("POST");
            // Connecting may take up to 10000 ms and reading up to 30000 ms before an exception
            // leads to the failure broadcast.
            c.setConnectTimeout(10000);
            c.addRequestProperty("x-appkey", LiveChatUtil.getAppkey());
            c.addRequestProperty("x-accesskey", LiveChatUtil.getAccesskey());
            c.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", "application/json");

            // The body carries only the vote type as a string; the article id travels in the URL
            // built above.
            Hashtable<String, String> requestBody = new Hashtable<>();
            requestBody.put("type", String.valueOf(type));

            OutputStreamWriter writer = new OutputStreamWriter (c.getOutputStream());

            String body = HttpDataWraper.getString(requestBody);

            writer.write(body);
            writer.flush();
            writer.close();

            boolean isVoted = false;

            int statusCode = c.getResponseCode();

            if (statusCode == 200) {
                // Parsing errors are caught here, so isVoted stays false and the status broadcast
                // below is still sent.
                try {
                    InputStream res = c.getInputStream();
                    StringBuilder sb = new StringBuilder();

                    int i = -1;

                    while ((i = res.read()) != -1) {
                        sb.append((char) i);
                    }
                    res.close();

                    String response = sb.toString().trim();

                    if (response.length() > 0) {
                        // The reply is a table in which "type" holds a list whose first entry is
                        // the type. "id" holds data that is converted to a string and parsed again
                        // as a list, whose first entry is compared with articleId.
                        Hashtable<String, ArrayList<ArrayList>> responseHashtable =  (Hashtable<String, ArrayList<ArrayList>>) HttpDataWraper.getObject(response);
                        if (responseHashtable != null){

                            int resType = LiveChatUtil.getInteger(responseHashtable.get("type").get(0));
                            String articleData =   LiveChatUtil.getString(responseHashtable.get("id"));
                            String id = String.valueOf(((ArrayList) HttpDataWraper.getObject(articleData)).get(0));

                            // type 2 means the vote was cleared, so nothing is stored
                            if (resType == this.type && id.equals(articleId) && resType != 2) {
                                isVoted = true;
                                ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                                ContentValues values = new ContentValues();
                                values.put("RATED_TYPE", resType);
                                // The stored total is the caller's count plus one, not a value
                                // from the server. For example, a like (type 3) with count 7
                                // writes LIKES 8, and a dislike (type 4) writes DISLIKES instead.
                                // Any other type updates only RATED_TYPE.
                                if (resType == 3){
                                    values.put("LIKES", count + 1);
                                } else if (resType == 4){
                                    values.put("DISLIKES", count + 1);
                                }
                                cr.update(ZohoLDContract.Articles.contenturi, values, "ARTICLE_ID =? ", new String[]{this.articleId});
                            }
                        }
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }


            // A non-200 reply still reaches this point, so listeners receive status false for it.
            if (type != 2) {
                Intent vote = new Intent("receivearticles");
                vote.putExtra("message", "articles_vote");
                vote.putExtra("articleId", articleId);
                vote.putExtra("type", type);
                vote.putExtra("status", isVoted);
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(vote);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the request sends the same broadcast with status false, again skipped
            // for type 2.
            if (type != 2) {
                Intent vote = new Intent("receivearticles");
                vote.putExtra("message", "articles_vote");
                vote.putExtra("articleId", articleId);
                vote.putExtra("type", type);
                vote.putExtra("status", false);
                LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(vote);
            }
        } finally {
            // The connection is released on every path once it has been opened.
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
