/*
 * Shows a mutable list of groups as rows, each with a name and edit, done and delete buttons, so
 * the user can rename a group in place. Edit swaps the title for a prefilled text field and opens
 * the keyboard. The done button or the keyboard's Done action validates the new name, writes it
 * into the row's group object, marks that object modified and notifies ManageGroups. Delete goes
 * to ManageGroups with the row's current position. Renamed objects stay in tpaGroups, so the owner
 * reads the changes from that shared list.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.zennonix.analytics.ZAEvents

class GroupReorderAdapter(
        groupList : MutableList<TPAGroupWithSecrets>,
        private val manageGroups: ManageGroups,
        val context: Context
) : RecyclerView.Adapter<GroupReorderAdapter.ViewHolder>() {
    /**
     * Holds the caller's list by reference, so removals or renames made through it are seen by
     * both the adapter and its owner.
     */
    var tpaGroups = groupList
    /**
     * titleView and groupNameEditText take turns being visible, as do editButton and doneButton,
     * to switch a row between display and edit mode.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.group_name)
        var groupNameEditText: EditText = view.findViewById(R.id.group_name_edit)
        var editButton: ImageButton = view.findViewById(R.id.edit_group)
        var doneButton: ImageButton = view.findViewById(R.id.done_button)
        var deleteButton: ImageButton = view.findViewById(R.id.delete_group)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_reorder_group, parent, false)
        return ViewHolder(item)
    }

    /**
     * Listeners are set again on every bind and capture this position's group object, so a
     * recycled holder acts on its new group.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val tpaGroupWithSecrets = tpaGroups[position]
        holder.titleView.text = tpaGroupWithSecrets.group.groupName
        // The group with server id 100001 cannot be deleted
        if(tpaGroupWithSecrets.group.serverGroupId.equals("100001")) {
            holder.deleteButton.visibility = View.GONE
        } else {
            holder.editButton.visibility = View.VISIBLE
            holder.deleteButton.visibility= View.VISIBLE
        }
        holder.deleteButton.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DELETE_ICON_IN_EDIT_FOLDER_NAME_CLICKED);
            // bindingAdapterPosition is read at click time rather than using position, since rows
            // may have moved since binding.
            manageGroups.onDeleteSelected(tpaGroupWithSecrets,holder.bindingAdapterPosition)
        }
        holder.editButton.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.EDIT_FOLDER_NAME_ICON_CLICKED);
            it.visibility = View.GONE
            holder.titleView.visibility = View.GONE
            holder.doneButton.visibility = View.VISIBLE
            holder.groupNameEditText.setText(tpaGroupWithSecrets.group.groupName)
            holder.groupNameEditText.visibility= View.VISIBLE
            showKeyboard(holder.groupNameEditText)
        }
        holder.doneButton.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TICK_ICON_IN_EDIT_FOLDER_NAME_CLICKED);
            val gName = holder.groupNameEditText.text.toString()
            // An unchanged name skips validation, so confirming without edits just closes the
            // editor.
            if(tpaGroupWithSecrets.group.groupName != gName) {
                // When the name is invalid, the row stays in edit mode and the check has already
                // put an error on the field.
                if(!checkIfFolderNameIsValid(gName,holder.groupNameEditText)) {
                    return@setOnClickListener
                }
                // The owner is notified before the group object itself takes the new name.
                manageGroups.onNameChanged()
                tpaGroupWithSecrets.group.groupName = gName
                tpaGroupWithSecrets.modified = true
                holder.titleView.text = gName
            }
            // Returns the row to display mode, whether or not the name changed.
            it.visibility = View.GONE
            holder.groupNameEditText.visibility = View.GONE
            holder.titleView.visibility = View.VISIBLE
            holder.editButton.visibility = View.VISIBLE
            hideKeyboard(holder.groupNameEditText)
        }
        holder.groupNameEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled. Unlike the done button, this path validates
                // even when the name is unchanged.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    val gName = holder.groupNameEditText.text.toString()
                    if(!checkIfFolderNameIsValid(gName,holder.groupNameEditText)) {
                        // Returning false leaves the row in edit mode with the field's error
                        // showing.
                        return false
                    }
                    manageGroups.onNameChanged()
                    holder.doneButton.visibility = View.GONE
                    tpaGroupWithSecrets.group.groupName = gName
                    tpaGroupWithSecrets.modified = true
                    holder.editButton.visibility = View.VISIBLE
                    holder.titleView.text = gName
                    holder.groupNameEditText.visibility = View.GONE
                    holder.titleView.visibility = View.VISIBLE
                    hideKeyboard(v)
                    return true
                }
                return false;
            }

        })



    }
    /**
     * Runs three checks in order: the reserved default folder name (ignoring case), a name already
     * stored in the database, then MyZohoUtil's string check. The first two set an error on the
     * field and return false. The last check reads the field itself rather than folderName.
     */
    internal fun checkIfFolderNameIsValid(
        folderName: String,
        inputFolderNameView: EditText
    ): Boolean {
        if(folderName.equals(context.getString(R.string.authenticator_default_folder_name), ignoreCase = true)){
            inputFolderNameView.setError(context.getString(R.string.
            common_authenticator_folder_name_not_allowed));
            return false;
        }
        val tpaGroup=LannoVoDBHandler.getTPAGroupByName(folderName);
        if(tpaGroup!=null){
            inputFolderNameView.setError(context.getString(R.string.
            common_authenticator_folder_alreary_exists));
            return false;
        }
        return MyZohoUtil().isValidString(inputFolderNameView, "_+-., ]*", 50);
    }

    /**
     * Focus is requested first, because the soft keyboard opens for a focused view.
     */
    private fun showKeyboard(editText:EditText){
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Closes the keyboard through the window token of the given view, with no flags.
     */
    internal fun hideKeyboard(editText: View){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken,0)
    }

    /**
     * The count follows the list's current size, so the owner must notify the adapter after it
     * removes a group.
     */
    override fun getItemCount() = tpaGroups.size

}
