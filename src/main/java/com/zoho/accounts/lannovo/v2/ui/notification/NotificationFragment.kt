/*
 * Shows the current user's alert notifications from the local database in a list, or an
 * empty-state layout when there is no user id or nothing to show. onCreateView inflates the layout
 * and stores it in fragmentView, which onViewCreated and showEmptyNotification then query, so both
 * depend on inflation having happened first. When the fragment is destroyed, any unread
 * notifications are marked read and the success listener is called so the host can react.
 */
package com.zoho.accounts.lannovo.v2.ui.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.SuccessListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class NotificationFragment : Fragment() {

    /**
     * Set only in onCreateView; every findViewById below goes through it, so it must not be read
     * before the view is inflated.
     */
    private lateinit var fragmentView : View
    /**
     * Called only from onDestroy, and only when unread notifications existed.
     */
    private lateinit var successListener: SuccessListener

    companion object{
        fun  newInstance () : NotificationFragment{
            return NotificationFragment()
        }
    }

    fun setSuccessListener(successListener: SuccessListener) {
        this.successListener = successListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:android.os.Bundle?): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_dialog_notification,container,false)
        fragmentView = view
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement SuccessListener, or this cast throws ClassCastException
        // at attach. It also overwrites any listener passed to setSuccessListener before attach.
        successListener = context as SuccessListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a zuid there is no user to look up, so the empty state is shown.
        if(MyZohoUtil().getCurrentUser().zuid != null) {
            val allNotifications = LannoVoDBHandler.getAllAlertNotification(MyZohoUtil().getCurrentUser().zuid)
            // A null result and an empty list both lead to the empty layout.
            if (allNotifications.isNullOrEmpty())
                showEmptyNotification()
            else {
                // Both layouts are toggled so that only one of the list and the empty message is
                // visible.
                fragmentView.findViewById<RelativeLayout>(R.id.notification_list_layout).visibility = View.VISIBLE
                fragmentView.findViewById<LinearLayout>(R.id.no_notification_layout).visibility = View.GONE
                fragmentView.findViewById<RecyclerView>(R.id.notification_list).layoutManager = LinearLayoutManager(context)
                // filterNotNull drops null entries, so adapter positions refer to this filtered
                // list and not to the raw query result.
                val adapter = NotificationListAdapter(requireContext(), allNotifications.filterNotNull())
                fragmentView.findViewById<RecyclerView>(R.id.notification_list).adapter = adapter
            }
        }else {
            showEmptyNotification()
        }
    }

    private fun showEmptyNotification() {
        fragmentView.findViewById<RelativeLayout>(R.id.notification_list_layout).visibility = View.GONE
        fragmentView.findViewById<LinearLayout>(R.id.no_notification_layout).visibility = View.VISIBLE

    }

    override fun onDestroy() {
        if(MyZohoUtil().getCurrentUser() != null){
            // Records are marked read and the listener is notified only when the count is above
            // zero, so closing with everything already read triggers no callback.
            if (LannoVoDBHandler.getUnreadNotificationCount(MyZohoUtil().getCurrentUser().zuid) > 0) {
                LannoVoDBHandler.setNotificationToRead(MyZohoUtil().getCurrentUser().zuid)
                successListener.onSuccessCallback()
            }
        }
        super.onDestroy()
    }
}
