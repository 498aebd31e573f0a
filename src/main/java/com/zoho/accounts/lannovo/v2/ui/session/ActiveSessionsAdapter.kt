/*
 * Binds a list of ActiveSessions to rows of the item_session layout for a RecyclerView, one row
 * per entry. Each row shows the app name with current or primary markers, then device and OS, then
 * the date. The not_available string is shown for any missing field. Row taps go to listener with
 * the session and position, and logout taps go to logoutListener; the logout view is hidden for
 * current or primary sessions.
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

class ActiveSessionsAdapter(
        val session_list: List<ActiveSessions>,
        val mContext: Context,
        val listener: SessionListItemClickListener,
        private val logoutListener: SessionLogoutClickListener,
) : RecyclerView.Adapter<ActiveSessionsAdapter.ActiveSessionsItemHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSessionsItemHolder {
        val listItem = LayoutInflater.from(mContext)
                .inflate(R.layout.item_session, parent, false)
        return ActiveSessionsItemHolder(listItem)
    }

    override fun getItemCount(): Int {
        return session_list.size
    }

    override fun onBindViewHolder(deviceItemHolder: ActiveSessionsItemHolder, position: Int) {
        val sessions = session_list[position]
        // Null and empty both end as not_available in two steps: the elvis catches null, and an
        // empty name such as "" passes it and is replaced on the next line.
        var appName = sessions.appName ?: mContext.getString(R.string.not_available)
        appName = if (appName.isNullOrEmpty()) mContext.getString(R.string.not_available) else appName
        val deviceName = if (sessions.deviceName.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.deviceName
        val os = if (sessions.os.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.os
        val date = if (sessions.date.isNullOrEmpty()) mContext.getString(R.string.not_available) else sessions.date
        // Missing parts are replaced above, so neither side is blank; a null deviceName with os
        // "Android" gives the not_available text followed by ", Android".
        deviceItemHolder.sessionInfo.text = "${deviceName}, ${os}"
        deviceItemHolder.sessionTime.text = date
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // this entry and position, and the second argument is always true.
        deviceItemHolder.item.setOnClickListener { listener.onClick(sessions, true, position) }
        deviceItemHolder.logoutSession.setOnClickListener { logoutListener.onClick(sessions) }
        // isCurrent is forced non-null, so an entry whose isCurrent is null throws here. Both
        // markers can apply: a current, primary "Mail" becomes "Mail", a space, the current
        // marker, a space, then the primary marker.
        if (sessions.isCurrent!!) appName = "$appName ${mContext.getString(R.string.current_sessions_indicator)}"
        if (sessions.isPrimary) appName = "$appName ${mContext.getString(R.string.primary_sessions_indicator)}"
        // Both branches set visibility so that a reused holder never keeps the state of an earlier
        // row.
        if (sessions.isCurrent!! || sessions.isPrimary) {
            deviceItemHolder.logoutSession.visibility = View.GONE
        } else {
            deviceItemHolder.logoutSession.visibility = View.VISIBLE
        }
        deviceItemHolder.sessionName.text = appName
    }

    /**
     * Looks up the row views once when the holder is created, so item_session must contain
     * sessionName, sessionInfo, sessionTime and logoutSession.
     */
    inner class ActiveSessionsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sessionName: AppCompatTextView = itemView.findViewById(R.id.sessionName)
        var sessionInfo: AppCompatTextView = itemView.findViewById(R.id.sessionInfo)
        var sessionTime: AppCompatTextView = itemView.findViewById(R.id.sessionTime)
        var logoutSession: View = itemView.findViewById(R.id.logoutSession)
        var item: View = itemView
    }
}
