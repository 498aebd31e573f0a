package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

/**
 * Told of the inc_token that a device verification request returns (onTokenReceived), or that
 * none came (onTokenError). json is the verification data the request was made for.
 */
interface SendActivatedTokenCallback {

    val json: JSONObject

    fun onTokenReceived(incToken: String)

    fun onTokenError()
}
