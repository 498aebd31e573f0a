/*
 * Wiki callout result carrying page content and its workspace name on top of
 * AbstractCalloutResult, with the same shape as ConnectorCallOut.
 */
package com.zoho.search.android.client.model.callout;

public class WikiCallout extends AbstractCalloutResult {

    private String content;

    private String workSpaceName;

    public WikiCallout() {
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
