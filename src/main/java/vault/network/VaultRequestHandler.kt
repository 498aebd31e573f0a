/*
 * Turns a Retrofit reply or transport failure into either a result for deliverResult or a
 * VaultError for deliverError. onFailure picks a message from a network-error string, the
 * throwable's own message or a generic string, and has JSON and argument errors recorded as
 * non-fatals. onResponse passes the details of a successful body with a true status straight on;
 * otherwise it derives an error code and message from the body or the error body, maps them to a
 * FixToVaultAccessError, runs that error's fix with the VaultErrorHandler held in primary, and
 * builds the VaultError. The constructor sets primary, which onResponse casts and relies on.
 */
package vault.network

import app.secretview.AccessErrorInfo
import app.secretview.ApiResultUtilsKt.isNetworkError
import app.secretview.ErrorCodeMessage
import app.secretview.FixToVaultAccessError
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zoho.sdk.vault.model.VaultErrorCode
import com.zoho.sdk.vault.model.VaultResponse
import com.zoho.sdk.vault.providers.VaultErrorHandler
import com.zoho.sdk.vault.util.VaultUtils
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vault.access.AccessErrorKind
import vault.access.ErrorCodeAccess
import vault.access.VaultErrorCodeSwitchMap
import errors.VaultError
import vault.mapping.TypeMapUtil

/**
 * Callback of a vault request: a reply whose result status is true hands its details to
 * deliverResult; anything else becomes a VaultError for deliverError, after the access error it
 * names, if any, has been acted on through the vault's error handler (primary).
 */
public abstract class VaultRequestHandler<T> : Callback<T> {

    /**
     * Fixed to 2 by the constructor.
     */
    public val kind: Int
    /**
     * Holds the last Response passed to onResponse; null until a reply arrives.
     */
    public var secondary: Any? = null
    /**
     * The VaultErrorHandler given to the constructor; onResponse casts it back, uses its gson for
     * error bodies and passes it to an access error's fix.
     */
    public var primary: Any? = null

    override fun onFailure(call: Call<T>, t: Throwable) {
        var message: String?
        if (isNetworkError(t)) {
            // Network errors take a fixed localized string; any other throwable starts with no
            // message and falls back below.
            message = VaultUtils.getLocalizedString(2131953697)
        } else {
            message = null
        }
        // Parse and argument errors are handed to VaultUtils.execute to be recorded as non-fatals,
        // and are still delivered as errors.
        if (t is com.google.gson.JsonIOException || t is com.google.gson.JsonSyntaxException || t is IllegalArgumentException) {
            VaultUtils.execute { ZennonixNonFatals.recordNonFatal(t, null) }
        }
        // Fallback order is network string, then the throwable's localized message, then a generic
        // localized string.
        if (message == null) {
            message = t.localizedMessage
            if (message == null) {
                message = VaultUtils.getLocalizedString(2131953416)
            }
        }
        deliverError(VaultError(message, t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        secondary = response
        // The handled flag reported when no access error is found.
        val defaultHandled = false
        val onSuccess: (Any?) -> Unit = { deliverResult(it) }
        val onError: (VaultError) -> Unit = { deliverError(it) }
        val handler = primary as VaultErrorHandler
        val successful = response.isSuccessful
        var accessErrorInfo: AccessErrorInfo? = null
        var outcome: Any? = null
        // Only a 2xx reply whose result status is true counts as success; a 2xx with status false
        // or no result falls through to error handling.
        if (successful) {
            val vaultResponse = response.body() as VaultResponse<*>?
            val result = vaultResponse?.operation?.result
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
                // Example: code null and message "Denied" gives ("", "Denied"); code "E1" and
                // message null gives ("E1", default message); both blank or null gives an empty
                // code with the default message.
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
            // the generic message, and an IOException while reading or a JSON body that does not
            // parse gives null, which falls back to the HTTP status message.
            val errorResponse: VaultResponse<*>? = try {
                run parse@{
                    if (response.isSuccessful) {
                        return@parse null
                    }
                    val body: ResponseBody = response.errorBody() ?: return@parse null
                    val type: MediaType? = body.contentType()
                    // The charset must be stated as UTF-8; a text/plain body with no charset
                    // parameter skips this branch and ends with the generic message.
                    if (type != null && "text" == type.type && "plain" == type.subtype) {
                        val charset: Charset? = type.charset()
                        if ("UTF-8" == charset?.name()) {
                            val text = body.string()
                            // Plain text becomes the message of a result with status false and
                            // empty details.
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
                            // The TypeToken keeps the JsonElement type argument for Gson, which
                            // erasure would otherwise drop.
                            val responseType: Type = object : TypeToken<VaultResponse<JsonElement>>() {}.type
                            return@parse gson.fromJson<VaultResponse<*>>(body.string(), responseType) as VaultResponse<*>?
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
            } catch (e: com.google.gson.JsonParseException) {
                null
            }
            val result = errorResponse?.operation?.result
            // A parsed result supplies code and message directly; only a missing body or result
            // falls back to the HTTP status line.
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
        var errorMessage = errorCodeMessage.errorMessage
        var accessError: FixToVaultAccessError?
        if (!errorCode.isBlank()) {
            if (!errorCode.isBlank()) {
                val code: VaultErrorCode? = VaultErrorCode.parse(errorCode)
                // The switch map turns the enum's ordinal into a case number, and -1 stands for an
                // unparsed code so that it reaches else.
                accessError = when (if (code == null) -1 else VaultErrorCodeSwitchMap.mapping[code.ordinal]) {
                    // Cases 1 to 3 and 6 to 8 wrap the parsed code with 0 or 1 and carry no
                    // message, so the reply's own text or code is used later; 4, 5 and 9 carry a
                    // fixed localized message.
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
        if (accessError != null) {
            // Message priority: the access error's own message, then the reply's message, then the
            // bare error code when that message is empty.
            var message = accessError.mobileFrontErrorMessage
            if (message == null) {
                if (errorMessage.length == 0) {
                    message = errorCode
                } else {
                    message = errorMessage
                }
            }
            (accessError.fix as Function2<Any?, Any?, Any?>).invoke(handler, message)
            val handled = accessError.isAccessDenied
            accessErrorInfo = AccessErrorInfo(message, handled)
            outcome = accessErrorInfo
        }
        // With an access error, its message replaces the reply's; otherwise a blank message is
        // replaced by the generic string.
        if (outcome != null) {
            errorMessage = accessErrorInfo!!.errorMessage
        } else if (errorMessage.isBlank()) {
            errorMessage = VaultUtils.getLocalizedString(2131953416)
        }
        val statusCode: Int = response.code()
        val hasAccessError = outcome != null
        val isHandled = if (outcome != null) accessErrorInfo!!.isAccessDenied else defaultHandled
        // Example: HTTP 403 with code "X" and message "No", where neither lookup finds an access
        // error, gives VaultError("No", null, 403, "X", false, false).
        onError.invoke(VaultError(errorMessage, null, statusCode, errorCode, hasAccessError, isHandled))
    }

    /**
     * Sets primary to the handler that onResponse later casts and passes to access-error fixes.
     */
    public constructor(vaultErrorHandler: VaultErrorHandler) {
        kind = 2
        primary = vaultErrorHandler
    }

    public abstract fun deliverError(
        vaultError: VaultError
    )

    public abstract fun deliverResult(
        result: Any?
    )
}
