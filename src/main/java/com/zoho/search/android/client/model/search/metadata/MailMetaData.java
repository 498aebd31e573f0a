/*
 * Mail search metadata for one mail account: its email address, account id, account type and
 * whether it is the default account, all under the MAILS service name.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

public class MailMetaData extends MetaDataObject {

    private String email_address;

    /**
     * Kept as a String and never parsed, unlike the numeric ids in ConnectMetaData and
     * DeskMetaData.
     */
    private String accountID;

    private String account_type;

    private boolean isDefault;

    public MailMetaData() {
        super(ZSClientServiceNameConstants.MAILS);
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    /**
     * isDefault and setDefault form a boolean property that is false until set.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

}
