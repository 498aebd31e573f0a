package app.account

import android.content.ContentResolver
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.I_2
import androidx.camera.core.impl.l0_2
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import app.auth.flow.AccountSessionHelper
import app.callbacks2.IamAuthListener
import app.callbacks2.VoidListener
import app.camera.CameraQuirks
import app.camera.base.CaptureSessionBase
import app.camera.compat.CaptureSessionApi28
import app.camera.device.DeviceQuirkList
import app.camera.handler.HandlerParams
import app.common.AppContext
import app.compose.ComposableLambdaFactory
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.phone.PhoneVerifyDialog
import app.prefs.PrefsHelper
import app.search.QueryTextListener
import app.tpa.BrandDialogFragment
import app.tpa.TpaImportFragment
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.GenericGFPoly
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AccountActionHandler(var target: Any?) : ModelLoaderFactory<Uri, Any>, UriLoader.LocalUriFetcherFactory<Any>,
    QueryTextListener, VoidListener, Option.CacheKeyUpdater<Int>,
    CredentialManagerCallback<Void?, ClearCredentialException>, IamAuthListener, l0_2 {
    
    constructor(quirks: CameraQuirks) : this(null) {
        val data: AeFpsRangeLegacyQuirk? = quirks.get(AeFpsRangeLegacyQuirk::class.java)
        target = data?.a
    }

    constructor(session: CameraCaptureSession, handler: Handler) : this(null) {
        if (Build.VERSION.SDK_INT >= 28) {
            target = CaptureSessionApi28(session, null)
        } else {
            target = CaptureSessionBase(session, HandlerParams(handler))
        }
    }

    constructor(i: Int) : this(null) {
        when (i) {
            16 -> {
                val data: ExtraCroppingQuirk? = DeviceQuirkList.quirks.get(ExtraCroppingQuirk::class.java)
                target = data
            }
            11 -> {
                target = ComposableLambdaFactory.create(false)
            }
            else -> {
                // Any other code gets a four-byte buffer, enough for one Int written by update.
                target = ByteBuffer.allocate(4)
            }
        }
    }

    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, parityCount: Int): Int {
        var rec = received
        if (rec.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = rec.size
        // Leading zeros are stripped so that rec[0] is the highest nonzero coefficient; an
        // all-zero input collapses to the single value 0, while received itself is left untouched
        // until the corrections at the end.
        if (length > 1 && rec[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && rec[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                rec = intArrayOf(0)
            } else {
                val newLen = length - firstNonZero
                rec = IntArray(newLen)
                System.arraycopy(received, firstNonZero, rec, 0, newLen)
            }
        }
        val output = IntArray(parityCount)
        var noError = true
        for (i in 0 until parityCount) {
            val alpha = (target as GenericGF).generatorBase + i
            var sum = 0
            val coe = (target as GenericGF).exp(alpha)
            when (coe) {
                0 -> {
                    sum = rec[rec.size - 1]
                }
                1 -> {
                    val size = rec.size
                    for (j in 0 until size) {
                        sum = sum xor rec[j]
                    }
                }
                else -> {
                    sum = rec[0]
                    val size = rec.size
                    for (j in 1 until size) {
                        sum = (target as GenericGF).multiply(coe, sum) xor rec[j]
                    }
                }
            }
            // Syndromes are stored with the highest power first, so the syndrome for i = 0 lands
            // in the last slot.
            output[parityCount - 1 - i] = sum
            if (sum != 0) {
                noError = false
            }
        }
        // All syndromes being zero means the codeword is already valid and nothing is altered.
        if (noError) {
            return 0
        }
        
        val syndrome = GenericGFPoly(target as GenericGF, output)
        val sigmaOmega = (target as GenericGF).buildMonomial(parityCount, 1)
        val rLast = syndrome
        val r = sigmaOmega
        // The polynomial of higher degree starts as rLast
        val rLastAdj: GenericGFPoly
        val rAdj: GenericGFPoly
        // The division loop below needs the higher-degree polynomial as the dividend; the monomial
        // of degree parityCount normally comes first.
        if (r.degree >= rLast.degree) {
            rLastAdj = r
            rAdj = rLast
        } else {
            rLastAdj = rLast
            rAdj = r
        }
        var newRLast = rLastAdj
        var newR = rAdj
        var tLast = (target as GenericGF).zero
        var t = (target as GenericGF).one

        // Euclid's loop stops once the remainder's degree falls below half the parity count; with
        // 10 parity symbols it runs while degree is 5 or more, so at most 5 errors can be located.
        while (newR.degree * 2 >= parityCount) {
            val rLastLast = newRLast
            val tLastLast = tLast
            newRLast = newR
            tLast = t

            // A zero divisor here means the syndromes cannot be reduced further, so decoding is
            // abandoned.
            if (newRLast.isZero) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            newR = rLastLast
            var q = (target as GenericGF).zero
            val dltInverse = (target as GenericGF).inverse(newRLast.getCoefficient(newRLast.degree))
            while (newR.degree >= newRLast.degree && !newR.isZero) {
                val degreeDiff = newR.degree - newRLast.degree
                val scale = (target as GenericGF).multiply(newR.getCoefficient(newR.degree), dltInverse)
                q = q.addOrSubtract((target as GenericGF).buildMonomial(degreeDiff, scale))
                newR = newR.addOrSubtract(newRLast.multiplyByMonomial(degreeDiff, scale))
            }
            t = q.multiply(tLast).addOrSubtract(tLastLast)
            // After the division the remainder must have a lower degree than the divisor, or the
            // loop would never end.
            if (newR.degree >= newRLast.degree) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $newR, rLast: $newRLast")
            }
        }
        val sigmaTildeAtZero = t.getCoefficient(0)
        // Sigma is normalised by dividing by its constant term, so a zero constant term cannot be
        // inverted.
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        
        val inverse = (target as GenericGF).inverse(sigmaTildeAtZero)
        val sigma = t.multiply(inverse)
        val omega = newR.multiply(inverse)
        val sigmaBuiltObj = arrayOf(sigma, omega)
        val sigmaVal = sigmaBuiltObj[0]
        val omegaVal = sigmaBuiltObj[1]
        
        val errorLocations: IntArray
        val errorsCount = sigmaVal.degree
        // A degree-one locator holds its single root directly in coefficient 1, so no search over
        // the field is needed.
        if (errorsCount == 1) {
            errorLocations = intArrayOf(sigmaVal.getCoefficient(1))
        } else {
            errorLocations = IntArray(errorsCount)
            var k = 0
            // An exhaustive search over every nonzero field element collects the inverses of the
            // roots of sigma, stopping early once errorsCount roots are found.
            for (j in 1 until (target as GenericGF).size) {
                if (k >= errorsCount) break
                if (sigmaVal.evaluateAt(j) == 0) {
                    errorLocations[k] = (target as GenericGF).inverse(j)
                    k++
                }
            }
            // Fewer roots than the locator's degree means more errors occurred than the parity can
            // correct.
            if (k != errorsCount) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        
        val eln = errorLocations.size
        val errorMagnitudes = IntArray(eln)
        for (m in 0 until eln) {
            val mInverse = (target as GenericGF).inverse(errorLocations[m])
            var denominator = 1
            for (i in 0 until eln) {
                if (m != i) {
                    val orl = (target as GenericGF).multiply(errorLocations[i], mInverse)
                    // This flips the lowest bit, turning x into 1 xor x, the field addition of 1
                    // in characteristic two; for example 6 becomes 7 and 7 becomes 6.
                    val product = if (orl and 1 == 0) orl or 1 else orl and 1.inv()
                    denominator = (target as GenericGF).multiply(denominator, product)
                }
            }
            errorMagnitudes[m] = (target as GenericGF).multiply(omegaVal.evaluateAt(mInverse), (target as GenericGF).inverse(denominator))
            // A nonzero generator base shifts the syndromes by one power, so each magnitude is
            // scaled by the inverse location to undo that shift.
            if ((target as GenericGF).generatorBase != 0) {
                errorMagnitudes[m] = (target as GenericGF).multiply(errorMagnitudes[m], mInverse)
            }
        }
        
        for (i in errorLocations.indices) {
            // The log of a locator gives a power counted from the end of the array, so with 20
            // symbols a log of 3 fixes index 16; a log beyond the last index gives a negative
            // position, which is rejected.
            val position = received.size - 1 - (target as GenericGF).log(errorLocations[i])
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
        return errorLocations.size
    }

    override fun f(): I_2 {
        return target as I_2
    }

    override fun update(bytes: ByteArray, data: Int?, digest: MessageDigest) {
        data?.let { d -> 
            digest.update(bytes)
            val idByteBuffer = target as ByteBuffer
            // The shared four-byte buffer is rewound and overwritten under its own lock, so
            // concurrent key updates cannot interleave writes.
            synchronized(idByteBuffer) {
                (idByteBuffer as Buffer).position(0)
                digest.update(idByteBuffer.putInt(d).array())
            }
        }
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        return UriLoader(this)
    }

    override fun teardown() {}

    fun showToast(s: String?) {
        val dialog = target as PhoneVerifyDialog
        if (dialog.getActivity() != null) {
            Toast.makeText(dialog.requireActivity().getApplicationContext(), s, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStarted() {
        val activityInstance = target as LandingPageActivity
        if (activityInstance.dbHelper.isVisible) {
            activityInstance.dbHelper.dismiss()
        }
        LannoVoDbHelper.clearCachedTpaData()
        if (AccountSessionHelper.isSecondarySetupDone()) {
            val setupSecondaryIntent = Intent(activityInstance.getApplicationContext(), SetupSecondaryActivity::class.java)
            // The same flag value is used for both setup intents started after login.
            setupSecondaryIntent.addFlags(335544320)
            setupSecondaryIntent.putExtra("VIA_LOGIN", true)
            activityInstance.startActivity(setupSecondaryIntent)
            return
        }
        val cp = AccountSessionHelper.getCurrentUser()
        var isPasswordlessPolicy = false
        var needsPasswordless = false
        
        // A user with MFA enabled goes to passwordless setup only when the policy value starts
        // with 11 or 12; with no user or MFA off, passwordless setup always follows.
        if (cp != null && cp.isMfaEnabled()) {
            val syncData = cp.syncData
            if (syncData != null) {
                val mfaDetails = syncData.getMfaDetails()
                if (mfaDetails != null) {
                    val mfaPolicy = mfaDetails.getMfaPolicy()
                    if (mfaPolicy != null) {
                        val policy = mfaPolicy.getPolicyValue()
                        if (policy != null) {
                            if (policy.startsWith("11") || policy.startsWith("12")) {
                                isPasswordlessPolicy = true
                            }
                        }
                    }
                }
            }
        } else {
            needsPasswordless = true
        }
        
        if (needsPasswordless || isPasswordlessPolicy) {
            val pplIntent = Intent(activityInstance.getApplicationContext(), PasswordLessActivity::class.java)
            pplIntent.addFlags(335544320)
            pplIntent.putExtra("VIA_LOGIN", true)
            activityInstance.startActivity(pplIntent)
        }
    }

    override fun build(uri: Uri): DataFetcher<Any> {
        return com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver)
    }

    override fun onError(e: ClearCredentialException) {
        val continuation = target as CancellableContinuation<Unit>
        // The continuation may already be cancelled, and resuming an inactive one is skipped.
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResult(result: Void?) {
        val cont = target as CancellableContinuation<Unit>
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }

    override fun cancel() {
        (target as TpaImportFragment).closeSelf()
    }

    override fun onQueryTextSubmit(query: String) {}

    override fun onQueryTextChange(newText: String) {
        val binding = target as BrandDialogFragment
        // Filtering starts only after three characters; clearing back to two or fewer resets the
        // list once, using loaded so the reset is not repeated.
        if (newText.length > 2) {
            binding.loaded = true
            binding.listAdapter.filter(newText)
        } else if (binding.loaded) {
            binding.loaded = false
            binding.listAdapter.filter("")
        }
    }

    override fun onError(message: String, iamErrorCodes: IAMErrorCodes) {
        val activity = target as LandingPageActivity
        if (activity.dbHelper.isVisible) {
            activity.dbHelper.dismiss()
        }
        if (message.isEmpty()) {
            showToastFromResource(activity, R.string.error_400_generalmess)
        } else {
            showToastIfNotBlank(activity, message)
        }
        // With no active users the error toast is shown but no account picker is opened.
        val db = LannoVoDbHelper.getActiveUsers() as MutableList<ZohoUser>
        if (db.isEmpty()) {
            return
        }
        activity.showAccountPicker(AppContext(9), false)
    }

    override fun onCancelled() {
        val activity = target as LandingPageActivity
        // Both login flags are reset before the dialog is shown again.
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "loginProcess", false)
        PrefsHelper.putValue(PrefsHelper.getPrefs(activity), "isSkipped", false)
        activity.dbHelper.show(activity.supportFragmentManager, "Add Account")
    }
}
