/*
 * Holds the callbacks that a host app registers for search SDK analytics. It covers suggestions,
 * filters in general, filters for each service, quick actions, mail deep links, settings, results,
 * callouts, and view errors. Each listener is a plain field that stays null until its setter runs,
 * and its getter returns the most recent value.
 */
package com.zoho.searchsdk.analytics;

import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKErrorListener;
import com.zoho.searchsdk.analytics.listerners.uievents.CRMFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.CalloutActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.CliqFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.ConnectFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.DeskFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.DocsFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.FilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.MailDeeplinkedActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.MailFilterActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.QuickActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.ResultActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.SearchSettingsActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.SuggestionActionListener;
import com.zoho.searchsdk.analytics.listerners.uievents.WikiFilterActionListener;

/**
 * A listener that was never set stays null, so code reading any getter must handle the null case.
 */
public class SearchSDKEventListeners {

    private SuggestionActionListener suggestionActionListener;
    /**
     * The general filter listener is stored separately from the per-service filter listeners
     * below, and none of these fields is derived from another.
     */
    private FilterActionListener filterActionListener;
    private QuickActionListener quickActionListener;
    private MailFilterActionListener mailFilterActionListener;
    /**
     * Unlike the other fields, this field is reached through getMailActionListener and
     * setMailDeeplinkedActionListener, so its getter and setter have different names.
     */
    private MailDeeplinkedActionListener mailActionListener;
    private ConnectFilterActionListener connectFilterActionListener;
    private DocsFilterActionListener docsFilterActionListener;
    private DeskFilterActionListener deskFilterActionListener;
    private CRMFilterActionListener crmFilterActionListener;
    private WikiFilterActionListener wikiFilterActionListener;
    private CliqFilterActionListener cliqFilterActionListener;
    /**
     * The settings, result, and callout listeners are independent of the filter listeners.
     */
    private SearchSettingsActionListener searchSettingsActionListener;
    private ResultActionListener resultActionListener;
    private CalloutActionListener calloutActionListener;
	/**
	 * The error listener's type comes from the debug package rather than from uievents.
	 */
	private ZSViewSDKErrorListener viewSDKErrorListener;
	
    /**
     * Returns null until setSuggestionActionListener has been called.
     */
    public SuggestionActionListener getSuggestionActionListener() {
        return suggestionActionListener;
    }

    /**
     * Each setter replaces the earlier listener outright, and passing null removes it; only one
     * listener is kept per event kind.
     */
    public void setSuggestionActionListener(SuggestionActionListener suggestionActionListener) {
        this.suggestionActionListener = suggestionActionListener;
    }

    public ResultActionListener getResultActionListener() {
        return resultActionListener;
    }

    public void setResultActionListener(ResultActionListener resultActionListener) {
        this.resultActionListener = resultActionListener;
    }

    public CalloutActionListener getCalloutActionListener() {
        return calloutActionListener;
    }

    public void setCalloutActionListener(CalloutActionListener calloutActionListener) {
        this.calloutActionListener = calloutActionListener;
    }

    public FilterActionListener getFilterActionListener() {
        return filterActionListener;
    }

    /**
     * Registering only this general filter listener leaves every per-service filter getter
     * returning null.
     */
    public void setFilterActionListener(FilterActionListener filterActionListener) {
        this.filterActionListener = filterActionListener;
    }

    public MailFilterActionListener getMailFilterActionListener() {
        return mailFilterActionListener;
    }

    public void setMailFilterActionListener(MailFilterActionListener mailFilterActionListener) {
        this.mailFilterActionListener = mailFilterActionListener;
    }

    public ConnectFilterActionListener getConnectFilterActionListener() {
        return connectFilterActionListener;
    }

    public void setConnectFilterActionListener(ConnectFilterActionListener connectFilterActionListener) {
        this.connectFilterActionListener = connectFilterActionListener;
    }

    public DocsFilterActionListener getDocsFilterActionListener() {
        return docsFilterActionListener;
    }

    public void setDocsFilterActionListener(DocsFilterActionListener docsFilterActionListener) {
        this.docsFilterActionListener = docsFilterActionListener;
    }

    public DeskFilterActionListener getDeskFilterActionListener() {
        return deskFilterActionListener;
    }

    public void setDeskFilterActionListener(DeskFilterActionListener deskFilterActionListener) {
        this.deskFilterActionListener = deskFilterActionListener;
    }

    public CRMFilterActionListener getCrmFilterActionListener() {
        return crmFilterActionListener;
    }

    public void setCrmFilterActionListener(CRMFilterActionListener crmFilterActionListener) {
        this.crmFilterActionListener = crmFilterActionListener;
    }

    public WikiFilterActionListener getWikiFilterActionListener() {
        return wikiFilterActionListener;
    }

    public void setWikiFilterActionListener(WikiFilterActionListener wikiFilterActionListener) {
        this.wikiFilterActionListener = wikiFilterActionListener;
    }

    public CliqFilterActionListener getCliqFilterActionListener() {
        return cliqFilterActionListener;
    }

    public void setCliqFilterActionListener(CliqFilterActionListener cliqFilterActionListener) {
        this.cliqFilterActionListener = cliqFilterActionListener;
    }

    public SearchSettingsActionListener getSearchSettingsActionListener() {
        return searchSettingsActionListener;
    }

    public void setSearchSettingsActionListener(SearchSettingsActionListener searchSettingsActionListener) {
        this.searchSettingsActionListener = searchSettingsActionListener;
    }

    public QuickActionListener getQuickActionListener() {
        return quickActionListener;
    }

    public void setQuickActionListener(QuickActionListener quickActionListener) {
        this.quickActionListener = quickActionListener;
    }

    /**
     * Reads the same field that setMailDeeplinkedActionListener writes, despite the shorter name.
     */
    public MailDeeplinkedActionListener getMailActionListener() {
        return mailActionListener;
    }

    /**
     * To register the mail deep-link listener, call this method; there is no
     * setMailActionListener.
     */
    public void setMailDeeplinkedActionListener(MailDeeplinkedActionListener mailActionListener) {
        this.mailActionListener = mailActionListener;
    }

    public ZSViewSDKErrorListener getViewSDKErrorListener() {
        return viewSDKErrorListener;
    }

    /**
     * Replaces any earlier error listener; passing null clears it.
     */
    public void setViewSDKErrorListener(ZSViewSDKErrorListener viewSDKErrorListener) {
        this.viewSDKErrorListener = viewSDKErrorListener;
    }
    
}
