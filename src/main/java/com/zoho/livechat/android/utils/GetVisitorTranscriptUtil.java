/*
 * Downloads a visitor's chat transcript on a background thread and hands the parsed messages to
 * the message store for one chat id. run() builds a GET URL from the service base URL, screen
 * name, device timezone offset and stored anonymous id, then adds optional filters. On HTTP 200 it
 * reads the whole body, parses it as a list of message tables and passes it to syncMessages.
 * Failures are only printed.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TimeZone;

public class GetVisitorTranscriptUtil extends Thread {
    private String chid;
    private String visitorid;
    private String zldt;
    private long fromtime;
    /**
     * True requests the conversation form with a JSON Accept header; false adds type=mobile
     * instead.
     */
    private boolean conversation;

    public GetVisitorTranscriptUtil(String chid, String visitorid, String zldt, long fromtime, boolean conversation) {
        this.chid = chid;
        this.visitorid = visitorid;
        this.zldt = zldt;
        this.fromtime = fromtime;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        URL url;
        InputStream inputStream = null;
        BufferedReader in;
        try {
            SharedPreferences preferences=DeviceConfig.getPreferences();
            String annonId = preferences.getString("annonid", null);
            // The timezone offset is sent as the device's current offset from UTC, in minutes.
            int tzoffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
            // For example, a device at UTC+5:30 has an offset of 19800000 ms, which gives
            // tzoffset=330.
            String urlStr =UrlUtil.getServiceUrl()+"/"+ LiveChatUtil.getScreenName()+"/getvisitortranscript.ls?tzoffset="+tzoffset+"&uid="+annonId;
            if(!conversation) {
                urlStr += "&type=mobile";
            }else{
                urlStr += "&conversation=true";
            }
            // A null visitorid or zldt and a zero fromtime are left out of the query, so 0 means
            // no start time.
            if(visitorid!=null) {
                urlStr += "&visitorid=" + visitorid;
            }
            if(zldt!=null) {
                urlStr += "&uvid=" + zldt;
            }
            if(fromtime!=0){
                urlStr += "&ftime="+fromtime;
            }
            url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setInstanceFollowRedirects(true);
            if(conversation){
                urlConnection.setRequestProperty("Accept","application/json");
            }
            int status = urlConnection.getResponseCode();
            String responseString = "";
            // Non-200 replies are ignored, and no messages are synced.
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    responseString += inputLine;
                }
                // The body must parse to a list; any other shape throws a ClassCastException,
                // which the catch only prints.
                ArrayList<Hashtable> messages = (ArrayList) HttpDataWraper.getObject(responseString);
                // chid is used only here, to pick which chat the fetched messages are synced into.
                LDChatConfig.getPexUtil().syncMessages(chid, messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
