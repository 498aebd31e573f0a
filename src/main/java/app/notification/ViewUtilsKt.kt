/*
 * Gathers helpers used across screens: clipboard, keyboard, toast and text-span helpers for views,
 * choice of fragment manager by tablet layout and sign-in state, a time-based one-time code
 * generator, app-lock preference checks, URL opening with fallbacks, saving to Downloads and a
 * scorecard model conversion. The JvmName annotation fixes the class name Java callers use. Every
 * toast path ends in String.showToast, and the overloads lower down only rename earlier helpers.
 * The app-lock checks share preference key names: isPassCodeLockEnabled migrates a legacy boolean
 * to an int key and sets the banner flag that shouldShowAppLock reads.
 */
@file:JvmName("ViewUtilsKt")

package app.notification

import android.app.SearchManager
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.anim.KeyboardFocusListener
import app.biometric.BaseBiometricActivity
import app.tpa.TpaFragment
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import totp.RawSecretKey
import totp.TotpConfig
import app.analytics.AnalyticsEventLogger
import auth.signin.DeviceUtils
import org.apache.commons.codec.binary.Base32
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDataClass
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardResponse
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.crypto.Mac
import app.auth2.ZohoAuthFragment
import app.auth.flow.AccountSessionHelper
import app.prefs.PrefsHelper

/**
 * Copies the receiver as plain text, marked sensitive through the clip description's extras, and
 * shows the toast before the clip is set.
 */
fun String.copyTextToClipboard(
    context: Context,
    toastMessage: String
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", this)
    if (Build.VERSION.SDK_INT > 32) clip.description.extras =
        PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
    else {
        clip.description.extras =
            PersistableBundle().apply { putBoolean("android.content.extra.IS_SENSITIVE", true) }
    }
    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    clipboard.setPrimaryClip(clip)
}

/**
 * Hides the soft keyboard for the activity's focused view; with no focused view, or a view without
 * a window token, it does nothing.
 */
fun hideKeyboard(activity: FragmentActivity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = activity.getCurrentFocus()
    val windowToken = view?.getWindowToken()
    if (windowToken != null){
        imm.hideSoftInputFromWindow(windowToken,0)
    }

}
fun EditText.setHideKeyboardOnFocusLoss(window: Window) {
    setOnFocusChangeListener(KeyboardFocusListener(window, 2))
}

/**
 * Focuses the field and asks the window to show the soft keyboard with it, as the password dialogs
 * do before they are shown.
 */
