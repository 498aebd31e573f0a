package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

/**
 * The server's locations: each location name maps to the accounts server that serves it.
 */
data class LocationsResponse(

    @SerializedName("locations")
    val location: HashMap<String, String>
)
