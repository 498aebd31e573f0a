/*
 * Holds a scorecard payload decoded by Gson, with each JSON key set by SerializedName, so Kotlin
 * properties can be renamed without changing the wire format.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without running Kotlin's null checks, so a missing zuid key can still leave it
 * null, and a missing user_exists reads as false.
 */
data class ScorecardResponse(
    @SerializedName("dc_location") val dcLocation: String?,
    @SerializedName("user_exists") val userExists: Boolean,
    @SerializedName("user") val user: ScoreEntity?,
    @SerializedName("zuid") val zuid: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("thank_statement") val thankStatement: String?,
    @SerializedName("org") val org: ScoreEntity?,
    @SerializedName("lastPopulatedTime") val lastPopulatedTime : Long?,
    @SerializedName("org_data_populated") val orgDataPopulated : Boolean?,
    @SerializedName("org_score_scheduled") val orgScoreScheduled : Boolean?
)
