package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives filter actions that apply to any service. Each event passes the service name so one
 * listener can tell services apart.
 */
public interface FilterActionListener {

    /**
     * Called when the user taps the filter icon.
     *
     * @param serviceName The name of the service whose filter icon was tapped.
     */
    void didTapFilterIcon(String serviceName);

    /**
     * Called when the user taps the filter apply button.
     *
     * @param serviceName The name of the service where the filter was applied.
     */
    void didTapApplyFilter(String serviceName);

    /**
     * Called when the user taps the filter reset button.
     *
     * @param serviceName The name of the service where the filter reset action occurred.
     */
    void didTapResetFilter(String serviceName);


}
