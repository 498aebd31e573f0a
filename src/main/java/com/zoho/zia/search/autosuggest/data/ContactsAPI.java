/*
 * Looks up contacts for a query off the main thread, starting with the local database. When too
 * few rows are found, it falls back to the cache kept by ZiaContactAutoSuggestSDK and then to the
 * server. doInBackground cancels pending contact requests and ranks the local matches.
 * onPostExecute uses the limit and the row count to choose between answering with local rows,
 * cached rows or a server fetch. fetchContactsFromServer builds the request, stores the server
 * reply in the cache and passes the list on. Results reach the caller only through the
 * ContactAPIListener given to a constructor.
 */
package com.zoho.zia.search.autosuggest.data;

import android.os.AsyncTask;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.APIResponse;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.action.ContactAPIResponse;
import com.zoho.zia.search.autosuggest.constants.HTTPRequestConstants;
import com.zoho.zia.search.autosuggest.constants.RequestParamConstants;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ContactsAPI extends AsyncTask<String, Void, List<Contact>> {

    private ContactAPIListener apiListener;
    private String query;
    private int startIndex;
    /**
     * startIndex and limit stay 0 when a constructor leaves them unset; a limit of 0 or less
     * selects the unpaged branch in onPostExecute.
     */
    private int limit;


    public ContactsAPI(String query, int startIndex, int limit, ContactAPIListener apiListener) {
        this.query = query;
        this.startIndex = startIndex;
        this.limit = limit;
        this.apiListener = apiListener;
    }

    /**
     * Leaves startIndex and limit at 0, so onPostExecute takes the unpaged path with a 25-row
     * server fetch from index 0.
     */
    public ContactsAPI(String query, ContactAPIListener apiListener) {
        this.query = query;
        this.apiListener = apiListener;
    }

    public ContactsAPI(String query, int limit, ContactAPIListener apiListener) {
        this.query = query;
        this.limit = limit;
        this.startIndex = 0;
        this.apiListener = apiListener;
    }

    /**
     * With a null query, doInBackground returns every stored contact, and any server fetch asks
     * for top contacts.
     */
    public ContactsAPI(int startIndex, int limit, ContactAPIListener apiListener) {
        this.startIndex = startIndex;
        this.limit = limit;
        this.apiListener = apiListener;
        this.query = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<Contact> doInBackground(String... strings) {
        // Contact requests still pending under CONTACT_API_TAG are cancelled before this lookup
        // reads the database.
        NetworkRequestManager.getInstance().cancelAllRequest(HTTPRequestConstants.CONTACT_API_TAG);
        // A null or blank query skips ranking, and the whole table is returned in the else branch.
        if (query != null && !query.trim().isEmpty()) {
            // The query is lowercased, and names and emails are lowercased before they are
            // compared with it.
            query = query.toLowerCase();
            List<Contact> fetchedContacts = ZiaAutoSuggestDB.getInstance().contactDAO().getAll();
            List<Contact> exactMatches = new ArrayList<>();
            List<Contact> wordMatches = new ArrayList<>();
            // Contacts whose name or email starts with the query come first. Next come contacts
            // with some word of the name starting with it, each group in table order, and all
            // others are dropped. Example: query 'le' over 'Lena Park' and 'Ann Lee' gives [Lena
            // Park, Ann Lee].
            for (Contact contact : fetchedContacts) {
                String contactName = contact.getFullName().toLowerCase();

                // Exact match (starts with the query)
                if (contactName.startsWith(query) || contact.getEmail().toLowerCase().startsWith(query)) {
                    exactMatches.add(contact);
                    // Skipping the word check keeps an exact match from being added a second time
                    // as a word match.
                    continue;
                }

                // Word match (any word in the name starts with the query)
                String[] words = contactName.split("\\s+");
                for (String word : words) {
                    if (word.startsWith(query)) {
                        wordMatches.add(contact);
                        // Stopping at the first matching word adds a contact once even when
                        // several of its words match.
                        break;
                    }
                }
            }
            List<Contact> sortedContacts = new ArrayList<>(exactMatches);
            sortedContacts.addAll(wordMatches);
            return sortedContacts;

        } else {
            return ZiaAutoSuggestDB.getInstance().contactDAO().getAll();
        }
    }

    @Override
    protected void onPostExecute(List<Contact> contacts) {
        // With a limit of 0 or less, local rows are returned only when there are more than 6 of
        // them. Otherwise the answer comes from this query's cache entry, or failing that from a
        // 25-row server fetch at startIndex. Example: 4 local matches fall through to the cache or
        // the server, while 7 are all returned unpaged.
        if (limit <= 0) {
            if (contacts != null && !contacts.isEmpty() && contacts.size() > 6) {
                apiListener.onSuccess(contacts);
            } else {
                if (ZiaContactAutoSuggestSDK.hasContacts(query)) {
                    // get cached value
                    apiListener.onSuccess(ZiaContactAutoSuggestSDK.getCachedContacts(query));
                } else {
                    // Fetch from Server
                    try {
                        // Server errors pass through unchanged. If building the request throws
                        // UnsupportedEncodingException, it is caught below and the listener
                        // receives no call.
                        fetchContactsFromServer(startIndex, 25, query, new ContactAPIListener() {
                            @Override
                            public void onSuccess(List<Contact> contacts) {
                                // Limit the result to 25 contacts
                                if (contacts.size() > 25) {
                                    // The server reply already begins at startIndex.
                                    apiListener.onSuccess(contacts.subList(0, 25));
                                } else {
                                    apiListener.onSuccess(contacts);
                                }
                            }

                            @Override
                            public void onFailure(APIRequestErrorCode errorCode) {
                                apiListener.onFailure(errorCode);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        // ignored
                    }
                }
            }
        } else {
            // Local rows serve the page only when there are at least startIndex + limit of them;
            // otherwise the cache is tried, then the server. Example: startIndex 20 and limit 10
            // need 30 local rows, and 30 rows give rows 20 to 29.
            if (contacts == null || contacts.isEmpty() || contacts.size() < startIndex + limit) {

                if (ZiaContactAutoSuggestSDK.hasContacts(query)) {
                    // Get cached Value
                    List<Contact> cachedContacts = ZiaContactAutoSuggestSDK.getCachedContacts(query);
                    // When the cache is too small for the full page, the cached rows from
                    // startIndex onward are returned.
                    if (cachedContacts.size() > (startIndex + limit)) {
                        apiListener.onSuccess(cachedContacts.subList(startIndex, limit + startIndex));
                    } else {
                        // Math.min keeps the start inside the list, so a startIndex past the end
                        // gives an empty list. Example: 25 cached rows with startIndex 20 and
                        // limit 10 give rows 20 to 24.
                        apiListener.onSuccess(cachedContacts.subList(Math.min(startIndex, cachedContacts.size()), cachedContacts.size()));
                    }
                } else {
                    // Fetch from Server
                    try {
                        // The server is asked for 100 results starting at startIndex, and then the
                        // first limit rows of that response form the page.
                        fetchContactsFromServer(startIndex, 100, query, new ContactAPIListener() {
                            @Override
                            public void onSuccess(List<Contact> contacts) {
                                // Example: with limit 10, a 100-row reply is cut to its first 10,
                                // while a 6-row reply is passed on whole.
                                if (contacts.size() > limit) {
                                    apiListener.onSuccess(contacts.subList(0, limit));
                                } else {
                                    apiListener.onSuccess(contacts);
                                }
                            }

                            @Override
                            public void onFailure(APIRequestErrorCode errorCode) {
                                apiListener.onFailure(errorCode);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        // ignored
                    }
                }
            } else {
                // Example: startIndex 0 and limit 10 return exactly local rows 0 to 9.
                apiListener.onSuccess(contacts.subList(startIndex, startIndex + limit));
            }
        }
    }

    /**
     * With non-blank text, the request uses getContacts with the given start and limit. Otherwise
     * it uses topContacts with the limit fixed at 500, ignoring the limit argument. On completion
     * the response must be a ContactAPIResponse. Its list is cached under the query that the
     * response reports, before the listener receives that same list. On error, the listener gets
     * the exception's error code.
     */
    public static void fetchContactsFromServer(int startIndex, int limit, String query, ContactAPIListener apiListener) throws UnsupportedEncodingException {
        ContactsRequestParams.ContactsRequestParamBuilder builder = new ContactsRequestParams.ContactsRequestParamBuilder();

        if (query != null && !query.trim().isEmpty()) {
            builder.setAction(RequestParamConstants.ContactsDataParams.GET_CONTACTS)
                    .setLimitValue(limit)
                    .setQuery(query)
                    .setStartValue(startIndex);
        } else {
            // The blank or null query set here never reaches the URI, because toRequestURI only
            // appends a non-blank query.
            builder.setAction(RequestParamConstants.ContactsDataParams.TOP_CONTACTS)
                    .setLimitValue(500)
                    .setQuery(query)
                    .setStartValue(startIndex);
        }

        ZiaContactAutoSuggestSDK.getContactFetchAPI().fetchContacts(builder.build(), new RequestCallBack() {
            @Override
            public void onRequestReady() {

            }

            @Override
            public void onRequestCompleted(APIResponse response) {
                ContactAPIResponse contactData = (ContactAPIResponse) response;
                // The reply is stored in the cache before the listener runs, so the cache already
                // holds it when the caller is notified.
                ZiaContactAutoSuggestSDK.addToCache(contactData.getQuery(), contactData.getContactList());

                apiListener.onSuccess(contactData.getContactList());
            }

            @Override
            public void onRequestError(APIRequestException exception) {
                apiListener.onFailure(exception.getErrorCode());
            }
        });

    }
}
