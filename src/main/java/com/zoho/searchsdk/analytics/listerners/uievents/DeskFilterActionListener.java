package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Desk filter interactions. Portal, department and module changes carry no value; sort
 * carries the chosen option.
 */
public interface DeskFilterActionListener {

    /**
     * Called when the user changes the Desk portal selection.
     */
    void didChangeDeskPortal();

    /**
     * Called when the user changes the Desk department selection.
     */
    void didChangeDeskDepartment();

    /**
     * Called when the user changes the Desk module selection.
     */
    void didChangeDeskModule();

    /**
     * Called when the user changes the Sort By option for Desk search.
     */
    void didChangeSortByOption(String sortByOption);
}
