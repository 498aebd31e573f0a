package com.zoho.accounts.clientframework;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's tokens as the framework stores them (the token call's JSON, with
 * expires_in turned into the time the access token expires and the scopes added). An absent or
 * unreadable store gives a token with nothing in it, which has expired.
 */
class IAMOAuth2Token {

    private String authToken;
    private String refreshToken;
    private long validUpto;
    private String scopes;

    IAMOAuth2Token(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject token = new JSONObject(json);
            authToken = token.optString("access_token", null);
            refreshToken = token.optString("refresh_token", null);
            validUpto = token.optLong("expires_in", 0);
            scopes = token.optString("scopes", null);
        } catch (JSONException e) {
            Log.e(e.getMessage());
        }
    }

    String getAuthToken() {
        return authToken;
    }

    void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    String getRefreshToken() {
        return refreshToken;
    }

    String getScopes() {
        return scopes;
    }

    void setValidUpto(long validUpto) {
        this.validUpto = validUpto;
    }

    long getMillisRemaining() {
        return validUpto - System.currentTimeMillis();
    }

    boolean hasExpired() {
        return authToken == null || getMillisRemaining() <= 0;
    }

    /**
     * The JSON form the store keeps.
     */
    @Override
    public String toString() {
        JSONObject token = new JSONObject();
        try {
            token.put("access_token", authToken);
            token.put("refresh_token", refreshToken);
            token.put("expires_in", validUpto);
            token.put("scopes", scopes);
        } catch (JSONException e) {
            Log.e(e.getMessage());
        }
        return token.toString();
    }
}
