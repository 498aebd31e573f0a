/*
 * Runs one chamber sync pass as a Runnable, working through the repository's database DAOs in a
 * fixed order. It may clear the active filter, then hands the chamber, expand-status and stale
 * lists to their DAOs. It then rebuilds the fresh-chamber id projection, may delete removed rows
 * in chunks, inserts the hierarchy entries, and prunes ids that match only the offline attribute
 * query. searchMode picks the same table for both the clearing step and the projection step.
 */
package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.db.Chamber
import com.zoho.sdk.vault.db.CurrentFilterFreshChambersEntry
import com.zoho.sdk.vault.db.FreshChambersEntryForSearch
import com.zoho.sdk.vault.model.ChamberAttributes
import app.secretview.processInChunks
import app.secretview.removeUnsetEntities

/**
 * Holds every input as a constructor property; the lists are used as given, not copied.
 */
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

        // Clearing runs before the projection below, so the new ids are written after the old
        // active filter is cleared.
        if (clearStale) {
            if (searchMode) {
                repository.database.vaultManager.clearActiveFilter()
            } else {
                repository.database.currentFilterFreshChambersDao.clearActiveFilter()
            }
        }

        repository.database.chamberDao.removeUnsetEntities(list)
        repository.database.expandStatusDao.fetchItems(keyEntries)
        repository.database.expandStatusForSearchDao.fetchItems(valueEntries)
        removeUnsetEntities(repository.database.taskAdapter, staleChambers)

        if (searchMode) {
            // Only chamberId is kept, one entry per chamber; an empty list gives an empty
            // projection.
            val projected = list.map { FreshChambersEntryForSearch(it.chamberId) }
            removeUnsetEntities(repository.database.vaultManager, projected)
        } else {
            val projected = list.map { CurrentFilterFreshChambersEntry(it.chamberId) }
            removeUnsetEntities(repository.database.currentFilterFreshChambersDao, projected)
        }

        if (notifyRemoved) {
            processInChunks(removedItems, DeleteChamberRowsQuery(owner, 1) as (List<Any?>) -> Int)
        }

        repository.database.chamberHierarchyDao.insert(deletedIds)

        // Needs both skipAttributes false and attributes non-null, otherwise the prune is skipped.
        if (!skipAttributes) {
            val attrs = attributes
            if (attrs != null) {
                // Ids found with isOnline unset but not with it set
                val all = HashSet(repository.queryChamberIds(attrs.copy(isOnline = true), true))
                val filtered = HashSet(repository.queryChamberIds(attrs.copy(isOnline = false), false))
                // Keeps only ids returned by the isOnline = false query and absent from the
                // isOnline = true query; for example, {1,2,3} minus {2} leaves {1,3}.
                filtered.removeAll(all)
                // filtered is a HashSet, so duplicate ids collapse and the chunk order is
                // unspecified.
                processInChunks(filtered, DeleteChamberRowsQuery(owner, 0) as (List<Any?>) -> Int)
            }
        }
    }
}
