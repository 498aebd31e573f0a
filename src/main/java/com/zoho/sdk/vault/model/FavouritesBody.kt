/*
 * Request body that serialises a list of favourites operations under the JSON key favorites.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.FavoritesOperation

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class FavouritesBody(
    @SerializedName("favorites")
    @Expose
    var operations: ArrayList<FavoritesOperation>
)
