/*
 * Same envelope shape as OrgScheduleResponse, but its payload is a ScorecardDataClass.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

data class ResponseData(
    val response: ScorecardDataClass,
    val meta: Meta,
    val status: String
)
