/*
 * Shows installed apps as icon-and-name cells and forwards a tap on a cell to the listener, along
 * with that cell's position. The fragment replaces the list through setInstalledApps and then
 * notifies the adapter itself.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class LauncherInstalledAppsAdapter(
        var activity: Context,
        var list: ArrayList<ZohoApps>,
        val listener: ListClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var picasso: Picasso

    init {
        // One Picasso instance is built per adapter and reused for every icon load.
        picasso = MyZohoUtil().getPicassoBuilder(activity).build()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setInstalledApps(apps: ArrayList<ZohoApps>) {
        // Only swaps the list reference; the caller must call notifyDataSetChanged for the grid to
        // redraw.
        list = apps
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolderInstalledApps(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_launcher_installed_app_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolderInstalledApps
        val data = list.get(position)
        setViewHolder(holder, data, position)
    }

    private fun setViewHolder(
            holder: ViewHolderInstalledApps,
            launcherModel: ZohoApps,
            position: Int
    ) {
        MyZohoUtil().loadAppIcon(activity, picasso, holder.appImage, launcherModel)
        holder.appName.setText(MyZohoUtil().getAppDisplayName(launcherModel))
        holder.layout.setOnClickListener(
                View.OnClickListener {
                    // position is the value captured when the cell was bound, and the fragment's
                    // listener uses it to index installedApps.
                    listener.onClicked(holder.layout, position)
                }
        )
    }
}
