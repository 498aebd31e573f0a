/*
 * Callout for a Connect post. It holds the post body, a comment count, and lists of comments,
 * forum categories, attachments and links, plus the inherited fields. The count and the comment
 * list are separate fields that this class does not keep in step.
 */
package com.zoho.search.android.client.model.callout;

import java.util.List;

public class ConnectCallout extends AbstractCalloutResult {

    private int numberOfComments;

    private String content;

    private List<ConnectComment> comments;

    private List<ConnectForumCategory> categories;

    private List<ConnectAttachment> attachments;

    private List<ConnectLink> links;

    public ConnectCallout() {
    }

    /**
     * Returns the stored count, not comments.size(); it stays 0 until set.
     */
    public int getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Each list getter returns the stored reference, which is null until its setter is called.
     */
    public List<ConnectComment> getComments() {
        return comments;
    }

    public void setComments(List<ConnectComment> comments) {
        this.comments = comments;
    }

    public List<ConnectForumCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<ConnectForumCategory> categories) {
        this.categories = categories;
    }

    public List<ConnectAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ConnectAttachment> attachments) {
        this.attachments = attachments;
    }

    public List<ConnectLink> getLinks() {
        return links;
    }

    public void setLinks(List<ConnectLink> links) {
        this.links = links;
    }


}
