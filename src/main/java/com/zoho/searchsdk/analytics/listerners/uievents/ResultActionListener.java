package com.zoho.searchsdk.analytics.listerners.uievents;

import com.zoho.searchsdk.analytics.ActionContext;

/**
 * Receives actions on the search results screen. Index parameters are bottom indexes as reported
 * by the caller.
 */
public interface ResultActionListener {

    /**
     * Called when the user saves / removes the saved state for a search query.
     *
     * @param searchQuery The search query that was saved.
     * @param save        `true` if the query was saved, `false` if removed.
     */
    void didSaveSearch(String searchQuery, boolean save);

    /**
     * Called when the user views all results for a specific service.
     *
     * @param serviceName The name of the service.
     * @param bottomIndex The index representing where "View All" was triggered.
     */
    void didTapViewAll(String serviceName, int bottomIndex);

    /**
     * Called when the user selects the "Search Settings" option.
     */
    void didSelectSearchSettings();

    /**
     * Called when the user selects the action-menu icon
     */
    void didTapActionMenuIcon();

    /**
     * Called when the user selects the "Saved Search" option.
     *
     */
    void didSelectSaveSearch();

    /**
     * Called when the user selects the "New Search" option.
     */
    void didSelectNewSearch();

    /**
     * Called when a long press is detected on a result.
     *
     * @param serviceName The name of the service.
     * @param index       The bottom index of the result.
     */
    void onLongPress(String serviceName, int index);

    /**
     * Called when a result is opened.
     *
     * @param serviceName The name of the service.
     * @param index       The bottom index of the result.
     */
    void onResultOpen(String serviceName, int index);

    /**
     * Called when a result is opened in its deeplinked app.
     *
     * @param serviceName   The name of the service.
     * @param actionContext The action context containing information about the selected result
     */
    void onResultOpenInDeeplinkedApp(String serviceName, ActionContext actionContext);

    /**
     * Called when a pagination event occurs.
     *
     * @param serviceName The name of the service.
     * @param index       The bottom index of the result.
     */
    void onResultPagination(String serviceName, int index);
}
