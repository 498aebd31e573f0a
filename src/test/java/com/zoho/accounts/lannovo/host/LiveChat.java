package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.ChatServer;

/**
 * The README's live chat example under Robolectric: the app sets up the chat SDK as it starts
 * ({@code ZohoLiveChat.init(app, appKey, accessKey, portal, listener)}, against the chat stand-in), then from its
 * screen starts a chat ({@code ZohoLiveChat.Visitor.startChat(question)}) or opens the SDK's articles.
 */
public final class LiveChat {
    public static final String APP_KEY = "appkey";
    public static final String ACCESS_KEY = "accesskey";

    private LiveChat() {
    }

    /** The chat server's stand-in started, and the SDK set up as the app starts; returns when its init completed. */
    public static ChatServer start() throws Exception {
        ChatServer server = new ChatServer().use();
        init();
        return server;
    }

    /** ZohoLiveChat.init as the app calls it, waiting for the app key's details. */
    public static void init() throws InterruptedException {
        provider();
        CountDownLatch done = new CountDownLatch(1);
        ZohoLiveChat.init(RuntimeEnvironment.getApplication(), APP_KEY, ACCESS_KEY, null, done::countDown);
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new IllegalStateException("The chat SDK's init did not complete");
        }
    }

    /** The SDK's content provider (the manifest's), which the system creates as the process starts; Robolectric creates none. */
    public static void provider() {
        org.robolectric.Robolectric.setupContentProvider(com.zoho.livechat.android.provider.ZohoLDProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".siqprovider");
    }

    /**
     * The start command's {@code -Dlivechat=chat|articles}: from the app's screen in front, the visitor starts a chat
     * with {@code -Dquestion} (its reply from an operator, {@code -Dreply}, posted through the stand-in when given),
     * or opens the articles; returns the SDK's screen once the server answered.
     */
    public static Activity example(ChatServer server, String mode) throws Exception {
        // The screen the launcher opened comes up first (the SDK's screens open over it).
        for (Activity next = Next.screen(); next != null; next = Next.screen()) {
            ShadowLooper.idleMainLooper();
        }
        if (mode.contains(",")) {
            // -Dlivechat=<mode>,<mode>,...: these in turn, each screen printed; restart: the app's process ends and
            // starts again (the SDK set up anew as the app starts); chats: the SDK's home on the visitor's chats.
            Activity shown = null;
            for (String each : mode.split(",")) {
                if (shown != null) {
                    System.out.println(AppStart.describe(shown));
                    shown = null;
                }
                if ("restart".equals(each)) {
                    restart();
                    init();
                    System.out.println("After the app's process started again:");
                    continue;
                }
                shown = "chats".equals(each) ? chats() : example(server, each);
            }
            return shown;
        }
        if ("push".equals(mode)) {
            return push(server);
        }
        if ("articles".equals(mode)) {
            Activity articles = articles();
            waitFor("the article departments", com.zoho.livechat.android.utils.SalesIQCache::getArticlesDeptStatus);
            return articles;
        }
        Activity chat = startChat(System.getProperty("question", "How do I move my authenticator to a new phone?"));
        waitFor("the chat on the server", () -> !server.chats().isEmpty()
                && com.zoho.livechat.android.utils.LiveChatUtil.getChat(server.chats().keySet().iterator().next()) != null);
        String reply = System.getProperty("reply", "");
        if (!reply.isEmpty()) {
            server.operatorReply(server.chats().keySet().iterator().next(), "Ana", reply);
            waitFor("the operator's reply", () -> AppStart.describe(chat).contains(reply));
        }
        return chat;
    }

    /**
     * The start command's {@code -Dlivechat=push}: the visitor asks {@code -Dquestion} and leaves the chat; the
     * operator's answer ({@code -Dreply}) comes as a push, which shows its notification (printed); the user swipes it
     * away and the receiver the manifest names handles it. Returns the app's screen in front.
     */
    public static Activity push(ChatServer server) throws Exception {
        Activity front = ZohoLiveChat.getApplicationManager().getCurrentActivity();
        String chid = leftChat(server, System.getProperty("question", "Can I export my codes?"));
        Notification shown = replyPush(server, chid, "Ana", System.getProperty("reply", "Yes, from the settings' export."));
        System.out.println("Notification: " + Shadows.shadowOf(shown).getContentTitle() + ": "
                + Shadows.shadowOf(shown).getContentText() + " (pushes kept for the chat: " + pushes(chid) + ")");
        BroadcastReceiver receiver = dismiss(shown);
        waitFor("the push forgotten", () -> pushes(chid) == 0);
        System.out.println("Dismissed: " + receiver.getClass().getName() + " handled it (pushes kept for the chat: "
                + pushes(chid) + ")");
        return front;
    }

    /** The visitor starts a chat with the question, which reaches the server, then leaves it; returns its id. */
    public static String leftChat(ChatServer server, String question) throws Exception {
        ZohoLiveChat.Visitor.startChat(question);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor("the chat on the server", () -> server.chats().size() == 1);
        chat.pause().stop().destroy();
        return server.chats().keySet().iterator().next();
    }

    /**
     * The operator answers while the chat is not on screen: the push comes through Firebase to the app, which hands
     * it to the SDK ({@code ZohoLiveChat.Notification.handle}); returns the notification shown.
     */
    public static Notification replyPush(ChatServer server, String chid, String operator, String text) {
        Map<String, String> push = server.operatorReply(chid, operator, text);
        ZohoLiveChat.Notification.handle(RuntimeEnvironment.getApplication(), push, 0);
        List<Notification> shown = Shadows.shadowOf(notifications()).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The user swipes the notification away: the system sends its delete intent to the receiver the manifest names. */
    public static BroadcastReceiver dismiss(Notification shown) throws ReflectiveOperationException {
        Intent delete = Shadows.shadowOf(shown.deleteIntent).getSavedIntent();
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(delete, 0);
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(RuntimeEnvironment.getApplication(), delete);
        return receiver;
    }

    /** The pushes the SDK keeps for a chat (its notification's lines). */
    public static int pushes(String chid) {
        try (Cursor cursor = CursorUtility.INSTANCE.executeQuery("SIQ_NOTIFICATIONS", null, "GROUPID=?", new String[]{chid}, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** From the app's screen in front: the visitor starts a chat with a question; returns the chat screen. */
    public static Activity startChat(String question) {
        ZohoLiveChat.Visitor.startChat(question);
        return Next.screen();
    }

    /** The SDK's home screen on its articles. */
    public static Activity articles() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SalesIQActivity.class).putExtra("mode", "articles");
        return Next.start(intent);
    }

    /** The SDK's home screen on the visitor's chats. */
    public static Activity chats() {
        return Next.start(new Intent(RuntimeEnvironment.getApplication(), SalesIQActivity.class));
    }

    /**
     * The app's process ends and starts again: what the SDK held in memory is gone (its hold on the app, its
     * connection, its cached settings), what it stored on the device stays.
     */
    public static void restart() throws Exception {
        Field socket = Class.forName("com.zoho.messenger.comm.WMSPEXAdapter").getDeclaredField("pex");
        socket.setAccessible(true);
        if (socket.get(null) != null) {
            com.zoho.livechat.android.comm.LiveChatAdapter.disconnect();
        }
        reset("com.zoho.livechat.android.ZohoLiveChat", "applicationManager");
        reset("com.zoho.livechat.android.config.DeviceConfig", "context");
        reset("com.zoho.livechat.android.provider.ZohoLDDBHelper", "instance");
        reset("com.zoho.livechat.android.utils.SalesIQCache", "articles_dept_status");
        reset("com.zoho.livechat.android.utils.SalesIQCache", "library_props_status");
        Class.forName("com.zoho.livechat.android.utils.SalesIQCache").getMethod("clearArticleStatus").invoke(null);
    }

    private static void reset(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, field.getType() == boolean.class ? (Object) false : null);
    }

    /** Runs the main looper until the condition holds (the SDK's socket and threads answer off it). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        waitFor(what, condition, null);
    }

    /** As above; a timeout tells what the screen showed. */
    public static void waitFor(String what, Callable<Boolean> condition, Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + (screen != null ? ":\n" + AppStart.describe(screen) : ""));
            }
            // The main looper's clock moves on with the wait (the views' layout passes are posted as frames).
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
