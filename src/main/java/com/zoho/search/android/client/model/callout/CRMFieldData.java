/*
 * One display label paired with its display value, used as an element of CRMCallout's field lists.
 * Both parts are set by the constructor and can be replaced through setters.
 */
package com.zoho.search.android.client.model.callout;

public class CRMFieldData {

    private String displayLabel;

    private String displayValue;

    /**
     * No null checks: either argument may be null and is stored as given.
     */
    public CRMFieldData(String displayLabel, String displayValue) {
        this.displayLabel = displayLabel;
        this.displayValue = displayValue;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

}
