package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives CRM filter interactions as analytics events.
 */
public interface CRMFilterActionListener {

    /**
     * Called when the user changes the selected CRM module.
     */
    void didChangeCRMModule();
}
