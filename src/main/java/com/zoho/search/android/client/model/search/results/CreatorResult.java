/*
 * Carries one search hit from the creator service as a plain bean. The constructor fixes the
 * service key and identity through the shared result base, and the setters fill the remaining
 * fields afterwards, so any field never set keeps its Java default of null, 0 or 0L.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for creator search results; the entity ID is the application ID.
 */
public class CreatorResult extends AbstractSearchResult {

    private String appName;

    private int category;

    private String linkName;

    private String ownerName;

    private String scopeName;

    private long time;

    private long zuid;

    /**
     * The service key passed to the base is the literal "creator", so every instance reports that
     * service; the portal ID, position and entity ID are passed on unchanged.
     */
    public CreatorResult(String portalId, int positionIndex, String entityId) {
        super("creator", portalId, positionIndex, entityId);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getZuid() {
        return zuid;
    }

    public void setZuid(long zuid) {
        this.zuid = zuid;
    }
}
