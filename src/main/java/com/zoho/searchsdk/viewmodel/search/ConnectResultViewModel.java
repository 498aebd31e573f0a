/*
 * Wraps a post search result, passing its fields through and formatting its time. It builds an app
 * deep link from the post type, the entity ID, the network ID from cached metadata and the encoded
 * post URL. The action list always holds copy-URL, share and open-in-app, in that order.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectResultViewModel extends ResultViewModel {

    private ConnectResult connectResult;

    public ConnectResultViewModel(AbstractSearchResult abstractSearchResult) {
        super(abstractSearchResult);
        this.connectResult = (ConnectResult) abstractSearchResult;
    }

    public String getTitle() {
        return connectResult.getTitle();
    }

    public boolean getHasAttachment() {
        return connectResult.getHasAttachment();
    }

    public String getTime() {
        return DateUtils.getFormattedDate(connectResult.getTime());
    }

    public String getAuthor() {
        return connectResult.getAuthor();
    }

    public long getZuid() {
        return connectResult.getZuid();
    }

    public String getUrl() {
        return connectResult.getUrl();
    }

    public String getPname() {
        return connectResult.getpName();
    }

    public ConnectResult.PostType getPostType() {
        return connectResult.getPostType();
    }

    /**
     * Returns the same value as getPostType.
     */
    public ConnectResult.PostType getConnectType() {

        return connectResult.getPostType();
    }

    /**
     * Example: a FEEDS post with entity ID 7, network ID 9 and URL u gives the scheme followed by
     * "sid/7/9?url=" and the encoded u; any other post type uses "bid" instead of "sid". Null is
     * returned when metadata is missing even though isDeepLinkingSupported returns true, so
     * callers must check the URI for null.
     */
    @Override
    public Uri getDeepLinkingURI() {
        StringBuilder deepLinkingUri = new StringBuilder();
        deepLinkingUri.append("zohoconnect://");

        if (getPostType() == ConnectResult.PostType.FEEDS) {
            deepLinkingUri.append("sid");
        } else {
            deepLinkingUri.append("bid");
        }
        deepLinkingUri.append("/" + getEntityID());
        // Returns null if no Connect metadata is cached for this service and portal.
        ConnectMetaData connectMetaData = (ConnectMetaData) SearchResultsHolder.getInstance().getMetaData(getServiceName(), getPortalID());
        if (connectMetaData == null) {
            return null;
        }
        String networkId = String.valueOf(connectMetaData.getNetworkId());
        deepLinkingUri.append("/"+networkId);
        // The URL is encoded, so any "&" or "#" in it stays part of the url parameter.
        deepLinkingUri.append("?url=" + Uri.encode(getUrl()));

        return Uri.parse(deepLinkingUri.toString());
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    /**
     * All three actions are added without checking whether the URL is present.
     */
    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        actionList.add(ResultActionUtil.getCopyUrlObject(getUrl()));
        actionList.add(ResultActionUtil.getShareTextActionObject(getUrl()));
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
