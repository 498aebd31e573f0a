/*
 * Contract for token rows keyed by ZUID and type. It covers insert-or-replace, single and list
 * reads, deletes by ZUID with or without type, and in-place updates of token fields or of the ZUID
 * itself.
 */
package com.zoho.accounts.zohoaccounts.database;

import java.util.ArrayList;

public interface TokenDao {

    void insert(TokenTable tokenTable);


    TokenTable getToken(String ZUID, String type);

    ArrayList<TokenTable> getTokens(String ZUID, String type);


    void deleteByZuidAndType(String ZUID,String type);


    void deleteByZuid(String ZUID);

    void updateToken(long expiry, String ZUID,String scopes, String type, String token, String apiDomain);

    void updateZuid(String oldZUID, String newZUID);

    void updateTokenWithState(long expiry, String ZUID, String token, String state);

}
