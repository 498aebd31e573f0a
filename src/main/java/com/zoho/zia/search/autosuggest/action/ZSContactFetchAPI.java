/*
 * Fetches contacts from the search server, either blocking or through a callback, and builds a
 * ContactAPIResponse from the request's action, start, limit and query plus the parsed reply. Both
 * paths send the URI from the request params under the "contact_api_call" tag. Each reads the
 * has_more flag and, if a contacts array is present, turns each entry into a Contact via
 * parseContacts. Both paths overwrite one instance field with the response they build. Failures
 * reach the callback as an APIRequestException, while the synchronous path returns null.
 */
package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.networks.GZippedHttpRequestHandler;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestCallBack;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestError;
import com.zoho.zia.search.autosuggest.networks.SynchronousHTTPRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * ZSContactFetchAPI fetches contacts from the server
 * </p>
 */
public class ZSContactFetchAPI  implements ContactFetchAPI {

    private static final String LOG_TAG = "ZSContactFetchAPI";
    /**
     * Last response built by either fetch path; each call replaces it.
     */
    private ContactAPIResponse contactAPIResponse;

    public ZSContactFetchAPI() {}

    @Override
    public ContactAPIResponse fetchContactSynchronously(ContactsRequestParams contactsRequestParams) {
        // Paging values and query come from the request, not from the server reply.
        contactAPIResponse = new ContactAPIResponse(contactsRequestParams.getAction());
        contactAPIResponse.setLimit(contactsRequestParams.getLimit());
        contactAPIResponse.setStart(contactsRequestParams.getStart());
        contactAPIResponse.setQuery(contactsRequestParams.getQuery());
        try {
            String response = SynchronousHTTPRequestHandler.getResponse(contactsRequestParams.toRequestURI(), "contact_api_call");

            // A null body yields null rather than an empty response, and unparsable JSON below
            // does the same, so callers of this method must check for null.
            if(response == null) {
                return null;
            }

            JSONObject responseJson = new JSONObject(response);
            // optBoolean gives false when has_more is missing or not a boolean, so a reply without
            // the flag reads as the last page.
            contactAPIResponse.setHasMoreContact(responseJson.optBoolean(ResponseJSONKeys.ContactKeys.HAS_MORE_CONTACTS));
            // Without a contacts array the list setter is never called, and the response keeps
            // whatever list ContactAPIResponse starts with.
            if(responseJson.has(ResponseJSONKeys.ContactKeys.CONTACTS)){
                contactAPIResponse.setContactList(parseContacts(responseJson));
            }
        } catch (JSONException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
            return null;
        }

        return contactAPIResponse;
    }

    @Override
    public void fetchContacts(ContactsRequestParams actionRequestParams, RequestCallBack requestCallBack) {
        GZippedHttpRequestHandler gZippedHttpRequestHandler = new GZippedHttpRequestHandler();
        gZippedHttpRequestHandler.sendHTTPRequest(actionRequestParams.toRequestURI(), "contact_api_call", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                // The response is built only on success, so a failed request leaves the field
                // unchanged.
                contactAPIResponse = new ContactAPIResponse(actionRequestParams.getAction());
                contactAPIResponse.setLimit(actionRequestParams.getLimit());
                contactAPIResponse.setStart(actionRequestParams.getStart());
                contactAPIResponse.setQuery(actionRequestParams.getQuery());

                try {
                    JSONObject responseJson = new JSONObject(response);
                    contactAPIResponse.setHasMoreContact(responseJson.optBoolean(ResponseJSONKeys.ContactKeys.HAS_MORE_CONTACTS));
                    if(responseJson.has(ResponseJSONKeys.ContactKeys.CONTACTS)){
                        contactAPIResponse.setContactList(parseContacts(responseJson));
                    }
                }catch (JSONException e){
                    // On a JSON error the request is reported as failed, not as a partly filled
                    // success.
                    ZSClientLogger.d(LOG_TAG, e.toString());
                    requestCallBack.onRequestError(new APIRequestException(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the contacts response JSON"));
                    return;
                }
                // Reached only when the top-level JSON parsed. Errors inside the contacts array
                // never reach this path, because parseContacts catches them and returns an empty
                // list.
                requestCallBack.onRequestCompleted(contactAPIResponse);
            }

            @Override
            public void onFailure(NetworkRequestError e) {
                // Maps status codes to error codes: 503 gives SERVER_ERROR, 401 gives
                // UNAUTHORIZED_ACCESS, and 404 or 400 fall through to UNKNOWN_ERROR.
                APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
                if(e.getStatusCode() >= 500){
                    errorCode = APIRequestErrorCode.SERVER_ERROR;
                }else if(e.getStatusCode() == 401){
                    errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
                }

                // The network error description becomes the exception message.
                requestCallBack.onRequestError(new APIRequestException(errorCode, e.getErrorDescription()));
            }
        });
    }


