/*
 * Presents a website search result, passing most getters straight to the wrapped result and
 * building a browser link that both sharing actions use. The link is the result's video URL when
 * that passes the data check. Otherwise it is built from the opening domain in the website
 * metadata held by the results cache, followed by this result's path. It offers no deep link,
 * email or mobile number.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.WebsiteResult;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class WebsiteResultViewModel extends ResultViewModel {
    private WebsiteResult websiteResult;

    public WebsiteResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.websiteResult = (WebsiteResult) abstractSearchResult;
    }

    public String getResultServiceName() {
        return websiteResult.getResultServiceName();
    }

    public String getSummary() {
        return websiteResult.getSummary();
    }

    public String getPath() {
        return websiteResult.getPath();
    }

    @Override
    public String getTitle() {
        return websiteResult.getTitle();
    }

    public String getArticleID() {
        return websiteResult.getArticleId();
    }

    public String getBrowserUrl() {
        if (DataUtil.isValid(websiteResult.getVideoURL())) {
            return websiteResult.getVideoURL();
        } else {
            WebsiteMetaData websiteMetaData = (WebsiteMetaData) SearchResultsHolder.getInstance().getMetaData("website", "website");
            if (websiteMetaData != null) {
                return "https://" + websiteMetaData.getOpeningDomain() + getPath();
            }
        }
        return null;
    }

    public String getVideoURL() {
        return websiteResult.getVideoURL();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public List getActionList() {
        // getBrowserUrl runs once per action, so both actions can carry null when neither source
        // yields a link.
        List actionsList = new ArrayList<>();
        actionsList.add(ResultActionUtil.getCopyUrlObject(getBrowserUrl()));
        actionsList.add(ResultActionUtil.getShareTextActionObject(getBrowserUrl()));
        return actionsList;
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
