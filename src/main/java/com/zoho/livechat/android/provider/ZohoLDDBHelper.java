/*
 * Opens one database, built from the contract's create statements on first use and rebuilt from
 * empty on any version change. CursorUtility and ZohoLDProvider both reach it through getInstance.
 */
package com.zoho.livechat.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zoho.livechat.android.constants.SalesIQConstants;

/**
 * The SDK's local database (chats, messages, notifications, articles), with the tables
 * ZohoLDContract describes. One instance per process.
 */
public class ZohoLDDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade on the next open, which discards all stored chats, messages and
     * articles.
     */
    private static final int DATABASE_VERSION = 1;

    private static ZohoLDDBHelper instance;

    private ZohoLDDBHelper(Context context) {
        super(context, SalesIQConstants.SIQ_DBNAME, null, DATABASE_VERSION);
    }

    public static synchronized ZohoLDDBHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton keeps no activity alive; later calls
            // ignore their context.
            instance = new ZohoLDDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ZohoLDContract.ConversationColumns.CREATE_TABLE);
        db.execSQL(ZohoLDContract.MessageColumns.CREATE_TABLE);
        db.execSQL(ZohoLDContract.PushNotificationColumns.CREATE_TABLE);
        db.execSQL(ZohoLDContract.ArticlesColumns.CREATE_TABLE);
        db.execSQL(ZohoLDContract.ArticleDeptColumns.CREATE_TABLE);
        db.execSQL(ZohoLDContract.ArticlesSyncColumns.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These names match the tables ZohoLDProvider maps its paths to. The old and new version
        // numbers are not consulted: any upgrade drops everything.
        db.execSQL("DROP TABLE IF EXISTS SIQ_CONVERSATIONS");
        db.execSQL("DROP TABLE IF EXISTS SIQ_MESSAGES");
        db.execSQL("DROP TABLE IF EXISTS SIQ_NOTIFICATIONS");
        db.execSQL("DROP TABLE IF EXISTS SIQ_ARTICLES");
        db.execSQL("DROP TABLE IF EXISTS SIQ_ARTICLE_DEPTS");
        db.execSQL("DROP TABLE IF EXISTS SIQ_ARTICLES_SYNC");
        onCreate(db);
    }
}
