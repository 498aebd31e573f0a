/*
 * Campaign callout holding four integer counts (active contacts, bounces, sent count and
 * unsubscribers) alongside the inherited service name and extra fields.
 */
package com.zoho.search.android.client.model.callout;

public class CampaignListCallout extends AbstractCalloutResult {
    /**
     * The counts are primitive ints, so a callout whose counts were never set reports 0. Callers
     * cannot tell an unset count from a true zero.
     */
    private int noOfActiveContacts;

    private int noOfBounces;

    private int sentCountCampaigns;

    private int noOfUnSubscribers;

    public CampaignListCallout() {
    }

    public int getNoOfActiveContacts() {
        return noOfActiveContacts;
    }

    public void setNoOfActiveContacts(int noOfActiveContacts) {
        this.noOfActiveContacts = noOfActiveContacts;
    }

    public int getNoOfBounces() {
        return noOfBounces;
    }

    public void setNoOfBounces(int noOfBounces) {
        this.noOfBounces = noOfBounces;
    }

    public int getSentCountCampaigns() {
        return sentCountCampaigns;
    }

    public void setSentCountCampaigns(int sentCountCampaigns) {
        this.sentCountCampaigns = sentCountCampaigns;
    }

    public int getNoOfUnSubscribers() {
        return noOfUnSubscribers;
    }

    public void setNoOfUnSubscribers(int noOfUnSubscribers) {
        this.noOfUnSubscribers = noOfUnSubscribers;
    }

}
