/*
 * Reports search metadata adding one workspace id, which is 0 until set, under the REPORTS service
 * name.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

public class ReportsMetaData extends MetaDataObject {

    private long workspaceID;

    public ReportsMetaData() {
        super(ZSClientServiceNameConstants.REPORTS);
    }

    public long getWorkspaceID() {
        return workspaceID;
    }

    public void setWorkspaceID(long workspaceID) {
        this.workspaceID = workspaceID;
    }
}
