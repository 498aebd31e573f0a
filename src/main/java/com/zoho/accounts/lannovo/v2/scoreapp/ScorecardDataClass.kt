package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName as c_2

/**
 * Scorecard data for a user, including user details, organization data and metadata.
 */
data class ScorecardDataClass(
    @c_2("zuid")
    val zuid : Long,

    @c_2("dc_location") // Matches the JSON field "dc_location"
    val dcLocation: String?,

    @c_2("user_exists") // Matches the JSON field "user_exists"
    val userExists: Boolean,

    @c_2("user") // Matches the JSON field "user"
    val user: ScoreEntity?,

    @c_2("first_name") // Matches the JSON field "first_name"
    val firstName: String?,

    @c_2("last_name") // Matches the JSON field "last_name"
    val lastName: String?,

    @c_2("thank_statement") // Matches the JSON field "thank_statement"
    val thankStatement: String?,

    @c_2("org") // Matches the JSON field "org"
    val org: ScoreEntity?,

    @c_2("lastPopulatedTime")
    val lastPopulatedTime: Long?,

    @c_2("org_data_populated")
    val orgDataPopulated : Boolean?,

    @c_2("org_score_scheduled")
    val orgScoreScheduled : Boolean?
)
