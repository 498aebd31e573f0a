/*
 * Lists the current user's folders in a chooser, and marks the folder whose name equals
 * currentlySelectedFolder. The folders are read from the database handler once, when the adapter
 * is built, and they are not reloaded later. Each row shows one of the selected or unselected
 * images and the folder name, and a tap passes that folder's TPAGroup to the
 * FolderChooserListener.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

internal class FolderListAdapter(var activity: Activity, var currentlySelectedFolder: String, var clickListener: FolderChooserListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null result from the database becomes an empty list, so getItemCount returns 0 and no rows
     * are shown.
     */
    private var folderList: List<TPAGroup> = LannoVoDBHandler.getAllTPAGroups(MyZohoUtil().getCurrentUserZuid()) ?: emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_sheet_folder_list, parent, false)
        return ViewHolder(this@FolderListAdapter.activity, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(currentlySelectedFolder, folderList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return folderList.size
    }

    open class ViewHolder(var activity: Activity, itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(currentlySelectedFolder: String, folder: TPAGroup, listener: FolderChooserListener) {
            // Selection is matched by groupName, so every folder with the same name as the
            // selected one is shown as selected.
            if (currentlySelectedFolder == folder.groupName) {
                itemView.findViewById<AppCompatImageView>(R.id.selected_user_image).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.unselected_user_image).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.unselected_user_image).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.selected_user_image).visibility = View.GONE
            }
            itemView.findViewById<AppCompatTextView>(R.id.folder_name).text = folder.groupName
            // The click listener is set again on each bind, so a recycled row always reports the
            // folder it currently shows.
            itemView.setOnClickListener { listener.onClicked(folder) }
        }

    }

}
