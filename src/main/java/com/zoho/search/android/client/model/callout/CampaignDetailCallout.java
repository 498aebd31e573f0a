/*
 * Carries the details of one campaign shown in a callout, as mutable String properties added to
 * what AbstractCalloutResult holds. All nine fields stay null until set, and each getter returns
 * the field as stored. The three subject fields, the two address fields and the date and time
 * pairs are independent, and no field is derived from another.
 */
package com.zoho.search.android.client.model.callout;

/**
 * Callout of a campaign.
 */
public class CampaignDetailCallout extends AbstractCalloutResult {

    private String emailSubject;

    /**
     * emailSubjectA and emailSubjectB are kept beside emailSubject. Setting one does not fill or
     * clear the others.
     */
    private String emailSubjectA;

    private String emailSubjectB;

    private String fromAddress;

    private String replyAddress;

    private String senderName;

    /**
     * The date and time are separate Strings that the class never parses or combines. A caller
     * needing one instant must join and parse them itself.
     */
    private String modifiedDate;

    private String modifiedTime;

    /**
     * Stored as text and not parsed or checked as a URL.
     */
    private String previewURL;

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getEmailSubjectA() {
        return emailSubjectA;
    }

    public void setEmailSubjectA(String emailSubjectA) {
        this.emailSubjectA = emailSubjectA;
    }

    public String getEmailSubjectB() {
        return emailSubjectB;
    }

    public void setEmailSubjectB(String emailSubjectB) {
        this.emailSubjectB = emailSubjectB;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getReplyAddress() {
        return replyAddress;
    }

    public void setReplyAddress(String replyAddress) {
        this.replyAddress = replyAddress;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }
}
