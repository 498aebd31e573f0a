/*
 * Top-level helpers for ticket views fill contact and account text views, derive one- or
 * two-letter initials from a name, tell built-in channels from custom ones, wrap text in a
 * left-aligned span and pull email addresses out of free text. setContactName passes the account
 * to setAccountsName, which shares the separator view and so decides its final visibility. The
 * helpers keep no state between calls.
 */
package com.zoho.desk.ticket.utils

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.zoho.desk.provider.accounts.ZDAccount
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.ticket.R

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

fun ZDContact?.setContactName(contactName: TextView, contactDotAccount: TextView, accountNameView: TextView) {
    // The run block ends in a Unit call, so the elvis branch runs only for a null contact, not for
    // a null account.
    this?.run{
        // A null firstName becomes empty, and trim drops the leading space that leaves.
        contactName.text = ("${firstName ?: ""} ${lastName}").trim()
        contactName.visibility = View.VISIBLE
        contactDotAccount.visibility = View.VISIBLE

        // This runs after the separator is shown, so a null account hides it again.
        setAccountsName(account, contactDotAccount, accountNameView)

    }?: run {
        contactName.visibility = View.GONE
        contactDotAccount.visibility = View.GONE
    }
}

private fun setAccountsName(account: ZDAccount?, contactDotAccount: TextView, accountNameView: TextView) {
    account?.run {
        accountNameView.text = accountName
        accountNameView.visibility = View.VISIBLE
        contactDotAccount.visibility = View.VISIBLE
    }?: run {
        accountNameView.visibility = View.GONE
        contactDotAccount.visibility = View.GONE

    }
}

internal fun getInitialChar(name : String): String
{
    val trimmedName=name.trim()
    if (trimmedName.isEmpty()) return ""
    var initialName=""
    // For example, "john smith" gives "JS", "anna" gives "AN" and "a" gives "A".
    val splitName = trimmedName.replace("  ", "").split(" ")
    if(splitName.size > 1)
    {
        initialName=splitName[0].get(0).toString() + splitName[1].get(0).toString()
        initialName= initialName.uppercase(Locale.getDefault())
    }
    else {
        initialName = splitName[0].substring(0, if(splitName[0].length > 1) { 2} else 1)
        initialName= initialName.uppercase(Locale.getDefault())
    }
    return initialName
}

/**
 * A channel is custom when it matches none of the built-in ticket channels.
 */
internal fun isCustomChannel(channel:String?):Boolean
{
    channel?.let {
        // A null channel returns false below, and matching ignores case because both sides are
        // lowercased with the default locale.
        val lowerCaseChannelName = channel.lowercase(Locale.getDefault())
        return !(lowerCaseChannelName == TicketChannel.FACEBOOK.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.TWITTER.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.TWITTER_DM.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.CHAT.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.FORUM.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.WEB.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.EMAIL.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.PHONE.channel.lowercase(Locale.getDefault())
                || lowerCaseChannelName == TicketChannel.FEEDBACK_WIDGET.channel.lowercase(Locale.getDefault()))
    }?:run{
        return false
    }
}

internal fun getLeftAlignedString(string: String): SpannableString {
    val leftAlignString = SpannableString(string)
    // ALIGN_NORMAL aligns to the leading edge of the text direction. The span covers the whole
    // string, and EXCLUSIVE_EXCLUSIVE keeps it off text inserted at either end.
    leftAlignString.setSpan(
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
        0,
        leftAlignString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return leftAlignString
}

internal fun String.mailParser(): String {
    val mailSet = StringBuilder()
    val patternForEmail: Pattern = Pattern.compile(
        "\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b",
        Pattern.CASE_INSENSITIVE
    )
    val matcherForEmail: Matcher = patternForEmail.matcher(this)
    while (matcherForEmail.find()) {
        if (!mailSet.contains(matcherForEmail.group())) {
            mailSet.append(matcherForEmail.group().trim()).append(", ")
        }
    }
    return mailSet.toString().trim(' ', ',')

}
internal fun String.mailCounter(mailId: TextView): String {
    val mailSet = StringBuilder()
    val patternForEmail: Pattern = Pattern.compile(
        "\\b[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}\\b",
        Pattern.CASE_INSENSITIVE
    )
    val matcherForEmail: Matcher = patternForEmail.matcher(this)
    // Starting at -1 leaves counter equal to the number of matches minus one, which is the count
    // of extra addresses. Three matches give the first address plus " & 2 " and the resource text,
    // while zero or one match returns the bare builder.
    var counter = -1
    while (matcherForEmail.find()) {
        if(mailSet.isEmpty()) {
            mailSet.append(matcherForEmail.group().trim())
        }
        counter++
    }
    if(counter<=0) return mailSet.toString()
    else return mailSet.append(" & $counter ${mailId.context.resources.getString(R.string.zd_others)}").toString()
}

/**
 * Toast.show needs a thread with a Looper, normally the main thread.
 */
internal fun triggerToast(context:Context,message:String){
    Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
}
