/*
 * Holds one push notification parsed by Gson from its JSON keys and turns its raw fields into what
 * the UI shows. Most type checks (alert, banner, silent, reauth, actionable, TPA) first require
 * hasValidZuid. That check looks up the zuid, or the pre-migration old_zuid, through
 * LannoVoDbHelper, so a push for a user not stored locally matches none of them. Text getters
 * choose between string resources and the pushed title or message by _category and sub_category.
 * Time getters format the epoch-millisecond time for the device's 12- or 24-hour setting, and
 * equals, hashCode and toString cover every field except action.
 */
package app.model2

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class IamNotification {

    @SerializedName("type")
    private var type: Int? = null

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("tokenid")
    private var tokenId: String? = null

    @SerializedName("_add_info")
    private var addInfo: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("subtitle")
    private var subTitle: String? = null

    @SerializedName("_category")
    private var category: String? = null

    @SerializedName("os")
    private var os: String? = null

    @SerializedName("city")
    private var city: String? = null

    @SerializedName("ip")
    private var ip: String? = null

    @SerializedName("token")
    private var token: String? = null

    /**
     * The user id from before a DC migration; hasValidZuid and the password-recovery title fall
     * back to it when the current zuid has no stored user.
     */
    @SerializedName("old_zuid")
    private var dcMigratedOldZuid: String? = null

    /**
     * sub_category is kept as pushCategory: 0 marks a banner, 2 a silent general push, and 1
     * selects the deny action text.
     */
    @SerializedName("sub_category")
    private var pushCategory: Int? = null

    @SerializedName("_push_title")
    private var pushTitle: String? = null

    @SerializedName("_push_msg")
    private var pushMessage: String? = null

    @SerializedName("zuid")
    private var zuid: String? = null

    @SerializedName("service_name")
    private var serviceIconName: String? = null

    @SerializedName("service_display_name")
    private var serviceDisplayName: String? = null

    @SerializedName("mobilesso_display_name")
    private var mobileAppName: String? = null

    /**
     * Epoch milliseconds; stays 0 when the key is absent, which formats as the epoch itself.
     */
    @SerializedName("time")
    private var time: Long = 0

    @SerializedName("app_name")
    private var appName: String? = null

    @SerializedName("label")
    private var label: String? = null

    @SerializedName("rand_number")
    private var randNumber: String? = null

    /**
     * Checked by hasCustom, which needs both its data and value to be non-null.
     */
    @SerializedName("custom")
    private var custom: CustomPair? = null

    @SerializedName("orgtype")
    private var orgType: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("browser")
    private var browser: String? = null

    /**
     * gd_t, gd_rh and gd_cs are read only by equals, hashCode and toString.
     */
    @SerializedName("gd_t")
    private var gdT: String? = null

    @SerializedName("gd_rh")
    private var gdRh: String? = null

    @SerializedName("gd_cs")
    private var gdCs: String? = null

    /**
     * Read by isTpaPush, getClientId and getTpaAppId.
     */
    @SerializedName("app_id")
    private var tpaAppId: String? = null

    /**
     * Read only by isActionPush; no other member uses it.
     */
    @SerializedName("action")
    private var action: String? = null

    /**
     * Like the other category checks, this is false for any push whose zuid has no locally stored
     * user, whatever its category.
     */
    val isAlertPush: Boolean
        get() = if (!hasValidZuid()) false else category?.equals("ALERT_PUSH") == true

    /**
     * GENERAL_PUSH with sub_category 0 is a banner and with 2 is silent; with 1 or null it is
     * neither, though isActionablePush still accepts it.
     */
    val isGeneralBanner: Boolean
        get() = if (!hasValidZuid()) false else category?.equals("GENERAL_PUSH") == true && pushCategory == 0

    /**
     * GENERAL_PUSH always gets OK whatever its sub_category. Otherwise sub_category 0 gives OK, 1
     * gives the deny text, and any other value or null gives the app_name string. No zuid check is
     * made here.
     */
    fun getActionText(context: Context): String =
        if (category?.equals("GENERAL_PUSH") == true) {
            context.getString(R.string.ok)
        } else when (pushCategory) {
            0 -> context.getString(R.string.ok)
            1 -> context.getString(R.string.app_deny)
            else -> context.getString(R.string.app_name)
        }

    val isSilentGeneralPush: Boolean
        get() = if (!hasValidZuid()) false else category?.equals("GENERAL_PUSH") == true && pushCategory == 2

    val isReauthPush: Boolean
        get() = if (!hasValidZuid()) false else category?.equals("REAUTH_PUSH") == true

    /**
     * A passphrase reminder: a silent general push (sub_category 2), the shape
     * ReminderPushHelper.buildPushPayload gives the local reminder too.
     */
    fun isReminderPush(): Boolean = isSilentGeneralPush

    /** A push the user approves or denies on the verify screen (PushVerifyActivity). */
    fun isVerifyPush(): Boolean = isActionablePush()

    /** A push that names an action; its data is handled as MyZohoUtil.handlePushNotification does. */
    fun isActionPush(): Boolean = !action.isNullOrEmpty()

    /** A push about a third-party app, named by its app_id. */
    fun isTpaPush(): Boolean = hasValidZuid() && !tpaAppId.isNullOrEmpty()

    /** The third-party app a TPA push names (app_id). */
    fun getClientId(): String? = tpaAppId

    /**
     * The key a pending verify push is stored under: its user's zuid, as MyZohoUtil stores
     * pending pushes.
     */
    fun getNotificationId(): String = zuid ?: ""

    /**
     * Needs a locally stored zuid; ALERT_PUSH, unknown categories and a null category are not
     * actionable.
     */
    fun isActionablePush(): Boolean = if (!hasValidZuid()) false else when (category) {
        "SIGNIN_PUSH",
        "PWD_RECOVERY_PUSH",
        "GENERAL_PUSH",
        "REAUTH_PUSH" -> true
        else -> false
    }

    /**
     * A recovery push names the user's email, found first by zuid and then by old_zuid. If neither
     * user is stored, an empty email goes into the string. SIGNIN_PUSH always uses the fixed title
     * and ignores _push_title; other categories use _push_title when present.
     */
    fun getActualTitle(context: Context): String =
        if (category?.equals("PWD_RECOVERY_PUSH") ?: false) {
            val userByZuid = LannoVoDbHelper.findUserByZuid(zuid ?: "")

            val email = userByZuid?.emailId ?: if (dcMigratedOldZuid != null) {
                LannoVoDbHelper.findUserByZuid(dcMigratedOldZuid!!)?.emailId ?: ""
            } else {
                ""
            }

            context.getString(R.string.is_trying_to_recover, email)
        } else if (category?.equals("SIGNIN_PUSH") == true) {
            context.getString(R.string.iamhere_title)
        } else if (pushTitle == null) {
            context.getString(R.string.iamhere_title)
        } else {
            pushTitle!!
        }

    /**
     * Recovery pushes get a fixed warning text; every other push shows _push_msg, or an empty
     * string when it is absent.
     */
    fun getActualMessage(context: Context): String =
        if (category?.equals("PWD_RECOVERY_PUSH") == true) {
            context.getString(R.string.if_this_wasnt_you)
        } else pushMessage ?: ""

    /**
     * For GENERAL_PUSH the body is _push_title, not _push_msg, falling back to the generic
     * third-party text. Other categories with a non-empty rand_number get that generic text. The
     * rest, including a null or empty rand_number, get signin_spl_1.
     */
    fun getActualBody(context: Context): String =
        if (category?.equals("GENERAL_PUSH") == true) {
            if (pushTitle == null) {
                context.getString(R.string.thirdparty_generic_msg)
            } else pushTitle!!
        } else if (randNumber?.isEmpty() == false) {
            context.getString(R.string.thirdparty_generic_msg)
        } else {
            context.getString(R.string.signin_spl_1)
        }

    fun hasCustom(): Boolean =
        hasValidZuid() && custom != null && custom!!.data != null && custom!!.value != null

    fun hasToken(): Boolean = !token.isNullOrEmpty()

    /**
     * hasToken skips the zuid check, but hasLabel requires a stored user.
     */
    fun hasLabel(): Boolean = hasValidZuid() && !label.isNullOrEmpty()

    fun setPushMessage(pushMessage: String?) {
        this.pushMessage = pushMessage
    }

    fun setSubTitle(subTitle: String?) {
        this.subTitle = subTitle
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getAppName(): String? = appName

    fun getCategory(): String? = category

    fun getCustom(): CustomPair? = custom

    fun getDcMigratedOldZuid(): String? = dcMigratedOldZuid

    fun getLabel(): String? = label

    fun getPushCategory(): Int? = pushCategory

    fun getPushMessage(): String? = pushMessage

    fun getPushTitle(): String? = pushTitle

    fun getRandNumber(): String? = randNumber

    fun getToken(): String? = token

    fun getTokenId(): String? = tokenId

    fun getTpaAppId(): String? = tpaAppId

    fun getZuid(): String? = zuid

    val userId: Int
        get() {
            // Silent general pushes derive the id from the zuid: pad it with eight zeros and keep
            // nine characters. For example, zuid "12345" becomes "1234500000000", then
            // "123450000", then 123450000. Nine digits stay below Int's max of 2147483647. zuid is
            // non-null here because isSilentGeneralPush requires hasValidZuid; a zuid containing
            // non-digits throws NumberFormatException.
            if (isSilentGeneralPush) {
                val z = "$zuid" + "00000000"
                val substring = z.substring(0, 9)
                return substring.toInt()
            }
            // Other pushes parse tokenid as an Int, which throws NumberFormatException if it isn't
            // one, or else fall back to the fixed 832837.
            return if (tokenId != null) tokenId?.toInt()!! else 832837
        }

    fun getLocation(context: Activity): String? {
        // hasCity and hasCountry are true when the value is missing: null, blank, or the text
        // "null" in any letter case.
        val hasCity = (city == null || city!!.isBlank() || city!!.equals("null", true))
        val hasCountry = (country == null || country!!.isBlank() || country!!.equals("null", true))

        // City "X" with country "Y" gives "X, Y"; city "X" with country "null" gives "X". When
        // both are missing, the method returns null before any suffix is added.
        val loc = if (!hasCity && !hasCountry) {
            "$city, $country"
        } else if (!hasCity) {
            city.toString()
        } else if (!hasCountry) {
            country.toString()
        } else {
            return null
        }

        // Every non-null result ends with the year_check string in parentheses.
        return loc + " (" + context.getString(R.string.year_check) + ")"
    }

    val deviceInfo: String?
        get() {
            // As in getLocation, true means missing, but here only null or blank counts; the text
            // "null" is kept.
            val hasBrowser = (browser == null || browser!!.isBlank())
            val hasOs = (os == null || os!!.isBlank())

            return if (!hasBrowser && !hasOs) {
                "$browser, $os"
            } else if (!hasBrowser) {
                browser
            } else if (!hasOs) {
                os
            } else {
                null
            }
        }

    // The notification counts for a user if its zuid, or the zuid from before a DC migration, is stored locally
    fun hasValidZuid(): Boolean {
        // Each call makes one or two findUserByZuid lookups. Every category check above calls it,
        // so testing several categories repeats those lookups.
        if (zuid.isNullOrEmpty()) return false
        return LannoVoDbHelper.findUserByZuid(zuid!!) != null ||
            (dcMigratedOldZuid != null && LannoVoDbHelper.findUserByZuid(dcMigratedOldZuid!!) != null)
    }

        // Returns the notification time plus 15 minutes, formatted for the device's clock setting
        fun getExpiryTime(activity: Activity): String {
            val pattern: String
            val pattern12 = "hh:mm a"
            val pattern24 = "HH:mm"

            // Check if the device is set to use 24-hour time format
            val is24hour = DateFormat.is24HourFormat(activity)

            pattern = if (is24hour) {
                pattern24
            } else {
                pattern12
            }

            // getBestDateTimePattern rearranges the skeleton for the default locale, so the field
            // order and separators may differ from the raw pattern.
            val bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
            val format = SimpleDateFormat(bestPattern, Locale.getDefault())

            // Format the time without adding 15 minutes
            var formattedTime = format.format(Date(time))

            // Add 15 minutes to the time
            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            // Calendar carries across hour and day boundaries: 10:50 becomes 11:05, and 23:50
            // becomes 00:05.
            cal.add(Calendar.MINUTE, 15)

            // Format the expiration time
            formattedTime = format.format(cal.time)

            // Some locales format lower-case am/pm; only the 12-hour form upper-cases them.
            if (!is24hour) {
                formattedTime = formattedTime.replace("am", "AM").replace("pm", "PM")
            }

            return formattedTime
        }

    /** The time row of the push details list (DialogManager.buildMenuItems): getFormattedTime. */
    fun getTimeText(activity: Activity): String = getFormattedTime(activity)

    /** The IP address row of the push details list; null when the push carries none. */
    fun getIpAddress(): String? = ip

    /** The location row of the push details list: getLocation. */
    fun getLocationText(activity: Activity): String? = getLocation(activity)

    /**
     * Formats the notification time itself, with day, abbreviated month and time. It uses the same
     * 24-hour check, locale reordering and AM/PM upper-casing as getExpiryTime.
     */
    fun getFormattedTime(activity: Activity): String {
        val patternFormat = "dd MMM HH:mm"
        val patternFormat12 = "dd MMM hh:mm a"
        val is24hour = android.text.format.DateFormat.is24HourFormat(activity)
        val pattern = if (is24hour) patternFormat else patternFormat12
        val bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
        val format = SimpleDateFormat(bestPattern, Locale.getDefault())
        return if (!is24hour) {
            val date = format.format(Date(time))
            date.replace("am", "AM").replace("pm", "PM")
        } else {
            format.format(Date(time))
        }
    }

    /**
     * Compares every field except action, so two pushes that differ only in action are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IamNotification) return false
        if (country != other.country) return false
        if (tokenId != other.tokenId) return false
        if (orgType != other.orgType) return false
        if (os != other.os) return false
        if (city != other.city) return false
        if (browser != other.browser) return false
        if (ip != other.ip) return false
        if (time != other.time) return false
        if (addInfo != other.addInfo) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (zuid != other.zuid) return false
        if (gdT != other.gdT) return false
        if (gdRh != other.gdRh) return false
        if (gdCs != other.gdCs) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (pushCategory != other.pushCategory) return false
        if (pushTitle != other.pushTitle) return false
        if (pushMessage != other.pushMessage) return false
        if (randNumber != other.randNumber) return false
        if (custom != other.custom) return false
        if (token != other.token) return false
        if (appName != other.appName) return false
        if (label != other.label) return false
        if (mobileAppName != other.mobileAppName) return false
        if (serviceDisplayName != other.serviceDisplayName) return false
        if (serviceIconName != other.serviceIconName) return false
        if (dcMigratedOldZuid != other.dcMigratedOldZuid) return false
        if (tpaAppId != other.tpaAppId) return false
        return true
    }

    /**
     * Uses the 31-multiplier chain over the same fields in the same order as equals, so equal
     * objects hash alike; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (tokenId?.hashCode() ?: 0)
        result = 31 * result + (orgType?.hashCode() ?: 0)
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (browser?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + (addInfo?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (zuid?.hashCode() ?: 0)
        result = 31 * result + (gdT?.hashCode() ?: 0)
        result = 31 * result + (gdRh?.hashCode() ?: 0)
        result = 31 * result + (gdCs?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (pushCategory?.hashCode() ?: 0)
        result = 31 * result + (pushTitle?.hashCode() ?: 0)
        result = 31 * result + (pushMessage?.hashCode() ?: 0)
        result = 31 * result + (randNumber?.hashCode() ?: 0)
        // A missing custom pair hashes as 0, like the other fields.
        result = 31 * result + (custom?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (mobileAppName?.hashCode() ?: 0)
        result = 31 * result + (serviceDisplayName?.hashCode() ?: 0)
        result = 31 * result + (serviceIconName?.hashCode() ?: 0)
        result = 31 * result + (dcMigratedOldZuid?.hashCode() ?: 0)
        result = 31 * result + (tpaAppId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field except action, labelled with the Kotlin names except gd_t, gd_rh, gd_cs
     * and app.
     */
    override fun toString(): String {
        return "IAMNotification(" +
                "country=$country, tokenId=$tokenId, orgType=$orgType, os=$os, " +
                "city=$city, browser=$browser, ip=$ip, time=$time, addInfo=$addInfo, " +
                "url=$url, title=$title, subTitle=$subTitle, zuid=$zuid, " +
                "gd_t=$gdT, gd_rh=$gdRh, gd_cs=$gdCs, category=$category, " +
                "type=$type, pushCategory=$pushCategory, pushTitle=$pushTitle, " +
                "pushMessage=$pushMessage, randNumber=$randNumber, custom=$custom, " +
                "token=$token, app=$appName, label=$label, mobileAppName=$mobileAppName, " +
                "serviceDisplayName=$serviceDisplayName, serviceIconName=$serviceIconName, " +
                "dcMigratedOldZuid=$dcMigratedOldZuid, tpaAppId=$tpaAppId)"
    }

    companion object {
        @JvmStatic
        fun isExpired(notification: IamNotification): Boolean =
            notification.isSilentGeneralPush || notification.time + 15 * 60 * 1000 > System.currentTimeMillis()

    }
}
