/*
 * Builds a user-agent string once and caches it statically: the system http.agent value with its
 * text before the first "(" replaced by the SDK's app name and version.
 */
package com.zoho.zia.search.autosuggest.util;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

public class UserAgentHelper {

    private static String userAgentDetails = null;


    public static String getUserAgentDetails() {
        if(userAgentDetails == null) {
            String appName = "";
            String appVersion = "";
            String agent = System.getProperty("http.agent");
            userAgentDetails = agent;
            appName = ZiaContactAutoSuggestSDK.getAppName();
            appVersion = ZiaContactAutoSuggestSDK.getAppVersion();
            // For example, "Agent/1.0 (Linux)" becomes "MyApp/2.3 (Linux)".
            userAgentDetails = userAgentDetails.replace(agent.substring(0,agent.indexOf("(")), appName+"/"+appVersion+" ");
        }
        return userAgentDetails;
    }



}
