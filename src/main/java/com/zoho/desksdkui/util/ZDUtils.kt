/*
 * Shared UI helpers. The two buildUrl variants fetch an OAuth token from the desk SDK and hand the
 * caller either an authorized Glide URL or an Authorization header value. When the token is not
 * needed or cannot be obtained, they fall back to the plain URL or to null. The remaining helpers
 * map file extensions to icons, validate emails and patterns, give default values for null
 * Boolean, Long and Int, show and hide the keyboard, detect night mode and convert objects through
 * a Gson round trip.
 */
package com.zoho.desksdkui.util

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.desk.core.ERRORS
import com.zoho.desk.core.NO_NETWORK
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.core.checkNetwork
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desksdkui.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import retrofit2.Call

/**
 * The raw imageUrl is passed to url when no token is needed, when imageUrl is null, when there is
 * no network, when the token fetch fails, or when building the GlideUrl throws. Otherwise url
 * receives a GlideUrl carrying the token header. Token results are posted to the main thread
 * before url runs.
 */
fun buildUrl(orgId: String, imageUrl: String?, isTokenNeeded: Boolean, url: (Any?) -> Unit) {
    if (!isTokenNeeded || imageUrl == null)
        return url(imageUrl)
    // Only onFailure is used here, and it sends the plain URL back to the caller.
    val authTokenCallback: ZDCallback<Any> = object : ZDCallback<Any>() {
        override fun onSuccess(result: ZDResult<out Any>) {
        }

        override fun onFailure(call: Call<Any>?, exception: ZDBaseException) {
            url(imageUrl)
        }
    }
    // Collects the subscriptions that move token results onto the main thread.
    val compositeDisposable = CompositeDisposable()
    if (checkNetwork()) {
        ZDeskSdk.getInstance().getAuthToken(object : ZDSdkInterface {
            override fun setOAuthToken(authToken: String) {
                compositeDisposable.add(
                    Observable.just(authToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { oAuthToken ->
                            try {
                                url(
                                    if (!orgId.isNullOrEmpty()) {
                                        GlideUrl(
                                            imageUrl.replace("file", "file/download"),
                                            LazyHeaders.Builder().addHeader(
                                                "Authorization",
                                                "Zoho-oauthtoken $oAuthToken"
                                            )
                                                .addHeader("orgId", orgId).build()
                                        )
                                    } else {
                                        GlideUrl(
                                            imageUrl,
                                            LazyHeaders.Builder().addHeader(
                                                "Authorization",
                                                "Zoho-oauthtoken $oAuthToken"
                                            ).build()
                                        )
                                    }
                                )
                            } catch (e: Exception) {
                                url(imageUrl)
                            }
                        })
            }

            override fun onOAuthTokenFetchFailed(errorMsg: String, errorCode: Int) {
                compositeDisposable.add(
                    Observable.just(errorMsg).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { failedMsg ->
                            authTokenCallback.onFailure(
                                null,
                                ZDBaseException(failedMsg, errorCode, failedMsg, null)
                            )
                        })
            }
        })
    } else {
        // With no network, the failure is reported at once on the caller's thread, using the SDK's
        // network error index.
        authTokenCallback.onFailure(null, ZDBaseException(NO_NETWORK, ERRORS.NETWORK_ERROR.index, NO_NETWORK, null))
    }
}

/**
 * Uses the same token flow as the image variant but yields only the header value, "Zoho-oauthtoken
 * " followed by the token. It yields null when no token is needed or none can be obtained.
 */
fun buildUrl(isTokenNeeded: Boolean, url: (String?) -> Unit) {
    if (!isTokenNeeded)
        return url(null)
    val authTokenCallback: ZDCallback<Any> = object : ZDCallback<Any>() {
        override fun onSuccess(result: ZDResult<out Any>) {
        }

        override fun onFailure(call: Call<Any>?, exception: ZDBaseException) {
            url(null)
        }
    }
    val compositeDisposable = CompositeDisposable()
    if (checkNetwork()) {
        ZDeskSdk.getInstance().getAuthToken(object : ZDSdkInterface {
            override fun setOAuthToken(authToken: String) {
                compositeDisposable.add(
                    Observable.just(authToken).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { oAuthToken ->
                            url("Zoho-oauthtoken $oAuthToken")
                        })
            }

            override fun onOAuthTokenFetchFailed(errorMsg: String, errorCode: Int) {
                compositeDisposable.add(
                    Observable.just(errorMsg).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { failedMsg ->
                            authTokenCallback.onFailure(
                                null,
                                ZDBaseException(failedMsg, errorCode, failedMsg, null)
                            )
                        })
            }
        })
    } else {
        authTokenCallback.onFailure(null, ZDBaseException(NO_NETWORK, ERRORS.NETWORK_ERROR.index, NO_NETWORK, null))
    }
}

fun getAttachmentResource(fileName: String): Int {
    // Takes the text after the last dot and lowercases it. With no dot, lastIndexOf returns -1, so
    // the whole name is treated as the extension. For example, "Report.PDF" gives "pdf" and the
    // pdf icon, and unmatched extensions get the unknown icon.
    val extension = (fileName.substring(fileName.lastIndexOf('.') + 1))?.lowercase()
    return when {
        extension in listOf(
            "jpg",
            "jpeg",
            "png",
            "tif",
            "raw",
            "bmp",
            "exif",
            "img",
            "psd",
            "svg"
        ) -> R.drawable.zd_ch_attachment_img
        extension == "zip" -> R.drawable.zd_ch_attachment_zip
        extension in listOf("xls", "sxc", "xlsx", "ods") -> R.drawable.zd_ch_attachment_xls
        extension == "pdf" -> R.drawable.zd_ch_attachment_pdf
        extension in listOf("txt", "rtf", "sgml") -> R.drawable.zd_ch_attachment_txt
        extension == "html" -> R.drawable.zd_ch_attachment_html
        extension == "css" -> R.drawable.zd_ch_attachment_css
        extension in listOf("mp4", "3gp", "webm") -> R.drawable.zd_ch_attachment_video
        extension in listOf("mp3", "m4a") -> R.drawable.zd_ch_attachment_audio
        else -> R.drawable.zd_ch_attachment_unknown
    }
}

/**
 * An empty string is rejected before the platform email pattern, which must match the whole
 * string.
 */
fun String.isValidEmail(): Boolean = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Runs predicate only when the receiver is true, with null counting as false. The receiver is
 * returned unchanged.
 */
inline fun Boolean?.ifTrue(predicate: () -> Unit): Boolean? {
    if (orFalse())
        predicate()
    return this
}

/**
 * A null receiver takes the else branch.
 */
inline fun <T> Boolean?.ifElse(predicateIf: () -> T, predicateElse: () -> T): T {
    return if (orFalse()) predicateIf() else predicateElse()
}

/**
 * orTrue treats null as true, and orFalse below treats it as false.
 */
fun Boolean?.orTrue(): Boolean = this ?: true

fun Boolean?.orFalse(): Boolean = this ?: false

fun Long?.orZero(): Long = this ?: 0

/**
 * Null or non-numeric text gives 0, so "abc" and "0" give the same result.
 */
fun String?.toLongOrZero(): Long = this?.toLongOrNull().orZero()

fun Int?.orZero(): Int = this ?: 0

/**
 * Clears focus, then asks the input method service to hide the keyboard for this view's window and
 * returns the service's result.
 */
fun View.closeKeyBoard() : Boolean{
    clearFocus()
    return (context.getSystemService(
        Activity.INPUT_METHOD_SERVICE
    ) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is requested first because showSoftInput acts on the focused view.
    requestFocus()
    (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        0
    )
}

inline fun Fragment.isNightModeEnable(): Boolean {

    // Masks uiMode down to its night bits. Null resources or a null configuration also give false.
    return when (this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

/**
 * Copies an object into type Y by serializing it to JSON, with nulls included, and parsing it
 * back. Because Y is reified, the TypeToken keeps Y's generic arguments.
 */
inline fun <reified Y> Any.convertTo(): Y? {
    val gson = GsonBuilder()
        .serializeNulls()
        .create()
    return gson.fromJson<Y>(gson.toJson(this), object : TypeToken<Y>() {}.type)
}

fun CharSequence.isMatchPattern(pattern: Pattern): Boolean {
    // Empty or null text returns false without matching, and the pattern must cover the whole
    // sequence.
    return (!TextUtils.isEmpty(this) && pattern.matcher(this).matches())
}

/**
 * The body is empty, so calls have no effect.
 */
@Suppress("UNUSED_PARAMETER")
infix fun Any.log(message: String?) {
}
