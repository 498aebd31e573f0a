/*
 * Wraps the Chamber that Gson reads from the chamberObj key of an add-chamber response.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

import com.zoho.sdk.vault.db.Chamber

@Keep
data class AddChamberResponse(
  @a_2
  @c_2("chamberObj")
  val addedChamber: Chamber
)
