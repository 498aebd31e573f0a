/*
 * Value object for one screen's autofill preference, with package and app name fixed by the
 * constructor, plus value equality, hashing and a labelled string form.
 */
package com.zoho.sdk.vault.util;

public final class ScreenAutofillConfig {
    public final String screenName;
    public final boolean isSkipOreoAutofill;
    public final String packageName;
    public final String appName;
    public final String devComment;

    /**
     * screenName and devComment are not checked, so a null in either makes equals and hashCode on
     * this instance throw NullPointerException.
     */
    public ScreenAutofillConfig(String screenName, String devComment, boolean isSkipOreoAutofill) {
        this.screenName = screenName;
        this.isSkipOreoAutofill = isSkipOreoAutofill;
        this.packageName = "com.zoho.vault";
        this.appName = "Zoho Vault";
        this.devComment = devComment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenAutofillConfig)) {
            return false;
        } else {
            ScreenAutofillConfig config = (ScreenAutofillConfig) other;
            String otherScreenName = config.screenName;
            // Fields are compared in declaration order and the first mismatch returns false.
            // packageName and appName are the same constants in every instance, so only
            // screenName, the flag and devComment can differ.
            if (!this.screenName.equals(otherScreenName)) {
                return false;
            } else if (this.isSkipOreoAutofill != config.isSkipOreoAutofill) {
                return false;
            } else if (!this.packageName.equals(config.packageName)) {
                return false;
            } else if (!this.appName.equals(config.appName)) {
                return false;
            } else if (!this.devComment.equals(config.devComment)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the usual multiply-by-31 scheme and also mixes in
        // Boolean.hashCode(false), which is 1237, and a trailing 1595. Both are the same for every
        // instance, so equal configs still hash equally.
        int hash = ((this.screenName.hashCode() * 31 + Boolean.hashCode(this.isSkipOreoAutofill)) * 31 + Boolean.hashCode(false)) * 31;
        int withPackage = (hash + this.packageName.hashCode()) * 31;
        int withAppName = (withPackage + this.appName.hashCode()) * 31;
        return (this.devComment.hashCode() + withAppName) * 31 + 1595;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VaultScreenWithAutofillPreference(screenName=");
        builder.append(this.screenName);
        builder.append(", isSkipOreoAutofill=");
        builder.append(this.isSkipOreoAutofill);
        // isShowAccountSwitcher and downloads are printed as fixed text, not read from fields.
        builder.append(", isShowAccountSwitcher=false, packageName=");
        builder.append(this.packageName);
        builder.append(", appName=");
        builder.append(this.appName);
        builder.append(", devComment=");
        builder.append(this.devComment);
        builder.append(", downloads=1L)");
        return builder.toString();
    }
}
