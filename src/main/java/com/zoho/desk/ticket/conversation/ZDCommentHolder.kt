/*
 * Fills one conversation row for a ticket comment: author, rich-text body, date, avatar,
 * attachments, a more-options button and a public or private label. loadData builds the body in
 * two passes. Team and agent mentions are first spliced into the text at their offsets as
 * clickable desk tags. ticketMentionParser then turns ticket-reference tokens into desk tags.
 * dataSource supplies the org and ticket ids and the permissions, and callback receives the
 * more-options tap.
 */
package com.zoho.desk.ticket.conversation

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import com.zoho.desk.ticket.utils.getFormattedDate
import com.zoho.desk.ticket.utils.getInitialChar
import com.zoho.desksdkui.util.buildUrl

import java.util.regex.Pattern

class ZDCommentHolder(
    _itemView: View,
    private var dataSource: ZDConversationDataSource,
    private var callback: ZDConversationView.Companion.ZDActionInterface,
    private val isNightModeEnabled: Boolean
) : RecyclerView.ViewHolder(_itemView) {

    private val vAuthorName: TextView = _itemView.findViewById(R.id.author_name)
    private val vComment: ZDRichTextEditor = _itemView.findViewById(R.id.content)
    private val vAuthorPicture: ImageView = _itemView.findViewById(R.id.author_picture)
    private val authorName: TextView = _itemView.findViewById(R.id.profile_name)
    private val vConversationType: ImageView = _itemView.findViewById(R.id.conversation_type)
    private val vCreatedDate: TextView = _itemView.findViewById(R.id.created_date)
    private val vIsPrivate: TextView = _itemView.findViewById(R.id.is_private)
    private val vPrivateDotCount: TextView = _itemView.findViewById(R.id.private_dot_count)
    private val vAttachmentIcon: ImageView = _itemView.findViewById(R.id.attachment_icon)
    private val moreOption: ImageView = _itemView.findViewById(R.id.more_option)
    private val vAttachmentCount: TextView = _itemView.findViewById(R.id.attachmentCount)
    private val attachmentHeading: TextView = _itemView.findViewById(R.id.attachment_heading)
    private val vAttachmentList: ZDAttachmentsView? = _itemView.findViewById(R.id.attachment_list)

    /**
     * The conversation must really be a ZDTicketConversationComment, because the cast throws
     * otherwise.
     */
    fun loadData(conversation: ZDConversation) {
        val comment = conversation as ZDTicketConversationComment
        vAuthorName.text = comment.commenter?.name

        val builder = StringBuilder(comment.content)
        // Replace from the last offset backwards so earlier offsets stay valid
        comment.mention.sortByDescending { it["offSet"].toString().toIntOrNull() ?: 0 }
        for (mention in comment.mention) {
            val type = mention["type"].toString()
            val start = mention["offSet"].toString().toIntOrNull() ?: 0
            // end is offset plus length, so a mention with offSet 3 and length 5 replaces
            // characters 3 up to 8. Missing or non-numeric values count as 0, which gives an empty
            // range at the start.
            val end = (mention["length"].toString().toIntOrNull() ?: 0) + start
            var id = ""
            val name: String
            when (type) {
                "TEAM" -> {
                    name = mention["name"].toString()
                    id = mention["id"].toString()
                }
                "AGENT" -> {
                    // Agents show as first and last name joined by a space and are identified by
                    // zuid, while teams use name and id as given.
                    name = "${mention["firstName"]} ${mention["lastName"]}"
                    id = mention["zuid"].toString()
                }
                else -> name = ""
            }
            // TICKET mentions are left as they are in the text. Ticket references are turned into
            // tags later by ticketMentionParser.
            if (type != "TICKET") {
                val htmlType = TextUtils.htmlEncode(type)
                val htmlId = TextUtils.htmlEncode(id)
                val htmlName = TextUtils.htmlEncode(name)
                // Values for the onclick call are JS-escaped first and then HTML-encoded, because
                // they sit in a JS string inside a double-quoted attribute. O'Neil becomes
                // O\'Neil, and the quote is then encoded, so the browser decodes it back to
                // O\'Neil before the script runs.
                val jsName = TextUtils.htmlEncode(escapeJsString(name))
                val jsId = TextUtils.htmlEncode(escapeJsString(id))
                val jsType = TextUtils.htmlEncode(escapeJsString(type))
                builder.replace(
                    start, end,
                    "<desk class='deskMobile' type-attr='$htmlType' id-attr='$htmlId' name-attr='$htmlName'" +
                            " onclick=\"onMentionClicked('$jsName' ,'$jsId', '$jsType')\" style='color: blue;'>$htmlName</desk>"
                )
            }
        }

        vComment.enableNightMode(isNightModeEnabled)
        // Night mode is set before the content, so the body is rendered with the current theme.
        vComment.setThreadContent(ticketMentionParser(builder.toString()), true)
        vCreatedDate.text = getFormattedDate(comment.commentedTime)

        // With a photo URL, the initials are still set and the picture is shown. The image arrives
        // asynchronously through buildUrl's callback.
        if (comment.commenter?.photoURL != null) {
            authorName.text = getInitialChar(comment.commenter?.name?.trim() ?: "")
            vAuthorPicture.visibility = View.VISIBLE
            buildUrl(dataSource.orgId, comment.commenter?.photoURL, true) {
                vAuthorPicture.setGlideImage(it, true, true)
            }
        } else {
            // A commenter without a photo gets the picture hidden, so only the initials show.
            vAuthorPicture.visibility = View.INVISIBLE
            val commenter = comment.commenter
            if (commenter != null) {
                authorName.text = getInitialChar(commenter.name!!.trim())
            } else {
                // Without any commenter, the generic avatar drawable is shown instead of initials.
                vAuthorPicture.visibility = View.VISIBLE
                vAuthorPicture.setImageDrawable(
                    ContextCompat.getDrawable(vAuthorPicture.context, R.drawable.zd_ic_avatar)
                )
            }
        }

        vConversationType.setConversationIcon(comment.type ?: "", "", "-", "")

        // Icon, count, dot and heading are shown or hidden together, and the count and heading
        // both use the attachment list size.
        if (comment.attachments.isEmpty()) {
            vAttachmentIcon.visibility = View.GONE
            vAttachmentCount.visibility = View.GONE
            vPrivateDotCount.visibility = View.GONE
            attachmentHeading.visibility = View.GONE
        } else {
            vAttachmentIcon.visibility = View.VISIBLE
            vPrivateDotCount.visibility = View.VISIBLE
            vAttachmentCount.visibility = View.VISIBLE
            attachmentHeading.visibility = View.VISIBLE
            vAttachmentCount.text = comment.attachments.size.toString()
            attachmentHeading.text = attachmentHeading.context.getString(
                R.string.zd_attachment_count,
                comment.attachments.size.toString()
            )
            // This only runs when the layout contains an attachment_list view.
            vAttachmentList?.initAttachmentList(
                comment.attachments,
                dataSource.orgId,
                dataSource.ticketId,
                comment.id,
                comment.type ?: ""
            )
        }

        val ability = dataSource.config.ticketAbility
        // More options appears only if the user can comment, can edit or delete comments, and is
        // either an admin or the comment's author.
        if (ability.canComment && (ability.commentEdit || ability.commentDelete) &&
            (ability.isAdmin || ability.currentUserId == comment.commenterId)
        ) {
            moreOption.visibility = View.VISIBLE
            moreOption.setOnClickListener {
                // adapterPosition is read when the button is tapped, not at bind time, so the
                // callback gets the row's position at that moment.
                callback.onAction(comment, adapterPosition)
            }
        } else {
            moreOption.visibility = View.GONE
        }

        // The chosen string takes one format argument, passed here as an empty string.
        vIsPrivate.text = vIsPrivate.context.getString(
            if (comment.isPublic) R.string.zd_public else R.string.zd_private,
            ""
        )
    }

    /**
     * Backslashes are escaped first, so the backslashes added for quotes and newlines are not
     * doubled again.
     */
    private fun escapeJsString(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    // Turns ticket references of the form zsu[#number:id:n]zsu into desk tags
    private fun ticketMentionParser(content: String): String {
        // The match ignores case, so both zsu and ZSU delimiters match, with a numeric number, an
        // alphanumeric id and a trailing number.
        val matcher =
            Pattern.compile("zsu\\[#[0-9]+:[0-9a-z]+:[0-9]+\\]zsu", Pattern.CASE_INSENSITIVE)
                .matcher(content)
        var parsed = content
        while (matcher.find()) {
            val ticket = matcher.group()
            // For zsu[#123:ab1:2]zsu, stripping the delimiters and splitting on colons gives
            // "#123", "ab1" and "2". The tag shows #123 and uses ab1 as its id.
            val parts = ticket.replace("zsu[", "").replace("]zsu", "").split(":")
            var id = ""
            val number: String
            if (parts.size == 3) {
                number = parts[0]
                id = parts[1]
            } else {
                number = ""
            }
            // The matcher scans the original content while the edits go into a copy.
            // String.replace changes every occurrence of that exact token at once, and a repeated
            // token is simply found again with nothing left to change.
            parsed = parsed.replace(
                ticket,
                "<desk class='deskMobile' type-attr='ticket' id-attr='$id' name-attr='$number'" +
                        " style='color: blue;'>$number</desk>"
            )
        }
        return parsed
    }
}
