/*
 * Wiki search metadata adding a numeric wiki id, which is 0 until set, under the WIKI service
 * name.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

public class WikiMetaData extends MetaDataObject {

    private long wikiId;

    public WikiMetaData() {
        super(ZSClientServiceNameConstants.WIKI);
    }

    public long getWikiId() {
        return wikiId;
    }

    public void setWikiId(long wikiId) {
        this.wikiId = wikiId;
    }
}
