package com.zoho.accounts.lannovo.v2.model;

/**
 * Browser candidate for custom tabs, identified by package name.
 */
public class CustomTabBrowser {

    private boolean isDefault = false;

    private String packageName;

    public CustomTabBrowser(String packageName){
        this.packageName = packageName;
    }

    public CustomTabBrowser(String packageName, boolean isDefault){
        this.packageName = packageName;
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object obj) {
        // Passing an object of another type throws ClassCastException rather than returning false.
        CustomTabBrowser tabBrowser = (CustomTabBrowser) obj;
        String pacName = tabBrowser != null ? tabBrowser.packageName : null;
        // Throws NullPointerException if this instance was built with a null package name.
        return packageName.equals(pacName);
    }

    @Override
    public int hashCode() {
        // Uses identity hashing even though equality is by package name, so equal browsers can
        // hash differently in hash-based collections.
        return super.hashCode();
    }
}
