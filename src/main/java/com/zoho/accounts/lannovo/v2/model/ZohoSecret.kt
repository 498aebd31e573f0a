/*
 * Plain data holder pairing a numeric id and optional title with userId.
 */
package com.zoho.accounts.lannovo.v2.model

data class ZohoSecret (
    var id: Int,
    var title: String?,
    var userId: Int
)
