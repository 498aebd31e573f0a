/*
 * Shared helpers for the ticket screens. They pick a channel icon from a conversation's channel,
 * draft, forward and direction flags, and turn UTC server timestamps into relative or local
 * display text. They also build "late by" and "left" texts for due times, convert display times
 * and millisecond values into the server pattern, choose a text colour for a priority, and stream
 * a downloaded response body into a folder under app-private storage. processTicketDueDate parses
 * with convertDateStringToMillis and then hands the millisecond value to
 * processTicketDueDateInMillis. Every parsing helper throws ParseException when the text does not
 * match its pattern.
 */
package com.zoho.desk.ticket.utils

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.desk.ticket.R
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

const val ZD_INITIAL_LOADING = "initialLoading"
const val ZD_LOADING = "loading"
const val ZD_NO_CONTENT = "no"

const val ZD_CONVERSATION = 0
const val ZD_THREAD = 1
const val ZD_COMMENT = 2

/**
 * Subfolder of context.filesDir that saveDownloadedFile writes into; the private setter means only
 * this file can change it.
 */
var attachmentsFolder = "ZohoAttachments"
    private set
/**
 * Default pattern of convertDateStringToMillis and the output pattern of both server-format
 * converters; its 'Z' is a quoted literal, so each formatter built from it sets GMT explicitly
 * instead of reading a zone from the text.
 */
var serverDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * Shared instance whose locale is taken once, when this file's properties are initialised; it is
 * the default input format of convertDateTimeToServerFormat.
 */
val displayDateTimeFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", getDefaultLocale())

/**
 * The channel is matched case-insensitively, and inside each channel a draft wins over forward and
 * direction; for example ("EMAIL", false, true, "in") gives the forward icon because isForward is
 * checked first. Web has no outbound icon, and unknown channels fall back to the web icons.
 */
fun ImageView.getChannelIcon(channel: String, isDraft:Boolean, isForward: Boolean, direction: String) {
    val image = when(channel.lowercase()) {
        "forums" -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_forums_in
            direction.lowercase() == "out" -> R.drawable.z_ch_forums_out
            else -> R.drawable.z_ch_forums
        }
        "twitter_dm", "twitter" -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_twitter_in
            direction.lowercase() == "out" -> R.drawable.z_ch_twitter_out
            else -> R.drawable.z_ch_twitter
        }
        "email" -> when {

            isDraft -> R.drawable.z_ch_draft
            isForward -> R.drawable.z_ch_mail_fwd
            direction.lowercase() == "in" -> R.drawable.z_ch_mail_in
            direction.lowercase() == "out" -> R.drawable.z_ch_mail_out
            else -> R.drawable.z_ch_mail
        }
        "phone" -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_phone_in
            direction.lowercase() == "out" -> R.drawable.z_ch_phone_out
            else -> R.drawable.z_ch_phone
        }
        "facebook" -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_facebook_in
            direction.lowercase() == "out" -> R.drawable.z_ch_facebook_out
            else -> R.drawable.z_ch_facebook
        }
        "web" -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_web_in
            else -> R.drawable.z_ch_web
        }
        "online_chat" -> R.drawable.z_ch_chat_in
        "offline_chat" -> R.drawable.z_ch_chat_miss
        "chat" -> R.drawable.z_ch_chat
        "feedback widget" -> R.drawable.z_ch_feedback_widget
        "feedback" -> if(isDraft) R.drawable.z_ch_draft else R.drawable.z_ch_feedback
        else -> when {

            isDraft -> R.drawable.z_ch_draft
            direction.lowercase() == "in" -> R.drawable.z_ch_web_in
            else -> R.drawable.z_ch_web
        }
    }
    this.setImageResource(image)
}

/**
 * Parses a UTC server time into the device's local calendar. A time on today's local date shows as
 * "hh:mm aa", one on the previous date is prefixed "Yesterday", an earlier date in this year shows
 * day, month and time, and an older one shows day, month and year only.
 */
