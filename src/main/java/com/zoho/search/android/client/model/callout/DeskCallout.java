/*
 * Carries the details of one desk record shown in a callout, as four String properties added to
 * AbstractCalloutResult. Each stays null until its setter runs.
 */
package com.zoho.search.android.client.model.callout;

/**
 * Callout of a desk record.
 */
public class DeskCallout extends AbstractCalloutResult {

    private String content;

    /**
     * owner and modifiedBy are separate fields. Neither is filled from the other when it is
     * missing.
     */
    private String owner;

    private String modifiedBy;

    private String email;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
