/*
 * Carries the details of one mail shown in a callout: its content, recipient fields, a shrink
 * marker, its attachments and an external image. These are mutable properties added to
 * AbstractCalloutResult. Object fields stay null and the int stays 0 until set.
 */
package com.zoho.search.android.client.model.callout;

import java.util.List;

/**
 * Callout of a mail: its content, addresses, attachments and external image.
 */
public class MailCallout extends AbstractCalloutResult {

    private String content;

    /**
     * Each recipient field is a single String rather than a list. Splitting it into separate
     * addresses is left to the caller.
     */
    private String toAddresses;

    private String ccAddresses;

    private String bccAddresses;

    /**
     * An int, not a boolean, and the class gives no meaning to its values. It reads 0 when never
     * set.
     */
    private int isMsgShrinked;

    /**
     * The setter keeps the given list object itself, so later changes to that list show through
     * the getter. The field is null until set.
     */
    private List<MailAttachment> mailAttachments;

    /**
     * Null when the mail has no image set.
     */
    private MailExternalImage externalImage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToAddresses() {
        return toAddresses;
    }

    public void setToAddresses(String toAddresses) {
        this.toAddresses = toAddresses;
    }

    public String getCcAddresses() {
        return ccAddresses;
    }

    public void setCcAddresses(String ccAddresses) {
        this.ccAddresses = ccAddresses;
    }

    public String getBccAddresses() {
        return bccAddresses;
    }

    public void setBccAddresses(String bccAddresses) {
        this.bccAddresses = bccAddresses;
    }

    public int getIsMsgShrinked() {
        return isMsgShrinked;
    }

    public void setIsMsgShrinked(int isMsgShrinked) {
        this.isMsgShrinked = isMsgShrinked;
    }

    public List<MailAttachment> getMailAttachments() {
        return mailAttachments;
    }

    public void setMailAttachments(List<MailAttachment> mailAttachments) {
        this.mailAttachments = mailAttachments;
    }

    public MailExternalImage getExternalImage() {
        return externalImage;
    }

    public void setExternalImage(MailExternalImage externalImage) {
        this.externalImage = externalImage;
    }
}
