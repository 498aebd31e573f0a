package com.zoho.accounts.zohoaccounts.pojo

/**
 * Both fields are nullable, so either may be absent.
 */
data class SilentVerificationConfigs
/**
 * Creates a new instance of [SilentVerificationConfigs].
 *
 * @param cloudProjectId the cloud project id
 * @param fcmToken the fcm token
 */
(
    val cloudProjectId: Long?,
    val fcmToken: String?
)
