/*
 * Shows the current user's notifications from LannoVoDBHandler in a full-screen dialog. onCreate
 * applies the full-screen style, onStart stretches the window to the parent's size, and
 * onCreateView either fills the list or shows the empty layout. Dismissing the dialog marks that
 * user's unread notifications as read. The user's zuid is read from a new MyZohoUtil on each use
 * rather than kept in a field.
 */
package com.zoho.accounts.lannovo.v2.ui.notification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class NotificationFragmentDialog : DialogFragment() {
    private lateinit var fragmentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, so the window is resized only
        // when one exists.
        if (dialog != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentView = inflater.inflate(R.layout.fragment_dialog_notification, container, false)
        val notificationList = LannoVoDBHandler.getAllUserNotification(MyZohoUtil().getCurrentUser().zuid)
        // A null result is treated like an empty one: the list layout is hidden and the
        // empty-state layout is shown instead.
        if (notificationList.isNullOrEmpty()) {
            fragmentView.findViewById<RelativeLayout>(R.id.notification_list_layout).visibility = View.GONE
            fragmentView.findViewById<LinearLayout>(R.id.no_notification_layout).visibility = View.VISIBLE
        } else {
            fragmentView.findViewById<RecyclerView>(R.id.notification_list).layoutManager =
                LinearLayoutManager(context)

            // Null entries are dropped before the list reaches the adapter.
            val adapter = NotificationListAdapter(requireContext(), notificationList.filterNotNull())

            fragmentView.findViewById<RecyclerView>(R.id.notification_list).adapter = adapter

        }
        return fragmentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // setNotificationToRead runs only when the unread count is above zero, and it runs before
        // super.onDismiss.
        if (LannoVoDBHandler.getUnreadNotificationCount(MyZohoUtil().getCurrentUser().zuid) > 0) {
            LannoVoDBHandler.setNotificationToRead(MyZohoUtil().getCurrentUser().zuid)
        }
        super.onDismiss(dialog)
    }
}
