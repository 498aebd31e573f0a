/*
 * Three sources of analytics actions, each reporting its lowercase label through toString.
 */
package com.zoho.searchsdk.analytics;

public enum ActionContext {

    QuickAction("quick_action"),
    Callout("callout"),
    SearchResult("search_result");


    private final String text;

    ActionContext(final String text) {
        this.text = text;
    }



    @Override
    public String toString() {
        return text;
    }
}
