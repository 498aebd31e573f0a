package com.zoho.search.android.client.model.search;

import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Search query text with an optional mentioned user.
 */
public class SearchQuery {

    private static final String LOG_TAG = SearchQuery.class.getName();

    /**
     * Indicates the search query.
     * <p>
     *     The string format should adhere to the supported search syntax.
     * </p>
     */
    private String query;

    /**
     * Indicates the zuid of the user to be mentioned.
     */
    private long mentionedUserZUID=-1;

    /**
     * Indicates the emailID of the user to be mentioned.
     */
    private String mentionUserEmailID;

    public SearchQuery() {
    }

    public String getQuery() {
        return query;
    }

    public String getEncodedQuery() {
        try {
            return (mentionedUserZUID == -1 && mentionUserEmailID != null)?
                    URLEncoder.encode(getQuery().trim() + " " + mentionUserEmailID,"UTF-8"): URLEncoder.encode(getQuery().trim(),"UTF-8");

        } catch (UnsupportedEncodingException e) {
            //Ignore the exception on encoding of query string that is supplied by the user.
            ZSClientLogger.w(LOG_TAG, "Failed to encode search query string");
        }
        // Reached only if encoding fails. It then returns the raw query, which is neither trimmed
        // nor encoded.
        return getQuery();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public long getMentionedUserZUID() {
        return mentionedUserZUID;
    }

    public void setMentionedUserZUID(long mentionedUserZUID) {
        this.mentionedUserZUID = mentionedUserZUID;
    }

    public String getMentionUserEmailID() {
        return mentionUserEmailID;
    }

    public void setMentionUserEmailID(String mentionUserEmailID) {
        this.mentionUserEmailID = mentionUserEmailID;
    }
}
