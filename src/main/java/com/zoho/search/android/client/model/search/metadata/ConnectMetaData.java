/*
 * Connect search metadata holding numeric network and account ids. Both have long and String
 * setters, and the ids stay 0 until set.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

public class ConnectMetaData extends MetaDataObject {

    private long networkId;

    private long accountId;

    public ConnectMetaData() {
        super(ZSClientServiceNameConstants.CONNECT);
    }

    public long getNetworkId() {
        return networkId;
    }

    public void setNetworkId(long networkId) {
        this.networkId = networkId;
    }

    /**
     * Null or blank text is ignored and the previous id kept. Otherwise Long.parseLong gets the
     * untrimmed text, so " 42" passes the check but throws NumberFormatException.
     */
    public void setNetworkId(String networkID){
       if((networkID!=null)&&(!networkID.trim().isEmpty())){
           this.networkId=Long.parseLong(networkID);
       }
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * No blank check here: null, empty or non-numeric text throws NumberFormatException.
     */
    public void setAccountId(String accountId){
        this.accountId=Long.parseLong(accountId);
    }
}
