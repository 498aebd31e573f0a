/*
 * Holds a list of custom column fields with no JSON mapping annotations.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.zoho.sdk.vault.db.CustomColumnField

@Keep
data class CustomData(
        val fields: ArrayList<CustomColumnField>
)
