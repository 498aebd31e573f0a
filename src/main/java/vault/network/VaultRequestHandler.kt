package vault.network

import app.oauth.MultiModeBroadcastReceiver
import app.secretview.AccessErrorInfo
import app.secretview.ErrorCodeMessage
import app.secretview.FixToVaultAccessError
import app.secretview.VaultResponseType
import app.secretview.isNetworkError
import app.tasks.ThrowableTask
import app.tpa.DynamicRangeHelper
import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.view.MenuItem
import androidx.core.internal.view.SupportMenuItem
import com.zoho.sdk.vault.model.VaultErrorCode
import com.zoho.sdk.vault.model.VaultResponse
import com.zoho.sdk.vault.providers.VaultErrorHandler
import com.zoho.sdk.vault.util.VaultUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vault.access.AccessErrorKind
import vault.access.ErrorCodeAccess
import vault.access.ResultCallback
import vault.access.VaultErrorCodeParser
import vault.access.VaultErrorCodeSwitchMap
import errors.VaultError
import vault.mapping.TypeMapUtil
import kotlin.jvm.Throws

// The meaning of primary and secondary depends on the constructor, recorded in kind.
public abstract class VaultRequestHandler : Callback<Any>, p5.r_2 {

    public val kind: Int
    public var secondary: Any? = null
    public var primary: Any? = null

    public constructor(content: String, parameters: List<ClickListener>) {
        kind = 0
        primary = content
        secondary = parameters
    }

    /**
     * Valid only for kind 7, whose secondary is a CopyOnWriteArrayList, so adds are safe while the
     * list is iterated.
     */
    public fun addListener(
        listener: w3.g_2
    ) {
        (secondary as CopyOnWriteArrayList<Any?>).add(listener)
    }

    /**
     * Unregister fails with IllegalArgumentException when the receiver is not registered; that is
     * ignored, and primary is cleared either way so a later register builds a fresh receiver.
     */
    public fun unregister() {
        val broadcastReceiver = primary as MultiModeBroadcastReceiver?
        if (broadcastReceiver != null) {
            try {
                (secondary as h.y).X.unregisterReceiver(broadcastReceiver)
            } catch (th: IllegalArgumentException) {
            }
            primary = null
        }
    }

