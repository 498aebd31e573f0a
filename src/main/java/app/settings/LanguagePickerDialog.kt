/*
 * Shows a searchable single-choice list of languages in a dialog pinned to the top of the screen.
 * The caller must set languageList and selectedLanguage before the view is created, because both
 * are lateinit and onViewCreated reads them. onViewCreated builds a PickerAdapter over the full
 * list and scrolls to the selected entry. For lists of nine or more entries it also wires the
 * search view, which replaces the adapter's items with a filtered subset on every keystroke.
 */
package app.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.HideKeyboardOnScroll
import app.callbacks2.ProgressListener
import app.databinding.ListSearchBinding
import app.model2.Language
import com.zoho.accounts.lannovo.R

class LanguagePickerDialog : DialogFragment() {

    @JvmField var listener: ProgressListener? = null
    lateinit var languageList: List<Language>
    lateinit var selectedLanguage: Language
    lateinit var binding: ListSearchBinding
    lateinit var adapter: PickerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListSearchBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        // Widens the window to the full screen width while letting its height follow the content,
        // then writes the attributes back so the change takes effect.
        dialog!!.getWindow()!!.also { window ->
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.getWindow()!!.attributes = layoutParams
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search field is only shown for long lists
        if (!languageList.isEmpty() && languageList.size > 8) {
            (binding.searchView as SearchView).queryHint = getString(R.string.searchview_hint)
            // The search view takes focus as soon as the view is created.
            binding.searchView.requestFocus()
            (binding.searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Leading and trailing spaces and control characters are trimmed before a
                    // case-insensitive substring match on displayName, with null treated as empty.
                    // For example, " en " becomes "en" and keeps English and French, while an
                    // empty query keeps every entry.
                    val query = newText.trim { it <= ' ' }
                    // adapter is read only when the text changes, and by then the assignment
                    // further down in this method has already run.
                    adapter.items = languageList.filter {
                        it.displayName.orEmpty().contains(query, ignoreCase = true)
                    }
                    adapter.notifyDataSetChanged()
                    return true
                }
            })
        } else {
            (binding.emptyView as View).setVisibility(View.GONE)
        }

        // CENTER_HORIZONTAL or TOP keeps the dialog centred along the top edge.
        dialog!!.getWindow()!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        (binding.listView as RecyclerView).setLayoutManager(layoutManager)
        adapter = PickerAdapter(requireActivity(), languageList, selectedLanguage, this)
        (binding.listView as RecyclerView).setAdapter(adapter)
        // indexOf returns -1 when selectedLanguage is absent; the pos > 0 test skips both that and
        // index 0, which is already in view. For example, index 5 scrolls to row 5.
        val pos: Int = languageList.indexOf(selectedLanguage)
        if (pos > 0) {
            (binding.listView as RecyclerView).scrollToPosition(pos)
        }
        (binding.listView as RecyclerView).addOnScrollListener(HideKeyboardOnScroll(requireActivity(), view))
    }
}