fun EditText.showKeyboard(window: Window) {
    requestFocus()
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

/**
 * Returns a BitmapDrawable's own bitmap when it has one and otherwise draws the drawable into a
 * new ARGB_8888 bitmap at its intrinsic size. A drawable that reports no positive intrinsic width
 * or height is drawn at 1x1. setBounds changes the drawable's bounds as a side effect.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        bitmap?.let { return it }
    }

    val width = if (intrinsicWidth > 0 && intrinsicHeight > 0) (intrinsicWidth * 1F).toInt() else 1
    val height = if (intrinsicWidth > 0 && intrinsicHeight > 0) (intrinsicHeight * 1F).toInt() else 1

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return bitmap
}

/**
 * Prefers the global device-name setting, then the Bluetooth adapter name, then Build.MODEL. The
 * regex deletes runs of characters outside its allowed set of letters, digits and listed
 * punctuation. Any exception, such as a denied Bluetooth lookup, falls back to Build.MODEL.
 */
fun Context.getDeviceName(): String {
    try {
        var name =
            Settings.Global.getString(this.contentResolver, Settings.Global.DEVICE_NAME)

        name?.let {
            val validName = Pattern.compile("[^\\p{Alnum}_+-.\$@?,:'/\\\\!|& ]*")
            return validName.matcher(it).replaceAll("")
        }

        name = (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.name

        name = Pattern.compile("[^\\p{Alnum}_+-.\$@?,:'/\\\\!|& ]*")
            .matcher(name ?: Build.MODEL)
            .replaceAll("")
        return name ?: Build.MODEL
    } catch (e: Exception) {
        return Build.MODEL
    }
}

  /**
   * Looks up the fragment tagged with TpaFragment's simple class name; the cast throws if no such
   * fragment is attached.
   */
  fun Fragment.getAuthenticatorFragment() : TpaFragment {
    return getContentFragmentManager().findFragmentByTag(TpaFragment::class.java.simpleName) as TpaFragment
}

/**
 * On a tablet with a signed-in user, content fragments live in the child manager of the fragment
 * tagged with ZohoAuthFragment's simple name, and the cast throws if that host is missing.
 * Otherwise the parent manager is used.
 */
fun Fragment.getContentFragmentManager() : FragmentManager{
    return if(DeviceUtils.isTablet(requireContext()) && AccountSessionHelper.getCurrentUser() != null) {
        (parentFragmentManager.findFragmentByTag(ZohoAuthFragment::class.java.simpleName) as ZohoAuthFragment).childFragmentManager
    } else {
        parentFragmentManager
    }
}

/**
 * Formats a day count as a localized wide unit string for the default locale, for example 3
 * becomes "3 days" in English.
 */
fun Context.formatDays(days: Int): String {
    val formatter = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
    return formatter.format(Measure(days, MeasureUnit.DAY))
}

/**
 * Tablets start the transaction on the activity's manager and other devices on the parent manager,
 * so callers must commit it on the manager it came from.
 */
fun Fragment.beginTransaction(): FragmentTransaction {
    return if(DeviceUtils.isTablet(context)){
        requireActivity().supportFragmentManager.beginTransaction()
    } else {
        parentFragmentManager.beginTransaction()
    }
}


 /**
  * Builds a time-based code from the stored secret, and may first rewrite and persist the secret's
  * digit count. The c parameter is not read; the config is rebuilt from tpaSecrets.
  */
 fun generateTotp(c: TotpConfig?, tpaSecrets: TPASecrets): String {

     // A digit count other than 6, 7 or 8 is reset to 6, logged and saved, so later calls find a
     // valid value and log nothing.
     if (tpaSecrets.digits !in listOf(6, 7, 8)) {
         tpaSecrets.digits = 6
         // The event is named after the authenticator's app, in the TPA_INVALID_DIGIT group.
         val eventProtocol = tpaSecrets.appName
         try {
             AnalyticsEventLogger.trackEvent(eventProtocol, "TPA_INVALID_DIGIT", null)
         } catch (e: Exception) {
             // An analytics failure is reported as a non-fatal and does not stop the code from
             // being generated or the secret from being saved.
             ZennonixNonFatals.a(e, null)
         }
         LannoVoDBHandler.updateTPASecret(tpaSecrets)
     }
     val key = tpaSecrets.durations
     val digits =
         tpaSecrets.digits.takeIf { it in listOf(6, 7, 8) }
             ?: 6 
     val hmacAlgo =
         tpaSecrets.algorithm
     val rawSecretKey = tpaSecrets.appSecret
     // A stored step of 0 becomes 30 seconds, and values above 1000 are read as milliseconds:
     // 30000 becomes 30, while 60 stays 60 seconds.
     val interval: Long = key.toLong().let {
         if (it != 0L) {
             it
         } else {
             30L
         }
     }.let {
         if (it > 1000) {
             TimeUnit.MILLISECONDS.toSeconds(it)
         } else {
             it
         }
     }

     val c1 = TotpConfig(digits, hmacAlgo, interval)
     val message1 = Date()

     // The secret is upper-cased before Base32 decoding, so lower-case stored secrets decode the
     // same way.
     val secret: ByteArray = Base32().decode(rawSecretKey.uppercase())
     val rawKey = RawSecretKey(c1, secret)

     // Counts whole time steps since the epoch: at second 1,700,000,000 with a 30-second step the
     // index is 56,666,666.
     val timeIndex = message1.time / 1000 / c1.timeStepSeconds
     // An algorithm name the platform lacks is rethrown unchecked, so the caller gets no code.
     val mac: Mac = try {
         Mac.getInstance(c1.algorithm).apply {
             init(rawKey)
         }
     } catch (e: NoSuchAlgorithmException) {
         throw RuntimeException(e)
     }
     // The step index is written as an 8-byte big-endian counter and run through the HMAC.
     val digest =
         ByteBuffer.allocate(8).apply { putLong(0, timeIndex) }.array().let { mac.doFinal(it) }

     // The low four bits of the last digest byte pick a start offset from 0 to 15: a final byte
     // 0x5A gives offset 10, so bytes 10 to 13 are read. Offset 15 reads up to byte 18.
     val offset = digest[digest.size - 1].toInt() and 0xF

     val code: Int = ByteBuffer.allocate(4).run {
         for (i in 0..3) {
             put(i, digest[i + offset])
         }
         // Clearing the top bit keeps the 32-bit value non-negative before the modulus cuts it to
         // the code range.
         getInt(0) and 0x7FFFFFFF
     }.rem(c1.modulus)

     // The pattern's length equals the digit count, so leading zeros are kept: 42 with 6 digits
     // prints "000042".
     return (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat)
         .apply { applyPattern("000000000000000".substring(0, c1.digits)) }
         .format(code)
         .let {
             // Splits the code for display: 6 digits "123456" become "123 456", 7 become "123
             // 4567" and 8 become "1234 5678".
             when (digits) {
                 7 -> it.substring(0, 3) + " " + it.substring(3, 7)
                 8 -> it.substring(0, 4) + " " + it.substring(4, 8)
                 else -> it.substring(0, 3) + " " + it.substring(3, 6)
             }
         }
 }

 /**
  * The int key wins whenever it is set: 1 means enabled and any other stored value means disabled.
  * Otherwise a true legacy boolean is migrated to the int key, and the app-lock banner flag is set
  * as well.
  */
 fun Context.isPassCodeLockEnabled(): Boolean {
     val isLegacyPassCodeEnabled = PrefsHelper.getPrefs(this).getInt("isPassCodeLockNew", -1)
     if(isLegacyPassCodeEnabled != -1) {
         return isLegacyPassCodeEnabled == 1
     }
     if(PrefsHelper.getPrefs(this).getBoolean("isPassCodeLock", false)) {
         PrefsHelper.putValue(PrefsHelper.getPrefs(this), "isPassCodeLockNew", 1)
         PrefsHelper.putValue(PrefsHelper.getPrefs(this), "applock_enf_banner1", true)
         return true
     }
     return false
 }

 /**
  * The security settings' name for isPassCodeLockEnabled.
  */
 fun Context.isAppLockEnabled(): Boolean = isPassCodeLockEnabled()

 /**
  * True when either of the two system features checked here is present.
  */
 fun Context.isChromeOsDevice(): Boolean {
     return packageManager.hasSystemFeature("org.chromium.arc") ||
             packageManager.hasSystemFeature("org.chromium.arc.device_management")
 }


     fun String.showToast(context: Context) {
         Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
     }

     fun Context.showToastFromResource(@StringRes toastId: Int){
         getString(toastId).showToast(this)
     }

     fun Context.showToastIfNotBlank(toastContent: String){
         if(!toastContent.isNullOrBlank()) toastContent.showToast(this)
     }

 /*
  * The other names the Java callers show their toasts and bitmaps under; each hands on to its
  * namesake above.
  */
 fun Context.showToast(message: String?) {
     message.orEmpty().showToast(this)
 }

 fun Context.showToast(@StringRes toastId: Int) {
     showToastFromResource(toastId)
 }

 fun Context.showMessage(message: String?) {
     showToast(message)
 }

 fun Context.showMessage(@StringRes toastId: Int) {
     showToastFromResource(toastId)
 }

 fun Context.showErrorToast(message: String?) {
     showToast(message)
 }

 fun Context.showActivityToast(@StringRes toastId: Int) {
     showToastFromResource(toastId)
 }

 fun Drawable.getBitmap(): Bitmap = toBitmap()

 /**
  * Exceptions, such as requireContext failing on a detached fragment, are swallowed, so nothing is
  * shown.
  */
 fun Fragment.showToastFromResource(@StringRes toastId: Int){
     try {
         requireContext().showToastFromResource(toastId)
     } catch (ignored: Exception) {
         // No need to do anything here, Silent catch it
     }
 }

 /**
  * Blank or empty text shows nothing, and exceptions from a detached fragment are swallowed.
  */
 fun Fragment.showToastIfNotBlank(toastContent: String){
     try {
         if(!toastContent.isNullOrBlank()) requireContext().showToastIfNotBlank(toastContent)
     } catch (ignored: Exception) {
         // No need to do anything here, Silent catch it
     }
 }

/**
 * A fragment's toast goes out through its context; requireContext throws when it is detached.
 */
fun Fragment.showToast(message: String) {
    requireContext().showToast(message)
}

/**
 * Appends a space and a red asterisk, keeping any spans already in the text.
 */
fun TextView.appendRequiredMarker() {
    val requiredMarker = SpannableString("*").apply {
        setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = SpannableStringBuilder(text).append(" ").append(requiredMarker)
}

/**
 * The link span starts after the prefix and its joining space: prefix "Read" and link "terms" put
 * the span over indexes 5 to 10. LinkMovementMethod is needed for taps on the span to be
 * delivered.
 */
fun TextView.setLinkText(textPrefix: String, textLink: String, urlIntent: Intent, @ColorRes textColor: Int){
    val spannableText = SpannableString("$textPrefix $textLink")
    val startIndex = textPrefix.length + 1
    val endIndex = startIndex + textLink.length
    spannableText.setSpan(
        IntentLinkSpan(this, urlIntent, textColor),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableText
}

/**
 * Locking the field removes the cursor and focusability and installs a DragAcceptListener;
 * unlocking clears that listener.
 */
fun setEditable(editText: EditText, editable: Boolean) {
    editText.isCursorVisible = editable
    editText.isFocusable = editable
    editText.isFocusableInTouchMode = editable

    if (!editable) {
        editText.setOnDragListener(DragAcceptListener())
    } else {
        editText.setOnDragListener(null)
    }
}

/**
 * Each character gets its own color span: digits, letters and all other characters take three
 * color resources, so "A1-" gets three spans of one character each.
 */
fun colorizeDigits(view: TextView, text: String) {
    val context = view.context
    val spannable = SpannableStringBuilder()
    var span: ForegroundColorSpan
    for (char in text) {
        span = when {
            char.isDigit() -> {
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.digit_color))
            }
            char.isLetter() -> {
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary_text_color))
            }
            else -> {
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_100))
            }
        }
        val start = spannable.length
        spannable.append(char.toString())
        spannable.setSpan(span, start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = spannable
}

