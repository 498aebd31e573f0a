/*
 * Robolectric tests of the live chat SDK against a ChatServer. Each test acts through the
 * LiveChat, AppStart and Next helpers, then polls with LiveChat.waitFor until the screen text from
 * AppStart.describe or the server's state matches. The server field is shared by the setup, the
 * teardown and the tests. The setup runs in a fixed order: restart the SDK, start the app process,
 * start the server, launch the app. The teardown restarts the SDK before it stops the server.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.HomeScreen;
import com.zoho.accounts.lannovo.host.LiveChat;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


import standin.ChatServer;

/** The live chat SDK's jobs from the README's example: the app starts with the SDK set up, then chats and articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveChatTest {
    /**
     * Replaced in every startApp by the server LiveChat.start returns. Tests read its chats and
     * messages through it and send operator replies from it.
     */
    private ChatServer server;

    @Before
    public void startApp() throws Exception {
        // The restart comes before the process and the server start, so no test begins with the
        // previous test's SDK still running.
        LiveChat.restart();
        AppProcess.start();
        server = LiveChat.start();
        AppStart.launch("");
    }

    @After
    public void stop() throws Exception {
        LiveChat.restart();
        server.stop();
    }

    @Test
    public void chatStartsWithTheQuestionShowsTheOperatorsReplyAndIsListedAfterARestart() throws Exception {
        Activity chat = LiveChat.startChat("How do I move my authenticator to a new phone?");
        assertTrue(chat instanceof ChatActivity);
        // The chat reaches the server asynchronously, so the test polls until exactly one chat
        // exists.
        LiveChat.waitFor("the chat on the server", () -> server.chats().size() == 1);
        // The size is 1, so the first key is the only chat id.
        String chid = server.chats().keySet().iterator().next();
        // Message 0 is the opening question, stored under the "msg" key.
        assertEquals("How do I move my authenticator to a new phone?", server.messages(chid).get(0).getString("msg"));
        LiveChat.waitFor("the question in the chat",
                () -> AppStart.describe(chat).contains("How do I move my authenticator to a new phone?"), chat);

        server.operatorReply(chid, "Ana", "Turn on sync first, then sign in on the new phone.");
        LiveChat.waitFor("the reply in the conversation",
                () -> AppStart.describe(chat).contains("Turn on sync first, then sign in on the new phone."), chat);

        // The SDK restarts and initialises again, but the server stays up. The chats screen must
        // then list the conversation with the operator's name as its title and the last reply as
        // its subtext.
        LiveChat.restart();
        LiveChat.init();
        Activity chats = LiveChat.chats();
        String listed = AppStart.describe(chats);
        // The screen dump is the failure message, so a failed check shows what was actually
        // listed.
        assertTrue(listed, listed.contains("siq_conversation_title: Ana")
                && listed.contains("siq_conversation_subtext: Turn on sync first, then sign in on the new phone."));
    }

    @Test
    public void aDepartmentWithAnAmpersandIsTitledWithIt() throws Exception {
        // The department name arrives HTML-escaped. The list and the action bar must both show the
        // decoded "Backup & sync".
        server.addDepartment("102", "Backup &amp; sync");
        // Gives the department one category, "Exporting", so that tapping the department leads to
        // a screen the test can wait for.
        server.addArticle("102", "8", "Exporting", "Export your codes", "<p>Open the settings' export.</p>");
        Activity articles = LiveChat.articles();
        LiveChat.waitFor("the departments", () -> AppStart.describe(articles).contains("Backup & sync"), articles);
        tap(articles, "Backup & sync");
        LiveChat.waitFor("the department's categories", () -> AppStart.describe(articles).contains("Exporting"), articles);
        // The title is read only after the categories have appeared, so the department screen is
        // already showing.
        assertEquals("Backup & sync", ((AppCompatActivity) articles).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aMessageTypedBeforeTheChatStartsStaysWhenTheChatScreenIsRecreated() {
        ZohoLiveChat.Chat.show();
        // Robolectric only records the intent that Chat.show starts. The test builds ChatActivity
        // from that intent itself, and setup() takes it through create, start and resume.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ((EditText) chat.get().findViewById(R.id.siq_msg_input)).setText("Can I export my codes?");
        // The phone turns: the system recreates the screen from its saved state.
        chat.recreate();
        // Runs the work queued on the main looper by the recreation before the input is read back.
        ShadowLooper.idleMainLooper();
        assertEquals("Can I export my codes?", ((EditText) chat.get().findViewById(R.id.siq_msg_input)).getText().toString());
    }

    @Test
    public void blankQuestionStartsNoChat() {
        LiveChat.startChat("   ");
        // A question of spaces only must start no screen, so no started activity is recorded.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void articlesAreBrowsedByDepartmentAndCategoryAndOneOpens() throws Exception {
        // The test adds no department or article, so "Authenticator", "Setting up" and the article
        // come from what the server holds when it starts.
        Activity articles = LiveChat.articles();
        LiveChat.waitFor("the departments", () -> AppStart.describe(articles).contains("Authenticator"), articles);
        tap(articles, "Authenticator");
        LiveChat.waitFor("the department's categories", () -> AppStart.describe(articles).contains("Setting up"), articles);
        tap(articles, "Setting up");
        LiveChat.waitFor("the category's articles", () -> AppStart.describe(articles).contains("Move the authenticator to a new phone"), articles);
        tap(articles, "Move the authenticator to a new phone");
        // The article opens on a new screen, which must be an ArticlesActivity showing the article
        // body.
        Activity article = Next.screen();
        assertTrue(article instanceof ArticlesActivity);
        String shown = AppStart.describe(article);
        assertTrue(shown, shown.contains("Turn on sync, then sign in on the new phone."));
    }

    @Test
    public void chatPushShowsItsNotificationAndDismissingItIsHandled() throws Exception {
        // Leaves the chat with the given question, so the chat is off screen when the reply comes
        // in.
        String chid = LiveChat.leftChat(server, "Can I export my codes?");
        // The operator answers while the chat is not on screen: the push comes through Firebase to the app.
        Notification shown = LiveChat.replyPush(server, chid, "Ana", "Yes, from the settings' export.");
        assertEquals("Yes, from the settings' export.", Shadows.shadowOf(shown).getContentText().toString());
        // Exactly one notification is counted for this chat.
        assertEquals(1, LiveChat.pushes(chid));

        // The user swipes it away: the system sends its delete intent to the receiver the manifest names.
        assertTrue(LiveChat.dismiss(shown) instanceof NotificationDeleteReceiver);
        // The receiver does its work asynchronously, so the test polls until the count for the
        // chat drops to 0.
        LiveChat.waitFor("the push forgotten", () -> LiveChat.pushes(chid) == 0);
    }

    /**
     * Finds a tappable view showing the text anywhere under the window's decor view and fails with
     * the screen dump if there is none. It clicks the view, then idles the main looper so the work
     * the click posted runs before the test goes on.
     */
    private static void tap(Activity activity, String text) {
        View row = HomeScreen.tappable(activity.getWindow().getDecorView(), text);
        assertTrue("No " + text + " to tap in " + AppStart.describe(activity), row != null);
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void operatorsReplyWithTwoRuleLinesShowsAllItsText() throws Exception {
        Activity chat = LiveChat.startChat("How do I move my authenticator to a new phone?");
        LiveChat.waitFor("the chat on the server", () -> server.chats().size() == 1);
        String chid = server.chats().keySet().iterator().next();
        LiveChat.waitFor("the question in the chat",
                () -> AppStart.describe(chat).contains("How do I move my authenticator to a new phone?"), chat);

        // The reply holds two "---" rule lines between three parts. All three parts must show, and
        // no "---" may appear as text.
        server.operatorReply(chid, "Ana", "Turn on sync first.\n---\nSign in on the new phone.\n---\nYour codes come back.");
        LiveChat.waitFor("the reply in the conversation",
                () -> AppStart.describe(chat).contains("Sign in on the new phone."), chat);
        String shown = AppStart.describe(chat);
        // "Sign in on the new phone." was waited for above; here the last part must show too.
        assertTrue(shown, shown.contains("Your codes come back.") && !shown.contains("---"));
    }

    @Test
    public void textTypedAfterComingBackToTheChatStaysWhenTheOperatorReplies() throws Exception {
        ZohoLiveChat.Visitor.startChat("How do I move my authenticator to a new phone?");
        // The controller is kept so the test can drive pause and resume on the same chat screen.
        org.robolectric.android.controller.ActivityController<ChatActivity> controller = org.robolectric.Robolectric.buildActivity(
                ChatActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity chat = controller.get();
        LiveChat.waitFor("the chat on the server", () -> server.chats().size() == 1);
        String chid = server.chats().keySet().iterator().next();
        LiveChat.waitFor("the question in the chat",
                () -> AppStart.describe(chat).contains("How do I move my authenticator to a new phone?"), chat);
        android.widget.EditText box = chat.findViewById(R.id.siq_msg_input);
        box.setText("Can you call me");
        // The user looks at another app for a moment, comes back and types on.
        controller.pause().resume();
        box.setText("Can you call me back tomorrow?");

        server.operatorReply(chid, "Ana", "Turn on sync first, then sign in on the new phone.");
        LiveChat.waitFor("the reply in the conversation",
                () -> AppStart.describe(chat).contains("Turn on sync first, then sign in on the new phone."), chat);
        // The operator's reply arriving must leave the draft in the box unchanged.
        assertEquals("Can you call me back tomorrow?", box.getText().toString());
    }
}
