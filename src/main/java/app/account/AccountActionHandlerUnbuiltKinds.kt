package app.account

/*
 * First-commit lines that were taken out of AccountActionHandler with nothing in their place (kinds 16 and 11
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// AccountActionHandler.kt, first-commit line 3
import android.content.ContentResolver
// AccountActionHandler.kt, first-commit lines 5-8
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Build
import android.os.Handler
// AccountActionHandler.kt, first-commit line 30
import app.search.QueryTextListener
// AccountActionHandler.kt, first-commit lines 33-41
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.GenericGFPoly
import com.google.zxing.common.reedsolomon.ReedSolomonException
// AccountActionHandler.kt, first-commit lines 49-54
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
// AccountActionHandler.kt, first-commit lines 57-293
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
// AccountActionHandler.kt, first-commit lines 350-367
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
