/*
 * Every URL getter starts from getServiceUrl, which is read at call time, so a later setDataCenter
 * call or property change affects only URLs built afterwards. Ids and search text pass through
 * encode before they become query parameters, while screen names and numbers are appended as they
 * are.
 */
package com.zoho.livechat.android.constants;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the SalesIQ server URLs. The data center is picked from the appkey's suffix at init; a
 * "salesiqserver" system property replaces the server address (as "wmsserver" does for the
 * messenger).
 */
public class UrlUtil {

    /**
     * The SalesIQ data centers, each with its server address.
     */
    public enum DataCenter {
        US("https://salesiq.zoho.com"),
        EU("https://salesiq.zoho.eu"),
        CN("https://salesiq.zoho.com.cn"),
        IN("https://salesiq.zoho.in"),
        FUJI_STAGE("https://salesiq.zoho.jp"),
        FUJI_PRODUCTION("https://salesiq.zoho.jp");

        private final String url;

        private DataCenter(String url) {
            this.url = url;
        }
    }

    /**
     * Stays US until setDataCenter is called.
     */
    private static DataCenter dataCenter = DataCenter.US;

    public static void setDataCenter(DataCenter center) {
        dataCenter = center;
    }

    public static String getServiceUrl() {
        // When the property is set, it is used whatever the data center is.
        return System.getProperty("salesiqserver", dataCenter.url);
    }

    public static String getOperatorImageUrl(String operatorId) {
        return getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/operatorphoto.ls?operatorid=" + encode(operatorId);
    }

    public static String getArticlesUrl(String screenName, String deptId, int limit, long fromTime) {
        String url = getServiceUrl() + "/" + screenName + "/articles.ls?limit=" + limit;
        // A null dept id leaves the parameter out, and so does a fromTime of zero or less. For
        // example, limit 20, dept "5" and fromTime 0 give ".../articles.ls?limit=20&deptid=5".
        if (deptId != null) {
            url += "&deptid=" + encode(deptId);
        }
        if (fromTime > 0) {
            url += "&fromtime=" + fromTime;
        }
        return url;
    }

    public static String getArticlesVoteUrl(String screenName, String articleId, int type) {
        return getServiceUrl() + "/" + screenName + "/articlevote.ls?articleid=" + encode(articleId) + "&type=" + type;
    }

    public static String getSearchArticlesUrl(String query) {
        return getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/searcharticles.ls?query=" + encode(query);
    }

    /**
     * Null becomes the empty string, so the parameter is still sent, but blank. URLEncoder turns
     * spaces into "+", so "reset password" is sent as "reset+password".
     */
    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
