/*
 * Every member here works through the one shared `target` field, cast to whatever that member
 * needs. The auth failure and success callbacks resume a waiting coroutine continuation. The
 * binder call writes a request and waits for the reply. The map setter flushes the callbacks
 * queued on a holder. The stream writer copies into a file through a pooled buffer. The readers
 * and skipper walk a ByteBuffer. Cipher creation tries named providers before the default one.
 */
package app.account

/*
 * First-commit lines that were taken out of CallbackHandler with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// CallbackHandler.kt, first-commit line 6
import app.auth.AuthException
// CallbackHandler.kt, first-commit lines 15-20
import app.core.ApplicationHolder
import app.dispatch5.ViewDelegate
import app.io.EncodeOptions
import app.io.StreamWriter
import app.maps.MapViewHolder
import app.migration.BundleHelper
// CallbackHandler.kt, first-commit lines 23-24
import app.parcel2.CompositeRequest
import app.pool.ByteArrayPool
// CallbackHandler.kt, first-commit lines 26-35
import app.result.AuthResult
import app.result.ResultCallback
import app.rpc.OnboardingFragment
import app.rpc.RpcRequest
import app.stream.ByteReader
import app.stream.EndOfDataException
import app.crypto.CipherBuilder
import app.crypto.CipherFactory
import app.crypto.CryptoProviders
import app.tasks.ResponseObserver
// CallbackHandler.kt, first-commit line 38
import app.transact.TransactionCallback
// CallbackHandler.kt, first-commit line 40
import com.google.crypto.tink.shaded.protobuf.W_2
// CallbackHandler.kt, first-commit lines 54-55
import android.os.Parcel
import android.util.Log
// CallbackHandler.kt, first-commit lines 90-132
    override fun onFailure(e: Any) {
        // The continuation is resumed only while it is still active, so a cancelled or already
        // resumed waiter is left alone rather than resumed a second time.
        val exception = e as AuthException
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).let { cont ->
            if (cont.isActive) cont.resumeWithException(exception)
        }
    }

    /**
     * The outgoing parcel holds, in this order, the stub's interface token, the binder built from
     * the observer, a presence flag and the CompositeRequest, which is the layout the remote side
     * reads.
     */
    override fun transactWithCallback(request: Any?, observer: Any?) {
        val request = request as RpcRequest
        val observer = observer as ResponseObserver
        val responseStub = ResponseStub(observer)
        val stub = request.r() as OnboardingFragment
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken(stub.descriptor)
        data.writeStrongBinder(responseStub)
        // Marks the following parcelable as present
        data.writeInt(1)
        (target as CompositeRequest).writeToParcel(data, 0)
        try {
            // Flags 0 make this a two-way call that waits for the reply, and readException raises
            // any exception the remote side wrote into it.
            stub.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels go back to their pool here even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }


    /**
     * Success resumes the same continuation with the AuthResult, again only if it is still active.
     */
    override fun onResult(result: Any) {
        val response = result as AuthResult
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).let { cont ->
            if (cont.isActive) cont.resumeWith(Result.success(response))
        }
    }
// CallbackHandler.kt, first-commit lines 143-155
    override fun setMap(googleMap: ViewDelegate) {
        // The map is stored before the queued callbacks run, so each one sees it; the queue and
        // saved state are then cleared so nothing runs twice.
        val holder = target as MapViewHolder
        holder.map = googleMap
        val callbacks = holder.pendingCallbacks.iterator()
        while (callbacks.hasNext()) {
            callbacks.next().invoke()
        }
        holder.pendingCallbacks.clear()
        holder.savedState = null
    }
// CallbackHandler.kt, first-commit lines 241-270
    override fun writeStreamToFile(source: Any?, file: File, options: EncodeOptions): Boolean {
        val source = source as InputStream
        var fos  : OutputStream? = null

        val byteArrayPool = target as ByteArrayPool
        // The 64 KiB buffer is borrowed from the pool and handed back in the finally block on
        // every path, the successful return included.
        var buffer = byteArrayPool.get(64 * 1024, ByteArray::class.java) as ByteArray
        try {
            fos = FileOutputStream(file)
            var read: Int
            // The loop copies until read returns -1. On an IOException the method falls through to
            // return false.
            while ((source.read(buffer).also { read = it } != -1)) {
                fos.write(buffer, 0, read)
            }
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
// CallbackHandler.kt, first-commit lines 334-342
    override fun skipBytes(amount: Long): Long {
        val buffer = target as ByteBuffer
        // The skip is capped by what remains: with 10 bytes left and amount 25, the position moves
        // by 10 and 10 is returned.
        val skip = min(buffer.remaining().toLong(), amount).toInt()
        buffer.position(buffer.position() + skip)
        return skip.toLong()
    }
// CallbackHandler.kt, first-commit lines 377-432
    // Tries each preferred provider in order, then falls back to the default one
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipherFromProviders(algorithm: String): Any? {
        val openSSL = "AndroidOpenSSL"
        val list = CryptoProviders.getProviders("GmsCore_OpenSSL", openSSL)
        var exceptionToThrow: Exception? = null
        val providers = list.iterator()
        // The first provider whose build succeeds wins. If every one fails, or the list is empty,
        // the cipher is built with a null provider.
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
        // Reads stop at what remains: with 3 bytes left and count 8, 3 bytes are copied to the
        // start of destination and 3 is returned. With nothing to copy the result is -1.
        val toRead: Int = min(count, buffer.remaining())
        if (toRead == 0) {
            return -1
        }
        buffer[destination, 0, toRead]
        return toRead
    }

    override fun readUnsignedShort(): Int {
        // The first byte is the high one, so the bytes 0x01, 0x02 give 258.
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        // Masking with 255 turns the signed byte -1 into 255, and an empty buffer throws
        // EndOfDataException instead.
        return (buffer.get().toInt() and 255).toShort()
    }
