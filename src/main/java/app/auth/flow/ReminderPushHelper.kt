package app.auth.flow

import android.app.NotificationManager
import android.content.Context
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zoho.accounts.lannovo.v2.utils.receivers.ReminderWorker
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import app.analytics.AnalyticsEventLogger as Analytics
import app.model2.IamNotification
import com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig
import app.notification.NotificationHelper
import app.prefs.PrefsHelper
import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Builds and reacts to the passphrase reminder push for a user, and also wraps credential creation
 * and retrieval as suspending calls.
 */
class ReminderPushHelper(@JvmField val context: Context) {

    /** The form the Java callers use; the int (always 0 there) is not stored. */
    constructor(context: Context, kind: Int) : this(context)

    /**
     * Cancels every scheduled reminder work request stored for this zuid, then drops the stored
     * set.
     */
    fun clearReminders(zuid: String) {
        val sharedPreferences =
            context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        val list: MutableSet<String>? =
            sharedPreferences.getStringSet("reminder_worker_push_request_code" + zuid, null)
        val uuids: MutableList<UUID> = ArrayList()
        if (list != null) {
            // Entries that are not valid UUIDs are skipped, so one bad value does not stop the
            // rest being cancelled.
            for (value in list) {
                try {
                    uuids.add(UUID.fromString(value))
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                }
            }
        }
        val workManager = WorkManager.getInstance(context)
        for (uuid in uuids) {
            workManager.cancelWorkById(uuid)
        }
        // The stored set is removed only when at least one UUID parsed; a set holding only bad
        // entries stays in place.
        if (uuids.isNotEmpty()) {
            sharedPreferences.edit()
                .remove("reminder_worker_push_request_code" + zuid).apply()
        }
    }

    /**
     * Scheduled reminders are cleared first, so building a new payload never leaves older
     * reminders queued alongside it.
     */
    fun buildPushPayload(time: Long, zuid: String): String {
        clearReminders(zuid)
        val json: JSONObject = JSONObject()
        json.put("_push_title", context.getString(app.shared.R.string.KEYSTORE_REMINDER_TITLE))
        // The payload is shaped like a server push, so local and server reminders can go through
        // the same handlePushPayload path.
        json.put("sub_category", 2)
        json.put("_category", "GENERAL_PUSH")
        json.put("time", time)
        json.put("_push_msg", context.getString(app.shared.R.string.KEYSTORE_REMINDER_DESC))
        json.put("zuid", zuid)
        return json.toString()
    }

