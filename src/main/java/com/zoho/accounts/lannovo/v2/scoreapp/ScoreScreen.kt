/*
 * Carries the score screen's display flags, logo and country icon URLs, and boost-button title,
 * read from snake_case JSON keys.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys, but kotlinx.serialization ignores them and matches the
 * Kotlin property names. Missing keys keep the false or empty defaults, while explicit JSON nulls
 * still arrive as null.
 */
@Serializable
data class ScoreScreen(
    @SerializedName("can_show_boost_score_cta")
    val canShowBoostScoreCta: Boolean? = false,
    @SerializedName("can_show_event_logo")
    val canShowEventLogo: Boolean? = false,
    @SerializedName("can_show_event_country_icon")
    val canShowCountryIcon : Boolean? = false,
    @SerializedName("event_logo_url")
    val eventLogoUrl:String? = "",
    @SerializedName("boost_score_cta_title")
    val boostScoreCtaTitle: String? = "",
    @SerializedName("event_country_url")
    val eventCountryUrl: String? = "",
)
