/*
 * Wraps the list of mail accounts; it is null until setMailAccounts stores the caller's reference.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

import java.util.List;

/**
 * Holds the mail accounts.
 */
public class MailWidgetData {

    private List<MailAccount> mailAccounts;

    public List<MailAccount> getMailAccounts() {
        return mailAccounts;
    }

    public void setMailAccounts(List<MailAccount> mailAccounts) {
        this.mailAccounts = mailAccounts;
    }
}
