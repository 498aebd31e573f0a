/*
 * Describes a browser by package name, plus a flag marking it as the default. Equality and hashing
 * depend only on the package name.
 */
package com.zoho.accounts.lannovo.v2.model;

public class CustomTabBrowser {

    /**
     * The default is false unless the two-argument constructor or setDefault changes it.
     */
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
        CustomTabBrowser tabBrowser = (CustomTabBrowser) obj;
        String pacName = tabBrowser != null ? tabBrowser.packageName : null;
        return packageName.equals(pacName);
    }

    @Override
    public int hashCode() {
        // Hashes by package name, matching equality, so equal browsers hash alike in
        // hash-based collections.
        return packageName != null ? packageName.hashCode() : 0;
    }
}
