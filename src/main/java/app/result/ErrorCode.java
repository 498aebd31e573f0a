/*
 * Maps each failure case to a fixed English description and a numeric code, both set once by the
 * constructor and read through getDescription and getCode. Codes are grouped in hundreds by area,
 * such as the 1000s for network and HTTP calls, the 1200s for token handling and the 2000s for
 * native sign-in and registration. getEntries exposes all constants in declaration order for
 * Kotlin callers.
 */
package app.result;

import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {

    /**
     * The numeric code is independent of ordinal(), so reordering constants changes their ordinals
     * but never their codes.
     */
    NETWORK_NOT_AVAILABLE("Network not available", 1000),
    API_NOT_SUCCESSFUL("API call failed", 1001),
    FAILED_TO_CONSTRUCT_HEADERS("Failed to build headers", 1002),
    MISSING_BODY("Unable to fetch body from the API", 1003),
    FAILED_TO_OPEN_URL_ON_BROWSER("Please check your URL", 1004),


    USER_DATA_FETCH_FAILURE("Failed to fetch user data", 1100),
    TOKEN_FETCH_FAILED_TOKENS_NOT_PRESENT("Missing tokens in response", 1101),


    /**
     * Constants ending in PLEASE_LOGOUT carry messages saying that a logout is required.
     */
    INVALID_REFRESH_TOKEN_PLEASE_LOGOUT("Invalid refresh token, logout required", 1200),
    PROFILE_UPDATE_FAILED("Failed to update profile", 1201),
    TOKEN_EXPIRY_CHECK_FAILED("Token expiry check failed", 1202),
    ACCESS_TOKEN_FETCH_FAILED("Access token fetch failed", 1203),
    REFRESH_TOKEN_FETCH_FAILED_PLEASE_LOGOUT("Refresh token missing, logout required", 1204),
    SCOPE_ENHANCEMENT_FAILED("Scope enhancement failed", 1205),
    SCOPE_ENHANCEMENT_URL_GENERATION_FAILED("Scope enhancement URL generation failed", 1206),


    SESSION_REVOKED_PLEASE_LOGOUT("Session revoked, logout required", 1300),


    DB_FETCH_FAILED("Database fetch failed", 1400),
    NO_USERS_FOUND("No users found", 1401),


    CAPTCHA_GENERATION_FAILED("Captcha generation failed", 1500),


    JSON_FORMATTING_EXCEPTION("JSON formatting exception", 1600),


    ARM_META_FETCH_FAILED("Failed to fetch ARM metadata", 1700),
    FAILED_TO_PARSE_AUDIT_DATA("Failed to parse audit data", 1701),
    ARM_LOGS_DB_IS_EMPTY("ARM logs DB is empty", 1702),
    THRESHOLDS_NOT_SET("ARM thresholds not set", 1703),
    THRESHOLDS_NOT_MET("ARM thresholds not met", 1704),
    ARM_LOGS_CHUNKING_FAILED("ARM logs chunking failed", 1705),
    INVALID_EVENT_DATA("Invalid event data", 1706),


    UNKNOWN_EXCEPTION("Unknown exception", 1800),
    INVALID_COUNTRY_CODE("Please specify a valid country code", 1801),
    SIGN_UP_ON_SIGN_IN_NOT_ENABLED("Sign-up on sign-in is not enabled", 1802),
    INVALID_PORTAL_ID("Invalid portal ID", 1803),
    SDK_NOT_ELIGIBLE_FOR_SCOPE_ENHANCEMENT("SDK not eligible for scope enhancement", 1804),
    ENHANCEMENT_NOT_NEEDED_SCOPE_ALREADY_ENHANCED("Enhancement not needed, change your build number or add new scopes", 1805),
    REDIRECTED_TO_WEB_FOR_SCOPE_ENHANCEMENT("Redirected to web for scope enhancement", 1806),


    INVALID_SDK("Only available for ClientPortal and Fuse", 1900),
    CACHED_DATA_NOT_AVAILABLE("Cached user data is not available - scope_enhanced", 1901),
    TYPE_CASTING_FAILED("Type casting failed", 1902),


    /**
     * This block starts at 2001 rather than 2000, unlike the other blocks.
     */
    INVALID_MOBILE_NUMBER("Invalid mobile number", 2001),
    NATIVE_SIGN_IN_LOOKUP_FAILED("Native sign in failed", 2002),
    FAILED_TO_FETCH_CAPTCHA("Failed to fetch captcha", 2003),
    INIT_CONFIG_MISSING("Init config missing", 2004),
    CAPTCHA_DIGEST_NOT_FOUND("Captcha digest not found", 2005),
    LOOKUP_OTP_DATA_MISSING("OTP data missing", 2006),
    MISSING_DIGEST("Digest missing for signup", 2007),
    GRANT_TYPE_MISSING("Grant type missing", 2008),
    OTP_VERIFICATION_FAILED("OTP verification failed", 2009),
    REGISTRATION_INITIATION_FAILED("Registration initiation failed", 2010),
    REGISTRATION_VERIFICATION_FAILED("Registration verification failed", 2011),
    OTP_THRESHOLD_REACHED_CANT_RESEND("OTP threshold reached, can't resend", 2012),
    INCORRECT_OTP_PLEASE_TRY_AGAIN("Incorrect OTP, please try again", 2013),
    INVALID_CLIENT_ID("Invalid client ID", 2014),

    SSID_GENERATION_FAILED("Failed to generate ssid", 2015),
    INTEGRITY_CHECK_FAILED("Integrity check failed", 2016),
    SDK_NOT_INITIALIZED("SDK not initialized", 2017),
    INVALID_OAUTH_TOKEN("", 2018),
    FAILED_TO_FETCH_COUNTRY_CODES("Failed to fetch country codes", 2019),
    /**
     * The semicolon after the trailing comma ends the constant list so that fields and methods can
     * follow.
     */
    GOOGLE_SIGN_IN_FAILED("Google sign in failed", 2020),;

    /**
     * Built once during class initialization from values(), so it holds every constant in
     * declaration order, and getEntries returns this same instance on each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * English text for the failure, fixed per constant.
     */
    private final String description;
    /**
     * Numeric identifier; each constant shown has a distinct value, though the constructor does
     * not check uniqueness.
     */
    private final int code;

    /**
     * Returns the numeric code, for example 1001 for API_NOT_SUCCESSFUL.
     */
    public final int getCode() {
        return code;
    }

    /**
     * This method is used to get the description in English.
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Called once per constant at class load, storing the text and code unchanged with no
     * validation.
     */
    ErrorCode(String str, int i) {
        this.description = str;
        this.code = i;
    }
}
