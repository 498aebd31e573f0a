/*
 * Describes one books or invoice organisation as a plain bean with a no-argument constructor, so
 * every field starts null or false until set; its modules are a list whose reference the setter
 * stores and the getter returns as given.
 */
package com.zoho.search.android.client.model.widgetdata.books;

import java.util.List;

/**
 * A books or invoice organisation with its modules.
 */
public class BookOrganisation {

    private String orgID;

    private String orgName;

    private boolean isDefault;

    private boolean isEnabled;

    /**
     * Null until setModuleList is called, so readers must handle a missing list as well as an
     * empty one.
     */
    private List<BooksModule> moduleList;

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public List<BooksModule> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<BooksModule> moduleList) {
        this.moduleList = moduleList;
    }
}
