package com.zoho.deskportalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.DeskStart;
import com.zoho.accounts.lannovo.host.LiveChat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import standin.DeskServer;

/** The support desk SDK's jobs, each from the README's start (DeskStart: initDesk, setUserToken, start...). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DeskPortalTest {

    /**
     * Null until open() first runs or a test assigns it. Its maps (tickets, threads, topics,
     * comments, uploads) are what the assertions read.
     */
    private DeskServer server;
    private Activity app;

    /**
     * The first call starts the process, initialises the desk for the user and launches the app;
     * later calls reuse both. JUnit 4 creates a new instance for each test method, so every test
     * starts with null fields.
     */
    private Activity open(String what) throws Exception {
        if (server == null) {
            AppProcess.start();
            server = DeskStart.init("ada@example.com");
            app = AppStart.launch("").get();
        }
        return DeskStart.open(app, what);
    }

    /** Raises a ticket on the new-ticket screen: fills the fields, attaches a file, sends. */
    private Activity raise(String subject, String description, File attachment) throws Exception {
        Activity screen = open("newticket");
        type(screen, "Subject", subject);
        type(screen, "Description", description);
        // A null attachment skips the whole attach sequence; the empty-subject test relies on
        // this.
        if (attachment != null) {
            // The storage permission is granted before the attach item is tapped, and the next
            // lines expect a GET_CONTENT chooser to have been started for a result.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Shadows.shadowOf(screen).clickMenuItem(R.id.desk_ticket_attach_newfiles);
            Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(attachment)));
            // The test waits for the upload to reach the server and settles before sending, so the
            // ticket carries the attachment when it is created.
            DeskStart.waitFor(() -> !server.uploads.isEmpty());
            DeskStart.settle();
        }
        // Sends whatever was typed. Callers tell success from refusal by whether the screen is
        // finishing.
        Shadows.shadowOf(screen).clickMenuItem(R.id.desk_send_newticket);
        DeskStart.settle();
        return screen;
    }

    @Test
    public void raiseTicketWithAttachmentListedInMyTickets() throws Exception {
        // Writes a real file in the cache directory, so the upload has bytes. Its name is the one
        // the ticket's first attachment must report.
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sync-log.txt");
        Files.write(log.toPath(), "sync failed at 06:00".getBytes());
        Activity screen = raise("Cannot sync my authenticator", "The codes stopped syncing.", log);
        assertTrue(screen.isFinishing());
        assertEquals(1, server.tickets.size());
        JSONObject ticket = server.tickets.values().iterator().next();
        assertEquals("Cannot sync my authenticator", ticket.getString("subject"));
        assertEquals("sync-log.txt", ticket.getJSONArray("attachments").getJSONObject(0).getString("name"));
        // Reopening through open() reuses the same server, so the list shows the ticket raised
        // above.
        Activity list = open("tickets");
        String shown = AppStart.describe(list);
        assertTrue(shown, shown.contains("Cannot sync my authenticator"));
    }

    @Test
    public void emptySubjectIsRefusedWithItsMessage() throws Exception {
        // An empty subject is sent without an attachment; the screen must stay open and the server
        // must hold no ticket.
        Activity screen = raise("", "The codes stopped syncing.", null);
        assertFalse(screen.isFinishing());
        assertTrue(server.tickets.isEmpty());
        // The hint lookup returns the EditText. Its grandparent is cast to the TextInputLayout
        // that shows the error, so this depends on one container sitting between the two.
        TextInputLayout subject = (TextInputLayout) find(screen.getWindow().getDecorView(), "Subject").getParent().getParent();
        assertEquals("Library newticket field error Subject", String.valueOf(subject.getError()));
    }

    @Test
    public void openTicketAndReplyShowsInItsThread() throws Exception {
        raise("Cannot sync my authenticator", "The codes stopped syncing.", null);
        Activity list = open("tickets");
        // The ticket row is found by its tag, which holds the ticket response object.
        click(list.getWindow().getDecorView(), v -> v.getTag() instanceof com.zoho.deskportalsdk.android.network.DeskTicketResponse);
        DeskStart.settle();
        click(list.getWindow().getDecorView(), v -> v.getId() == R.id.fab2);
        Activity reply = DeskStart.next();
        // Send is tapped first, and the text is handed over afterwards through the editor's
        // interface, in the order the page's script would follow.
        Shadows.shadowOf(reply).clickMenuItem(R.id.desk_send_newticket);
        page(reply.findViewById(R.id.desk_reply_text_area), "TicketThread", "reply", "<div>Resetting the app fixed it.</div>", false);
        DeskStart.waitFor(reply::isFinishing);
        // Robolectric does not route results back by itself, so the list's pending
        // startActivityForResult intent is answered with the reply screen's result code and
        // intent.
        Shadows.shadowOf(list).receiveResult(Shadows.shadowOf(list).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(reply).getResultCode(), Shadows.shadowOf(reply).getResultIntent());
        DeskStart.settle();
        String ticketId = server.tickets.keySet().iterator().next();
        assertEquals(2, server.threads.get(ticketId).size());
        // The reply must appear in the script the thread's web views evaluated last, which
        // loaded() collects.
        assertTrue(loaded(list.getWindow().getDecorView()).contains("Resetting the app fixed it."));
    }

    @Test
    public void browseAndSearchHelpCentreThenOpenAnArticle() throws Exception {
        // Starts its own process instead of calling open(), because the articles must exist on the
        // server before the help centre opens.
        AppProcess.start();
        server = DeskStart.init("ada@example.com");
        app = AppStart.launch("").get();
        server.addArticle("Set up two-factor authentication", "<p>Scan the QR code with the app.</p>");
        String backup = server.addArticle("Recover your account", "<p>Use one of your backup codes.</p>");
        Activity centre = DeskStart.open(app, "helpcenter");
        // Taps the category and then the subcategory, each matched by the title tag stored on its
        // row.
        click(centre.getWindow().getDecorView(), v -> "Lannovo help".equals(v.getTag(R.id.help_center_category_title)));
        click(centre.getWindow().getDecorView(), v -> "Authenticator".equals(v.getTag(R.id.help_center_category_title)));
        String browsed = AppStart.describe(centre);
        assertTrue(browsed, browsed.contains("Set up two-factor authentication") && browsed.contains("Recover your account"));
        MenuItem search = ((androidx.appcompat.widget.Toolbar) centre.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_help_center_search);
        // The action view is expanded before setQuery, and the query is submitted by passing true.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("backup", true);
        DeskStart.settle();
        // isShown excludes rows for the same article that stay in the tree but are hidden behind
        // the search results; click taps the last match it finds.
        click(centre.getWindow().getDecorView(), v -> Long.valueOf(backup).equals(v.getTag(R.id.help_center_article_id)) && v.isShown());
        // The title comes from the screen's description and the answer from the web views, so the
        // two are joined before checking.
        String article = AppStart.describe(centre) + loaded(centre.getWindow().getDecorView());
        assertTrue(article, article.contains("Recover your account") && article.contains("Use one of your backup codes."));
    }

    @Test
    public void startCommunityTopicAndCommentOnIt() throws Exception {
        Activity community = open("community");
        View root = community.getWindow().getDecorView();
        // The add-topic button must be shown, because a hidden copy of it may also sit in the view
        // tree.
        click(root, v -> v.getId() == R.id.desk_community_add_topic && v.isShown());
        Activity topic = DeskStart.next();
        ((EditText) topic.findViewById(R.id.desk_sdk_community_topic_title)).setText("Codes out of sync after travel");
        Shadows.shadowOf(topic).clickMenuItem(R.id.desk_send_newticket);
        page(topic.findViewById(R.id.desk_sdk_community_topic_content), "AddEditTopicJsInterface", "setContentToSend",
                "<div>My codes are refused since I changed time zone.</div>");
        DeskStart.waitFor(topic::isFinishing);
        assertEquals(1, server.topics.size());
        String topicId = server.topics.keySet().iterator().next();
        // The topic is stored with the subject typed into the title field, not with the editor
        // content.
        assertEquals("Codes out of sync after travel", server.topics.get(topicId).getString("subject"));
        // Opens the category by its name tag, then the new topic by its id tag; the server key is
        // turned into a Long to compare with the tag.
        click(root, v -> "Lannovo community".equals(v.getTag(R.id.community_category_name)));
        click(root, v -> Long.valueOf(topicId).equals(v.getTag(R.id.community_topic_id)) && v.isShown());
        click(root, v -> v.getId() == R.id.desk_community_topic_add_comment);
        Activity comment = DeskStart.next();
        Shadows.shadowOf(comment).clickMenuItem(R.id.desk_send_newticket);
        page(comment.findViewById(R.id.desk_reply_text_area), "CommunityComment", "reply",
                "<div>Turn on automatic time.</div>", false);
        DeskStart.waitFor(comment::isFinishing);
        assertEquals(1, server.comments.get(topicId).size());
        // As with ticket replies, the comment screen's result is passed to the community screen by
        // hand, so it refreshes the count.
        Shadows.shadowOf(community).receiveResult(Shadows.shadowOf(community).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(comment).getResultCode(), Shadows.shadowOf(comment).getResultIntent());
        DeskStart.settle();
        String shown = AppStart.describe(community);
        assertTrue(shown, shown.contains("desk_community_tpoics_view_page_comment_count: 1"));
        assertEquals("<div>Turn on automatic time.</div>", server.comments.get(topicId).get(0).getString("content"));
    }

    @Test
    public void liveChatFromTheDeskNavigationOpensTheChat() throws Exception {
        AppProcess.start();
        standin.ChatServer chat = new standin.ChatServer().use();
        try {
            LiveChat.provider();
            // The portal has live chat: the desk SDK sets the live chat SDK up with the keys its configuration gives.
            DeskServer portal = new DeskServer();
            // The portal's configuration carries the chat keys, which the desk SDK uses to set up
            // the chat SDK.
            portal.liveChat(LiveChat.APP_KEY, LiveChat.ACCESS_KEY);
            server = DeskStart.init("ada@example.com", portal);
            app = AppStart.launch("").get();
            // Waits until the chat SDK has called the app key details endpoint, which shows that
            // setup has run before the navigation entry is checked.
            LiveChat.waitFor("the chat SDK's set-up", () -> chat.calls.stream().anyMatch(c -> c.endsWith("/appkeydetails.sdk")));
            Activity tickets = open("tickets");
            android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) tickets.findViewById(R.id.nav_view)).getMenu();
            assertTrue(menu.findItem(R.id.desk_nav_live_chat).isVisible());
            ((com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener) tickets)
                    .onNavigationItemSelected(menu.findItem(R.id.desk_nav_live_chat));
            // Runs the main looper for 150 ms of delayed tasks, so that a start posted with a
            // delay has happened.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Discards started activities outside the chat SDK's package. The loop stops at the
            // first chat activity, or at null once the queue is empty.
            while (started != null && !started.getComponent().getClassName().startsWith("com.zoho.livechat.")) {
                started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(com.zoho.livechat.android.ui.activities.ChatActivity.class.getName(), started.getComponent().getClassName());
            // Creates and shows the chat activity from the intent that was caught.
            Activity conversation = com.zoho.accounts.lannovo.host.Next.start(started);
            // No chat yet: the user's first message is the question that starts one with the portal's operators.
            ((EditText) conversation.findViewById(com.zoho.livechat.android.R.id.siq_msg_input)).setText("Can I reach you by phone?");
            conversation.findViewById(com.zoho.livechat.android.R.id.siq_send_layout).performClick();
            // The chat server must hold exactly one chat after the first message, and the question
            // must then show on the screen.
            LiveChat.waitFor("the chat on the server", () -> chat.chats().size() == 1);
            LiveChat.waitFor("the question in the chat", () -> AppStart.describe(conversation).contains("Can I reach you by phone?"), conversation);
        } finally {
            LiveChat.restart();
            chat.stop();
        }
    }

    /**
     * Accounts' session ends (removeUserPrivate revokes only Accounts) while the desk still marks the user signed
     * in; setting the user again signs the user in again instead of trying to remove a user Accounts no longer has,
     * over and over.
     */
    @Test
    public void settingTheUserAgainAfterAccountsAloneSignedOutSetsIt() throws Exception {
        AppProcess.start();
        server = DeskStart.init("ada@example.com");
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication());
        // removeUserPrivate revokes the Accounts session only, so the wait below checks the
        // Accounts client until it reports that no user is signed in.
        sdk.removeUserPrivate();
        DeskStart.waitFor(() -> !com.zoho.accounts.clientframework.IAMClientSDK.getInstance(RuntimeEnvironment.getApplication()).isUserSignedIn());
        // The callback may arrive on another thread, so its outcome is kept in an AtomicReference;
        // null means no outcome yet.
        java.util.concurrent.atomic.AtomicReference<String> set = new java.util.concurrent.atomic.AtomicReference<>();
        sdk.setUserToken("user-token.ada@example.com", new com.zoho.deskportalsdk.android.network.DeskCallback.DeskSetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                set.set("set");
            }

            @Override
            public void onException(com.zoho.deskportalsdk.android.network.DeskCallback.DeskException e) {
                set.set("refused: " + e.getMessage());
            }
        });
        // Waits for either callback. A refusal is recorded with its message, which then shows in
        // the failed assertion.
        DeskStart.waitFor(() -> set.get() != null);
        assertEquals("set", set.get());
    }

    /**
     * A ticket whose JSON holds an explicit null for a text field (Gson stores the null) is kept through a parcel,
     * as the ticket screen's saved state does, and comes back with that field empty.
     */
    @Test
    public void ticketWithANullWebUrlComesBackFromAParcel() {
        // Gson keeps the explicit null, so webUrl is null when the ticket is written to the
        // parcel.
        com.zoho.desk.provider.tickets.ZDTicket ticket = new com.google.gson.Gson().fromJson(
                "{\"id\":\"7001\",\"subject\":\"Codes out of sync\",\"webUrl\":null}",
                com.zoho.desk.provider.tickets.ZDTicket.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            ticket.writeToParcel(parcel, 0);
            // Rewinds to the start, because reading continues from the write position otherwise.
            parcel.setDataPosition(0);
            com.zoho.desk.provider.tickets.ZDTicket back = com.zoho.desk.provider.tickets.ZDTicket.CREATOR.createFromParcel(parcel);
            assertEquals("Codes out of sync", back.getSubject());
            // A null web URL must come back as an empty string.
            assertEquals("", back.getWebUrl());
        } finally {
            // The parcel is recycled in finally, whether or not the assertions pass.
            parcel.recycle();
        }
    }

    /** A topic its screen hands back as edited replaces the listed one instead of being listed a second time. */
    @Test
    public void anEditedTopicReplacesItsRowInTheTopicsList() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter adapter = new com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter(
                new androidx.recyclerview.widget.RecyclerView(context), null, context, new java.util.HashMap<>());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Loads two topics with the flag set to true. The further-page test shows that false
        // treats the list as more rows after those already shown.
        adapter.setForumResponseList(new java.util.ArrayList<>(java.util.Arrays.asList(
                gson.fromJson("{\"id\":7001,\"subject\":\"Codes out of sync\"}", com.zoho.deskportalsdk.android.network.DeskForumResponse.class),
                gson.fromJson("{\"id\":7002,\"subject\":\"Backup codes\"}", com.zoho.deskportalsdk.android.network.DeskForumResponse.class))), true);
        // The returned topic carries position 0 and isEdited true, with its JSON holding the same
        // id 7001 and a new subject.
        adapter.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("isEdited", true)
                .putExtra("topic", "{\"id\":7001,\"subject\":\"Codes out of sync after travel\"}"));
        // Still two rows: the edited topic replaced row 0 and was not added a second time.
        assertEquals(2, adapter.getSize());
        assertEquals("Codes out of sync after travel", adapter.getForumResponseList().get(0).getSubject());
    }

    /** A new topic handed back without a position goes first among the topics, under the search history's rows. */
    @Test
    public void aNewTopicWithoutAPositionGoesFirstUnderTheSearchHistory() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter adapter = new com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter(
                new androidx.recyclerview.widget.RecyclerView(context), null, context, new java.util.HashMap<>());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Two search history rows come before the topics in the adapter.
        adapter.setSearchHistoryEntities(java.util.Arrays.asList(
                gson.fromJson("{\"value\":\"backup\"}", com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity.class),
                gson.fromJson("{\"value\":\"sync\"}", com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity.class)));
        adapter.setForumResponseList(new java.util.ArrayList<>(java.util.Collections.singletonList(
                gson.fromJson("{\"id\":7001,\"subject\":\"Codes out of sync\"}", com.zoho.deskportalsdk.android.network.DeskForumResponse.class))), true);
        // No position extra and isEdited false, so the topic is treated as new.
        adapter.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("isEdited", false)
                .putExtra("topic", "{\"id\":7002,\"subject\":\"Backup codes\"}"));
        // getSize is 2 even though two history rows are set, so it counts topics only; the new
        // topic is first among them.
        assertEquals(2, adapter.getSize());
        assertEquals("Backup codes", adapter.getForumResponseList().get(0).getSubject());
    }

    /** A further page of topics is reported to the list as that many rows inserted after the ones shown. */
    @Test
    public void aFurtherPageOfTopicsIsReportedAsThatManyNewRows() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter adapter = new com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter(
                new androidx.recyclerview.widget.RecyclerView(context), null, context, new java.util.HashMap<>());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.List<com.zoho.deskportalsdk.android.network.DeskForumResponse> topics = new java.util.ArrayList<>();
        // Builds five topics with ids 7001 to 7005 and subjects "Topic 0" to "Topic 4".
        for (int i = 0; i < 5; i++) {
            topics.add(gson.fromJson("{\"id\":" + (7001 + i) + ",\"subject\":\"Topic " + i + "\"}", com.zoho.deskportalsdk.android.network.DeskForumResponse.class));
        }
        adapter.setForumResponseList(new java.util.ArrayList<>(topics.subList(0, 2)), true);
        // Slot 0 holds the insert's start position and slot 1 holds its count, as the observer
        // last reported them.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // The full list of five is passed after two were shown, so the rows from index 2 to 4 are
        // new: start 2, count 5 − 2 = 3.
        adapter.setForumResponseList(new java.util.ArrayList<>(topics), false);
        assertEquals(2, inserted[0]);
        assertEquals(3, inserted[1]);
    }

    /** An attachment whose download breaks off while it is being written is reported as failed and leaves no file behind. */
    @Test
    public void anAttachmentDownloadBrokenOffIsAFailureAndLeavesNoFile() throws Exception {
        // The file handler and the repository are built on a started process with the desk
        // initialised.
        AppProcess.start();
        server = DeskStart.init("ada@example.com");
        android.content.Context context = RuntimeEnvironment.getApplication();
        com.zoho.deskportalsdk.android.localdata.DeskFileHandler files = com.zoho.deskportalsdk.android.localdata.DeskFileHandler.getInstance(context);
        com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository repository = com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository.getInstance(context);
        com.zoho.deskportalsdk.android.network.DeskAttachmentResponse attachment = new com.zoho.deskportalsdk.android.network.DeskAttachmentResponse();
        attachment.setId("7101");
        attachment.setName("sync-log.txt");
        androidx.lifecycle.MutableLiveData<com.zoho.deskportalsdk.android.model.DeskModelWrapper<java.util.HashMap>> result = new androidx.lifecycle.MutableLiveData<>();
        com.zoho.deskportalsdk.android.model.DeskModelWrapper<java.util.HashMap> wrapper = new com.zoho.deskportalsdk.android.model.DeskModelWrapper<>();
        // Creates the repository's inner call class with an instance initialiser, which sets the
        // attachment, the LiveData to report to and its wrapper before the callback runs.
        com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository.DeskAttachmentNetworkCall download = repository.new DeskAttachmentNetworkCall() {
            {
                setAttachment(attachment);
                setAttachmentResponse(result);
                setAttachmentResponseWrapper(wrapper);
            }
        };
        // The connection drops after the first 6000 bytes of the file.
        java.io.InputStream dropped = new java.io.InputStream() {
            int left = 6000;

            @Override
            public int read() throws java.io.IOException {
                if (left-- > 0) {
                    return 'x';
                }
                throw new java.io.IOException("connection reset");
            }
        };
        // Creates the attachment's folder, so the failure comes from the broken stream during the
        // write.
        new File(files.getAttachmentPath("7101", "sync-log.txt")).getParentFile().mkdirs();
        // Calls the download callback directly with a null call and a successful response. The
        // body has no media type and an unknown length (−1) and reads from the breaking stream.
        download.callback.onResponse(null, retrofit2.Response.success(okhttp3.ResponseBody.create(null, -1, okio.Okio.buffer(okio.Okio.source(dropped)))));
        assertTrue(result.getValue() != null && result.getValue().getErrorModel() != null);
        // The partly written file must be gone after the failure.
        assertFalse(new File(files.getAttachmentPath("7101", "sync-log.txt")).exists());
    }

    /** Contacts listed by their ids ask the desk for the ids as a plain comma-separated list. */
    @Test
    public void contactsListedByIdsAskForThePlainIds() throws Exception {
        // Builds the list-by-ids call with callbacks that do nothing; only the request it sends is
        // checked.
        okhttp3.mockwebserver.RecordedRequest request = sentBy(handler -> new com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandlerListContactsByIdsInlinedOAuthTokenCheckClosure(
                new io.reactivex.disposables.CompositeDisposable(), unanswered(), handler, "1", new java.util.ArrayList<>(java.util.Arrays.asList("7001", "7002")), null, unanswered()));
        // The two ids must reach the server as one comma-separated query value.
        assertEquals("7001,7002", request.getRequestUrl().queryParameter("ids"));
    }

    /** A form asked for by its layout id carries the caller's optional parameters too. */
    @Test
    public void aFormAskedForByItsLayoutCarriesTheOptionalParameters() throws Exception {
        java.util.HashMap<String, Object> options = new java.util.HashMap<>();
        options.put("include", "fields");
        // The layout id and the optional "include" parameter must both arrive as query parameters.
        okhttp3.mockwebserver.RecordedRequest request = sentBy(handler -> new com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandlerGetMyFormInlinedOAuthTokenCheckClosure(
                new io.reactivex.disposables.CompositeDisposable(), unanswered(), handler, "1", options, "6001", null, unanswered()));
        assertEquals("6001", request.getRequestUrl().queryParameter("layoutId"));
        assertEquals("fields", request.getRequestUrl().queryParameter("include"));
    }

    /** The request a desk API call sends once its OAuth token is delivered, as the desk server receives it. */
    private static okhttp3.mockwebserver.RecordedRequest sentBy(
            java.util.function.Function<com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandler, com.zoho.desk.core.ZDSdkInterface> call) throws Exception {
        // One 404 is queued for the single request; the test only records what was sent, so the
        // reply's content does not matter.
        okhttp3.mockwebserver.MockWebServer desk = new okhttp3.mockwebserver.MockWebServer();
        desk.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(404));
        desk.start();
        try {
            // The SDK's base URL is pointed at the mock server before the call is built.
            com.zoho.desk.core.ZDeskSdk.Companion.getInstance().setBaseUrl(desk.url("/").toString());
            // Setting the OAuth token is what lets the call go out.
            call.apply(com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandler.Companion.getInstance()).setOAuthToken("token");
            // Up to 100 rounds: each runs the main looper and then waits 100 ms for a request, so
            // the whole wait lasts at most about 10 seconds.
            for (int i = 0; i < 100; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                okhttp3.mockwebserver.RecordedRequest request = desk.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (request != null) {
                    return request;
                }
            }
            throw new AssertionError("nothing sent");
        } finally {
            // The mock server is shut down in finally, whether a request came or not.
            desk.shutdown();
        }
    }

    /**
     * A callback that ignores both success and failure, for calls whose request alone is checked.
     */
    private static <T> com.zoho.desk.provider.callbacks.ZDCallback<T> unanswered() {
        return new com.zoho.desk.provider.callbacks.ZDCallback<T>() {
            @Override
            public void onSuccess(com.zoho.desk.provider.callbacks.ZDResult<? extends T> result) {
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, com.zoho.desk.provider.exceptions.ZDBaseException exception) {
            }
        };
    }

    /**
     * Save as draft with no title yet is refused; the user types the title and sends: the topic is
     * published, not kept as a draft.
     */
    @Test
    public void topicSentAfterARefusedDraftSaveIsPublished() throws Exception {
        Activity community = open("community");
        click(community.getWindow().getDecorView(), v -> v.getId() == R.id.desk_community_add_topic && v.isShown());
        Activity topic = DeskStart.next();
        // Taps item 4 before any title is typed, then hands over the content as the page would.
        // The screen must stay open and no topic may be stored.
        Shadows.shadowOf(topic).clickMenuItem(4);
        page(topic.findViewById(R.id.desk_sdk_community_topic_content), "AddEditTopicJsInterface", "setContentToSend",
                "<div>My codes are refused since I changed time zone.</div>");
        assertFalse(topic.isFinishing());
        assertTrue(server.topics.isEmpty());
        ((EditText) topic.findViewById(R.id.desk_sdk_community_topic_title)).setText("Codes out of sync after travel");
        // With the title typed, the same content goes through the send item, and the stored
        // topic's status must be PUBLISHED.
        Shadows.shadowOf(topic).clickMenuItem(R.id.desk_send_newticket);
        page(topic.findViewById(R.id.desk_sdk_community_topic_content), "AddEditTopicJsInterface", "setContentToSend",
                "<div>My codes are refused since I changed time zone.</div>");
        DeskStart.waitFor(topic::isFinishing);
        assertEquals(1, server.topics.size());
        assertEquals("PUBLISHED", server.topics.values().iterator().next().getString("status"));
    }

    /** A dislike of an article counts as a dislike: the article the screen keeps has no like and one dislike. */
    @Test
    public void dislikingAnArticleCountsADislikeNotALike() throws Exception {
        AppProcess.start();
        server = DeskStart.init("ada@example.com");
        app = AppStart.launch("").get();
        String backup = server.addArticle("Recover your account", "<p>Use one of your backup codes.</p>");
        Activity centre = DeskStart.open(app, "helpcenter");
        click(centre.getWindow().getDecorView(), v -> "Lannovo help".equals(v.getTag(R.id.help_center_category_title)));
        click(centre.getWindow().getDecorView(), v -> "Authenticator".equals(v.getTag(R.id.help_center_category_title)));
        click(centre.getWindow().getDecorView(), v -> Long.valueOf(backup).equals(v.getTag(R.id.help_center_article_id)) && v.isShown());
        // The dislike button must be shown, because a hidden copy of it may also sit in the view
        // tree.
        click(centre.getWindow().getDecorView(), v -> v.getId() == R.id.solutionDisLikeButton && v.isShown());
        androidx.fragment.app.Fragment shown = null;
        // The last article details fragment in the manager's list is used.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zoho.deskportalsdk.android.fragment.DeskKBArticleDetailsFragment) {
                shown = f;
            }
        }
        // Reads the article that the fragment's view model holds for the backup article's id.
        com.zoho.deskportalsdk.android.network.DeskSolutionResponse article = new androidx.lifecycle.ViewModelProvider(shown)
                .get(com.zoho.deskportalsdk.android.viewmodel.DeskKBArticleDetailsViewModel.class)
                .getArticleDetails(Long.parseLong(backup)).getValue().getData();
        assertEquals(0, article.getLikeCount());
        assertEquals(1, article.getDislikeCount());
    }

    /** Related articles on three keywords from the article's own store: one whose title holds the first keyword is among them. */
    @Test
    public void relatedArticlesOnThreeKeywordsMatchTheFirstInATitle() {
        // Drops any existing database instance first, then gets an in-memory database for this
        // test.
        com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase.destroyInstance();
        com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase db =
                com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase.getInMemoryDatabase(RuntimeEnvironment.getApplication());
        com.zoho.deskportalsdk.android.network.DeskSolutionResponse article = new com.zoho.deskportalsdk.android.network.DeskSolutionResponse();
        article.setId(9001);
        article.setTitle("Backup codes");
        article.setSummary("Keep them safe.");
        article.setAnswer("<p>Each code works once.</p>");
        db.deskKBArticleDAO().insertKBArticle(article);
        // The second argument is passed as it stands. The result map's "solutionList" entry holds
        // the related articles.
        java.util.List<?> related = (java.util.List<?>) db.getRelatedArticles(new String[]{"backup", "sync", "zone"}, 9000L).get("solutionList");
        // A missing list counts as zero, so a null result fails the equality check and does not
        // throw.
        assertEquals(1, related == null ? 0 : related.size());
    }

    /**
     * What the editor page's own script does when the user sends (Robolectric's WebView runs none): it hands the
     * typed text to the app's javascript interface.
     */
    private static void page(WebView editor, String name, String method, Object... args) throws Exception {
        // Looks up the object the page registered under this interface name.
        Object bridge = Shadows.shadowOf(editor).getJavascriptInterface(name);
        // Calls every public method with this name and number of arguments. setAccessible lets the
        // call go through even when the bridge's class is not public.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        DeskStart.settle();
    }

    /**
     * What the screen's web views show (a thread's content, an article's answer): their pages finish loading (which
     * Robolectric's WebView never reports), then the scripts that fill them in have run.
     */
    private static String loaded(View root) {
        // Uses first as a visitor: the predicate always answers false, so the whole tree is
        // walked. Every WebView with a client gets onPageFinished with an asset URL.
        first(root, v -> {
            if (v instanceof WebView && Shadows.shadowOf((WebView) v).getWebViewClient() != null) {
                Shadows.shadowOf((WebView) v).getWebViewClient().onPageFinished((WebView) v, "file:///android_asset/");
            }
            return false;
        });
        // Runs every queued main-looper task, so the scripts posted after the page finished are
        // evaluated before they are read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).runToEndOfTasks();
        StringBuilder out = new StringBuilder();
        first(root, v -> {
            if (v instanceof WebView) {
                // Only each web view's last evaluated script is kept, one per line; a web view
                // that evaluated none adds "null".
                out.append(Shadows.shadowOf((WebView) v).getLastEvaluatedJavascript()).append('\n');
            }
            return false;
        });
        return out.toString();
    }

    /** Taps the last view that matches and takes taps (on the screen on top, which the container added last). */
    private static void click(View view, java.util.function.Predicate<View> which) {
        // A one-slot array lets the lambda record a match.
        View[] found = new View[1];
        first(view, v -> {
            // Every match that takes taps overwrites the slot, so the last one in depth-first
            // order is tapped.
            if (which.test(v) && v.hasOnClickListeners()) {
                found[0] = v;
            }
            return false;
        });
        assertTrue("no such view on the screen", found[0] != null);
        found[0].performClick();
        DeskStart.settle();
    }

    /**
     * Depth-first search in pre-order: a parent is tested before its children, and null means
     * nothing matched.
     */
    private static View first(View view, java.util.function.Predicate<View> which) {
        if (which.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity screen, String hint, String text) {
        EditText field = find(screen.getWindow().getDecorView(), hint);
        field.setText(text);
    }

    private static EditText find(View view, String hint) {
        // String.valueOf turns a missing hint into "null", so a null hint never matches a real
        // label.
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // A TextInputLayout can hold the hint itself; then its inner EditText is returned.
        if (view instanceof TextInputLayout && hint.contentEquals(String.valueOf(((TextInputLayout) view).getHint()))) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
