/*
 * Describes one CRM module: its name, the field that identifies a record, and an ordered list of
 * columns to show in search results. It implements Serializable, so serializing an instance also
 * needs every element of the column list to be serializable.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CRMModuleMetaData implements Serializable {

    private List<CRMSearchDisplayField> searchDisplayColumns;

    private String moduleName;

    /**
     * Value to be used for uniquely identifying an record.
     */
    private String mandatoryField;

    /**
     * The display column list is not created here. It stays null until it is set or a column is
     * added.
     */
    public CRMModuleMetaData(String moduleName,String mandatoryField) {
        this.moduleName = moduleName;
        this.mandatoryField = mandatoryField;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getMandatoryField() {
        return mandatoryField;
    }

    public void setMandatoryField(String mandatoryField) {
        this.mandatoryField = mandatoryField;
    }

    public List<CRMSearchDisplayField> getSearchDisplayColumns() {
        return searchDisplayColumns;
    }

    public void setSearchDisplayColumns(List<CRMSearchDisplayField> searchDisplayColumns) {
        this.searchDisplayColumns = searchDisplayColumns;
    }

    /**
     * Creates the list on first use and then appends to it, so columns keep insertion order and
     * duplicates are kept.
     */
    public void addSearchDisplayColumn(CRMSearchDisplayField crmSearchDisplayField){
        if(this.searchDisplayColumns == null){
            this.searchDisplayColumns = new ArrayList<>();
        }
        this.searchDisplayColumns.add(crmSearchDisplayField);
    }
}
