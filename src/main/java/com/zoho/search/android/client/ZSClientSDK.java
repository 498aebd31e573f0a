/*
 * Holds the SDK's process-wide static state: application context, app info, debug flag, auth
 * adapter and API implementations, which callers fetch through static getters. initialize must run
 * first. It stores the context and info, then creates each API either by reflection from a given
 * class name or from a built-in default. Token, URL-transform and logout calls delegate to the
 * auth adapter, so they work only once an adapter has been created. getRequiredOAuthScopes
 * assembles the comma-separated scope list for the search module and any requested modules.
 */
package com.zoho.search.android.client;

import android.content.Context;

import com.zoho.search.android.client.action.ContactFetchAPI;
import com.zoho.search.android.client.action.ZSContactFetchAPI;
import com.zoho.search.android.client.analytics.ZSClientSDKDiagnosticLogCollector;
import com.zoho.search.android.client.analytics.ZSClientSDKEventListeners;
import com.zoho.search.android.client.auth.ScopeConstants;
import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.callout.CalloutAPI;
import com.zoho.search.android.client.callout.ZSCalloutAPI;
import com.zoho.searchsdk.config.ApplicationInfo;
import com.zoho.search.android.client.search.SSESearchAPI;
import com.zoho.search.android.client.search.SearchAPI;
import com.zoho.search.android.client.search.ZSSSESearchAPI;
import com.zoho.search.android.client.search.ZSSearchAPI;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.search.android.client.widgetdata.WidgetDataAPI;
import com.zoho.search.android.client.widgetdata.ZSWidgetDataAPI;

import java.util.Set;

public final class ZSClientSDK {

    private static final String LOG_TAG = "ZSClientSDK";

    /**
     * These statics are shared by the whole process; each initialize call overwrites them.
     */
    private static Context applicationContext;
    private static ApplicationInfo applicationInfo;
    private static boolean debugEnabled;

    /**
     * Client AuthenticationAdapter Instance, this can be overridden according to requirements
     */
    private static ZSClientAuthAdapter authAdapter;

    private static WidgetDataAPI widgetDataAPI;
    private static CalloutAPI calloutAPI;
    private static SearchAPI searchAPI;
    private static ContactFetchAPI contactFetchAPI;
    private static SSESearchAPI sseSearchAPI;
    private static ZSClientSDKEventListeners clientSDKEventListeners;
    private static ZSClientSDKDiagnosticLogCollector diagnosticLogCollector;

    /**
     * This is a private constructor.
     */
    private ZSClientSDK() {

    }

    /**
     * Debug off and no custom implementations, so every API gets its default.
     */
    public static synchronized void initialize(Context context, ApplicationInfo appInfo, String authAdapterClassPath) {
        initialize(context, appInfo, authAdapterClassPath, false);
    }

    /**
     * Passes null for all implementation class names, which selects the default implementations.
     */
    public static synchronized void initialize(Context context, ApplicationInfo appInfo, String authAdapterClassPath,
                                               boolean debug) {
        initialize(context, appInfo, authAdapterClassPath, debug, null, null, null,
                null);
    }

    /**
     * Synchronized on the class, so concurrent initialize calls cannot interleave their field
     * writes.
     */
    public static synchronized void initialize(Context context, ApplicationInfo appInfo, String authAdapterClassPath,
                                               boolean debug, String widgetDataAPIImplClassPath, String searchAPIImplClassPath,
                                               String sseSearchAPIImplClassPath, String calloutAPIImplClassPath) {

        // Initialize application context first.
        setApplicationContext(context.getApplicationContext());

        // App info must be set before any APIRequestParams is built, because that constructor
        // reads the package name from it. The context stored above is the application context, not
        // the one passed in.
        setApplicationInfo(appInfo);

        setDebugEnabled(debug);

        //Instantiate API Implementations
        instantiateAPIImpl(authAdapterClassPath, widgetDataAPIImplClassPath,
                searchAPIImplClassPath, sseSearchAPIImplClassPath, calloutAPIImplClassPath);
    }

