package com.zoho.sdk.vault.model

import S8.a_2
import S8.c_2

import androidx.annotation.Keep

import com.zoho.sdk.vault.db.Chamber

@Keep
data class AddChamberResponse(
  @a_2
  @c_2("chamberObj")
  val addedChamber: Chamber
)
