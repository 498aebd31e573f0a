/*
 * Fetches contacts from the service-data endpoint and turns the JSON reply into a
 * ContactAPIResponse. fetchContacts sends the request through a static handler and reports the
 * outcome through the callback. fetchContactSynchronously blocks on SynchronousHTTPRequestHandler
 * and returns null on failure. Both copy the action, start, limit and query into the response and
 * parse the array with parseContacts. The most recently built response is kept in an instance
 * field that both methods reassign.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.model.widgetdata.Contact;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.NetworkRequestHandler;
import com.zoho.search.android.client.networks.SynchronousHTTPRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSContactFetchAPI implements ContactFetchAPI {

    private final static String LOG_TAG = "ZSContactFetchAPI";
    /**
     * One handler instance is shared by every ZSContactFetchAPI.
     */
    private static final NetworkRequestHandler NETWORK_REQUEST_HANDLER = new GZippedHttpRequestHandler();
    private ContactAPIResponse contactAPIResponse;

    public ZSContactFetchAPI() {

    }

    @Override
    public void fetchContacts(final ActionRequestParams actionRequestParams, final ActionRequestCallback actionRequestCallback) {

        // The URI is built now, on the calling thread; the outcome arrives later in one of the
        // callback methods below.
        NETWORK_REQUEST_HANDLER.sendHTTPRequest(actionRequestParams.toRequestURI(),
                "widgetdatarequest", new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The response object is created only on success, so a network failure
                        // leaves the field as it was.
                        contactAPIResponse = new ContactAPIResponse(actionRequestParams.getAction());
                        contactAPIResponse.setLimit(actionRequestParams.getLimit());
                        contactAPIResponse.setStart(actionRequestParams.getStart());
                        contactAPIResponse.setQuery(actionRequestParams.getQuery());
                        try {
                            JSONObject responseJSON = new JSONObject(response);
                            // optBoolean gives false when has_more is missing or cannot be read as
                            // a boolean, so a missing flag means no more contacts.
                            contactAPIResponse.setHasMoreContact(responseJSON.optBoolean(ActionResponseJSONKeys.ContactKeys.HAS_MORE_CONTACTS));
                            // Without a contacts key, no list is set and the response keeps
                            // whatever list ContactAPIResponse starts with.
                            if (responseJSON.has(ActionResponseJSONKeys.ContactKeys.CONTACTS)) {
                                JSONArray contactsJSONArray = responseJSON.getJSONArray(ActionResponseJSONKeys.ContactKeys.CONTACTS);
                                List<Contact> contactList = parseContacts(contactsJSONArray);
                                contactAPIResponse.setContactList(contactList);
                            }
                        } catch (JSONException e) {
                            ZSClientLogger.d(LOG_TAG, e.toString());
                            // Malformed JSON reports INVALID_RESPONSE and returns, so
                            // onActionRequestCompleted is not called as well.
                            actionRequestCallback.onActionRequestError(new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the contacts response JSON"));
                            return;
                        }

                        actionRequestCallback.onActionRequestCompleted(contactAPIResponse);
                    }

                    @Override
                    public void onFailure(NetworkRequestError requestError) {
                        // Every network failure maps to UNKNOWN_ERROR; only the handler's
                        // description is kept.
                        actionRequestCallback.onActionRequestError(new CalloutError(APIRequestErrorCode.UNKNOWN_ERROR, requestError.getErrorDescription()));
                    }
                });

    }

    @Override
    public ContactAPIResponse fetchContactSynchronously(final ActionRequestParams actionRequestParams) {
        contactAPIResponse = new ContactAPIResponse(actionRequestParams.getAction());
        contactAPIResponse.setLimit(actionRequestParams.getLimit());
        contactAPIResponse.setStart(actionRequestParams.getStart());
        contactAPIResponse.setQuery(actionRequestParams.getQuery());
        try {
            // Blocks the calling thread until the handler returns. A null reply makes the method
            // return null, just as a parse error does, so a null result alone does not say which
            // of the two happened.
            String response = SynchronousHTTPRequestHandler.getResponse(actionRequestParams.toRequestURI());
            if (response == null) {
                return null;
            }
            JSONObject responseJSON = new JSONObject(response);

            contactAPIResponse.setHasMoreContact(responseJSON.optBoolean(ActionResponseJSONKeys.ContactKeys.HAS_MORE_CONTACTS));
            if (responseJSON.has(ActionResponseJSONKeys.ContactKeys.CONTACTS)) {
                JSONArray contactsJSONArray = responseJSON.getJSONArray(ActionResponseJSONKeys.ContactKeys.CONTACTS);
                List<Contact> contactList = parseContacts(contactsJSONArray);
                contactAPIResponse.setContactList(contactList);
            }

        } catch (JSONException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
            return null;
        }

        return contactAPIResponse;
    }

    /**
     * Each array element must be a JSON object, and missing fields become "" through optString.
     * Example: [{"first_name":"A","email_id":"x"}] gives one Contact with first name "A", last
     * name "", zuid "" and email "x". If any element is not an object, the exception discards the
     * contacts parsed so far.
     */
    private List<Contact> parseContacts(JSONArray contactsJSONArray) {

        try {
            List<Contact> contactList = new ArrayList<>();

            for (int index = 0; index < contactsJSONArray.length(); index++) {
                JSONObject contactObj = contactsJSONArray.getJSONObject(index);
                Contact contact = new Contact(contactObj.optString(ActionResponseJSONKeys.ContactKeys.FIRST_NAME));
                contact.setLastName(contactObj.optString(ActionResponseJSONKeys.ContactKeys.LAST_NAME));
                contact.setZuid(contactObj.optString(ActionResponseJSONKeys.ContactKeys.CONTACT_ZUID));
                contact.setEmail(contactObj.optString(ActionResponseJSONKeys.ContactKeys.EMAIL_ID));
                contactList.add(contact);
            }
            return contactList;
        } catch (JSONException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
        }
        // Reached only after a parse failure; the returned list is immutable and raw-typed, so
        // callers cannot add to it.
        return Collections.EMPTY_LIST;
    }
}
