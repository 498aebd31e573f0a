package com.zoho.searchsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zoho.desk.core.ZDAuthenticationInterface;
import com.zoho.desk.core.ZDSdkInterface;
import com.zoho.desk.core.ZDeskSdk;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.analytics.ZSClientSDKEventListeners;
import com.zoho.searchsdk.config.ApplicationInfo;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.analytics.SearchSDKEventListeners;
import com.zoho.searchsdk.analytics.clientsdk.ZSClientSDKDiagnosticLogCollectorImpl;
import com.zoho.searchsdk.analytics.clientsdk.ZSClientSDKErrorListenerImpl;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;
import com.zoho.searchsdk.auth.CurrentUserData;
import com.zoho.searchsdk.auth.MailDetailsAuthImpl;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.auth.ZOSAuthAdapter;
import com.zoho.searchsdk.auth.ZSClientAuthImpl;
import com.zoho.searchsdk.auth.ZiaAutoSuggestAuthImpl;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSDBHelper;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.internal.Validate;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.security.SecureKeyUtil;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.services.WidgetDataSyncWorker;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry point for Search SDK with APIs to initialize SDK
 * and create/open Search Activity
 *
 */
public final class ZohoOneSearchSDK {
	private static final String LOG_TAG = "ZohoOneSearchSDK";

	private static Context applicationContext;

	private static boolean sdkInitialized;

	private static boolean debugEnabled;

	private static boolean isScreenCaptureEnabled = true;

	private static boolean isTextCopyEnabled = true;

	private static String zuid;

	private static ZohoOneSearchConfig zohoOneSearchConfig;

	private static SearchSDKEventListeners searchSDKEventListeners;

	private static ZSViewSDKDiagnosticLogCollector diagnosticLogCollector;

	//Authentication Implementation
	private static ZOSAuthAdapter zosAuthAdapter;

	private static List<String> serviceOrderListFromPreference;

	private static List<String> enabledServiceList;

	private static Set<String> supportedServiceSet = new HashSet<>();

	static {
		supportedServiceSet.add("crm");
		supportedServiceSet.add("mails");
		supportedServiceSet.add("cliq");
		supportedServiceSet.add("personalContacts");
		supportedServiceSet.add("connect");
		supportedServiceSet.add("wiki");
		supportedServiceSet.add("documents");
		supportedServiceSet.add("support");
		supportedServiceSet.add("people");
		supportedServiceSet.add("website");
		supportedServiceSet.add("creator");
		supportedServiceSet.add("reports");
		supportedServiceSet.add("books");
		supportedServiceSet.add("invoice");
		supportedServiceSet.add("campaigns");
		supportedServiceSet.add("connector");
		supportedServiceSet.add("workdrive");
	}


	private ZohoOneSearchSDK() {
	}

	/**
	 * This method initializes Search SDK with given <code>applicationContext</code> and <code>zohoOneSearchConfig</code>
	 * and provides no callback when initializing is done
	 *
	 * @param applicationContext  - Context to be used in SDK
	 * @param zohoOneSearchConfig - Config object containing Authentication class name
	 */
	public synchronized static void initialize(Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig) {
		initialize(applicationContext, zohoOneSearchConfig, null, false, true, true);
	}

	/**
	 * This method initializes Search SDK with given <code>applicationContext</code>, <code>zohoOneSearchConfig
	 * </code> and <code>debugEnabled</code> flag and provides no callback when initializing is done
	 *
	 * @param applicationContext  - Context to be used in SDK
	 * @param zohoOneSearchConfig - Config object containing Authentication class name
	 * @param debugEnabled        - A boolean flag to enable both info and error logs
	 */
	public synchronized static void initialize(Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig, boolean debugEnabled) {
		initialize(applicationContext, zohoOneSearchConfig, null, debugEnabled, true, true);
	}

	/**
	 * This method initializes SDK with given <code>applicationContext</code>, <code>zohoOneSearchConfig</code>,
	 * <code>debugEnabled</code> flag and <code>isScreenCaptureEnabled</code> and provides no callback when initializing is done
	 *
	 * @param applicationContext    - Context to be used in SDK
	 * @param zohoOneSearchConfig   - Config object containing Authentication class name
	 * @param debugEnabled          - A boolean flag to enable both info and error logs
	 * @param isScreenCaptureEnabled- A boolean flag which enables screen capturing and screen recording
	 * @param isTextCopyEnabled     - A boolean flag which enables copying text from search sdk
	 */
	public synchronized static void initialize(Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig, boolean debugEnabled, boolean isScreenCaptureEnabled, boolean isTextCopyEnabled) {
		initialize(applicationContext, zohoOneSearchConfig, null, debugEnabled, isScreenCaptureEnabled, isTextCopyEnabled);
	}

