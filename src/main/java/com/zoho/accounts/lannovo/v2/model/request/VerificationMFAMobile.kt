/*
 * Single-flag request payload; with no SerializedName, the JSON key is the property name
 * is_resend.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class VerificationMFAMobile(val is_resend: Boolean)
