/*
 * A callback with a single method that signals the privacy policy was accepted.
 */
package com.zoho.accounts.zohoaccounts

interface PrivacyPolicyScreenCallback {
    fun onAccepted()
}
