/*
 * Holds chamber listing options: tree layout, sharing and access filters, search text, online mode
 * and paging. It serves as a PaginatedSearchAttributes, and its overrides read and write the same
 * backing properties. A pageCount of -1 marks an unpaginated request.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import app.vault.PaginatedSearchAttributes
import kotlinx.parcelize.Parcelize

/**
 * isSearch is computed from searchString only at construction, so assigning searchString later
 * leaves isSearch unchanged unless it is set too.
 */
@Keep
@Parcelize
data class ChamberAttributes(
    var isNestedStructure: Boolean = true,
    var isExpandCollapseSupportedInTreeStructure: Boolean = true,
    var isFilterNonSharedChambersOnly: Boolean = false,
    var minAccessLevelFilter: AccessLevel? = null,
    @get:JvmName("searchStringValue") var searchString: String? = null,
    @get:JvmName("isSearchValue") var isSearch: Boolean = searchString != null,
    @get:JvmName("isOnlineValue") @set:JvmName("setOnlineValue") var isOnline: Boolean = true,
    @get:JvmName("pageCountValue") @set:JvmName("setPageCountValue") var pageCount: Int = 0
) : PaginatedSearchAttributes {

    // PaginatedSearchAttributes is a Java interface, which a Kotlin property cannot implement: the
    // properties' own accessors are renamed on the JVM and these hand their values on.
    override fun getSearchString(): String? = searchString

    override fun isSearch(): Boolean = isSearch

    override fun isOnline(): Boolean = isOnline

    override fun setOnline(online: Boolean) {
        isOnline = online
    }

    override fun getPageCount(): Int = pageCount

    override fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    /**
     * For example, after setNoPagination pageCount is -1 and this returns true, while
     * setPageCount(0) makes it false again.
     */
    override fun isNoPagination(): Boolean = pageCount == -1

    /**
     * Always false, since none of these options is reported as unsupported.
     */
    override fun getHasAttributeUnsupportedByApi(): Boolean = false

    fun setNoPagination(){
        pageCount = -1
    }
}
