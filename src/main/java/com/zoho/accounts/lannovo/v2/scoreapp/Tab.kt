/*
 * Holds one scoring tab as Gson maps it from snake_case JSON keys, pairing achieved and total
 * points with the ScoreItem list under "scores".
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName

data class Tab(
    @SerializedName("achieved_points")
    val achievedPoints: Int,
    @SerializedName("icon_name")
    val iconName: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("param_name")
    val paramName: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("scores")
    val scores: List<ScoreItem>,
    @SerializedName("total_points")
    val totalPoints: Int
)
