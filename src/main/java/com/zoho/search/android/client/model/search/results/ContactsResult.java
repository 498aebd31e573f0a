/*
 * Holds one personal contacts search result. The constructor fixes the service name
 * "personalContacts" and passes portal ID, position and entity ID to AbstractSearchResult. The
 * five String fields stay null until set.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for personal contacts search results.
 */
public class ContactsResult extends AbstractSearchResult {

    /**
     * Accessed as getFullname and setFullname, with a lower-case n.
     */
    private String fullname;

    /**
     * A String here, while ConnectResult holds its zuid as a long, so comparing the two needs a
     * conversion.
     */
    private String zuid;

    private String email;

    /**
     * Stored as the given text. Its content is not checked.
     */
    private String photo;

    private String mobile;

    public ContactsResult(String portalId, int positionIndex, String entityId) {
        super("personalContacts", portalId, positionIndex, entityId);
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