/**
 * Tries, in order, a VIEW intent on the URL, a web search for it, and a VIEW intent on the web_url
 * resource formatted with it. An ActivityNotFoundException from the last attempt propagates to the
 * caller.
 */
fun Context.openUrl(url: String) {
    try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            val intent = Intent(Intent.ACTION_WEB_SEARCH).apply {
                putExtra(SearchManager.QUERY, url)
            }
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // Try the generic VIEW ACTION intent here
            val genericWebUrl = getString(R.string.web_url, url)
            val uri = Uri.parse(genericWebUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
        }
    }
}

 /**
  * Returns true only when the banner flag is unset, the int passcode key is unset, the activity
  * can show biometrics with a device lock and the legacy boolean is false. Even then, the user
  * must be logged in or a secret must be found by the lookup. Once isPassCodeLockEnabled migrates
  * the legacy value, the banner flag it sets makes this return false.
  */
 fun BaseBiometricActivity.shouldShowAppLock(): Boolean {
    val isLegacyShowedPassCode = getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        .getBoolean("applock_enf_banner1", false)
    if(!isLegacyShowedPassCode) {
        val isLegacyPassCodeEnabled = getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            .getInt("isPassCodeLockNew", -1)
        if(isLegacyPassCodeEnabled == -1 && canShowBiometricWithDeviceLock()) {
            val isPassCodeEnabled = this.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getBoolean("isPassCodeLock", false)
            if(!isPassCodeEnabled) {
                if(IAMOAuth2SDK.a(this).isLoggedIn()) {
                    return true
                } else {
                    if(LannoVoDbHelper.findTpaSecretByZuid("") != null) return true
                }
            }
        }
    }
    return false
}

/**
 * Inserts a plain-text entry named fileName into the Downloads collection and hands its URI and
 * resolver to the callback, which must write the content. If the insert returns null, the callback
 * is never called.
 */
fun Context.saveTextToDownloads(
    fileName: String,
    callback: (uri: Uri, resolver: ContentResolver) -> Unit
) {
    val resolver = contentResolver
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
    }
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    uri?.let {
        callback(uri,resolver)
    }
}

/**
 * Copies the fields one to one; only zuid changes type, becoming its string form.
 */
fun ScorecardDataClass.toScorecardResponse(): ScorecardResponse {
    return ScorecardResponse(
         dcLocation =  this.dcLocation,
         userExists =  this.userExists,
         user =  this.user,
         zuid =  this.zuid.toString(),
         firstName =  this.firstName,
         lastName =  this.lastName,
         thankStatement =  this.thankStatement,
         org =  this.org,
         lastPopulatedTime =  this.lastPopulatedTime,
         orgDataPopulated =  this.orgDataPopulated,
         orgScoreScheduled =  this.orgScoreScheduled
    )
}
