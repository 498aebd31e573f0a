/*
 * Binds a list of ActiveSessions to rows of the item_session_categories layout, one row per entry,
 * in the same way as ActiveSessionsAdapter. The difference is that the time line also shows the
 * location. Each field falls back to the not_available string when null or empty, and the app name
 * gains current and primary markers. Row taps go to listener with the session and position. Logout
 * taps go to logoutListener, and the logout view is hidden for current or primary sessions.
 */
package com.zoho.accounts.lannovo.v2.ui.session

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.SessionListItemClickListener
import com.zoho.accounts.lannovo.v2.listener.SessionLogoutClickListener
import com.zoho.accounts.lannovo.v2.model.ActiveSessions

class ActiveSessionsCategoriesListAdapter(
        val session_list: List<ActiveSessions>,
        val mContext: Context,
        val listener: SessionListItemClickListener,
        val logoutListener: SessionLogoutClickListener,
) : RecyclerView.Adapter<ActiveSessionsCategoriesListAdapter.ActiveSessionsItemHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSessionsItemHolder {
        val listItem = LayoutInflater.from(mContext)
                .inflate(R.layout.item_session_categories, parent, false)
        return ActiveSessionsItemHolder(listItem)
    }

    override fun getItemCount(): Int {
        return session_list.size
    }

    override fun onBindViewHolder(deviceItemHolder: ActiveSessionsItemHolder, position: Int) {
        val sessions = session_list[position]
        // Null is caught by the elvis; an empty name passes it and is replaced on the next line,
        // so both end as not_available.
        var appName = sessions.appName ?: mContext.getString(R.string.not_available)
        appName = if (appName.isNullOrEmpty()) mContext.getString(R.string.not_available) else appName
        val deviceName = if (sessions.deviceName.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.deviceName
        val os = if (sessions.os.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.os
        val date = if (sessions.date.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.date
        // Location gets the same fallback as the other fields.
        val location = if (sessions.location.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.location
        deviceItemHolder.sessionInfo.text = "${deviceName}, ${os}"
        // With a null location and date "Today" this shows the not_available text, then " -
        // Today".
        deviceItemHolder.sessionTime.text = "${location} - ${date}"
        // Set again on every bind because holders are reused; the lambda captures this entry and
        // position, and always passes true.
        deviceItemHolder.item.setOnClickListener { listener.onClick(sessions, true, position) }
        // isCurrent is forced non-null, so a null value throws here. A current, primary entry gets
        // both markers, current first.
        if (sessions.isCurrent!!) appName = "$appName ${mContext.getString(R.string.current_sessions_indicator)}"
        if (sessions.isPrimary) appName = "$appName ${mContext.getString(R.string.primary_sessions_indicator)}"
        // Both branches set visibility so that a reused row never keeps an earlier row's state.
        if (sessions.isCurrent!! || sessions.isPrimary) {
            deviceItemHolder.logoutSession.visibility = View.GONE
        } else {
            deviceItemHolder.logoutSession.visibility = View.VISIBLE
        }
        // Set after the visibility change; the order makes no difference because a hidden view
        // takes no taps.
        deviceItemHolder.logoutSession.setOnClickListener { logoutListener.onClick(sessions) }
        deviceItemHolder.sessionName.text = appName
    }

    /**
     * Looks up the row views once when the holder is created, so item_session_categories must
     * contain all four of these ids.
     */
    inner class ActiveSessionsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sessionName: AppCompatTextView = itemView.findViewById(R.id.sessionName)
        var sessionInfo: AppCompatTextView = itemView.findViewById(R.id.sessionInfo)
        var sessionTime: AppCompatTextView = itemView.findViewById(R.id.sessionTime)
        var logoutSession: View = itemView.findViewById(R.id.logoutSession)
        var item: View = itemView
    }
}
