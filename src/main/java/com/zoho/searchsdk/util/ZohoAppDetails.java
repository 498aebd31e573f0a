/*
 * Plain holder for one app's settings, keyed by its service name. ZohoAppManager creates one per
 * object entry in the zohoapps.json asset and sets the package, minimum version and both flags
 * from it. The display name is not set there, and unset fields keep their defaults of null, 0 or
 * false.
 */
package com.zoho.searchsdk.util;

/**
 * Class representing detail like app display name,package,version required
 */
public class ZohoAppDetails {

    private String appServiceName;
    private String appDisplayName;
    private String appPackage;
    /**
     * ZohoAppManager compares this with the installed package's versionCode; installed versions
     * greater than or equal to it pass.
     */
    private int minVerRequired;
    private boolean redirectToPlayStore;
    private boolean mobFriendlyWebUIAvail;

    /**
     * The service name is the JSON key under which ZohoAppManager also stores this object in its
     * map.
     */
    public ZohoAppDetails(String appServiceName) {
        this.appServiceName = appServiceName;
    }

    public String getAppServiceName() {
        return appServiceName;
    }

    public void setAppServiceName(String appServiceName) {
        this.appServiceName = appServiceName;
    }

    public String getAppDisplayName() {
        return appDisplayName;
    }

    public void setAppDisplayName(String appDisplayName) {
        this.appDisplayName = appDisplayName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getMinVerRequired() {
        return minVerRequired;
    }

    public void setMinVerRequired(int minVerRequired) {
        this.minVerRequired = minVerRequired;
    }

    public boolean isRedirectToPlayStore() {
        return redirectToPlayStore;
    }

    public void setRedirectToPlayStore(boolean redirectToPlayStore) {
        this.redirectToPlayStore = redirectToPlayStore;
    }

    public boolean isMobFriendlyWebUIAvail() {
        return mobFriendlyWebUIAvail;
    }

    public void setMobFriendlyWebUIAvail(boolean mobFriendlyWebUIAvail) {
        this.mobFriendlyWebUIAvail = mobFriendlyWebUIAvail;
    }
}
