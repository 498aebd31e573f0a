package com.zoho.accounts.lannovo.v2.model.request

/**
 * The verification code sent to the recovery mobile, as the verify request carries it.
 */
data class VerifyMFAMobile(val code: String)
