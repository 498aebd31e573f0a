package com.zoho.accounts.zohoaccounts;

/**
 * A token handed to the app: the access token, the time it is valid up to and the status of the
 * fetch. A failed fetch comes back as a token with no value and the error code as its status.
 */
public final class IAMToken {

    private String token;

    private long expiresIn;

    private IAMErrorCodes status;

    private String zuid;

    private String apiDomain;

    public IAMToken(String token, long expiresIn, IAMErrorCodes status) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.status = status;
    }

    public IAMToken(String token, long expiresIn) {
        this(token, expiresIn, IAMErrorCodes.OK);
    }

    public IAMToken(IAMErrorCodes status) {
        this(null, -1L, status);
    }

    public IAMToken(InternalIAMToken internalIAMToken) {
        this(internalIAMToken.getToken(), internalIAMToken.getValidUpto(), IAMErrorCodes.OK);
        this.zuid = internalIAMToken.getZuid();
        this.apiDomain = internalIAMToken.getApiDomain();
    }

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public IAMErrorCodes getStatus() {
        return status;
    }

    /**
     * The status of a failed fetch.
     */
    public IAMErrorCodes getErrorCode() {
        return status;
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

    /**
     * The header that sends this token to a server.
     */
    public java.util.HashMap<String, String> getHeader() {
        java.util.HashMap<String, String> header = new java.util.HashMap<>();
        header.put("Authorization", "Zoho-oauthtoken " + token);
        return header;
    }

    @Override
    public String toString() {
        return "token='" + token + ", expiresIn=" + expiresIn + ", status=" + status;
    }
}
