/*
 * Wraps one required Boolean sent or read under the sync_tpsecret key.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class SyncTpSecret(
    @c_2("sync_tpsecret")
    val syncTpSecret: Boolean
)
