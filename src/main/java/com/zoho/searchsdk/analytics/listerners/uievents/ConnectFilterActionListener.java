package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Connect filter interactions. Only the sort change carries the chosen option.
 */
public interface ConnectFilterActionListener {

    /**
     * Called when the user changes the Connect portal selection.
     */
    void didChangeConnectPortal();

    /**
     * Called when the user changes the Sort By option for Connect search.
     */
    void didChangeSortByOption(String sortoption);

    /**
     * Called when the user changes the Search In option for Connect.
     */
    void didChangeSearchInOption();

    /**
     * Predefined Date Range options selected
     */
    void didSelectDateRangeOptions();

    /**
     * Date range option Custom selected
     */
    void didSelectCustomDateRangeOptions();
}
