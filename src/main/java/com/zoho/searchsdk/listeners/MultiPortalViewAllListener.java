package com.zoho.searchsdk.listeners;

/**
 * Told when "view all" of one portal's results is clicked, to switch to that portal's own
 * results.
 */
public interface MultiPortalViewAllListener {

    void onSwitchToSpecificPortalFragment(String portalId);
}
