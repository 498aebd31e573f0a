package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * A point on the map; the server sends it as a two element array, latitude first.
 */
@Keep
data class Coordinate(val latitude: Double, val longitude: Double)
