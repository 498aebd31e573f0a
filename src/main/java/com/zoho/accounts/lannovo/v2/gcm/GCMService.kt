/*
 * Handles Firebase messages and push-token updates. onMessageReceived wraps the message in a
 * BundleHolder. When that holder has no data map, it rebuilds one from the raw bundle. It then
 * parses the JSON under the notification key as an IamNotification and tests for reminder, verify,
 * action and TPA pushes in that order. Each match takes its own branch. A JsonSyntaxException or
 * IllegalStateException is only written to the feedback log. onNewToken either writes the new
 * token into the user config table or stores it in prefs under fcm_id.
 */
package com.zoho.accounts.lannovo.v2.gcm

import app.model2.IamNotification
import android.app.NotificationManager
import android.content.Intent
import android.os.BaseBundle
import collection.SimpleMap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zoho.accounts.lannovo.v2.database.AppDatabase
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import app.notification.NotificationHelper
import compat.ContextUtils
import app.secret.TpaSecretHelper
import app.paywall.RoomQueryHelper
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification
import model.PushResponse
import prefs.PrefStore
import app.messaging.BundleHolder
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import app.auth.flow.ReminderPushHelper
import app.auth.flow.TpaManager
import app.login.LoginHelper
import thirdparty.TpaLoginTask
import com.google.gson.reflect.TypeToken

class GCMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val remoteMessage = BundleHolder(message)
        AppShortcuts.log("Sign-in -> FPM")
        // A null data map is rebuilt from the bundle. Only String values are kept, and keys
        // Firebase adds itself are left out: anything starting with google. or gcm., plus from,
        // message_type and collapse_key.
        if (remoteMessage.data == null) {
            val data2 = SimpleMap(0)
            val bundle: BaseBundle = remoteMessage.bundle
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key"
                    ) {
                        data2.put(key, value)
                    }
                }
            }
            // The rebuilt map replaces the missing one, so the notification lookup below has a map
            // to read.
            remoteMessage.data = data2
        }

        // A message with no notification entry is ignored.
        val data = remoteMessage.data.get("notification") as String?
        if (data != null) {
            val context = this.getApplicationContext()
            AppShortcuts.log("Sign-in -> FPM Up")
            val gson = Gson()
            try {
                val iamNotification: IamNotification =
                    gson.fromJson(data, TypeToken.get(IamNotification::class.java))
                // A reminder push goes whole to ReminderPushHelper and nothing else runs.
                if (iamNotification.isReminderPush()) {
                    ReminderPushHelper(TpaSecretHelper.appContext(), 0).handle(data)
                    return
                }
                if (iamNotification.isVerifyPush()) {
                    val pendingNotification =
                        PendingNotification(iamNotification.getNotificationId(), data, "PUSH")

                    // The verify push is saved as a PUSH pending notification, keyed by its
                    // notification id, before it is shown either way.
                    LannoVoDBHandler.insertPendingNotification(pendingNotification)
                    val notificationManager = ContextUtils.getSystemService(
                        context,
                        NotificationManager::class.java
                    ) as NotificationManager
                    // With a session count from 1 to 499, the verify screen opens at once with the
                    // raw JSON. Any other count, such as 0 or 500, shows a system notification
                    // instead.
                    if (TpaSecretHelper.application().isSessionCountValid) {
                        val intent = Intent(
                            context,
                            PushVerifyActivity::class.java
                        )
                        intent.setFlags(872415232)
                        intent.putExtra("notification", data)
                        context.startActivity(intent)
                        return
                    }
                    NotificationHelper.show(notificationManager, data, context)
                    return
                }
                if (iamNotification.isActionPush()) {
                    val pushResponse: PushResponse =
                        gson.fromJson(data, TypeToken.get(PushResponse::class.java))

                    pushResponse.getAction()
                    // A non-empty data string goes to handleAction only outside the 1..499 session
                    // count range. Otherwise an action push ends without doing anything.
                    if (!TpaSecretHelper.application().isSessionCountValid) {
                        val action = pushResponse.getData()
                        if (action != null && action.length != 0) {
                            val actionData = pushResponse.getData()
                            AccountSessionHelper.handleAction(
                                context,
                                actionData ?: ""
                            )
                            return
                        }
                    }
                } else if (iamNotification.isTpaPush()) {
                    val loginHelper = LoginHelper()
                    // A TPA push must carry a client id; a null one throws NullPointerException,
                    // which neither catch below handles.
                    val clientId = iamNotification.getClientId()!!
                    TpaManager().start(
                        context,
                        TpaLoginTask(context, clientId, loginHelper)
                    )
                    return
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON lands here: the error is appended to the feedback log and the
                // message is dropped.
                AppShortcuts.appendFeedbackLog("Sign-in -> FPM exc " + e.message)
            } catch (e: IllegalStateException) {
                // An IllegalStateException from the parse or the branches above is logged the same
                // way.
                AppShortcuts.appendFeedbackLog("Sign-in -> FPM exc " + e.message)
            }
        }
    }

    override fun onNewToken(s: String) {
        val pref_fcm_id: String? = PrefStore.get(this).getString("fcm_id", null)
        // A stored fcm_id and a signed-in user send the new token to the user config table, and
        // the prefs value stays unchanged.
        if ((pref_fcm_id != null) && AccountSessionHelper.currentUser() != null) {
            // The !! throws if LannoVoDbHelper has not opened the database yet.
            val m: AppDatabase = LannoVoDbHelper.database!!
            m.userConfigDao().updateNewFcmToken(s)
            return
        }
        // With no stored token or no signed-in user, the token is only kept in prefs.
        PrefStore.put(PrefStore.get(this), "fcm_id", s)
    }
}