fun getFormattedDate(createdTime: String) : String {

    // The text must carry milliseconds and the literal Z exactly, or parse throws ParseException.
    val sfd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sfd.timeZone = TimeZone.getTimeZone("UTC")

    val myDate = sfd.parse(createdTime)
    val c = Calendar.getInstance()
    c.time = myDate

    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance()
    // Subtracting a day of year from now rolls back into the previous year when needed, which is
    // why isSameDay also compares years.
    yesterday.add(Calendar.DAY_OF_YEAR, -1)
    // The full calendar date is compared, so only today's times take the time-only branch and
    // only the previous calendar day marks "Yesterday".
    return if (isSameDay(today, c))
        DateFormat.format("hh:mm aa", c).toString()
    else if (isSameDay(yesterday, c)) {
        "Yesterday " + DateFormat.format("hh:mm aa", c).toString()
    }
    else {
        if(today.get(Calendar.YEAR) == c.get(Calendar.YEAR))
            DateFormat.format("dd MMM hh:mm aa", c).toString()
        else
            DateFormat.format("dd MMM yyyy", c).toString()
    }
}

/**
 * Same branches as getFormattedDate except that there is no "Yesterday" case, so the previous day
 * falls into the date-and-time branch.
 */
fun getServerFormatDate(createdTime: String) : String {

    val sfd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sfd.timeZone = TimeZone.getTimeZone("UTC")

    val myDate = sfd.parse(createdTime)
    val c = Calendar.getInstance()
    c.time = myDate

    val today = Calendar.getInstance()
    return if (isSameDay(today, c))
        DateFormat.format("hh:mm aa", c).toString()
    else {
        if(today.get(Calendar.YEAR) == c.get(Calendar.YEAR))
            DateFormat.format("dd MMM hh:mm aa", c).toString()
        else
            DateFormat.format("dd MMM yyyy", c).toString()
    }
}

/**
 * Always shows the full local date with year and time, whatever the distance from now.
 */
fun renderDueDate(dueTime: String) : String {

    val sfd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sfd.timeZone = TimeZone.getTimeZone("UTC")

    val myDate = sfd.parse(dueTime)
    val c = Calendar.getInstance()
    c.time = myDate

    return DateFormat.format("dd MMM yyyy hh:mm aa", c).toString()
}

/**
 * True only when the instant is strictly before now; an instant equal to now counts as past in
 * processTicketDueDateInMillis but not here.
 */
fun isDue(dateTimeInMillis : Long) : Boolean {

    val today = Calendar.getInstance()
    return dateTimeInMillis < today.timeInMillis
}

/**
 * dateValue must match serverDateFormat, because no pattern is passed to
 * convertDateStringToMillis.
 */
fun processTicketDueDate(context: Context, dateValue: String, isMin:Boolean) : String {

    val dateTimeInMillis = convertDateStringToMillis(dateValue)
    return processTicketDueDateInMillis(context, dateTimeInMillis, isMin)
}

