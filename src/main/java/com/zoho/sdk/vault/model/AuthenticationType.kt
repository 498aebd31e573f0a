/*
 * Enumerates authentication types, with NOT_SET declared first.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class AuthenticationType {
    NOT_SET,
    IAM_AUTHTOKEN,
    IAM_OAUTHTOKEN,
    GOOGLE_OAUHTOKEN,
    SAML_AUTHTOKEN;
}
