/*
 * Applies one page-load result to a paged list, choosing by type between a contiguous list (type
 * 0) and a tiled list (any other type). An INVALID result detaches the list, and results that
 * arrive for an already detached list are dropped. Each branch updates storage counters and pages
 * first, then sends change and insert notifications, then defers boundary callbacks when a
 * boundary callback is set. The companion converts between a single autofill hint and a content
 * type.
 */
package list.update

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType

/**
 * A callback which gets notified of new data being available with a list update
 */
class ListUpdateCallback(@JvmField val list: PagedItemList, @JvmField val type: Int) {

    /**
     * initSize selects the result kind. For contiguous lists, 0 initializes storage, 1 appends a
     * page and 2 prepends one, and any other value throws.
     */
    fun onUpdate(initSize: Int, result: ListUpdateResult) {
        when (type) {
            0 -> {
                val contiguousList = list as ContiguousItemList
                if (result === ListUpdateResult.INVALID) {
                    contiguousList.detach()
                } else if (!contiguousList.detached.get()) {
                    val info = contiguousList.storage
                    val credentialList = result.page
                    if (initSize == 0) {
                        val leadingNulls = result.leadingNulls
                        val positionOffset = result.positionOffset
                        info.init(leadingNulls, result.trailingNulls, positionOffset, credentialList)
                        contiguousList.notifyInserted(0, info.size)
                        if (info.leadingNullCount <= 0) {
                            val trailingNulls = info.trailingNullCount
                        }
                        if (contiguousList.lastLoad == -1) {
                            // When lastLoad is still -1, it starts at the middle of the first page
                            // in list positions: a 20-item page after 40 leading nulls with offset
                            // 0 gives 20/2 + 40 = 50.
                            contiguousList.lastLoad = credentialList.size / 2 + (leadingNulls + positionOffset)
                        }
                    } else if (initSize == 1) {
                        val size = credentialList.size
                        if (size == 0) {
                            // An empty append page leaves storage untouched and only sets
                            // appendState to 2.
                            contiguousList.appendState = 2
                        } else {
                            val pageSize = info.pageSize
                            val mValues = info.pages
                            if (pageSize > 0) {
                                // While pageSize is positive, it becomes -1 if the current last
                                // page is not pageSize long or the new page is longer. After that,
                                // this check no longer runs.
                                if ((mValues[mValues.size - 1] as List<*>).size != info.pageSize || size > info.pageSize) {
                                    info.pageSize = -1
                                }
                            }
                            mValues.add(credentialList)
                            info.loadedCount += size
                            info.storageCount += size
                            // New items first fill trailing placeholders and then extend the list.
                            // With 5 trailing nulls and a 20-item page, 5 rows are changed and 15
                            // are inserted. listIndex is computed after storageCount grew, so it
                            // is the row where the new page starts.
                            val changed = Math.min(info.trailingNullCount, size)
                            val inserted = size - changed
                            if (changed != 0) {
                                info.trailingNullCount -= changed
                            }
                            info.appendedCount += size
                            val listIndex = info.leadingNullCount + info.storageCount - size
                            // changed plus inserted equals the page size, so the outstanding
                            // request shrinks by exactly the items delivered. Any remainder
                            // schedules another append after appendState is reset to 0.
                            contiguousList.appendItemsRequested = contiguousList.appendItemsRequested - changed - inserted
                            contiguousList.appendState = 0
                            if (contiguousList.appendItemsRequested > 0) {
                                contiguousList.scheduleAppend()
                            }
                            contiguousList.notifyChanged(listIndex, changed)
                            contiguousList.notifyInserted(listIndex + changed, inserted)
                        }
                    } else if (initSize == 2) {
                        val size = credentialList.size
                        if (size == 0) {
                            contiguousList.prependState = 2
                        } else {
                            val pageSize = info.pageSize
                            val mValues2 = info.pages
                            // A mismatched prepend page sets pageSize to its own size only when it
                            // is larger and only one page exists so far; otherwise pageSize
                            // becomes -1.
                            if (pageSize > 0 && size != info.pageSize) {
                                if (mValues2.size == 1 && size > info.pageSize) {
                                    info.pageSize = size
                                } else {
                                    info.pageSize = -1
                                }
                            }
                            mValues2.add(0, credentialList)
                            info.loadedCount += size
                            info.storageCount += size
                            // Prepended items first replace the last leading placeholders. With 3
                            // leading nulls and a 10-item page, leadingNullCount drops to 0 and
                            // positionOffset falls by 7; rows 0 to 2 are changed and 7 rows are
                            // inserted at the top.
                            val changed = Math.min(info.leadingNullCount, size)
                            val inserted = size - changed
                            if (changed != 0) {
                                info.leadingNullCount -= changed
                            }
                            info.positionOffset -= inserted
                            info.prependedCount += size
                            val leadingNullCount = info.leadingNullCount
                            contiguousList.prependItemsRequested = contiguousList.prependItemsRequested - changed - inserted
                            contiguousList.prependState = 0
                            if (contiguousList.prependItemsRequested > 0) {
                                contiguousList.schedulePrepend()
                            }
                            contiguousList.notifyChanged(leadingNullCount, changed)
                            contiguousList.notifyInserted(0, inserted)
                            // Rows inserted at the top push existing rows down, so these indices
                            // shift by the same count to keep pointing at the same items.
                            contiguousList.lastLoad += inserted
                            contiguousList.firstAccessedIndex += inserted
                            contiguousList.lastAccessedIndex += inserted
                        }
                    } else {
                        throw IllegalArgumentException(("unexpected resultType " + initSize))
                    }
                    // The flags are: the list is empty, a prepend returned nothing, and an append
                    // returned nothing. An empty list never reports the last two.
                    if (contiguousList.boundaryCallback != null) {
                        val isEmpty = info.size == 0
                        contiguousList.deferBoundaryCallbacks(
                            isEmpty,
                            !isEmpty && initSize == 2 && credentialList.size == 0,
                            !isEmpty && initSize == 1 && credentialList.size == 0
                        )
                    }
                }
            }
            else -> {
                val tiledList = list as TiledItemList
                if (result === ListUpdateResult.INVALID) {
                    tiledList.detach()
                } else if (!tiledList.detached.get()) {
                    // Tiled lists accept only result kinds 0 and 3, and this check runs before
                    // storage changes.
                    if (initSize != 0 && initSize != 3) {
                        throw IllegalArgumentException(("unexpected resultType" + initSize))
                    }
                    val info = tiledList.storage
                    val noPages = info.pages.size == 0
                    val trailingNulls = result.trailingNulls
                    val leadingNulls = result.leadingNulls
                    val positionOffset = result.positionOffset
                    val credentialList = result.page
                    if (noPages) {
                        // the first load is split into pages of 30 items
                        val pageCount = (credentialList.size + 29) / 30
                        for (pageIndex in 0 until pageCount) {
                            val start = pageIndex * 30
                            val dataList = credentialList.subList(start, Math.min(credentialList.size, (pageIndex + 1) * 30))
                            if (pageIndex == 0) {
                                // The first page's trailing count covers the rest of this load
                                // plus the real trailing nulls, so later pages land on
                                // placeholders. For example, 75 items with 10 leading and 100
                                // trailing nulls give pages of 30, 30 and 15; init is called with
                                // 145 trailing, and the later pages go in at 40 and 70.
                                info.init(leadingNulls, credentialList.size + trailingNulls - dataList.size, positionOffset, dataList)
                            } else {
                                // The first load passes null here and sends one notifyInserted for
                                // the whole list afterwards. An empty page runs no iterations, so
                                // init is not called.
                                info.insertPage(start + leadingNulls, dataList, null)
                            }
                        }
                        tiledList.notifyInserted(0, info.size)
                    } else {
                        info.insertPage(positionOffset, credentialList, tiledList)
                    }
                    if (tiledList.boundaryCallback != null) {
                        val isEmpty = info.size == 0
                        val atFront = !isEmpty && leadingNulls == 0 && positionOffset == 0
                        val size = info.size
                        // A kind-3 page counts as the end when one 30-item span from its offset
                        // covers the list: offset 75 in a list of 100 gives 105 ≥ 100. The front
                        // counts as reached when there are no leading nulls and the offset is 0.
                        val atEnd = !isEmpty &&
                            ((initSize == 0 && trailingNulls == 0) || (initSize == 3 && positionOffset + 30 >= size))
                        tiledList.deferBoundaryCallbacks(isEmpty, atFront, atEnd)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Wraps a single autofill hint into a content type.
         */
        @JvmStatic
        fun createContentType(hint: String): AndroidContentType {
            return AndroidContentType(setOf(hint))
        }

        @JvmStatic
        fun toStringArray(callback: ContentType): Array<String> {
            // Throws ClassCastException for any ContentType that is not an AndroidContentType. The
            // array follows the iteration order of contentHints.
            return (callback as AndroidContentType).contentHints.toTypedArray()
        }
    }
}
