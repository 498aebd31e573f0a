/*
 * Builds a fixed set of SDK options through a nested Builder: callers fill the Builder with
 * chained setters, then build() copies each field into a config whose fields are final. The only
 * check is that an auth implementation class name was given; every other object field may stay
 * null, and the boolean defaults to false. newBuilder() reverses the step, so one config can be
 * copied and changed. Two static helpers pass service sets to ZSClientSDK to get the OAuth scopes
 * they need.
 */
package com.zoho.searchsdk.config;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.util.Set;

public final class ZohoOneSearchConfig {
    /**
     * The final fields fix only the references held here. FontConfig, DataSyncConfig and
     * ApplicationInfo stay mutable and shared with whoever passed them in, so later setter calls
     * on those objects show through this config.
     */
    private final String authImplClassName;
    private final FontConfig fontConfig;
    private final DataSyncConfig dataSyncConfig;
    private final ApplicationInfo applicationInfo;
    private final boolean isFabEnabled;
    private final DisplayTimeConfig displayTimeConfig;

    @SuppressWarnings("WeakerAccess")
    public ZohoOneSearchConfig(Builder builder) {
        authImplClassName = builder.authImplClassName;
        displayTimeConfig = builder.displayTimeConfig;
        isFabEnabled = builder.isFabEnabled;
        fontConfig = builder.fontConfig;
        applicationInfo = builder.applicationInfo;
        dataSyncConfig = builder.dataSyncConfig;
    }

    public String getAuthImplClassName() {
        return authImplClassName;
    }

    public FontConfig getFontConfig() {
        return fontConfig;
    }

    public DataSyncConfig getDataSyncConfig() {
        return dataSyncConfig;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public DisplayTimeConfig getDisplayTimeConfig() {
        return displayTimeConfig;
    }

    public boolean isFabEnabled() {
        return isFabEnabled;
    }


    /**
     * @return new Builder Instance with this object's details
     */
    public Builder newBuilder() {
        // Copies references, not contents: the new Builder and this config point at the same
        // nested objects, so changing a nested object through one is seen by the other.
        return new Builder(this);
    }

    public static class Builder {
        String authImplClassName;
        FontConfig fontConfig;
        DataSyncConfig dataSyncConfig;
        ApplicationInfo applicationInfo;
        DisplayTimeConfig displayTimeConfig;
        boolean isFabEnabled;

        @SuppressWarnings("WeakerAccess")
        public Builder() {
        }

        @SuppressWarnings("WeakerAccess")
        public Builder(ZohoOneSearchConfig zohoSearchConfig) {
            this.authImplClassName = zohoSearchConfig.authImplClassName;
            this.displayTimeConfig = zohoSearchConfig.displayTimeConfig;
            this.isFabEnabled = zohoSearchConfig.isFabEnabled;
            this.fontConfig = zohoSearchConfig.fontConfig;
            this.applicationInfo = zohoSearchConfig.applicationInfo;
            this.dataSyncConfig = zohoSearchConfig.dataSyncConfig;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder authImplClass(String authImplClassName) {
            this.authImplClassName = authImplClassName;
            return this;
        }

        public Builder setFontConfig(FontConfig fontConfig) {
            this.fontConfig = fontConfig;
            return this;
        }

        public Builder setDataSyncConfig(DataSyncConfig dataSyncConfig) {
            this.dataSyncConfig = dataSyncConfig;
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder displayTimeConfig(DisplayTimeConfig config) {
            this.displayTimeConfig = config;
            return this;
        }

        public Builder setFabEnabled(boolean isFabEnabled) {
            this.isFabEnabled = isFabEnabled;
            return this;
        }

        /**
         * @param applicationInfo Details of the host application
         * @return Builder instance with the application info details
         */
        public Builder setApplicationInfo(ApplicationInfo applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        /**
         * @return ZohoOneSearchConfig instance with the details specified in this instance
         */

        @SuppressWarnings("WeakerAccess")
        public ZohoOneSearchConfig build() {
            // Only the auth class name is required. A Builder given only setFabEnabled(true)
            // throws IllegalStateException here. One given authImplClass(...) and nothing else
            // builds with null font, sync, application and display-time settings and the boolean
            // set to false.
            if (authImplClassName == null) {
                throw new IllegalStateException("authImplClassName == null");
            } else {
                return new ZohoOneSearchConfig(this);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static String getRequiredOAuthScopes(Set<String> enabledServices) {
        // Passes the caller's set straight to ZSClientSDK; the format of the returned string is
        // decided there.
        return ZSClientSDK.getRequiredOAuthScopes(enabledServices);
    }

    /**
     * Get the scopes required for all the services supported by the SDK.
     */

    @SuppressWarnings("WeakerAccess")
    public static String getRequiredOAuthScopesForAllSupportedServices() {
        // Same delegation, but the set comes from ZohoOneSearchSDK.getSupportedServiceSet()
        // instead of the caller.
        return ZSClientSDK.getRequiredOAuthScopes(ZohoOneSearchSDK.getSupportedServiceSet());
    }
}
