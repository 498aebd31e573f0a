/*
 * Runs the search SDK end to end under Robolectric against a scripted search server. Each test
 * calls start() to build a fresh server and initialise the SDK on its data set. It then drives
 * screens through the SearchExample helpers and checks what is shown, what lands in the SDK's
 * content provider and which requests the server recorded. The tests cover grouped results and the
 * callout, the history and its search, and contact sync into the provider. They also cover the
 * people filter by department, per-service settings, a name whose case change alters its length,
 * and a download whose token fetch fails.
 */
package com.zoho.searchsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SearchExample;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.WebsiteCalloutActivity;
import com.zoho.searchsdk.activities.search.SearchHistoryActivity;
import com.zoho.searchsdk.data.ZOSDBContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.SearchServer;

/** The search SDK's jobs, each from the README's example (host.SearchExample) against the search stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp") // a tall screen: the results of every service are laid out at once
public class SearchSdkTest {
    /**
     * Replaced in each start(). Some tests seed contacts or people into it after start, and others
     * read the calls it recorded.
     */
    private SearchServer server;

    /** The README's example: the SDK initialised for the app against the search stand-in holding its data set. */
    private void start() throws Exception {
        // A new server per test, so neither seeded data nor recorded calls carry over between
        // tests.
        server = new SearchServer(SearchExample.TOKEN);
        // Every test calls start() before opening any screen, so the SDK is always bound to this
        // server.
        SearchExample.initialize(SearchExample.dataSet(server));
    }

    @Test
    public void searchListsResultsOfSeveralServicesGroupedAndOpensTheCallout() throws Exception {
        start();
        Activity search = SearchExample.search("authenticator");
        List<String> texts = SearchExample.texts(search);
        // Grouped by service: each service's heading, then its matches; what doesn't match is not listed.
        int help = texts.indexOf("Service name website"), docs = texts.indexOf("Service name docs"),
                people = texts.indexOf("Service name people");
        // Only the presence of each heading is checked, not their order; the full text list is
        // printed on failure.
        assertTrue(texts.toString(), help >= 0 && docs >= 0 && people >= 0);
        assertTrue(texts.toString(), texts.contains("Set up two-factor authentication"));
        assertTrue(texts.contains("Recover a lost authenticator"));
        assertTrue(texts.contains("Authenticator rollout plan"));
        // A person's name shows that the people service was searched alongside the documents.
        assertTrue(texts.contains("Grace Hopper"));
        assertFalse(texts.contains("Share a vault password"));
        assertFalse(texts.contains("Vault audit"));

        // Tapping a website result must open the callout activity.
        Activity callout = SearchExample.tap(search, "Recover a lost authenticator");
        assertTrue(callout instanceof WebsiteCalloutActivity);
        // Lets the callout load its answer before its WebView is read.
        SearchExample.settle();
        WebView answer = callout.findViewById(com.zoho.searchsdk.R.id.content);
        // The shadow WebView records the last loadDataWithBaseURL, so this checks the exact HTML
        // the callout was given.
        assertEquals("<p>Sign in with a backup code and set up the authenticator again.</p>",
                Shadows.shadowOf(answer).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void historyKeepsTheQueryAndClearingEmptiesIt() throws Exception {
        start();
        // Running a search is what records the query in the history.
        SearchExample.search("vault password");
        Activity history = SearchExample.history();
        assertTrue(history instanceof SearchHistoryActivity);
        assertTrue(SearchExample.texts(history).contains("vault password"));

        SearchExample.clearHistory(history);
        assertFalse(SearchExample.texts(history).contains("vault password"));
        // The provider is queried too, so clearing must delete the stored rows, not just empty the
        // list on screen.
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ZOSDBContract.SearchHistoryTable.CONTENT_URI, null, null, null, null);
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void historySearchListsOnlyTheMatchingQueries() throws Exception {
        start();
        // Two queries, only one of which contains "vault", so the history search has something to
        // leave out.
        SearchExample.search("vault password");
        SearchExample.search("authenticator");
        Activity history = SearchExample.history();
        assertTrue(SearchExample.texts(history).containsAll(List.of("vault password", "authenticator")));

        // The history's search (the toolbar's search view hands its query on as ACTION_SEARCH).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(history,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "vault"));
        // Lets the history handle the new intent before its list is read.
        SearchExample.settle();
        List<String> texts = SearchExample.texts(history);
        assertTrue(texts.toString(), texts.contains("vault password"));
        assertFalse(texts.toString(), texts.contains("authenticator"));
    }

    @Test
    public void recentSearchesOpenFromTheHostApp() throws Exception {
        start();
        SearchExample.search("vault password");
        // Opened through the SDK's public entry point, as a host app would open it, rather than by
        // starting the activity directly.
        ZohoOneSearchSDK.openRecentSearchActivity();
        // The first screen returned is not the one checked; the history activity is expected next,
        // after a settle.
        Next.screen();
        SearchExample.settle();
        Activity history = Next.screen();
        SearchExample.settle();
        assertTrue(String.valueOf(history), history instanceof SearchHistoryActivity);
        assertTrue(SearchExample.texts(history).contains("vault password"));
    }

    @Test
    public void contactsSyncKeepsTheOthersWhenAContactHasNoZuid() throws Exception {
        start();
        // The contact with an empty zuid must be left out without dropping the other two from the
        // same sync.
        server.contact(true, "Alan", "Turing", "30031", "alan@example.com")
                .contact(true, "Ada", "Lovelace", "", "ada@example.org")
                .contact(false, "Grace", "Hopper", "20021", "grace@example.com");
        SearchExample.syncContacts();
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZOSDBContract.UserContactsTable.CONTENT_URI, new String[] {"first_name"},
                "account_zuid = ?", new String[] {SearchExample.ZUID}, "usage_count DESC");
        List<String> contacts = new ArrayList<>();
        while (rows.moveToNext()) {
            contacts.add(rows.getString(0));
        }
        rows.close();
        // The query orders by usage count, descending, and the result must match the seeding order
        // with the empty-zuid contact missing.
        assertEquals("[Alan, Grace]", contacts.toString());
    }

    @Test
    public void anEarlierContactsSyncIsNotToldOfTheNextOne() throws Exception {
        start();
        server.contact(true, "Alan", "Turing", "30031", "alan@example.com");
        // One completion counter per sync, indexed by the loop's copy of its counter.
        int[] completed = new int[2];
        for (int sync = 0; sync < 2; sync++) {
            // The lambda and the anonymous listener need an effectively final index, so the loop
            // variable is copied.
            int which = sync;
            com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK.syncContacts(
                    new com.zoho.zia.search.autosuggest.contacts.ContactSyncListener() {
                        @Override
                        public void onSyncInitiated() {
                        }

                        @Override
                        public void onSyncCompleted() {
                            completed[which]++;
                        }

                        @Override
                        public void onSyncFailed() {
                        }
                    });
            // Each sync must complete before the next starts, so a listener that also heard a
            // later sync would count past 1.
            SearchExample.waitFor(() -> completed[which] > 0);
        }
        // Gives late callbacks time to arrive before the counts are compared.
        SearchExample.settle();
        // Each sync's listener hears of its own sync only.
        assertEquals("[1, 1]", java.util.Arrays.toString(completed));
    }

    @Test
    public void filterPeopleByTheirDepartment() throws Exception {
        start();
        Activity search = SearchExample.search("example.com");
        // The sync stores the people's departments in a task of its own, which may end after the sync is noted done.
        SearchExample.waitFor(() -> com.zoho.searchsdk.data.DBQueryUtil.getPeopleDept("", 40).size() == 3);
        // Opens the filter panel of the people group in the results.
        View panel = SearchExample.filter(search, "Service name people");
        // The department list opens on the "all" entry and the departments (not filtered by the chosen entry's name).
        View departments = panel.findViewById(com.zoho.searchsdk.R.id.filter_recycler_spinner);
        // Clicking the title opens the department list.
        departments.findViewById(com.zoho.searchsdk.R.id.title_layout).performClick();
        SearchExample.settle();
        // The panel's layout (res) stacks every view it names, leaving the list no height: its rows are laid out here.
        View rows = departments.findViewById(com.zoho.searchsdk.R.id.recyclerView);
        List<String> texts = List.of();
        // The departments come from the SDK's database in the background: laid out once they are there.
        for (int i = 0; i < 50 && !texts.contains("Research"); i++) {
            SearchExample.settle();
            // Exact width, unspecified height: the list measures to the full height of its rows.
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Laid out at its measured height from its current top, so texts() sees every row.
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getTop() + rows.getMeasuredHeight());
            texts = SearchExample.texts(departments);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("Filter people all departments", "Research", "Security")));

        // Choosing Security and pressing done must send a people-only search whose filters
        // parameter is that JSON, URL-encoded as the request carries it.
        SearchExample.tap(departments, "Security");
        panel.findViewById(com.zoho.searchsdk.R.id.done).performClick();
        SearchExample.settle();
        assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.contains("services_list=people")
                && c.contains("filters=" + java.net.URLEncoder.encode("{\"deptId\":31}", java.nio.charset.StandardCharsets.UTF_8))));
        texts = SearchExample.texts(search);
        // After filtering, the person in the chosen department stays and the other one is gone.
        assertTrue(texts.toString(), texts.contains("Grace Hopper"));
        assertFalse(texts.toString(), texts.contains("Alan Turing"));
    }

    @Test
    public void searchSettingsTurnServicesOffButKeepOne() throws Exception {
        start();
        Activity settings = SearchExample.appSettings();
        SearchExample.tap(settings, "Service name website");
        SearchExample.turnOffAndApply(settings);
        // Applying must post the settings to the server, not only change them locally.
        assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.startsWith("POST /api/v1/gsUpdateSettings")));
        List<String> texts = SearchExample.texts(SearchExample.search("authenticator"));
        // Website results are gone from a fresh search, while people results remain.
        assertFalse(texts.toString(), texts.contains("Recover a lost authenticator"));
        assertTrue(texts.contains("Grace Hopper"));

        // The settings keep one service on: turning off the next one is saved, the last one is refused (nothing sent).
        settings.onBackPressed();
        SearchExample.settle();
        SearchExample.tap(settings, "Service name docs");
        SearchExample.turnOffAndApply(settings);
        settings.onBackPressed();
        SearchExample.settle();
        SearchExample.tap(settings, "Service name people");
        // The call count is taken before the last toggle: refusing to turn off the last service
        // must send nothing.
        int calls = server.calls.size();
        SearchExample.turnOffAndApply(settings);
        assertEquals(calls, server.calls.size());
        // With only people left on, docs results are gone and people results remain.
        texts = SearchExample.texts(SearchExample.search("authenticator"));
        assertTrue(texts.toString(), texts.contains("Grace Hopper"));
        assertFalse(texts.contains("Authenticator rollout plan"));
    }

    @Test
    public void contactsSyncWorkerFillsTheProvider() throws Exception {
        start();
        // The sync worker must store both contacts with their email addresses, whatever each one's
        // flag says.
        server.contact(true, "Alan", "Turing", "30031", "alan@example.com")
                .contact(false, "Grace", "Hopper", "20021", "grace@example.com");
        SearchExample.syncContacts();
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZOSDBContract.UserContactsTable.CONTENT_URI, new String[] {"first_name", "email_address"},
                "account_zuid = ?", new String[] {SearchExample.ZUID}, "usage_count DESC");
        List<String> contacts = new ArrayList<>();
        while (rows.moveToNext()) {
            contacts.add(rows.getString(0) + " " + rows.getString(1));
        }
        rows.close();
        assertEquals("[Alan alan@example.com, Grace grace@example.com]", contacts.toString());
    }

    @Test
    public void aNameWhoseCapitalLengthensInLowerCaseIsListedWithItsMatch() throws Exception {
        start();
        // "İ" lower-cases to two characters: the highlight's offsets must still fit the name shown.
        server.put("people", "people", new org.json.JSONObject().put("id", "p-23").put("zuid", "20023").put("empFname", "İlkay")
                .put("empLname", "Gündoğan").put("mailid", "ilkay@example.com").put("deptId", "32").put("deptname", "Research")
                .put("desgname", "Analyst").put("empid", "E23"));
        List<String> texts = SearchExample.texts(SearchExample.search("Gündoğan"));
        // Only the listing under the full name is checked, not the highlight's position.
        assertTrue(texts.toString(), texts.contains("İlkay Gündoğan"));
    }

    @Test
    public void aDownloadWhoseTokenFetchFailedOutlivesAnotherDownloadEnding() throws Exception {
        start();
        // The user's token can't be had (no network): the attachment's download is not enqueued.
        SearchExample.Auth auth = new SearchExample.Auth();
        // Replaces the SDK's static adapter by reflection, so the download asks this proxy for its
        // token.
        org.robolectric.util.ReflectionHelpers.setStaticField(ZohoOneSearchSDK.class, "zosAuthAdapter",
                java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {com.zoho.searchsdk.auth.ZOSAuthAdapter.class}, (proxy, method, args) -> {
                            // Reports the error at once through the callback, the call's second
                            // argument, so no token ever arrives.
                            if (method.getName().equals("getTokenWithCallback")) {
                                ((com.zoho.searchsdk.auth.TokenFetchCallback) args[1]).onTokenFetchError();
                                return null;
                            }
                            // Every other adapter method goes to the example's adapter unchanged.
                            return method.invoke(auth, args);
                        }));
        // With the token fetch failing, this call must return without throwing.
        com.zoho.searchsdk.util.DownloadUtil.downloadFile(android.net.Uri.parse(server.baseUrl() + "/a.pdf"), "a.pdf");
        // Another download of the app ends meanwhile: its broadcast reaches the download's receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The test has no assertion: it passes if the broadcast and the settle after it throw
        // nothing.
        SearchExample.settle();
    }
}
