package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * Features of the vault plan, named as the server lists them under FEATURES; ZVF_UNKNOWN stands
 * for a feature this client does not know.
 */
@Keep
enum class ZVFeature {
    ZVF_ACCESS_CONTROL,
    ZVF_CHAMBER_SHARING,
    ZVF_OUTSIDER_SHARING,
    ZVF_USER_GROUPS,
    ZVF_UNKNOWN
}
