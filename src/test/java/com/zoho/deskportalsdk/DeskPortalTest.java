package com.zoho.deskportalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.DeskStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

import standin.DeskServer;

/** The support desk SDK's jobs, each from the README's start (DeskStart: initDesk, setUserToken, start...). */
@RunWith(RobolectricTestRunner.class)
public class DeskPortalTest {

    private DeskServer server;
    private Activity app;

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
        if (attachment != null) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Shadows.shadowOf(screen).clickMenuItem(R.id.desk_ticket_attach_newfiles);
            Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(attachment)));
            DeskStart.waitFor(() -> !server.uploads.isEmpty());
            DeskStart.settle();
        }
        Shadows.shadowOf(screen).clickMenuItem(R.id.desk_send_newticket);
        DeskStart.settle();
        return screen;
    }

    @Test
    public void raiseTicketWithAttachmentListedInMyTickets() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sync-log.txt");
        Files.write(log.toPath(), "sync failed at 06:00".getBytes());
        Activity screen = raise("Cannot sync my authenticator", "The codes stopped syncing.", log);
        assertTrue(screen.isFinishing());
        assertEquals(1, server.tickets.size());
        JSONObject ticket = server.tickets.values().iterator().next();
        assertEquals("Cannot sync my authenticator", ticket.getString("subject"));
        assertEquals("sync-log.txt", ticket.getJSONArray("attachments").getJSONObject(0).getString("name"));
        Activity list = open("tickets");
        String shown = AppStart.describe(list);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Cannot sync my authenticator"));
    }

    private static void type(Activity screen, String hint, String text) {
        EditText field = find(screen.getWindow().getDecorView(), hint);
        field.setText(text);
    }

    private static EditText find(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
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
