package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

/**
 * One column a CRM module shows in its search results: the column's internal name and its data type.
 */
public class CRMSearchDisplayField implements Serializable {

    private String internalName;

    private String dataType;

    public CRMSearchDisplayField(String internalName) {
        this.internalName = internalName;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
