/*
 * Gathers app-wide helpers built around one current user, whose zuid lives in the
 * current_user_zuid preference; most policy, mode and theme checks start from getCurrentUser,
 * which loads that row through LannoVoDBHandler. Network helpers build signed device headers,
 * nonce query maps and OkHttp clients. handlePushNotification parses incoming JSON into
 * IAMNotification and routes it to silent login, approval, alert or SSO paths. setPushVerify later
 * replays the stored pending pushes through approval dialogs and an optional biometric prompt into
 * verifySignin. Sign-out helpers remove a user from the SSO SDK, AccountManager, database and
 * preferences in a fixed order, and TOTP helpers generate codes and run a countdown that renews
 * them at each period boundary.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.auth.TotpGenerator
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import com.zoho.accounts.lannovo.v2.listener.InactiveRefreshTokenCallback
import com.zoho.accounts.lannovo.v2.listener.LannoVoOnClickListener
import com.zoho.accounts.lannovo.v2.listener.PushApproveListener
import com.zoho.accounts.lannovo.v2.model.toGroupModel
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.model.IAMNotification
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification
import com.zoho.accounts.lannovo.v2.model.db.PendingNotificationType
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.db.UserNotification
import com.zoho.accounts.lannovo.v2.model.response.CommonOAuthResponse
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.service.LaunchSyncService
import com.zoho.accounts.lannovo.v2.service.VerifyMFAService
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity
import com.zoho.accounts.lannovo.v2.ui.common.PasswordlessPushVerifyDialogFragment
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyDialogFragment
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.lannovo.v2.ui.migration.MigrationScreenFragment
import com.zoho.accounts.lannovo.v2.ui.settings.AccountListBottomSheetFragment
import com.zoho.accounts.lannovo.v2.ui.zohoauth.OfflineTOTPBottomSheetFragment
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricManagerV23
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity
import com.zoho.accounts.lannovo.v2.utils.receivers.ShortcutUpdater
import com.zoho.accounts.lannovo.v2.utils.signin.LannoVoUtil
import com.zoho.accounts.lannovo.v2.utils.signin.URLUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohossoutil.coillib.ImageData
import com.zoho.accounts.zohossoutil.coillib.ImageLoadingLibrary
import com.zoho.accounts.zohossoutil.listner.SnackListener
import com.zoho.accounts.zohossoutil.snackbar.CustomSnackBar
import com.zoho.accounts.zohossoutil.snackbar.SnackBarDesign
import com.zoho.apptics.analytics.EventProtocol
import com.zoho.zennonix.analytics.ZAEvents

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URLEncoder
import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets
import kotlin.text.Regex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.apache.commons.codec.binary.Base32
import org.json.JSONObject

/**
 * Holds no state beyond the two shortcut-receiver fields, so callers create a new MyZohoUtil()
 * wherever they need one. Register and unregister the shortcut receiver on the same instance:
 * another instance has null fields and its unregister call does nothing.
 */
class MyZohoUtil {

    /**
     * Set lazily to the LocalBroadcastManager in configureShortcutUpdater; a non-null value is
     * what unregisterShortcutUpdater checks before unregistering.
     */
    private var mRegistrationBroadcastReceiver: LocalBroadcastManager? = null
    /**
     * Created in the same call as the manager above, so whenever the manager is non-null this
     * receiver is too.
     */
    private var shortcutReceiver: ShortcutUpdater? = null
    private val TAG = ""


    /**
     * True while a sign-in waits for its credentials to arrive by silent push;
     * isValidLoginSilentPushRequest and handlePushNotification both gate on it.
     */
    private fun isLoginWaiting(context: Context): Boolean {
        return PreferenceHelper.customPrefs(context)
                .getBoolean("is_login_waiting", false)
    }

    /**
     * URL-encodes the client id string resource for use in a query; if encoding fails, getEncode
     * yields an empty string instead of throwing.
     */
    fun getClientId(context: Context): String {
        val clientId = context.getString(R.string.c_id)
        return getEncode(clientId)
    }


    fun getRedirectUrl(context: Context): String {
        return context.getString(R.string.url_redirect)
    }


    /**
     * Removes every space and lowercases with the locale-independent rules of Kotlin's
     * lowercase(), e.g. "My App" becomes "myapp".
     */
    fun getAppName(name: String): String {

        return name.replace(" ", "").lowercase()
    }

    /**
     * A null display name gives an empty string; otherwise every occurrence of the literal in the
     * replace call is removed, wherever it appears in the name.
     */
    fun getAppDisplayName(zohoApps: ZohoApps): String {
        return if (zohoApps.appDisplayName != null)
            return zohoApps.appDisplayName!!.replace("Zoho", "")
        else "";
    }

    /**
     * A null title also gives an empty string, so callers never receive null.
     */
    fun getAppLongTitle(zohoApps: ZohoApps): String {
        return if (zohoApps.longTitle != null) {

            // Titles containing "???IAM.LANNOVO" are blanked.
            if (!zohoApps.longTitle!!.contains("???".plus("IAM.LANNOVO"))) zohoApps.longTitle!! else ""
        } else "";
    }

    /**
     * Applies the same marker rule as getAppLongTitle to shortTitle; null or marked values become
     * an empty string.
     */
    fun getAppShortTitle(zohoApps: ZohoApps): String {
        return if (zohoApps.shortTitle != null) {

            if (!zohoApps.shortTitle!!.contains("???".plus("IAM.LANNOVO"))) zohoApps.shortTitle!!  else ""
        } else "";
    }

    /**
     * Applies the same marker rule to description; null or marked text becomes an empty string.
     */
    fun getAppDescription(zohoApps: ZohoApps): String {
        return if (zohoApps.description != null) {

            if (!zohoApps.description!!.contains("???".plus("IAM.LANNOVO"))) zohoApps.description!!  else ""
        } else "";
    }

