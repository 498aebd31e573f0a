package com.zoho.sdk.vault.model

import S8.a_2
import S8.c_2

import androidx.annotation.Keep

/**
 * futureTime defaults to null, so callers can omit it. Its key is "futureTime", unlike
 * "futuretime" in AccessRequestDetails.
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
