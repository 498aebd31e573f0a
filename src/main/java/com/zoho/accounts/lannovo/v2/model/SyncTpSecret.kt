/*
 * Wraps one flag, which Gson reads and writes under "sync_tpsecret".
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class SyncTpSecret(@SerializedName("sync_tpsecret") val syncTpSecret: Boolean)
