package com.zoho.sdk.vault.providers

import androidx.room.RoomDatabase
import app.security.ChamberAndJwtInsertAdapter
import app.security.ChamberDao
import app.security.VaultManager
import app.zennonix.ZennonixUpdateAdapter
import com.zoho.sdk.vault.db.Chamber

// The chamber writes ChamberSyncTask makes on the DAOs of the vault database.

/**
 * Saves the chambers into chamber_table: each is inserted unless its row exists (insert adapter
 * kind 1), and the ones that exist are updated in place (update adapter kind 1), so rows that
 * refer to a chamber are not touched as a replacing insert would.
 */
fun ChamberDao.removeUnsetEntities(chambers: List<Chamber>) {
    val db = database as RoomDatabase
    val ids = ChamberAndJwtInsertAdapter(this, db, 1).insertAndReturnIdsList(chambers)
    val existing = chambers.filterIndexed { i, _ -> ids[i] == -1L }
    if (existing.isNotEmpty()) {
        ZennonixUpdateAdapter(this, db, 1).handleMultiple(existing)
    }
}

/**
 * Empties search_fresh_chambers_entry (the DAO VaultDatabase.vaultManager) before the chambers of
 * a new search are written.
 */
fun VaultManager.clearActiveFilter() {
    val db = primary as RoomDatabase
    db.openHelper.writableDatabase.execSQL("DELETE FROM `search_fresh_chambers_entry`")
}
