/*
 * Immutable holder of one status string, compared by value.
 */
package com.zoho.accounts.lannovo.v2.model

data class ModeUpdate(
    val status: String
)
