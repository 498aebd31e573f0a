/*
 * Second count whose millisecond value is fixed once, at construction.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
data class TimeInSeconds(val value: Long) {
    /**
     * Converts minutes to seconds, so 2 minutes gives 120.
     */
    constructor(timeInMinutes: TimeInMinutes) : this(60 * timeInMinutes.value)

    val timeInMilliseconds = TimeUnit.SECONDS.toMillis(value)
}
