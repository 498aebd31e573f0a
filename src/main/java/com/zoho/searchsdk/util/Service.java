/*
 * Holds the configuration of one searchable service: its name, its string and icon resource IDs,
 * and the names (kept as strings) of its filter dialog, results adapter, callout activity, result
 * view model and settings-update classes. It also holds its feature flags and its scopes.
 * Instances come from the nested ServiceClassBuilder: callers chain its setters, and each setter
 * stores one value and returns the same builder. They then call build, which checks the required
 * values and hands the builder to the Service constructor. The constructor copies each builder
 * field once, so later setter calls on the builder do not reach an already built Service, and only
 * setServiceName changes a Service afterwards.
 */
package com.zoho.searchsdk.util;

public class Service {


    /**
     * Only field with a setter; every other value is fixed at construction.
     */
    private String serviceName;
    private int allPortalDispTextResID;
    private int settingsPortalTextResID;
    private String filterDialogClass;
    private String resultsAdapterClass;
    private String callOutActivityClass;
    private String resultViewModelClass;
    private String settingsUpdateClass;
    private int resourceID;
    private boolean isMultiPortalService;
    private boolean isFilterEnabledService;
    private boolean isSortByEnabledService;
    private boolean isActionEnabled;
    private boolean isCalloutEnabled;
    private boolean isDeeplinkingAvailable;
    /**
     * Same array reference that was passed to the builder's setScopes; neither class copies it, so
     * later changes to its elements are seen through getScopes.
     */
    private String[] scopes;
    private int displayNameResID;
    private int portalNameResID;


