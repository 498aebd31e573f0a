package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zoho.search.android.client.util.URLUtil;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.auth.CurrentUserData;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.auth.ZOSAuthAdapter;
import com.zoho.searchsdk.config.ApplicationInfo;
import com.zoho.searchsdk.config.DataSyncConfig;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.services.WidgetDataService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.SearchServer;

/**
 * The README's search SDK example (the SDK is a library inside the app: none of the app's screens calls it): the
 * host app hands the SDK its user and token (an {@link ZOSAuthAdapter}), initialises it, lets it sync the user's
 * services, and opens the search for a query. The search server is the stand-in on 127.0.0.1.
 */
public final class SearchExample {
    public static final String TOKEN = "1000.search-example-token";
    public static final String ZUID = "10001";
    private static SearchServer server;

    private SearchExample() {
    }

    /** The host app's auth adapter: the signed-in user and their OAuth token. */
    public static final class Auth implements ZOSAuthAdapter {
        @Override
        public String getToken(Context context) {
            return TOKEN;
        }

        @Override
        public CurrentUserData getCurrentUser(Context context) {
            CurrentUserData user = new CurrentUserData();
            user.setZuid(ZUID);
            user.setDisplayName("Ada");
            user.setEmail("ada@example.com");
            return user;
        }

        @Override
        public void getTokenWithCallback(Context context, TokenFetchCallback callback) {
            callback.onTokenFetched(TOKEN);
        }

        @Override
        public String getTransformedURl(Context context, String url) {
            return url;
        }

        @Override
        public void checkAndLogOut(Context context) {
        }
    }

    /** A small data set: help articles, documents and people about the app. */
    public static SearchServer dataSet(SearchServer server) throws JSONException {
        helpPages(server);
        server.put("documents", "documents", new JSONObject().put("document_id", "d-11")
                .put("document_name", "Authenticator rollout plan").put("author", "Ada")
                .put("document_type", "writer").put("service", "writer").put("last_modified_time", "1765800000000"));
        server.put("documents", "documents", new JSONObject().put("document_id", "d-12")
                .put("document_name", "Vault audit").put("author", "Grace")
                .put("document_type", "sheet").put("service", "sheet").put("last_modified_time", "1765700000000"));
        people(server);
        return server;
    }

    /** The people of the user's organisation, in their departments. */
    public static SearchServer people(SearchServer server) throws JSONException {
        server.put("people", "people", new JSONObject().put("id", "p-21").put("zuid", "20021").put("empFname", "Grace")
                .put("empLname", "Hopper").put("mailid", "grace@example.com").put("deptId", "31").put("deptname", "Security")
                .put("desgname", "Authenticator team lead").put("empid", "E21"));
        server.put("people", "people", new JSONObject().put("id", "p-22").put("zuid", "20022").put("empFname", "Alan")
                .put("empLname", "Turing").put("mailid", "alan@example.com").put("deptId", "32").put("deptname", "Research")
                .put("desgname", "Cryptographer").put("empid", "E22"));
        return server;
    }

    /** The app's help pages (the help center's articles of its applications, accounts and vault). */
    public static SearchServer helpPages(SearchServer server) throws JSONException {
        server.meta("website", "website", new JSONObject().put("pId", "7001").put("rD", "help.example.com")
                .put("oD", "help.example.com"));
        server.otherInfo("website", new JSONObject().put("appsData", new org.json.JSONArray()
                .put(new JSONObject().put("pN", "accounts").put("dN", "Accounts"))
                .put(new JSONObject().put("pN", "vault").put("dN", "Vault"))));
        server.put("website", "website", new JSONObject().put("title", "Set up two-factor authentication")
                .put("path", "/help/mfa").put("sm", "Turn on two-factor authentication with the authenticator")
                .put("article_id", "501").put("service_name", "accounts").put("cI", "accounts")
                .put("answer", "<p>Open Settings, then Two-factor authentication, and scan the QR code.</p>"));
        server.put("website", "website", new JSONObject().put("title", "Recover a lost authenticator")
                .put("path", "/help/recover").put("sm", "Use a backup code when the authenticator is lost")
                .put("article_id", "502").put("service_name", "accounts").put("cI", "accounts")
                .put("answer", "<p>Sign in with a backup code and set up the authenticator again.</p>"));
        server.put("website", "website", new JSONObject().put("title", "Change your account password")
                .put("path", "/help/password").put("sm", "Change the password you sign in with")
                .put("article_id", "504").put("service_name", "accounts").put("cI", "accounts")
                .put("answer", "<p>Open Settings, then Password, and enter the new one twice.</p>"));
        server.put("website", "website", new JSONObject().put("title", "Share a vault password")
                .put("path", "/help/vault-share").put("sm", "Share a password from the vault with your team")
                .put("article_id", "503").put("service_name", "vault").put("cI", "vault")
                .put("answer", "<p>Open the password and choose Share.</p>"));
        return server;
    }

