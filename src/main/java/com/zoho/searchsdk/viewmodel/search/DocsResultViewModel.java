/*
 * Turns a document result into display data, using the document name as the title and returning
 * null contact fields. Times arrive as numeric strings and are parsed before formatting. The doc
 * type decides whether the deep link points at a folder path or a file path on the server URL from
 * URLGenerators.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.DocsResult;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.ArrayList;
import java.util.List;

public class DocsResultViewModel extends ResultViewModel {

    private DocsResult docsResult;

    public DocsResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        docsResult = (DocsResult) searchResult;
    }

    public String getDocName() {
        return docsResult.getDocName();
    }

    public String getAuthor() {
        return docsResult.getAuthor();
    }

    public String getLast_modified_time() {
        // Long.parseLong throws NumberFormatException when the time string is null, empty or
        // non-numeric.
        return DateUtils.getFormattedDate(Long.parseLong(docsResult.getLast_modified_time()));
    }

    public String getDetailedTime() { return DateUtils.getFullDate(Long.parseLong(docsResult.getLast_modified_time())); }

    public String getIcon_type() {
        return docsResult.getIcon_type();
    }

    public String getDoc_id() { return docsResult.getDoc_id();}

    public String getDocsService() { return docsResult.getService(); }

    /**
     * Only the exact lower-case "folder" counts as a folder; a null doc type throws
     * NullPointerException.
     */
    public boolean isFolder() { return docsResult.getDoc_type().equals("folder"); }

    public String getMobileNumber() {
        return null;
    }

    public String getEmailID() {
        return null;
    }

    @Override
    public String getTitle() {
        return docsResult.getDocName();
    }


    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {
        String urlString = URLGenerators.getDocsServerURL();
        // E.g. server URL S and entity "abc" give "S/folder/abc" for a folder, otherwise
        // "S/file/abc".
        return Uri.parse((isFolder() ? urlString + "/folder/" : urlString + "/file/") + getEntityID());
    }

    public List getActionList() {
        List actionList = new ArrayList<>();
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }
}
