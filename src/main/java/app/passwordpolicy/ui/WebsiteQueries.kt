package app.passwordpolicy.ui

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.security.ActionHandler
import app.security.WebsiteQueryCallable
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import com.zoho.sdk.vault.db.Website

/**
 * The stored websites whose name is one of names, read again whenever the websites table changes.
 * Each name is a bound parameter. Needs the ActionHandler built on the database (context holds it).
 */
@Suppress("UNCHECKED_CAST")
fun ActionHandler.getWebsitesByNames(names: List<String>): LiveData<List<Website>> {
    val placeholders = names.joinToString(",") { "?" }
    val query = RoomSQLiteQuery.acquire("SELECT * FROM websites_table WHERE name IN ($placeholders)", names.size)
    names.forEachIndexed { index, name -> query.bindString(index + 1, name) }
    return (tag as VaultDatabase_Impl).invalidationTracker
        .createLiveData(arrayOf("websites_table"), false, WebsiteQueryCallable(this, query, 0)) as LiveData<List<Website>>
}

/** Orders the website list by name, ignoring case, as the list screens show it. */
object WebsiteListMapper : (List<Website>) -> List<Website> {
    override fun invoke(websites: List<Website>): List<Website> =
        websites.sortedBy { it.name?.lowercase() }
}
