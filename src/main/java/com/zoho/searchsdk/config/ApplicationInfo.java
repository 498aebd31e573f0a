package com.zoho.searchsdk.config;

/**
 * This class encapsulates the details of the host application
 */
public final class ApplicationInfo {
    /**
     * Only the name is set in the constructor; version, logo and package stay null or 0 until
     * their setters are called.
     */
    private String appName;
    private String appVersion;
    /**
     * Defaults to 0 when never set, so readers cannot tell an unset logo from resource ID 0.
     */
    private int appLogoResourceID;
    private String appPackage;

    /**
     * @param appName Application's name
     */
    public ApplicationInfo(String appName) {
        // No null check is made, so a null name is stored as given.
        this.appName = appName;
    }

    public ApplicationInfo(String appName, String appVersion, String appPackage) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
    }

    /**
     * Get application's name specified in the constructor
     * @return Application's name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Get application's version
     * @return Application's version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Set application's version
     * @param appVersion Application's version
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Get application's logo resource ID
     * @return Application's logo resource ID
     */
    public int getAppLogoResourceID() {
        return appLogoResourceID;
    }

    /**
     * Set application's logo resource ID
     * @param appLogoResourceID Application's logo resource ID
     */
    public void setAppLogoResourceID(int appLogoResourceID) {
        this.appLogoResourceID = appLogoResourceID;
    }

    /**
     * Get application's package
     * @return Application's package name
     */
    public String getAppPackage() {
        return appPackage;
    }

    /**
     * Set application's package
     * @param appPackage Application's package name
     */
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
}
