package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.db.Chamber
import com.zoho.sdk.vault.db.CurrentFilterFreshChambersEntry
import com.zoho.sdk.vault.db.FreshChambersEntryForSearch
import com.zoho.sdk.vault.model.ChamberAttributes
import app.secretview.processInChunks
import app.secretview.removeUnsetEntities

class ChamberSyncTask(
    val clearStale: Boolean,
    val searchMode: Boolean,
    val owner: ChamberRepository,
    val chambers: java.util.ArrayList<Chamber>,
    val keyEntries: java.util.ArrayList<Any?>,
    val valueEntries: java.util.ArrayList<Any?>,
    val staleChambers: java.util.ArrayList<Any?>,
    val notifyRemoved: Boolean,
    val removedItems: java.util.ArrayList<Any?>,
    val deletedIds: java.util.ArrayList<Any?>,
    val skipAttributes: Boolean,
    val attributes: ChamberAttributes?,
) : Runnable {

    override fun run() {
        val repository = owner
        val list = chambers

        // The active-filter table is cleared before the fresh entries are written at 43, so
        // afterwards it holds only this batch's chamber ids.
        if (clearStale) {
            if (searchMode) {
                repository.chamberDatabase.freshChambersForSearchDao.clearActiveFilter()
            } else {
                repository.chamberDatabase.currentFilterFreshChambersDao.clearActiveFilter()
            }
        }

        repository.chamberDatabase.chamberDao.removeUnsetEntities(list)
        repository.chamberDatabase.keyEntryDao.insertAll(keyEntries)
        repository.chamberDatabase.valueEntryDao.insertAll(valueEntries)
        repository.chamberDatabase.staleChamberDao.removeUnsetEntities(staleChambers)

        // searchMode chooses the same table here as at 31, so the cleared table is the one
        // refilled.
        if (searchMode) {
            // Each entry carries only chamberId; other Chamber fields are not copied.
            val projected = list.map { FreshChambersEntryForSearch(it.chamberId) }
            repository.chamberDatabase.freshChambersForSearchDao.removeUnsetEntities(projected)
        } else {
            val projected = list.map { CurrentFilterFreshChambersEntry(it.chamberId) }
            repository.chamberDatabase.currentFilterFreshChambersDao.removeUnsetEntities(projected)
        }

        if (notifyRemoved) {
            processInChunks(removedItems, LoadLogoCoroutine(owner, 1))
        }

        repository.chamberDatabase.deletedIdDao.insert(deletedIds)

        // The attribute pass runs only when skipAttributes is false and attributes is non-null.
        if (!skipAttributes) {
            val attrs = attributes
            if (attrs != null) {
                // Ids found with canShare unset but not with it set
                val all = HashSet(repository.queryChamberIds(attrs.copy(canShare = true), true))
                val filtered = HashSet(repository.queryChamberIds(attrs.copy(canShare = false), false))
                // Keeps only ids returned by the canShare = false query and absent from the
                // canShare = true query; for example, {1,2,3} minus {2} leaves {1,3}.
                filtered.removeAll(all)
                processInChunks(filtered, LoadLogoCoroutine(owner, 0))
            }
        }
    }
}