    /** Initialises the SDK for the host app against the server, and syncs the user's services from it. */
    public static void initialize(SearchServer server) throws Exception {
        SearchExample.server = server;
        newProcess();
        AppProcess.start();
        System.setProperty(URLUtil.BASE_URL_PROPERTY, server.baseUrl());
        // The user agent Android's runtime sets for the app's HTTP (the SDK builds its own from it); the JVM sets none.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric Build/AP3A)");
        }
        Application app = RuntimeEnvironment.getApplication();
        DataSyncConfig sync = new DataSyncConfig();
        sync.setContactSyncConfig(1, TimeUnit.HOURS);
        ZohoOneSearchSDK.initialize(app, new ZohoOneSearchConfig.Builder()
                .authImplClass(Auth.class.getName())
                .setApplicationInfo(new ApplicationInfo("Security", "1.0", app.getPackageName()))
                .setDataSyncConfig(sync)
                .build());
        for (Class<?> type : new Class<?>[] {com.zoho.searchsdk.util.ZOSUtil.class, com.zoho.searchsdk.util.DownloadUtil.class,
                com.zoho.searchsdk.util.URLGenerators.class, com.zoho.searchsdk.constants.ServiceNameConstants.class}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(type, "context", app);
        }
        ZohoOneSearchSDK.checkAndSyncWidgetData();
        Intent sync1 = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(WidgetDataService.class, sync1).create().startCommand(0, 1);
        waitFor(() -> new ZOSPrefManager(app).getLastWidgetSyncTime(ZUID) != -1);
        ZohoOneSearchSDK.setServiceOrderList();
    }

    /**
     * A new process for the app, as each test's is: the SDK's state that lives in static fields (which Robolectric keeps
     * from one test to the next of a class) starts empty again.
     */
    private static void newProcess() {
        ZohoOneSearchSDK.setSdkInitialized(false);
        for (String field : new String[] {"zuid", "enabledServiceList", "serviceOrderListFromPreference"}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(ZohoOneSearchSDK.class, field, null);
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(com.zoho.searchsdk.data.ZOSDBHelper.class, "databaseOpenHelper", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.zoho.searchsdk.cache.SearchResultsHolder.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.zoho.searchsdk.cache.SearchFiltersHolder.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.zoho.search.android.client.networks.NetworkRequestManager.class, "instance", null);
    }

    /**
     * The start command's {@code -Dsearch=<query>} with {@code -Dtap}: from the app's screen in front (the launcher's),
     * the SDK is initialised against the stand-in holding the example's data set and the search for the query opens;
     * the user taps on from there. Returns the search screen.
     */
    public static Activity example(String query) throws Exception {
        for (Activity next = Next.screen(); next != null; next = Next.screen()) {
            ShadowLooper.idleMainLooper();
        }
        initialize(dataSet(new SearchServer(TOKEN)));
        return search(query);
    }

    /**
     * The start command's tap {@code search.<call>}: the host app's next call of the README example.
     * {@code settings}: {@code openSearchSettingsActivity()}; {@code open}: {@code openSearchActivity(query)} again, for
     * the start's query (each screen comes up as the tap's);
     * {@code contacts}: the user's contacts are on the server, {@code refreshContacts()} runs the sync worker, and
     * what a query of {@code ZOSContentProvider}'s contacts returns is printed.
     */
    public static void call(String call) throws Exception {
        if ("settings".equals(call)) {
            ZohoOneSearchSDK.openSearchSettingsActivity();
            return;
        }
        if ("open".equals(call)) {
            ZohoOneSearchSDK.openSearchActivity(System.getProperty("search"));
            return;
        }
        server.contact(true, "Alan", "Turing", "30031", "alan@example.com")
                .contact(false, "Grace", "Hopper", "20021", "grace@example.com");
        syncContacts();
        java.util.List<String> contacts = new java.util.ArrayList<>();
        try (android.database.Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                com.zoho.searchsdk.data.ZOSDBContract.UserContactsTable.CONTENT_URI,
                new String[] {"first_name", "last_name", "email_address"}, "account_zuid = ?", new String[] {ZUID}, null)) {
            while (rows.moveToNext()) {
                contacts.add(rows.getString(0) + " " + rows.getString(1) + " <" + rows.getString(2) + ">");
            }
        }
        System.out.println("ZOSContentProvider contacts of " + ZUID + ": " + contacts);
    }

    /** Opens the search for a query, as {@code ZohoOneSearchSDK.openSearchActivity(query)} does, once it has answered. */
    public static Activity search(String query) throws InterruptedException {
        ZohoOneSearchSDK.openSearchActivity(query);
        Activity search = Next.screen();
        settle();
        return search;
    }

    /** The search settings ({@code ZohoOneSearchSDK.openSearchSettingsActivity()}). */
    public static Activity settings() throws InterruptedException {
        ZohoOneSearchSDK.openSearchSettingsActivity();
        Activity settings = Next.screen();
        settle();
        return settings;
    }

    /** The user's recent searches: the settings' "search history". */
    public static Activity history() throws InterruptedException {
        Activity settings = settings();
        settings.findViewById(com.zoho.searchsdk.R.id.search_history_layout).performClick();
        Activity history = Next.screen();
        settle();
        return history;
    }

    /** The settings' list of the user's services. */
    public static Activity appSettings() throws InterruptedException {
        Activity settings = settings();
        settings.findViewById(com.zoho.searchsdk.R.id.app_settings).performClick();
        settle();
        return settings;
    }

    /** On a service's settings: its switch turned off, then "apply". */
    public static void turnOffAndApply(Activity settings) throws InterruptedException {
        android.widget.CompoundButton enabled = settings.findViewById(com.zoho.searchsdk.R.id.enable_switch);
        enabled.setChecked(false);
        Shadows.shadowOf(settings).clickMenuItem(com.zoho.searchsdk.R.id.apply);
        settle();
    }

    /** The filter of a service's results: its tab tapped, then the filter button; the filter panel's window. */
    public static android.view.View filter(Activity search, String tab) throws InterruptedException {
        tap(search.findViewById(com.zoho.searchsdk.R.id.tab_layout), tab);
        search.findViewById(com.zoho.searchsdk.R.id.filter_button).performClick();
        settle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The history's "clear" menu item, confirmed. */
    public static void clearHistory(Activity history) throws InterruptedException {
        Shadows.shadowOf(history).clickMenuItem(com.zoho.searchsdk.R.id.delete);
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The contacts sync ({@code ZohoOneSearchSDK.refreshContacts()}), run by WorkManager to its end. */
    public static void syncContacts() throws InterruptedException {
        ZohoOneSearchSDK.refreshContacts();
        waitFor(() -> new ZOSPrefManager(RuntimeEnvironment.getApplication()).getLastContactSyncTime() != -1);
    }

    /** Taps the row that shows the text (a result, a setting) and moves on to what it opened. */
    public static Activity tap(Activity activity, String text) throws InterruptedException {
        tap(activity.getWindow().getDecorView(), text);
        Activity next = Next.screen();
        settle();
        return next == null ? activity : next;
    }

    /** Taps what shows the text in a window (a screen, a dialog). */
    public static void tap(android.view.View window, String text) throws InterruptedException {
        android.view.View view = find(window, text);
        if (view == null) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            texts(window, texts);
            throw new AssertionError("no " + text + " in " + texts);
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, in order. */
    public static java.util.List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static java.util.List<String> texts(android.view.View window) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        texts(window, texts);
        return texts;
    }

    private static void texts(android.view.View view, java.util.List<String> texts) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the SDK's requests answer (they come back on the main thread) until the screen is still. */
    public static void settle() throws InterruptedException {
        int calls = -1;
        for (int still = 0, i = 0; still < 6 && i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            still = server.calls.size() == calls ? still + 1 : 0;
            calls = server.calls.size();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (the SDK's requests answer on the main thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