    /**
     * The local reminder for [zuid] due at [time] (ms): a ReminderWorker request carrying the push
     * payload, delayed until then (a time already past runs at once).
     */
    fun createReminder(time: Long, zuid: String): OneTimeWorkRequest {
        val inputData = Data.Builder().putString("NOTIFICATION_DATA", buildPushPayload(time, zuid)).build()
        return OneTimeWorkRequest.Builder(ReminderWorker::class.java)
            .setInputData(inputData)
            .setInitialDelay(maxOf(0L, time - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
            .build()
    }

    /** Queues a reminder made by [createReminder]. */
    fun schedule(reminder: OneTimeWorkRequest) {
        WorkManager.getInstance(context).enqueue(reminder)
    }

    /**
     * Re-registers the reminder push for [zuid] on a later start: [enableReminderPush] with its
     * defaults. The two flags are where the Java caller passes the defaults' placeholders (always
     * false); they are not read.
     */
    fun refreshReminder(zuid: String, enable: Boolean, forceUpdate: Boolean) {
        enableReminderPush(zuid)
    }

    /**
     * Handles when local reminder alarm is received
     */
    fun onLocalReminder(payload: String) {

        CrashHandler.logAllException {
            Analytics.logEventAndGroup("RECEIVED_FROM_LOCAL_REMINDER-PASSPHRASE_REMINDER", null)
            CrashHandler.logEventProtocol("RECEIVED_FROM_LOCAL_REMINDER-PASSPHRASE_REMINDER")
        }

        handlePushPayload(payload)
    }

    /** A reminder push from the server (GCMService): [onServerReminder]. */
    fun handle(payload: String) = onServerReminder(payload)

    /**
     * Handles when default push notification is received
     */
    fun onServerReminder(payload: String) {

        CrashHandler.logAllException {
            Analytics.logEventAndGroup("RECEIVED_FROM_SERVER-PASSPHRASE_REMINDER", null)
            CrashHandler.logEventProtocol("RECEIVED_FROM_SERVER-PASSPHRASE_REMINDER")
        }

        handlePushPayload(payload)
    }

    /**
     * Shows the reminder notification and re-registers the reminder push; a zuid with no stored
     * user is ignored.
     */
    fun handlePushPayload(payload: String) {
        val iamNotification = Gson().fromJson(payload, IamNotification::class.java)
        // If the payload carries no known zuid, nothing is shown and nothing is re-registered.
        val user = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid()) ?: return

        val objReminderData = JSONObject(payload)

        var title = context.getString(app.shared.R.string.KEYSTORE_REMINDER_TITLE)
        // Users without sync get the no-keystore title, and the re-registration does not force an
        // update.
        if (!user.isSyncEnabled()) {
            title = context.getString(app.shared.R.string.NOTIFY_NO_KEYSTORE)
            enableReminderPush(user.zuid, forceUpdate = false)
        } else {
            enableReminderPush(user.zuid)
        }

        // The title set here replaces the one already in the payload, so the notification always
        // reflects the current sync state.
        objReminderData.put("_push_title", title)


        NotificationHelper.showPushNotification(
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager,
            objReminderData.toString(), context
        )
    }

    fun saveReceiveTime(time: Int, zuid: String) {
        PrefsHelper.putValue(
            PrefsHelper.getPreferences(context),
            "reminder_push_receive_time$zuid",
            time
        )
    }

    /**
     * Enables or disables the reminder push for the given user
     */
    fun enableReminderPush(zuid: String, enable: Boolean = true, forceUpdate: Boolean = true) {
        // Any failure while building or queuing the request is swallowed, so a reminder push can
        // never crash its caller.
        try {
            val handler = PassphraseReminderCallback(
                enable,
                this@ReminderPushHelper,
                zuid,
                forceUpdate
            )
            val updater = ReminderCheckLambda(zuid, handler, this@ReminderPushHelper, forceUpdate)
            // The remote switch says whether reminders are on at all; its loaded value is read
            // once.
            ZennonixRemoteConfig.fetchValue("enable_reminder_push", { updater(it == "true") }, false)
        } catch (e: Exception) {
        }
    }

    /**
     * Creates a credential through the best available provider, using this helper's context to pick it
     */
    suspend fun createCredential(
        context: Context,
        request: CreateCredentialRequest
    ): CreateCredentialResponse = suspendCancellableCoroutine { continuation ->
        val canceller = CancellationSignal()
        // Cancelling the coroutine also cancels the provider request through the shared signal.
        continuation.invokeOnCancellation { canceller.cancel() }
        val callback =
            object : CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {
                override fun onResult(result: CreateCredentialResponse) {
                    continuation.resume(result)
                }

                override fun onError(e: CreateCredentialException) {
                    continuation.resumeWithException(e)
                }
            }
        // Runs callbacks on whatever thread the provider calls back on, with no thread hop.
        val executor = Executor { it.run() }
        // The credential manager is made with this helper's context, while the request itself
        // runs on the context passed in.
        CredentialManager.create(this.context).createCredentialAsync(context, request, canceller, executor, callback)
    }

    companion object {

        /**
         * Retrieves a credential through the best available provider
         */
        @JvmStatic
        suspend fun getCredential(
            context: Context,
            request: GetCredentialRequest
        ): GetCredentialResponse = suspendCancellableCoroutine { continuation ->
            val canceller = CancellationSignal()
            // Cancelling the coroutine also cancels the provider request.
            continuation.invokeOnCancellation { canceller.cancel() }
            val callback =
                object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                    override fun onResult(result: GetCredentialResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(e: GetCredentialException) {
                        continuation.resumeWithException(e)
                    }
                }
            val executor = Executor { it.run() }
            // Unlike createCredential, the credential manager here is made with the passed context.
            CredentialManager.create(context).getCredentialAsync(context, request, canceller, executor, callback)
        }
    }


}
