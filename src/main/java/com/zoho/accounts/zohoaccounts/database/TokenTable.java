/*
 * Mutable row holder whose public fields the DAO code binds and fills directly.
 */
package com.zoho.accounts.zohoaccounts.database;

public class TokenTable {

    public String zuid;

    public String token;

    public String scopes;

    public long expiry;

    public String type;

    public String apiDomain="";
    public String state="";

}
