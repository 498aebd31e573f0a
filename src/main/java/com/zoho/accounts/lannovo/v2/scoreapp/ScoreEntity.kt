/*
 * Gson model of an organisation's security score: achieved points out of the total, the score, the
 * organisation's names and user count, and its breakdown into tabs.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName

data class ScoreEntity(
    @SerializedName("achieved_points")
    val achievedPoints: Int,

    @SerializedName("org_displayname")
    val orgDisplayName: String,

    @SerializedName("org_name")
    val orgName: String,

    @SerializedName("org_user_count")
    val orgUserCount: Int,

    @SerializedName("score")
    val score: Int,

    @SerializedName("tabs")
    val tabs: List<Tab>,

    @SerializedName("total_points")
    val totalPoints: Int
)
