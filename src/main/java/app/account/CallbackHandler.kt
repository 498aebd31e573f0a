package app.account

import account.SecretSnapshot
import account.TPAGroup
import app.analytics.AnalyticsEventLogger
import app.auth.AuthException
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import app.binder.ResponseStub
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.callbacks2.ActionListener
import app.callbacks2.ErrorListener
import app.callbacks2.IamAuthListener
import app.callbacks2.PairListener
import app.core.ApplicationHolder
import app.dispatch5.ViewDelegate
import app.io.EncodeOptions
import app.io.StreamWriter
import app.maps.MapViewHolder
import app.migration.BundleHelper
import app.notification.getAuthenticatorFragment
import app.notification.showToast
import app.parcel2.CompositeRequest
import app.pool.ByteArrayPool
import app.prefs.PrefsHelper
import app.result.AuthResult
import com.zoho.sdk.vault.util.ResultCallback
import app.rpc.OnboardingFragment
import app.rpc.RpcRequest
import app.stream.ByteReader
import app.stream.EndOfDataException
import app.crypto.CipherBuilder
import app.crypto.CipherFactory
import app.crypto.CryptoProviders
import app.tasks.ResponseObserver
import app.tpa.SecretEntryFragment
import app.tpa.ViewAction
import app.transact.TransactionCallback
import app.verification.VerificationCallback
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.zennonix.crash.ZennonixNonFatals
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.RestrictionsManager
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * One adapter for many callback interfaces; target's runtime type must match the interface being
 * invoked, since each method casts it, and a mismatch throws ClassCastException.
 */
