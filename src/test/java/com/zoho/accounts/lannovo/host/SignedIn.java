package com.zoho.accounts.lannovo.host;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import app.login.ApiClientFactory;
import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;

import standin.AccountsServer;

/**
 * Signs a user in through the accounts stand-in as the walkthrough's Sign in does (the start command's
 * {@code -Dsignin} and the tests): the device is online and signed, Sign in opens the server's page, the user
 * signs in there, the redirect brings the code back and the app stores the account.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on a device (Dalvik) it answers the app's calls on the
     * main thread, on a plain JVM on OkHttp's threads. The device's platform, as the app runs on one.
     */
    public static void mainThreadCallbacks() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, SignedIn.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Points the app's accounts clients at the server, then signs in; returns the walkthrough it ran from. */
    public static WalkthroughActivity signIn(AccountsServer server, String zuid, String email, String name)
            throws Exception {
        return signIn(server, zuid, email, name, true);
    }

    /**
     * As above; with deviceCallbacks false, Retrofit keeps answering on OkHttp's threads (the vault tests: the
     * vault SDK's request handler reads its database in the answer, which Room refuses on the main thread).
     */
    public static WalkthroughActivity signIn(AccountsServer server, String zuid, String email, String name,
            boolean deviceCallbacks) throws Exception {
        device(server, zuid, deviceCallbacks);
        Application app = RuntimeEnvironment.getApplication();
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        walkthrough.findViewById(R.id.nextButton).performClick();
        ShadowLooper.idleMainLooper();
        if (Shadows.shadowOf(app).getNextStartedActivity() == null) {
            throw new IllegalStateException("Sign in did not open the server's sign-in page");
        }
        redirect(server, server.issueCode(zuid, email, name));
        for (int i = 0; i < 300 && !walkthrough.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid);
        if (user == null || !walkthrough.isFinishing()) {
            throw new IllegalStateException("the sign-in did not complete; log: " + zennonix.feedback.FeedbackBuffer.logs);
        }
        return walkthrough;
    }

    /**
     * The device the user signs in on: online, the app signed and its device key chain set up, the accounts
     * clients pointed at the server (and, with deviceCallbacks, Retrofit answering on the main thread).
     */
    public static void device(AccountsServer server, String zuid, boolean deviceCallbacks) throws Exception {
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, server.baseUrl() + "/");
        if (deviceCallbacks) {
            mainThreadCallbacks();
        }
        Application app = RuntimeEnvironment.getApplication();
        // The device is online: its network reaches the internet (the server here is on 127.0.0.1).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // over Wi-Fi (the authenticator's sync counts a network with a Wi-Fi, ethernet or cellular transport).
        Shadows.shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The push token Firebase Messaging gave this device earlier (GCMService.onNewToken keeps it).
        PrefsHelper.getPrefs(app).edit().putString("fcm_id", "fcm.device-" + zuid).commit();
        // The app is signed, as an installed one is: its device key chain (which signs the requests
        // after sign-in) is set up with the signing certificate, as the app does at start.
        PackageManager packageManager = app.getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_PROVIDERS | PackageManager.GET_SIGNATURES
                        | PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
        // The app's own key setup as it started (on its background executor, before the app was signed here) is over.
        while (Thread.getAllStackTraces().values().stream().anyMatch(trace -> java.util.Arrays.stream(trace)
                .anyMatch(frame -> "initPrivateKeyStore".equals(frame.getMethodName())))) {
            Thread.sleep(10);
        }
        try (InputStream in = SignedIn.class.getResourceAsStream(
                "/com/zoho/accounts/lannovo/v2/ui/login/app-signing.der")) {
            info.signatures = new Signature[] {new Signature(in.readAllBytes())};
        }
        Shadows.shadowOf(packageManager).installPackage(info);
        // The device's default key store type (BKS), in which the app keeps its device key pair.
        standin.AndroidKeyStoreStandIn.installDefaultType();
        new MyZohoUtil().checkAndSetupKeyChain();
    }

    /** The user signed in on the server's page: its redirect brings the code back into the app. */
    public static void redirect(AccountsServer server, String code) {
        Uri redirect = Uri.parse("lannovo://oauthredirect").buildUpon()
                .appendQueryParameter("code", code)
                .appendQueryParameter("location", "us")
                .appendQueryParameter("accounts-server", server.baseUrl())
                .build();
        Robolectric.buildActivity(HandleRedirectionActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();
    }
}
