package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * Request body of the device registration: the device's details under "device".
 */
data class DeviceRegistration(

    @SerializedName("device")
    val device: DeviceRegistrationInfo
)