    /**
     * Takes the name as a separate argument rather than reading builder.serviceName; build passes
     * the builder's own name here, so the two agree on that path. The other fields map one to one
     * with renames: iconResourceID becomes resourceID, displayStringResID becomes
     * displayNameResID, allPortalResID becomes allPortalDispTextResID and settingsPortalTitleResID
     * becomes settingsPortalTextResID.
     */
    public Service(String name, ServiceClassBuilder builder) {
        serviceName = name;
        allPortalDispTextResID = builder.allPortalResID;
        settingsPortalTextResID = builder.settingsPortalTitleResID;
        portalNameResID = builder.portalNameResID;
        filterDialogClass = builder.filterDialogClass;
        resultsAdapterClass = builder.resultsAdapterClass;
        callOutActivityClass = builder.callOutActivityClass;
        resultViewModelClass = builder.resultViewModelClass;
        settingsUpdateClass = builder.settingsUpdateClass;
        isMultiPortalService = builder.isMultiPortalService;
        isFilterEnabledService = builder.isFilterEnabledService;
        isSortByEnabledService = builder.isSortByEnabledService;
        isActionEnabled = builder.isActionEnabled;
        isCalloutEnabled = builder.isCalloutEnabled;
        isDeeplinkingAvailable = builder.isDeeplinkingAvailable;
        resourceID = builder.iconResourceID;
        displayNameResID = builder.displayStringResID;
        scopes = builder.scopes;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getAllPortalDispTextResID() {
        return allPortalDispTextResID;
    }

    public int getSettingsPortalTextResID() { return settingsPortalTextResID; }

    public String getFilterDialogClass() {
        return filterDialogClass;
    }

    /**
     * Returns the icon resource ID given to the builder's setIconResourceID.
     */
    public int getResourceID() {
        return resourceID;
    }

    public String getResultsAdapterClass() {
        return resultsAdapterClass;
    }

    public String getCallOutActivityClass() {
        return callOutActivityClass;
    }

    public String getResultViewModelClass() {
        return resultViewModelClass;
    }

    public String getSettingsUpdateClass() {
        return settingsUpdateClass;
    }

    public boolean isMultiPortalService() {
        return isMultiPortalService;
    }

    public boolean isFilterEnabledService() {
        return isFilterEnabledService;
    }

    public boolean isActionEnabled() {
        return isActionEnabled;
    }

    public boolean isCalloutEnabled() {
        return isCalloutEnabled;
    }

    public boolean isSortByEnabledService() {
        return isSortByEnabledService;
    }

    public boolean isDeeplinkingAvailable() { return isDeeplinkingAvailable; }

    public String[] getScopes() { return scopes; }

    public int getDisplayNameResID() {
        return displayNameResID;
    }

    public int getPortalNameResID() {
        return portalNameResID;
    }

    /**
     * Mutable accumulator for a Service: int fields start at 0, booleans at false and references
     * at null until their setters run, and a setter may be called again to overwrite a value
     * before build.
     */
    public static class ServiceClassBuilder {

        private String serviceName;
        private int allPortalResID;
        private int settingsPortalTitleResID;
        private String filterDialogClass;
        private String resultsAdapterClass;
        private String callOutActivityClass;
        private int iconResourceID;
        private boolean isMultiPortalService;
        private boolean isFilterEnabledService;
        private boolean isSortByEnabledService;
        private boolean isActionEnabled;
        private boolean isCalloutEnabled;
        private boolean isDeeplinkingAvailable;
        private String resultViewModelClass;
        private String settingsUpdateClass;
        private String[] scopes;
        private int displayStringResID;
        private int portalNameResID;

        public ServiceClassBuilder setServiceName(String name) {
            this.serviceName = name;
            return this;
        }

        public ServiceClassBuilder setAllPortalResID(int allPortalResID) {
            this.allPortalResID = allPortalResID;
            return this;
        }

        public ServiceClassBuilder setSettingsPortalResID(int settingsPortalTitleResID) {
            this.settingsPortalTitleResID = settingsPortalTitleResID;
            return this;
        }

        public ServiceClassBuilder setPortalNameResID(int portalNameResID) {
            this.portalNameResID = portalNameResID;
            return this;
        }

        public ServiceClassBuilder setFilterDialogClass(String className) {
            this.filterDialogClass = className;
            return this;
        }

        public ServiceClassBuilder setResultsAdapterClass(String className) {
            this.resultsAdapterClass = className;
            return this;
        }

        public ServiceClassBuilder setCallOutActivityClass(String className) {
            this.callOutActivityClass = className;
            return this;
        }

        public ServiceClassBuilder setResultViewModelClass(String className) {
            this.resultViewModelClass = className;
            return this;
        }

        public ServiceClassBuilder setSettingsUpdateClass(String className) {
            this.settingsUpdateClass = className;
            return this;
        }

        public ServiceClassBuilder setMultiPortalService(boolean enabled) {
            this.isMultiPortalService = enabled;
            return this;
        }

        public ServiceClassBuilder setFilterEnabledService(boolean enabled) {
            this.isFilterEnabledService = enabled;
            return this;
        }

        public ServiceClassBuilder setActionEnabled(boolean enabled) {
            this.isActionEnabled = enabled;
            return this;
        }

        public ServiceClassBuilder setCalloutEnabled(boolean enabled) {
            this.isCalloutEnabled = enabled;
            return this;
        }

        public ServiceClassBuilder setSortByEnabledService(boolean enabled) {
            this.isSortByEnabledService = enabled;
            return this;
        }

        public ServiceClassBuilder setDeeplinkingAvailable(boolean deeplinkingAvailable) {
            isDeeplinkingAvailable = deeplinkingAvailable;
            return this;
        }

        public ServiceClassBuilder setIconResourceID(int resID) {
            this.iconResourceID = resID;
            return this;
        }

        public ServiceClassBuilder setDisplayStringResID(int resID) {
            this.displayStringResID = resID;
            return this;
        }

        public ServiceClassBuilder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        /**
         * Validates, then constructs: a null name, or an icon or display-string ID equal to -1,
         * throws a RuntimeException, and each successful call returns a new Service, so one
         * builder can produce several.
         */
        public Service build() {
            if (serviceName == null || iconResourceID == -1 || displayStringResID == -1) {
                throw new RuntimeException("Service name/Icon cannot be null");
            }
            // Filtering needs a dialog class; for example, name "x" with
            // setFilterEnabledService(true) and no setFilterDialogClass throws with a message
            // ending in "- x".
            if(isFilterEnabledService && filterDialogClass == null) {
                throw new RuntimeException("Filter Dialog cannot be null, since filter is enabled in this service - " + serviceName);
            }
            return new Service(serviceName, this);
        }

    }

}
