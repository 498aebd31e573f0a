package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives interactions with the suggestion list. The index parameters give the position of the
 * tapped item within its own section.
 */
public interface SuggestionActionListener {

    /**
     * Called when the user taps voice input.
     */
    void onVoiceInputClick();

    /**
     * Called when the user selects a history suggestion.
     */
    void onHistoryClick(int index);

    /**
     * Called when the user appends a history suggestion to the query.
     */
    void onHistoryAppend(int index);

    /**
     * Called when the user selects a user suggestion.
     */
    void onUserSearchClick(int index);

    /**
     * Called when the user appends a user suggestion to the query.
     */
    void onUserAppend(int index);

    /**
     * Called when the user taps show more on user suggestions.
     *
     */
    void onUserShowMore();

    /**
     * Called when the user taps show more on history suggestions.
     */
    void onHistoryShowMore();

    /**
     * Called when the user taps the service section in suggestions.
     *
     */
    void onShowServiceSectionClick();

    /**
     * Called when a service entry is selected from suggestions.
     *
     */
    void onServiceSelectFromSuggestion();

    /**
     * Called when a saved search is clicked.
     *
     * @param index Index of the saved search item.
     */
    void onSavedSearchClick(int index);

    /**
     * Called when the user taps show more on saved searches.
     */
    void  onSavedSearchShowMore();

    /**
     * Called when the user taps the search button.
     */
    void  onSearchBottonClick();

    /**
     * Called when the user clicks on search clear button present inside search bar.
     */
    void  clearedSearchQuery();
}