	/**
	 * This method initializes Search SDK with given <code>applicationContext</code> and <code>zohoOneSearchConfig</code>
	 * and provides completion callback when initializing is done
	 *
	 * @param applicationContext  - Context to be used in SDK
	 * @param zohoOneSearchConfig - Config object containing Application Information and Authentication class name
	 * @param initializeCallback  - Callback object that gets invoked when Search SDK initializes
	 */
	public synchronized static void initialize(Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig, InitializeCallback initializeCallback) {
		initialize(applicationContext, zohoOneSearchConfig, initializeCallback, false, true, true);
	}

	/**
	 * This method initializes Search SDK with given <code>applicationContext</code> and <code>zohoOneSearchConfig</code>
	 * and provides completion callback when initializing is done and <code>debugEnabled</code> flag to enable info and error logs
	 *
	 * @param applicationContext  - Context to be used in SDK
	 * @param zohoOneSearchConfig - Config object containing Application Information and Authentication class name
	 * @param initializeCallback  - Callback object that gets invoked when Search SDK initializes
	 * @param debugEnabled        - A boolean flag to enable both info and error logs
	 */
	public synchronized static void initialize(Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig, InitializeCallback initializeCallback, boolean debugEnabled) {
		initialize(applicationContext, zohoOneSearchConfig, initializeCallback, debugEnabled, true, true);
	}

