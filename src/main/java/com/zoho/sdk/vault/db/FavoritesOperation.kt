/*
 * Carries one secret's favourite flag, serialized by Gson under the keys "secretid" and
 * "favorite".
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FavoritesOperation(
    @Expose @SerializedName("secretid") val secretId: Long,
    @Expose @SerializedName("favorite") val isFavourite: Boolean
)
