package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Docs filter interactions. Only the sort change passes the selected option.
 */
public interface DocsFilterActionListener {

    /**
     * Called when the user changes the selected Docs file type.
     */
    void didChangeFileType();

    /**
     * Called when the user changes the Docs ownership type selection.
     */
    void didChangeOwnershipType();

    /**
     * Called when the user changes the Sort By option for Docs search.
     */
    void didChangeSortByOption(String sortByOption);
}
