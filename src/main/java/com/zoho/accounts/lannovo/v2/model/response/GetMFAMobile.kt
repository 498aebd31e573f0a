/*
 * Holds an encrypted mobile number together with a separate digest string.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class GetMFAMobile(val encryptedMobile: String, val digest: String)
