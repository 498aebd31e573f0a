/*
 * One comment inside a ConnectCallout: its id, the author's display name and id, a display time
 * and the comment text.
 */
package com.zoho.search.android.client.model.callout;

public class ConnectComment {

    /**
     * Numeric ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long commentID;

    private String authorDisplayName;

    private long authorZUID;

    /**
     * The time is kept as a ready-to-show string, and nothing here parses or formats it.
     */
    private String displayTime;

    private String commentText;

    public ConnectComment() {
    }

    public long getCommentID() {
        return commentID;
    }

    public void setCommentID(long commentID) {
        this.commentID = commentID;
    }

    public String getAuthorDisplayName() {
        return authorDisplayName;
    }

    public void setAuthorDisplayName(String authorDisplayName) {
        this.authorDisplayName = authorDisplayName;
    }

    public long getAuthorZUID() {
        return authorZUID;
    }

    public void setAuthorZUID(long authorZUID) {
        this.authorZUID = authorZUID;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }



}
