/*
 * Gson reads the nested challenge object from the JSON key challenge, alongside CommonResponse's
 * fields.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class PassphraseChallengeResponse(
        @SerializedName("challenge")
        val challengeObject: PassphraseChallenge,
) : CommonResponse()