fun processTicketDueDateInMillis(context: Context, dateTimeInMillis : Long, isMin:Boolean) : String {

    val today = Calendar.getInstance()
    val currentTimeInMillis = today.timeInMillis
    // A due time equal to now counts as late.
    val isDue = !(dateTimeInMillis > currentTimeInMillis)
    // diff is always non-negative, so the unit breakdown below works the same way for late and
    // remaining times.
    val diff = if(isDue) currentTimeInMillis - dateTimeInMillis else dateTimeInMillis - currentTimeInMillis

    var dateTimeValue = ""
    // Each unit is taken whole and subtracted before the next is computed; 90,061,000 ms gives 1
    // day, 1 hour, 1 minute and 1 second.
    val days = TimeUnit.MILLISECONDS.toDays(diff)

    val remainingMillis = diff - TimeUnit.DAYS.toMillis(days)
    val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)

    val remainingMillis2 = remainingMillis - TimeUnit.HOURS.toMillis(hours)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis2)

    val remainingMillis3 = remainingMillis2 - TimeUnit.MINUTES.toMillis(minutes)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis3)

    // Only the largest non-zero unit is shown (plus minutes for hours when isMin is set)
    val dateTime = when {
        // Years and months are approximated as 360 and 30 days, and the remainder is dropped: 400
        // days gives "1 year" and 65 days gives "2 months".
        days/30/12 > 0 -> {

            val years = days/30/12
            "$years${context.getString(if(years > 1) R.string.zd_years else R.string.zd_year)} "
        }
        days/30 > 0 -> {

            val months = days/30
            "$months${context.getString(if(months > 1) R.string.zd_months else R.string.zd_month)} "
        }
        days > 0 -> {

            "$days${context.getString(if(days > 1) R.string.zd_days else R.string.zd_day)} "
        }
        hours > 0 -> {

            // Only the hours branch can add a second unit; 2 h 5 min with isMin gives the hours
            // text followed by "5" and the minutes text.
            if(isMin) {

                "$hours${context.getString(if(hours > 1) R.string.zd_hours else R.string.zd_hour)} "+
                        if(minutes > 0) getMinutes(context,minutes) else ""
            }
            else {

                "$hours${context.getString(if(hours > 1) R.string.zd_hours else R.string.zd_hour)} "
            }
        }
        minutes > 0 -> {

            "$minutes${context.getString(if(minutes > 1) R.string.zd_minutes else R.string.zd_minute)} "
        }
        seconds > 0 -> {

            "$seconds${context.getString(if(seconds > 1) R.string.zd_seconds else R.string.zd_second)} "
        }
        else -> {
            ""
        }
    }

    // A diff under one second leaves every unit at zero, so an empty string is returned without a
    // late or left wording.
    if(dateTime.trim().isNotEmpty())
        // Each unit text already ends in a space, so the late form ends with a space and the left
        // form has two spaces before the left word.
        dateTimeValue = if(isDue)
                            "${context.getString(R.string.zd_late_by)} $dateTime"
                        else
                            "$dateTime ${context.getString(R.string.zd_left)}"

    return dateTimeValue
}

/**
 * The text is read as GMT regardless of the device zone, using the default locale for month or day
 * names in custom patterns.
 */
fun convertDateStringToMillis(dateValue: String, dateFormat : String = serverDateFormat) :Long  {

    val sdf = SimpleDateFormat(dateFormat, getDefaultLocale())
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val date = sdf.parse(dateValue)
    return date.time
}

/**
 * The input is parsed in the input format's own zone (the device zone for displayDateTimeFormat)
 * and written out as GMT in the server pattern.
 */
@Throws(ParseException::class)
fun convertDateTimeToServerFormat(
    dateTime: String,
    inputDateTimeFormat: SimpleDateFormat = displayDateTimeFormat
): String {
    val sdf = SimpleDateFormat(serverDateFormat, getDefaultLocale())
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    return sdf.format(inputDateTimeFormat.parse(dateTime))
}

/**
 * The instant is formatted as GMT, so the result does not depend on the device zone.
 */
fun convertToServerFormat(milliSeconds: Long): String {
    val sdf = SimpleDateFormat(serverDateFormat, getDefaultLocale())
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds
    return sdf.format(calendar.time)
}

fun getDefaultLocale(): Locale {
    return Locale.getDefault()
}

/**
 * Compares year and day of year as each calendar sees them, in its own time zone.
 */
