/*
 * Callout result for CRM records, carrying two lists of label/value pairs on top of the service
 * name and extra fields inherited from AbstractCalloutResult.
 */
package com.zoho.search.android.client.model.callout;

import java.util.List;

public class CRMCallout extends AbstractCalloutResult {

    private List<CRMFieldData> impFields;

    private List<CRMFieldData> extFields;

    public CRMCallout() {
    }

    /**
     * Returns the stored list as is. It is null until set, with no empty-list fallback like
     * getExtraFields has.
     */
    public List<CRMFieldData> getImpFields() {
        return impFields;
    }

    public void setImpFields(List<CRMFieldData> impFields) {
        this.impFields = impFields;
    }

    public List<CRMFieldData> getExtFields() {
        return extFields;
    }

    public void setExtFields(List<CRMFieldData> extFields) {
        this.extFields = extFields;
    }
}