    /**
     * URLEncoder with UTF-8 turns spaces into '+' and percent-escapes reserved characters. The
     * catch only prints the stack trace, so a failure ends in an empty string.
     */
    private fun getEncode(codes: String): String {
        try {
            return URLEncoder.encode(codes, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Reads the Base64 public key saved by checkAndSetupKeyChain and applies the same clean-up
     * that was used when saving: newlines are dropped and spaces become '+', giving a single-line
     * value.
     */
    fun getPublicKey(context: Context): String {
        return PreferenceHelper.customPrefs(context)
                .getString("pkey", "")!!.replace("\n", "").replace(" ", "+")
    }


    /**
     * Signs the text "<fcm_id>:<timestamp>" with LannoVoUtil.encryptSign and returns a new map
     * holding only the Z-Authorization header. For example, fcm_id "abc" with timestamp "12345"
     * signs "abc:12345".
     */
    fun signatureHeader(timstamp: String): HashMap<String, String> {
        val fcmId = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("fcm_id", "")

        val signature = LannoVoUtil.INSTANCE.encryptSign("$fcmId:$timstamp")
        val headers = HashMap<String, String>()
        headers["Z-Authorization"] = "Zoho-device $signature"
        return headers

    }

    /**
     * Signs the same way as the single-argument form, but writes into the caller's map: it
     * overwrites any existing Z-Authorization entry and keeps the other headers.
     */
    fun signatureHeader(timstamp: String, headers: HashMap<String, String>) {

        val fcmId = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("fcm_id", "")

        val signature = LannoVoUtil.INSTANCE.encryptSign("$fcmId:$timstamp")
        headers["Z-Authorization"] = "Zoho-device $signature"

    }

    /**
     * Adds passphrase-time next to the signature. Only the timestamp is part of the signed text;
     * passphraseTime is not.
     */
    fun signatureHeader(timstamp: String, headers: HashMap<String, String>, passphraseTime: String) {

        val fcmId = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("fcm_id", "")
        val signature = LannoVoUtil.INSTANCE.encryptSign("$fcmId:$timstamp")
        headers["Z-Authorization"] = "Zoho-device $signature"
        headers["passphrase-time"] = passphraseTime

    }

    /**
     * Writes the shown flag before the dialog appears, so this full-screen screen is offered at
     * most once per preference store, even if the app stops while it is open.
     */
    fun showWhatsNewScreenForV3(activity: Activity) {
        val isV3WhatsNewShown = PreferenceHelper.customPrefs(activity).getBoolean("is_v3_whats_new_shown", false)
        if (!isV3WhatsNewShown) {
            PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "is_v3_whats_new_shown", true)
            val builder = Dialog(activity, R.style.FullScreenDialogStyle)
            builder.setContentView(R.layout.v3_whats_new_layout)

            val closeButton = builder.findViewById<AppCompatButton>(R.id.close_whats_new_layout)
            closeButton.setOnClickListener { builder.dismiss() }
            builder.show()
        }
    }

    /**
     * Loads the current user from the database and shows the personalization dialog only while
     * trackDialogShown is false; ZAnalyticsListener receives the dialog's clicks.
     */
    fun zAnalytics(activity: Activity) {
        val zohoUser = MyZohoUtil().getCurrentUser()
        val trackDialogShown = zohoUser.trackDialogShown
        if (!trackDialogShown) {
            val alertDialogHelper = AlertDialogHelper()
            val onClickListener = ZAnalyticsListener(activity)
            alertDialogHelper.showPersonalizeDialog(activity, onClickListener)
        }
    }

    /**
     * Builds the same header shape as signatureHeader without reading fcm_id or any timestamp, so
     * the signed text is the same on every call.
     */
    fun getDummySignatureHeader(): HashMap<String, String> {
        val fcmId = ""
        val signature = LannoVoUtil.INSTANCE.encryptSign("$fcmId")
        val headers = HashMap<String, String>()
        headers["Z-Authorization"] = "Zoho-device $signature"
        return headers

    }


    /**
     * Only checks that a secret query parameter is present. Its value is not checked here;
     * isBase32Secret is this class's format check.
     */
    fun isValidTotpData(uri: Uri): Boolean {
        var validData = false
        if (uri.getQueryParameter("secret") != null) {
            validData = true
        }
        return validData
    }


    /**
     * Unlike getQueryMap, sends the raw fcm_id Base32-encoded as device_token instead of the
     * stored encrypted token; nonce carries the caller's timestamp.
     */
    fun getBase32EncodedQueryMap(timstamp: String): HashMap<String, String> {
        val fcmId = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("fcm_id", "")
        val base = Base32()
        val encodedFCMID = base.encodeAsString(fcmId!!.toByteArray())
        val paramsMap = HashMap<String, String>()
        paramsMap["device_token"] = encodedFCMID
        paramsMap["nonce"] = timstamp
        return paramsMap
    }

    /**
     * Returns the Base32 form of the string's default-charset bytes, with commons-codec '='
     * padding; e.g. "a" becomes "ME======".
     */
    fun getBase32EncodedString(data: String): String {
        val base = Base32()
        return base.encodeAsString(data.toByteArray())
    }

    /**
     * Uses the encrypted device token that switchUserBackgroundWork writes for the active user, so
     * after a switch the query carries the new account's token.
     */
    fun getQueryMap(timstamp: String): HashMap<String, String> {
        val encFCMID = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("encrypted_fcm_id", "")
        return getQueryMap(timstamp, encFCMID)
    }

    /**
     * deviceToken must be non-null; a null value throws NullPointerException at the !! before any
     * map is returned.
     */
    fun getQueryMap(timstamp: String, deviceToken: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["device_token"] = deviceToken!!
        map["nonce"] = timstamp
        return map
    }

    /**
     * Builds the same query as getQueryMap and adds an include list that asks for three kinds of
     * sessions in one request.
     */
    fun getQueryMapForSessions(timstamp: String): HashMap<String, String> {
        val queryMap = getQueryMap(timstamp)
        queryMap["include"] = "WebSessions,TPAppSessions,ZohoAppSessions"
        return queryMap
    }


    /**
     * Copies the account kept in v1 shared preferences into a v2 user row, stores the push token
     * on that user, and then makes it current.
     */
    fun migrateFromV1ToV2() {
        val zuid = LannoVoApplication.getInstance().getFromSharedPref("zuid")
        val displayName = LannoVoApplication.getInstance().getFromSharedPref("name")
        val accessToken = LannoVoApplication.getInstance().getFromSharedPref("access_token")
        val refreshToken = LannoVoApplication.getInstance().getFromSharedPref("refresh_token")
        val emailId = LannoVoApplication.getInstance().getFromSharedPref("emailid")
        val isPrimary = LannoVoApplication.getInstance().getBooleanFromSharedPref("isPrimary")
        val mfaMode = LannoVoApplication.getInstance().getIntFromSharedPref("mfamode")
        val isAccessRestricted = LannoVoApplication.getInstance().getBooleanFromSharedPref("isAccessRestricted")
        // maps the v1 mfa mode to the v2 mode and bio type
        var mode = 0
        var bioType = 0
        // Worked mapping: mfamode 2 gives bioType 1 with mode 0, 3 gives mode 1, and 5 gives mode
        // 2. Any other value leaves both at 0.
        when (mfaMode) {
            2 -> bioType = 1
            3 -> mode = 1
            5 -> mode = 2
        }
        // The server, country and location values read here go straight into the user row;
        // gen_time falls back to 0 when it is absent.
        val baseUrl = LannoVoApplication.getInstance().getFromSharedPref("accounts-server")
        val country = LannoVoApplication.getInstance().getFromSharedPref("cs")
        val location = LannoVoApplication.getInstance().getFromSharedPref("location")
        val genTime = LannoVoApplication.getInstance().getLongFromSharedPref("gen_time", 0)

        val zohoUser = ZohoUser(zuid, displayName, displayName,
                isPrimary, mode, bioType, 1,
                emailId, accessToken, refreshToken, displayName,
                true, "",
                false, false, isAccessRestricted,
                false, false, false, true, baseUrl,
                "", false, country, null, location, false,
                null, genTime)
        LannoVoDBHandler.insertOrReplaceUser(zohoUser)

        val fcmId = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("fcm_id", "")

        zohoUser.storeFcmToken(fcmId!!)

        // Written last, so current_user_zuid only points at this zuid after its row has been
        // inserted.
        PreferenceHelper.set(PreferenceHelper.customPrefs(LannoVoApplication.context), "current_user_zuid", zuid)

        Log.writeZennonixVerboseLog("Mig:Dev update: Thump => MyZohoUtil => migrateFromV1ToV2")
    }

    /**
     * Shows an action snackbar in white on the primary color, with text size 14F, for 10000 ms;
     * the listener receives the action tap.
     */
    fun showSnackBar(context: Context, view: View, message: String, action: String, commonListener: SnackListener) {
        val snackBar = CustomSnackBar(message, action, ContextCompat.getColor(context, R.color.white_1),
                ContextCompat.getColor(context, R.color.white_1),
                ContextCompat.getColor(context, R.color.primary_color), 14F, R.font.nunito_sans_bold, 10000)
        SnackBarDesign().displayActionSnackBar(context, view, snackBar, commonListener)
    }

    /**
     * An empty message shows nothing, and any exception thrown while making or showing the Toast
     * is swallowed.
     */
    fun showUserMessage(context: Context, message: String) {
        if (message.isNotEmpty()) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Shows a simple two-second snackbar anchored to view; unlike the Toast form, it has no
     * empty-message check.
     */
    fun showUserMessage(context: Context, message: String, view: View) {
        val snackBar = CustomSnackBar(message, R.color.white,
                R.color.primary_color, 14F,
                R.font.nunito_sans_extrabold, 2000)
        SnackBarDesign().displaySimpleSnackBar(context, view, snackBar)
    }

    /**
     * Shortcut for the generic connect-error text, shown as a long Toast through showUserMessage.
     */
    fun showUserServerErrorMessage(context: Context) {
        showUserMessage(context, context.getString(R.string.server_connect_error_message))
    }


    /**
     * Creates or loads the app's RSA key pair once per process. The KeyStore is cached on the
     * application object, so once a store is cached, later calls skip all of this.
     */
    fun checkAndSetupKeyChain() {
        try {
            val context = LannoVoApplication.getInstance()
            var keyStore = LannoVoApplication.getInstance().keyStore
            // This block runs only when nothing is cached. If any step throws, the cache stays
            // null and the next call starts over.
            if (keyStore == null) {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                var keyPair: KeyPair
                // When the store file already exists, it is loaded and its key is kept; the pkey
                // preference is then left as it was.
                if (context.isFileExists("com.zoho.accounts.lannovo.ks")) {
                    val ksInput = context.openFileInput("com.zoho.accounts.lannovo.ks")
                    try { keyStore.load(ksInput, null) } finally { ksInput.close() }
                    var privateKey: Key? = keyStore.getKey("com.zoho.accounts.lannovo.private.key", null)

                    // A store file that lacks the key entry gets a new 2048-bit pair, saved with
                    // the same steps as the branch where no file exists.
                    if (privateKey == null) {
                        val kpGenerator = KeyPairGenerator.getInstance("RSA")
                        kpGenerator.initialize(2048)
                        keyPair = kpGenerator.generateKeyPair()
                        privateKey = keyPair.private

                        // A private key entry needs a certificate chain; getCertificateChain
                        // supplies one built from the app's signing certificate.
                        keyStore.setKeyEntry(
                                "com.zoho.accounts.lannovo.private.key", privateKey, null, getCertificateChain(context))

                        // Base64.DEFAULT wraps long output into lines, so newlines are stripped to
                        // store one line.
                        val pkey = Base64.encode(keyPair.public.encoded, Base64.DEFAULT)
                                .toString(Charsets.UTF_8).replace("\n", "").replace(" ", "+")
                        PreferenceHelper.set(PreferenceHelper.customPrefs(context), "pkey", pkey)


                        // The store file is rewritten only after the new entry exists, so a later
                        // run loads this key instead of generating another.
                        val stream: OutputStream = context.openFileOutput("com.zoho.accounts.lannovo.ks", Context.MODE_PRIVATE)
                        try { keyStore.store(stream, null) } finally { stream.close() }


                    }
                } else {
                    // load(null) initialises an empty store, which must happen before any entry
                    // can be set.
                    keyStore.load(null)
                    val kpGenerator = KeyPairGenerator.getInstance("RSA")
                    kpGenerator.initialize(2048)
                    keyPair = kpGenerator.generateKeyPair()
                    val privateKey = keyPair.private
                    keyStore.setKeyEntry("com.zoho.accounts.lannovo.private.key", privateKey, null, getCertificateChain(context))
                    val pkey = Base64.encode(keyPair.public.encoded, Base64.DEFAULT)
                            .toString(Charsets.UTF_8).replace("\n", "").replace(" ", "+")
                    PreferenceHelper.set(PreferenceHelper.customPrefs(context), "pkey", pkey)
                    val outputStream: OutputStream = context.openFileOutput("com.zoho.accounts.lannovo.ks", Context.MODE_PRIVATE)
                    try { keyStore.store(outputStream, null) } finally { outputStream.close() }
                }
                // The store is cached only after every step above succeeded; a throw jumps to the
                // catch and leaves the cache unset.
                LannoVoApplication.getInstance().keyStore = keyStore
            }
        } catch (e: Exception) {
            // Failures are logged and reported as non-fatal, never rethrown, so callers see no
            // error.
            Log.w(this.TAG, "ErrorMessages in generating asymmetric keys", e)
            Analytics.addNonFatalException(e)
            e.printStackTrace()
        }


    }

    /**
     * Reloads the store file and rebuilds the Base64 public key from the certificate stored with
     * the private key. Any failure, including a missing file, gives null.
     */
    private fun getPublicKey() : String?{
        var pkey:String? = null
        try{
        val context = LannoVoApplication.getInstance()
        val inputStream = context.openFileInput("com.zoho.accounts.lannovo.ks")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(inputStream, "".toCharArray())
            var privateKey = keyStore.getKey("com.zoho.accounts.lannovo.private.key","".toCharArray())
            // getKey may return null or a key that is not private; only a PrivateKey entry
            // produces a value.
            if(privateKey is PrivateKey){
                val publicKey = keyStore.getCertificate("com.zoho.accounts.lannovo.private.key").publicKey
                val keyPair =  KeyPair(publicKey, privateKey)
                 pkey = Base64.encode(keyPair.public.encoded, Base64.DEFAULT)
                        .toString(Charsets.UTF_8).replace("\n", "").replace(" ", "+")
            }
        }catch(ex:Exception){
            pkey = null
        }
        return pkey
    }
    /**
     * Appends one line of the form <<data>> to oneautherror.txt under DCIM/LannoVoError in public
     * storage, creating the folder and the file when they are absent.
     */
    fun writeToFile(data:String)
    {
// Get the directory for the user's public directory.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/LannoVoError/")
        if (!folder.exists()) {
            folder.mkdirs();
        }


        val sdCard = folder;
        val gpxfile = File(sdCard, "oneautherror.txt");


        try {
            if (!gpxfile.exists()) {
                gpxfile.createNewFile();
            }
            // Opens the file in append mode, so earlier lines are kept. The writer is closed
            // before the stream, which flushes the buffered text.
            val fOut = FileOutputStream(gpxfile, true);
            val myOutWriter =  OutputStreamWriter(fOut);
            myOutWriter.append("<<"+data + ">>");
            myOutWriter.append(System.getProperty("line.separator"));
            myOutWriter.close();
            fOut.flush();
            fOut.close();

        } catch (e:IOException) {
            // Only IOException is caught here; any other exception reaches the caller.
            Log.e("Exception", "File write failed: " + e.toString());
        }


    }


    /**
     * Returns a one-element chain built from this package's first signing certificate. On any
     * failure the slot stays null and the error is only logged.
     */
    private fun getCertificateChain(appcontext:Context):Array<Certificate?>{
        val certificates = arrayOfNulls<Certificate>(1)
        try {
            val cf = CertificateFactory.getInstance("X509")
             certificates[0] = cf.generateCertificate(ByteArrayInputStream(appcontext.packageManager.getPackageInfo(appcontext.packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray()))
        }
        catch (ex:java.lang.Exception){
            Log.e(TAG, "error in generationg assymetric keys", ex)
        }
        return certificates;

    }
    /**
     * Counts as signed in only when three things hold: a non-empty current zuid, a matching SSO
     * SDK user with a non-empty zuid, and a local row not marked isAccountManagerUser.
     */
    fun isUserSignedIn(context: Context):Boolean{
        val currentZuid = PreferenceHelper.customPrefs(context)
                .getString("current_user_zuid","")
        return if(currentZuid != null && currentZuid.isNotEmpty()){
            val iamUser = IAMOAuth2SDK.getInstance(context).getUserById(currentZuid)
            val lannoVoCurrentUser = MyZohoUtil().getUser(currentZuid)
            var isAccountManagerUser = false
            if(lannoVoCurrentUser != null && lannoVoCurrentUser.isAccountManagerUser){
                isAccountManagerUser = true
            }
            if(iamUser?.zuid != null && iamUser.zuid!!.isNotEmpty() && !isAccountManagerUser){
                true
            }else{
                false
            }
        }else{
            return false
        }
    }

    /**
     * Fills the user_agent format string with the app version, a device text made of manufacturer,
     * Android release, display build and SDK level, and the model.
     */
    fun getUserAgent():String{
        val appVersion = LannoVoUtil.INSTANCE.getVersionName(LannoVoApplication.getInstance())
        val manufacturer = Build.MANUFACTURER
        val mModel= Build.MODEL
        val androidVersion = "$manufacturer ${Build.VERSION.RELEASE} ${Build.DISPLAY} API ${Build.VERSION.SDK_INT}"

        return String.format(LannoVoApplication.context.getString(R.string.user_agent),
                appVersion,
                    androidVersion,
                mModel,
                mModel
        )
    }

    /**
     * Defaults to true whenever the policy is off, the policy's passwordless flag is null, or
     * loading the user throws.
     */
    fun isPasswordlessAllowed()= try {
      val zohoUser =  getCurrentUser()
        if (isPolicyEnabled(zohoUser)) zohoUser.syncData?.policies?.mfaPolicy?.isPasswordlessEnabled?:true else true
    } catch (e: Exception) {
        true
    }
    /**
     * True only when every level of syncData.policies.mfaPolicy is present and
     * isPasswordlessEnabled is set; unlike isPasswordlessAllowed, it ignores is_enable.
     */
    fun isPasswordlessEnabled():Boolean{
       val zohoUser = getCurrentUser()
        if(zohoUser.syncData != null && zohoUser.syncData!!.policies != null &&
                zohoUser.syncData!!.policies!!.mfaPolicy!= null &&
                zohoUser.syncData!!.policies!!.mfaPolicy!!.isPasswordlessEnabled){
            return true
        }
        return false
    }
    /**
     * With an active policy, returns the negation of restrict_backup, and a null flag counts as
     * restricted. Without a policy it returns setupCompleted; exceptions give false.
     */
    fun restrictBackupCode() =  try {
        val zohoUser = getCurrentUser()
        if (isPolicyEnabled(zohoUser)) {
            !(zohoUser.syncData?.policies?.mfaPolicy?.restrict_backup ?: true)
        } else {
            zohoUser.setupCompleted
        }
    } catch (e: Exception) {
        false
    }


    /**
     * Requires allowed_modes to contain "11" while isDeviceApprovalAllowed is false. Elvis binds
     * tighter than &&, so a null list gives false and skips the second check.
     */
    fun isBiometricEnforced() = try {
        val zohoUser = getCurrentUser()
        zohoUser.syncData?.policies?.mfaPolicy?.allowed_modes?.contains("11")?:false &&  !isDeviceApprovalAllowed()
    }catch (e:Exception){
        false
    }

    /**
     * Enqueues LaunchSyncService only when this package has a foreground process. Job id 125 must
     * stay fixed for that service class, as JobIntentService requires.
     */
    fun syncApp(applicationContext:Context){
        if (MyZohoUtil().isAppOnForeground(applicationContext)) {
            JobIntentService.enqueueWork(
                    applicationContext,
                    LaunchSyncService::class.java,
                    125,
                    Intent(applicationContext, LaunchSyncService::class.java)
            )
        }
    }

    /**
     * True when allowed_modes contains "12"; a missing policy or an exception gives false.
     */
    private fun isDeviceApprovalAllowed() = try {
        getCurrentUser().syncData?.policies?.mfaPolicy?.allowed_modes?.contains("12")?:false
    } catch (e: Exception) {
        false
    }

    /**
     * With an active policy, true when allowed_modes contains "0" or is null. Without a policy,
     * and on exceptions, true.
     */
    fun canShowBackupMobileNumber():Boolean = try {
        val zohoUser = getCurrentUser()
        if (isPolicyEnabled(zohoUser)) {
            zohoUser.syncData?.policies?.mfaPolicy?.allowed_modes?.contains("0") ?: true
        } else {
            true
        }
    } catch (e: Exception) {
        true
    }

    /**
     * A passphrase counts as recovery on its own. Otherwise a backup number counts, but only when
     * canShowBackupMobileNumber allows it; exceptions give true.
     */
    fun isRecoveryAdded():Boolean = try {
        val currentUser = getCurrentUser()
        val isPassphraseAdded = currentUser.syncData?.userDetails?.hasPassphrase ?: false
         if(isPassphraseAdded){
            true
        }else{
             if (canShowBackupMobileNumber()){
                 currentUser.syncData?.userDetails?.hasBackupNumber?:false
             }else{
                 false
             }
        }
    } catch (e: Exception) {
        true
    }
    /**
     * Missing sync data gives false, but an exception while loading the user gives true.
     */
    fun hasPassphrase():Boolean = try {
        getCurrentUser().syncData?.userDetails?.hasPassphrase?:false
    } catch (e: Exception) {
        true
    }

    /**
     * True when either automatic time or automatic time zone is off. A setting that cannot be read
     * counts as 0, which means off.
     */
    fun isTimeZoneMismatch(context:Context):Boolean{
        val autoTimeEnabled = isAutoTimeEnabled(context)
        val autoTimeZoneEnabled = isAutoTimeZoneEnabled(context)
        return !autoTimeEnabled || !autoTimeZoneEnabled
    }

    private fun isAutoTimeEnabled(context: Context):Boolean{
       return Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
    }
    private fun isAutoTimeZoneEnabled(context: Context):Boolean{
        return Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 1
    }

    /**
     * Only an is_enable value of exactly 1 turns the policy on; any null level gives false.
     */
    fun isPolicyEnabled(user:ZohoUser)= user.syncData != null && user.syncData!!.policies != null &&
            user.syncData!!.policies!!.mfaPolicy!= null &&
            user.syncData!!.policies!!.mfaPolicy!!.is_enable == 1

    /**
     * Applies only when the policy is active: true if the policy should move the user to password
     * sign-in or to biometric-only mode.
     */
    fun isPolicyMFAChanged() = if(isPolicyEnabled(getCurrentUser())) isModeChangeToPassword() || isModeChangeToBiometricOnly() else false
    /**
     * True when biometrics are enforced but the user's bioType is not 1.
     */
    fun isModeChangeToBiometricOnly() =MyZohoUtil().isBiometricEnforced() && getCurrentUser().bioType != 1
    /**
     * True when the user is passwordless but the policy does not enable passwordless sign-in.
     */
    fun isModeChangeToPassword() = getCurrentUser().isPasswordless && !isPasswordlessEnabled()
    fun getCurrentUser():ZohoUser = LannoVoDBHandler.getUser(getCurrentUserZuid())
    fun getUser(zuid: String):ZohoUser = LannoVoDBHandler.getUser(zuid)
    /**
     * Checks a TOTP secret in three steps: more than 150 characters is rejected, then the length
     * without spaces is checked modulo 8, and finally the characters.
     */
    fun isBase32Secret(input:String?):Boolean{
        input?.let {
            if (it.length > 150){
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.BLOCKING_SECRETS_BECAUSE_OF_LENGTH)
                return false
            }
            val base32Length = it.replace(" ", "").length
            // Base32 packs 5 bits per character, so whole bytes only leave length remainders of 0,
            // 2, 4, 5 or 7. E.g. 16 characters (remainder 0) pass, while 17 (remainder 1) fail.
            if (base32Length % 8 == 1 || base32Length % 8 == 3 || base32Length % 8 == 6) {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.INVALID_BASE_32_SECRETS)
                return false
            }
            // Allows uppercase letters, the digits 2 to 7, '=' and spaces; input is uppercased
            // first, so a lowercase secret also passes.
            val regex = Regex(pattern = "[A-Z2-7= ]*")
            val isMatch = regex.matches(it.uppercase())
            if (!isMatch) Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.INVALID_BASE_32_SECRETS)
            return isMatch
        }
        // A null input is rejected without any analytics event.
        return false
    }

    /**
     * Falls back to "" when the key is missing, so callers never get null.
     */
    fun getCurrentUserZuid() = PreferenceHelper.customPrefs(LannoVoApplication.context)
            .getString("current_user_zuid","")?:""

    /**
     * Only a NullPointerException becomes false; other errors from the lookup propagate.
     */
    fun isPrimary(): Boolean {
        return try {
            getCurrentUser().isPrimary
        } catch (e: NullPointerException) {
            false
        }
    }
    fun isPrimary(zuid:String): Boolean {
        return getUser(zuid).isPrimary
    }

    /**
     * Any non-zero mode counts here, whereas setupDoneByUser requires mode greater than 0.
     */
    fun hasPrimary(): Boolean {
        val mode = getCurrentUser().mode
        return mode != 0
    }
    fun hasPrimary(zuid:String): Boolean {
        val mode = getUser(zuid).mode
        return mode != 0
    }

    /**
     * A version string containing any letter keeps everything up to the last dot and ends in "0",
     * e.g. "2.1.4b" becomes "2.1.0". A purely numeric version is returned as is.
     */
    fun getVersionName():String{
        val currentVersion = "3.0.3"
        return if(currentVersion.matches(".*[a-zA-Z]+.*".toRegex())){
            currentVersion.replaceAfterLast(".","0")
        }else{
            currentVersion
        }

    }

    /**
     * Runs when a screen opens. The notification extra from the launching intent takes priority
     * over stored pending pushes. Every path clears the pending table, resets the v1 migration
     * flag and cancels all shown notifications.
     */
    fun setPushVerify(activity: AppCompatActivity, commonListener: CommonListener?) {

        val pushData = activity.intent.getStringExtra("notification")

        if (!pushData.isNullOrEmpty()) {
            val isMigeratedFromV1 = PreferenceHelper.customPrefs(activity).getBoolean("is_v1_migarated", false)
            // Right after a v1 migration with queued pushes, the user sees a refresh-the-page
            // message instead of an approval dialog, and the queue is dropped.
            if (isMigeratedFromV1 && LannoVoDBHandler.getPendingNotifications().isNotEmpty()) {
                AlertDialogHelper().showAlertWithUserMessage(
                        activity,
                        activity.getString(R.string.successfully_migrated),
                        activity.getString(R.string.refresh_webpage_message),
                        activity.getString(R.string.done_btn_text), true, null, null)
                LannoVoDBHandler.deletePendingNotifications()
            } else {
                val notification: String = activity.intent.getStringExtra("notification")!!
                openPushVerifyDialog(notification, activity, commonListener)
                LannoVoDBHandler.deletePendingNotifications()
            }

        } else {
            // Without an extra, only the most recent pending push is offered; the older ones are
            // deleted along with it.
            if (LannoVoDBHandler.getPendingNotifications().isNotEmpty()) {
                val notification = LannoVoDBHandler.getRecentNotification()
                if (notification != null) openPushVerifyDialog(notification.pushMsg, activity, commonListener)
                LannoVoDBHandler.deletePendingNotifications()
            }
        }
        // Reset on every path, so the migration message appears at most once.
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "is_v1_migarated", false)
        val mNotificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
    }

