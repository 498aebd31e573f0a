/*
 * Holds one campaigns search result. The constructor fixes the service name "campaigns" and passes
 * portal ID, position and entity ID to AbstractSearchResult. All twelve detail fields are Strings
 * that stay null until set. No setter clears the fields of another group, so nothing prevents
 * fields of more than one group from being set together.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for campaigns search results: a campaign, a contact or a list, told apart by
 * which fields are set.
 */
public class CampaignsResult extends AbstractSearchResult {

    /**
     * mailTitle, status, time, campaignPreview and campaignType describe a campaign entry. Each is
     * set independently.
     */
    private String mailTitle;

    private String status;

    /**
     * Kept as text and never parsed. It is separate from createdTime below, and neither is filled
     * from the other.
     */
    private String time;

    private String campaignPreview;

    private String campaignType;

    /**
     * email, firstName, lastName and phone are independent Strings. A full name must be joined by
     * the caller.
     */
    private String email;

    private String firstName;

    private String lastName;

    private String phone;

    /**
     * listOwner and listName sit beside createdTime. Nothing links them to the campaign fields
     * above.
     */
    private String listOwner;

    private String listName;

    private String createdTime;

    public CampaignsResult(String portalId, int positionIndex, String entityId) {
        super("campaigns", portalId, positionIndex, entityId);
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCampaignPreview() {
        return campaignPreview;
    }

    public void setCampaignPreview(String campaignPreview) {
        this.campaignPreview = campaignPreview;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getListOwner() {
        return listOwner;
    }

    public void setListOwner(String listOwner) {
        this.listOwner = listOwner;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * A list result is built with its list key as the entity ID.
     */
    public String getListKey() {
        // There is no separate list key field, so this returns the base class entity ID for every
        // result, not only lists. Callers should use it only when the result is a list.
        return getEntityID();
    }
}
