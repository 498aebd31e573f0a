/*
 * Holds one access request as Gson parses it: the reason, timing, status, approvals and an admins
 * map keyed by Long. Each value is read from the JSON key in its SerializedName alias, not from
 * the property name.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

import com.zoho.sdk.vault.db.AccessRequest
import com.zoho.sdk.vault.db.User

/**
 * Keep stops shrinking from dropping or renaming this class, which Gson fills by reflection. JSON
 * keys differ from property names, so secret_auto_id maps to secretId and futuretime maps to
 * futureTime.
 */
@Keep
data class AccessRequestDetails(
  @a_2
  @c_2("admins")
  val admins: HashMap<Long, User>,
  @a_2
  @c_2("approvals")
  val approvals: List<AccessRequest>,
  @a_2
  @c_2("futuretime")
  val futureTime: Long,
  @a_2
  @c_2("reason")
  val reason: String,
  @a_2
  @c_2("request_auto_id")
  val requestAutoId: Long,
  @a_2
  @c_2("requestlater")
  val isRequestLater: Boolean,
  @a_2
  @c_2("secret_auto_id")
  val secretId: Long,
  @a_2
  @c_2("dual_approval")
  val isDualApproval: Boolean,
  @a_2
  @c_2("status")
  val status: RequestStatus,
  @a_2
  @c_2("timeout")
  val requestTimeout: TimeInHours,
  @a_2
  @c_2("checkout_timeout")
  val checkoutTimeOut: TimeInMinutes,
  @a_2
  @c_2("timestamp")
  val timestamp: Long,
  @a_2
  @c_2("user_auto_id")
  val userId: Long)
