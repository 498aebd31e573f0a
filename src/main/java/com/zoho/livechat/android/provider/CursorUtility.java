/*
 * Reads go straight to the database through ZohoLDDBHelper. Writes go through a ContentResolver to
 * the provider, which notifies observers of the changed URI. Every sync method first runs an
 * update keyed on the row's id and inserts only when that update matched no row, so syncing the
 * same item again adds no row, apart from messages without an id. The database and the resolver
 * both come from the application that ZohoLiveChat's application manager holds, so that manager
 * must exist before any call.
 */
package com.zoho.livechat.android.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.wms.common.HttpDataWraper;

/**
 * Reads of the SDK's database and the writes that keep its chats, messages and articles in step
 * with the server: a sync updates the matching row or inserts a new one.
 */
public class CursorUtility {

    /**
     * The only instance; the private constructor blocks any other.
     */
    public static final CursorUtility INSTANCE = new CursorUtility();

    private CursorUtility() {
    }

    /**
     * Fetched on each call. The helper is a process-wide singleton, and getWritableDatabase hands
     * back the already open database.
     */
    private SQLiteDatabase getDatabase() {
        return ZohoLDDBHelper.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).getWritableDatabase();
    }

    private ContentResolver getContentResolver() {
        return ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();
    }

    /**
     * Bypasses the provider, so the returned cursor gets no change notifications. The caller must
     * close it.
     */
    public Cursor executeQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return getDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Takes no selection arguments, so any values must already be in the query text.
     */
    public Cursor executeRawQuery(String query) {
        return getDatabase().rawQuery(query, null);
    }

    /**
     * Unlike the reads, this goes through the given resolver, so the provider notifies observers
     * of the URI.
     */
    public int delete(ContentResolver resolver, Uri uri, String where, String[] selectionArgs) {
        return resolver.delete(uri, where, selectionArgs);
    }

    /**
     * Builds the column values for one message, with the bot flag as 1 or 0. The responded value,
     * attachment and meta are put only when non-null, so on an update a missing one leaves the
     * stored column as it was instead of clearing it.
     */
    private ContentValues getMessageValues(SalesIQMessage message) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ChatMessage.CHATID, message.getChid());
        values.put(ZohoLDContract.ChatMessage.SENDER, message.getSender());
        values.put(ZohoLDContract.ChatMessage.DNAME, message.getDname());
        values.put(ZohoLDContract.ChatMessage.MSGID, message.getMsgid());
        values.put(ZohoLDContract.ChatMessage.STIME, message.getStime());
        values.put(ZohoLDContract.ChatMessage.CTIME, message.getCtime());
        values.put(ZohoLDContract.ChatMessage.MTYPE, message.getMtype());
        values.put(ZohoLDContract.ChatMessage.TEXT, message.getText());
        values.put(ZohoLDContract.ChatMessage.STATUS, message.getStatus());
        values.put(ZohoLDContract.ChatMessage.IS_BOT, message.isBot() ? 1 : 0);
        if (message.getRespondedValue() != null) {
            values.put(ZohoLDContract.ChatMessage.RESPONDED_VALUE, HttpDataWraper.getString(message.getRespondedValue()));
        }
        if (message.getAttachmentInfo() != null) {
            values.put(ZohoLDContract.ChatMessage.ATTACHMENT, message.getAttachmentInfo().toString());
        }
        if (message.getMetaInfo() != null) {
            values.put(ZohoLDContract.ChatMessage.META, message.getMetaInfo().toString());
        }
        return values;
    }

    public void insertMessage(ContentResolver resolver, SalesIQMessage message) {
        // Always adds a row, even when one with the same chat and message id exists; syncMessage
        // is the method that avoids that.
        resolver.insert(ZohoLDContract.ChatMessage.contenturi, getMessageValues(message));
    }

    /**
     * Updates the chat's message of the same id, or inserts it when there is none.
     */
    public void syncMessage(ContentResolver resolver, SalesIQMessage message) {
        ContentValues values = getMessageValues(message);
        int updated = 0;
        // Without a message id there is no row to match, so the message is always inserted as new.
        if (message.getMsgid() != null) {
            updated = resolver.update(ZohoLDContract.ChatMessage.contenturi, values, "CHATID=? AND MSGID=?", new String[]{message.getChid(), message.getMsgid()});
        }
        // update returns the number of rows changed. Zero means no match, as for a message first
        // seen from the server, and only then is it inserted.
        if (updated == 0) {
            resolver.insert(ZohoLDContract.ChatMessage.contenturi, values);
        }
    }

    /**
     * Updates the row of the chat's id, or inserts it when there is none.
     */
    public void syncConversation(ContentResolver resolver, SalesIQChat chat) {
        // Unlike for messages, every column is written here, nulls included. A sync therefore
        // replaces the stored question, draft or attender with whatever the object now holds.
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ChatConversation.CHATID, chat.getChid());
        values.put(ZohoLDContract.ChatConversation.VISITORID, chat.getVisitorid());
        values.put(ZohoLDContract.ChatConversation.TIME, chat.getTime());
        values.put(ZohoLDContract.ChatConversation.STATUS, chat.getStatus());
        values.put(ZohoLDContract.ChatConversation.QUESTION, chat.getQuestion());
        values.put(ZohoLDContract.ChatConversation.DRAFT, chat.getDraft());
        values.put(ZohoLDContract.ChatConversation.ATTENDER, chat.getAttender());
        values.put(ZohoLDContract.ChatConversation.ATTENDER_ID, chat.getAttenderid());
        values.put(ZohoLDContract.ChatConversation.ISBOTATTENDER, chat.isBotAttender() ? 1 : 0);
        values.put(ZohoLDContract.ChatConversation.DEPTID, chat.getDeptid());
        values.put(ZohoLDContract.ChatConversation.DEPTNAME, chat.getDeptname());
        values.put(ZohoLDContract.ChatConversation.LASTMSG, chat.getLastmsginfo());
        values.put(ZohoLDContract.ChatConversation.SHOW_FEEDBACK, chat.canShowFeedback() ? 1 : 0);
        values.put(ZohoLDContract.ChatConversation.SHOW_CONTINUE_CHAT, chat.canShowContinueChat() ? 1 : 0);
        int updated = resolver.update(ZohoLDContract.ChatConversation.contenturi, values, "CHATID=?", new String[]{chat.getChid()});
        if (updated == 0) {
            resolver.insert(ZohoLDContract.ChatConversation.contenturi, values);
        }
    }

    /**
     * Updates the stored article of the same id, or inserts it; when it was viewed stays as it is.
     */
    public void syncArticles(ContentResolver resolver, SalesIQArticle article) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.Articles.ARTICLE_ID, article.getId());
        values.put(ZohoLDContract.Articles.CATEGORY_ID, article.getCanned_category_id());
        values.put(ZohoLDContract.Articles.CATEGORY_NAME, article.getCanned_category_name());
        values.put(ZohoLDContract.Articles.DEPT_ID, article.getDepartment_id());
        values.put(ZohoLDContract.Articles.VISITORS_VIEWED, article.getVisitors_viewed());
        values.put(ZohoLDContract.Articles.USAGE_COUNT, article.getUsage_count());
        values.put(ZohoLDContract.Articles.LIKES, article.getVisitors_liked());
        values.put(ZohoLDContract.Articles.DISLIKES, article.getVisitors_disliked());
        values.put(ZohoLDContract.Articles.CTIME, article.getCreated_time());
        values.put(ZohoLDContract.Articles.MTIME, article.getModified_time());
        values.put(ZohoLDContract.Articles.ARTICLE_MESSAGE, article.getMessage());
        // Left out when null, so an update keeps the stored info.
        if (article.getArticleInfo() != null) {
            values.put(ZohoLDContract.Articles.ARTICLE_INFO, article.getArticleInfo().toString());
        }
        // The values hold no last viewed time, so an update keeps it and a newly inserted article
        // has none set.
        int updated = resolver.update(ZohoLDContract.Articles.contenturi, values, "ARTICLE_ID=?", new String[]{article.getId()});
        if (updated == 0) {
            resolver.insert(ZohoLDContract.Articles.contenturi, values);
        }
    }

    /**
     * Keeps the department's last article sync time and the server's checksum of its articles.
     */
    public void syncArticlesClientCrc(String deptId, String lastsynctime, String clientcrc) {
        // Uses the application's resolver rather than one passed in, as updateRecentArticleSearch
        // does.
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ArticlesSync.DEPT_ID, deptId);
        values.put(ZohoLDContract.ArticlesSync.LAST_SYNC_TIME, lastsynctime);
        values.put(ZohoLDContract.ArticlesSync.CLIENT_CRC, clientcrc);
        int updated = resolver.update(ZohoLDContract.ArticlesSync.contenturi, values, "DEPT_ID=?", new String[]{deptId != null ? deptId : ""});
        if (updated == 0) {
            resolver.insert(ZohoLDContract.ArticlesSync.contenturi, values);
        }
    }

    /**
     * Marks the article as viewed now, which moves it up in the recently viewed list.
     */
    public void updateRecentArticleSearch(String articleId) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.Articles.LAST_VIEWED_TIME, System.currentTimeMillis());
        // This only updates. For an article not yet stored it changes nothing and adds no row. The
        // time is in milliseconds since the epoch.
        getContentResolver().update(ZohoLDContract.Articles.contenturi, values, "ARTICLE_ID=?", new String[]{articleId});
    }
}
