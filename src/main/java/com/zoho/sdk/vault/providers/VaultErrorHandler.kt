package com.zoho.sdk.vault.providers

import com.google.gson.Gson

/**
 * What a vault response handler needs to turn a failed reply into a VaultError: the Gson that
 * reads the server's error bodies.
 */
interface VaultErrorHandler {
    val gson: Gson
}
