/*
 * Lists the outcomes the sign-in SDK reports as enum constants, each carrying a default
 * description that setDescription can replace. Callers identify a code by its constant through
 * getName and read the readable text, a cause and a user ZUID through the getters.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * Error codes the sign-in SDK hands to its callbacks. A code carries a description, and may carry
 * the throwable that caused it and the ZUID of the user it concerns; these are set on the shared
 * constant, so the last value set stays on it.
 */
public enum IAMErrorCodes {

    /**
     * Several pairs differ only by name and spelling, such as invalid_code and INVALID_OAUTHTOKEN,
     * or invalid_scope and INVALID_OAUTHSCOPE, so comparing descriptions cannot tell them apart.
     */
    NETWORK_ERROR("Internet Interrupted"),
    OK("OK"),
    user_cancelled("User cancelled"),
    nodata("No data in redirection"),
    unauthorized_client("OAuth Client is Invalid"),
    invalid_client("Invalid Client ID (or) client Credentials did not match"),
    invalid_redirect_uri("Invalid Redirect Url configured"),
    invalid_client_secret("Client Secret did not match"),
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    access_denied("Multiple requests failed with same Refresh Token"),
    invalid_scope("Invalid Scopes"),
    INVALID_OAUTHSCOPE("Invalid Scopes"),
    general_error("Something went wrong"),
    scope_enhancement_failed("Scope enhancement Failed"),
    scope_already_enhanced("Scope already enhanced"),
    seamless_enhance_failed("Seamless enhance failed"),
    remote_token_error("Error when getting remote token"),
    invalid_fcm_token("FCM token is invalid"),
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    inactive_refreshtoken("Inactive refresh token"),
    no_user("No User present"),
    user_not_signed_in("User not signed in"),
    user_already_logged_in("User already logged in"),
    UNAUTHORISED_USER("Unauthorised user"),
    invalid_grant("Invalid grant type"),
    token_limit_reached("Refresh token limit reached"),
    invalid_json_response("Invalid Json Response"),
    refresh_token_limit_reached("Limit for refresh token reached"),
    access_token_limit_reached("Limit for access token reached"),
    invalid_client_type("Invalid client type"),
    invalid_authtoken("Authtoken invalidated"),
    invalid_operation_type("Scope does has an invalid operation"),
    invalid_timestamp("Invalid timestamp"),
    rooted_device("Rooted device"),
    google_sign_in_failed("Google sign in failed"),
    no_google_credentials_found("No Google credentials found"),
    device_verification_failed("Device verification failed"),
    device_lock_authentication_failed("Device lock authentication failed"),
    authorization_failed("Authorization failed"),
    close_account("Close account");

    /**
     * Not final: it starts as the constructor argument and setDescription replaces it on the
     * constant itself, so every later reader of that constant sees the new text.
     */
    private String description;

    /**
     * Null until setTrace is called, and then it holds the cause last set, whichever flow set it.
     */
    private Throwable trace;

    /**
     * Null until setZuid is called on this constant.
     */
    private String zuid;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    /**
     * Returns the declared spelling, not the description: nodata gives "nodata" while
     * getDescription gives "No data in redirection".
     */
    public String getName() {
        return name();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Throwable getTrace() {
        return trace;
    }

    public void setTrace(Throwable trace) {
        this.trace = trace;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
