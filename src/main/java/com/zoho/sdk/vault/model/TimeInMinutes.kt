/*
 * Mutable minute count whose millisecond value is recomputed on every read, so it follows changes
 * to value.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
data class TimeInMinutes(var value: Long) {

    val timeInMilliseconds: Long
        get() {
            return TimeUnit.MINUTES.toMillis(value)
        }
}
