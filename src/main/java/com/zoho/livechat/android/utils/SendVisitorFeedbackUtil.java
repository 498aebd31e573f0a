/*
 * Sends a visitor's end-of-chat feedback to the live chat service on a background thread and then
 * records the result locally. run() posts a form-encoded body built by
 * createQueryStringForParameters to the visitorfeedback.ls endpoint under the app's screen name,
 * with the app key, access key and package name as headers. On a 200 reply whose first parsed
 * entry has an objString key, it marks the chat's stored message of type 25 as delivered. It then
 * posts a task to the application manager's handler, which passes the rating and message to the
 * registered chat handler through the shared LDChatConfig.chatObject. Other failures are printed
 * and swallowed.
 */
package com.zoho.livechat.android.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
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

/**
 * Does its work in run(), so callers start() it; the constructor only stores the four values, and
 * run() reads them later on the new thread.
 */
public class SendVisitorFeedbackUtil extends Thread {
    private static final char PARAMETER_DELIMITER = '&';
    private static final char PARAMETER_EQUALS_CHAR = '=';

    private int rate;
    private String msg;
    private String chid;
    private String visitorid;

    public SendVisitorFeedbackUtil(int rate, String msg, String chid, String visitorid) {
        this.rate = rate;
        this.msg = msg;
        this.chid = chid;
        this.visitorid = visitorid;
    }

    @Override
    public void run() {
        try {
            String link = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName()+"/"+"visitorfeedback.ls";
            URL url = new URL(link);

            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            // The connect and read limits are both 30000 ms, so a stalled server ends in an
            // exception that the outer catch prints.
            c.setConnectTimeout(30000);
            c.addRequestProperty("x-appkey", LiveChatUtil.getAppkey());
            c.addRequestProperty("x-accesskey", LiveChatUtil.getAccesskey());
            c.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            c.setReadTimeout(30000);
            Map<String, String> mMap = new HashMap<String, String>();
            mMap.put("visitorid", visitorid);
            // A null or empty message is left out of the form entirely rather than sent as an
            // empty msg parameter.
            if (this.msg != null && !this.msg.equals("")){
                mMap.put("msg", this.msg);
            }
            if(ZohoLiveChat.Visitor.getEmail() != null){
                mMap.put("email", ZohoLiveChat.Visitor.getEmail());
            }
            // A rate of 0 means no rating: the field is omitted here, and the same check later
            // skips handleRating.
            if(rate != 0){
                mMap.put("rating", String.valueOf(rate));
            }

            // The body is built twice from the same unchanged map, so both calls give the same
            // string and the declared length matches what is written. Encoded output is ASCII, so
            // its byte count equals its character count.
            c.setFixedLengthStreamingMode(createQueryStringForParameters(mMap).getBytes().length);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            PrintWriter out = new PrintWriter(c.getOutputStream());
            out.print(createQueryStringForParameters(mMap));
            out.flush();
            out.close();

            int statusCode = c.getResponseCode();

            // Any status other than 200 ends the method silently, with no local update and no
            // callback.
            if (statusCode == 200) {
                InputStream res = c.getInputStream();
                StringBuffer sb = new StringBuffer();

                int i = -1;

                try {
                    // Reads one byte at a time and casts each to a char, so non-ASCII bytes in the
                    // reply are not decoded as UTF-8.
                    while ((i = res.read()) != -1) {
                        sb.append((char) i);
                    }
                } finally {
                    res.close();
                }

                if (sb.toString().trim().length() > 0) {
                    ArrayList<Hashtable<String, String>> response = (ArrayList<Hashtable<String, String>>) HttpDataWraper.getObject(sb.toString());
                    if (response != null && response.size() > 0) {
                        Hashtable<String, String> objData = (Hashtable<String, String>) response.get(0);

                        // The local update and the callback both depend on this key being present
                        // in the first element of the parsed list.
                        if (objData.containsKey("objString")) {

                            //Updating message status
                            Cursor cursor = null;
                            try{

                                // Selects messages of type 25 in this chat; only the first row
                                // returned is marked delivered and synced.
                                cursor = CursorUtility.INSTANCE.executeQuery("SIQ_MESSAGES", null, "TYPE=? and CHATID =?", new String[]{String.valueOf(25), this.chid}, null, null, null, null);

                                if (cursor.moveToNext()) {
                                    SalesIQMessage msg = new SalesIQMessage(cursor);
                                    msg.setStatus(ZohoLDContract.MSGSTATUS.DELIVERED.value());

                                    ContentResolver cr = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
                                    CursorUtility.INSTANCE.syncMessage(cr, msg);
                                }

                            } catch (Exception e){
                                // A failed lookup or sync is only logged, so the rating and
                                // feedback callbacks below still run.
                                Log.e(DeviceConfig.getLogName(), e.toString());
                            } finally {
                                if(cursor != null) {
                                    cursor.close();
                                }
                            }
                            try{
                                // Runs the callbacks through the application manager's handler
                                // rather than on this worker thread.
                                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With no chat handler registered, nothing is reported.
                                        // Inside this Runnable, msg is the feedback string field,
                                        // because the message object declared above is out of
                                        // scope here.
                                        if(ZohoLiveChat.Admin.getChathandler() != null){
                                            if(rate != 0){
                                                LDChatConfig.chatObject.setRating(rate);
                                                ZohoLiveChat.Admin.getChathandler().handleRating(LDChatConfig.chatObject);
                                            }

                                            if(msg != null && msg.length() > 0){
                                                LDChatConfig.chatObject.setFeedbackmessage(msg);
                                                ZohoLiveChat.Admin.getChathandler().handleFeedback(LDChatConfig.chatObject);
                                            }
                                        }
                                    }
                                });

                            } catch (Exception e){
                                e.printStackTrace();
                            }


                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the entries as name=value pairs separated by '&', in HashMap iteration order, with
     * URL-encoded values. For example, {visitorid=v1, msg="hi there"} can give
     * "visitorid=v1&msg=hi+there". A null map gives "".
     */
    private static String createQueryStringForParameters(Map<String, String> parameters) {
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
            boolean firstParameter = true;

            for (String parameterName : parameters.keySet()) {
                if (!firstParameter) {
                    parametersAsQueryString.append(PARAMETER_DELIMITER);
                }

                parametersAsQueryString.append(parameterName)
                        .append(PARAMETER_EQUALS_CHAR)
                        .append(URLEncoder.encode(parameters.get(parameterName)));

                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }
}
