/*
 * Holds one connect search result. The constructor fixes the service name "connect" and passes
 * portal ID, position and entity ID to AbstractSearchResult. Title, author, url and pName stay
 * null, and time and zuid stay 0, until set. The post type starts as a feed.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for connect search results. A post is a feed unless set to a forum post.
 */
public class ConnectResult extends AbstractSearchResult {

    /**
     * The two kinds of post a result can be.
     */
    public enum PostType {
        FEEDS, FORUMS
    }

    private String title;

    private String author;

    /**
     * A long that reads 0 when never set.
     */
    private long time;

    private String url;

    private long zuid;

    /**
     * Accessed through getpName and setpName, with a lower-case p.
     */
    private String pName;

    /**
     * Because it starts as FEEDS, a result whose type is never set counts as a feed. setPostType
     * stores whatever it is given, null included, which replaces that start value.
     */
    private PostType postType = PostType.FEEDS;

    private boolean hasAttachment;

    public ConnectResult(String portalId, int positionIndex, String entityId) {
        super("connect", portalId, positionIndex, entityId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getZuid() {
        return zuid;
    }

    public void setZuid(long zuid) {
        this.zuid = zuid;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public PostType getPostType() {
        return postType;
    }

    public void setPostType(PostType postType) {
        this.postType = postType;
    }

    /**
     * Named get rather than is. It returns false when never set.
     */
    public boolean getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }
}
