/*
 * Presents a wiki page search result, passing getters through to the wrapped result and using the
 * page name as the title. The stored time string is parsed as a long and formatted two ways, short
 * for lists and full for details. It supports no deep link, returns an empty action list, and
 * gives no email or mobile number.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.WikisResult;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WikiResultViewModel extends ResultViewModel {
    private WikisResult wikisResult;

    public WikiResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.wikisResult = (WikisResult) abstractSearchResult;
    }

    public String getPage() {
        return wikisResult.getPage();
    }

    @Override
    public String getTitle() {
        return wikisResult.getPage();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    public String getAuthor() {
        return wikisResult.getAuthor();
    }

    @Override
    public List getActionList() {
        // A new empty list comes back on each call, so callers may add to it without affecting
        // other results.
        return new ArrayList();
    }

    /**
     * The stored time must be a decimal long string; Long.parseLong throws NumberFormatException
     * on null or other text, and the same holds for getDetailedTime.
     */
    public String getTime() {
        return DateUtils.getFormattedDate(Long.parseLong(wikisResult.getTime()));
    }

    public String getDetailedTime() {
        return DateUtils.getFullDate(Long.parseLong(wikisResult.getTime()));
    }

    public String getWiki_id() {
        return wikisResult.getWiki_id();
    }

    public String getPage_id() {
        return wikisResult.getPage_id();
    }

    public String getWiki_category_id() {
        return wikisResult.getWiki_category_id();
    }

    public String getType() {
        return wikisResult.getType();
    }

    public long getAuthorZUID() {
        return wikisResult.getAuthorZUID();
    }

    public String getAuthorDisplayName() {
        return wikisResult.getAuthorDisplayName();
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }
}
