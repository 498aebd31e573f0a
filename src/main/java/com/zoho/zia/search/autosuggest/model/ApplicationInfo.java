package com.zoho.zia.search.autosuggest.model;

/**
 * The host app as the auto-suggest SDK is told about it at initialize: its name, version and package.
 */
public class ApplicationInfo {

    private String appName;

    private String appVersion;

    private String appPackage;

    public ApplicationInfo(String appName, String appVersion, String appPackage) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