    /**
     * Expired pushes are dropped silently. Otherwise the raw JSON goes to the dialog in its
     * arguments, and randNumber picks the dialog: absent or empty uses the plain approve dialog,
     * present uses the passwordless one.
     */
    private fun openPushVerifyDialog(notification: String, activity: AppCompatActivity, clickListener: CommonListener?) {

        val mNotification = Gson().fromJson(notification, IAMNotification::class.java)
        if (mNotification.isNotExpiredPush(mNotification)) {
            val bundle = Bundle()
            bundle.putString("notification", notification)

            if (mNotification.randNumber.isNullOrEmpty()) {
                signInVerify(mNotification, bundle, activity, clickListener)
            } else {
                signInPasswordless(mNotification, bundle, activity, clickListener)
            }
        }
    }

    /**
     * The dialog cannot be cancelled. Approving passes the dialog's status to verifyUser;
     * rejecting only calls the caller's onSuccess so the caller can continue.
     */
    private fun signInPasswordless(mNotification: IAMNotification, bundle: Bundle, activity: AppCompatActivity, clickListener: CommonListener?) {
        val dialogFragment = PasswordlessPushVerifyDialogFragment()
        dialogFragment.isCancelable = false
        dialogFragment.setClickListener(object : PushApproveListener {
            override fun approved(status: Int) {
                verifyUser(status, activity, clickListener, mNotification)
            }

            override fun rejected() {
                clickListener?.onSuccess()
            }
        })
        dialogFragment.arguments = bundle
        dialogFragment.show(activity.supportFragmentManager.beginTransaction(), "")
    }

    /**
     * The dialog cannot be cancelled. Approval always verifies with status 1, and onFailure
     * reports onSuccess to the caller rather than a failure.
     */
    private fun signInVerify(mNotification: IAMNotification, bundle: Bundle, activity: AppCompatActivity, clickListener: CommonListener?) {
        val dialogFragment = PushVerifyDialogFragment()
        dialogFragment.isCancelable = false
        dialogFragment.setClickListener(object : CommonListener {
            override fun onSuccess() {
                verifyUser(1, activity, clickListener, mNotification)
            }

            override fun onFailure(message: String) {
                clickListener?.onSuccess()
            }
        })
        dialogFragment.arguments = bundle
        dialogFragment.show(activity.supportFragmentManager.beginTransaction(), "")
    }

    /**
     * Users with bioType 0 are verified at once; others must pass the biometric prompt first. A
     * failed prompt ends the flow through onSuccess, and a cancelled prompt calls nothing.
     */
    private fun verifyUser(status: Int, activity: AppCompatActivity, clickListener: CommonListener?, mNotification: IAMNotification) {
        val user = LannoVoDBHandler.getUser(mNotification.zuid)
        if (MyZohoUtil().isNonBiometric(user.bioType)) {
            verifySignin(
                    status,
                    activity,
                    mNotification.zuid,
                    mNotification.tokenId,
                    0,
                    mNotification.category,
                    clickListener,
                    false)
        } else {
            val biometricManagerV23 = BiometricManagerV23(activity as Activity, object : BiometricCallback {
                override fun onAuthenticationSuccessful() {
                    verifySignin(
                            status,
                            activity,
                            mNotification.zuid,
                            mNotification.tokenId,
                            0,
                            mNotification.category,
                            clickListener,
                            false)
                }

                override fun onAuthenticationFailed() {
                    clickListener?.onSuccess()
                }

                override fun onAuthenticationCancelled() {

                }
            })

            biometricManagerV23.displayBiometricPromptV23()
        }
    }

