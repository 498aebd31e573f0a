/*
 * Pushes a list of websites into one of two RecyclerView adapters of a TrackingState's binding,
 * chosen by kind.
 */
package app.passwordpolicy.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.oneauth.v2.ui.vault.adapters.QuickAddPasswordPopularAdapter
import com.zoho.accounts.oneauth.v2.ui.vault.adapters.QuickAddPasswordSearchAdapter
import com.zoho.sdk.vault.db.Website

class SuggestionListUpdater(val fragment: TrackingState, val kind: Int) : (List<Website>) -> Unit {
    override fun invoke(value: List<Website>) {
        when (kind) {
            0 -> {
                // Requires popularList's adapter to be a QuickAddPasswordPopularAdapter; the
                // results go in unchanged.
                val adapter = (fragment.binding.popularList as RecyclerView).adapter
                (adapter as QuickAddPasswordPopularAdapter).submitList(value)
            }
            else -> {
                val list = ArrayList<Website>()
                val urlText = (fragment.binding.searchField as EditText).text.toString()

                // A blank search field submits nothing, so the search list keeps its previous
                // rows; otherwise the typed text, used for both Website fields, heads the list, so
                // "mail" with two results gives three rows.
                if (!urlText.isBlank()){
                    val addWebsite = Website(urlText, urlText)
                    list.add(addWebsite)
                    list.addAll(value)
                    val adapter = (fragment.binding.searchList as RecyclerView).adapter
                    (adapter as QuickAddPasswordSearchAdapter).submitList(list)
                }
            }
        }
    }
}
