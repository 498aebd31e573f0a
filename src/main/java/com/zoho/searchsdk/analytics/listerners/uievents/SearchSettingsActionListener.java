package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives actions from the search settings screen. Enable and disable toggles are separate
 * events, so both must be handled to track state.
 */
public interface SearchSettingsActionListener {

    /**
     * Called when the user taps on a recent/history search item.
     */
    void didTapSearchHistoryItem();

    /**
     * Called when the user deletes a single history search entry.
     */
    void didDeleteSearchHistoryItem();

    /**
     * Called when the user deletes all history search entries at once.
     */
    void didDeleteAllSearchHistory();

    /**
     * Called when the user searches within the search history.
     */
    void didSearchHistories();

    /**
     * Called when the user taps on a saved search item.
     */
    void didTapSavedSearchItem();

    /**
     * Called when the user deletes one saved search item.
     */
    void didDeleteSavedSearchItem();

    /**
     * Called when the user searches within the saved searches.
     */
    void didSearchSavedSearches();

    /**
     * Called when the contacts are synced.
     */
    void didSyncContacts();

    /**
     * Called when the data is synced.
     */
    void didSyncData();

    /**
     * Called when search highlighting is enabled.
     */
    void didEnableSearchHighlighting();

    /**
     * Called when search highlighting is disabled.
     */
    void didDisableSearchHighlighting();

    /**
     * Called when the user reorders the default service sequence
     * in the settings screen.
     */
    void didReorderDefaultServiceOrder();

    /**
     * Called when the user changes the default service configuration.
     */
    void didChangeDefaultService();

    /**
     * Called when the user enables pull-to-refresh in the settings.
     */
    void didEnablePullToRefresh();

    /**
     * Called when the user disables pull-to-refresh in the settings.
     */
    void didDisablePullToRefresh();
}
