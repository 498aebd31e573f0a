/*
 * Backs an auto-complete account picker with a fixed list of users. Each row shows a user's email
 * with a single-choice check, and the filter never narrows the list. A chosen row becomes field
 * text through convertResultToString.
 */
package scanner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import app.scanner.ui.ScanSession
import com.zoho.accounts.lannovo.v2.model.ZohoUser

/**
 * The scanner's account picker: each account's email, the one the scanned codes go to (the
 * session's zuid) checked. Every account is always listed, whatever the field shows.
 */
class EmailAccountAdapter(
    context: Context,
    private val users: List<ZohoUser>,
    private val session: ScanSession
) : ArrayAdapter<ZohoUser>(context, android.R.layout.simple_list_item_single_choice, users) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as CheckedTextView
        val user = users[position]
        view.text = user.emailId
        // A row is checked when the user's zuid equals session.groupName. This is read on every
        // bind, so a later change shows once the list rebinds.
        view.isChecked = user.zuid == session.groupName
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                // Returns the whole list whatever the constraint, so typing never hides an
                // account.
                values = users
                count = users.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }

        // A result that is not a user, or a user without an email, becomes empty text.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? ZohoUser)?.emailId ?: ""
    }
}
