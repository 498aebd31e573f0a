/*
 * Callout for connector results, holding content text and a workspace name beside the inherited
 * service name and extra fields. Its fields and accessors match WikiCallout's.
 */
package com.zoho.search.android.client.model.callout;

public class ConnectorCallOut extends AbstractCalloutResult {

    private String content;

    private String workSpaceName;

    public ConnectorCallOut() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWorkSpaceName() {
            return workSpaceName;
        }

        public void setWorkSpaceName(String workSpaceName) {
            this.workSpaceName = workSpaceName;
        }

}
