/*
 * Asks the chat service to e-mail a chat transcript on a background thread, then reports the
 * result by local broadcast. run() posts the chat id, visitor id, address and timezone offset as a
 * URL-encoded form and checks the parsed reply. A "refreshchat" broadcast carries the chat id and
 * a sentmail flag, which is true only when the reply is a non-empty list whose first entry has an
 * "objString" key.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

public class SendTranscriptasMailUtil extends Thread {
    /**
     * Set once by the constructor; note its argument order is chat id, visitor id, then address.
     */
    private String visitorid, chid, toemail;
    public SendTranscriptasMailUtil(String chid, String visitorid, String emailaddress) {
        this.chid = chid;
        this.visitorid = visitorid;
        this.toemail = emailaddress;
    }
    public void run() {
        try {
            String urlstr = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/visdataexport.ls";
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(urlstr).openConnection();
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod("POST");
            httpConnection.setConnectTimeout(30 * 1000);
            httpConnection.addRequestProperty("x-appkey" , LiveChatUtil.getAppkey());
            httpConnection.addRequestProperty("x-accesskey" , LiveChatUtil.getAccesskey());
            httpConnection.addRequestProperty("x-bundleid" , ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            httpConnection.setReadTimeout(30 * 1000);
            // These entries are form fields sent in the body, not HTTP headers.
            final Map<String, String> headers = new HashMap<>();
            headers.put("chid", chid);
            headers.put("fformat", "mail");
            headers.put("toemail", toemail);
            headers.put("visitorid", visitorid);
            headers.put("oprname", "chat");
            headers.put("user", LiveChatUtil.getAnnonID());
            // The offset is in minutes and includes daylight saving at the current moment, e.g.
            // UTC+5:30 gives 19800000 / 60000 = 330 and UTC−5 gives −300.
            headers.put("tzoffset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
            // The declared length must equal the bytes written below; both come from the same
            // unchanged map, so the key order matches.
            httpConnection.setFixedLengthStreamingMode(createQueryStringForParameters(headers).getBytes().length);
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            PrintWriter out = new PrintWriter(httpConnection.getOutputStream());
            out.print(createQueryStringForParameters(headers));
            out.flush();
            out.close();
            // Starts true and is cleared by any failed check below, so only the full success path
            // keeps it.
            boolean success = true;
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputstream = httpConnection.getInputStream();
                StringBuffer sb = new StringBuffer();
                int val = 0;
                while ((val = inputstream.read()) != -1) {
                    sb.append((char) val);
                }
                inputstream.close();
                if (sb.toString().trim().length() > 0) {
                    ArrayList result = (ArrayList) HttpDataWraper.getObject(sb.toString());
                    // Fails if the list is missing or empty or the first entry lacks "objString";
                    // a non-list reply throws instead and is caught below.
                    if (result == null || result.size() <= 0 || !((Hashtable) result.get(0)).containsKey("objString")) {
                        success = false;
                    }
                } else {
                    success = false;
                }
            } else {
                success = false;
            }
            // Sent for both success and failure, but never when an exception is thrown earlier.
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", chid);
            intent.putExtra("sentmail", success);
            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final char PARAMETER_DELIMITER = '&';
    private static final char PARAMETER_EQUALS_CHAR = '=';

    /**
     * Builds name=value pairs joined by '&' in map iteration order, e.g.
     * "fformat=mail&oprname=chat".
     */
    private static String createQueryStringForParameters(Map<String, String> parameters) {
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
            boolean firstParameter = true;

            for (Object o : parameters.keySet()) {
                String parameterName = (String) o;

                if (!firstParameter) {
                    parametersAsQueryString.append(PARAMETER_DELIMITER);
                }

                // Values are percent-encoded, so a space becomes '+' and '@' becomes "%40"; names
                // are appended unencoded.
                parametersAsQueryString.append(parameterName).append(PARAMETER_EQUALS_CHAR).append(URLEncoder.encode(parameters.get(parameterName)));

                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }
}
