/*
 * Carries one workdrive search hit as a plain bean: the constructor sets the service key and
 * identity through the result base, and each descriptive field, from name and author to download
 * URL and team, is set afterwards by its setter, staying null or false until then.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for workdrive search results; the entity ID is the document ID.
 */
public class WorkDriveResult extends AbstractSearchResult {

    private String name;

    /**
     * Unlike the creator result's long time, this is kept as a String and is neither parsed nor
     * converted here.
     */
    private String time;

    private String author;

    private String type;

    private String iconType;

    private String downloadURL;

    private String libraryID;

    private String creatorZUID;

    private String teamID;

    /**
     * Starts false, so an item reads as not a folder unless setFolder(true) is called.
     */
    private boolean isFolder;

    public WorkDriveResult(String portalId, int positionIndex, String entityId) {
        super("workdrive", portalId, positionIndex, entityId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getLibraryID() {
        return libraryID;
    }

    public void setLibraryID(String libraryID) {
        this.libraryID = libraryID;
    }

    public String getCreatorZUID() {
        return creatorZUID;
    }

    public void setCreatorZUID(String creatorZUID) {
        this.creatorZUID = creatorZUID;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public boolean isFolder() {
        return isFolder;
    }

    /**
     * Named setFolder to pair with isFolder as the accessors of a boolean property called folder.
     */
    public void setFolder(boolean folder) {
        this.isFolder = folder;
    }
}
