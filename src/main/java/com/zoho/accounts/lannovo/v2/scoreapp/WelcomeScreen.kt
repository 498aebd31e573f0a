/*
 * Holds the text, illustration URL, visibility flags and location lines for a welcome screen
 * decoded from JSON; every field is nullable with an empty or false default, so a missing key
 * gives "" or false while an explicit JSON null gives null.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeScreen(
    @SerializedName("welcome_title_1") val welcomeTitle1: String? = "",
    @SerializedName("welcome_title_2") val welcomeTitle2: String? = "",
    @SerializedName("illustration_url") val illustrationUrl: String? = "",
    @SerializedName("can_show_illustration") val canShowIllustration: Boolean? = false,
    @SerializedName("description_1") val description1: String? = "",
    @SerializedName("description_2") val description2: String? = "",
    @SerializedName("view_score_cta_title") val viewScoreCtaTitle: String? = "",
    @SerializedName("location_title_1") val locationTitle1: String? = "",
    @SerializedName("location_title_2") val locationTitle2: String? = "",
    @SerializedName("can_show_location_icon") val canShowLocationIcon: Boolean? = false,
    @SerializedName("location_landmark") val locationLandmark: String? = ""
)
