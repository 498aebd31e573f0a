package com.zoho.sdk.vault.providers

import android.location.Location
import app.security.PassphraseViewModel
import app.security.PasswordPolicyStore
import com.zoho.sdk.vault.preference.UserConfigPref
import vault.access.CircleGeoRangeValue
import vault.access.GeoRangeValue
import vault.access.PolygonGeoRangeValue

class ResultCollector(private val holder: PasswordPolicyStore) {

    /**
     * Runs until the entry flow completes, forwarding each value to onEntry in order.
     */
    suspend fun collect() {
        (holder.separator as PassphraseViewModel).entry.collect { value -> holder.onEntry(value) }
    }
}

/**
 * One location from the geo tracker's location flow, reported as a geo-range event: none could be
 * had (121), it is mocked (126), it lies inside one of the user's allowed geo-ranges (124) or
 * outside all of them (122).
 */
private fun PasswordPolicyStore.onEntry(location: Location?) {
    val code = when {
        location == null -> 121
        location.isFromMockProvider -> 126
        (database as UserConfigPref).allowedGeoRanges.any { it.rangeValues.contains(location) } -> 124
        else -> 122
    }
    enqueueEvent(code)
}

// A circle holds the points within its radius (in metres) of its centre; a polygon the points
// inside its outline (even-odd rule over latitude and longitude).
private fun GeoRangeValue.contains(location: Location): Boolean = when (this) {
    is CircleGeoRangeValue -> {
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, centerPoint.latitude, centerPoint.longitude, distance)
        distance[0] <= radius
    }
    is PolygonGeoRangeValue -> {
        var inside = false
        var j = coordinates.size - 1
        for (i in coordinates.indices) {
            val a = coordinates[i]
            val b = coordinates[j]
            if ((a.latitude > location.latitude) != (b.latitude > location.latitude) &&
                location.longitude < (b.longitude - a.longitude) * (location.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) {
                inside = !inside
            }
            j = i
        }
        inside
    }
    else -> false
}
