/*
 * Holds the text, illustration and location flags for a boost screen, with snake_case JSON keys
 * mapped by Gson's SerializedName. kotlinx Serializable ignores those annotations and uses the
 * property names. Every property is nullable and defaults to an empty string or false.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BoostScreen(
    @SerializedName("welcome_title")
    val welcomeTitle: String? = "",
    @SerializedName("welcome_title_1")
    val welcomeTitle1: String? = "",
    @SerializedName("welcome_title_2")
    val welcomeTitle2: String? = "",
    @SerializedName("illustration_url")
    val illustrationUrl: String? = "",
    @SerializedName("can_show_illustration")
    val canShowIllustration: Boolean? = false,
    @SerializedName("can_show_location_icon")
    val canShowLocationIcon: Boolean? = false,
    @SerializedName("location_landmark")
    val locationLandmark: String? = "",
    @SerializedName("boost_score_description")
    val boostScoreDescription: String? = ""
)
