package com.zoho.searchsdk.listeners;

/**
 * Told which service was clicked in the settings' list of services.
 */
public interface ServiceViewClickListener {

    void Click(String serviceName);
}
