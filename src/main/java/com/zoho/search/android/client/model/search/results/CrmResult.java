package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for CRM search results. The record's columns other than the ID and module are
 * kept in the extra fields.
 */
public class CrmResult extends AbstractSearchResult {

    private String moduleName;

    public CrmResult(String portalId, int positionIndex, String entityId) {
        super("crm", portalId, positionIndex, entityId);
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
