/*
 * Holds what is needed to draw a secret's icon; every field is optional, and secretTypeId defaults
 * to -1.
 */
package com.zoho.sdk.vault.model

import android.graphics.Bitmap

import androidx.annotation.Keep

@Keep
data class SecretIcon(
    val bitmap: Bitmap? = null,
    val secretId: Long? = null,
    val secretLogoIdentifier: String? = null,
    val websiteId: Long? = null,
    val favIconUrl: String? = null,
    val secretTypeId: Long = -1L,
    val initialText: String? = null,
    val color: Int? = null,
)
