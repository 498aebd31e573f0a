package com.zoho.search.android.client.model.widgetdata.books;

/**
 * A module of a books or invoice organisation.
 */
public class BooksModule {

    private String moduleName;

    public BooksModule(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }
}
