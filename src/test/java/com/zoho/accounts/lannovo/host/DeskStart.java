package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;

import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.network.DeskCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.DeskServer;

/**
 * The support desk SDK's start, as the README's example calls it (the app has no screen of its own that calls
 * the SDK): {@code ZohoDeskPortalSDK.getInstance(app).initDesk(orgId, appKey, dc, config)}, {@code setUserToken}
 * for the app's user, then {@code startNewTicket}, {@code startTickets}, {@code startHelpCenter} or
 * {@code startCommunity} from the screen shown. The desk's server is the stand-in {@link DeskServer}.
 */
public final class DeskStart {
    public static final long ORG_ID = 700001L;
    public static final String APP_KEY = "lannovo-desk-app";
    /** The screen the desk's screens are shown on (DeskPortalTest's). */
    public static final String PHONE = "w411dp-h2000dp";

    private DeskStart() {
    }

    /** Starts the desk's stand-in, the SDK on it, and sets the app's user (a user token the desk knows). */
    public static DeskServer init(String email) throws Exception {
        return init(email, new DeskServer());
    }

    /** As above, on a desk stand-in set up beforehand (e.g. a portal with live chat). */
    public static DeskServer init(String email, DeskServer server) throws Exception {
        newProcess();
        server.point();
        String userToken = "user-token." + email;
        server.addUser(userToken, email, email.replaceFirst("@.*", ""));
        SignedIn.mainThreadCallbacks();
        Application app = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(app);
        sdk.initDesk(ORG_ID, APP_KEY, ZohoDeskPortalSDK.DataCenter.US, new DeskConfig.Builder().build());
        AtomicReference<String> set = new AtomicReference<>();
        sdk.setUserToken(userToken, new DeskCallback.DeskSetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                set.set("set");
            }

            @Override
            public void onException(DeskCallback.DeskException e) {
                set.set("refused: " + e.getMessage());
            }
        });
        waitFor(() -> set.get() != null);
        if (!"set".equals(set.get())) {
            throw new IllegalStateException("The desk SDK did not set the user: " + set.get() + " " + server.calls);
        }
        return server;
    }

    /**
     * The SDK keeps its state in static singletons, which a new process starts without; Robolectric keeps the
     * classes of one test for the next, so each start clears them as the app's process start would.
     */
    private static void newProcess() throws ReflectiveOperationException {
        String[][] statics = {
                {"com.zoho.deskportalsdk.ZohoDeskPortalSDK", "instance", "jwtSecretId"},
                {"com.zoho.deskportalsdk.android.localdata.DeskFileHandler", "instance", "deskKey"},
                {"com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase", "instance"},
                {"com.zoho.deskportalsdk.android.repository.DeskBaseRepository", "instance"},
                {"com.zoho.deskportalsdk.android.repository.DeskAPIProviderRepository", "instance"},
                {"com.zoho.deskportalsdk.android.network.DeskAPIBaseRepository", "instance"},
                {"com.zoho.deskportalsdk.android.util.DeskUtil", "instance"},
                {"com.zoho.deskportalsdk.android.util.DeskNavigationUtil", "instance"},
                {"com.zoho.deskportalsdk.android.util.NotificationUtil", "instance"},
                {"com.zoho.accounts.clientframework.IAMClientSDK", "mInstance"}};
        for (String[] type : statics) {
            for (int i = 1; i < type.length; i++) {
                java.lang.reflect.Field field = Class.forName(type[0]).getDeclaredField(type[i]);
                field.setAccessible(true);
                field.set(null, field.getType() == String.class && type[i].equals("deskKey") ? "" : null);
            }
        }
    }

    /** Opens the desk's screen (newticket, tickets, helpcenter, community) from the activity shown; returns it. */
    public static Activity open(Activity from, String what) {
        // On the phone the tests use (411 dp wide): on Robolectric's default 320 dp the help centre's search item
        // (a text, as its menu gives no icon) leaves the toolbar's title no width, and the title's letters, one a
        // line, take the whole height from the lists below.
        RuntimeEnvironment.setQualifiers(PHONE);
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication());
        switch (what) {
            case "newticket":
                sdk.startNewTicket(from);
                break;
            case "tickets":
                sdk.startTickets(from);
                break;
            case "helpcenter":
                sdk.startHelpCenter(from);
                break;
            case "community":
                sdk.startCommunity(from);
                break;
            default:
                throw new IllegalArgumentException("-Ddesk=" + what);
        }
        return next();
    }

    /** The desk's screen started last (the app's own screens it started meanwhile, e.g. the walkthrough, pass by). */
    public static Activity next() {
        ShadowLooper.idleMainLooper();
        android.content.Intent intent;
        do {
            intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().startsWith("com.zoho.deskportalsdk."));
        Activity screen = intent == null ? null : Next.start(intent);
        settle();
        settle();
        return screen;
    }

    /** Runs the main looper until the condition holds (the SDK's calls answer on it), at most 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Lets the screen's calls to the desk answer: the main looper runs until it has been idle a while. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
