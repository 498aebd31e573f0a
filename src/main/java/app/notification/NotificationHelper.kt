/*
 * Turns an incoming JSON push into a system notification for a locally stored user. The user is
 * looked up by ZUID, falling back to the DC-migrated old ZUID. Posting happens only if a user is
 * found and notifications are enabled; on Android O and later, a channel group per user email and
 * a channel per category and user are created first. Pushes with push category 0, for users with
 * Wear OS MFA, are also sent as messages to reachable watches through the private capability and
 * message helpers. Notifications are posted under the passphrase tag or untagged, which the cancel
 * methods rely on; areNotificationsAllowed checks the app switch, channel importance and group
 * blocking.
 */
package app.notification

import app.auth.flow.NotificationUpdater
import app.auth.flow.PushTypeNames
import app.auth.flow.TpaManager
import androidx.core.content.ContextCompat as ColorCompat
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.sharedmodule.WatchConstants
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import app.model2.IamNotification
import app.model2.NotificationForWatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object NotificationHelper {

    /**
     * One shared Gson instance parses every incoming push message.
     */
    val gson = Gson()

    /** Posts the verify push [message] as a system notification (GCMService): [showPushNotification]. */
    fun show(manager: NotificationManager, message: String, context: Context) =
        showPushNotification(manager, message, context)

    /**
     * Nothing is posted when neither ZUID matches a stored user, or when the manager reports
     * notifications as disabled.
     */
    fun showPushNotification(manager: NotificationManager, message: String, context: Context) {
        // A malformed message makes fromJson throw, which ends the method before anything is
        // posted.
        val iamNotification = gson.fromJson(message, IamNotification::class.java)

        val typedZuid = iamNotification.getZuid()

        var currentUser = LannoVoDbHelper.findUserByZuid(typedZuid)

        val modernIamMigratedOldZuid = iamNotification.getDcMigratedOldZuid()
        if (currentUser == null && modernIamMigratedOldZuid != null) {
            // Check if there is a user with modernIamMigratedOldZuid
            currentUser = LannoVoDbHelper.findUserByZuid(modernIamMigratedOldZuid)
        }

        if (currentUser != null) {
            if (manager.areNotificationsEnabled()) {
                // The channel id joins the category and the matched user's zuid; for example,
                // SIGNIN_PUSH and 123 give SIGNIN_PUSH123, so each user gets one channel per
                // category.
                val channelId = "${iamNotification.getCategory()}${currentUser.zuid}"
                val user = currentUser

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val category = iamNotification.getCategory()
                    val pushCategory = iamNotification.getPushCategory()

                    // The group id and the group name are both the user's email, so all of one
                    // account's channels sit together in system settings.
                    val groupId = user.emailId
                    // This shadows the manager parameter inside the O-and-later block; the group
                    // and channel are created on this one, while the notify calls further down use
                    // the parameter.
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // For GENERAL_PUSH, a pushCategory of exactly 2 picks the PassPhrase Reminder
                    // name, while null or any other value picks Miscellaneous; unknown categories
                    // get LannoVo.
                    val notificationGroupName =
                        when (category) {
                            "SIGNIN_PUSH" -> "Sign-in notifications"
                            "ALERT_PUSH" -> "Alert notifications"
                            "GENERAL_PUSH" ->
                                if (pushCategory != null && pushCategory == 2)
                                    "PassPhrase Reminder"
                                else "Miscellaneous notifications"
                            "PWD_RECOVERY_PUSH" ->
                                "Password reset verification notifications"
                            else -> "LannoVo"
                        }

                    // Create or update the notification group, then its channel
                    createNotificationGroup(manager, groupId, groupId).also {
                        val channel: NotificationChannel
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Creating a channel whose id already exists updates its name and
                            // description, but the importance the user has chosen is kept.
                            channel = NotificationChannel(
                                channelId,
                                notificationGroupName,
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            val description = PushTypeNames.displayName(category)
                            channel.description = description
                            channel.group = groupId

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                channel.enableVibration(true)
                            }

                            manager.createNotificationChannel(channel)
                        }
                    }
                }

                // If reading userId throws, the current time in milliseconds cut to an Int (its
                // low 32 bits, possibly negative) is used instead. The id is both the notification
                // id and the PendingIntent request code, so pushes with different ids keep
                // separate click intents. FLAG_UPDATE_CURRENT refreshes the extras of a matching
                // intent with this message.
                val typedUserId = try {
                    iamNotification.userId
                } catch (exception: Exception) {
                    val timeStamp = System.currentTimeMillis()
                    timeStamp.toInt()
                }
                val bodyText = iamNotification.getActualBody(context)

                val customNotificationView = RemoteViews(
                    context.getPackageName(),
                    R.layout.custom_notification_view
                )
                val bigCustomNotificationView = RemoteViews(
                    context.getPackageName(),
                    R.layout.custom_notification_view_large
                )

                //Open PushVerifyActivity when clicked anywhere
                val contentIntent = Intent(context, PushVerifyActivity::class.java)
                contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The raw JSON message is carried in the intent under the notification key.
                contentIntent.putExtra("notification", message)

                val notifier = NotificationCompat.Builder(context, channelId)


                //Setting values to views
                bigCustomNotificationView.setTextViewText(R.id.text_notification_visitor, user.emailId)
                bigCustomNotificationView.setTextViewText(R.id.text_notification, bodyText)

                notifier.setContentTitle(bodyText)

                customNotificationView.setTextViewText(R.id.text_notification, bodyText)
                customNotificationView.setTextViewText(R.id.text_notification_visitor, user.emailId)


                //Setting Styling and other properties to the builder
                notifier.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                notifier.setDefaults(-1)
                notifier.setPriority(NotificationCompat.PRIORITY_MAX)
                notifier.setColor(ColorCompat.getColor(context, R.color.notification_background_color))
                // Local-only keeps the system from bridging this notification to wearables; watch
                // delivery happens only through the explicit message send below.
                notifier.setLocalOnly(true)
                notifier.setAutoCancel(true)
                // The small view is passed as the collapsed content and the large view as the big
                // content.
                notifier.setCustomContentView(customNotificationView)
                notifier.setCustomBigContentView(bigCustomNotificationView)
                // Re-notifying under the same id and tag then updates the notification without
                // alerting again.
                notifier.setOnlyAlertOnce(true)
                notifier.extend(
                    NotificationCompat.WearableExtender().setBridgeTag("lannoVoPush")
                )

                //Setting the PendingIntent for notification click
                notifier.setContentIntent(
                    PendingIntent.getActivity(
                        context, typedUserId, contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                notifier.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                notifier.setSmallIcon(R.drawable.notification_icon)

                val builtNotification = notifier.build()


                // Forward generic pushes to connected wearables when Wear OS MFA is enabled
                if (user.isWearOsMfaEnabled && !iamNotification.isSilentGeneralPush) {
                    val pushCategory = iamNotification.getPushCategory()
                    if (pushCategory != null && pushCategory == 0) {
                        // The watch copy gets the localized body, message and title resolved
                        // against context, with the body used as its title.
                        val notificationForWatch = NotificationForWatch(iamNotification, user.emailId)
                        notificationForWatch.notification.setTitle(iamNotification.getActualBody(context))
                        notificationForWatch.notification.setPushMessage(iamNotification.getActualMessage(context))
                        notificationForWatch.notification.setSubTitle(iamNotification.getActualTitle(context))
                        //Sending notification to the connected wearables
                        val job = Job()
                        val coroutineScope = CoroutineScope(Dispatchers.IO + job)
                        coroutineScope.launch {
                            // Tasks.await blocks this IO thread until the lookup finishes; a null
                            // node set becomes empty, and whenAll over no tasks completes at once.
                            val nodes = Tasks.await(getCapability()) ?: mutableSetOf()
                            Tasks.await(
                                sendMessage(
                                    context,
                                    nodes,
                                    CONSTANTS.GENERAL_PUSH_CAPABILITY_MESSAGE_PATH,
                                    notificationForWatch.toString().toByteArray()
                                )
                            )
                            // Cancelling the scope after the send ends its own Job.
                            coroutineScope.cancel()
                        }
                    }
                }

                // Silent general pushes are posted under the passphrase tag, which
                // cancelNonPassphraseNotifications skips and cancelPassphraseNotification targets.
                // Both branches then give the small view, id, notification and tag (or null) to
                // NotificationUpdater through fetchCurrentUserHeader.
                if (iamNotification.isSilentGeneralPush) {
                    manager.notify("passphrase", typedUserId, builtNotification)
                    val tpaManager = TpaManager()
                    tpaManager.fetchCurrentUserHeader(
                        context,
                        NotificationUpdater(
                            context,
                            typedZuid,
                            customNotificationView,
                            typedUserId,
                            builtNotification,
                            "passphrase"
                        )
                    )
                } else {
                    manager.notify(typedUserId, builtNotification)
                    val tpaManager = TpaManager()
                    tpaManager.fetchCurrentUserHeader(
                        context,
                        NotificationUpdater(
                            context,
                            typedZuid,
                            customNotificationView,
                            typedUserId,
                            builtNotification,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the stored TPA settings, then cancels active notifications, skipping those tagged
     * passphrase. cancel(id) uses a null tag, so only untagged notifications with that id are
     * removed.
     */
    fun cancelNonPassphraseNotifications(manager: NotificationManager) {
        LannoVoDbHelper.clearTpaSettings()
        for (notification in manager.activeNotifications) {
            if (notification != null) {
                if (notification.tag == "passphrase") continue
            }
            manager.cancel(notification.id)
        }
    }

    /**
     * Derives the id by padding the zuid with eight zeros, keeping the first nine characters and
     * parsing them. For example, 12345 gives 123450000, and a zuid of nine or more characters
     * keeps its first nine. Non-digit characters make toInt throw.
     */
    fun cancelPassphraseNotification(manager: NotificationManager, zuid: String) {
        var zuid: String = zuid
        zuid += "00000000"
        zuid = zuid.substring(0, 9)
        val id = zuid.toInt()
        manager.cancel("passphrase", id)
    }

    /**
     * Returns false when app notifications are off, when any channel has importance NONE, or, on P
     * and later, when any channel's group is blocked; otherwise it returns true. Below O, only the
     * app-wide switch counts.
     */
    fun areNotificationsAllowed(compat: NotificationManagerCompat): Boolean {
        if (compat.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (justCreatedChannel in compat.notificationChannels) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (justCreatedChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                            return false
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            compat.getNotificationChannelGroup(justCreatedChannel.group)
                                ?.let { group ->
                                    if (group.isBlocked) {
                                        return false
                                    }
                                }
                        }
                    }
                }
                return true
            }
            return true
        }
        return false
    }

    /**
     * Below O channel groups do not exist, so the call does nothing there.
     */
    fun createNotificationGroup(
        manager: NotificationManager,
        groupId: String,
        groupName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelGroup = NotificationChannelGroup(
                groupId, groupName
            )
            manager.createNotificationChannelGroup(channelGroup)
        }
    }

    /**
     * The watches within reach that have the app installed (the "lannoVo" capability); null when
     * the lookup gives no answer.
     */
    private fun getCapability(): Task<Set<Node>?> =
        Wearable.getCapabilityClient(LannoVoApplication.getAppContext())
            .getCapability(WatchConstants.LANNOVO_AVAILABLE_CAPABILITY, CapabilityClient.FILTER_REACHABLE)
            .continueWith { task -> task.result?.nodes }

    /**
     * Sends data on path to each of the nodes; the task completes when every send has.
     */
    private fun sendMessage(context: Context, nodes: Set<Node>, path: String, data: ByteArray): Task<Void> {
        val messageClient = Wearable.getMessageClient(context)
        // Each node gets its own send task, and whenAll fails if any one of them fails.
        return Tasks.whenAll(nodes.map { node -> messageClient.sendMessage(node.id, path, data) })
    }
}