    /**
     * Picks the most specific hint in order: no sensor hardware, then no enrolled fingerprint,
     * otherwise just contact the administrator.
     */
    fun getMessageOfFingerprintFailure(context: Context): String {
        var message: String

        if (BiometricManagerV23(context).isHardwareNotAvailable()) {
            message = "${context.getString(R.string.not_have_fingerprint_reader)} ${context.getString(R.string.contact_administrator)}"
        } else if (BiometricManagerV23(context).isHardwareNotEnrolled()) {
            message = "${context.getString(R.string.not_enroll_fingerprint_reader)} ${context.getString(R.string.go_to_fingerprint_settings)}"
        } else {
            message = context.getString(R.string.contact_administrator)
        }
        return message
    }

    /**
     * Verifies with status 1 and marks the request as not a smart sign-in.
     */
    fun verifySignin(activity: AppCompatActivity, zuid: String, tokenId: String, modePref: Int, pushCategory: String,
                     commonListener: CommonListener?) {
        verifySignin( 1, activity, zuid, tokenId, modePref, pushCategory, commonListener, false)
    }

    /**
     * Verifies with status 1 and passes the caller's smart-sign-in flag through.
     */
    fun verifySignin(activity: AppCompatActivity, zuid: String, tokenId: String, modePref: Int, pushCategory: String,
                     commonListener: CommonListener?, isSmartSignIn: Boolean) {
        verifySignin( 1, activity, zuid, tokenId, modePref, pushCategory, commonListener, isSmartSignIn)
    }


    /**
     * Shows a loading dialog titled by push category: password-recovery and general pushes get
     * their own text, and all others show the setup-success title with the user's email. The
     * dialog then goes to VerifySignInListener along with the LoginHelper request.
     */
    fun verifySignin(status: Int, activity: AppCompatActivity, zuid: String, tokenId: String, modePref: Int, pushCategory: String,
                     commonListener: CommonListener?, isSmartSignIn: Boolean) {
        val user = LannoVoDBHandler.getUser(zuid)
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        var title = activity.getString(R.string.setup_success_msg_dialog_title)
        var description = user.emailId

        if (pushCategory == "PWD_RECOVERY_PUSH") {
            title = activity.getString(R.string.reset_password_success_title)
            description = activity.getString(R.string.reset_password_success_description)
        }else if (pushCategory == "GENERAL_PUSH"){
            title = "General push"
            description = "description"
        }
        val loadingDialogFragment = LoadingDialogFragment.newInstance(title, description)
        loadingDialogFragment.show(fragmentTransaction, "Loading push")
        LoginHelper().verifySignIn(status, activity, zuid, tokenId, modePref, pushCategory, null,
                VerifySignInListener(isSmartSignIn, loadingDialogFragment, zuid, commonListener, activity))
    }


    /**
     * Posts a high-priority alert notification that opens WalkthroughActivity with set_Default 5.
     * On Android O and later the channel is created first, because notifications need a channel
     * there.
     */
    private fun createNotification(context: Context, title: String) {
        var intent = Intent(context, WalkthroughActivity::class.java)
        intent.putExtra("set_Default", 5)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "com.zoho.accounts.lannovo")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel =
                NotificationChannel(
                    "com.zoho.accounts.lannovo",
                    "LannoVo",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.description = "Notifications regarding our products"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationBuilder.setContentTitle(title)

        // -1 is Notification.DEFAULT_ALL, which turns on the default sound, vibration and lights.
        notificationBuilder.setDefaults(-1)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX

        notificationBuilder.color = (ContextCompat.getColor(context, R.color.primary))
        notificationBuilder.setAutoCancel(true)
        // FLAG_IMMUTABLE is added from API 23 on. With FLAG_UPDATE_CURRENT and the fixed request
        // code 15935, every such notification shares one PendingIntent whose extras are replaced.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                context, 15935,
                intent, if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon_1)
        val n: Notification = notificationBuilder.build()