	/**
	 * This method initializes Search SDK with given <code>applicationContext</code> and <code>zohoOneSearchConfig</code>
	 * and provides completion callback when initializing is done and <code>debugEnabled</code> flag to enable info and error logs
	 *
	 * @param applicationContext    - Context to be used in SDK
	 * @param zohoOneSearchConfig   - Config object containing Application Information and Authentication class name
	 * @param initializeCallback    - Callback object that gets invoked when Search SDK initializes
	 * @param debugEnabled          - A boolean flag to enable both info and error logs
	 * @param isScreenCaptureEnabled-A boolean flag which enables screen capturing and screen recording
	 * @param isTextCopyEnabled     -A boolean flag which enables copying text from search sdk
	 */
	public synchronized static void initialize(final Context applicationContext, ZohoOneSearchConfig zohoOneSearchConfig, InitializeCallback initializeCallback, boolean debugEnabled, boolean isScreenCaptureEnabled, boolean isTextCopyEnabled) {
		ZOSLogger.d(LOG_TAG, "ENTRY: Initialising Zoho One Search SDK", zohoOneSearchConfig);
		// A repeated call returns here, so the context, config and flags passed this time are
		// ignored; the callback still fires so callers can treat every call the same way.
		if (sdkInitialized) {
			if (initializeCallback != null) {
				initializeCallback.onInitialized();
			}
			return;
		}
		Validate.notNull(applicationContext, "applicationContext");
		Validate.notNull(zohoOneSearchConfig, "zohoOneSearchConfig");

		// Only the application context is kept, since the reference is held in a static field for
		// the life of the process and an activity context would outlive its screen.
		ZohoOneSearchSDK.applicationContext = applicationContext.getApplicationContext();
		ZohoOneSearchSDK.zohoOneSearchConfig = zohoOneSearchConfig;

		ZSClientSDK.initialize(
				applicationContext,
				new ApplicationInfo(zohoOneSearchConfig.getApplicationInfo().getAppName(),
						ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppVersion(),
						ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppPackage()),
				ZSClientAuthImpl.class.getName(),
				false);

		ZSClientSDKEventListeners zsClientSDKEventListeners = new ZSClientSDKEventListeners();
		zsClientSDKEventListeners.setClientSDKErrorListener(new ZSClientSDKErrorListenerImpl());
		ZSClientSDK.setClientSDKEventListeners(zsClientSDKEventListeners);
		ZSClientSDK.setDiagnosticLogCollector(new ZSClientSDKDiagnosticLogCollectorImpl());

		ZiaContactAutoSuggestSDK.initialize(applicationContext,
				new com.zoho.zia.search.autosuggest.model.ApplicationInfo(ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppName(),
						ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppVersion(), ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppPackage()),
				ZiaAutoSuggestAuthImpl.class.getName(),
				false);

		DateUtils.getInstance().initDateUtil(applicationContext, ZohoOneSearchSDK.zohoOneSearchConfig.getDisplayTimeConfig());
		MailDetailsSDK.initialize(applicationContext, MailDetailsAuthImpl.class.getName());

		// An empty or null class name leaves zosAuthAdapter unset without an error, and every
		// later token or user call then dereferences null.
		try {
			String authImplClassName = ZohoOneSearchSDK.zohoOneSearchConfig.getAuthImplClassName();

			if (authImplClassName != null && !authImplClassName.isEmpty()) {
				Class<?> authClass = Class.forName(authImplClassName);
				zosAuthAdapter = (ZOSAuthAdapter) authClass.newInstance();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception while creating instance of Auth Provider", e);
			// Any failure here (class not found, no public no-arg constructor, or a class that is
			// not a ZOSAuthAdapter) is rethrown as IllegalStateException, and sdkInitialized stays
			// false so a later call can retry.
			throw new IllegalStateException("Implementation for ZOSAuthAdapter must be provided. \nIt is used to obtain a valid OAuth token");
		}

		// The flag is set before the callback and before the desk SDK is set up, so code run from
		// onInitialized already passes Validate.isSDKInitialized even though ZDeskSdk has not been
		// initialised yet.
		sdkInitialized = true;
		setDebugEnabled(debugEnabled);
		setScreenCaptureEnabled(isScreenCaptureEnabled);
		setTextCopyEnabled(isTextCopyEnabled);

		// The callback runs synchronously on the calling thread while the class lock is held.
		if (initializeCallback != null) {
			initializeCallback.onInitialized();
		}
		ZDAuthenticationInterface authInterface = new ZDAuthenticationInterface() {
			@Override
			public void getAuthToken(final ZDSdkInterface sdkInterface) {
				zosAuthAdapter.getTokenWithCallback(applicationContext, new TokenFetchCallback() {
					@Override
					public void onTokenFetched(String authToken) {
						sdkInterface.setOAuthToken(authToken);
					}

					@Override
					public void onTokenFetchError() {

					}
				});
			}

			@Override
			public String getAuthToken() {
				return null;
			}
		};
		ZDeskSdk.Companion.getInstance().init(authInterface, applicationContext);
		ZOSLogger.d(LOG_TAG, "EXIT: Initialised Zoho One Search SDK");
	}

	/**
	 * This method returns a valid token obtained from {@link ZOSAuthAdapter} implementation.
	 * <p>
	 * This is a blocking call. Hence this should be called from a background thread to prevent
	 * UI from freezing.
	 *
	 * @return A valid OAuth Token
	 */
	public static String getToken() {
		Validate.isSDKInitialized();
		String token = zosAuthAdapter.getToken(applicationContext);
		ZOSLogger.d(LOG_TAG, "Debug OAuth Token fetched: " + (token != null));
		return token;
	}

	public static void getTokenWithCallback(TokenFetchCallback tokenFetchCallback) {
		Validate.isSDKInitialized();
		zosAuthAdapter.getTokenWithCallback(applicationContext, tokenFetchCallback);

	}

	public static String getTransformedURl(String accessTokenUrl) {
		Validate.isSDKInitialized();
		return zosAuthAdapter.getTransformedURl(applicationContext, accessTokenUrl);
	}

	/**
	 * This methods returns the details of the current user from the {@link ZOSAuthAdapter} implementation.
	 *
	 * @return An instance of {@link CurrentUserData} with user details
	 */
	public static CurrentUserData getCurrentUser() {
		Validate.isSDKInitialized();
		return zosAuthAdapter.getCurrentUser(applicationContext);
	}

	/**
	 * Lookup order is the in-memory cache, then the stored preference, then the auth adapter; a
	 * value found from the adapter is persisted but not cached in the field, so the next call
	 * reads preferences again.
	 */
	public static String getCurrentUserZuid() {
		if (zuid != null) {
			return zuid;
		}
		ZOSPrefManager prefManager = new ZOSPrefManager();
		String zuid_Search = prefManager.getCurrentUserZuid();
		zuid = zuid_Search;
		if (zuid != null) {
			return zuid_Search;
		}
		// Reaching this point calls getCurrentUser, which throws if the SDK is not initialised.
		CurrentUserData currentUserData = getCurrentUser();
		if (currentUserData != null && currentUserData.getZuid() != null) {
			prefManager.setCurrentUserZuid(currentUserData.getZuid());
			return currentUserData.getZuid();
		}
		ZOSLogger.d(LOG_TAG, "CurrentUserZuid is null");
		return null;
	}

	/**
	 * A null user is ignored, so the previous zuid stays cached and stored rather than being
	 * cleared.
	 */
	public static void setCurrentUser(CurrentUserData currentUserData) {
		if (currentUserData != null) {
			ZOSPrefManager prefManager = new ZOSPrefManager();
			zuid = currentUserData.getZuid();
			prefManager.setCurrentUserZuid(currentUserData.getZuid());
		}
	}

	public static void currentUserChanged() {
		setCurrentUser(getCurrentUser());
	}


	/**
	 * An empty cached list is treated like a missing one and re-read from preferences on each
	 * call. Callers always get a copy, so changing the returned list never alters the cache.
	 */
	public static List<String> getServiceOrderListFromPreference() {
		if (serviceOrderListFromPreference != null && !serviceOrderListFromPreference.isEmpty()) {
			return new ArrayList<>(serviceOrderListFromPreference);
		}
		serviceOrderListFromPreference = new ZOSPrefManager().getServiceOrder();
		return new ArrayList<>(serviceOrderListFromPreference);
	}

	public static List<String> getEnabledServiceList() {
		if (enabledServiceList != null) {
			return new ArrayList<>(enabledServiceList);
		}
		setEnabledServiceList();
		return new ArrayList<>(enabledServiceList);
	}


	/**
	 * The result keeps the preference order and includes only services that are also enabled in
	 * the database; the "all" entry is always kept when present in the order, even though it is
	 * not a database service.
	 */
	public static void setEnabledServiceList() {
		List<String> serviceList = getServiceOrderListFromPreference();
		List<String> enabledServices = DBQueryUtil.getEnabledServiceList();
		enabledServiceList = new ArrayList<>();
		for (String serviceName : serviceList) {
			if (enabledServices.contains(serviceName) || serviceName.equals("all")) {
				enabledServiceList.add(serviceName);
			}
		}

	}

	/**
	 * Dropping the cached order forces the next read to come from preferences, so the enabled list
	 * is rebuilt from the stored order.
	 */
	public static void setServiceOrderList() {
		serviceOrderListFromPreference = null;
		setEnabledServiceList();
	}

	/**
	 * This method asks the {@link ZOSAuthAdapter} implementation to check the current user account's
	 * auth tokens and log out if needed.
	 */
	public static void checkAndLogout() {
		Validate.isSDKInitialized();
		zosAuthAdapter.checkAndLogOut(applicationContext);
	}

	/**
	 * This method returns the Config for Zoho OneSearch SDK
	 *
	 * @return {@link ZohoOneSearchConfig}
	 */
	public static ZohoOneSearchConfig getZohoOneSearchConfig() {
		return zohoOneSearchConfig;
	}

	/**
	 * @return Application Name from {@link ZohoOneSearchConfig}
	 */
	public static String getApplicationName() {
		return zohoOneSearchConfig.getApplicationInfo().getAppName();
	}

	/**
	 * @return Application Version from {@link ZohoOneSearchConfig}
	 */
	public static String getApplicationVersion() {
		return zohoOneSearchConfig.getApplicationInfo().getAppVersion();
	}

	public static int getAppLogoResourceId() {
		return zohoOneSearchConfig.getApplicationInfo().getAppLogoResourceID();
	}

	/**
	 * This method is used to set the Config for Zoho OneSearch SDK
	 */
	public static void setZohoOneSearchConfig(ZohoOneSearchConfig zohoOneSearchConfig) {
		ZohoOneSearchSDK.zohoOneSearchConfig = zohoOneSearchConfig;
	}

	/**
	 * This method opens the suggestion activity. This should be used for search across all services.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openSearchActivity() {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SuggestionActivity.class);
		intent.putExtra("suggestion_activity", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		applicationContext.startActivity(intent);
	}


	private static void openSearchActivityWithQueryObject(SearchQueryObject queryObject) {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SearchActivity.class);
		intent.putExtra("query_object", queryObject);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		applicationContext.startActivity(intent);
	}


	/**
	 * @param queryString String query which to be searched in Search SDK
	 *                    This method creates a search activity and opens it with given string. This should be used for search for given string.
	 *                    Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 *                    else it throws an exception.
	 */
	public static void openSearchActivity(String queryString) {
		SearchQueryObject queryObject = new SearchQueryObject();
		queryObject.setQuery(queryString);
		// "-1" is used as the mentioned-user zuid when the search is not scoped to a contact.
		queryObject.setMentionedUserZuid("-1");
		openSearchActivityWithQueryObject(queryObject);
	}

	/**
	 * This method creates a search activity and opens it with the given contact as the mentioned user
	 * and the given service selected.
	 */

	public static void openSearchActivityWithContact(Contact contact, String serviceSelected) {
		SearchQueryObject queryObject = new SearchQueryObject();
		// The query starts empty because the search is driven by the mentioned contact and
		// selected service.
		queryObject.setQuery("");
		queryObject.setMentionedUserZuid(contact.getZuid());
		queryObject.setMentionedUserMailID(contact.getEmail());
		queryObject.setMentionedUserImageURL(contact.getPhotoURl());
		queryObject.setMentionedUserName(contact.getFullName());
		queryObject.setServiceSelected(serviceSelected);
		openSearchActivityWithQueryObject(queryObject);

	}

	/**
	 * This method creates a search activity and opens it with given historyObject's query string for search across all services.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openSearchActivityWithHistory(SearchHistoryObject searchHistoryObject) {
		openSearchActivityWithQueryObject(ZOSUtil.getQueryObject(searchHistoryObject));
	}

	/**
	 * This method creates a search activity and opens it with given historyObject's query string with service selected for this service.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openSearchActivityWithHistory(SearchHistoryObject searchHistoryObject, String serviceSelected) {
		SearchQueryObject searchQueryObject = ZOSUtil.getQueryObject(searchHistoryObject);
		searchQueryObject.setServiceSelected(serviceSelected);
		openSearchActivityWithQueryObject(searchQueryObject);
	}

	/**
	 * This method creates a search activity and opens it with saved searchs' query string and the saved search's query array for search across all services.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openSearchActivityWithSavedSearch(SavedSearchObject savedSearchObject) {
		openSearchActivityWithQueryObject(ZOSUtil.getQueryObject(savedSearchObject));
	}

	/**
	 * This method creates a search activity and opens it with saved searchs' query string and the saved search's query array with service selected for this service.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openSearchActivityWithSavedSearch(SavedSearchObject savedSearchObject, String serviceSelected) {
		SearchQueryObject searchQueryObject = ZOSUtil.getQueryObject(savedSearchObject);
		searchQueryObject.setServiceSelected(serviceSelected);
		openSearchActivityWithQueryObject(searchQueryObject);
	}

	/**
	 * Opens Settings Activity page
	 */
	public static void openSearchSettingsActivity() {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SearchSettings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		applicationContext.startActivity(intent);
	}


	/**
	 * @param limit No of items required
	 * @return recent searches in search sdk based on the <code>limit</code>
	 */
	public static List<SearchHistoryObject> getRecentSearches(int limit) {
		Validate.isSDKInitialized();
		List<SearchHistoryObject> list = new ArrayList<>();
		String query = "";
		list = DBQueryUtil.getHistorySuggestionList(query, limit);
		return list;
	}

	/**
	 * @param limit No of items required
	 * @return saved searches in search sdk based on the <code>limit</code>
	 */
	public static List<SavedSearchObject> getSavedSearches(int limit) {
		Validate.isSDKInitialized();
		List<SavedSearchObject> list = new ArrayList<>();
		String query = "";
		list = DBQueryUtil.getSavedSearchWithLimit(query, limit);
		return list;
	}


	/**
	 * Opens Saved Search's Settings page
	 */
	public static void openSavedSearchActivity(Context context) {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SearchSettings.class);
		intent.putExtra("settings_fragment", "saved_search");
		// The intent is built from the application context but started with the caller's context;
		// no NEW_TASK flag is added, so the caller must pass a context that can start activities.
		context.startActivity(intent);
	}

