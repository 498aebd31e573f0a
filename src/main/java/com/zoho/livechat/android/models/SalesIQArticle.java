/*
 * Holds one help article and moves it between three forms: a Hashtable with lowercase keys, a
 * database Cursor row with uppercase column names, and ContentValues for writing back. The nested
 * article info travels as a SalesIQArticleInfo object in memory but as a serialized string in the
 * database, produced by its toString and parsed back with HttpDataWraper.getObject. Fields are set
 * only in the constructors; the getters expose them and nothing changes them afterwards.
 */
package com.zoho.livechat.android.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class SalesIQArticle {

    private String id, canned_category_id, canned_category_name, department_id, message;
    /**
     * rated_type, last_search_time and last_viewed_time come only from the Cursor constructor; an
     * article built from a Hashtable keeps them at 0.
     */
    private int visitors_viewed, usage_count, rated_type = 0, visitors_liked, visitors_disliked;
    private long created_time, modified_time, last_search_time, last_viewed_time;
    /**
     * Null when the source had no article info or it could not be parsed.
     */
    private SalesIQArticleInfo articleInfo;

    /**
     * Reads the map's lowercase keys through LiveChatUtil conversions; the article_info value must
     * be a Hashtable or null, since it is cast directly and any other type throws
     * ClassCastException.
     */
    public SalesIQArticle(Hashtable hashtable) {
        this.id = LiveChatUtil.getString(hashtable.get("id"));
        this.canned_category_id = LiveChatUtil.getString(hashtable.get("canned_category_id"));
        this.canned_category_name = LiveChatUtil.getString(hashtable.get("canned_category_name"));
        this.visitors_viewed = LiveChatUtil.getInteger(hashtable.get("visitors_viewed"));
        this.usage_count = LiveChatUtil.getInteger(hashtable.get("usage_count"));
        this.visitors_liked = LiveChatUtil.getInteger(hashtable.get("visitors_liked"));
        this.visitors_disliked = LiveChatUtil.getInteger(hashtable.get("visitors_disliked"));
        this.department_id = LiveChatUtil.getString(hashtable.get("department_id"));
        this.created_time = LiveChatUtil.getLong(hashtable.get("created_time"));
        this.modified_time = LiveChatUtil.getLong(hashtable.get("modified_time"));
        this.message = LiveChatUtil.getString(hashtable.get("message"));
        Hashtable articleInfoHashtable = (Hashtable) hashtable.get("article_info");
        if(articleInfoHashtable != null) {
            this.articleInfo = new SalesIQArticleInfo(articleInfoHashtable);
        }
    }

    /**
     * Reads the current row, so the cursor must already point at a valid row with every named
     * column present; a missing column gives index -1, which the get calls cannot read.
     */
    public SalesIQArticle(Cursor cursor) {
        this.id = cursor.getString(cursor.getColumnIndex("ARTICLE_ID"));
        this.canned_category_id = cursor.getString(cursor.getColumnIndex("CATEGORY_ID"));
        this.canned_category_name = cursor.getString(cursor.getColumnIndex("CATEGORY_NAME"));
        this.visitors_viewed = cursor.getInt(cursor.getColumnIndex("VISITORS_VIEWED"));
        this.usage_count = cursor.getInt(cursor.getColumnIndex("USAGE_COUNT"));
        this.visitors_liked = cursor.getInt(cursor.getColumnIndex("LIKES"));
        this.visitors_disliked = cursor.getInt(cursor.getColumnIndex("DISLIKES"));
        this.department_id = cursor.getString(cursor.getColumnIndex("DEPT_ID"));
        this.created_time = cursor.getLong(cursor.getColumnIndex("CTIME"));
        this.modified_time = cursor.getLong(cursor.getColumnIndex("MTIME"));
        this.message = cursor.getString(cursor.getColumnIndex("ARTICLE_MESSAGE"));
        this.last_search_time = cursor.getLong(cursor.getColumnIndex("LAST_SEARCH_TIME"));
        this.last_viewed_time = cursor.getLong(cursor.getColumnIndex("LAST_VIEWED_TIME"));
        this.rated_type = cursor.getInt(cursor.getColumnIndex("RATED_TYPE"));
        // Only the article info parse is guarded: a blank or whitespace-only column is skipped,
        // and a parse or cast error is printed and leaves articleInfo null while the rest of the
        // row still loads.
        try {
            String articleInfoString = cursor.getString(cursor.getColumnIndex("ARTICLE_INFO"));
            if (articleInfoString != null && articleInfoString.trim().length() > 0) {
                Hashtable infoHashtable = (Hashtable) HttpDataWraper.getObject(articleInfoString);
                this.articleInfo = new SalesIQArticleInfo(infoHashtable);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public String getCanned_category_id() {
        return canned_category_id;
    }

    public String getCanned_category_name() {
        return canned_category_name;
    }

    public int getVisitors_viewed() {
        return visitors_viewed;
    }

    public int getUsage_count() {
        return usage_count;
    }

    public int getVisitors_liked() {
        return visitors_liked;
    }

    public int getVisitors_disliked() {
        return visitors_disliked;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getModified_time() {
        return modified_time;
    }

    public String getMessage() {
        return message;
    }

    public int getRated_type() {
        return rated_type;
    }

    public long getLast_search_time() {
        return last_search_time;
    }

    public long getLast_viewed_time() {
        return last_viewed_time;
    }

    public SalesIQArticleInfo getArticleInfo() {
        return articleInfo;
    }

    /**
     * Writes the columns the Cursor constructor reads back, omitting LAST_SEARCH_TIME,
     * LAST_VIEWED_TIME and RATED_TYPE, so those three values are not written from here.
     */
    public ContentValues toContentValues() {
        ContentValues articleValues = new ContentValues();
        articleValues.put("ARTICLE_ID", id);
        // ARTICLE_INFO is left out entirely when there is no info, rather than stored as null.
        if(articleInfo != null) {
            articleValues.put("ARTICLE_INFO", articleInfo.toString());
        }
        articleValues.put("CATEGORY_ID", canned_category_id);
        articleValues.put("CATEGORY_NAME", canned_category_name);
        articleValues.put("USAGE_COUNT", usage_count);
        articleValues.put("LIKES", visitors_liked);
        articleValues.put("DISLIKES", visitors_disliked);
        articleValues.put("VISITORS_VIEWED", visitors_viewed);
        articleValues.put("DEPT_ID", department_id);
        articleValues.put("CTIME", created_time);
        articleValues.put("MTIME", modified_time);
        articleValues.put("ARTICLE_MESSAGE", message);
        return articleValues;
    }

}
