/*
 * Carries the details of one campaigns contact shown in a callout, as mutable properties added to
 * what AbstractCalloutResult holds. Each of the seventeen fields is a String that stays null until
 * its setter runs, and each getter returns the field as stored, so callers must treat null as not
 * supplied. No setter checks or reshapes its input: an email, phone number or handle is kept
 * exactly as given.
 */
package com.zoho.search.android.client.model.callout;

/**
 * Callout of a campaigns contact.
 */
public class CampaignContactCallout extends AbstractCalloutResult {

    /**
     * The primary address. secondaryEmail below is a separate field, so code that wants any
     * address for the contact must check both.
     */
    private String email;

    private String secondaryEmail;

    private String companyName;

    private String jobTitle;

    /**
     * Phone and mobile are kept apart, and neither falls back to the other when it is null.
     */
    private String phone;

    private String mobile;

    /**
     * The postal address is split across address, city, state, country and zipCode. Each is set on
     * its own, so a partly filled address is possible.
     */
    private String address;

    private String city;

    private String state;

    private String country;

    /**
     * Held as a String, so leading zeros and letters in a postal code are kept as given.
     */
    private String zipCode;

    private String website;

    /**
     * The three social handles are stored as passed in, with no prefix or link form added.
     */
    private String fbHandle;

    private String twitterHandle;

    private String linkedInHandle;

    /**
     * A score held as text. Compare it as a number only after parsing it, and that parse can fail
     * on non-numeric content.
     */
    private String campaignScore;

    /**
     * Free text. It may be null or empty, and nothing here limits its length.
     */
    private String note;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFbHandle() {
        return fbHandle;
    }

    public void setFbHandle(String fbHandle) {
        this.fbHandle = fbHandle;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getLinkedInHandle() {
        return linkedInHandle;
    }

    public void setLinkedInHandle(String linkedInHandle) {
        this.linkedInHandle = linkedInHandle;
    }

    public String getCampaignScore() {
        return campaignScore;
    }

    public void setCampaignScore(String campaignScore) {
        this.campaignScore = campaignScore;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