    /**
     * Each class name must name a class with an accessible no-arg constructor that implements the
     * matching interface; a null or empty name selects the default. All creations share one try
     * block, so the first exception stops the sequence: the remaining fields keep their previous
     * values (null on a first call), and the failure only appears in the log.
     */
    private static void instantiateAPIImpl(String authAdapterClassPath, String widgetDataAPIImplClassPath,
                                           String searchAPIImplClassPath, String sseSearchAPIImplClassPath, String calloutAPIImplClassPath) {

        //Default API implementations
        try {

            // Only emptiness is checked here, so authAdapterClassPath must not be null: a null
            // raises NullPointerException, which is caught below before any API is created. An
            // empty name leaves authAdapter unchanged.
            if (!authAdapterClassPath.isEmpty()) {
                // Class.newInstance needs an accessible no-arg constructor. The cast throws
                // ClassCastException when the class does not implement ZSClientAuthAdapter.
                authAdapter = (ZSClientAuthAdapter) (Class.forName(authAdapterClassPath).newInstance());
            }
            //Widget API
            if (widgetDataAPIImplClassPath != null && !widgetDataAPIImplClassPath.isEmpty()) {
                widgetDataAPI = (WidgetDataAPI) (Class.forName(widgetDataAPIImplClassPath).newInstance());
            } else {
                widgetDataAPI = new ZSWidgetDataAPI();
            }

            //Search API
            if (searchAPIImplClassPath != null && !searchAPIImplClassPath.isEmpty()) {
                searchAPI = (SearchAPI) (Class.forName(searchAPIImplClassPath).newInstance());
            } else {
                searchAPI = new ZSSearchAPI();
            }

            //SSE Search API
            if (sseSearchAPIImplClassPath != null && !sseSearchAPIImplClassPath.isEmpty()) {
                sseSearchAPI = (SSESearchAPI) (Class.forName(sseSearchAPIImplClassPath).newInstance());
            } else {
                sseSearchAPI = new ZSSSESearchAPI();
            }

            //Callout API
            if (calloutAPIImplClassPath != null && !calloutAPIImplClassPath.isEmpty()) {
                calloutAPI = (CalloutAPI) (Class.forName(calloutAPIImplClassPath).newInstance());
            } else {
                calloutAPI = new ZSCalloutAPI();
            }

            //Action API
            contactFetchAPI = new ZSContactFetchAPI();
        } catch (Exception e) {
            // Catching Exception means initialize returns normally after a failure; callers see it
            // only in the log and as null getters.
            ZSClientLogger.e(LOG_TAG, "Exception while creating instance of API implementation", e);
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context applicationContext) {
        ZSClientSDK.applicationContext = applicationContext;
    }

    /**
     * Throws NullPointerException if called before initialize has set applicationInfo; the same
     * holds for getAppName and getAppVersion.
     */
    public static String getAppPackageName() {
        return applicationInfo.getAppPackage();
    }

    public static ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public static void setApplicationInfo(ApplicationInfo applicationInfo) {
        ZSClientSDK.applicationInfo = applicationInfo;
    }

    public static String getAppName() {
        return applicationInfo.getAppName();
    }

    public static String getAppVersion() {
        return applicationInfo.getAppVersion();
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        ZSClientSDK.debugEnabled = debugEnabled;
    }

    /**
     * Gets the newly generated OAuth access token from the IAM SDK.
     *
     * @return OAuth access token.
     */
    public static String getToken() {
        // Throws NullPointerException when no adapter exists, that is when initialize got an empty
        // adapter name or creating the adapter failed. The other delegating methods below behave
        // the same way.
        return authAdapter.getToken();
    }

    /**
     * Gets the newly generated OAuth access token from the IAM Adapter and pass to the callbackListener.
     */
    public static void getTokenWithCallback(ZSClientTokenFetchCallback tokenFetchCallback) {
        authAdapter.getTokenWithCallback(tokenFetchCallback);
    }

    public static void checkAndLogout(final Context context) {
        authAdapter.checkAndLogOut(context);
    }

    public static String getTransformedURl(String url) {
        return authAdapter.getTransformedURL(url);
    }

    public static CalloutAPI getCalloutAPI() {
        return calloutAPI;
    }

    public static SearchAPI getSearchAPI() {
        return searchAPI;
    }

    public static ContactFetchAPI getContactFetchAPI() {
        return contactFetchAPI;
    }

    public static SSESearchAPI getSSESearchAPI() {
        return sseSearchAPI;
    }

    public static WidgetDataAPI getWidgetDataAPI() {
        return widgetDataAPI;
    }

    /**
     * The listeners and log collector are never set by initialize; they stay null until their
     * setters are called.
     */
    public static ZSClientSDKEventListeners getClientSDKEventListeners() {
        return clientSDKEventListeners;
    }

    public static void setClientSDKEventListeners(ZSClientSDKEventListeners clientSDKEventListeners) {
        ZSClientSDK.clientSDKEventListeners = clientSDKEventListeners;
    }

    public static ZSClientSDKDiagnosticLogCollector getDiagnosticLogCollector() {
        return diagnosticLogCollector;
    }

    public static void setDiagnosticLogCollector(ZSClientSDKDiagnosticLogCollector diagnosticLogCollector) {
        ZSClientSDK.diagnosticLogCollector = diagnosticLogCollector;
    }

    /**
     * Builds OAuth scopes string based on the module list given.
     *
     * @param modules Set of modules for which to build OAuth scopes.
     * @return The comma separated OAuth scopes string.
     */
    public static String getRequiredOAuthScopes(Set<String> modules) {

        // Search scopes always come first, joined by commas. Each recognised module then adds its
        // own scopes, each preceded by a comma. Example: {"crm"} gives the search scopes, followed
        // by ",<scope>" for each CRM scope. An empty set returns only the search scopes.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < ScopeConstants.SEARCH_SCOPES.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(ScopeConstants.SEARCH_SCOPES[i]);
        }

        // Modules are visited in the Set's iteration order, which also decides the order of the
        // scope groups.
        for (String module : modules) {

            String[] scopes = null;

            // Any unlisted module name leaves scopes null and contributes nothing; matching is
            // case-sensitive.
            switch (module) {
                case "cliq":
                    scopes = ScopeConstants.CLIQ_SCOPES;
                    break;
                case "crm":
                    scopes = ScopeConstants.CRM_SCOPES;
                    break;
                case "books":
                    scopes = ScopeConstants.BOOK_SCOPES;
                    break;
                case "support":
                    scopes = ScopeConstants.DESK_SCOPES;
                    break;
                case "mails":
                    scopes = ScopeConstants.MAIL_SCOPES;
                    break;
                case "connect":
                    scopes = ScopeConstants.CONNECT_SCOPES;
                    break;
                case "wiki":
                    scopes = ScopeConstants.WIKI_SCOPES;
                    break;
                case "personalContacts":
                    scopes = ScopeConstants.CONTACTS_SCOPES;
                    break;
                case "workdrive":
                    scopes = ScopeConstants.WORK_DRIVE_SCOPES;
                    break;
                case "people":
                    scopes = ScopeConstants.PEOPLE_SCOPES;
                    break;
                case "campaigns":
                    scopes = ScopeConstants.CAMPAIGNS_SCOPES;
                    break;
                case "reports":
                    scopes = ScopeConstants.REPORTS_SCOPES;
                    break;
                case "connector":
                    scopes = ScopeConstants.CONNECTORS_SCOPES;
                    break;
                case "creator":
                    scopes = ScopeConstants.CREATOR_SCOPES;
                    break;
                case "invoice":
                    scopes = ScopeConstants.INVOICE_SCOPES;
                    break;
            }

            if (scopes != null) {
                for (String scope : scopes) {
                    builder.append(",");
                    builder.append(scope);
                }
            }
        }

        return builder.toString();
    }

}
