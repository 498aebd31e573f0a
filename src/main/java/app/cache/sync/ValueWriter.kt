/*
 * Queries by user id, passing updatedTime as the org id, with null replaced by an empty string.
 */
package app.cache.sync

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun writeValue(dao: ZennonixDB, key: String, updatedTime: String?) =
    dao.getUserDao().findByUserIdAndOrgId(key, updatedTime ?: "")