	/**
	 * Opens Application Settings page
	 */
	public static void openAppSettingsActivity(Context context) {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SearchSettings.class);
		intent.putExtra("settings_fragment", "app_settings");
		context.startActivity(intent);
	}


	/**
	 * This method opens the settings activity with the recent search page.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void openRecentSearchActivity() {
		Validate.isSDKInitialized();
		Intent intent = new Intent(applicationContext, SearchSettings.class);
		intent.putExtra("settings_fragment", "search_history");
		// Like openSearchActivity this start uses the application context with
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		applicationContext.startActivity(intent);

	}

	/**
	 * This method deletes all Search History items.
	 * Note that this method should be called only after completion of <code>initialize</code> method in {@link ZohoOneSearchSDK}
	 * else it throws an exception.
	 */
	public static void clearHistory() {
		Validate.isSDKInitialized();
		applicationContext.getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI, null, null);
	}

	/**
	 * This method updates the SDK to initiate sync of widget data in next trigger
	 */
	public static void forceWidgetDataSync() {
		Validate.isSDKInitialized();
		// Clearing the in-progress marker together with setting force-sync lets
		// checkAndSyncWidgetData start a sync on its next run even if an earlier one never reset
		// its flag.
		ZOSPrefManager prefManager = new ZOSPrefManager(getApplicationContext());
		prefManager.setWidgetDataInProgress(getCurrentUserZuid(), false);
		prefManager.setForceSyncOnUpdateStatus(getCurrentUserZuid(), true);
	}

	/**
	 * This method enqueues a widget data sync task if there are no preexisting tasks.
	 */
	public static void refreshWidgetData() {
		OneTimeWorkRequest syncWidgetDataRequest = new OneTimeWorkRequest.Builder(WidgetDataSyncWorker.class).addTag("Widget Data Sync").build();
		WorkManager wm = WorkManager.getInstance(getApplicationContext());
		// KEEP makes a second call a no-op while a request under the same unique name is still
		// pending or running.
		wm.enqueueUniqueWork("Widget Data Sync", ExistingWorkPolicy.KEEP, syncWidgetDataRequest);
	}

	/**
	 * This method starts a contact sync.
	 */
	public static void refreshContacts() {
		ZiaContactAutoSuggestSDK.syncContacts(new ContactSyncListener() {
			@Override
			public void onSyncInitiated() {

			}

			@Override
			public void onSyncCompleted() {
				ZOSPrefManager prefManager = new ZOSPrefManager();
				prefManager.setLastContactSyncTime(System.currentTimeMillis());
			}

			@Override
			public void onSyncFailed() {

			}
		});
	}

	/**
	 * This method starts a contact sync if at least <code>contactSyncDelay</code> time unit has passed since the last contact sync.
	 */
	public static void doPeriodicContactSync() {
		final ZOSPrefManager prefManager = new ZOSPrefManager(getApplicationContext());
		long lastContactSyncTime = prefManager.getLastContactSyncTime();
		long currentTime = System.currentTimeMillis();
		// A stored time of -1 means no sync has completed yet, so the first call always syncs. The
		// delay is compared in milliseconds, for example a delay of 3600000 allows one sync per
		// hour.
		if (lastContactSyncTime == -1 || ((currentTime - lastContactSyncTime) >= zohoOneSearchConfig.getDataSyncConfig().getContactSyncDelay())) {
			ZiaContactAutoSuggestSDK.syncContacts(new ContactSyncListener() {
				@Override
				public void onSyncInitiated() {

				}

				@Override
				public void onSyncCompleted() {
					// Only a completed sync records the time, so a failed sync is retried on the
					// next call.
					prefManager.setLastContactSyncTime(System.currentTimeMillis());
				}

				@Override
				public void onSyncFailed() {

				}
			});
		}
	}

	/**
	 * This method starts the widget data sync service if no sync is in progress and the sync is forced
	 * or at least <code>widgetSyncDelay</code> time unit has passed since the last widget data sync.
	 */
	public static void checkAndSyncWidgetData() {
		ZOSPrefManager prefManager = new ZOSPrefManager(getApplicationContext());
		// The widget in-progress flag, last sync time and force flag are all kept per zuid.
		if (!prefManager.getWidgetDataInProgress(getCurrentUserZuid())) {
			long lastWidgetSyncTime = prefManager.getLastWidgetSyncTime(getCurrentUserZuid());
			long currentTime = System.currentTimeMillis();
			long timeElapsed = (currentTime - lastWidgetSyncTime);
			// The delay comes from a string resource parsed as a long of milliseconds; a
			// non-numeric value throws NumberFormatException.
			if (lastWidgetSyncTime == -1 || prefManager.getForceSyncStatus(getCurrentUserZuid()) || timeElapsed >= Long.parseLong(applicationContext.getString(R.string.searchsdk_widget_sync_delay))) {
				Intent syncWidgetDataIntent = new Intent(getApplicationContext(), WidgetDataService.class);
				// 0 - first sync, 1 - update sync
				if (lastWidgetSyncTime == -1) {
					syncWidgetDataIntent.putExtra("widget_data_sync_mode", 0);
				} else {
					syncWidgetDataIntent.putExtra("widget_data_sync_mode", 1);
				}
				if (getCurrentUserZuid() != null) {
					// The zuid is passed as a long, so a non-numeric zuid throws
					// NumberFormatException here.
					syncWidgetDataIntent.putExtra("zuid", Long.parseLong(getCurrentUserZuid()));
				}
				getApplicationContext().startService(syncWidgetDataIntent);
			}
		}
	}

	/**
	 * This method cancels all background tasks related to Search SDK
	 */
	public static void stopAllBackgroundTasks() {

		WorkManager wm = WorkManager.getInstance(applicationContext);
		// This cancels all work in the app's WorkManager, not only work enqueued by this SDK.
		wm.cancelAllWork();
	}


	/**
	 * This method clears all Search SDK data of current logged in user and
	 * returns true if deletion is successful & false when deletion fails
	 *
	 * @param clearAllPreferences - A Boolean flag which when passed true, clears all user specific preferences from Search SDK, if set false then only the data sync status is cleared
	 * @return true - If SDK data is cleared successfully for user
	 * false - If SDK data is not cleared successfully for user
	 */
	public static boolean clearCurrentUserSearchSDKData(boolean clearAllPreferences) {
		// Cancel all background tasks
		stopAllBackgroundTasks();

		// The zuid is read before any data or preferences are cleared, because the field is nulled
		// at the end and the stored preference may be removed below.
		String zuid = getCurrentUserZuid();
		String selection = "zuid = ?";
		String[] selectionArgs = {zuid};

		// clear all encrypted data from ZohoSearchContactsTables
		clearContactsFromFSTTable();

		//Clear UserAccountTable and WorkDriveFoldersTable
		int deletedRows = applicationContext.getContentResolver().delete(
				ZOSDBContract.UserAccountsTable.CONTENT_URI,
				selection,
				selectionArgs);

		// Work-drive folders are deleted for every user, unlike the user accounts table, which is
		// filtered by zuid.
		applicationContext.getContentResolver().delete(
				ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI,
				null,
				null);


		//Clear all Search SDK related Preferences
		ZOSPrefManager prefManager = new ZOSPrefManager(getApplicationContext());
		if (clearAllPreferences) {
			prefManager.clearAllUserPreferences();
		} else {
			prefManager.clearDataSyncStatus();
		}

		//Clear data from ZiaSDK
		ZiaContactAutoSuggestSDK.clearAllData();
		//Clear current user Zuid Information
		ZohoOneSearchSDK.zuid = null;

		// Success reflects only the user accounts delete; the other clears are not counted, so a
		// user with no account row reports false even when other data was removed.
		return (deletedRows > 0);
	}

	/**
	 * This method clears the encrypted contacts table
	 */
	private static void clearContactsFromFSTTable() {
		// The contacts table sits in the encrypted database, so it has to be opened with the
		// derived password instead of through the content resolver.
		ZOSDBHelper.getInstance(getApplicationContext()).getWritableDatabase(SecureKeyUtil.getEncryptedDBPassword()).delete("contacts_search", null, null);
	}


	/**
	 * This method returns the application package name from {@link ZohoOneSearchConfig}
	 *
	 * @return Application package name
	 */
	public static String getAppPackageName() {
		Validate.isSDKInitialized();
		return zohoOneSearchConfig.getApplicationInfo().getAppPackage();
	}

	/**
	 * This method returns the Application Context
	 */
	public static Context getApplicationContext() {
		Validate.isSDKInitialized();
		return applicationContext;
	}

	/**
	 * This method sets the Application Context
	 */
	public static void setApplicationContext(Context applicationContext) {
		ZohoOneSearchSDK.applicationContext = applicationContext;
	}

	/**
	 * This method returns if Search SDK is initialised or not
	 *
	 * @return true - If Search SDK is initialised
	 * false - If Search SDK is not initialised
	 */
	public static boolean isSdkInitialized() {
		return sdkInitialized;
	}

	/**
	 * This method is used to set a boolean flag whether Search SDK is initialised or not
	 */
	public static void setSdkInitialized(boolean sdkInitialized) {
		ZohoOneSearchSDK.sdkInitialized = sdkInitialized;
	}

	/**
	 * This method returns whether debug logs are enabled.
	 * enabled - Enabled flag returns true, if debug logs are enabled else false
	 */
	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	/**
	 * This method is used to enable error and info logs of Search SDK if value of <code>debugEnabled</code> is true
	 */
	public static void setDebugEnabled(boolean debugEnabled) {
		ZohoOneSearchSDK.debugEnabled = debugEnabled;
	}

	/**
	 * This method returns whether screen capturing and screen recording is enabled.
	 * enabled - Enabled flag returns true, if Screen Capturing and screen recording is enabled else false
	 */
	public static boolean isScreenCaptureEnabled() {
		return isScreenCaptureEnabled;
	}

	/**
	 * This method is used to enable screen recording and screen capturing
	 */
	public static void setScreenCaptureEnabled(boolean screenCaptureEnabled) {
		isScreenCaptureEnabled = screenCaptureEnabled;
	}

	/**
	 * This method returns whether the flag is enabled/disabled for text copy from search sdk
	 * enabled - Enabled flag returns true,if text copy enabled
	 */
	public static boolean isTextCopyEnabled() {
		return isTextCopyEnabled;
	}

	/**
	 * This method is used to enable or disable features related to text copying from the SDK
	 *
	 * @param textCopyEnabled A boolean flag to enable or disable copying of text from the application.
	 */
	public static void setTextCopyEnabled(boolean textCopyEnabled) {
		isTextCopyEnabled = textCopyEnabled;
		MailDetailsSDK.setTextCopyEnabled(textCopyEnabled);
	}


	/**
	 * This method is used to set SearchSDKEventListeners
	 */
	public static void setSearchSDKEventListeners(SearchSDKEventListeners eventListeners) {
		searchSDKEventListeners = eventListeners;
	}

	/**
	 * This method returns SearchSDKEventListeners
	 */
	public static SearchSDKEventListeners getSearchSDKEventListeners() {
		return searchSDKEventListeners;
	}


	/**
	 * This method returns DiagnosticLogCollector
	 */
	public static ZSViewSDKDiagnosticLogCollector getDiagnosticLogCollector() {
		return diagnosticLogCollector;
	}

	/**
	 * This method is used to set DiagnosticLogCollector
	 */
	public static void setDiagnosticLogCollector(ZSViewSDKDiagnosticLogCollector logCollector) {
		diagnosticLogCollector = logCollector;
	}

	/**
	 * This method is used to return the set of supported services for global search.
	 *
	 * @return Set of supported services
	 */

	public static Set<String> getSupportedServiceSet() {
		// The live static set is returned, so changes made by a caller affect every later reader.
		return supportedServiceSet;
	}

	/**
	 * This method clears the cache directory in the background if it contains a connector folder
	 */
	public static void clearCacheFolder() {
		CacheDirectoryClearTask cacheDirectoryClearTask = new CacheDirectoryClearTask();
		cacheDirectoryClearTask.execute();
	}

	/**
	 * This class deletes the cache directory if it contains a connector folder
	 */
	@SuppressLint("StaticFieldLeak")
	private static class CacheDirectoryClearTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The whole cache directory is deleted, not only the connector folder, once that folder is
		 * found there.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			File dir = applicationContext.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				String[] fileNames = dir.list();
				// dir.list() can return null on an I/O error, and Arrays.asList would then throw.
				List<String> files = Arrays.asList(fileNames);
				if (files.contains("connector"))
					ZOSUtil.deleteDir(dir);
			}
			return null;
		}

	}

	/**
	 * This interface is used to get callback once {@link ZohoOneSearchSDK#initialize} is completed
	 *
	 */
	public interface InitializeCallback {
		void onInitialized();
	}


}
