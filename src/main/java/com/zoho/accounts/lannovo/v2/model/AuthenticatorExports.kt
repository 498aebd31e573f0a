package com.zoho.accounts.lannovo.v2.model

/**
 * Model class for third party authenticator
 *
 * @property secret secret key of authenticator
 * @property label label of authenticator
 * @property appName name of third party app
 */
data class AuthenticatorExports(
    var secret: String,
    var label: String,
    var appName: String
) {

}
