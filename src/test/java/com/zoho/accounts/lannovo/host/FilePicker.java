package com.zoho.accounts.lannovo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The system's file picker (ACTION_OPEN_DOCUMENT, ACTION_CREATE_DOCUMENT, ACTION_GET_CONTENT): it answers the app's
 * request with a file of this machine, as a document (content://host.documents/name, typed by its extension: .json
 * application/json, else text/plain). The start's {@code -Dpick=<file>} and the tests use it.
 * The system's gallery (ACTION_PICK of a media collection) it answers with an item of the media store (below).
 */
public final class FilePicker {
    private FilePicker() {
    }

    /** The files picked, by their documents' names. */
    private static final java.util.Map<String, File> PICKED = new java.util.HashMap<>();

    /** The device's documents provider, as the system's picker hands documents out. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return uri.getLastPathSegment().endsWith(".json") ? "application/json" : "text/plain";
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // A document's name and size (OpenableColumns), as the system's documents providers tell them.
            File file = PICKED.get(uri.getLastPathSegment());
            if (file == null || p == null) {
                return null;
            }
            android.database.MatrixCursor found = new android.database.MatrixCursor(p);
            Object[] row = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                row[i] = android.provider.OpenableColumns.DISPLAY_NAME.equals(p[i]) ? file.getName()
                        : android.provider.OpenableColumns.SIZE.equals(p[i]) ? (Object) file.length() : null;
            }
            found.addRow(row);
            return found;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /**
     * When the app (on [activity]) asked the picker for a document, the user picks [file]: the request gets it as its
     * result and the app's reading or writing of it runs. False when the app asked for none.
     */
    public static boolean answer(Activity activity, File file) {
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (asked != null && Intent.ACTION_PICK.equals(asked.getAction()) && asked.getData() != null) {
            return pick(activity, asked, file);
        }
        if (asked == null || !(Intent.ACTION_OPEN_DOCUMENT.equals(asked.getAction())
                || Intent.ACTION_CREATE_DOCUMENT.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()))) {
            return false;
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.setupContentProvider(Documents.class, "host.documents");
        Uri document = Uri.parse("content://host.documents/" + file.getName());
        PICKED.put(file.getName(), file);
        ShadowContentResolver documents = shadowOf(activity.getContentResolver());
        documents.registerOutputStreamSupplier(document, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        documents.registerInputStreamSupplier(document, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
        // The app reads or writes the document on its IO threads; the main thread takes their results.
        Next.answers();
        return true;
    }

    /**
     * The system's gallery (ACTION_PICK on a media collection, e.g. MediaStore.Images.Media.EXTERNAL_CONTENT_URI):
     * [file] is an item of that collection (the media store lists it, by its name and type: .png image/png, else
     * image/jpeg) and the request gets the item's content URI as its result, as the gallery answers.
     */
    private static boolean pick(Activity activity, Intent asked, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ContentValues entry = new ContentValues();
        entry.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        entry.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        Uri item = activity.getContentResolver().insert(asked.getData(), entry);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(item).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        ShadowLooper.idleMainLooper();
        return true;
    }
}
