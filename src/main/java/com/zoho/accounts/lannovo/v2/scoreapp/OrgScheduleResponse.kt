/*
 * Response envelope holding a plain response string, its Meta timing and a status string.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

data class OrgScheduleResponse(
    val response: String,
    val meta: Meta,
    val status: String
)
