package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives Mail filter interactions. None of these events passes the value chosen, only that the
 * change happened.
 */
public interface MailFilterActionListener {

    /**
     * Called when the user changes the Mail search mailbox selection.
     *
     */
    void didChangeMailAccount();

    /**
     * Called when the user changes the folder selection.
     *
     */
    void didChangeFolder();

    /**
     * Called when the user changes the Search In option for Mail.
     */
    void didChangeSearchInOption();

    /**
     * Called when the user selects Attachments under "Search with".
     */
    void didSelectSearchWithAttachment();

    /**
     * Called when the user selects Replies under "Search with".
     */
    void didSelectSearchWithReply();

    /**
     * Called when the user selects Flags under "Search with".
     */
    void didSelectSearchWithFlag();

    /**
     * Predefined Date Range options selected
     */
    void didSelectDateRangeOptions();

    /**
     * Date range option Custom selected
     */
    void didSelectCustomDateRangeOption();

    /**
     * Tag option selected in filter view.
     */
    void didChangeTag();

    /**
     * Called when the user searches and selects a folder.
     */
    void didSearchAndSelectFolder();
}