    /**
     * {@code parseContacts} parses the contacts array of the response json into a list of
     * {@link Contact}; returns an empty list if parsing fails.
     */
    private List<Contact> parseContacts(JSONObject responseJSON) {
        List<Contact> contactList = null;
        try {
            // getJSONArray throws if the value is not an array, which sends parsing to the
            // empty-list fallback.
            JSONArray contacts = responseJSON.getJSONArray(ResponseJSONKeys.ContactKeys.CONTACTS);
            // optString gives an empty string for a missing key, so photo URLs are still built,
            // just without the missing prefix or id.
            String peoplePhotoURL = responseJSON.optString(ResponseJSONKeys.ContactKeys.PEOPLE_PHOTO_URL);
            String contactsPhotoURL = responseJSON.optString(ResponseJSONKeys.ContactKeys.CONTACT_PHOTO_URL);
            String cuZuid = responseJSON.optString(ResponseJSONKeys.ContactKeys.CUSTOMER_ZUID);
            String cuOrgID = responseJSON.optString(ResponseJSONKeys.ContactKeys.CUSTOMER_ORG_ID);
            contactList = new ArrayList<>();
            for(int i = 0; i < contacts.length() ; i++) {
                JSONObject contactsObject = contacts.getJSONObject(i);
                Contact contact = new Contact();

                // nN is used over fN whenever the key is present, even if its value is empty.
                if(contactsObject.has(ResponseJSONKeys.ContactKeys.NICK_NAME)){
                    contact.setFullName(contactsObject.optString(ResponseJSONKeys.ContactKeys.NICK_NAME));
                }else{
                    contact.setFullName(contactsObject.optString(ResponseJSONKeys.ContactKeys.FULL_NAME));
                }
                // The photo URL source goes by precedence: erec, then cId under cuz, then ocId
                // under cuo. For example, prefix P, cuz 7 and cId 42 give
                // "P7/contacts/42/photo?include=default_photo". Entries with none of these keys
                // get no photo URL set.
                if(contactsObject.has(ResponseJSONKeys.ContactKeys.EREC)){
                    contact.setPhotoURl(peoplePhotoURL + contactsObject.getString(ResponseJSONKeys.ContactKeys.EREC));
                } else if(contactsObject.has(ResponseJSONKeys.ContactKeys.CONTACTS_ID)){
                    contact.setPhotoURl(contactsPhotoURL + cuZuid + "/contacts/" + contactsObject.getString(ResponseJSONKeys.ContactKeys.CONTACTS_ID) + "/photo?include=default_photo");
                } else if(contactsObject.has(ResponseJSONKeys.ContactKeys.ORG_CONTACT_ID)){
                    contact.setPhotoURl(contactsPhotoURL + cuOrgID + "/contacts/" + contactsObject.getString(ResponseJSONKeys.ContactKeys.ORG_CONTACT_ID) + "/photo?include=default_photo");
                }

                contact.setZuid(contactsObject.optString(ResponseJSONKeys.ContactKeys.CONTACT_ZUID));
                contact.setEmail(contactsObject.optString(ResponseJSONKeys.ContactKeys.EMAIL_ID));
                // One malformed entry makes the catch replace the whole list, dropping contacts
                // already parsed.
                contactList.add(contact);
            }
        } catch (JSONException e) {
            ZSClientLogger.d(LOG_TAG, e.toString());
            // Collections.EMPTY_LIST is immutable, so callers cannot add to the list returned on
            // this path.
            contactList = Collections.EMPTY_LIST;
        }
        return contactList;
    }
}
