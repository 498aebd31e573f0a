package com.zoho.sdk.vault.db

import androidx.annotation.Keep

/**
 * The expand state of a chamber in the search results (table chambers_expand_status_for_search_entry):
 * the same three fields as ChambersExpandStatusEntry, kept as a separate type for search.
 */
@Keep
class ChambersExpandStatusForSearchEntry(
    chamberId: Long = -1,
    expandStatus: Int = 0,
    isHidden: Boolean = false
) : ChambersExpandStatusEntry(chamberId, expandStatus, isHidden)
