package com.zoho.accounts.zohoaccounts;

/**
 * A token as the SDK stores it in the IAMOAuthTokens table: the token, the time it is valid up to,
 * its scopes and type ("AT" for an access token), the user's ZUID and the API domain it is for.
 */
public class InternalIAMToken {

    private final String token;

    private final long validUpto;

    private final String scopes;

    private final String type;

    private String zuid;

    private String apiDomain;

    public InternalIAMToken(long validUpto, String token, String scopes, String type, String zuid, String apiDomain) {
        this.validUpto = validUpto;
        this.token = token;
        this.scopes = scopes;
        this.type = type;
        this.zuid = zuid;
        this.apiDomain = apiDomain;
    }

    public InternalIAMToken(long validUpto, String token, String type, String scopes) {
        this(validUpto, token, scopes, type, null, null);
    }

    public String getToken() {
        return token;
    }

    public long getValidUpto() {
        return validUpto;
    }

    public String getScopes() {
        return scopes;
    }

    public String getType() {
        return type;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getApiDomain() {
        return apiDomain;
    }
}
