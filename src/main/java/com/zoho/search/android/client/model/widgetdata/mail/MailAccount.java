/*
 * Describes one mail account by ID, numeric account type and email address, with default and
 * enabled flags, and holds the account's folders and tags as two separate lists; every field
 * starts null, 0 or false and is filled by setters.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

import java.util.List;

/**
 * A mail account with its folders and tags.
 */
public class MailAccount {

    private String accountID;

    /**
     * An int code that this class does not interpret; it stays 0 until set.
     */
    private int accountType;

    private String email;

    private boolean isDefault;

    private boolean isEnabled;

    /**
     * Both lists are kept by reference and stay null until set, so a missing list and an empty one
     * are different states.
     */
    private List<MailFolder> mailFolders;

    private List<MailTag> mailTags;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public List<MailFolder> getMailFolders() {
        return mailFolders;
    }

    public void setMailFolders(List<MailFolder> mailFolders) {
        this.mailFolders = mailFolders;
    }

    public List<MailTag> getMailTags() {
        return mailTags;
    }

    public void setMailTags(List<MailTag> mailTags) {
        this.mailTags = mailTags;
    }
}
