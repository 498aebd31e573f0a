package com.zoho.zia.search.autosuggest;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zoho.zia.search.autosuggest.action.ContactFetchAPI;
import com.zoho.zia.search.autosuggest.action.ZSContactFetchAPI;
import com.zoho.zia.search.autosuggest.auth.ScopeConstants;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.auth.ZiaAutoSuggestAuthAdapter;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;
import com.zoho.zia.search.autosuggest.data.ContactAPIListener;
import com.zoho.zia.search.autosuggest.data.ContactsAPI;
import com.zoho.searchsdk.services.ContactsSyncWorker;
import com.zoho.zia.search.autosuggest.data.ZiaAutoSuggestDB;
import com.zoho.zia.search.autosuggest.model.ApplicationInfo;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *     ZiaContactAutoSuggestSDK
 * </p>
 * {@code ZiaContactAutoSuggestSDK} is the entry point of Zia Contact Auto Suggest SDK.
 * This class is used to initialize Zia Contact Auto Suggest SDK.
 * Gives access to the {@link ContactFetchAPI contactFetchAPI} which is used to
 * fetch the contacts
 *
 */
public final class ZiaContactAutoSuggestSDK {
    private static final String LOG_TAG = "ZiaContactAutoSuggestSDK";
    private static boolean debugEnabled;
    private static Context applicationContext;
    private static ApplicationInfo applicationInfo;
    private static ZiaAutoSuggestAuthAdapter authAdapter;
    private static ContactFetchAPI contactFetchAPI;
    /**
     * This is an in-memory cache of results per query string. It is created by initialize, so the
     * cache methods throw if initialize has not been called.
     */
    private static Map<String, List<Contact>> queryVsContactList;

    private ZiaContactAutoSuggestSDK() {}



    /**
     * {@code initialize} method initializes the Zia Contact Auto Suggest SDK without debug enabled
     * @param context - {@link android.content.Context}
     * @param appInfo - {@link ApplicationInfo}
     * @param authClassName - Fully Qualified Class Name of the implementation of {@link ZiaAutoSuggestAuthAdapter}, If the application does not use authentication then this value can be empty string.
     */
    synchronized public static void initialize(Context context, ApplicationInfo appInfo, String authClassName) {
        initialize(context, appInfo, authClassName, false);
    }

    /**
     * {@code initialize} method initializes the Zia Contact Auto Suggest SDK with debug enabled or not
     */
    synchronized public static void initialize(Context context, ApplicationInfo appInfo, String authClassName, boolean enableDebug) {
        // The application context is stored instead of the caller's context, so a static field
        // does not hold an Activity.
        setApplicationContext(context.getApplicationContext());
        setApplicationInfo(appInfo);
        setDebugEnabled(enableDebug);
        // This must run before the cache is created. Failures here are only logged, so authAdapter
        // or contactFetchAPI may stay null.
        instantiateAPIImpl(authClassName);
        queryVsContactList = new HashMap<>();
    }


