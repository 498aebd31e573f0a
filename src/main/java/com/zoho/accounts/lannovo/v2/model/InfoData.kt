package com.zoho.accounts.lannovo.v2.model

/**
 * Model class holding an index and a count.
 */
data class InfoData(
    val index: Int,
    val count: Int
)