private fun isSameDay(a: Calendar, b: Calendar): Boolean {
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/**
 * The trailing space matches the other unit texts in processTicketDueDateInMillis.
 */
private fun getMinutes(context: Context, minutes : Long) : String {

    return "$minutes${context.getString(if(minutes > 1) R.string.zd_minutes else R.string.zd_minute)} "
}

fun getThemePrimaryColor(context: Context) : Int {

    val typedValue = TypedValue()
    val attrs = intArrayOf(android.R.attr.textColorPrimary)
    // Reads the theme's primary text colour; getColor falls back to 0 when the attribute is not
    // resolved.
    val typedArray = context.obtainStyledAttributes(typedValue.data, attrs)
    val color = typedArray.getColor(0, 0)  // Get the themed color
    // The TypedArray is recycled only after the colour has been copied out.
    typedArray.recycle()
    return color
}

/**
 * Prefixing the attachment id keeps files that share a name but come from different attachments
 * apart on disk.
 */
fun getAttachmentFileName(attachmentId : String , fileName: String) : String {

    return "${attachmentId}_$fileName"
}

fun saveDownloadedFile(context: Context, fileName: String, body: ResponseBody): String {

    body.contentType()
    var file = File(context.filesDir, attachmentsFolder)
    // mkdir creates only this single level, which is enough because filesDir itself already
    // exists.
    if(!file.exists()) file.mkdir()
    val baseDir = file.canonicalFile
    file = File(file, fileName)
    // The resolved path must lie inside the attachments folder; a name such as "../x" resolves
    // outside it and is rejected before anything is opened or written.
    if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
        throw IOException("Invalid attachment file name: $fileName")
    }
    val saveFile = File(fileName)
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null

    try {
        file.createNewFile()
        // Copies in 4096-byte chunks until read returns -1 at the end of the body.
        val fileReader = ByteArray(4096)
        inputStream = body.byteStream()
        outputStream = FileOutputStream(file)

        while (true) {
            val read = inputStream!!.read(fileReader)

            if (read == -1) {
                break
            }

            outputStream.write(fileReader, 0, read)
        }

        outputStream.flush()

    } catch (e: Exception) {
        // On any failure the output is closed, the partial file deleted, and the cause rethrown
        // wrapped in an IOException naming the file.
        e.printStackTrace()
        try {
            outputStream?.close()
        } catch (closeError: IOException) {
            // ignored
        }
        file.delete()
        throw IOException("Failed to save attachment: $fileName", e)

    } finally {
        // Both streams are closed on every path; a second close of the output after the catch
        // block is swallowed like any other close error.
        try {
            inputStream?.close()
        } catch (e: IOException) {
            // ignored
        }

        try {
            outputStream?.close()
        } catch (e: IOException) {
            // ignored
        }
    }

    return file.absolutePath
}

/**
 * Returns "" for a null name or an unknown extension, never null, despite the nullable return
 * type.
 */
fun getMimeType(fileName: String?): String? {
    var type: String? = ""

    if (fileName == null) {
        return type
    }

    var string = fileName
    try {
        // Encoding stops spaces and other characters from keeping getFileExtensionFromUrl from
        // finding the extension; "+" becomes %20 so encoded spaces stay spaces.
        string = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")
    } catch (exception: UnsupportedEncodingException) {
    }

    var extension: String? = MimeTypeMap.getFileExtensionFromUrl(string)

    if (!TextUtils.isEmpty(extension)) {
        extension = extension?.lowercase()
    }

    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?:""

    return type
}

fun TextView.setPriorityColor(status: String?) {
    // Matching trims and lowercases, so " High " uses the overdue colour; null and unknown values
    // get the secondary text colour.
    when(status?.trim()?.lowercase()) {

        "low" -> {
            this.setTextColor(ContextCompat.getColor(context, R.color.zd_status_low))
        }
        "high" -> {

            this.setTextColor(ContextCompat.getColor(context, R.color.zd_overdue_color))
        }
        "medium" -> {

            this.setTextColor(ContextCompat.getColor(context, R.color.zd_status_medium))
        }
        else -> {

            this.setTextColor(ContextCompat.getColor(context, R.color.zd_text_secondary))
        }
    }
}

fun readableFileSize(size: Long): String {
    if (size <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // The unit index is the floor of log base 1024: 1536 gives 1, so 1536 / 1024 = 1.5 and the
    // result is "1.5 kB"; 1023 gives 0 and "1,023 B".
    val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
}

fun getCurrentDateTime(
    isGMT: Boolean = false,
    pattern: String ="EEE, dd MMM yyyy HH:mm:ss Z"
): String? {

    // Without isGMT the formatter keeps the device's default zone.
    val dateFormat = SimpleDateFormat(pattern, getDefaultLocale())
    val calendar = Calendar.getInstance()

    if(isGMT)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")

    return dateFormat.format(calendar.time)
}

/**
 * Formats the current time with the given pattern in the device's default zone and locale.
 */
fun getCurrentDateTime(data : String, pattern: String = "EEE, dd MMM yyyy HH:mm:ss Z") : String? {

    val dateFormat = SimpleDateFormat(pattern, getDefaultLocale())
    val calendar = Calendar.getInstance()

    return dateFormat.format(calendar.time)
}
