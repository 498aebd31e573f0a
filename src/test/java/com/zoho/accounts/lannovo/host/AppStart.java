package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.prefs.PrefsHelper;

import standin.AccountsServer;

/**
 * The host that starts the app under Robolectric (README: "Start the app").
 * <p>
 * With no argument it starts the manifest's LAUNCHER activity; {@code -Dstart=<activity class>} starts that
 * activity, {@code -Dstart=<uri>} (e.g. {@code otpauth://totp/...}) sends a VIEW intent for the link. It prints what
 * the screen shows (visible texts with their view ids, the open dialog and fragments) and saves a PNG of the screen
 * to target/screen.png. {@code -Dsignin=<email>} signs that user in first through the accounts stand-in;
 * {@code -Dapplock=on} starts on a device with a screen lock and the app's lock on, and {@code -Dunlock=success|fail|cancel}
 * answers the unlock prompt, then prints the screen again.
 * {@code -Dtap}'s {@code <list id>#<n>^<m>} is a drag: a long press on the list's shown row n, moved onto row m's place
 * and let go ({@code Drag.row}; e.g. the authenticator's manage-folders page, {@code id_2131363255#2^0}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = standin.ScriptedWebView.class)
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (!System.getProperty("analytics", "").isEmpty() || !System.getProperty("console", "").isEmpty()) {
            // -Danalytics=on|sync: the start on a device that reaches the analytics server's stand-in;
            // -Dconsole=<name>=<value>[,...]: its console also holds these remote config values.
            Result analytics = JUnitCore.runClasses(AnalyticsStart.class);
            for (Failure failure : analytics.getFailures()) {
                System.err.println(failure.getTrace());
            }
            System.exit(analytics.wasSuccessful() ? 0 : 1);
        }
        if (!System.getProperty("vault.place", "").isEmpty()) {
            // -Dvault.place=<latitude>/<longitude>/<radius m>: the start on a device with Play services' location,
            // where the organisation restricts the user's vault to that place (host.PlaceStart).
            Result place = JUnitCore.runClasses(PlaceStart.class);
            for (Failure failure : place.getFailures()) {
                System.err.println(failure.getTrace());
            }
            System.exit(place.wasSuccessful() ? 0 : 1);
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // -Dqualifiers=<Robolectric qualifiers>: the device's screen, e.g. h2000dp, a tall one that shows a long list whole.
        if (!System.getProperty("qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        AppProcess.start();
        // The app's screens that are started and not stopped, as the system keeps them (a push finds the app in front).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity a) { started.add(a); }
            public void onActivityStopped(Activity a) { started.remove(a); }
            public void onActivityCreated(Activity a, android.os.Bundle b) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // A screen the system destroys without finishing it (a configuration change, e.g. the app's night mode) it
        // creates again at once from its saved state: the new instance of each, by the one it replaces.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            private final java.util.ArrayDeque<Activity> gone = new java.util.ArrayDeque<>();
            public void onActivityDestroyed(Activity a) {
                alive.remove(a);
                if (!a.isFinishing()) {
                    gone.add(a);
                }
            }
            public void onActivityCreated(Activity a, android.os.Bundle saved) {
                alive.add(a);
                for (Activity old : gone) {
                    if (saved != null && old.getClass() == a.getClass()) {
                        gone.remove(old);
                        recreated.put(old, a);
                        recreated.replaceAll((before, after) -> after == old ? a : after);
                        return;
                    }
                }
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        });
        // -Dwatch=<name>: a Wear OS watch with the app on it is paired with the phone (standin.WatchStandIn).
        standin.WatchStandIn.Watch watch = System.getProperty("watch", "").isEmpty() ? null : standin.WatchStandIn.pair(
                System.getProperty("watch"), com.zoho.accounts.lannovo.sharedmodule.WatchConstants.LANNOVO_AVAILABLE_CAPABILITY,
                com.zoho.accounts.lannovo.sharedmodule.WatchConstants.APP_OPEN_CAPABILITY);
        String signin = System.getProperty("signin", "");
        if (!signin.isEmpty()) {
            // -Dsignin=<email>: that user signs in first, through the accounts stand-in, which stays up.
            AccountsServer server = new AccountsServer();
            accountsServer = server;
            server.add(new standin.RecoveryPart());
            standin.MfaPart mfa = new standin.MfaPart();
            // -Dmfa=primary|secondary: the user set MFA up earlier, with this device as the primary MFA device, or
            // with another phone as the primary and this device as a secondary one.
            if (!System.getProperty("mfa", "").isEmpty()) {
                mfa.setUp("10001", "primary".equals(System.getProperty("mfa")) ? "fcm.device-10001" : "dt.pixel-10001");
                mfa.setUpSecondary("10001", "fcm.device-10001");
            }
            if ("other".equals(System.getProperty("mfa", ""))) {
                // -Dmfa=other: the user set MFA up on another phone only; this device is new to the account.
                mfa.devices("10001").remove("fcm.device-10001");
            }
            server.add(mfa);
            mfaServer = mfa;
            server.add(new standin.SettingsPart());
            settingsServer = server.part(standin.SettingsPart.class);
            server.add(new standin.TpaSyncPart());
            server.add(new standin.SsoPart());
            if ("done".equals(System.getProperty("setup", ""))) {
                // -Dsetup=done: a returning user, who finished the app's setup earlier.
                server.completeSetup("10001");
                mfa.setUp("10001", "fcm.device-10001");
            }
            // -Dhistory=<n>: n sign-ins from elsewhere (a minute apart, the oldest approved) wait in the user's history.
            for (int i = Integer.getInteger("history", 0); i > 0; i--) {
                String request = mfa.signInRequest("10001", null, 0, System.currentTimeMillis() - i * 60_000L);
                if (i > 1) {
                    mfa.push(new org.json.JSONObject(request).getString("tokenid")).status = "approved";
                }
            }
            zuids.put(signin, "10001");
            SignedIn.signIn(server, "10001", signin, signin.replaceFirst("@.*", ""));
            if (!System.getProperty("dc", "").isEmpty()) {
                // -Ddc=<location>: the user's account has since moved to that data centre (a second accounts stand-in,
                // where the user is 20001); the launch sync as the app opens the hub tells the app, which moves there.
                standin.DcMovePart dc = new standin.DcMovePart();
                server.add(dc);
                // The user's MFA device moves with them (its push id in the new data centre's launch sync).
                dc.move(server, "10001", new AccountsServer().add(dc).add(new standin.MfaPart()), "20001",
                        System.getProperty("dc"));
            }
            if (!System.getProperty("token", "").isEmpty()) {
                // -Dtoken=<push token>: Firebase renewed this device's push token since (GCMService.onNewToken). The
                // user's config holds the token the device registered with (as after an earlier renewal), where the
                // app keeps a renewed one.
                app.auth.flow.AccountSessionHelper.getCurrentUser().storeFcmToken(
                        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).getString("fcm_id", ""));
                Robolectric.buildService(com.zoho.accounts.lannovo.v2.gcm.GCMService.class).create().get()
                        .onNewToken(System.getProperty("token"));
            }
            // The sign-in was earlier: the app now starts afresh, and routes the user itself.
            // The earlier sign-in's screens were of the app's earlier run: none is left.
            destroy(new java.util.ArrayList<>(alive));
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            if (!System.getProperty("shortcut", "").isEmpty()) {
                // With -Dshortcut the user opened the app once since (on to the hub), so its shortcuts are published.
                Activity first = launch("").get();
                first.findViewById(first.getResources().getIdentifier("skip", "id", first.getPackageName())).performClick();
                while (Next.screen() != null) {
                    ShadowLooper.idleMainLooper();
                }
            }
            // The user's vault server (a stand-in on 127.0.0.1) and the device keystore its encrypted preferences use.
            System.setProperty(app.security.VaultUrlFactory.BASE_URL_PROPERTY, new standin.VaultServer().baseUrl());
            standin.AndroidKeyStoreStandIn.install();
            if (!System.getProperty("vault", "").isEmpty()) {
                if (!System.getProperty("vault.policy", "").isEmpty()) {
                    // -Dvault.policy=<n>: the user's organisation is on a paid plan, its passwords under its default
                    // password policy: at least n characters, with a numeral.
                    standin.VaultServer.started.setPlan(3, "Enterprise");
                    standin.VaultServer.started.putPasswordPolicy(new org.json.JSONObject().put("PASSWDRULENAME", "Strong")
                            .put("MINLENGTH", Integer.parseInt(System.getProperty("vault.policy"))).put("MAXLENGTH", 64)
                            .put("REQNUMERALS", true), true);
                }
                // -Dvault=<master passphrase>: the user signed up for the vault earlier, on the vault's sign-up screen.
                com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity vaultSignUp = Robolectric.buildActivity(
                        com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity.class)
                                .putExtra("isVaultPassOnly", true).putExtra("VaultPersonalAcc", true)).setup().get();
                vault.ui.VaultUser.waitFor(() -> vaultSignUp.getViewModel().passwordPolicies.getValue()
                        instanceof com.zoho.sdk.vault.rest.ApiSuccessResponse);
                vaultSignUp.getViewModel().selectedSecretType.setValue(System.getProperty("vault"));
                vaultSignUp.updateSignupState(true);
                vaultSignUp.binding.submitButton.performClick();
                vault.ui.VaultUser.waitFor(() -> vaultSignUp.getViewModel().signUpResult.getValue() != null);
                System.out.println("Vault sign-up: " + vaultSignUp.getViewModel().signUpResult.getValue());
                vault.ui.VaultUser.signedUpEarlier(vaultSignUp);
                // -Dvault.secrets=<name>[,<name>...]: the user's vault holds these website logins (stored from its web client).
                for (String name : System.getProperty("vault.secrets", "").split(",")) {
                    if (!name.isEmpty()) {
                        standin.VaultServer.started.putSecret(vault.ui.VaultUser.webLogin(name));
                    }
                }
                if (!System.getProperty("vault.place", "").isEmpty()) {
                    // -Dvault.place: the organisation restricts the user's vault to that place (its plan says so).
                    PlaceStart.restrict(standin.VaultServer.started, System.getProperty("vault.place"));
                }
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            }
            // The device's passkey provider (androidx.credentials finds no platform service here).
            standin.PasskeyAuthenticator.install();
        }
        String migrate = System.getProperty("migrate", "");
        if (!migrate.isEmpty()) {
            // -Dmigrate=<email>: the old app's account of that user is on the device (host.OldApp); the app migrates it.
            OldApp.install(new AccountsServer(), "10001", migrate, migrate.replaceFirst("@.*", ""));
        }
        if ("on".equals(System.getProperty("applock", ""))) {
            // -Dapplock=on: the device has a screen lock, and app lock is on as the security settings store it.
            Application app = RuntimeEnvironment.getApplication();
            PrefsHelper.put(PrefsHelper.getDefaultSharedPreference(app), "isPassCodeLockNew", 1);
            Shadows.shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
            ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
            biometrics.setAuthenticatorType(BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        }
        String search = System.getProperty("search", "");
        if (!search.isEmpty() && System.getProperty("tap", "").isEmpty()) {
            // -Dsearch=<query>: the search SDK's README example (host.SearchExample): the SDK initialised for the app
            // against the search stand-in holding the example's data set, then the search for the query.
            SearchExample.initialize(SearchExample.dataSet(new standin.SearchServer(SearchExample.TOKEN)));
            Activity found = SearchExample.search(search);
            System.out.println(describe(found));
            savePng(found, new File(System.getProperty("screen.png", "target/screen.png")));
            return;
        }
        String frame = System.getProperty("camera.frame", "");
        if (!frame.isEmpty()) {
            // -Dcamera.frame=<png>: the device has a camera, the app may use it, and it sees this picture.
            CameraFrame.install();
        }
        if (!System.getProperty("camera.scan", "").isEmpty()) {
            // -Dcamera.scan=<png>: the device has a camera, the app may use it; the tap `camera` points it at this picture.
            CameraFrame.install();
        }
        if (!System.getProperty("web", "").isEmpty()) {
            // -Dweb: the device's camera, which the smart sign-in scanner opens, sees the web sign-in page's code.
            CameraFrame.install();
        }
        if (!System.getProperty("desk", "").isEmpty()) {
            // The desk SDK's answers come on the main thread, as on a device (its view models set their values there).
            SignedIn.mainThreadCallbacks();
        }
        String livechat = System.getProperty("livechat", "");
        // -Dlivechat=chat|articles: the app sets the live chat SDK up as it starts (README), against its stand-in.
        standin.ChatServer chatServer = livechat.isEmpty() ? null : LiveChat.start();
        String shortcut = System.getProperty("shortcut", "");
        // -Dshortcut=<id>: the user picks the app's launcher shortcut with that id (those the app published).
        Activity activity = shortcut.isEmpty() ? launch(System.getProperty("start", "")).get() : Next.start(shortcut(shortcut));
        for (Activity next = shortcut.isEmpty() ? null : Next.screen(); next != null; next = Next.screen()) {
            activity = next;
        }
        for (Activity next = shortcut.isEmpty() && System.getProperty("start", "").isEmpty() && activity.isFinishing()
                ? Next.screen() : null; next != null; next = Next.screen()) {
            // The launcher's screen routed on as it started (its lock screen, the app not locked): the screens it
            // started come up in turn, as the system starts them.
            activity = next;
        }
        for (Activity next = shortcut.isEmpty() && System.getProperty("start", "").contains("://") ? Next.screen() : null;
                next != null; next = Next.screen()) {
            // A link: the screens the app routes it through come up in turn, as the system starts them.
            activity = next;
        }
        String web = System.getProperty("web", "");
        if (!web.isEmpty() && mfaServer != null) {
            // -Dweb=qr|link|code (with -Dsignin): a browser asks to sign in to the user's account; the user opens the
            // launcher's smart sign-in shortcut and the camera sees the page's code (host.SmartScan); its screens come up.
            long now = System.currentTimeMillis();
            System.out.println(describe(activity));
            SmartScan.fromShortcut("qr".equals(web) ? mfaServer.webSignInQrCode("10001", "https://accounts.example.com/signin", now)
                    : "link".equals(web) ? mfaServer.webSignInLink("10001", now) : mfaServer.webSignInCode("10001", now));
            System.out.println("After scanning the web sign-in's code (" + web + "):");
            for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                activity = next;
            }
        }
        for (int again = Integer.getInteger("web.again", -1); again >= 0 && "link".equals(web) && mfaServer != null; again--) {
            // -Dweb.again=<n> (with -Dweb=link): the approval's success animation plays (about 2 s) before the app
            // counts the smart sign-in; then the user signs in on the web n more times by the page's smart sign-in link.
            for (int i = 0; i < 60; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            if (again == 0) {
                break;
            }
            SmartScan.fromShortcut(mfaServer.webSignInLink("10001", System.currentTimeMillis()));
            System.out.println("After scanning the web sign-in's code again (" + again + " to go):");
            for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                activity = next;
            }
        }
        if (chatServer != null) {
            activity = LiveChat.example(chatServer, livechat);
        }
        if (!search.isEmpty() && !System.getProperty("tap", "").isEmpty()) {
            // -Dsearch=<query> with -Dtap: the search example runs from the app's screen; the taps go on from its search.
            activity = SearchExample.example(search);
        }
        if (!frame.isEmpty() && activity instanceof FragmentActivity) {
            // The camera sees the picture: its frame goes to the scanner's camera analysis.
            System.out.println(describe(activity));
            CameraFrame.show((FragmentActivity) activity, CameraFrame.read(new File(frame)));
            System.out.println("After the camera saw " + frame + ":");
            if (activity.isFinishing()) {
                Intent result = Shadows.shadowOf(activity).getResultIntent();
                System.out.println("Finished with result " + Shadows.shadowOf(activity).getResultCode()
                        + (result != null && result.getExtras() != null ? " " + result.getExtras() : ""));
            }
        }
        if (!System.getProperty("push", "").isEmpty() && !"on".equals(System.getProperty("applock", ""))
                && System.getProperty("unlock") != null) {
            // With -Dpush (and no app lock), -Dunlock answers the device check the push's approval asks for (below).
            System.setProperty("push.unlock", System.clearProperty("unlock"));
        }
        String unlock = System.getProperty("unlock", "");
        if (!unlock.isEmpty()) {
            // -Dunlock=success|fail|cancel: the user's answer at the system's unlock prompt.
            System.out.println(describe(activity));
            if ("success".equals(unlock)) {
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if ("fail".equals(unlock)) {
                ShadowBiometricPrompt.failCurrentSessionOnce();
            } else {
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                        BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
            }
            ShadowLooper.idleMainLooper();
            System.out.println("After the unlock prompt (" + unlock + "):");
            for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                activity = next;
            }
        }
        String desk = System.getProperty("desk", "");
        if (!desk.isEmpty()) {
            // -Ddesk=newticket|tickets|helpcenter|community: the support desk SDK's start (README) on its stand-in;
            // the desk's screen is printed, and -Dtap's taps go to it.
            standin.DeskServer desks = DeskStart.init(signin.isEmpty() ? "ada@example.com" : signin);
            desks.addArticle("Set up two-factor authentication", "<p>Scan the QR code with the app.</p>");
            desks.addArticle("Recover your account", "<p>Use one of your backup codes.</p>");
            // The desk opens from the screen the start went on to (e.g. the walkthrough).
            for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                activity = next;
            }
            if (!System.getProperty("pick", "").isEmpty()) {
                // With -Dpick the user lets the app at their files (the storage permission the desk's attach asks for).
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            activity = DeskStart.open(activity, desk);
            System.out.println("Desk (" + desk + "):");
        }
        java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();
        java.util.ArrayDeque<String> picks = new java.util.ArrayDeque<>(java.util.Arrays.asList(System.getProperty("pick", "").split(",")));
        picks.remove("");
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            // -Dtap=<view id>[,<view id>...]: the user taps these views in turn; the screens they open come up.
            System.out.println(describe(activity));
            if (tap.contains("=")) {
                // <pager id>=<page>: the user swipes that pager on to the page (counted from 0).
                String[] swipe = tap.split("=");
                ((androidx.viewpager.widget.ViewPager) activity.findViewById(activity.getResources()
                        .getIdentifier(swipe[0], "id", activity.getPackageName()))).setCurrentItem(Integer.parseInt(swipe[1]));
                ShadowLooper.idleMainLooper();
                System.out.println("After swiping " + swipe[0] + " to page " + swipe[1] + ":");
                continue;
            }
            if (tap.matches("[0-9]+s")) {
                // <n>s: the user waits that many seconds: the app's clock and timers run on, the screen is drawn again.
                Shadows.shadowOf(android.os.Looper.getMainLooper())
                        .idleFor(java.time.Duration.ofSeconds(Long.parseLong(tap.replace("s", ""))));
                // Its background work (an image loading, a file read) runs meanwhile too: up to two seconds of it.
                for (int i = 0; i < 40 && i < 20 * Long.parseLong(tap.replace("s", "")); i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                System.out.println("After waiting " + tap + ":");
                // What the app's work that came due meanwhile (e.g. a reminder) posted.
                for (android.app.Notification shown : Shadows.shadowOf(RuntimeEnvironment.getApplication()
                        .getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                    System.out.println("Notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
                }
                continue;
            }
            if ("sms".equals(tap)) {
                // sms: the text the accounts stand-in last sent by SMS (a verification code) reaches the phone, and
                // the app may read incoming SMS.
                Sms.allow();
                Sms.deliver("5550199", standin.RecoveryPart.lastSms());
                System.out.println("After an SMS (" + standin.RecoveryPart.lastSms() + "):");
                continue;
            }
            if ("vault.file".equals(tap)) {
                // vault.file: meanwhile, from the vault's web client, the user (whose vault the app unlocked) saves a
                // website login "Recovery codes" with a file attached, codes.txt (encrypted with the user's key).
                vault.ui.VaultUser.attach(standin.VaultServer.started, com.zoho.sdk.vault.util.VaultRegistry.INSTANCE.forUser(10001L),
                        "Recovery codes", "codes.txt", "text/plain",
                        "1234-5678\n8765-4321\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                System.out.println("After the vault's web client attached codes.txt to Recovery codes:");
                continue;
            }
            if ("vault.pdf".equals(tap)) {
                // vault.pdf: likewise a login "Contract" with contract.pdf attached, a file the preview doesn't show itself.
                vault.ui.VaultUser.attach(standin.VaultServer.started, com.zoho.sdk.vault.util.VaultRegistry.INSTANCE.forUser(10001L),
                        "Contract", "contract.pdf", "application/pdf",
                        "%PDF-1.4 signed contract".getBytes(java.nio.charset.StandardCharsets.UTF_8));
                System.out.println("After the vault's web client attached contract.pdf to Contract:");
                continue;
            }
            if ("launcher".equals(tap)) {
                // launcher: the user starts the app again from its launcher icon (what it stored is kept).
                below.clear();
                activity = launch("").get();
                for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                    activity = next;
                }
                System.out.println("After starting the app again from the launcher:");
                continue;
            }
            if ("shake".equals(tap)) {
                // shake: the user shakes the device (-Dshake=on gave it an accelerometer); the dialog it offers is printed.
                AnalyticsStart.shake();
                System.out.println("After shaking the device:");
                continue;
            }
            if ("screen.off".equals(tap)) {
                // screen.off: the device's screen goes off (and the system says so to whoever listens).
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                Next.answers();
                System.out.println("After the screen went off:");
                continue;
            }
            if ("offline".equals(tap) || "online".equals(tap)) {
                // offline / online: the device's network goes down / comes back (as the connectivity service reports it).
                vault.ui.VaultUser.network("online".equals(tap));
                System.out.println("After the device went " + tap + ":");
                continue;
            }
            if (tap.startsWith("fix@")) {
                // fix@<latitude>/<longitude> (with -Dvault.place): the device's location has a fix there, a minute on.
                int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                PlaceStart.fix(tap.substring(4));
                Next.answers();
                System.out.println("After a location fix at " + tap.substring(4) + ":");
                if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                    System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                continue;
            }
            if (tap.startsWith("menu.")) {
                // menu.<item id>: the user picks that item of the screen's options menu (in its overflow).
                Shadows.shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(tap.substring(5), "id",
                        activity.getPackageName()));
                System.out.println("After picking " + tap + ":");
                Next.answers();
                for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                    below.push(activity);
                    activity = next;
                }
                continue;
            }
            if (tap.matches("[A-Za-z_0-9]+@[0-9]+x[0-9]+-[0-9]+x[0-9]+")) {
                // <view id>@<x1>x<y1>-<x2>x<y2>: the user draws a finger across the view from (x1,y1) to (x2,y2), in its pixels.
                View view = find(activity, tap.substring(0, tap.indexOf('@')));
                String[] at = tap.substring(tap.indexOf('@') + 1).split("[x-]");
                long down = android.os.SystemClock.uptimeMillis();
                for (int step = 0; step <= 10; step++) {
                    float x = Float.parseFloat(at[0]) + (Float.parseFloat(at[2]) - Float.parseFloat(at[0])) * step / 10;
                    float y = Float.parseFloat(at[1]) + (Float.parseFloat(at[3]) - Float.parseFloat(at[1])) * step / 10;
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + step * 16L, step == 0
                            ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP
                            : android.view.MotionEvent.ACTION_MOVE, x, y, 0);
                    view.dispatchTouchEvent(event);
                    event.recycle();
                }
                ShadowLooper.idleMainLooper();
                System.out.println("After drawing across " + tap + ":");
                continue;
            }
            if (tap.matches("[A-Za-z_0-9]+#[0-9]+/[A-Za-z_0-9]+(:.*)?")) {
                // <list id>#<n>/<view id>[:<text>]: in the list's row n (from 0, as its adapter binds it) the user
                // types the text into that view, or taps it (a form's rows share their views' ids).
                String[] at = tap.split("[#/:]", 4);
                waitFor(activity, at[0]);
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(activity, at[0]);
                for (int i = 0; i < 40 && list.findViewHolderForAdapterPosition(Integer.parseInt(at[1])) == null; i++) {
                    // The row as the screen lays it out (the form's rows come with its draft).
                    list.requestLayout();
                    Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                View inRow = list.findViewHolderForAdapterPosition(Integer.parseInt(at[1])).itemView.findViewById(
                        activity.getResources().getIdentifier(at[2], "id", activity.getPackageName()));
                if (at.length == 4) {
                    ((TextView) inRow).setText(at[3]);
                    System.out.println("After typing into " + tap.substring(0, tap.indexOf(':')) + ":");
                    continue;
                }
                inRow.performClick();
                System.out.println("After tapping " + tap + ":");
                Next.answers();
                continue;
            }
            if (tap.contains(":") && !tap.startsWith("signin:")) {
                // <field id>:<text>: the user types the text into that field.
                String[] typed = tap.split(":", 2);
                // A field of a form made from the server's answer comes a moment later: the user waits for it.
                waitFor(activity, typed[0]);
                View boxes = find(activity, typed[0]);
                if (boxes instanceof android.webkit.WebView) {
                    // A page's editable area (e.g. the desk's reply editor): the user types the text into it.
                    standin.ScriptedWebView.type((android.webkit.WebView) boxes, typed[1]);
                    System.out.println("After typing into " + typed[0] + ":");
                    continue;
                }
                if (!(boxes instanceof TextView)) {
                    // A code's boxes (e.g. OTPTextView): one character a box, as the user types them in turn.
                    java.util.List<TextView> each = new java.util.ArrayList<>();
                    fields(boxes, each);
                    for (int i = 0; i < each.size() && i < typed[1].length(); i++) {
                        each.get(i).setText(typed[1].substring(i, i + 1));
                    }
                    System.out.println("After typing into " + typed[0] + ":");
                    continue;
                }
                ((TextView) find(activity, typed[0])).setText(typed[1]);
                System.out.println("After typing into " + typed[0] + ":");
                continue;
            }
            // Screens that finished are destroyed by now, as the system does (the one in front is handled below).
            java.util.List<Activity> finished = new java.util.ArrayList<>();
            for (Activity shown : alive) {
                if (shown.isFinishing() && shown != activity) {
                    finished.add(shown);
                }
            }
            destroy(finished);
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            // system.back: the user presses the system's back button (to the open dialog first, else to the screen).
            Dialog open = "system.back".equals(tap) ? ShadowDialog.getLatestDialog() : null;
            if (open != null && open.isShowing()) {
                open.onBackPressed();
            } else if ("system.back".equals(tap)) {
                activity.onBackPressed();
            } else if ("unlock".equals(tap)) {
                // unlock: the user passes the system's unlock prompt in front (the device check a step asks for).
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (tap.replaceFirst(":.*", "").equals("signin") && accountsServer != null) {
                // signin: on the server's sign-in page (the walkthrough's Sign in opened it) the user signs in again;
                // its redirect brings the code back, and the walkthrough routes the user on once the account is stored.
                // signin:<email>: that user signs in (e.g. an account added from the settings tab), a new zuid on the
                // server the first time.
                String email = tap.contains(":") ? tap.substring("signin:".length()) : signin;
                String zuid = zuids.computeIfAbsent(email, e -> String.valueOf(10001 + zuids.size()));
                SignedIn.redirect(accountsServer, accountsServer.issueCode(zuid, email, email.replaceFirst("@.*", "")));
                for (int i = 0; i < 300 && !activity.isFinishing() && !added(activity, zuid); i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            } else if ("camera".equals(tap)) {
                // camera: the scanner in front sees -Dcamera.scan's picture (its frame goes to the scanner's analysis).
                CameraFrame.show((FragmentActivity) activity, CameraFrame.read(new File(System.getProperty("camera.scan"))));
            } else if (tap.startsWith("@")) {
                // @<text>: the user taps the Compose control that shows the text (a space written as +).
                ComposeScreen.click(activity, tap.substring(1).replace('+', ' '));
            } else if (tap.startsWith("row@") || tap.startsWith("hold@")) {
                // row@<text> / hold@<text>: the user taps / long-presses the list's row that shows the text.
                String shows = tap.substring(tap.indexOf('@') + 1);
                // The shown text view whose text is that.
                View row = first(activity.getWindow().getDecorView(),
                        view -> view instanceof TextView && view.isShown() && shows.equals(((TextView) view).getText().toString()));
                while (row != null && !(row.isClickable() && row.isLongClickable())) {
                    row = row.getParent() instanceof View ? (View) row.getParent() : null;
                }
                if (tap.startsWith("row@")) {
                    row.performClick();
                } else {
                    row.performLongClick();
                }
            } else if (tap.matches("[A-Za-z_0-9]+#[0-9]+\\^[0-9]+")) {
                // <list id>#<n>^<m>: the user long-presses the list's shown row n (from 0) and drags it onto row m's place.
                String[] rows = tap.split("[#^]");
                Drag.row((androidx.recyclerview.widget.RecyclerView) find(activity, rows[0]),
                        Integer.parseInt(rows[1]), Integer.parseInt(rows[2]));
            } else if (tap.contains("#")) {
                // <list id>#<n>: the user taps the list's row n (from 0, as its adapter binds it; a row has no id).
                String[] row = tap.split("#");
                ListRows.of((androidx.recyclerview.widget.RecyclerView) find(activity, row[0]))
                        .get(Integer.parseInt(row[1])).itemView.performClick();
            } else if (tap.contains("~")) {
                // <text view id>~<text>: the user taps the link (a clickable span) in the view's text whose text contains it.
                String[] link = tap.split("~", 2);
                TextView text = (TextView) waitFor(activity, link[0]);
                android.text.Spanned spanned = (android.text.Spanned) text.getText();
                for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                    if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(link[1])) {
                        span.onClick(text);
                    }
                }
            } else if (tap.startsWith("search.")) {
                // search.settings|search.open|search.contacts: the host app's next call of the search SDK's example (SearchExample.call).
                SearchExample.call(tap.substring("search.".length()));
            } else if (menu(activity, tap)) {
                // <menu item id>: the user picks that item of a menu on the screen (the open drawer's, else the
                // toolbar's actions and overflow).
            } else if (waitFor(activity, tap) instanceof android.widget.CompoundButton) {
                // A switch or check box: a finger presses it as it clicks (listeners that check isPressed see a user's flip).
                View toggle = find(activity, tap);
                toggle.setPressed(true);
                toggle.performClick();
                toggle.setPressed(false);
            } else if (find(activity, tap) != null && !offScreen(find(activity, tap)).isEmpty()) {
                // A control the user can't see (no size, or outside the window): the tap reaches it all the same, marked.
                System.out.println("Tapping " + tap + " (off screen)");
                find(activity, tap).performClick();
            } else
            find(activity, tap).performClick();
            System.out.println("After tapping " + tap + ":");
            // What the tap asked the servers for arrives on the main thread: a second for it.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // The vault's cipher script still working on what the tap started (its key derivation, e.g. the unlock a
            // vault sign-up goes on to): the user waits until it has been idle for a second.
            com.zoho.sdk.vault.util.VaultComponents cipherVault = com.zoho.sdk.vault.util.VaultRegistry.INSTANCE
                    .findVaultById(app.vault.ui.VaultBaseActivity.currentUserZuid());
            boolean working = cipherVault != null && !cipherVault.sessionProvider.vaultRepository.isIdle();
            for (int i = 0, quiet = 0; working && i < 2400 && quiet < 20; i++) {
                quiet = cipherVault.sessionProvider.vaultRepository.isIdle() ? quiet + 1 : 0;
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                // What the app told the user in a toast (a refusal, a success) meanwhile.
                System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            // Screens the system recreated meanwhile (e.g. for a theme switched: AppCompat recreates the app's
            // screens) are their new instances, in front and below.
            activity = recreated.getOrDefault(activity, activity);
            for (Activity old : new java.util.ArrayList<>(below)) {
                if (recreated.containsKey(old)) {
                    java.util.List<Activity> stack = new java.util.ArrayList<>(below);
                    stack.set(stack.indexOf(old), recreated.get(old));
                    below.clear();
                    below.addAll(stack);
                }
            }
            if (activity.isFinishing() && !below.isEmpty()) {
                // The screen closed: the one under it comes back, with the result the closed one set.
                Activity closed = activity;
                // As the system does with a finishing screen, it pauses and stops (what it keeps as it stops is kept).
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(closed);
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(closed);
                activity = below.pop();
                Shadows.shadowOf(activity).receiveResult(closed.getIntent(), Shadows.shadowOf(closed).getResultCode(),
                        Shadows.shadowOf(closed).getResultIntent());
                ShadowLooper.idleMainLooper();
            }
            // A screen that closed as the result came in (a relay, as the scanner's CommonBarcodeReaderActivity) hands it on down.
            while (activity.isFinishing() && !below.isEmpty()) {
                Activity closed = activity;
                activity = below.pop();
                Shadows.shadowOf(activity).receiveResult(closed.getIntent(), Shadows.shadowOf(closed).getResultCode(),
                        Shadows.shadowOf(closed).getResultIntent());
                ShadowLooper.idleMainLooper();
            }
            if ("camera".equals(tap) && org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
                // What the screen the scan's result came back to told the user (a refused code).
                System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            // -Dpick=<file>[,<file>...]: when the tap asked the system's file picker for a document (to read or to
            // write), the user picks the next of these files.
            if (!picks.isEmpty() && FilePicker.answer(activity, new File(picks.peek()))) {
                System.out.println("After picking " + picks.pop() + " in the file picker:");
            }
            for (Activity next = Next.screen(); next != null; next = Next.screen()) {
                below.push(activity);
                activity = next;
            }
        }
        // What the screen asked its servers for arrives on the main thread: two seconds for it, as a user looks.
        Next.answers();
        System.out.println(describe(activity));
        if (mfaServer != null && !ComposeScreen.texts(activity).isEmpty()) {
            // The screen's Compose content (e.g. the notification history), its texts in order.
            System.out.println("  Compose: " + ComposeScreen.texts(activity).replace("\n", " | "));
        }
        for (String name : System.getProperty("shown", "").split(",")) {
            // -Dshown=<view id>[,...]: whether each of these views of the last screen is shown (e.g. the sections a
            // screen reveals by the user's state, which hold no text in the build's layouts).
            View view = name.isEmpty() ? null : find(activity, name);
            if (!name.isEmpty()) {
                System.out.println("  " + name + ": " + (view == null ? "none" : view.isShown() ? "shown" : "hidden"));
            }
        }
        if (!System.getProperty("vault.audit", "").isEmpty()) {
            // -Dvault.audit=on (with -Dvault): the audit trail the vault stand-in holds, and the audits the SDK keeps
            // in its offline audit table (not sent yet).
            System.out.println("Vault audit trail: " + standin.VaultServer.started.auditedOperations());
            System.out.println("Vault audits kept offline: "
                    + vault.ui.VaultUser.kept(com.zoho.sdk.vault.util.VaultRegistry.INSTANCE.forUser(10001L)));
        }
        android.content.ClipboardManager clipboard = activity.getSystemService(android.content.ClipboardManager.class);
        if (clipboard.hasPrimaryClip()) {
            // What the user copied (e.g. a vault password from its details).
            System.out.println("Clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        }
        savePng(activity, new File(System.getProperty("screen.png", "target/screen.png")));
        if ("on".equals(System.getProperty("widget", ""))) {
            // -Dwidget=on: the user puts the authenticator widget on the home screen; what it shows is printed.
            HomeScreen.install();
            int id = HomeScreen.place(com.zoho.accounts.lannovo.v2.ui.widgets.AuthenticatorWidgetReceiver.class);
            System.out.println("Widget on the home screen: " + HomeScreen.texts(HomeScreen.waitFor(id, null)));
            View shown = HomeScreen.waitFor(id, null);
            for (String n : System.getProperty("widget.tap", "").split(",")) {
                if (n.isEmpty()) {
                    continue;
                }
                // -Dwidget.tap=<n>[,...]: the user taps the widget's view holding its n-th text (from 0, as printed);
                // what it opens, or the widget drawn again, is printed. unlock: the user passes the unlock prompt of
                // the lock screen the widget opened; the screen the app goes on to is printed.
                if ("unlock".equals(n)) {
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                    ShadowLooper.idleMainLooper();
                    Activity after = Next.screen();
                    System.out.println("After the unlock prompt: " + (after == null ? "(no screen)" : describe(after)));
                    continue;
                }
                String text = HomeScreen.texts(shown).get(Integer.parseInt(n));
                Activity opened = HomeScreen.tap(HomeScreen.tappable(shown, text));
                // A tap that runs the widget's own action goes through Glance's invisible trampoline, not a screen.
                if (opened != null && !opened.getClass().getName().endsWith("InvisibleActionTrampolineActivity")) {
                    System.out.println("After tapping the widget's " + text + ": " + describe(opened));
                    continue;
                }
                java.util.List<String> before = HomeScreen.texts(shown);
                shown = HomeScreen.waitFor(id, shown);
                if (HomeScreen.texts(shown).equals(before)) {
                    // Drawn again as it was (the update the tap asked for comes next).
                    shown = HomeScreen.waitFor(id, shown);
                }
                System.out.println("After tapping the widget's " + text + ": " + HomeScreen.texts(shown));
            }
        }
        if (watch != null) {
            // What the paired watch received through the Wear data layer: each message's path and its text.
            System.out.println("Watch " + watch.getDisplayName() + " received: " + watch.messages());
        }
        push();
        if (!System.getProperty("sso", "").isEmpty() && accountsServer != null) {
            // -Dsso=on (with -Dsignin): another app of the user's signs in with the account on the device (OtherApp).
            OtherApp.signOn(accountsServer);
        }
        if (mfaServer != null) {
            // What the accounts stand-in keeps of the user's MFA (devices, modes, sign-in requests) after the start.
            System.out.println("Accounts stand-in, MFA of 10001: " + mfaServer.describe("10001"));
        }
        if (settingsServer != null && settingsServer.photoOf("10001") != null) {
            // The profile photo the user uploaded (e.g. from the profile photo screen), as the stand-in keeps it.
            byte[] photo = settingsServer.photoOf("10001");
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length, size);
            System.out.println("Accounts stand-in, photo of 10001: " + size.outWidth + "x" + size.outHeight + " JPEG, "
                    + photo.length + " bytes");
        }
        if (settingsServer != null && !settingsServer.scoreMailsOf("10001").isEmpty()) {
            // The security score cards mailed to the user (the score card's welcome page mails it once), as the stand-in keeps them.
            System.out.println("Accounts stand-in, score cards mailed to 10001: " + settingsServer.scoreMailsOf("10001").size());
        }
    }

    /** The signed-in user's settings part of the accounts stand-in (with -Dsignin): profile, photo, devices, ... */
    private static standin.SettingsPart settingsServer;


    /** The accounts stand-in (with -Dsignin), where the tap signin signs the user in again. */
    private static AccountsServer accountsServer;

    /** The users who signed in on the accounts stand-in, by e-mail: their zuids (the -Dsignin user's is 10001). */
    private static final java.util.Map<String, String> zuids = new java.util.HashMap<>();

    /** Whether the screen in front is the hub, to which the account of zuid was added (its screens go on there). */
    private static boolean added(Activity activity, String zuid) {
        return activity instanceof com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
                && com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper.findUserByZuid(zuid) != null;
    }

    /** The signed-in user's MFA part of the accounts stand-in (with -Dsignin), which -Dpush asks for a sign-in request. */
    private static standin.MfaPart mfaServer;

    /** The system destroys these screens (stopping those that are started first). */
    private static void destroy(List<Activity> screens) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screens) {
            if (started.contains(screen)) {
                system.callActivityOnPause(screen);
                system.callActivityOnStop(screen);
            }
            system.callActivityOnDestroy(screen);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The app's screens that are created and not destroyed. */
    private static final java.util.Set<Activity> alive = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The app's screens that the system recreated: the new instance of each, by the old one. */
    private static final java.util.Map<Activity, Activity> recreated = new java.util.IdentityHashMap<>();

    /** The app's screens that are started and not stopped. */
    private static final List<Activity> started = new java.util.ArrayList<>();

    /**
     * -Dpush=signin (with -Dsignin): someone signs in to the user's account elsewhere; Firebase delivers the server's
     * push to the app's messaging service (GCMService.onMessageReceived); what the app then shows is printed.
     */
    private static void push() {
        if ("expired".equals(System.getProperty("push", "")) && mfaServer != null) {
            // -Dpush=expired: the request was sent 16 minutes ago, past the 15 it can be answered in.
            pushed(mfaServer.signInRequest("10001", null, 0, System.currentTimeMillis() - 16 * 60_000L));
        }
        if (!"signin".equals(System.getProperty("push", "")) || mfaServer == null) {
            return;
        }
        pushed(mfaServer.signInRequest("10001", "21,47,85", 47, System.currentTimeMillis()));
    }

    /**
     * Firebase delivers the server's push to the app's messaging service; the screen it opens and the notifications
     * posted are printed. -Danswer=<label>: the user then taps that control of the request's screen (a number of the
     * number matching, Deny, OK), and the screen and its message are printed again.
     */
    private static void pushed(String push) {
        // On a device a screen that finished (the launcher's lock screen, which routed on) is stopped and gone by now.
        for (Activity shown : new java.util.ArrayList<>(started)) {
            if (shown.isFinishing()) {
                android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
                system.callActivityOnPause(shown);
                system.callActivityOnStop(shown);
                system.callActivityOnDestroy(shown);
            }
        }
        if (!System.getProperty("push.unlock", "").isEmpty()) {
            // With -Dunlock the sign-in from elsewhere comes a little later (16 s, on the wall clock the app reads),
            // past the 15 s within which an unlock a step just asked for also covers an approval.
            try {
                Thread.sleep(16_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        android.os.Bundle data = new android.os.Bundle();
        data.putString("notification", push);
        org.robolectric.Robolectric.buildService(com.zoho.accounts.lannovo.v2.gcm.GCMService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        ShadowLooper.idleMainLooper();
        System.out.println("After a sign-in request's push:");
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !opened.hasExtra("notification")) {
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (opened != null) {
            Activity screen = Next.start(opened);
            System.out.println(describe(screen));
            System.out.println("  Compose: " + ComposeScreen.texts(screen).replace("\n", " | "));
            String answer = System.getProperty("answer", "");
            if (!answer.isEmpty()) {
                ComposeScreen.click(screen, answer);
                // The answer goes to the server; its reply arrives on the main thread: two seconds for it.
                Next.answers();
                System.out.println("After tapping " + answer + (screen.isFinishing() ? " (the screen closed)" : "") + ":");
                System.out.println("  Compose: " + ComposeScreen.texts(screen).replace("\n", " | "));
                if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("  Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                String check = System.getProperty("push.unlock", "");
                if (!check.isEmpty()) {
                    // -Dunlock=success|fail|cancel: the user's answer at the unlock prompt the approval asked for (a
                    // user who verifies with biometrics, past the minute an earlier unlock covers).
                    System.out.println(describe(screen));
                    if (((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") == null) {
                        System.out.println("  (no unlock prompt)");
                    } else if ("success".equals(check)) {
                        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                    } else if ("fail".equals(check)) {
                        ShadowBiometricPrompt.failCurrentSessionOnce();
                    } else {
                        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                                BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
                    }
                    Next.answers();
                    System.out.println("After the unlock prompt (" + check + ")" + (screen.isFinishing() ? " (the screen closed)" : "") + ":");
                    System.out.println(describe(screen));
                }
            }
        }
        for (android.app.Notification shown : Shadows.shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
        }
    }

    /** The view with that id name the user sees: in the open dialog, which is in front, else on the screen. */
    private static View find(Activity activity, String name) {
        if (name.startsWith("binding.")) {
            // binding.<field>: the view the screen's data binding holds under that name (the fields of a data-bound
            // form, e.g. the vault's sign-up, have neither id nor hint).
            try {
                Object binding = activity.getClass().getField("binding").get(activity);
                return (View) binding.getClass().getField(name.substring("binding.".length())).get(binding);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        if (!name.contains("/") && activity.getResources().getIdentifier(name, "id", activity.getPackageName()) == 0) {
            // <text>: no view has that id: the form field with that hint (below); else the first view showing a text
            // that contains it ("_" for a space), or the row holding it, that takes taps (in the open dialog, which is
            // in front, else on the screen); else the last view whose text has it (below).
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
            View field = text(root, name, null);
            View tapped = field instanceof android.widget.EditText ? null : showing(root, name.replace('_', ' '));
            if (tapped != null) {
                return tapped;
            }
        }
        if (name.contains("/")) {
            // <parent id>/<view id>: that view inside the parent (e.g. a tab's, where the screen has another by its id).
            View parent = find(activity, name.substring(0, name.indexOf('/')));
            return parent.findViewById(activity.getResources().getIdentifier(name.substring(name.indexOf('/') + 1), "id",
                    activity.getPackageName()));
        }
        if (activity.getResources().getIdentifier(name, "id", activity.getPackageName()) == 0) {
            // <text>: the field with that hint (a form's fields made in code have no id), or the view whose text has it;
            // where none has it, a framework id (below).
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), name, null) : null;
            view = view != null ? view : text(activity.getWindow().getDecorView(), name, null);
            if (view != null || activity.getResources().getIdentifier(name, "id", "android") == 0) {
                return view;
            }
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            // A framework id (a dialog's button1-3).
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        View first = view != null ? null : activity.findViewById(id);
        if (first != null && !(first.isShown() && first.isClickable())) {
            // Two views share the id (a header's empty image and the open tab's): the one the user sees and can tap.
            int shownId = id;
            View seen = first(activity.getWindow().getDecorView(),
                    candidate -> candidate.getId() == shownId && candidate.isShown() && candidate.isClickable());
            view = seen != null ? seen : first;
        }
        if (view == null && activity.findViewById(id) == null) {
            // A dialog under the one in front (which has no such view, or was closed) that is still showing.
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; view == null && i >= 0; i--) {
                view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            }
        }
        return view != null ? view : activity.findViewById(id);
    }

    /**
     * The view with that id name, as {@link #find}; while there is none yet the user waits for it (up to ten seconds:
     * the servers' answers arrive, the app's clock and timers run on, e.g. a coach mark posted to show later comes up).
     */
    private static View waitFor(Activity activity, String name) throws InterruptedException {
        for (int i = 0; i < 100 && find(activity, name) == null; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return find(activity, name);
    }

    /** The first view on screen showing a text that contains this one and takes taps, or its nearest parent that does; or null. */
    private static View showing(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            View taps = view;
            while (!taps.hasOnClickListeners() && !taps.isClickable() && taps.getParent() instanceof View) {
                taps = (View) taps.getParent();
            }
            if (taps.hasOnClickListeners() || taps.isClickable()) {
                return taps;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view in the tree (depth first) that the test takes, or null. */
    public static View first(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last view on screen (of the screen on top) that is the field with that hint, or whose text has that text; for
     * a text, the view that takes its tap (it or the nearest parent that takes taps).
     */
    private static View text(View view, String text, View found) {
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof com.google.android.material.textfield.TextInputLayout
                && text.contentEquals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) view).getHint()))) {
            found = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
        } else if (view instanceof android.widget.EditText && text.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            found = view;
        } else if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            found = view;
            while (!found.isClickable() && found.getParent() instanceof View) {
                found = (View) found.getParent();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = text(((ViewGroup) view).getChildAt(i), text, found);
        }
        return found;
    }

    /**
     * The user picks the menu item with that id name from a menu on the screen: an open drawer's navigation menu, else
     * a toolbar's menu, where the item is shown. False when no menu on screen shows it.
     */
    private static boolean menu(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        java.util.List<android.view.Menu> menus = new java.util.ArrayList<>();
        menus(activity.getWindow().getDecorView(), menus);
        for (android.view.Menu menu : menus) {
            if (id != 0 && menu.findItem(id) != null && menu.findItem(id).isVisible()) {
                menu.performIdentifierAction(id, 0);
                // A drawer slides open or closed as the item is picked, and what the item opens comes a moment later:
                // the screen is drawn frame by frame meanwhile (the slide runs as it draws).
                View root = activity.getWindow().getDecorView();
                Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888));
                for (int i = 0; i < 20; i++) {
                    Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                    root.draw(frame);
                }
                return true;
            }
        }
        return false;
    }

    /** The menus on screen: the navigation menus of open drawers first, then the toolbars' menus. */
    private static void menus(View view, java.util.List<android.view.Menu> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof com.google.android.material.navigation.NavigationView) {
            found.add(0, ((com.google.android.material.navigation.NavigationView) view).getMenu());
        } else if (view instanceof androidx.appcompat.widget.ActionMenuView) {
            // A toolbar's actions and overflow (asking the toolbar itself would make it a menu where it has none).
            found.add(((androidx.appcompat.widget.ActionMenuView) view).getMenu());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            menus(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The text fields inside the view, in order. */
    private static void fields(View view, java.util.List<TextView> found) {
        if (view instanceof android.widget.EditText) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The intent of the launcher shortcut with this id, of those the app published to the ShortcutManager. */
    private static Intent shortcut(String id) {
        ShadowLooper.idleMainLooper();
        List<String> ids = new java.util.ArrayList<>();
        for (android.content.pm.ShortcutInfo published : RuntimeEnvironment.getApplication()
                .getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts()) {
            if (published.getId().equals(id)) {
                return published.getIntent();
            }
            ids.add(published.getId());
        }
        throw new IllegalStateException("No shortcut " + id + "; the app published " + ids);
    }

    public static ActivityController<? extends Activity> launch(String what) throws ClassNotFoundException {
        Intent intent;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        if (what.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(what));
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            if (what.isEmpty()) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            } else {
                intent.setClassName(RuntimeEnvironment.getApplication(), what);
            }
        }
        String className = what;
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("No activity handles " + intent);
            }
            className = found.get(0).activityInfo.name;
            intent.setClassName(RuntimeEnvironment.getApplication(), className);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** What the screen shows: the activity, its visible texts with view ids, fragments and the open dialog. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Activity: ").append(activity.getClass().getName()).append('\n');
        Activity shown = activity;
        Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            out.append("Started: ").append(next.getComponent() != null ? next.getComponent().getClassName() : next)
                    .append('\n');
        }
        if ((shown.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            // The screen is drawn in the dark theme (the app's night mode, e.g. the appearance setting's Dark).
            out.append("  (dark theme)\n");
        }
        texts(shown.getWindow().getDecorView(), out, "  ");
        if (!System.getProperty("views", "").isEmpty()) {
            // -Dviews=on: every view with an id that shows, with its place and size.
            views(shown.getWindow().getDecorView(), shown.getWindow().getDecorView(), out);
        }
        String compose = ComposeScreen.texts(shown);
        if (!compose.isEmpty()) {
            out.append("  Compose: ").append(compose.trim().replace("\n", " | ")).append('\n');
        }
        if (shown instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                out.append("Fragment: ").append(fragment.getClass().getName()).append('\n');
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out, "  ");
            if (!System.getProperty("views", "").isEmpty()) {
                views(dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /**
     * Each shown view with an id under root: its class, place and size on the screen (px), then " 0 px", " (off
     * screen)" or, for a control that takes taps, " covered by <id>" when a touch at its middle reaches another.
     */
    public static void views(View root, View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            out.append("  view ").append(idName(view)).append(' ').append(view.getClass().getSimpleName()).append(' ')
                    .append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x')
                    .append(view.getHeight()).append(view.getWidth() == 0 || view.getHeight() == 0 ? " 0 px" : offScreen(view));
            View touched = view.isClickable() && view.getWidth() > 0 && view.getHeight() > 0
                    ? touched(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2) : view;
            if (touched != null && touched != view && !isAncestor(touched, view) && !isAncestor(view, touched)) {
                out.append(" covered by ").append(idName(touched));
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(root, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view that takes a touch at (x, y) in the window: the topmost shown one there that is clickable. */
    public static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    public static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(indent).append(idName(view)).append(": ").append(text).append(offScreen(view)).append('\n');
            }
        }
        if (view instanceof android.webkit.WebView && Shadow.extract(view) instanceof standin.ScriptedWebView
                && !((standin.ScriptedWebView) Shadow.extract(view)).text().isEmpty()) {
            // A web view: the text its page shows.
            out.append(indent).append(idName(view)).append(": ").append(((standin.ScriptedWebView) Shadow.extract(view)).text()).append('\n');
        } else if (view instanceof android.webkit.WebView && Shadows.shadowOf((android.webkit.WebView) view).getLastLoadData() != null) {
            // A web view showing the page the app handed it (e.g. a search callout's answer): that page.
            out.append(indent).append(idName(view)).append(": ").append(Shadows.shadowOf((android.webkit.WebView) view)
                    .getLastLoadData().data.replace("\n", " ")).append('\n');
        }
        if (view instanceof android.widget.CompoundButton) {
            // A switch or check box: whether it is on.
            out.append(indent).append(idName(view)).append(": ")
                    .append(((android.widget.CompoundButton) view).isChecked() ? "on" : "off").append(offScreen(view)).append('\n');
        }
        if (view instanceof android.widget.EditText && ((TextView) view).getError() != null) {
            // The error the app shows at a field (EditText.setError), beside it.
            out.append(indent).append(idName(view)).append(" error: ").append(((TextView) view).getError()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, indent);
            }
        }
    }

    /**
     * " (off screen)" for a view the user can't see: it has no size, or it lies outside the window (and within no
     * parent that scrolls it into view); else "".
     */
    private static String offScreen(View view) {
        // The view's rectangle in each parent in turn, cut to the parent's size (a dialog's window is measured
        // by its decor view, not by the system's window frame).
        android.graphics.Rect shown = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        boolean scrolls = false;
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            scrolls |= parent.canScrollVertically(1) || parent.canScrollVertically(-1)
                    || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1);
            shown.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return scrolls && !shown.isEmpty() ? "" : " (off screen)";
            }
        }
        return shown.isEmpty() ? " (off screen)" : "";
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private static void savePng(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screen: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("Screen: not saved (" + e + ")");
        }
    }
}
