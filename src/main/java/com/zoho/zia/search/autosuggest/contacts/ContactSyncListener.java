/*
 * Declares callbacks for the start, completion and failure of a contact sync.
 */
package com.zoho.zia.search.autosuggest.contacts;

public interface ContactSyncListener {
    void onSyncCompleted();

    void onSyncFailed();

    void onSyncInitiated();
}