    /**
     * Wrappers are cached per item so the same f2.a_2 always maps to the same wrapper; the cache
     * is created lazily on first use.
     */
    public fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is SupportMenuItem) {
            if ((secondary as V.Q<SupportMenuItem, MenuItem>?) == null) {
                secondary = V.Q<SupportMenuItem, MenuItem>(0)
            }
            var wrappedItem = (secondary as V.Q<SupportMenuItem, MenuItem>).get(menuItem)
            if (wrappedItem == null) {
                wrappedItem = m.r_2(primary as Context, menuItem)
                (secondary as V.Q<SupportMenuItem, MenuItem>).put(menuItem, wrappedItem)
            }
            return wrappedItem
        }
        return menuItem
    }

    /**
     * Reuses the IntArray(2) from the kind constructor, so each call overwrites the array returned
     * by the previous one. Negative or equal bounds give null, e.g. (3, 3).
     */
    public fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = secondary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    public fun getText(): String {
        val text: String? = primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    override fun n(
        dataFetcherRegistry: p5.w_2
    ): p5.q_2 {
        val fileClass = File::class.java
        val dataClass = secondary as Class<*>
        val dataFetcherFactory = dataFetcherRegistry.b(fileClass, dataClass)
        val uriFactory = dataFetcherRegistry.b(Uri::class.java, dataClass)
        val context = primary as Context

        return q5.e_2(context,
            dataFetcherFactory,
            uriFactory,
            dataClass)
    }

    /**
     * A network error gets the string resource message; otherwise the throwable's localized
     * message is used, then the generic resource text if that is null too.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        var message: String?
        if (isNetworkError(t)) {
            message = VaultUtils.getLocalizedString(2131953697)
        } else {
            message = null
        }
        // These parse or argument failures are also reported separately through ThrowableTask
        // before the error is delivered.
        if (t is com.google.gson.JsonIOException || t is W8.d_2 || t is IllegalArgumentException) {
            VaultUtils.execute(ThrowableTask(t, 15))
        }
        if (message == null) {
            message = t.localizedMessage
            if (message == null) {
                message = VaultUtils.getLocalizedString(2131953416)
            }
        }
        deliverError(VaultError(message, t))
    }

    /**
     * The response is stored in secondary before handling, so callbacks created below can read it.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        secondary = response
        val defaultHandled = false
        val onSuccess = ResultCallback(this, 0)
        val onError = ResultCallback(this, 1)
        val handler = primary as VaultErrorHandler
        val successful = response.isSuccessful
        var accessErrorInfo: AccessErrorInfo? = null
        var outcome: Any? = null
        if (successful) {
            val vaultResponse = response.body() as VaultResponse<*>?
            val result = vaultResponse?.operation?.result
            // Success needs both HTTP 2xx and result.status true; a 2xx with status false falls
            // through to error handling.
            if (result != null && result.status) {
                val vaultResponse2 = response.body() as VaultResponse<*>?
                outcome = vaultResponse2?.operation?.details
                onSuccess.invoke(outcome)
                return
            }
        }
        val gson = handler.gson
        val defaultMessage = VaultUtils.getApplication().getString(2131953416)
        val successful1 = response.isSuccessful
        val blank = ""
        val errorCodeMessage: ErrorCodeMessage
        if (successful1) {
            val vaultResponse = response.body() as VaultResponse<*>?
            val result = vaultResponse?.operation?.result
            if (result != null && result.status) {
                errorCodeMessage = ErrorCodeMessage("", "")
            } else {
                val errorCode = (response.body() as VaultResponse<*>?)?.operation?.result?.errorCode
                val message = (response.body() as VaultResponse<*>?)?.operation?.result?.message
                if (errorCode != null && !errorCode.isBlank() || message != null && !message.isBlank()) {
                    val code = errorCode ?: blank
                    val text = message ?: defaultMessage
                    errorCodeMessage = ErrorCodeMessage(code, text)
                } else {
                    errorCodeMessage = ErrorCodeMessage("", defaultMessage)
                }
            }
        } else {
            // Error bodies are read only when plain text or JSON in UTF-8; any other type becomes
            // the generic message, and an IOException while reading gives null, which falls back
            // to the HTTP status message.
            val errorResponse: VaultResponse<*>? = try {
                run parse@{
                    if (response.isSuccessful) {
                        return@parse null
                    }
                    val body: ResponseBody = response.errorBody() ?: return@parse null
                    val type: MediaType? = body.contentType()
                    // A plain-text body is wrapped as a failed result whose message is the raw
                    // text, with empty details.
                    if (type != null && "text" == type.type && "plain" == type.subtype) {
                        val charset: Charset? = type.charset()
                        if ("UTF-8" == charset?.name()) {
                            val text = body.string()
                            val result = VaultResponse.Result(message = text, status = false)
                            val details = com.google.gson.JsonObject()
                            val operation = VaultResponse.Operation(result = result, details = details)
                            return@parse VaultResponse(operation)
                        }
                    }
                    val type1: MediaType? = body.contentType()
                    if (type1 != null && "application" == type1.type && "json" == type1.subtype) {
                        val charset: Charset? = type1.charset()
                        if ("UTF-8" == charset?.name()) {
                            val responseType: Type = VaultResponseType().type
                            return@parse gson.f(body.string(), responseType) as VaultResponse<*>?
                        }
                    }
                    val text = VaultUtils.getLocalizedString(2131953416)
                    val result = VaultResponse.Result(message = text, status = false)
                    val details = com.google.gson.JsonObject()
                    val operation = VaultResponse.Operation(result = result, details = details)
                    VaultResponse(operation)
                }
            } catch (e: IOException) {
                null
            }
            val result = errorResponse?.operation?.result
            if (result != null) {
                val errorCode = result.errorCode
                val message = result.message
                errorCodeMessage = ErrorCodeMessage(errorCode, message)
            } else {
                val statusMessage = response.message()
                val text = statusMessage ?: defaultMessage
                errorCodeMessage = ErrorCodeMessage("", text)
            }
        }
        val errorCode = errorCodeMessage.errorCode
        var errorMessage = errorCodeMessage.message
        var accessError: FixToVaultAccessError?
        if (!errorCode.isBlank()) {
            if (!errorCode.isBlank()) {
                val code: VaultErrorCode? = VaultErrorCodeParser.parse(errorCode)
                // A null parse result maps to -1, which hits else, so code!! in the branches is
                // never reached with null.
                accessError = when (if (code == null) -1 else VaultErrorCodeSwitchMap.mapping[code.ordinal]) {
                    1, 2, 3 -> {
                        val access = ErrorCodeAccess(code!!, 0)
                        FixToVaultAccessError(access, null, true)
                    }
                    4 -> {
                        val text = VaultUtils.getLocalizedString(2131953402)
                        FixToVaultAccessError(AccessErrorKind.DEFAULT, text, false)
                    }
                    5 -> {
                        val text = VaultUtils.getLocalizedString(2131953402)
                        FixToVaultAccessError(AccessErrorKind.FALLBACK, text, false)
                    }
                    6, 7, 8 -> {
                        val access = ErrorCodeAccess(code!!, 1)
                        FixToVaultAccessError(access, null, true)
                    }
                    9 -> {
                        val text = VaultUtils.getLocalizedString(2131953408)
                        FixToVaultAccessError(AccessErrorKind.ALTERNATE, text, false)
                    }
                    else -> null
                }
            } else {
                accessError = null
            }
            if (accessError == null) {
                accessError = TypeMapUtil.fromMessage(errorMessage)
            }
        } else {
            accessError = TypeMapUtil.fromMessage(errorMessage)
        }
        // The access error's own message wins; otherwise the server message, or the error code
        // when that message is empty.
        if (accessError != null) {
            var message = accessError.message
            if (message == null) {
                if (errorMessage.length == 0) {
                    message = errorCode
                } else {
                    message = errorMessage
                }
            }
            (accessError.action as Function2<Any?, Any?, Any?>).invoke(handler, message)
            val handled = accessError.handled
            accessErrorInfo = AccessErrorInfo(message, handled)
            outcome = accessErrorInfo
        }
        // An access error overrides the message; otherwise a blank message is replaced by the
        // generic resource text.
        if (outcome != null) {
            errorMessage = accessErrorInfo!!.message
        } else if (errorMessage.isBlank()) {
            errorMessage = VaultUtils.getLocalizedString(2131953416)
        }
        val statusCode: Int = response.code()
        val hasAccessError = outcome != null
        // Handled comes from the access error when one was found, else false.
        val isHandled = if (outcome != null) accessErrorInfo!!.handled else defaultHandled
        onError.invoke(VaultError(errorMessage, null, statusCode, errorCode, hasAccessError, isHandled))
    }

    /**
     * First case-insensitive name match wins; an empty list gives null.
     */
    public fun findParameterValue(
        name: String
    ): String? {
        val httpParams = secondary as List<ClickListener>
        val last = httpParams.lastIndex
        if (last >= 0) {
            var i2 = 0
            while (true) {
                val httpParam: ClickListener = httpParams[i2]
                if (httpParam.name.equals(name, ignoreCase = true)) {
                    return httpParam.value
                }
                if (i2 == last) {
                    return null
                }
                i2++
            }
        }
        return null
    }

    /**
     * Kind 0 renders as content followed by "; name=value" for each parameter, in list order.
     */
    public override fun toString(): String {
        when (kind) {
            0 -> {
                val httpHeaders = secondary as List<ClickListener>
                val empty = httpHeaders.isEmpty()
                var content = primary as String
                if (!empty) {
                    val length = content.length
                    var extra = 0
                    for (httpHeader in httpHeaders) {
                        val nameLength = httpHeader.name.length
                        // Presizes the builder: value plus name plus 3 for "; " and "=", e.g. name
                        // "q" value "ab" adds 6. Escaping and quotes can exceed this.
                        extra += httpHeader.value.length + nameLength + 3
                    }
                    val stringBuilder = StringBuilder(length + extra)
                    stringBuilder.append(content)
                    val last = httpHeaders.lastIndex
                    if (last >= 0) {
                        var i2 = 0
                        while (true) {
                            val httpHeader: ClickListener = httpHeaders[i2]
                            stringBuilder.append("; ")
                            stringBuilder.append(httpHeader.name)
                            stringBuilder.append("=")
                            val value = httpHeader.value
                            // Values already quoted without a stray inner quote are kept as they are
                            val needsQuotes = run check@{
                                if (value.length == 0) {
                                    return@check true
                                }
                                // A value already wrapped in quotes is left as-is only when every
                                // inner quote is escaped by an odd number of backslashes, e.g.
                                // "a\"b" stays unchanged.
                                if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                                    var start = 1
                                    var innerQuote = false
                                    do {
                                        val index = value.indexOf('"', start)
                                        // Reaching the closing quote without an unescaped inner
                                        // one means the value is well quoted.
                                        if (index == value.lastIndex) {
                                            break
                                        }
                                        var slashes = 0
                                        var position = index - 1
                                        while (value[position] == '\\') {
                                            slashes++
                                            position--
                                        }
                                        if (slashes % 2 == 0) {
                                            innerQuote = true
                                            break
                                        }
                                        start = index + 1
                                    } while (start < value.length)
                                    if (!innerQuote) {
                                        return@check false
                                    }
                                }
                                // Unquoted values need quoting when they hold any reserved
                                // character; an empty value is always quoted.
                                for (character in value) {
                                    if (HeaderValueChars.reserved.contains(character)) {
                                        return@check true
                                    }
                                }
                                false
                            }
                            if (!needsQuotes) {
                                stringBuilder.append(value)
                            } else {
                                val quoted = StringBuilder("\"")
                                for (character in value) {
                                    // Tab, newline, carriage return, quote and backslash are
                                    // escaped inside the added quotes.
                                    when (character) {
                                        '\t' -> quoted.append("\\t")
                                        '\n' -> quoted.append("\\n")
                                        '\r' -> quoted.append("\\r")
                                        '"' -> quoted.append("\\\"")
                                        '\\' -> quoted.append("\\\\")
                                        else -> quoted.append(character)
                                    }
                                }
                                stringBuilder.append(quoted.append("\"").toString())
                            }
                            if (i2 == last) {
                                break
                            }
                            i2++
                        }
                    }
                    content = stringBuilder.toString()
                }
                return content
            }
            else -> return super.toString()
        }
    }

    public fun removeListener(
        listener: w3.g_2
    ) {
        (secondary as CopyOnWriteArrayList<Any?>).remove(listener)
    }

    /**
     * Always unregisters first so at most one registration exists; with no actions in the filter
     * nothing is registered.
     */
    public fun registerBroadcastReceiver() {
        unregister()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if ((primary as MultiModeBroadcastReceiver?) == null) {
            primary = MultiModeBroadcastReceiver(this, 5)
        }
        (secondary as h.y).X.registerReceiver(primary as MultiModeBroadcastReceiver, filter)
    }

    public constructor(context: Context) {
        kind = 3
        primary = context
    }

    public constructor(vaultErrorHandler: VaultErrorHandler) {
        kind = 2
        primary = vaultErrorHandler
    }

    public constructor(cameraDevice: CameraDevice, dynamicRangeHelper: DynamicRangeHelper) {
        kind = 6
        primary = cameraDevice
        secondary = dynamicRangeHelper
    }

    public constructor(source: o9.a_2) {
        kind = 9
        primary = source
        secondary = dc.w_2(source)
    }

    /**
     * Kinds 7 and 8 prepare listener state; every other kind gets the two-slot array that getRange
     * reuses.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = AtomicBoolean(false)
                secondary = CopyOnWriteArrayList<Any?>()
                return
            }
            8 -> {
                val list = ArrayList<Any?>()
                secondary = list
                list.add(x7.m_2())
                return
            }
            else -> {
                secondary = IntArray(2)
                return
            }
        }
    }

    public constructor(context: Context, clazz: Class<*>) {
        kind = 5
        primary = context
        secondary = clazz
    }

    public constructor(host: h.y) {
        kind = 1
        secondary = host
    }

    public companion object {
        @JvmStatic
        public fun applyPreservingSize(function: w3.f_2, list: List<*>): List<*> {
            val transformedList = function.apply(list) as List<*>
            if (transformedList.size != list.size) {
                throw IllegalStateException("Invalid Function " + function + " changed return size. This is not supported.")
            }
            return transformedList
        }
    }

    public abstract fun createIntentFilter(): IntentFilter

    public abstract fun computeIndices(
        offset: Int
    ): IntArray?

    public abstract fun getSize(): Int

    public abstract fun isActive(): Boolean

    public abstract fun isReady(): Boolean

    public abstract fun reset()

    public abstract fun deliverError(
        vaultError: VaultError
    )

    public abstract fun deliverResult(
        result: Any?
    )

    @Throws(k9.e_2::class, k9.h_2::class)
    public abstract fun readBody(): String

    public abstract fun computeRange(
        offset: Int
    ): IntArray?
}
