/*
 * Registers or unregisters this device with the chat service on a background thread and records
 * the outcome in shared preferences. The constructor flags choose the endpoint and the
 * istestdevice value. run() reads keys and device identifiers from preferences and sends them as a
 * URL-encoded POST body built by createQueryStringForParameters. Only a 200 response whose parsed
 * status is "success" changes the stored "pushstatus" flag; every other outcome leaves it as it
 * was.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;
import android.os.Build;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Each instance does one request when started; both flags are fixed at construction, so a new
 * instance is needed to switch between register and unregister.
 */
public class RegisterUtil extends Thread {
    private boolean isregister=true, istestdevice = false;
    public RegisterUtil(boolean isregister, boolean istestdevice) {
        this.isregister = isregister;
        this.istestdevice = istestdevice;
    }

    public void run() {
        try {
            SharedPreferences preferences = DeviceConfig.getPreferences();
            String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/registerdevice.sdk";
            // The only difference between register and unregister is the path segment; the host
            // and screen name are shared.
            if(!isregister){
                url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/unregisterdevice.sdk";
            }
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod("POST");
            httpConnection.setConnectTimeout(30 * 1000);
            // Missing keys give null here, and the request is still sent with those header values.
            String strappkey = preferences.getString("salesiq_appkey",null);
            String straccesskey = preferences.getString("salesiq_accesskey",null);
            httpConnection.addRequestProperty("x-appkey", strappkey);
            httpConnection.addRequestProperty("x-accesskey", straccesskey);
            httpConnection.addRequestProperty("x-bundleid" , ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            httpConnection.setReadTimeout(30 * 1000);
            // Although called headers, these entries go into the request body as form fields, not
            // HTTP headers.
            final Map<String, String> headers = new HashMap<>();
            headers.put("os", "2");
            headers.put("wmsid", preferences.getString("annonid",null));
            headers.put("username", LiveChatUtil.getVisitorName());
            // The boolean is sent as the text "true" or "false".
            headers.put("istestdevice", istestdevice + "");
            headers.put("registrationid", preferences.getString("fcmid", null));
            headers.put("insid", preferences.getString("insid", null));
            headers.put("_zldp", preferences.getString("zldp", null));
            headers.put("osversion", Build.VERSION.SDK_INT + "");
            // Email is added only when present, while the other fields are always sent, as empty
            // values when null.
            if(ZohoLiveChat.Visitor.getEmail() != null){
                headers.put("email", ZohoLiveChat.Visitor.getEmail());
            }
            headers.put("deviceinfo", DeviceConfig.getManufacturer());
            // The fixed length must equal the bytes written below; the body is built again from
            // the same unchanged map, so key order and length match.
            httpConnection.setFixedLengthStreamingMode(createQueryStringForParameters(headers).getBytes().length);
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            PrintWriter out = new PrintWriter(httpConnection.getOutputStream());
            out.print(createQueryStringForParameters(headers));
            out.flush();
            out.close();
            String strResult = "";
            // getResponseCode completes the request and waits for the reply, bounded by the 30
            // second timeouts.
            int responseCode = httpConnection.getResponseCode();

            if (responseCode == 200) {
                InputStream inputstream = httpConnection.getInputStream();
                StringBuffer sb = new StringBuffer();
                try {
                    int val = 0;
                    // Each byte becomes one char, so the body is read as single-byte characters.
                    while ((val = inputstream.read()) != -1) {
                        sb.append((char) val);
                    }
                } finally {
                    inputstream.close();
                }
                // A blank body is ignored, so preferences stay unchanged even on a 200 response.
                if (sb.toString().trim().length() > 0) {
                    strResult = sb.toString();

                    Hashtable result = (Hashtable) HttpDataWraper.getObject(strResult);
                    String status = (String) result.get("status");
                    if (status != null && status.equalsIgnoreCase("success")) {
                        SharedPreferences preferences1 = DeviceConfig.getPreferences();
                        SharedPreferences.Editor editor = preferences1.edit();
                        // Register stores "true", while unregister removes the key entirely;
                        // commit writes synchronously on this worker thread.
                        if (isregister) {
                            editor.putString("pushstatus", "true");
                            editor.commit();
                        } else {
                            editor.remove("pushstatus");
                            editor.commit();
                        }

                    }
                }
            }
            httpConnection.disconnect();
        } catch (Exception e) {
            // Any failure, such as a network error or an unexpected parsed type, is only printed,
            // and pushstatus keeps its previous value.
            e.printStackTrace();
        }
    }
    private static final char PARAMETER_DELIMITER = '&';
    private static final char PARAMETER_EQUALS_CHAR = '=';

    /**
     * Joins entries as name=value pairs with '&' in the map's iteration order, e.g. {os=2,
     * insid=null} can give "os=2&insid=" or "insid=&os=2".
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

                String parameterValue = parameters.get(parameterName);
                // Only the value is URL-encoded; names are appended as they are, and a null value
                // becomes an empty string.
                parametersAsQueryString.append(parameterName).append(PARAMETER_EQUALS_CHAR).append(URLEncoder.encode(parameterValue == null ? "" : parameterValue));

                firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }
}