    /**
     * Sync runs as unique work under the name "contact_api_call". With KEEP, a call made while
     * that work is still pending or running does not queue a second run.
     */
    public static void syncContacts(ContactSyncListener contactSyncListener) {
        OneTimeWorkRequest contactRequest = new OneTimeWorkRequest.Builder(ContactsSyncWorker.class)
                .addTag("contact_api_call")
                .build();

        WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork(
                "contact_api_call",
                ExistingWorkPolicy.KEEP,
                contactRequest);

        // Each call adds an observer that removes itself once the unique work reaches a
        // finished state.
        final LiveData<List<WorkInfo>> workInfoLiveData = WorkManager.getInstance(getApplicationContext())
                .getWorkInfosForUniqueWorkLiveData("contact_api_call");
        workInfoLiveData
                .observeForever(new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> workInfos) {
                        // A state is reported once per WorkInfo in each emission, so the listener
                        // can be called again for the same state when LiveData re-emits.
                        boolean finished = false;
                        for (WorkInfo workInfo : workInfos) {
                        if(workInfo != null && workInfo.getState() == WorkInfo.State.ENQUEUED) {
                            contactSyncListener.onSyncInitiated();
                        }

                        if(workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            contactSyncListener.onSyncCompleted();
                        }

                        if(workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                            contactSyncListener.onSyncFailed();
                        }

                        if(workInfo != null && workInfo.getState().isFinished()) {
                            finished = true;
                        }
                        }
                        if (finished) {
                            workInfoLiveData.removeObserver(this);
                        }
                    }
                });
    }

    /**
     * {@code instantiateAPIImpl} instantiates authentication {@link ZiaAutoSuggestAuthAdapter} and {@link ContactFetchAPI contactFetchAPI}
     */
    private static void instantiateAPIImpl(String className) {
        try {
            // An empty name skips creating the auth adapter. A null name throws
            // NullPointerException, which the catch below logs.
            if (!className.isEmpty()) {
                Class authAdapterImpl = Class.forName(className);
                // The class needs a public no-argument constructor and must implement
                // ZiaAutoSuggestAuthAdapter. Otherwise the exception is logged, and
                // contactFetchAPI is not created either.
                authAdapter = (ZiaAutoSuggestAuthAdapter) authAdapterImpl.newInstance();
            }
            contactFetchAPI = new ZSContactFetchAPI();
        } catch (Exception e) {
            ZSClientLogger.e(LOG_TAG, "Exception while creating instance"
                    +" of API implementation", e);
        }
    }

    /**
     * {@code getApplicationContext} returns the app context
     */
    public static Context getApplicationContext () {
        return applicationContext;
    }

    public static void setApplicationContext (Context context) {
        applicationContext = context;
    }

    /**
     * {@code getAppPackageName} returns app package name
     */
    public static String getAppPackageName () {
        // This throws if initialize or setApplicationInfo has not given non-null info.
        return applicationInfo.getAppPackage();
    }

    /**
     * {@code getApplicationInfo} return {@link ApplicationInfo}
     */
    public static ApplicationInfo getApplicationInfo(){ return applicationInfo;}

    public static void setApplicationInfo(ApplicationInfo info) {
        applicationInfo = info;
    }

    /**
     * {@code getAppName} returns the app name specified in through {@link ApplicationInfo}
     */
    public static String getAppName () {
        return applicationInfo.getAppName();
    }

    /**
     * {@code getAppVersion} returns the app version name specified in {@link ApplicationInfo}
     */
    public static String getAppVersion () {
        return applicationInfo.getAppVersion();
    }

    /**
     * {@code isDebugEnabled} returns the debug mode to print logs in debug mode
     */
    public static boolean isDebugEnabled () {
        return debugEnabled;
    }

    public static void setDebugEnabled (boolean isEnabled) {
        debugEnabled = isEnabled;
    }


    public static void getTokenWithCallback(ZSClientTokenFetchCallback callback){
        // All the auth delegates below throw NullPointerException when no auth class name was
        // given at initialize.
        authAdapter.getTokenWithCallback(callback);
    }

    public static String getToken(){
        return authAdapter.getToken();
    }


    /**
     * {@code checkAndLogout} delegates the logout check to the auth adapter
     */
    public static void checkAndLogout (Context context) {
        authAdapter.checkAndLogOut (context);
    }


    /**
     * {@code getTransformedURl} returns the transformed url from the passing value
     */
    public static String getTransformedURl(String value){
        return authAdapter.getTransformedURL(value);
    }
    /**
     * {@code getContactFetchAPI} returns the instantiated contactFetchAPI
     */
    public static ContactFetchAPI getContactFetchAPI () {
        return contactFetchAPI;
    }


    /**
     * {@code getRequiredOAuthScopes } returns the OAuth scopes as a comma separated string
     */
    public static String getRequiredOAuthScopes () {
        // Scopes are joined with no trailing comma. For example, {"a","b"} gives "a,b", and an
        // empty array gives "".
        StringBuilder scopeBuilder = new StringBuilder();
        String[] scopes = ScopeConstants.SEARCH_SCOPES;
        for(int i=0;i < scopes.length; i++){
            if (i > 0) {
                scopeBuilder.append(",");
            }
            scopeBuilder.append(scopes[i]);
        }
        return scopeBuilder.toString();
    }

    public static void getContacts(String query, ContactAPIListener contactAPIListener){
        ContactsAPI contactsAPI = new ContactsAPI(query, contactAPIListener);
        contactsAPI.execute();
    }

    public static void getContacts(String query, int start, ContactAPIListener contactAPIListener){
        ContactsAPI contactsAPI = new ContactsAPI(query, start, contactAPIListener);
        contactsAPI.execute();
    }

    public static void getContacts(String query, int start, int limit, ContactAPIListener contactAPIListener){
        ContactsAPI contactsAPI = new ContactsAPI(query, start, limit, contactAPIListener);
        contactsAPI.execute();
    }

    public static void addToCache(String query, List<Contact> contacts) {
        // The map is cleared in one go rather than evicting entries, so it can hold up to 101
        // queries before the next put clears it. The map is a plain HashMap with no
        // synchronization.
        if(queryVsContactList.size() > 100) {
            queryVsContactList.clear();
        }
        // A repeated query replaces its earlier list without growing the map.
        queryVsContactList.put(query, contacts);
    }

    public static boolean hasContacts(String query){
        return queryVsContactList.containsKey(query);
    }

    /**
     * A query cached with a null list returns null here, not the empty list.
     */
    public static List<Contact> getCachedContacts(String query){
        if(hasContacts(query)){
            return queryVsContactList.get(query);
        }else{
            return Collections.EMPTY_LIST;
        }
    }


    public static void clearAllData(){
            queryVsContactList.clear();
            // This also deletes the persisted contacts, not just the in-memory cache.
            ZiaAutoSuggestDB.getInstance().contactDAO().deleteAll();
    }



}
