/*
 * Runs as a background work job that replaces the local contact table with one server page of top
 * contacts. doWork fetches synchronously; only when a list comes back does it empty the table and
 * insert the new rows, so a failed fetch leaves the old rows in place. It reports success either
 * way.
 */
package com.zoho.zia.search.autosuggest.data;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.action.ContactAPIResponse;
import com.zoho.zia.search.autosuggest.constants.RequestParamConstants;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;

public class ContactsSyncWorker extends Worker {
    private static final int MAX_LIMIT = 1500;
    private static final int FETCH_SIZE = 500;

    public ContactsSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        fetchAndSaveTopContacts();

        return Result.success();
    }

    private void fetchAndSaveTopContacts() {
        // Makes a single request for 500 rows starting at index 0; no further pages are requested.
        int fetchSize = FETCH_SIZE;
        int startIndex = 0;

        ContactsRequestParams.ContactsRequestParamBuilder builder = new ContactsRequestParams.ContactsRequestParamBuilder()
                .setAction(RequestParamConstants.ContactsDataParams.TOP_CONTACTS)
                .setLimitValue(fetchSize)
                .setStartValue(startIndex);

        ContactAPIResponse response = ZiaContactAutoSuggestSDK.getContactFetchAPI().fetchContactSynchronously(builder.build());
        if (response != null && response.getContactList() != null) {
            ZiaAutoSuggestDB.getInstance().contactDAO().deleteAll();
            ZiaAutoSuggestDB.getInstance().contactDAO().insertAll(response.getContactList());
        }

    }
}
