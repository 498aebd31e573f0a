package mappers

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.security.WebsiteQueryCallable
import app.vault2.WebsitesViewModel
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import com.zoho.sdk.vault.db.Website

/**
 * The website search of the websites screen (WebsitesViewModel.websiteList, kind 5): each query
 * text gives the stored websites whose name contains it, ordered by name and read again whenever
 * the websites table changes. The text is a bound parameter. kind only tells apart the places that
 * build one.
 */
class WebsiteMapper(val viewModel: WebsitesViewModel, val kind: Int) : (Any?) -> LiveData<List<Website>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): LiveData<List<Website>> {
        val handler = viewModel.websitesProvider.prefs.database.actionHandler
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM websites_table WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE", 1
        )
        query.bindString(1, input?.toString() ?: "")
        return (handler.tag as VaultDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf("websites_table"), false, WebsiteQueryCallable(handler, query, 0)) as LiveData<List<Website>>
    }
}
