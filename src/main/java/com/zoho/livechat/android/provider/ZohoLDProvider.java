package com.zoho.livechat.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves ZohoLDContract's content URIs from the SDK's database. Its authority (from the manifest)
 * becomes ZohoLDContract's content authority when the provider is attached, before the app's code
 * runs.
 */
public class ZohoLDProvider extends ContentProvider {

    /**
     * The manifest's authority, kept here: ZohoLDContract builds its URIs from it when that class is
     * first used (setting its field from here would initialise it, and build them, before the value).
     */
    static String authority;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if (info != null && authority == null) {
            authority = info.authority;
        }
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The table a URI's first path segment names.
     */
    private static String getTable(Uri uri) {
        String path = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (ZohoLDContract.PATH_CHATCONVERSATION.equals(path)) {
            return "SIQ_CONVERSATIONS";
        } else if (ZohoLDContract.PATH_CHATMESSAGE.equals(path)) {
            return "SIQ_MESSAGES";
        } else if (ZohoLDContract.PATH_CHATNOTIFICATION.equals(path)) {
            return "SIQ_NOTIFICATIONS";
        } else if (ZohoLDContract.PATH_ARTICLES.equals(path)) {
            return "SIQ_ARTICLES";
        } else if (ZohoLDContract.PATH_ARTICLEDEPTS.equals(path)) {
            return "SIQ_ARTICLE_DEPTS";
        } else if (ZohoLDContract.PATH_ARTICLES_SYNC.equals(path)) {
            return "SIQ_ARTICLES_SYNC";
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = ZohoLDDBHelper.getInstance(getContext()).getReadableDatabase().query(getTable(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + getTable(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ZohoLDDBHelper.getInstance(getContext()).getWritableDatabase().insert(getTable(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = ZohoLDDBHelper.getInstance(getContext()).getWritableDatabase().delete(getTable(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = ZohoLDDBHelper.getInstance(getContext()).getWritableDatabase().update(getTable(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
