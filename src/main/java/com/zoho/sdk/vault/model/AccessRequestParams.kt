/*
 * Carries the access-request parameters that Gson maps to the keys shown.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

/**
 * Both reason and futureTime may be null, and futureTime defaults to null when omitted.
 */
@Keep
data class AccessRequestParams(
  @a_2
  @c_2("reason")
  val reason: String?,
  @a_2
  @c_2("requestlater")
  val isRequestForLater: Boolean,
  @a_2
  @c_2("futureTime")
  val futureTime: FutureTime? = null
)
