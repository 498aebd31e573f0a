/*
 * Holds one connector search result. The constructor fixes the service name "connector" and passes
 * portal ID, position and entity ID to AbstractSearchResult. Its String fields fall into a contact
 * group, a wiki group and a department group, plus shared url, summary, title and docId. Every
 * String stays null until set, previewType stays 0 and isWiki stays false. No setter clears or
 * checks another group, so the fields filled depend only on the caller.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for connector search results. The preview type tells which of the contact, wiki
 * and department fields are filled.
 */
public class ConnectorResult extends AbstractSearchResult {

    private String connectorName;

    /**
     * connectorName and connectorId are independent Strings. Neither is looked up from the other.
     */
    private String connectorId;

    /**
     * The contact group runs from contactName to contactLocation, and each is set on its own.
     */
    private String contactName;

    private String contactDepartment;

    private String contactEmailID;

    /**
     * A plain field without a group prefix, set independently of summary below.
     */
    private String description;

    /**
     * Extension, phone number and telephone number are three separate Strings. None falls back to
     * another when null.
     */
    private String contactExtension;

    private String contactPhoneNumber;

    private String contactTelephoneNum;

    private String contactLocation;

    /**
     * wikiId, wikiName and wikiCatId form the wiki group. Setting them does not change isWiki.
     */
    private String wikiId;

    private String wikiName;

    private String wikiCatId;

    /**
     * The department group runs from deptName to deptSupportExtn.
     */
    private String deptName;

    /**
     * Kept as text and not parsed or checked as a URL.
     */
    private String deptCliqChannelURL;

    /**
     * deptMailID and deptSupportMail are separate addresses, and either may be null while the
     * other is set.
     */
    private String deptMailID;

    private String deptSupportMail;

    private String deptSupportExtn;

    private String url;

    private String summary;

    private String title;

    /**
     * A separate String from the entity ID that getObjectId returns. Setting one never changes the
     * other.
     */
    private String docId;

    /**
     * A plain int with no constants defined in this class. It is not checked against which group
     * of fields is set.
     */
    private int previewType;

    /**
     * Stored apart from previewType and the wiki fields. It is exposed as isWiki and setWiki, so
     * its bean property name is wiki.
     */
    private boolean isWiki;

    public ConnectorResult(String portalId, int positionIndex, String entityId) {
        super("connector", portalId, positionIndex, entityId);
    }

    public String getConnectorName() {
        return connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    public String getContactEmailID() {
        return contactEmailID;
    }

    public void setContactEmailID(String contactEmailID) {
        this.contactEmailID = contactEmailID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContactExtension() {
        return contactExtension;
    }

    public void setContactExtension(String contactExtension) {
        this.contactExtension = contactExtension;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getContactTelephoneNum() {
        return contactTelephoneNum;
    }

    public void setContactTelephoneNum(String contactTelephoneNum) {
        this.contactTelephoneNum = contactTelephoneNum;
    }

    public String getContactLocation() {
        return contactLocation;
    }

    public void setContactLocation(String contactLocation) {
        this.contactLocation = contactLocation;
    }

    public String getWikiId() {
        return wikiId;
    }

    public void setWikiId(String wikiId) {
        this.wikiId = wikiId;
    }

    public String getWikiName() {
        return wikiName;
    }

    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }

    public String getWikiCatId() {
        return wikiCatId;
    }

    public void setWikiCatId(String wikiCatId) {
        this.wikiCatId = wikiCatId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCliqChannelURL() {
        return deptCliqChannelURL;
    }

    public void setDeptCliqChannelURL(String deptCliqChannelURL) {
        this.deptCliqChannelURL = deptCliqChannelURL;
    }

    public String getDeptMailID() {
        return deptMailID;
    }

    public void setDeptMailID(String deptMailID) {
        this.deptMailID = deptMailID;
    }

    public String getDeptSupportMail() {
        return deptSupportMail;
    }

    public void setDeptSupportMail(String deptSupportMail) {
        this.deptSupportMail = deptSupportMail;
    }

    public String getDeptSupportExtn() {
        return deptSupportExtn;
    }

    public void setDeptSupportExtn(String deptSupportExtn) {
        this.deptSupportExtn = deptSupportExtn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public int getPreviewType() {
        return previewType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public boolean isWiki() {
        return isWiki;
    }

    public void setWiki(boolean wiki) {
        this.isWiki = wiki;
    }

    /**
     * The result is built with the connector's object ID as the entity ID.
     */
    public String getObjectId() {
        // No object ID field exists, so this always equals getEntityID().
        return getEntityID();
    }
}
