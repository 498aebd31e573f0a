/*
 * Acts as a holder of four untyped slots that play different roles depending on the constructor
 * and the callback that fires. In the database role, fetchItems and clearItems each run one DAO or
 * writer call inside a single transaction. As an image-loading target, onSuccess puts the loaded
 * bitmap into a notification's remote views and posts the notification again. As a biometric
 * callback, the slots are read as an activity, a helper, a user, strings or a response callback,
 * and the call is passed on to them.
 */
package app.security

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.service.notification.StatusBarNotification
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.callbacks2.PairListener
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import app.auth.flow.AccountSessionHelper
import coil.target.Target
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import notification.NotificationImageData
import app.secret.TpaSecretHelper

class ActionHandler : SecretLoader, PairListener, Target, BiometricCallback {

    /**
     * Every method casts these slots to the type it needs. A caller must fill them to match the
     * callback that will fire, or the cast fails at run time.
     */
    var tag: Any? = null
    var holder: Any? = null
    @JvmField
    var context: Any? = null
    var payload: Any? = null

    /**
     * Stores the values as given. The notification-image and biometric roles rely on this
     * constructor.
     */
    constructor(tag: Any?, holder: Any?, context: Any?, payload: Any?) {
        this.tag = tag
        this.holder = holder
        this.context = context
        this.payload = payload
    }

    /**
     * Of the slots filled here, fetchItems reads tag and context, and clearItems reads tag and
     * payload.
     */
    constructor(db: VaultDatabase_Impl) {
        tag = db
        holder = EntryDao(db, 19)
        context = EntryDao(db, 20)
        EntryWriter(db, 27)
        payload = EntryWriter(db, 28)
        SecretQueryStatement(db, 4)
    }

    /**
     * Leaves every slot null, so any callback that runs before the slots are set fails on its cast
     * or its !! check.
     */
    constructor()

    override fun onStart(placeholder: Drawable?) {}

    /**
     * Expects tag to be a NotificationManager, holder a NotificationImageData, payload the
     * Notification to post again, and context an optional tag string.
     */
    override fun onSuccess(drawable: Drawable) {
        val notificationManager = tag as NotificationManager
        // Nothing to update once the notification has been dismissed
        if (notificationManager.getActiveNotifications().isEmpty<StatusBarNotification>()) {
            return
        }
        // This cast only succeeds when the loader hands over a BitmapDrawable; any other Drawable
        // subclass throws.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val imageData = holder as NotificationImageData
        imageData.remoteViews.setImageViewBitmap(
            R.id.ivNotificationImage,
            bitmap
        )
        val notification = payload as Notification
        val id = imageData.notificationId
        // Android replaces a posted notification that has the same tag and id. A null tag
        // therefore uses the id-only overload, which keeps the existing notification's identity.
        val tag = context as String?
        if (tag != null) {
            notificationManager.notify(tag, id, notification)
        } else {
            notificationManager.notify(id, notification)
        }
    }

    /**
     * The insert result is returned only after setTransactionSuccessful. If the DAO throws, the
     * finally block ends the transaction without marking it successful, so it rolls back.
     */
    override fun fetchItems(input: MutableList<*>?): List<Long> {
        val root = tag as VaultDatabase_Impl
        root.assertNotSuspendingTransaction()
        root.beginTransaction()
        try {
            val flat = context as EntryDao
            val result = flat.insertAndReturnIdsList(input)
            root.setTransactionSuccessful()
            return result
        } finally {
            root.endTransaction()
        }
    }

    /**
     * Works the same way as fetchItems, but calls the writer in payload and returns nothing. A
     * failure in handleMultiple leaves the transaction unmarked, so it rolls back.
     */
    override fun clearItems(input: MutableList<*>?) {
        val root = tag as VaultDatabase_Impl
        root.assertNotSuspendingTransaction()
        root.beginTransaction()
        try {
            val flat = payload as EntryWriter
            flat.handleMultiple(input)
            root.setTransactionSuccessful()
        } finally {
            root.endTransaction()
        }
    }

    override fun onError(error: Drawable?) {}

    override fun onAuthenticationFailed() {}

    /**
     * Reports failure with an empty message to the ResponseCallback in payload. A null payload
     * throws instead.
     */
    override fun onShow() {
        val cb = payload as ResponseCallback?
        cb!!.onFailure("")
    }

    /**
     * The zuid is read from holder, so a null user fails before authentication starts.
     */
    override fun onHide() {
        // Starts a new passphrase-add authentication on the activity in tag. It builds the next
        // callback, a VaultTask, from the same helper, activity, user and listener slots.
        val listener = payload as ResponseCallback?
        val activity = tag as BaseBiometricActivity?
        val secretHelper = context as TpaSecretHelper?
        val user = holder as ZohoUser?
        activity!!.dynamicAuthentication(
            biometricCallback = VaultTask(secretHelper, activity, user, listener, 3),
            action = AuthEventType.PASSPHRASE_ADD,
            zuid = user!!.zuid
        )
    }

    /**
     * context and payload must be non-null strings, while holder is passed as a nullable string.
     * tag is passed in two argument positions.
     */
    override fun onAuthenticationSuccess() {
        val sessionHelper = AccountSessionHelper()
        val clientId = (context as String?)!!
        val nonce = (payload as String?)!!
        val landingPageActivity = tag as LandingPageActivity?
        sessionHelper.sendGeneralPush(
            landingPageActivity,
            holder as String?,
            clientId,
            nonce,
            landingPageActivity,
            false
        )
    }

    /**
     * Sends the same push with the same arguments as onAuthenticationSuccess.
     */
    override fun onAuthenticationSkipped() {
        val sessionHelper = AccountSessionHelper()
        val clientId = (context as String?)!!
        val nonce = (payload as String?)!!
        val landingPageActivity = tag as LandingPageActivity?
        sessionHelper.sendGeneralPush(
            landingPageActivity,
            holder as String?,
            clientId,
            nonce,
            landingPageActivity,
            false
        )
    }
}
