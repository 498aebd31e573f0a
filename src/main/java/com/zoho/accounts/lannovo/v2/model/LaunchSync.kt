package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import app.model2.SyncUserDetails
import app.model2.DcMigrationDetails

/**
 * Holds the four sections of a launch-sync response. Each one is mapped from its snake_case JSON
 * key.
 */
data class LaunchSync(
    @SerializedName("device_details") val deviceDetails: SyncDeviceDetails,
    @SerializedName("user_details") val userDetails: SyncUserDetails,
    @SerializedName("policies") val policies: SyncPolicies,
    @SerializedName("server_details") val serverDetails: ServerDetails,
    // Present when the user's data centre has moved: where to sign in and sync from now on.
    @SerializedName("dc_migration_details") val dcMigrationDetails: DcMigrationDetails? = null
)
