/*
 * Request body carrying one signature string, serialized under the key signature.
 */
package com.zoho.accounts.lannovo.v2.model.request

data class Challenge
    (
    val signature:String
)
