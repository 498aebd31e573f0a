package com.zoho.zennonix.appupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;
import standin.PlayServicesLocation;

/**
 * An update the project's console offers (getupdates) shows its prompt when the app's guest screen opens, and a
 * blocking check on the main thread gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpdatePromptTest.Device.class, shadows = PlayServicesLocation.Availability.class)
public class UpdatePromptTest {

    /** The console offers version 9.0 as an optional update, in the SDK's own alert. */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            server.offerUpdate("9.0", "1", 1);
        }
    }

    @Test
    public void anOfferedUpdateShowsItsPrompt() throws Exception {
        ShadowLooper.idleMainLooper();
        AppProcess.start();
        // The launcher, its walkthrough, and the walkthrough's Continue as guest.
        AppStart.launch("");
        Activity walkthrough = Next.screen();
        walkthrough.findViewById(walkthrough.getResources().getIdentifier("id_2131362651", "id",
                walkthrough.getPackageName())).performClick();
        Activity guest = Next.screen();
        assertEquals("GuestUserFlowActivity", guest.getClass().getSimpleName());
        Dialog prompt = null;
        for (int i = 0; i < 200 && prompt == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            prompt = latest != null && latest.isShowing() ? latest : null;
        }
        assertNotNull(AnalyticsDevice.server.calls.toString(), prompt);
        TextView title = prompt.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Version 9.0 is available", title.getText().toString());
        assertEquals("What's new in 9.0",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // Update: the store opens on the app's page.
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(guest).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + guest.getPackageName(), store.getDataString());
    }

    @Test
    public void theBlockingCheckOnTheMainThreadGivesTheOfferedUpdate() throws Exception {
        ShadowLooper.idleMainLooper();
        AppProcess.start();
        AppStart.launch("");
        for (int i = 0; i < 200 && ZennonixInAppUpdates.INSTANCE.getAppUpdateModuleConfiguration().getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The update data has come; a check that waits for it on the main thread must not hang (cut short after 20 s).
        Thread main = Thread.currentThread();
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(20000);
                main.interrupt();
            } catch (InterruptedException e) {
                // the check came back
            }
        });
        watch.start();
        appupdate.AppUpdateAlertData update;
        try {
            update = ZennonixInAppUpdates.INSTANCE.checkForUpdate();
        } finally {
            watch.interrupt();
        }
        assertEquals("9.0", update.currentVersion);
    }
}
