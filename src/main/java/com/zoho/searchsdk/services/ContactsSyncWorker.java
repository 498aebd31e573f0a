/*
 * Downloads the signed-in user's contacts page by page from the search client and writes them into
 * the local contacts table through the content resolver. Personal contacts are fetched first and
 * organisation contacts second. Both loops share one running total, so once the cap is reached the
 * organisation pass stops early or never starts. The first page saved in a run deletes the user's
 * existing rows, so each run replaces the table rather than merging into it. The last-sync time is
 * written only when at least one row was inserted, and the work always reports success.
 */
package com.zoho.searchsdk.services;

import android.content.ContentValues;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.action.ActionRequestParams;
import com.zoho.search.android.client.action.ContactAPIResponse;
import com.zoho.search.android.client.model.widgetdata.Contact;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;

import java.util.ArrayList;
import java.util.List;

public class ContactsSyncWorker extends Worker {
    /**
     * Cap on rows saved per run. It is checked before each page is requested, not after, so a page
     * that begins below the cap is saved whole: with 7400 already saved, one more page of 500
     * lifts the total to 7900.
     */
    private static final int MAX_LIMIT = 7500;
    private static final int FETCH_SIZE = 500;
    /**
     * Starts at 15000 and drops by one for each saved contact, so contacts fetched earlier rank
     * higher: the first personal contact gets 15000 and the 501st gets 14500.
     */
    private int usageCount = MAX_LIMIT * 2;
    private int totalContactSaved = 0;
    /**
     * Set once the old rows are deleted, so only the first saveContacts call of a run clears the
     * table.
     */
    private boolean isContactDBCleared = false;

    public ContactsSyncWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        fetchAndSavePersonalContacts();
        fetchAndSaveOrgContacts();
        if(totalContactSaved > 0) {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager();
            zosPrefManager.setLastContactSyncTime(System.currentTimeMillis());
        }
        return ListenableWorker.Result.success();
    }

    private void fetchAndSavePersonalContacts() {
        int offset = 0;
        boolean hasMore = true;
        while (totalContactSaved < MAX_LIMIT && hasMore) {
            ActionRequestParams.ActionRequestParamBuilder actionRequestParamBuilder = new ActionRequestParams.ActionRequestParamBuilder().setAction("fetchPersonalContacts").setLimitValue(FETCH_SIZE).setStartValue(offset);
            ActionRequestParams actionRequestParams = actionRequestParamBuilder.build();
            ContactAPIResponse response = ZSClientSDK.getContactFetchAPI().fetchContactSynchronously(actionRequestParams);
            // A null response or null list ends this source only; the organisation pass still runs
            // after the personal one breaks here.
            if(response == null || response.getContactList() == null) {
                break;
            }
            int savedCount = saveContacts(response.getContactList());
            totalContactSaved = totalContactSaved + savedCount;
            // The offset moves by the requested page size, not by the number of contacts returned.
            offset = offset + FETCH_SIZE;
            hasMore = response.isHasMoreContact();
        }
    }

    private void fetchAndSaveOrgContacts() {
        int offset = 0;
        boolean hasMore = true;
        while (totalContactSaved < MAX_LIMIT && hasMore) {
            ActionRequestParams.ActionRequestParamBuilder actionRequestParamBuilder = new ActionRequestParams.ActionRequestParamBuilder().setAction("fetchOrgContacts").setLimitValue(FETCH_SIZE).setStartValue(offset);
            ActionRequestParams actionRequestParams = actionRequestParamBuilder.build();
            ContactAPIResponse response = ZSClientSDK.getContactFetchAPI().fetchContactSynchronously(actionRequestParams);
            if(response == null || response.getContactList() == null) {
                break;
            }
            int savedCount = saveContacts(response.getContactList());
            totalContactSaved = totalContactSaved + savedCount;
            offset = offset + FETCH_SIZE;
            hasMore = response.isHasMoreContact();
        }
    }

    /**
     * Returns the count reported by bulkInsert, which feeds the shared total that both fetch loops
     * test against the cap.
     */
    private int saveContacts(List<Contact> contacts) {
        if(!isContactDBCleared) {
            ZohoOneSearchSDK.getApplicationContext().getContentResolver().delete(ZOSDBContract.UserContactsTable.CONTENT_URI, "account_zuid = ?", new String[]{ZohoOneSearchSDK.getCurrentUserZuid()});
            isContactDBCleared = true;
        }
        List<ContentValues> valuesList = new ArrayList<>();
        for(Contact contact : contacts) {
            ContentValues contactValues = new ContentValues();
            contactValues.put("account_zuid", ZohoOneSearchSDK.getCurrentUserZuid());
            contactValues.put("first_name", contact.getFirstName());
            contactValues.put("last_name", contact.getLastName());
            contactValues.put("contact_zuid", contact.getZuid());
            contactValues.put("email_address", contact.getEmail());
            contactValues.put("usage_count", usageCount);
            usageCount--;
            valuesList.add(contactValues);
        }
        ContentValues[] valuesArray = valuesList.toArray(new ContentValues[valuesList.size()]);
        int success = ZohoOneSearchSDK.getApplicationContext().getContentResolver().bulkInsert(ZOSDBContract.UserContactsTable.CONTENT_URI, valuesArray);
        return success;
    }
}
