/*
 * Timing details of a response: a numeric time taken and a readable form of it.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

data class Meta(
    val timeTaken: Int,
    val timeTakenReadable: String
)
