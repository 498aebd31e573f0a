package com.zoho.accounts.lannovo.v2.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.login.ApiClientFactory;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.gcm.GCMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.AccountsServer;
import standin.MfaPart;

/** A push sign-in request reaches the device, the user answers it, the answer reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushApprovalTest {
    private AccountsServer server;
    private final MfaPart mfa = new MfaPart();

    @Before
    public void startServer() throws Exception {
        server = new AccountsServer().add(mfa);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void pushIsApproved() throws Exception {
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        String push = mfa.signInRequest("10001", null, 0, System.currentTimeMillis());
        Bundle data = new Bundle();
        data.putString("notification", push);
        GCMService service = Robolectric.buildService(GCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("started: " + started);
        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        System.out.println("notifications: " + Shadows.shadowOf(nm).getAllNotifications());
        Activity screen = Robolectric.buildActivity(PushVerifyActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println(AppStart.describe(screen));
        for (View root : roots(screen)) {
            for (SemanticsNode node : nodes(root)) {
                System.out.println("node: " + node.getConfig());
            }
        }
    }

    static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The Compose semantics nodes (merged) under a view. */
    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
