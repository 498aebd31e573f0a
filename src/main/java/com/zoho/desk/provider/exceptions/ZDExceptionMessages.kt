/*
 * Fixed error message texts kept as top-level read-only strings, shared by any code that imports
 * this package. NOT_ACCESSIBLE starts in lowercase and has no subject, so it reads as a suffix
 * after a name.
 */
package com.zoho.desk.provider.exceptions

// common exception messages

val INVALID_URL = "invalid url"
val INVALID_PARAM = "invalid value For query param"
val NO_PROFILE_PERMISSION = "You Have No Permission to Perform this Action"
val ACCESS_FORBIDDEN = "access forbidden for the request"
val TRIAL_EXPIRED = "Your trial has expired"
val CALL_FAILED = "call failed"
val UNKNOWN_ERROR = "unknown error"
val NOT_ACCESSIBLE = "is not accessible"
val INVALID_ORG_ID = "the org id passed is not valid"
val INVALID_PORTAL = "invalid portal"
val OAUTH_TOKEN_INVALID = "The OAuth Token you provided is invalid."
val INVALID_OAUTH_TOKEN = "invalid authorization token"
