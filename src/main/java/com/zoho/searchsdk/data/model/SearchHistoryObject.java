/*
 * Mutable record of one search history entry, with mention details kept as strings where a zuid of
 * "-1" means no contact. Two methods derive values: getMentionedImageURL substitutes a contact
 * image URL, and isContactSelected reports whether a contact is attached by zuid or by mail id.
 */
package com.zoho.searchsdk.data.model;

import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.URLGenerators;

public class SearchHistoryObject {
    /**
     * These are primitive fields, so time and id read 0 until they are set.
     */
    private long time;
    private String userName;
    private String query;
    private String mentionedUserMailID;
    private String mentionedUserZUID;
    private String mentionedImageURL;
    private long id;

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFormattedTime() {
        return DateUtils.getFormattedDate(time);
    }

    public String getFullDate() {
        return DateUtils.getFullDate(time);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getMentionedUserZUID() {
        return mentionedUserZUID;
    }

    public void setMentionedUserZUID(String mentionedUserZUID) {
        this.mentionedUserZUID = mentionedUserZUID;
    }

    public String getMentionedUserMailID() {
        return mentionedUserMailID;
    }

    public String getMentionedImageURL() {
        // Falls back only when the stored URL is null; an empty string is returned as is.
        if(mentionedUserZUID!=null && !mentionedUserZUID.equals("-1") && mentionedImageURL==null){
            return URLGenerators.getContactsImageURL(mentionedUserZUID);
        }
        return mentionedImageURL;
    }

    public void setMentionedUserMailID(String mentionedUserMailID) {
        this.mentionedUserMailID = mentionedUserMailID;
    }

    public void setMentionedImageURL(String mentionedImageURL) {
        this.mentionedImageURL = mentionedImageURL;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isContactSelected(){
        // && binds tighter than ||, so this is true when the zuid is present and not "-1", or when
        // DataUtil.isValid accepts the mail id.
        return (mentionedUserZUID != null && !mentionedUserZUID.equals("-1") || DataUtil.isValid(mentionedUserMailID));
    }
}
