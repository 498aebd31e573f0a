/*
 * Holds one country's score-app settings: on/off flags, image and location strings, and three
 * optional nested screen configs. Every property has a default. A JSON object with missing keys
 * still deserializes, and those fields are left false, empty, or null.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ZoholicsCountryConfig(
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("canShowImproveCta")
    val canShowImproveCta: Boolean = false,
    @SerializedName("canShowZoholicsCountryIcon")
    val canShowZoholicsCountryIcon: Boolean = false,
    @SerializedName("logoURL")
    val logoURL: String = "",
    @SerializedName("orgScoreMeetLocation")
    val orgScoreMeetLocation: String = "",
    @SerializedName("boothLogoURL")
    val boothLogoURL: String = "",
    @SerializedName("welcome_screen")
    val welcomeScreen: WelcomeScreen? = null,
    @SerializedName("score_screen")
    val scoreScreen: ScoreScreen? = null,
    @SerializedName("boost_screen")
    val boostScreen: BoostScreen? = null
)