        // The id is the current time in milliseconds narrowed to Int, so separate calls produce
        // separate notifications rather than replacing one another.
        notificationManager.notify(java.lang.System.currentTimeMillis().toInt(), n)

    }

    /**
     * Stores the redirection token and the location under fixed keys in the custom preferences.
     */
    fun setRedirectdataToPreference(accessToken: String, location: String) {
        PreferenceHelper.set(
            PreferenceHelper.customPrefs(LannoVoApplication.context),
            "redirection_token",
            accessToken
        )
        PreferenceHelper.set(
            PreferenceHelper.customPrefs(LannoVoApplication.context),
            "location",
            location
        )
    }

    /**
     * Treats any 2xx as success, and also a 404 on GET; e.g. 404 with "GET" gives true, while 404
     * with "POST" gives false. A 401 whose first error code is invalid_oauthtoken starts the
     * logout check and counts as failure. A null response throws inside the try and yields false.
     */
    fun isApiSuccess(activity: Activity, method:String, commonResponse: CommonResponse?): Boolean {

        val isError = try {
            var isError = if(commonResponse!!.statusCode in 200..299) false else true
            if(commonResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND && method == "GET" && isError){
                isError = false
            }
            if (commonResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && "invalid_oauthtoken" == commonResponse.error[0].code) {
                checkAndLogoutUser(activity as FragmentActivity)
                isError = true
            }
            isError
        }catch (ex:Exception){
            true
        }
        return !isError

    }
    /**
     * Compares the status text exactly, so any value other than "success" fails.
     */
    fun isOauthApiSuccess(oAuthResponse: CommonOAuthResponse) =  "success" == oAuthResponse.status

    /**
     * Applies the same rules as the activity overload but never starts a logout.
     */
    fun isApiSuccess(method: String, commonResponse: CommonResponse?): Boolean {

        val isError = try {
            var isError = if(commonResponse!!.statusCode in 200..299) false else true
            if(commonResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND && method == "GET" && isError){
                isError = false
            }
            if (commonResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && "invalid_oauthtoken" == commonResponse.error[0].code) {
                isError = true
            }
            isError
        }catch (ex:Exception){
            true
        }
        return !isError

    }
    /**
     * With more than one account, the current one is removed and a non-cancelable account chooser
     * follows. With only one, everything is cleared and the app returns to the walkthrough.
     */
    fun clearDataAndLogoutUserOrShowAccountChooser(activity: FragmentActivity){
        if(LannoVoDBHandler.getAllUser().size > 1){
                MyZohoUtil().removeUser(MyZohoUtil().getCurrentUser().zuid, activity)
                if(MyZohoUtil().getCurrentUser() == null){
                    MyZohoUtil().switchUser(LannoVoDBHandler.getAllUser()[0], activity)
                }
                val accountsListDialog = AccountListBottomSheetFragment()
                accountsListDialog.isCancelable = false
                accountsListDialog.setAccountChooserListener(AccountChooserListenerImpl(activity))
                accountsListDialog.show(activity.supportFragmentManager, "")
            }else{
                MyZohoUtil().removeUserAndApp(activity)
            }
    }
    /**
     * The user must acknowledge a non-cancelable session-expired alert before the removal runs.
     */
    fun clearDataAndLogoutUser(activity: FragmentActivity) {
        AlertDialogHelper().showAlertWithUserMessage(activity, activity.getString(R.string.session_expired_title),
                activity.getString(R.string.session_expired_desc),
                activity.getString(R.string.ok),
                false, null, object : LannoVoOnClickListener {
            override fun onClicked() {
                clearDataAndLogoutUserOrShowAccountChooser(activity)
            }
        })
    }

    fun removeAndClearDataAndLogoutUser(activity: Activity) {
       clearDataAndLogoutUser(activity as FragmentActivity)
    }

    /**
     * The check runs in GlobalScope, so it is not tied to the activity's lifecycle and can outlive
     * it.
     */
    fun checkAndLogoutUser(activity: FragmentActivity){
        GlobalScope.launch{
            checkAndLogoutUserWork(activity, this@MyZohoUtil)
        }
    }


    /**
     * Shows a non-cancelable re-authentication alert; the closure receives the token, the callback
     * and this instance for the follow-up.
     */
    fun showPopUpForPasswordConfirmationSSO(activity: Activity, iamToken: IAMToken, inactiveRefreshTokenCallback: InactiveRefreshTokenCallback) {
        AlertDialogHelper().showAlertWithUserMessage(activity, activity.getString(R.string.re_auth_title),
                activity.getString(R.string.re_auth_desc),
                activity.getString(R.string.ok),
                false, null, MyZohoUtilShowPopUpForPasswordConfirmationSSOClosure(activity, iamToken, inactiveRefreshTokenCallback, this))
    }



    /**
     * A null response fails. A null or empty error list succeeds whatever the status code. A 401
     * with invalid_oauthtoken as the first error code starts checkAndLogoutUser.
     */
    fun isApiSuccess(activity: Activity, apiResponse: CommonResponse?): Boolean {


        if (apiResponse == null)
            return false
        if (apiResponse.error.isNullOrEmpty())
            return true;
        if (apiResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && "invalid_oauthtoken" == apiResponse.error[0].code) {
            checkAndLogoutUser(activity as FragmentActivity)
            return true
        }
        return  false
    }

    /**
     * Prefers the server's localized message and falls back to the generic connect-error text when
     * it is null or empty.
     */
    fun getErrorMessage(context: Context, apiResponse: CommonResponse?): String {
        var errorMessage = apiResponse?.localizedMessage
        if (errorMessage.isNullOrEmpty())
            errorMessage = getServerErrorMessage(context)
        return errorMessage
    }

    /**
     * Maps three SDK error codes, compared by their enum names, to specific texts; everything else
     * gets the generic message.
     */
    fun getOauthErrorMessage(context: Context, errorCode: String): String {
        if(errorCode == IAMErrorCodes.access_denied.toString()){
           return context.getString(R.string.multiple_request_error)
        }else if(errorCode == IAMErrorCodes.refresh_token_limit_reached.toString()){
            return context.getString(R.string.refresh_token_limit_reached)
        }else if(errorCode == IAMErrorCodes.invalid_timestamp.toString()){
            return context.getString(R.string.invalid_timestamp)
        }
        return getServerErrorMessage(context)
    }

    fun getServerErrorMessage(context: Context) = context.getString(R.string.server_connect_error_message)
    fun setupDoneByUser(): Boolean {
        return getCurrentUser().mode > 0

    }

    /**
     * Called from handlePushNotification just before the LOG_IN broadcast, so receivers find
     * token, rh and cs already written.
     */
    private fun setPushData(context: Context, accessToken: String, refreshToken: String?, accountServerUrl: String) {
        PreferenceHelper.set(PreferenceHelper.customPrefs(context), "token", accessToken)
        PreferenceHelper.set(PreferenceHelper.customPrefs(context), "rh", refreshToken)
        PreferenceHelper.set(PreferenceHelper.customPrefs(context), "cs", accountServerUrl)
    }




    fun getPrimaryDevice(): Device? {
        return LannoVoDBHandler.getPrimaryDevice()
    }

    /**
     * Only checks that a current zuid is stored; unlike isUserSignedIn, it does not consult the
     * SSO SDK.
     */
    fun isLoggedIn(context: Context):Boolean{
        val currentUserZuid =  PreferenceHelper.customPrefs(context)
                .getString("current_user_zuid","")
        return !(currentUserZuid == null || currentUserZuid.isEmpty())
    }
    /**
     * Returns the stored theme value for the current user; setDarkTheme applies 0 as
     * follow-system, 1 as light and 2 as night.
     */
    fun getAppTheme():Int{
        val currentUser = getCurrentUser()
        return if(currentUser != null){
            return LannoVoDBHandler.getAppTheme(currentUser.zuid)
        }else{
            0
        }
    }

    /**
     * Reads the app_theme preference rather than a user row; values other than 1 and 2 follow the
     * system setting.
     */
    fun setGuestUserFlowTheme(applicationContext:Context){
        val appTheme = PreferenceHelper.customPrefs(applicationContext)
                .getInt("app_theme",0)
        when (appTheme) {
            1 -> {
                MyZohoUtil().setLightMode()
            }
            2 -> {
                MyZohoUtil().setNightMode()
            }
            else -> {
                MyZohoUtil().setDefaultThemeMode()
            }
        }
    }

    /**
     * Values other than 0, 1 and 2 leave the current night mode unchanged.
     */
    fun setDarkTheme(){
        when (getAppTheme()) {
            0 -> {
                setDefaultThemeMode()
            }
            1 -> {
                setLightMode()
            }
            2 -> {
                setNightMode()
            }
        }
    }

    fun setNightMode(){
        AppCompatDelegate.setDefaultNightMode(
              AppCompatDelegate.MODE_NIGHT_YES)
    }
    fun setLightMode(){
        AppCompatDelegate.setDefaultNightMode(
              AppCompatDelegate.MODE_NIGHT_NO)
    }

    fun setDefaultThemeMode(){
        AppCompatDelegate.setDefaultNightMode(
              AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }



    /**
     * Order matters here: removeAccount reads the user row, so it must run before deleteUserDb
     * removes that row.
     */
    private fun clearUserData(zuid: String, activity: Activity) {
        removeAccount(LannoVoDBHandler.getUser(zuid), activity)
        deleteUserDb(zuid)
        clearCurrentUserPref(zuid,activity)

    }

    /**
     * Clears the current pointer only when it names this zuid, leaving another active account
     * untouched.
     */
    fun clearCurrentUserPref(zuid: String,activity: Activity){
        val prefs = PreferenceHelper.customPrefs(activity)
        val currentUserZuid = prefs.getString("current_user_zuid", "")
        if (currentUserZuid == zuid) {
            PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "current_user_zuid", "")
        }
    }

    /**
     * removeAccount finds the user through current_user_zuid, so it must run before deleteAll
     * wipes the preferences.
     */
    private fun clearData(activity: Activity) {
        removeAccount(activity)
        PreferenceHelper.deleteAll(activity.applicationContext)
        deleteAllDb()
    }

    /**
     * Removes the user from the SSO SDK when the SDK knows the zuid, then removes the
     * AccountManager entry matched by email and account type.
     */
    private fun removeAccount(zohoUser: ZohoUser,activity: Activity) {
        deleteAndRemoveUserInSSO(activity, IAMOAuth2SDK.getInstance(activity).getUserById(zohoUser.zuid))

        removeAccountInAccountManager(zohoUser.emailId)
    }

    /**
     * removeAccountExplicitly exists from API 22 on; older versions use the callback form with an
     * empty callback.
     */
    private fun removeAccountInAccountManager(emailId:String?) {
        val accountManager = AccountManager.get(LannoVoApplication.getInstance())
        val getAccountByType = Account(emailId, "com.zoho.accounts.lannovo")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            accountManager.removeAccountExplicitly(getAccountByType)
        else
            accountManager.removeAccount(getAccountByType, { _ -> }, null)
    }

    /**
     * For callers that already hold the SDK's UserData and have no database row to read.
     */
    fun removeAccountInSSOAndAccountManager(activity: Activity, userDta: UserData){
        deleteAndRemoveUserInSSO(activity, userDta)
        removeAccountInAccountManager(userDta.email)
    }

    private fun deleteAndRemoveUserInSSO(activity: Activity,userData: UserData?) {
        if(userData != null){
            IAMOAuth2SDK.getInstance(activity).deleteAndRemoveUser(userData)
        }
    }

    private fun removeAccount(activity: Activity) {
        removeAccount(MyZohoUtil().getCurrentUser(),activity)
    }

    private fun deleteUserDb(zuid: String) {
       LannoVoDBHandler.deleteUser(zuid)
    }

    fun deleteUserInDB(zuid: String) {
        deleteUserDb(zuid)
    }

    private fun deleteAllDb() {
     LannoVoDBHandler.deleteAll()
    }

    /**
     * Alpha runs from 1 to 0 in 500 ms and back again, forever, so one full blink takes a second;
     * the caller has to cancel or clear it.
     */
    fun getBlinkAnimation(): Animation {
        val blinkanimation = AlphaAnimation(1f, 0f)
        blinkanimation.duration = 500
        blinkanimation.interpolator = LinearInterpolator()
        blinkanimation.repeatCount = Animation.INFINITE
        blinkanimation.repeatMode = Animation.REVERSE
        return blinkanimation
    }

    /**
     * Returns a new map holding only the OAuth Authorization header for token.
     */
    fun getHeaderToken(token: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Zoho-oauthtoken $token"
        return headers

    }
    /**
     * Leaves other accounts and the app-wide preferences in place; only this zuid's data is
     * removed.
     */
    fun removeUser(zuid: String, activity: Activity) {
        LannoVoApplication.isSignOutClicked = true
        clearUserData(zuid, activity)

    }

    /**
     * watchSyncOn is written after clearData, so its false value survives the preference wipe.
     */
    fun removeUserAndApp(activity: Activity) {
            LannoVoApplication.isSignOutClicked = true
            Analytics.removeUserInJA()
            clearData(activity)
            PreferenceHelper.set(PreferenceHelper.customPrefs(activity),"watchSyncOn", false)
            callWalkThroughActivity(activity)

    }

    /**
     * Combines CLEAR_TOP with NEW_TASK, and finishing the caller keeps it from staying behind the
     * walkthrough.
     */
    fun callWalkThroughActivity(activity: Activity){
        val intent = Intent(activity, WalkthroughActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Hands off to MyZohoUtilLoadProfilePicClosure together with the header parameters that
     * NetworkUtil provides.
     */
    fun loadProfilePic(context: Context, imageView: ImageView, zuid: String, loadingDialogFragment: LoadingDialogFragment?) {
        NetworkUtil().getHeaderParam(context, MyZohoUtilLoadProfilePicClosure(context, zuid, imageView))
    }

    fun loadProfilePic(context: Context, imageView: ImageView, zuid: String) {
       loadProfilePic(context, imageView, zuid, null)
    }

    /**
     * Uses the same header step for an image shown in a RemoteViews notification; the closure
     * receives everything needed to post notificationId again.
     */
    fun loadNotificationImage(context: Context, remoteViews: RemoteViews, viewId:Int, notificationId:Int, notification:Notification, zuid: String) {
        NetworkUtil().getHeaderParam(context,MyZohoUtilLoadNotificationImageClosure(context, zuid,
                this, remoteViews, viewId, notificationId, notification))
    }

    /**
     * Picasso downloads go through the client from getPicassoHttpClient, with its disk cache and
     * header interceptor.
     */
    fun getPicassoBuilder(context: Context): Picasso.Builder {
        val builder =  Picasso.Builder(context)
        builder.downloader(OkHttp3Downloader(getPicassoHttpClient(context)))
        return builder
    }

    /**
     * Any lookup failure, typically NameNotFoundException, counts as not installed; a null package
     * name gives false.
     */
    fun isAppInstalled(context:Context, packageName:String?):Boolean{
        if(packageName != null){
            val pm = context.packageManager
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false

    }

    /**
     * Shows profile_avatar while loading and scanqr_setup if the load fails.
     */
    private fun loadImageUsingCoil(context: Context,imageView: ImageView,urlLink: String){
        val errorDrawable = ContextCompat.getDrawable(context,R.drawable.scanqr_setup)!!
        val placeHolderDrawable = ContextCompat.getDrawable(context,R.drawable.profile_avatar)!!
        val imageData =  ImageData(urlLink,imageView,placeHolderDrawable,errorDrawable)
        ImageLoadingLibrary().loadNormalImage(imageData)
    }


    /**
     * Loads <appName>/<appName>.png from the service images path, with the app name lowercased.
     */
    fun loadAppIcon(context: Context, picasso: Picasso, imageView: ImageView, zohoApps: ZohoApps) {
        loadImageUsingCoil(context, imageView, getAppIconURL(zohoApps))
    }

    /**
     * The OFFLINE policy reads only from the cache at first, and the callback closure receives the
     * same Picasso instance and URL. E.g. appName "Demo" with extension "a.png" gives
     * <service>/images/mobileapps/demo/a.png.
     */
    fun loadImage(picasso: Picasso, imageView: ImageView, zohoApps: ZohoApps, extension: String) {
        val imageURL = getImageURL(zohoApps, extension)
        picasso.load(imageURL)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(imageView, MyZohoUtilLoadImageClosure(picasso, imageURL, imageView) as Callback)
    }

    /**
     * Uses the same cache-first load, but passes the app and extension on so the callback can use
     * getAlternativeImageExtension.
     */
    fun loadSmallImage(picasso: Picasso, imageView: ImageView, zohoApps: ZohoApps, extension: String) {
        val imageURL = getImageURL(zohoApps, extension)
        picasso.load(imageURL)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(
                imageView,
                MyZohoUtilLoadSmallImageClosure(picasso, imageURL, imageView, this, zohoApps, extension) as Callback
            )
    }

    /**
     * Only "mzl_small.png" has an alternative; any other extension maps to itself.
     */
    fun getAlternativeImageExtension(extension: String): String {
        return if (extension == "mzl_small.png")
            "mzld_small.png"
        else
            extension
    }

    /**
     * lowercase(Locale.getDefault()) follows the device locale, unlike the locale-independent
     * lowercase() in getAppName.
     */
    private fun getImageURL(zohoApp: ZohoApps, extension: String) = URLUtil.INSTANCE.getServiceURL() +
            "/images/mobileapps/" + zohoApp.appName.lowercase(Locale.getDefault()) + "/" + extension

    private fun getAppIconURL(zohoApp: ZohoApps) = URLUtil.INSTANCE.getServiceURL() +
            "/images/mobileapps/" + zohoApp.appName.lowercase(Locale.getDefault()) + "/" + zohoApp.appName.lowercase(Locale.getDefault()) +".png"

    /**
     * Does nothing when the package name is null or the package has no launch intent.
     */
    fun launchApp(context: Context, packageName: String?) {
        if (packageName != null) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                launchIntent.data = Uri.parse("market://details?id=$packageName")
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            }
        }
    }

    /**
     * Opens the store page through a market: URI in a new task.
     */
    fun installApp(context: Context, packageName: String?) {
        if (packageName != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The listener fires on every scroll-state change and hides the keyboard attached to view's
     * window.
     */
    fun hideKeyboard(activity: Activity, dialogList: RecyclerView, view: View) {
        // hides the soft keyboard while the list is scrolled
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        dialogList.addOnScrollListener(scrollListener)
    }

    /**
     * A null time gives "", and a future or non-positive time gives null.
     */
    fun getTimeAgo(activity: Context, time: Long?): String? {
        if (time == null) {
            return ""
        }
        var timeInMillis: Long = time
        // timestamps given in seconds are turned into milliseconds
        if (timeInMillis < 1000000000000L) {
            timeInMillis *= 1000
        }
        val now = System.currentTimeMillis()
        if (timeInMillis > now || timeInMillis <= 0) {
            return null
        }
        val diff = now - timeInMillis
        // The bands are: under 1 min is just now, under 2 min is one minute, under 50 min is whole
        // minutes, under 90 min is one hour, under 24 h is whole hours, under 48 h is yesterday,
        // and anything older is whole days. E.g. a difference of 150000 ms gives 2 minutes, and
        // 7200000 gives 2 hours.
        return when {
            diff < 60000 -> activity.getString(R.string.date_just_now)
            diff < 120000 -> activity.getString(R.string.date_a_min_ago)
            diff < 3000000 -> "${diff / 60000} ${activity.getString(R.string.date_mins_ago)}"
            diff < 5400000 -> activity.getString(R.string.date_an_hour_ago)
            diff < 86400000 -> "${diff / 3600000} ${activity.getString(R.string.date_hours_ago)}"
            diff < 172800000 -> activity.getString(R.string.date_yesterday)
            else -> "${diff / 3600000 / 24} ${activity.getString(R.string.date_days_ago)}"
        }
    }

    /**
     * Only a process whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND counts; a null process list gives false.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Decides the V2-to-V3 authenticator migration from the per-user flag migration_needed<zuid>.
     * If migration is needed, sync-enabled users see the migration screen and others are migrated
     * offline here. If not, a passphrase user with sync on, no provider name and no stored secret
     * sees the provider-only screen. Everyone else goes straight to onSuccess.
     */
    fun migrateTpaToFolderStructure(activity: AppCompatActivity, listener: CommonListener) {
        val zohoUser = MyZohoUtil().getCurrentUser()
        // Turns verbose logging on before the migration log lines below.
        Log.setZennonixOn(true)
        val needMigration = LannoVoApplication.getInstance().getBooleanFromSharedPref("migration_needed${zohoUser?.zuid?:""}")
        if (needMigration) {
            Log.writeZennonixVerboseLog("MIGRATION => V2 to V3")
            if (zohoUser?.isTpaSyncEnabled == true) {
                val fragment = MigrationScreenFragment.newInstance()
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(R.id.fragment_layout, fragment)
                transaction.addToBackStack("migrationScreen")
                transaction.commit()
            } else
                offlineMigration(zohoUser?.zuid?:"", listener,null,activity.assets)
        } else {
            if (zohoUser?.hasPassphrase() == true) {
                if (zohoUser.isTpaSyncEnabled && zohoUser.providerName.isEmpty() && LannoVoDBHandler.getSingleTpaSecret(zohoUser.zuid) == null) {
                    Log.writeZennonixVerboseLog("MIGRATION => PROVIDER ONLY")
                    val fragment = MigrationScreenFragment.newInstance(true)
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(R.id.fragment_layout, fragment)
                    transaction.addToBackStack("migrationScreen")
                    transaction.commit()
                } else
                    listener.onSuccess()
            } else
                listener.onSuccess()
        }
    }

    /**
     * Moves local authenticator entries into the default folder and records each one as added. The
     * migration flag is cleared whether or not any entries existed.
     */
    private fun offlineMigration(
        zuid: String,
        clickListener: CommonListener,
        confirmationScreen: Dialog?,
        assetManager: AssetManager,
        activity: AppCompatActivity? = null
    ) {
        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.SYNC_DISABLED_MIGRATION)
        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE")
        val appSecrets = LannoVoDBHandler.getAuthenticatorList(zuid).toGroupModel(zuid)

        if (appSecrets.isNotEmpty()) {
                // Creating the default group here also stores it, because no listener is passed.
                MyZohoUtil().createDefaultGroup()

            appSecrets.forEach {
                try {
                    // Looks for a bundled icon named after the app with its first letter
                    // uppercased, e.g. "demo " becomes SVG/Demo.svg. A missing asset throws, and
                    // the entry keeps its existing icon.
                    val appName = "SVG/${it.appName.trim().replaceFirstChar(Char::uppercase)}.svg"
                    assetManager.open(appName).close()
                    it.iconPath = appName
                    it.appLogo = 2
                } catch (e: Exception) {
                }
                // "100001" is the same group id that createDefaultGroup uses, so each entry is
                // logged as added to that folder.
                LannoVoDBHandler.insertTPAModified(TPAModified(it.appId, "add", "100001", System.currentTimeMillis()))
            }
            LannoVoDBHandler.insertTPASecretList(appSecrets)
        }
        LannoVoApplication.getInstance().setIntoSharedPref("migration_needed$zuid", false)
        // With an activity, the follow-up runs on the IO dispatcher in the activity's scope. The
        // call in migrateTpaToFolderStructure passes no activity, so it takes the else branch and
        // reports success directly.
        if(activity != null){
            Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE POST")
            activity.lifecycleScope.launch(Dispatchers.IO) {
                MyZohoUtilOfflineMigrationClosure2(
                    activity,
                    zuid,
                    confirmationScreen,
                    clickListener
                ).invoke(this)
            }
        }else{
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
            confirmationScreen?.dismiss()
            clickListener.onSuccess()
        }
    }
    /**
     * Skipped when the SSO SDK has no user for the current zuid; the work is cancelled along with
     * the activity's lifecycle.
     */
    fun enhanceTokenService(activity: AppCompatActivity){
        val iamUser = IAMOAuth2SDK.getInstance(activity).getUserById(MyZohoUtil().getCurrentUser().zuid)
        if(iamUser != null){
            activity.lifecycleScope.launch{
                enhanceTokenServiceWork(activity,iamUser)
            }
        }
    }
    /**
     * Returns null when AccountManager throws, and an empty array when no accounts of that type
     * exist.
     */
    private fun getAccountsFromAccountManager(context: Context,accountType:String): Array<Account?>?{
        var accountArray: Array<Account?>? = null;
        try{
            var accountManager = AccountManager.get(context);
            accountArray = accountManager.getAccountsByType(accountType)
            return accountArray
        }catch (ex:Exception){
            return accountArray
        }
    }
            /**
             * Asks for the device-token permission only when the needed flag is set and the
             * permission has not yet been granted; the closure handles the user's answer.
             */
            fun showUserPermission(activity: Activity){
            val isPermissionNeeded = PreferenceHelper.customPrefs(activity).getBoolean("isCN_DC ",false)
            val isPermissionGranted= PreferenceHelper.customPrefs(activity).getBoolean("is_CN_DC_permission_granted ",false)
                if(isPermissionNeeded && !isPermissionGranted ){
                    AlertDialogHelper().showAlertWithPositiveAndNegativeButton(activity, activity.getString(R.string.android_device_token_permission_title),
                        activity.getString(R.string.android_device_token_permission_message), activity.getString(R.string.common_allow),
                        activity.getString(R.string.android_device_token_permission_negative_button), false, null, MyZohoUtilShowUserPermissionClosure(activity))
                }
            }

    /**
     * Starts the settings screen named by action; an action that no activity handles throws
     * ActivityNotFoundException.
     */
    fun redirectToDeviceSettingsPage(activity: Activity, action: String) {
        activity.startActivity(Intent(action))
    }

    /**
     * Picks an animation file name from the passwordless flag, the mode and the preferred mode;
     * every unlisted combination falls back to pwl_pushnotification.json. E.g. passwordless with
     * mode 1 and preferred 2 gives pwl_totp_touchid.json.
     */
    fun getAnimationString(isPasswordless:Boolean,mode:Int,preferredMode:Int):String{
        if(isPasswordless){
            when (mode) {
                0 -> {
                    // Passwordless with mode 0 has no case for preferred 0, so it shares the file
                    // used by the else branch.
                    return when (preferredMode) {
                        1 -> {
                            "pwl_scanqr_push.json"
                        }
                        2 -> {
                            "pwl_totp_push.json"
                        }
                        else -> {
                            "pwl_pushnotification.json"
                        }
                    }
                }
                1 -> {
                    return when (preferredMode) {
                        0 -> {
                            "pwl_touchid.json"
                        }
                        1 -> {
                            "pwl_scanqr_touchid.json"
                        }
                        2 -> {
                            "pwl_totp_touchid.json"
                        }
                        else -> {
                            "pwl_pushnotification.json"
                        }
                    }
                }
                else -> {
                    return "pwl_pushnotification.json"
                }
            }
        }else{
            when (mode) {
                0 -> {
                    return when (preferredMode) {
                        0 -> {
                            "pw_pushnotification.json"
                        }
                        1 -> {
                            "pw_scanqr_push.json"
                        }
                        2 -> {
                            "pw_totp_push.json"
                        }
                        else -> {
                            "pwl_pushnotification.json"
                        }
                    }
                }
                1 -> {
                    return when (preferredMode) {
                        0 -> {
                            "pw_touchid.json"
                        }
                        1 -> {
                            "pw_scanqr_touchid.json"
                        }
                        2 -> {
                            "pw_totp_touchid.json"
                        }
                        else -> {
                            "pwl_pushnotification.json"
                        }
                    }
                }
                else -> {
                    return "pwl_pushnotification.json"
                }
            }
        }
    }

    /**
     * Preferred modes outside 0 to 2 give the not-available text. For modes 0 to 2, a non-zero
     * bioType switches to the text that mentions fingerprint.
     */
    fun getModeString(activity: Activity, preferredMode:Int, bioType:Int):String{
        var status = activity.getString(R.string.not_available)
        when(preferredMode) {
            0 -> {
                status = activity.getString(R.string.auth_mode_push_mode)
                if(!isNonBiometric(bioType)){
                    status = activity.getString(R.string.auth_mode_push_mode_with_fp)
                }
            }
            1 -> {
                status = activity.getString(R.string.auth_mode_scan_qr_mode)
                if(!isNonBiometric(bioType)){
                    status = activity.getString(R.string.auth_mode_scan_qr_mode_with_fp)
                }
            }
            2 -> {
                status = activity.getString(R.string.auth_mode_totp_mode)
                if(!isNonBiometric(bioType)){
                    status = activity.getString(R.string.auth_mode_totp_mode_with_fp)
                }
            }
        }
        return status
    }
    /**
     * bioType 0 means there is no biometric step; every other value requires one.
     */
    fun isNonBiometric(mode:Int):Boolean{
        return mode == 0
    }
    /**
     * Uses the same mapping as getModeString, without the fingerprint variants.
     */
    fun getModePrefString(activity: Activity, preferredMode:Int):String{
        var status = activity.getString(R.string.not_available)
        when(preferredMode){
            0 -> {
                status = activity.getString(R.string.auth_mode_push_mode)
            }
            1 -> {
                status = activity.getString(R.string.auth_mode_scan_qr_mode)
            }
            2 -> {
                status = activity.getString(R.string.auth_mode_totp_mode)
            }
        }
        return status
    }
    /**
     * Anything other than 1 or 2, including 0, reports the push event.
     */
    fun getModePrefAnalytics(preferredMode:Int): EventProtocol {

        return when(preferredMode){
            1 -> {
                ZAEvents.POPULAR_PREFERRED_MODE.SCAN_QR
            }
            2 -> {
                ZAEvents.POPULAR_PREFERRED_MODE.TOTP
            }
            else -> {
                ZAEvents.POPULAR_PREFERRED_MODE.PUSH
            }
        }
    }

    /**
     * A silent login push needs a waiting sign-in plus non-empty gd_cs, gd_rh and gd_t.
     */
    private fun isValidLoginSilentPushRequest(context: Context, mNotification: IAMNotification): Boolean {
        return MyZohoUtil().isLoginWaiting(context) &&
                !mNotification.gd_cs.isNullOrEmpty() && !mNotification.gd_rh.isNullOrEmpty() &&
                !mNotification.gd_t.isNullOrEmpty()
    }

    /**
     * v must be a RelativeLayout that holds a coffeeVF ViewFlipper; otherwise the casts throw.
     */
    fun setLoader(v: View) {
        val rl = v as RelativeLayout
        val vflip = v.findViewById(R.id.coffeeVF) as ViewFlipper
        vflip.startFlipping()
        rl.visibility = View.VISIBLE
    }

    fun stopLoader(v: View) {
        val rl = v as RelativeLayout
        val vflip = v.findViewById(R.id.coffeeVF) as ViewFlipper
        vflip.stopFlipping()
        rl.visibility = View.GONE
    }

    fun getUserDisplayName(zohoUser: ZohoUser):CharSequence?{
        var displayName = zohoUser.displayName
        return displayName
    }
    /**
     * Clips the view to the closure's outline, built with a radius of 70F.
     */
    fun setCircleImageView(userProfileImg: View) {
        val radius: Float
        radius = 70F

        userProfileImg.outlineProvider = MyZohoUtilSetCircleImageViewClosure(radius)
        userProfileImg.clipToOutline = true
    }
    /**
     * Only clipping is turned off; the outline provider stays set.
     */
    fun removeCircleImageView(userProfileImg: View) {
        userProfileImg.clipToOutline = false
    }
    /**
     * True only when more than one user is stored.
     */
    fun isMultiAccount()= !LannoVoDBHandler.getAllUser().isNullOrEmpty() && LannoVoDBHandler.getAllUser().size > 1

    /**
     * Does nothing when the user is already current, so selecting the same account again writes
     * nothing.
     */
    fun switchUser(zohoUser: ZohoUser, context: Context) {
            val prefs = PreferenceHelper.customPrefs(context)
            val currentUserZuid = prefs.getString("current_user_zuid","")
            if (currentUserZuid != zohoUser.zuid) {
                switchUserBackgroundWork(zohoUser,context)
            }
    }

    /**
     * Repoints every piece of per-user state that other code reads: the current zuid, the SDK's
     * current user, the encrypted token used by getQueryMap, and the accounts-server URL in both
     * preference stores.
     */
    private fun switchUserBackgroundWork(zohoUser: ZohoUser,context: Context){
            PreferenceHelper.set(PreferenceHelper.customPrefs(context), "current_user_zuid", zohoUser.zuid)

            val userData = IAMOAuth2SDK.getInstance(context).getUserById(zohoUser.zuid)
            IAMOAuth2SDK.getInstance(context).setCurrentUser(userData);
            PreferenceHelper.set(PreferenceHelper.customPrefs(context), "encrypted_fcm_id", zohoUser.encryptedDeviceToken)
            LannoVoApplication.getInstance().setIntoSharedPref("accounts-server", zohoUser.baseUrl);

            PreferenceHelper.set(PreferenceHelper.customPrefs(context), "accounts-server", zohoUser.baseUrl)
            Analytics.setUserInZennonix(zohoUser.emailId ?: "guest")
    }

    /**
     * Always repoints, even for the current user, then restarts at LandingPageActivity with
     * set_Default 4 on a cleared stack.
     */
    fun switchUserAndRedirect(zohoUser: ZohoUser,context: Context){
            switchUserBackgroundWork(zohoUser, context)
            val i = Intent(context, LandingPageActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtra("set_Default", 4)
            context.startActivity(i)
    }

    /**
     * Counts down one TOTP period. It is an inner class so it can call this instance's helpers to
     * recolor the text and generate the next code.
     */
    inner class MyTimer(
            millisInFuture: Long,
            countDownInterval: Long,
            val progressBar: ProgressBar,
            val authenticatorExternal: TPASecrets,
            private val tpaCodeView: TextView
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Counts ticks within the last six seconds, used to alternate the two red shades.
         */
        var sec: Int = 0
        override fun onTick(millisUntilFinished: Long) {
            // From 6000 ms left, the code text alternates between red_2 and red_1 on each tick;
            // e.g. ticks at 6, 5 and 4 s give red_2, red_1, red_2.
            if(millisUntilFinished <= 6000) {
                if(sec % 2 == 0)
                    setTextColor(tpaCodeView, R.color.red_2)
                else
                    setTextColor(tpaCodeView, R.color.red_1)
                sec += 1
            }
        }

        /**
         * Starts the next period before generating the new code, then resets the blink counter.
         */
        override fun onFinish() {
            startTimer(progressBar, authenticatorExternal, tpaCodeView)
            getTOTPCode(authenticatorExternal, tpaCodeView)
            sec=0
        }
    }

    /**
     * Shows the current code immediately, then starts the countdown to the next period boundary.
     */
    fun circleLayout(authenticatorExternal: TPASecrets, progressBar: ProgressBar, tpaCodeView: TextView) {
        getTOTPCode(authenticatorExternal, tpaCodeView)
        startTimer(progressBar, authenticatorExternal, tpaCodeView)
    }

    private fun getTOTPCode(authenticatorExternal: TPASecrets, tpaCodeView: TextView) {
        val codeTOTP = getTOTPCode(authenticatorExternal)
        tpaCodeView.setText(codeTOTP)

    }
    /**
     * A durations value of 0 means 30000 ms. getPeriodForTOTP then treats values under 1000 as
     * seconds, e.g. 30 becomes 30000. The 6-digit code is returned split as "123 456".
     */
    fun getTOTPCode(authenticatorExternal: TPASecrets):String{
        var duration = authenticatorExternal.durations.toLong()

        if (duration == 0L) {
            duration = 30000
        }
        duration = MyZohoUtil().getPeriodForTOTP(duration)!!
        val tpGen = TotpGenerator(
                duration,
                TimeUnit.MILLISECONDS,
                6,
                authenticatorExternal.algorithm
        )
        val date = Date()
        // The stored secret is uppercased before Base32 decoding, so secrets saved in lowercase
        // still decode.
        val secret = Base32().decode(authenticatorExternal.appSecret.uppercase())
        val totpCode = tpGen.generateOneTimePassword(TotpSecretKey(tpGen, secret), date)

        val formattedCode = totpCode.substring(0, 3) +
                " " + totpCode.substring(3,6)
        return formattedCode
    }

    /**
     * Converts the secret's durations to milliseconds in place when it is under 1000, then counts
     * down only the rest of the current period. E.g. with 30000 ms and now % 30000 = 12000, the
     * timer and animation run for 18000 ms.
     */
    private fun startTimer(customProgressBar: ProgressBar, authenticatorExternal: TPASecrets, tpaCodeView: TextView) {
        customProgressBar.rotation = 90F
        setTextColor(tpaCodeView, R.color.green_3)

        if (authenticatorExternal.durations < 1000)
            authenticatorExternal.durations *= 1000

        val timediff = (authenticatorExternal.durations - (System.currentTimeMillis() % authenticatorExternal.durations))
        val oneSec: Long = 1000
        MyTimer(timediff, oneSec, customProgressBar, authenticatorExternal, tpaCodeView).start()

        startAnimation(customProgressBar, timediff)
    }

    private fun startAnimation(customProgressBar: ProgressBar, timediff: Long) {
        // Animates progress from the remaining milliseconds down to 0 over the same time, so the
        // bar empties as the timer finishes.
        val gfgAnimation = ObjectAnimator.ofInt(customProgressBar, "progress", timediff.toInt(), 0)
        gfgAnimation.duration = timediff
        gfgAnimation.interpolator = DecelerateInterpolator(0.6f)
        gfgAnimation.start()
    }

    /**
     * Uses ContextCompat.getColor from API 23 on, and the deprecated Resources.getColor before
     * that.
     */
    private fun setTextColor(tpaCodeView: TextView, color: Int) {
        if (Build.VERSION.SDK_INT >= 23)
            tpaCodeView.setTextColor(ContextCompat.getColor(LannoVoApplication.context, color))
        else
            tpaCodeView.setTextColor(LannoVoApplication.context.resources.getColor(color))
    }

    /**
     * A period under one second is taken to be in seconds and converted to milliseconds. E.g. 500
     * becomes 500000 ms, while 1500 stays 1500. The result is never null.
     */
    private fun getPeriodForTOTP(period: Long): Long? {
        val duration: Long
        val periodInSeconds = TimeUnit.SECONDS.convert(period, TimeUnit.MILLISECONDS)
        duration = if (periodInSeconds < 1) {
            TimeUnit.MILLISECONDS.convert(period, TimeUnit.SECONDS)
        } else {
            period
        }
        return duration
    }

    /**
     * Builds the client Picasso uses: 60 s connect timeout, 120 s read and write timeouts,
     * redirects followed, and a Picasso disk cache in cacheDir whose size limit is Int.MAX_VALUE
     * bytes.
     */
    private fun getPicassoHttpClient(context: Context): OkHttpClient {
        var okHttpClient: OkHttpClient

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.followRedirects(true)
        builder.followSslRedirects(true)
        val cacheDirectory = File(context.cacheDir, "Picasso")
        val cache = Cache(cacheDirectory, Int.MAX_VALUE.toLong())
        builder.cache(cache)
        okHttpClient = ApiClient.enableTls12OnPreLollipop(builder)
                .addInterceptor(PicassoHeaderInterceptor())
                .build()
        return okHttpClient

    }
    /**
     * access_token is read once, when the client is built, and handed to HeaderInterceptor
     * together with the signature; a client built before a token change keeps the old value.
     */
    internal fun getHTTPClient(signature: HashMap<String, String>, cache: Cache): OkHttpClient {

        val accessToken = PreferenceHelper.customPrefs(LannoVoApplication.context)
                .getString("access_token", "")
        val logging = HttpLoggingInterceptor()
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().cache(cache)
        builder.followRedirects(true)
        builder.followSslRedirects(true)
        // The body-level logger is created every time but attached only when debug mode is on.
        logging.level = HttpLoggingInterceptor.Level.BODY
        if (Log.isIsDebugModeOn()) {
            builder.addInterceptor(logging)
        }
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(HeaderInterceptor(accessToken, signature))

        // LoggingHeaderInterceptor is added after the TLS set-up, which makes it the last
        // application interceptor.
        return ApiClient.enableTls12OnPreLollipop(builder)
                .addInterceptor(LoggingHeaderInterceptor())
                .build()

    }


    /**
     * The form without a length limit: only the pattern is checked.
     */
    fun isValidString(editText: EditText, patternStr: String): Boolean =
            isValidString(editText, patternStr, Int.MAX_VALUE)

    /**
     * patternStr must close the character class opened by "[\\p{Alnum}"; e.g. "_.-]*" gives
     * [\p{Alnum}_.-]*. The length check uses the untrimmed text while the pattern uses the trimmed
     * text, and empty input always fails.
     */
    fun isValidString(
            editText: EditText,
            patternStr: String,
            maxFieldLimit: Int
    ): Boolean {
        val fieldValue = editText.text.toString()

        if (fieldValue.length > maxFieldLimit) {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.BLOCKING_ADD_ACCOUNT_FOR_LENGTH_ABOVE_50)
            editText.requestFocus()
            editText.error = LannoVoApplication.context.resources.getString(R.string.common_max_field_length, maxFieldLimit)
            return false
        }

        val pattern = "[\\p{Alnum}".plus(patternStr)
        val regex = Regex(pattern)

        return if (fieldValue.isNotEmpty() && regex.matches(fieldValue.trim())) {
            true
        } else {
            // The error text shows patternStr without its last two characters, the closing bracket
            // and quantifier in the form above, and the span colors that many leading characters
            // of the message.
            val ssBuilder =
                    SpannableString(
                            LannoVoApplication.context.resources.getString(R.string.common_wrong_regex, patternStr.dropLast(2))
                    )
            ssBuilder.setSpan(
                    ForegroundColorSpan(LannoVoApplication.context.resources.getColor(R.color.recovery_icon_tint_color)),
                    0,
                    patternStr.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            editText.requestFocus()
            editText.error =
                    ssBuilder
            // Adding "^" negates the same class, so the matcher finds every run of disallowed
            // characters; e.g. "ab#c!" collects "#!" for the analytics event.
            val invalidChars = "[^\\p{Alnum}".plus(patternStr)
            val p = Pattern.compile(invalidChars)
            val m = p.matcher(fieldValue)
            var invalidCharString = ""
            while (m.find()) invalidCharString += m.group(0)
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DONE_IN_AAM_CLICKED, JSONObject().put("INVALID_CHARACTER", invalidCharString))
            false
        }
    }

    /**
     * Appends the response's error message, or the generic one, to s before reporting it.
     */
    fun addNonFatal(s: String, commonResponse: CommonResponse?, context: Context) {
        addNonFatal(s + " " + getErrorMessage(context, commonResponse))
    }

    /**
     * Wraps the text in a Throwable so it is reported as a non-fatal exception carrying the stack
     * at this point.
     */
    fun addNonFatal(s: String) {
        Analytics.addNonFatalException(Throwable(s))
    }

    /**
     * Routes one push payload to one of four paths: silent login credentials, an approval push, an
     * alert, or an SSO enable request. A payload that matches none of them is ignored.
     */
    fun handlePushNotification(msg: String, applicationContext: Context) {
        Log.writeZennonixVerboseLog("Sign-in -> FPM Up")
        try {
            val mNotification = Gson().fromJson(msg, IAMNotification::class.java)

            if (MyZohoUtil().isValidLoginSilentPushRequest(applicationContext, mNotification)) {
                Log.writeZennonixVerboseLog("Sign-in -> FPM -> Valid")

                // add_account is cleared for every valid silent login push, even if the wait check
                // below fails.
                PreferenceHelper.set(
                        PreferenceHelper.customPrefs(applicationContext),
                        "add_account",
                        false
                )
                if (MyZohoUtil().isLoginWaiting(applicationContext)) {
                    Log.writeZennonixVerboseLog("Sign-in -> FPM -> LoginWait Up")

                    try {
                        // gd_t and gd_cs arrive encrypted and are decrypted; gd_rh is stored as
                        // received. The LOG_IN broadcast goes out only after setPushData has
                        // written all three.
                        val accessToken = LannoVoUtil.INSTANCE.decrypt(mNotification.gd_t, applicationContext)
                        val refreshToken = mNotification.gd_rh
                        val accountServerUrl =
                            LannoVoUtil.INSTANCE.decrypt(mNotification.gd_cs, applicationContext)
                        MyZohoUtil().setPushData(applicationContext, accessToken!!, refreshToken, accountServerUrl!!)
                        val prospect = Intent("LOG_IN")
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(prospect)
                    } catch (e: Exception) {
                        Log.writeZennonixVerboseLog("Sign-in -> FPM -> LoginWait exc ${e.message}")
                        Log.w(TAG, "Exception during processing GCM Msg", e)
                    }

                } else
                    Log.writeZennonixVerboseLog("Sign-in -> FPM -> NoLoginWait")

            }
            else if (mNotification.isValidPush()) {
                // The push is handed to verify first and also queued as pending, so setPushVerify
                // can show it when a screen opens.
                verify(applicationContext, msg)
                LannoVoDBHandler.insertPendingNotification(PendingNotification(
                    mNotification.zuid,
                    msg,
                    PendingNotificationType.PUSH.name
                ))
            } else if (mNotification.isValidAlertPush()) {
                // Alerts are stored as unread. A system notification is posted only while the app
                // is not in the foreground and the message is non-empty.
                val userNotification = Gson().fromJson(msg, UserNotification::class.java)
                userNotification.isRead = false
                LannoVoDBHandler.insertUserNotification(userNotification)
                if (!MyZohoUtil().isAppOnForeground(applicationContext) && !userNotification.pushMsg.isNullOrEmpty())
                    MyZohoUtil().createNotification(applicationContext, userNotification.pushMsg ?: "")
            } else if (mNotification.isValidSSOEnablePush()) {
                LoginHelper().verifyPushAndEnableSSO(applicationContext, mNotification.token!!)

            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON and IllegalStateException end here with logging; other exceptions
            // propagate.
            Log.writeZennonixVerboseLog("Sign-in -> FPM exc ${e.message}")
            Log.e(TAG, "error in handle push notification", e)

        } catch (e: IllegalStateException) {
            Log.writeZennonixVerboseLog("Sign-in -> FPM exc ${e.message}")
            Log.e(TAG, "error in handle push notification", e)
        }


    }

    /**
     * With the passcode lock on and lock_screen set to 2, the lock screen receives the push first.
     * Otherwise VerifyMFAService handles it as job 123, an id that must stay fixed for that class.
     */
    private fun verify(applicationContext: Context, mNotification: String?) {
        if (PreferenceHelper.customPrefs(LannoVoApplication.context)
                        .getBoolean("isPassCodeLock", false) &&
                PreferenceHelper.customPrefs(LannoVoApplication.context)
                        .getInt("lock_screen", 1) == 2
        ) {
            val mIntent = Intent(applicationContext, AppLockActivity::class.java)
            mIntent.putExtra("notification", mNotification)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            applicationContext.startActivity(mIntent)
        } else {
            val verifyMfaService = Intent(applicationContext, VerifyMFAService::class.java)
            verifyMfaService.putExtra("notification", mNotification)
            JobIntentService.enqueueWork(
                    applicationContext,
                    VerifyMFAService::class.java,
                    123,
                    verifyMfaService
            )
        }

    }

    /**
     * Needs at least six characters; e.g. "123456" becomes "123 456".
     */
    fun getTotpDisplayText(codeTOTP : String?):CharSequence{
        if (codeTOTP == null) return ""
        return codeTOTP?.substring(0, 3) + ' ' + codeTOTP?.substring(3,6)
    }
    /**
     * Uses 16 random salt bytes, version 2a and cost 10 (2^10 rounds), so each call gives a
     * different hash for the same passphrase; compare with bcrypt verification, not string
     * equality. A null passphrase throws.
     */
    fun bcryptString(passphrase:String?):String{
        val salt = ByteArray(16)
        SecureRandom().nextBytes(salt)
        val hashpw = OpenBSDBCrypt.generate("2a", passphrase!!.toCharArray(), salt, 10)
        return hashpw
    }

    /**
     * Biometric users must pass the prompt first. Failure and cancellation do nothing, so the user
     * stays where they were.
     */
    fun checkBiometricProblemSignIn(activity: Activity,fragmentManager: FragmentManager,zohoUser: ZohoUser,category:Int) {
        Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.TROUBLE_SIGN_IN_CLICKED)
        if (isNonBiometric(zohoUser.bioType)) selectSignIn(activity,fragmentManager, zohoUser,category)
        else {
            val biometricManagerV23 = BiometricManagerV23(activity, object : BiometricCallback {

                override fun onAuthenticationSuccessful() {
                    selectSignIn(activity, fragmentManager, zohoUser,category)
                }

                override fun onAuthenticationFailed() {

                }

                override fun onAuthenticationCancelled() {

                }

            })
            biometricManagerV23.displayBiometricPromptV23()
        }
    }

    /**
     * Category 1 opens the QR scanner with request code 1209, and category 2 opens the offline
     * TOTP sheet; other values do nothing.
     */
    private fun selectSignIn(activity: Activity, fragmentManager: FragmentManager,  zohoUser: ZohoUser,category:Int) {
        when (category) {
            1 -> scanQrFromCamera(activity, zohoUser)
            2 -> openOfflineFragment(fragmentManager,zohoUser.zuid)
        }
    }

    /**
     * Always returns all four setup tips, pending ones first and completed ones after, each group
     * in a fixed order. E.g. a single-account user with authenticators whose passwordless and
     * recovery steps are pending gets passwordless, recovery, multi-account, then authenticator.
     */
    fun getDIYTitles(activity: Activity):ArrayList<String>{
        val instructionList: ArrayList<String> = arrayListOf()
        val completedInstructionList: ArrayList<String> = arrayListOf()
        val zohoUser = getCurrentUser()
        if (zohoUser.setupCompleted && !zohoUser.isPasswordless) {
            instructionList.add(activity.getString(R.string.diy_passwordless))
        } else completedInstructionList.add(activity.getString(R.string.diy_passwordless))

        if (LannoVoDBHandler.getAuthenticatorList(getCurrentUserZuid()).isEmpty()) {
            instructionList.add(activity.getString(R.string.diy_authenticator))
        } else completedInstructionList.add(activity.getString(R.string.diy_authenticator))

        if (!zohoUser.hasPassphrase()) {
            instructionList.add(activity.getString(R.string.diy_recovery))
        } else completedInstructionList.add(activity.getString(R.string.diy_recovery))

        if (LannoVoDBHandler.getAllUser().size == 1) {
            instructionList.add(activity.getString(R.string.diy_multi_account))
        } else completedInstructionList.add(activity.getString(R.string.diy_multi_account))

        completedInstructionList.forEach { item ->
            instructionList.add(item)
        }
        return instructionList

    }


    private fun openOfflineFragment(fragmentManager: FragmentManager, zuid: String) {
        OfflineTOTPBottomSheetFragment.newInstance(zuid).show(fragmentManager, "push_verify_activity")
    }

    private fun scanQrFromCamera(activity: Activity,zohoUser: ZohoUser) {
        activity.startActivityForResult(CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity), 1209)
    }

    /**
     * Clears both DIY closed flags, returns RESULT_OK with diy_result set to hide_small_view, and
     * finishes; a null activity does nothing.
     */
    fun closeDIY(activity: FragmentActivity?) {
        if(activity!=null){
            setDiyFinished(activity)
            activity.setResult(Activity.RESULT_OK,Intent().putExtra("diy_result","hide_small_view"))
            activity.finish()

        }
    }

    /**
     * Sets both DIY view-closed flags to false.
     */
    fun setDiyFinished(activity: Activity){
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity.applicationContext), "diy_full_view_closed", false)
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity.applicationContext), "diy_small_view_closed", false)
    }

    /**
     * Marks only the small view as closed, then finishes with the shared-element transition.
     */
    fun minimizeDIY(activity: FragmentActivity?) {
        if(activity!=null){
                    PreferenceHelper.set(PreferenceHelper.customPrefs(activity.applicationContext), "diy_full_view_closed", false)
                    PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "diy_small_view_closed", true)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finishAfterTransition()
        }
    }

    /**
     * The manager and receiver are created once per instance, but each call registers the receiver
     * for UPDATE_SHORTCUT again.
     */
    fun configureShortcutUpdater(context: Context) {
        if (mRegistrationBroadcastReceiver == null) mRegistrationBroadcastReceiver = LocalBroadcastManager.getInstance(context)
        if (shortcutReceiver == null) shortcutReceiver = ShortcutUpdater()
        mRegistrationBroadcastReceiver!!.registerReceiver(shortcutReceiver!!, IntentFilter("UPDATE_SHORTCUT"))
    }

    /**
     * Needs an earlier configureShortcutUpdater call on this same instance; otherwise nothing
     * happens.
     */
    fun unregisterShortcutUpdater() {
        if (mRegistrationBroadcastReceiver != null)
            mRegistrationBroadcastReceiver!!.unregisterReceiver(shortcutReceiver!!)
    }

    /**
     * The function is inline, so a return inside f returns from the calling function, which
     * createDefaultGroup relies on.
     */
    inline fun <T> T?.notNull(f: T.() -> Unit) {
        if (this != null) f(this)
    }

    /**
     * Fades both views in, then after one second fades out the title when touched is true, or the
     * detail otherwise.
     */
    fun animateWalkthroughText(titleView: View, detailView: View, touched: Boolean) {
        val animation = AnimationUtils.loadAnimation(LannoVoApplication.context, R.anim.fad_in)
        titleView.visibility = View.VISIBLE
        detailView.visibility = View.VISIBLE
        titleView.startAnimation(animation)
        detailView.startAnimation(animation)
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                val animation1 = AnimationUtils.loadAnimation(LannoVoApplication.context, R.anim.fade_out)
                if (touched) {
                    titleView.visibility = View.GONE
                    titleView.startAnimation(animation1)
                } else {
                    detailView.visibility = View.GONE
                    detailView.startAnimation(animation1)
                }
            }
        }.start()
    }


    /**
     * Reads the file's EXIF orientation (1 when absent) and returns a rotated or flipped copy.
     * Normal, transposed and transversed orientations return the input bitmap unchanged, and a
     * null path throws.
     */
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String?): Bitmap {
        lateinit var result: Bitmap

        when (ExifInterface(image_absolute_path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                result = rotate(bitmap, 90F)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                result = rotate(bitmap, 180F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                result = rotate(bitmap, 270F)
            }
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                result = flip(bitmap, true, false)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                result = flip(bitmap, false, true)
            }
            else -> return bitmap
        }

        return result

    }

    /**
     * Creates a new filtered bitmap; the input bitmap is not recycled.
     */
    private fun rotate(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        return rotatedImg
    }

    /**
     * A scale of -1 on an axis mirrors the image along that axis.
     */
    private fun flip(img: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale((if (horizontal) -1 else 1).toFloat(), (if (vertical) -1 else 1).toFloat())
        val flippedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        return flippedImg
    }

    /**
     * The group id is the current time in milliseconds as text; the group is only built here, not
     * stored.
     */
    fun createAndReturnGroup(groupName:String, nextId:String): TPAGroup {
        val group = TPAGroup(System.currentTimeMillis().toString(), nextId)
        group.cloudSync = 1
        group.groupName = groupName
        group.zuid = MyZohoUtil().getCurrentUserZuid()
        return group
    }

    fun getTPTOTPCode(zuid: String, email: String, app: String) = LannoVoDBHandler.getTPAuthenticator(zuid, email, app)

    /**
     * With a listener, the group goes to the listener and the function returns before anything is
     * stored. Without one, the group is inserted and logged as added.
     */
    fun createDefaultGroup(listener: FolderChooserListener? = null):TPAGroup{
        val group = TPAGroup("100001","-1")
        val defaultUserName = LannoVoApplication.context.getString(R.string.authenticator_default_folder_name)
        group.groupName =  defaultUserName
        group.zuid = MyZohoUtil().getCurrentUserZuid()
        group.cloudSync = 1;

        // The return inside notNull returns from createDefaultGroup itself.
        listener.notNull {
            this.onClicked(group)
            return group
        }

        LannoVoDBHandler.insertTPAGroup(group)
        LannoVoDBHandler.insertTPAGroupModified(GroupModified(group.groupId,"add",System.currentTimeMillis()))

        return group
    }

    /**
     * Applies the same pattern rule as the EditText form, but reports failure as a short Toast,
     * with no length limit and no analytics.
     */
    fun isValidString(
            mContext: Context,
            getFiledText: String,
            patternStr: String,
            errorMsg: String
    ): Boolean {
        val pattern = "[\\p{Alnum}".plus(patternStr)
        val regex = Regex(pattern)
        return if (getFiledText.isNotEmpty() && regex.matches(getFiledText.trim())) {
            true
        } else {
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Pairs each variant with its JCA algorithm name; hash builds and initialises a new Mac from
     * the raw key on each call.
     */
    enum class HMAC(private val hashAlgo: String) {
        SHA1("HmacSHA1"),
        SHA256("HmacSHA256"),
        SHA512("HmacSHA512");

        @Throws(Exception::class)
        fun hash(key: ByteArray, data: ByteArray): ByteArray {
            val keySpec = SecretKeySpec(key, hashAlgo)
            val mac = Mac.getInstance(hashAlgo)
            mac.init(keySpec)
            return mac.doFinal(data)
        }
    }

}
