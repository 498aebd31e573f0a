package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import app.vault.PaginatedSearchAttributes
import kotlinx.parcelize.Parcelize

/**
 * isSearch is computed from searchString only at construction. Setting searchString later does not
 * update it.
 */
@Keep
@Parcelize
data class ChamberAttributes(
    var isNestedStructure: Boolean = true,
    var isExpandCollapseSupportedInTreeStructure: Boolean = true,
    var isFilterNonSharedChambersOnly: Boolean = false,
    var minAccessLevelFilter: AccessLevel? = null,
    override var searchString: String? = null,
    override var isSearch: Boolean = searchString != null,
    override var isOnline: Boolean = true,
    override var pageCount: Int = 0
) : PaginatedSearchAttributes {

    /**
     * A pageCount of -1 marks "no pagination". setNoPagination is the setter for that marker.
     */
    override val isNoPagination: Boolean
        get() = pageCount == -1

    override val hasAttributeUnsupportedByApi: Boolean
        get() = false

    fun setNoPagination(){
        pageCount = -1
    }
}