class CallbackHandler(var target: Any?) :
    TransactionCallback, CipherFactory, ErrorListener,
    PairListener, IamAuthListener, BiometricCallback, ActionListener,
    ResultCallback, ByteReader, StreamWriter, VerificationCallback {

    /**
     * ByteReader methods assume the buffer is big-endian; readUnsignedShort assembles the high
     * byte first regardless, so order matters for any caller reading the buffer directly.
     */
    constructor(buffer: ByteBuffer) : this(buffer as Any) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor() : this(null)

    override fun onFailure(e: Any) {
        val exception = e as AuthException
        // A continuation is resumed only while it is still active, so a late callback after
        // cancellation or an earlier resume is ignored instead of throwing.
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).let { cont ->
            if (cont.isActive) cont.resumeWithException(exception)
        }
    }

    override fun transactWithCallback(request: Any?, observer: Any?) {
        val request = request as RpcRequest
        val observer = observer as ResponseObserver
        val responseStub = ResponseStub(observer)
        val stub = request.r() as OnboardingFragment
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The interface token must be written first so the remote side can check the descriptor
        // before it reads anything else.
        data.writeInterfaceToken(stub.descriptor)
        data.writeStrongBinder(responseStub)
        // Marks the following parcelable as present
        data.writeInt(1)
        (target as CompositeRequest).writeToParcel(data, 0)
        try {
            // Transaction code 1 with flag 0 is a synchronous call; readException rethrows any
            // exception the remote side reported.
            stub.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }


    override fun onResult(result: Any) {
        val response = result as AuthResult
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).let { cont ->
            if (cont.isActive) cont.resumeWith(Result.success(response))
        }
    }

    override fun navigateIfSignedIn() {
        val str = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
        val secret = LannoVoDbHelper.findTpaSecretByZuid(str ?: "")
        if (secret != null) {
            val parent1 = target as LandingPageActivity
            parent1.showTpaCoachMark()
        }
    }

    override fun setMap(googleMap: ViewDelegate) {
        val holder = target as MapViewHolder
        holder.map = googleMap
        // Callbacks queued before the map was available run in insertion order, and the queue is
        // cleared only afterwards; a callback that throws leaves the queue and savedState
        // unchanged.
        val callbacks = holder.pendingCallbacks.iterator()
        while (callbacks.hasNext()) {
            callbacks.next().invoke()
        }
        holder.pendingCallbacks.clear()
        holder.savedState = null
    }


    override fun onDone() {
        val parent2 = target as EnableRecoveryActivity
        EnableRecoveryActivity.markRecoveryEnabled(parent2)
        // 0xFFFFFFFF converts to -1, the value of Activity.RESULT_OK.
        parent2.setResult(0xFFFFFFFF.toInt())
        parent2.finish()
    }

    override fun onCancelled() {
        val parent1 = target as GuestUserSync2FAActivity
        val b1 = parent1.loadingDialog
        // The dialog is shown only if it is not already added, which avoids adding the same
        // fragment twice.
        if (!b1.isAdded) {
            b1.show(parent1.supportFragmentManager, "GU_LOADING_DIALOG")
        }
        PrefsHelper.putBoolean(PrefsHelper.getPrefs(parent1), "pp_accepted", true)
        val application = ApplicationHolder.getApplication()
        application.initComponents()
        application.initServices()
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(algorithm: String, providers: ArrayList<*>): Any? {
        return createCipherFromProviders(algorithm)
    }

    override fun onMessage(folder: String) {
        val parent1 = target as SecretEntryFragment
        val zUser = parent1.userZuid
        // The group id is the current time in milliseconds, so two groups made within the same
        // millisecond would share an id.
        val uniqueId = System.currentTimeMillis().toString()
        val newGroup = TPAGroup(uniqueId, "-1")
        newGroup.maxRetries = 1
        newGroup.setGroupName(folder)
        newGroup.setZuid(zUser)
        parent1.group = newGroup
        parent1.isNewGroup = true
        parent1.getAuthenticatorFragment().onData(parent1.group)
        if (parent1.isEditMode) {
            val p = parent1.arguments
            // Bundle reading branches on API level above 33; on either path a missing "oldValues"
            // makes the cast fail.
            val snapshot = if (Build.VERSION.SDK_INT > 33)
                p?.let { BundleHelper.readOldValues(it) } as SecretSnapshot
            else
                p?.getParcelable("oldValues") as SecretSnapshot
            // The version bump is written back to the arguments so later reads see the updated
            // snapshot.
            snapshot.version++
            parent1.arguments?.putParcelable("oldValues", snapshot)
        }
        Toast.makeText(
            parent1.requireContext(),
            parent1.getString(R.string.group_successfully_added, folder),
            Toast.LENGTH_SHORT
        ).show()
        // Analytics failures are reported and swallowed so that they never block the UI updates
        // that follow.
        try {
            AnalyticsEventLogger.trackEventAndGroup("CREATE_NEW_FOLDER_SUCCESSFULLY-V3_TPA_PAGE", null)
            AnalyticsLogger.logEventProtocol("CREATE_NEW_FOLDER_SUCCESSFULLY-V3_TPA_PAGE")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        parent1.parentView.labelThree.text = folder
        parent1.groupName = folder
        if (parent1.arguments != null) {
            parent1.arguments?.putString("currentGroup", parent1.group.uniqueId)
        }
    }

    override fun invokeAction() {
        (target as ViewAction).invoke()
    }

    override fun invokeFallback() {
        (target as ViewAction).invoke()
    }

    override fun writeStreamToFile(source: Any?, file: File, options: EncodeOptions): Boolean {
        val source = source as InputStream
        var fos  : OutputStream? = null

        val byteArrayPool = target as ByteArrayPool
        // The 64 KiB buffer is borrowed from the pool and is returned in finally on every path.
        var buffer = byteArrayPool.get(64 * 1024, ByteArray::class.java) as ByteArray
        try {
            fos = FileOutputStream(file)
            var read: Int
            while ((source.read(buffer).also { read = it } != -1)) {
                fos.write(buffer, 0, read)
            }
            // Closing inside try lets a failed flush count as failure; the second close in finally
            // is then a no-op.
            fos.close()
            return true
        } catch (ignored: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            fos?.run {
                try {
                    close()
                } catch (ignored: IOException) {
                }
            }
            byteArrayPool.put(buffer)
        }
        return false
    }

    override fun onHide() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("SIGN_UP_FROM_BACK_SECRETS_FLOW-GUEST_USER", null)
            AnalyticsLogger.logEventProtocol("SIGN_UP_FROM_BACK_SECRETS_FLOW-GUEST_USER")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val parent1 = target as Fragment
        val restrictions = parent1.requireContext().getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager?
        val mdmPasswordLogin = restrictions?.applicationRestrictions?.getString("mdm_restrict_login")
        // Any non-empty "mdm_restrict_login" restriction switches the credential request to its
        // restricted mode; a missing or empty value does not.
        val disble_passowrd = !mdmPasswordLogin.isNullOrEmpty()
        if (disble_passowrd) {
            (parent1.activity as GuestUserFlowActivity).startCredentialRequest(
                true, true
            )
        } else {
            (parent1.activity as GuestUserFlowActivity).startCredentialRequest(
                false, true
            )
        }
    }

    override fun onAuthenticationFailed() {
    }

    override fun onStarted() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("GOOGLE_NATIVE_SIGN_IN_SUCCESS-NATIVE_SIGN_IN", null)
            AnalyticsLogger.logEventProtocol("GOOGLE_NATIVE_SIGN_IN_SUCCESS-NATIVE_SIGN_IN")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val parent1 = target as GuestUserSync2FAActivity
        val dialog = parent1.loadingDialog
        if (dialog.isVisible) {
            dialog.dismissAllowingStateLoss()
        }
        GuestUserSync2FAActivity.clearFlowState(parent1)
        parent1.flowCompleted = true
        parent1.showNextScreen()
        // Only mode 1 clears the zero-day reminder flag for the current user and shows the
        // credential request; every other mode finishes the flow.
        if (parent1.mode == 1) {
            val preferences = PrefsHelper.getPrefs(parent1)
            val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
            PrefsHelper.putBoolean(
                preferences,
                "reminder_push_zero_day" + (zuid ?: ""),
                false
            )
            parent1.showCredentialRequest(false)
        } else {
            parent1.finishFlow()
        }
    }

    override fun skipBytes(amount: Long): Long {
        val buffer = target as ByteBuffer
        // Clamped to what remains, so skipping past the end stops at the limit; the return value
        // tells the caller how many bytes were actually skipped. The Int conversion is exact
        // because the clamp never exceeds remaining().
        val skip = min(buffer.remaining().toLong(), amount).toInt()
        buffer.position(buffer.position() + skip)
        return skip.toLong()
    }

    override fun onError(errorMessage: String?, iamErrorCodes: IAMErrorCodes) {
        val loggedErrDes = iamErrorCodes.description
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => Google native login failure with message : " + errorMessage + " and error code : " + iamErrorCodes.description)
        val parent1 = target as GuestUserSync2FAActivity
        val g5 = parent1.loadingDialog
        if (g5.isVisible) {
            g5.dismissAllowingStateLoss()
        }
        try {
            AnalyticsEventLogger.trackEventAndGroup("GOOGLE_NATIVE_SIGN_IN_FAILURE-NATIVE_SIGN_IN", null)
            AnalyticsLogger.logEventProtocol("GOOGLE_NATIVE_SIGN_IN_FAILURE-NATIVE_SIGN_IN")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        AppShortcuts.handleSignInError(parent1, iamErrorCodes)
    }

    override fun onError(errorTitle: String?) {
        try {
            AnalyticsEventLogger.trackEvent("PRIMARY_DEVICE_DELETE_FAIL", "UNINSTALLED_DEVICES", null)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
        }
        val activity = target as DeviceListActivity
        activity.loadingDialog.dismiss()
        activity.showToast(errorTitle)
    }

    override fun onShow() {
    }

    // Tries each preferred provider in order, then falls back to the default one
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipherFromProviders(algorithm: String): Any? {
        val openSSL = "AndroidOpenSSL"
        val list = CryptoProviders.getProviders("GmsCore_OpenSSL", openSSL)
        var exceptionToThrow: Exception? = null
        val providers = list.iterator()
        // The first provider that builds successfully wins; a failure only moves on to the next
        // one, and when none are left the default provider (null) is tried, whose exceptions
        // propagate to the caller.
        while (true) {
            if (!providers.hasNext()) {
                return (target as CipherBuilder).build(algorithm, null)
            }
            val provider = providers.next() as Provider
            try {
                return (target as CipherBuilder).build(algorithm, provider)
            } catch (e: Exception) {
                if (exceptionToThrow == null) {
                    exceptionToThrow = e
                }
            }
        }
    }

    override fun readBytes(destination: ByteArray, count: Int): Int {
        val buffer = target as ByteBuffer
        // A zero-length read, whether count is 0 or the buffer is exhausted, returns -1 like an
        // end of stream, so callers cannot tell a 0-byte request from end of data.
        val toRead: Int = min(count, buffer.remaining())
        if (toRead == 0) {
            return -1
        }
        // Always copies into the start of destination, never at an offset; the buffer position
        // advances by toRead.
        buffer[destination, 0, toRead]
        return toRead
    }

    override fun readUnsignedShort(): Int {
        // Big-endian: the first byte read is the high byte, e.g. bytes 0x12 then 0x34 give 0x1234
        // = 4660. Kotlin evaluates the left operand first, which this ordering relies on.
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer
        // Throws EndOfDataException rather than the buffer's own underflow, so callers can catch a
        // single end-of-data type.
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        // Masking with 255 removes sign extension, so byte -1 becomes 255 and the result stays in
        // 0..255.
        return (buffer.get().toInt() and 255).toShort()
    }
}
