/*
 * Carries an article's body content, its mode and modified time, and turns them into a Hashtable
 * and from there into a string via HttpDataWraper, the form SalesIQArticle stores in its
 * ARTICLE_INFO column.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.Hashtable;

public class SalesIQArticleInfo {

    private long modifiedtime;
    private String content, mode;

    public SalesIQArticleInfo(Hashtable hashtable) {
        this.modifiedtime = LiveChatUtil.getLong(hashtable.get("modifiedtime"));
        this.content = LiveChatUtil.getString(hashtable.get("content"));
        this.mode = LiveChatUtil.getString(hashtable.get("mode"));
    }

    /**
     * Hashtable rejects null values, so this throws NullPointerException if content or mode is
     * null; modifiedtime is boxed to a Long.
     */
    public Hashtable toHashtable() {
        Hashtable hashtable = new Hashtable();
        hashtable.put("modifiedtime", modifiedtime);
        hashtable.put("content", content);
        hashtable.put("mode", mode);
        return hashtable;
    }

    @Override
    public String toString() {
        return HttpDataWraper.getString(toHashtable());
    }

    public long getModifiedtime() {
        return modifiedtime;
    }

    public String getContent() {
        return content;
    }

    public String getMode() {
        return mode;
    }
}
