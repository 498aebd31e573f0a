package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.AccountsServer;

/**
 * The host that starts the app under Robolectric (README: "Start the app").
 * <p>
 * With no argument it starts the manifest's LAUNCHER activity; {@code -Dstart=<activity class>} starts that
 * activity, {@code -Dstart=<uri>} (e.g. {@code otpauth://totp/...}) sends a VIEW intent for the link. It prints what
 * the screen shows (visible texts with their view ids, the open dialog and fragments) and saves a PNG of the screen
 * to target/screen.png. {@code -Dsignin=<email>} signs that user in first through the accounts stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = standin.ScriptedWebView.class)
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String signin = System.getProperty("signin", "");
        if (!signin.isEmpty()) {
            // -Dsignin=<email>: that user signs in first, through the accounts stand-in, which stays up.
            AccountsServer server = new AccountsServer();
            SignedIn.signIn(server, "10001", signin, signin.replaceFirst("@.*", ""));
            // The user's vault server (a stand-in on 127.0.0.1) and the device keystore its encrypted preferences use.
            System.setProperty(app.security.VaultUrlFactory.BASE_URL_PROPERTY, new standin.VaultServer().baseUrl());
            standin.AndroidKeyStoreStandIn.install();
        }
        Activity activity = launch(System.getProperty("start", "")).get();
        System.out.println(describe(activity));
        savePng(activity, new File(System.getProperty("screen.png", "target/screen.png")));
    }

    /** Starts the launcher activity, an activity by class name, or a VIEW intent for a link; returns its controller. */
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
        texts(shown.getWindow().getDecorView(), out, "  ");
        if (shown instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                out.append("Fragment: ").append(fragment.getClass().getName()).append('\n');
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out, "  ");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(indent).append(idName(view)).append(": ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, indent);
            }
        }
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
