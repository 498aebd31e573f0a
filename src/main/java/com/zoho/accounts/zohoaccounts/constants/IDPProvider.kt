package com.zoho.accounts.zohoaccounts.constants

/**
 * Identity providers a user can sign in with through the accounts server's federated sign-in
 * page (/accounts/fsr?provider=...).
 */
enum class IDPProvider(private val providerId: String) {
    APPLE("apple"),
    MICROSOFT("microsoft");

    fun getProviderId(): String = providerId
}
