package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Wiki filter interactions. Only the sort change carries the chosen option.
 */
public interface WikiFilterActionListener {

    /**
     * Called when the user changes the wiki type selection.
     */
    void didChangeWikiType();

    /**
     * Called when the user selects the Wiki portal option.
     */
    void didChangeWikiPortal();

    /**
     * Called when the user selects the Sort By option for wiki search.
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
