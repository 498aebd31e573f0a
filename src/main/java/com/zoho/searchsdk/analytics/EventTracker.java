/*
 * Forwards user actions and failures from the search views to whichever callback interfaces the
 * host has registered, one static method per event. Each method asks the SDK's static accessor for
 * the listener registry at call time, checks that the registry and the needed per-area listener
 * are non-null, and only then makes exactly one callback, so a missing listener turns the event
 * into a silent no-op. The class holds no state of its own, so calls can arrive in any order and
 * each one stands alone. Per-module filter events pick their listener through a string switch, and
 * diagnostic text goes to a separate log collector instead of the registry.
 */
package com.zoho.searchsdk.analytics;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;

/**
 * This class is used to track user events via SDK callbacks.
 */
public class EventTracker {

    /**
     * Hands position to onUserAppend unchanged; no range check is made here, so any bound on the
     * index is up to the caller and the listener.
     */
    public static void appendUser(int position) {
        // The registry is fetched on every call and never kept in a field, so the event goes to
        // whatever the accessor returns at this moment.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        // The short-circuit && stops the getter from running on a null registry; if either the
        // registry or the suggestion listener is null, the event is dropped without error.
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onUserAppend(position);
        }
    }

    /**
     * Same null guards as appendUser, ending in the history-append callback with the index passed
     * through as given.
     */
    public static void appendHistory(int position) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onHistoryAppend(position);
        }
    }

    /**
     * Reports a tap on a user suggestion by index; unlike appendUser it fires the search-click
     * callback, so the listener can tell the two gestures apart.
     */
    public static void searchUser(int position) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onUserSearchClick(position);
        }
    }

    /**
     * History counterpart of searchUser; the index is forwarded unchecked.
     */
    public static void searchHistory(int position) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onHistoryClick(position);
        }
    }

    /**
     * Saved-search counterpart of searchHistory, again forwarding only the index.
     */
    public static void searchSavedSearch(int position) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onSavedSearchClick(position);
        }
    }

    /**
     * The show-more events carry no arguments, so the listener learns which section was expanded
     * only from which callback fires.
     */
    public static void showMoreUsers() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onUserShowMore();
        }
    }

    /**
     * Same pattern as showMoreUsers, targeting the history section callback.
     */
    public static void showMoreRecentSearches() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onHistoryShowMore();
        }
    }

    /**
     * Same pattern as showMoreUsers, targeting the saved-search section callback.
     */
    public static void showMoreSavedSearches() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onSavedSearchShowMore();
        }
    }

    /**
     * No query text is passed; the callback takes no arguments, so a listener that needs the query
     * must get it elsewhere.
     */
    public static void search() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onSearchBottonClick();
        }
    }

    /**
     * Fires only the voice-input callback; starting voice capture is not done here.
     */
    public static void voiceInput() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onVoiceInputClick();
        }
    }

    /**
     * No service identifier is sent, only the fact that a service was picked from the suggestions.
     */
    public static void selectService() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onServiceSelectFromSuggestion();
        }
    }

    /**
     * Signals that the service section was opened, with no payload.
     */
    public static void showServiceSection() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().onShowServiceSectionClick();
        }
    }

    /**
     * Last suggestion-listener event; like the others it is a no-op when that listener is not set.
     */
    public static void clearSearchQuery() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSuggestionActionListener() != null) {
            listeners.getSuggestionActionListener().clearedSearchQuery();
        }
    }

    //Filter
    public static void openFilterUI(String module) {
        // Filter-icon, apply and reset events go to one generic filter listener with module passed
        // as a label, with no per-module dispatch, unlike the switch-based methods further down.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getFilterActionListener() != null) {
            listeners.getFilterActionListener().didTapFilterIcon(module);
        }
    }

    /**
     * module is forwarded as given; this class does not check it against any known set of modules.
     */
    public static void applyFilter(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getFilterActionListener() != null) {
            listeners.getFilterActionListener().didTapApplyFilter(module);
        }
    }

    /**
     * Mirrors applyFilter but fires the reset callback.
     */
    public static void resetFilter(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getFilterActionListener() != null) {
            listeners.getFilterActionListener().didTapResetFilter(module);
        }
    }

    /**
     * Wiki type and portal changes go straight to that area's listener with no arguments.
     */
    public static void changeWikiType() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getWikiFilterActionListener() != null) {
            listeners.getWikiFilterActionListener().didChangeWikiType();
        }
    }

    /**
     * Same guard shape as changeWikiType, ending in the portal-change callback.
     */
    public static void changeWikiPortal() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getWikiFilterActionListener() != null) {
            listeners.getWikiFilterActionListener().didChangeWikiPortal();
        }
    }

    /**
     * Chooses the target listener by matching option against five fixed keys and passes module
     * through as the callback argument; a key outside that set matches no case and nothing is
     * fired.
     */
    public static void changeSortOption(String module, String option) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        // The switch runs only when a registry exists, so a null option raises
        // NullPointerException from the String switch only in that case; with no registry the
        // method just returns.
        if(listeners != null) {
            switch (option) {
                case "wiki":
                    // Each case checks its own listener, so a registry with some module listeners
                    // set and others left null still works for the ones that are set.
                    if(listeners.getWikiFilterActionListener() != null) {
                        listeners.getWikiFilterActionListener().didChangeSortByOption(module);
                    }
                    // Every case ends in break; without it control would fall into the next case
                    // and fire a second module's callback for one event.
                    break;
                case "cliq":
                    if(listeners.getCliqFilterActionListener() != null) {
                        listeners.getCliqFilterActionListener().didChangeSortByOption(module);
                    }
                    break;
                case "connect":
                    if(listeners.getConnectFilterActionListener() != null) {
                        listeners.getConnectFilterActionListener().didChangeSortByOption(module);
                    }
                    break;
                case "documents":
                    if(listeners.getDocsFilterActionListener() != null) {
                        listeners.getDocsFilterActionListener().didChangeSortByOption(module);
                    }
                    break;
                case "support":
                    if(listeners.getDeskFilterActionListener() != null) {
                        listeners.getDeskFilterActionListener().didChangeSortByOption(module);
                    }
                    break;
            }
        }
    }

    /**
     * Here the switch key is module itself, and the recognised set is four keys including "mails";
     * "documents" and "support" have no case, so date-range picks from those modules produce no
     * event.
     */
    public static void selectDateRangeOptions(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null) {
            // A null module throws NullPointerException from the String switch once a non-null
            // registry is found; an unknown key falls through the switch and does nothing.
            switch (module) {
                case "wiki":
                    if(listeners.getWikiFilterActionListener() != null) {
                        listeners.getWikiFilterActionListener().didSelectDateRangeOptions();
                    }
                    break;
                case "cliq":
                    if(listeners.getCliqFilterActionListener() != null) {
                        listeners.getCliqFilterActionListener().didSelectDateRangeOptions();
                    }
                    break;
                case "connect":
                    if(listeners.getConnectFilterActionListener() != null) {
                        listeners.getConnectFilterActionListener().didSelectDateRangeOptions();
                    }
                    break;
                // This case reaches the mail listener, which changeSortOption has no case for.
                case "mails":
                    if(listeners.getMailFilterActionListener() != null) {
                        listeners.getMailFilterActionListener().didSelectDateRangeOptions();
                    }
                    break;
            }
        }
    }

    /**
     * Uses the same four keys and the same no-op rule for unknown keys as selectDateRangeOptions,
     * but fires each matched listener's custom-range callback instead.
     */
    public static void selectCustomDateRangeOption(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null) {
            switch (module) {
                case "wiki":
                    if(listeners.getWikiFilterActionListener() != null) {
                        listeners.getWikiFilterActionListener().didSelectCustomDateRangeOption();
                    }
                    break;
                case "cliq":
                    if(listeners.getCliqFilterActionListener() != null) {
                        listeners.getCliqFilterActionListener().didSelectCustomDateRangeOption();
                    }
                    break;
                // Each case must call the method name its own listener interface declares; the
                // cases do not share one signature.
                case "connect":
                    if(listeners.getConnectFilterActionListener() != null) {
                        listeners.getConnectFilterActionListener().didSelectCustomDateRangeOptions();
                    }
                    break;
                case "mails":
                    if(listeners.getMailFilterActionListener() != null) {
                        listeners.getMailFilterActionListener().didSelectCustomDateRangeOption();
                    }
                    break;
            }
        }
    }

    /**
     * Portal changes go to the listener that one of the switch cases above also reaches; no
     * argument identifies the portal chosen.
     */
    public static void changeConnectPortal() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getConnectFilterActionListener() != null) {
            listeners.getConnectFilterActionListener().didChangeConnectPortal();
        }
    }

    /**
     * Fires the search-in callback on that same listener, separate from the mail listener's
     * changeSearchInOption further down.
     */
    public static void changeConnectSearchIn() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getConnectFilterActionListener() != null) {
            listeners.getConnectFilterActionListener().didChangeSearchInOption();
        }
    }

    /**
     * This is the only method in the class that reaches the CRM filter listener; no switch case
     * leads to it.
     */
    public static void changeCRMModule() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getCrmFilterActionListener() != null) {
            listeners.getCrmFilterActionListener().didChangeCRMModule();
        }
    }

    /**
     * Portal, department and module changes share the listener that changeSortOption reaches
     * through the "support" key.
     */
    public static void changeDeskPortal() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getDeskFilterActionListener() != null) {
            listeners.getDeskFilterActionListener().didChangeDeskPortal();
        }
    }

    /**
     * No department value is passed, only the fact that it changed.
     */
    public static void changeDeskDepartment() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getDeskFilterActionListener() != null) {
            listeners.getDeskFilterActionListener().didChangeDeskDepartment();
        }
    }

    /**
     * Third event on the same listener as changeDeskPortal, again with no payload.
     */
    public static void changeDeskModule() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getDeskFilterActionListener() != null) {
            listeners.getDeskFilterActionListener().didChangeDeskModule();
        }
    }

    /**
     * Ownership and file-type changes share the listener that changeSortOption reaches through
     * "documents"; that listener has no case in either date-range switch.
     */
    public static void changeDocsOwnershipType() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getDocsFilterActionListener() != null) {
            listeners.getDocsFilterActionListener().didChangeOwnershipType();
        }
    }

    /**
     * Same listener as changeDocsOwnershipType, firing the file-type callback.
     */
    public static void changeDocsFileType() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getDocsFilterActionListener() != null) {
            listeners.getDocsFilterActionListener().didChangeFileType();
        }
    }

    /**
     * Every mail filter event from here through searchWithFlag goes to the listener the date-range
     * switches reach via "mails".
     */
    public static void changeMailAccount() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didChangeMailAccount();
        }
    }

    /**
     * Reports that a folder was changed, with no folder value attached.
     */
    public static void changeMailFolder() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didChangeFolder();
        }
    }

    /**
     * Kept apart from changeMailFolder so the listener can tell a folder picked through search
     * from one picked directly.
     */
    public static void searchAndSelectFolder() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didSearchAndSelectFolder();
        }
    }

    /**
     * Goes only to the mail listener; the search-in change for the other area is
     * changeConnectSearchIn.
     */
    public static void changeSearchInOption() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didChangeSearchInOption();
        }
    }

    /**
     * Tag changes carry no tag value, only the event.
     */
    public static void changeMailTag() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didChangeTag();
        }
    }

    /**
     * The attachment, reply and flag events carry no on or off value, so the listener learns only
     * that the option was selected.
     */
    public static void searchWithAttachment() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didSelectSearchWithAttachment();
        }
    }

    /**
     * Same shape as searchWithAttachment, firing the reply callback.
     */
    public static void searchWithReply() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didSelectSearchWithReply();
        }
    }

    /**
     * Last mail filter event; same no-argument shape as the two before it.
     */
    public static void searchWithFlag() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailFilterActionListener() != null) {
            listeners.getMailFilterActionListener().didSelectSearchWithFlag();
        }
    }

    //Search Settings
    public static void enableSearchHighlighting() {
        // Settings events use their own listener; highlighting and pull-to-refresh each come as an
        // enable and disable pair instead of one method with a flag, so callers must call the one
        // that matches the new state.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didEnableSearchHighlighting();
        }
    }

    /**
     * Paired with enableSearchHighlighting; nothing here stops two enables or two disables in a
     * row.
     */
    public static void disableSearchHighlighting() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didDisableSearchHighlighting();
        }
    }

    /**
     * Same pairing rule as the highlighting methods, for pull-to-refresh.
     */
    public static void enablePullToRefresh() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didEnablePullToRefresh();
        }
    }

    /**
     * Disable half of the pull-to-refresh pair.
     */
    public static void disablePullToRefresh() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didDisablePullToRefresh();
        }
    }

    /**
     * No service value is passed; only the fact of a change reaches the listener.
     */
    public static void changeDefaultService() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didChangeDefaultService();
        }
    }

    /**
     * Fires the reorder callback without the new order, so the listener must read that state
     * elsewhere if it needs it.
     */
    public static void changeServiceOrder() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didReorderDefaultServiceOrder();
        }
    }

    /**
     * Settings-screen taps carry no position, unlike searchHistory and searchSavedSearch above,
     * which send the tapped index to the suggestion listener.
     */
    public static void searchHistoryItem() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didTapSearchHistoryItem();
        }
    }

    /**
     * Saved-search counterpart of searchHistoryItem, again with no index.
     */
    public static void searchSavedSearchItem() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didTapSavedSearchItem();
        }
    }

    /**
     * Deleting one item and deleting all history are separate callbacks, so a listener can count
     * them apart.
     */
    public static void deleteHistoryItem() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didDeleteSearchHistoryItem();
        }
    }

    /**
     * Fires the delete-all callback; no count of removed entries is passed.
     */
    public static void deleteAllHistory() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didDeleteAllSearchHistory();
        }
    }

    /**
     * Single saved-search delete; there is no delete-all counterpart for saved searches in this
     * class.
     */
    public static void deleteSavedSearchItem() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didDeleteSavedSearchItem();
        }
    }

    /**
     * Reports a search run inside the history list; the typed text is not forwarded.
     */
    public static void searchHistories() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didSearchHistories();
        }
    }

    /**
     * Saved-search counterpart of searchHistories, also without the search text.
     */
    public static void searchSavedSearches() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didSearchSavedSearches();
        }
    }

    /**
     * Fires the generic data-sync callback on the settings listener.
     */
    public static void syncWidgetData() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didSyncData();
        }
    }

    /**
     * Separate from syncWidgetData so contact syncing can be told apart from the general data
     * sync.
     */
    public static void syncContacts() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getSearchSettingsActionListener() != null) {
            listeners.getSearchSettingsActionListener().didSyncContacts();
        }
    }

    //Quick Actions
    public static void makeCall(ActionContext context) {
        // Quick actions pass the ActionContext through untouched; this class never reads or checks
        // it, so a null context reaches the listener as null.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getQuickActionListener() != null) {
            listeners.getQuickActionListener().onPhoneCallAction(context);
        }
    }

    /**
     * Same pass-through of context as makeCall, firing the chat callback.
     */
    public static void startChat(ActionContext context) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getQuickActionListener() != null) {
            listeners.getQuickActionListener().onChatAction(context);
        }
    }

    /**
     * Same pass-through of context, firing the send-mail callback.
     */
    public static void sendMail(ActionContext context) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getQuickActionListener() != null) {
            listeners.getQuickActionListener().onSendMailAction(context);
        }
    }

    //Mail Actions
    public static void replyMail() {
        // Mail actions carry no message reference, only which action was taken.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailActionListener() != null) {
            listeners.getMailActionListener().onMailReply();
        }
    }

    /**
     * Kept apart from replyMail so reply and reply-all can be counted separately.
     */
    public static void replyAllMail() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailActionListener() != null) {
            listeners.getMailActionListener().onMailReplyAll();
        }
    }

    /**
     * Third mail action; same no-argument shape as the two before it.
     */
    public static void forwardMail() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getMailActionListener() != null) {
            listeners.getMailActionListener().onMailForward();
        }
    }

    //Result Action
    public static void viewAll(String module, int count) {
        // module and count are forwarded as given; count is not checked against any result total
        // here.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didTapViewAll(module, count);
        }
    }

    /**
     * The result-screen events below share one listener and fire only when it is registered.
     */
    public static void openActionMenu() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didTapActionMenuIcon();
        }
    }

    /**
     * Reports choosing the new-search menu entry, with no payload.
     */
    public static void newSearchOption() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didSelectNewSearch();
        }
    }

    /**
     * Choosing the save entry is reported here; the outcome of saving comes later through
     * savedTheSearch.
     */
    public static void saveSearchOption() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didSelectSaveSearch();
        }
    }

    /**
     * Fires the settings-entry callback with no arguments.
     */
    public static void searchSettingOption() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didSelectSearchSettings();
        }
    }

    /**
     * saved is the outcome flag forwarded beside module, so one callback covers both results,
     * unlike the separate enable and disable methods of the settings group.
     */
    public static void savedTheSearch(String module, boolean saved) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().didSaveSearch(module, saved);
        }
    }

    /**
     * module and pos go through unchecked; the same pair shape is used by longPressedResult and
     * searchPagination.
     */
    public static void openSearchResult(String module, int pos) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().onResultOpen(module, pos);
        }
    }

    /**
     * Opening in another app sends the ActionContext instead of a position, passed through as
     * given.
     */
    public static void openSearchResultInOtherApp(String module, ActionContext context) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().onResultOpenInDeeplinkedApp(module, context);
        }
    }

    /**
     * Same arguments as openSearchResult but fires the long-press callback.
     */
    public static void longPressedResult(String module, int pos) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().onLongPress(module, pos);
        }
    }

    /**
     * pos is forwarded as given; how it relates to page size or loaded count is not worked out
     * here.
     */
    public static void searchPagination(String module, int pos) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getResultActionListener() != null) {
            listeners.getResultActionListener().onResultPagination(module, pos);
        }
    }

    //Callout Action
    public static void showMoreMetaData(String module) {
        // Callout events send only module, with no item or attachment identifier.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getCalloutActionListener() != null) {
            listeners.getCalloutActionListener().onShowMoreMetaData(module);
        }
    }

    /**
     * Same module-only payload as showMoreMetaData, firing the preview callback.
     */
    public static void showAttachmentPreview(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getCalloutActionListener() != null) {
            listeners.getCalloutActionListener().onAttachmentPreview(module);
        }
    }

    /**
     * Fires the download callback; nothing here starts a download.
     */
    public static void downloadAttachment(String module) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getCalloutActionListener() != null) {
            listeners.getCalloutActionListener().onAttachmentDownload(module);
        }
    }

    //Error Handlers
    public static void encryptionFailed() {
        // Failures go to a dedicated error listener, so a host can watch them without registering
        // any UI listener; when it is absent this class drops them and raises nothing.
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().encryptionFailed();
        }
    }

    /**
     * Same guard shape as encryptionFailed, firing the decryption callback.
     */
    public static void decryptionFailed() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().decryptionFailed();
        }
    }

    /**
     * Reports a failed clone of a filter object with no details of the failure.
     */
    public static void filterObjectCloneFailed() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().filterObjectCloneFailed();
        }
    }

    /**
     * cssContent is passed whole to the listener; this class neither trims nor checks it.
     */
    public static void failedToInjectCSSInCallout(String cssContent) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().failedToInjectCSSInCallout(cssContent);
        }
    }

    /**
     * Only method here that bypasses the listener registry: it writes through the diagnostic log
     * collector from the SDK accessor, so logging works with no event listeners set and needs only
     * the collector to be non-null.
     */
    public static void logMessage(String msg, ZSViewSDKDiagnosticLogCollector.ViewSDKLogType logType) {
        ZSViewSDKDiagnosticLogCollector collector = ZohoOneSearchSDK.getDiagnosticLogCollector();
        if (collector != null) {
            collector.logMessage(msg,logType);
        }
    }

    /**
     * The raw response string goes to the listener as received, with no parsing or trimming here.
     */
    public static void trackInvalidSearchResponse(String response) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().invalidSearchResponse(response);
        }
    }

    /**
     * Same pass-through of the raw response as trackInvalidSearchResponse, firing the callout
     * variant.
     */
    public static void trackInvalidCalloutResponse(String response) {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().invalidCalloutResponse(response);
        }
    }

    /**
     * Unlike the two methods above, no response text is forwarded.
     */
    public static void trackInvalidWidgetDataResponse() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().invalidWidgetDataResponse();
        }
    }

    /**
     * Reports a failed network request with no status or cause attached.
     */
    public static void trackNetworkRequestFailed() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().networkRequestFailed();
        }
    }

    /**
     * Fires the token-fetch failure callback with no details.
     */
    public static void trackTokenFetchFailed() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().tokenFetchFailed();
        }
    }

    public static void gzippedResponseDecodingFailed() {
        SearchSDKEventListeners listeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if(listeners != null && listeners.getViewSDKErrorListener() != null) {
            listeners.getViewSDKErrorListener().tokenFetchFailed();
        }
    }
}
