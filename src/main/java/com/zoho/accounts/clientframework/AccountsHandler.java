/*
 * Loads the stored token JSON once at construction and hands out access tokens for it, either from
 * memory or by exchanging the refresh token on a background thread. getAuthToken chooses between
 * reusing the token, refreshing it and failing. refreshAccessToken posts the refresh grant,
 * updates the in-memory token and writes it back under the same preference key the constructor
 * read, so the next handler sees the new expiry. calculateExpiry turns a lifetime into an absolute
 * time and is also used by the login flow in IAMClientSDK.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;

import com.zoho.accounts.clientframework.prefutil.NewSharedPref;

import java.util.Arrays;
import java.util.TreeSet;

import org.json.JSONObject;

class AccountsHandler {
    private IAMOAuth2Token currentToken = null;
    private Context mContext = null;

    public AccountsHandler(Context context) {
        mContext = context;
        NewSharedPref pref = new NewSharedPref(context);
        String tokenFromPref = pref.getFromStoredPref("com.zoho.accounts.data", null);

        currentToken = new IAMOAuth2Token(tokenFromPref);
    }

    // Tokens fetched for WMS are treated as expiring this much earlier
    private static final long OFFSET_FOR_WMS = 7 * 60 * 1000L;

    /**
     * Passes the stored token's own scopes, so when the token is still valid the scope check in
     * the overload always succeeds.
     */
    public void getAuthToken(IAMTokenCallback callback, boolean reauthorize, boolean forWMS) {
        getAuthToken(currentToken.getScopes(), callback, reauthorize, forWMS);
    }

    public void getAuthToken(String scope, IAMTokenCallback callback, boolean reauthorize, boolean forWMS) {
        if (callback != null) {
            // Fires before any branch, so every call reports initiation, even when the result is
            // returned immediately.
            callback.onTokenFetchInitiated();
        }
        String passedScopes = getOrderedScopes(scope);
        // Callbacks from this branch run on the new thread, not on the caller's thread.
        if (reauthorize || currentToken == null || currentToken.hasExpired()) {
            new Thread() {
                public void run() {
                    try {
                        IAMToken token = refreshAccessToken(currentToken, forWMS);
                        // A null result means no refresh token was stored; throwing with an empty
                        // message routes it to the failure callback as Util.getErrorCode("").
                        if (token == null) {
                            throw new Exception("");
                        }
                        if (callback != null) {
                            callback.onTokenFetchComplete(token);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onTokenFetchFailed(Util.getErrorCode(e.getMessage()));
                        }

                    }
                }
            }.start();

        } else if (scope == null || getOrderedScopes(currentToken.getScopes()).equalsIgnoreCase(passedScopes)) {
            if (callback != null) {
                callback.onTokenFetchComplete(new IAMToken(currentToken.getAuthToken(), currentToken.getMillisRemaining()));
            }
        } else if (callback != null) {
            callback.onTokenFetchFailed(Util.getErrorCode(""));
        }
    }

    /**
     * Splits on commas, drops duplicates and sorts with a TreeSet, then rejoins: "c,a,c" builds
     * ",a,c" and substring(1) strips the leading comma to give "a,c". Null or comma-free input is
     * returned unchanged, and sorting is case- and space-sensitive.
     */
    private String getOrderedScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            StringBuilder scopeBuilder = new StringBuilder();
            TreeSet<String> onlyScopes = new TreeSet<>();
            onlyScopes.addAll(Arrays.asList(scopes.split(",")));

            for (String operation : onlyScopes) {
                scopeBuilder.append(",").append(operation);
            }

            scopes = scopeBuilder.toString().substring(1);
        }

        return scopes;
    }


    /**
     * Mutates the passed token in place and persists it, and returns null only when there is no
     * refresh token. A response without access_token throws with its error field, or with an empty
     * message when that field is absent; getAuthToken maps the message to an error code.
     */
    IAMToken refreshAccessToken(IAMOAuth2Token currentToken, boolean forWMS) throws Exception {
        IAMClientSDK mIAMClient = IAMClientSDK.getInstance(mContext);
        String refreshKey = currentToken.getRefreshToken();
        if (refreshKey != null) {


            String accessTokenUrl = URLUtil.getIAMOAuthTokenURL(mContext);

            String accessTokenParams = "client_id=" + mIAMClient.getClientID() + "&client_secret=" + mIAMClient.getClientSecret()
                    + "&refresh_token=" + refreshKey + "&grant_type=refresh_token";
            NetworkingUtil.Response response = NetworkingUtil.connectToPOSTData(accessTokenUrl, accessTokenParams);
            String responseBody = response.getResponse();
            JSONObject resJSON = new JSONObject(responseBody);
            if (resJSON.has("access_token")) {
                String accessToken = resJSON.getString("access_token");
                // The lifetime becomes an absolute epoch-millisecond expiry before it is stored.
                long expiresIn = calculateExpiry(resJSON.getLong("expires_in"), forWMS);
                currentToken.setAuthToken(accessToken);
                currentToken.setValidUpto(expiresIn);
                NewSharedPref pref = new NewSharedPref(mContext);
                // Each handler rereads this preference in its constructor, so later handlers see
                // the refreshed token only because it is saved here.
                pref.setIntoStoredPref("com.zoho.accounts.data", currentToken.toString());
                return new IAMToken(accessToken, currentToken.getMillisRemaining());
            } else {
                String errorStr = "";
                if (resJSON.has("error")) {
                    errorStr = resJSON.getString("error");
                }
                throw new Exception(errorStr);
            }
        }
        return null;
    }

    /**
     * Adds the lifetime to the current time without unit conversion. With forWMS it first
     * subtracts 420,000: expiresIn 3,600,000 gives now + 3,180,000, and without forWMS it gives
     * now + 3,600,000.
     */
    static long calculateExpiry(long expiresIn, boolean forWMS) {
        long toReturn;
        if (forWMS) {
            toReturn = System.currentTimeMillis() + (expiresIn - OFFSET_FOR_WMS);
        } else {
            toReturn = System.currentTimeMillis() + (expiresIn);
        }

        return toReturn;
    }

}
