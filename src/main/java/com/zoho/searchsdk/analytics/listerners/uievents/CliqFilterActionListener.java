package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Cliq filter interactions. Only the sort option carries a value; the date range events
 * report just that a choice was made.
 */
public interface CliqFilterActionListener {

    /**
     * Called when the user changes the Sort By option for Cliq search.
     */
    void didChangeSortByOption(String sortByOption);

    /**
     * Predefined Date Range options selected
     */
    void didSelectDateRangeOptions();

    /**
     * Date range option Custom selected
     */
    void didSelectCustomDateRangeOption();
}
