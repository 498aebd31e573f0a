/*
 * Pairs a secret type with a field list that is set after construction.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class SecretTypeWithFields(
    var secretType: SecretType) {

    /**
     * Excluded from equals and copy; reading it before assignment throws.
     */
    lateinit var secretTypeFields: List<SecretField>
}
