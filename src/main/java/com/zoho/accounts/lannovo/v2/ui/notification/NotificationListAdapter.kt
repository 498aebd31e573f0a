/*
 * Binds UserNotification records to RecyclerView rows, choosing a row layout and holder class from
 * each record's subCategory. getItemViewType returns subCategory, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back using that same view type, so both
 * when blocks must map each type to the same holder class. Every holder shares
 * NotificationItemHolder's binding of message, location/time text and read state. The sign-in and
 * password holders extend that binding with device text, or with a change button and icon tint.
 */
package com.zoho.accounts.lannovo.v2.ui.notification

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.db.UserNotification
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

@Suppress("DEPRECATION")
class NotificationListAdapter(val mContext: Context, val notifications: List<UserNotification>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Notification sub categories, each used as a view type.
     */
    private object NotificationType {
        /**
         * These values must match the subCategory numbers stored on UserNotification, because
         * getItemViewType returns subCategory unchanged.
         */
        const val SIGNIN_ALERT = 0
        const val PASSWORD_CHANGED_ALERT = 1
        const val PASSWORD_EXPIRY_ALERT = 2
        const val MFA_UPDATE_ALERT = 3
        const val NEW_DEVICE_ADDED_ALERT = 4

    }

    /**
     * Sign-in and new-device alerts share the sign-in layout. Changed and expiry password alerts
     * share the password layout and holder. MFA alerts and any unlisted subCategory get the plain
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemHolder {

        when (viewType) {
            NotificationType.SIGNIN_ALERT -> {
                return NotificationNewSigninItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_notification_new_signin, parent, false)
                )
            }
            NotificationType.PASSWORD_CHANGED_ALERT -> {
                return NotificationChangePasswordItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_notification_password_change, parent, false)
                )
            }
            NotificationType.PASSWORD_EXPIRY_ALERT -> {
                return NotificationChangePasswordItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_notification_password_change, parent, false)
                )
            }

            NotificationType.MFA_UPDATE_ALERT -> {
                return NotificationItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_user_notification_list, parent, false)
                )
            }
            NotificationType.NEW_DEVICE_ADDED_ALERT -> {
                return NotificationNewSigninItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_notification_new_signin, parent, false)
                )
            }

            else -> {
                return NotificationItemHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_user_notification_list, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a record with subCategory 2 is created as a
        // NotificationChangePasswordItemHolder and bound with the expiry styling.
        return notifications[position].subCategory
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, position: Int) {

        // A holder's itemViewType is the value onCreateViewHolder received, so each cast below
        // matches the class created there.
        val viewType = recyclerViewHolder.itemViewType
        when (viewType) {

            NotificationType.SIGNIN_ALERT -> {
                val holder = recyclerViewHolder as NotificationNewSigninItemHolder
                holder.setNewSignin(position)
            }
            NotificationType.PASSWORD_CHANGED_ALERT -> {
                val holder = recyclerViewHolder as NotificationChangePasswordItemHolder
                // The view type is passed on so the shared holder can tell a changed alert from an
                // expiry alert.
                holder.setChangePassword(position, viewType)
            }
            NotificationType.PASSWORD_EXPIRY_ALERT -> {
                val holder = recyclerViewHolder as NotificationChangePasswordItemHolder
                holder.setChangePassword(position, viewType)
            }
            NotificationType.MFA_UPDATE_ALERT -> {
                val holder = recyclerViewHolder as NotificationItemHolder
                holder.setUserNotification(position)
            }

            NotificationType.NEW_DEVICE_ADDED_ALERT -> {
                val holder = recyclerViewHolder as NotificationNewSigninItemHolder
                holder.setNewSignin(position)
            }
        }
    }

    /**
     * Declared open so the password and sign-in holders reuse its view lookups and
     * setUserNotification. Every layout they inflate must contain notification_msg, time_location
     * and notification_body.
     */
    open inner class NotificationItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var msg: AppCompatTextView = itemView.findViewById(R.id.notification_msg)
        var location: AppCompatTextView = itemView.findViewById(R.id.time_location)
        var notificationBody: View = itemView.findViewById(R.id.notification_body)

        @SuppressLint("SetTextI18n")
        fun setUserNotification(position: Int) {
            val notification: UserNotification = notifications[position]
            msg.text = notification.pushMsg
            // The stored time is converted to Long for getTimeAgo. When that yields null or empty
            // text, the stored dateFormat is shown instead, so a city X with time text T displays
            // as "X, T".
            val date = MyZohoUtil().getTimeAgo(mContext, notification.time?.toLong())
            location.text = notification.city +", "+ (if (date.isNullOrEmpty()) notification.dateFormat else date)
            // Both branches set a background because recycled views would otherwise keep the
            // previous row's read or unread look.
            if (notification.isRead)
                notificationBody.setBackgroundResource(R.drawable.v2_rounded_notification)
            else
            notificationBody.setBackgroundResource(R.drawable.v2_rounded_unread_notification)

        }
    }

    inner class NotificationChangePasswordItemHolder(itemView: View) :
        NotificationItemHolder(itemView){
        /**
         * The safe cast gives null if the view is missing or is not a MaterialButton. The !! uses
         * below then throw, so the password layout must provide this button.
         */
        private var changePassword: MaterialButton? = itemView.findViewById<View>(R.id.change_button) as? MaterialButton
        private var passwordImageView : AppCompatImageView = itemView.findViewById(R.id.password_image)


        fun setChangePassword(position: Int, notificationType: Int) {
            setUserNotification(position)

            // Changed alerts hide the button and use the recovery tint, while expiry alerts show
            // it with the password-change tint. Visibility is set in both branches because one
            // holder class serves both types when views are recycled.
            if(notificationType == NotificationType.PASSWORD_CHANGED_ALERT){
                changePassword!!.visibility = View.GONE
                passwordImageView.supportBackgroundTintList = ContextCompat.getColorStateList(mContext, R.color.recovery_icon_tint_color)
            }else{
                changePassword!!.visibility = View.VISIBLE
                passwordImageView.supportBackgroundTintList = ContextCompat.getColorStateList(mContext, R.color.password_change_icon_color)
            }

            changePassword!!.setOnClickListener { }
        }

    }

    inner class NotificationNewSigninItemHolder(itemView: View) :
        NotificationItemHolder(itemView) {
        var deviceName: AppCompatTextView = itemView.findViewById(R.id.device_name)

        @SuppressLint("SetTextI18n")
        fun setNewSignin(position: Int) {
            // The shared fields are bound first, and the device line is then added as "browser,
            // deviceName".
            setUserNotification(position)
            val notification: UserNotification = notifications[position]
            deviceName.text = notification.browser+", " + notification.deviceName
        }

    }
}
