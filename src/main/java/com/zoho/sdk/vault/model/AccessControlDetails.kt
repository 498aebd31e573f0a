/*
 * Carries the access-control settings of one secret: admin and user maps, approval flags, checkout
 * and request timeouts, a from/to time window kept as strings, and a status. Gson fills it
 * reflectively, taking each JSON key from @SerializedName.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.User

@Keep
data class AccessControlDetails(
  @SerializedName("admins") @Expose val admins: HashMap<String, User>,
  @SerializedName("auto_approve") @Expose val autoApprove: Int,
  @SerializedName("checkout_timeout") @Expose val checkoutTimeout: Int,
  @SerializedName("dual_approval") @Expose val dualApproval: Boolean,
  @SerializedName("to_time") @Expose val toTime: String,
  @SerializedName("from_time") @Expose val fromTime: String,
  @SerializedName("request_timeout") @Expose val requestTimeout: TimeInHours,
  /**
   * The unique identifier of the secret.
   */
   @SerializedName("secret_auto_id") @Expose val secretId: Long,
  /**
   * The name of the secret.
   */
  @SerializedName("secretname") @Expose val secretName: String,
  @SerializedName("status") @Expose val status: Boolean,
  @SerializedName("users") @Expose val users: HashMap<String, User>
)
