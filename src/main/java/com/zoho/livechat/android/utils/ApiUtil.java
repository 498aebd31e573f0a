/*
 * Builds the mobile SDK id endpoint URL from the service URL and screen name, then passes it and
 * the visitor name to an HTRGetWMSId request.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.comm.HTRGetWMSId;
import com.zoho.livechat.android.constants.UrlUtil;

public class ApiUtil {

    public static void getAnnonID() {
        HTRGetWMSId reqObj = new HTRGetWMSId();
        String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/getidsformobilesdk.sdk";
        reqObj.request(url, LiveChatUtil.getVisitorName());
    }
}
