/*
 * Binds one ticket conversation thread into a RecyclerView row. In its collapsed state the row
 * shows the author, summary, date, type icon, addresses and a privacy marker; expanded, it shows
 * the full rich-text body and attachments. Full thread details are fetched through
 * ZDThreadAPIHandler.getThread and cached in dataSource.mThreadContentMap by thread id, so later
 * binds and taps read the cache instead of fetching again. loadData runs on every bind: it resets
 * visibility, fills the collapsed row, expands the row when it is the requested position, then
 * wires the click listeners. boundThread remembers the current thread, so a late response for a
 * recycled holder is cached but not drawn.
 */
package com.zoho.desk.ticket.conversation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.threads.ZDTicketsAuthor
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import com.zoho.desk.ticket.conversation.ZDConversationView.Companion.ZDActionInterface
import com.zoho.desk.ticket.utils.getFormattedDate
import com.zoho.desk.ticket.utils.getInitialChar
import com.zoho.desk.ticket.utils.mailCounter
import com.zoho.desk.ticket.utils.mailParser
import com.zoho.desksdkui.util.buildUrl
import retrofit2.Call

/**
 * dataSource supplies the org and ticket ids, the ticket abilities and the shared detail cache.
 * callback receives more-options actions and scroll requests.
 */
class ZDThreadHolder(
    _itemView: View,
    private var dataSource: ZDConversationDataSource,
    private var callback: ZDActionInterface,
    private val isNightModeEnabled: Boolean
) : RecyclerView.ViewHolder(_itemView) {

    private val vAuthorName = _itemView.findViewById<TextView>(R.id.author_name)
    private val vSummary = _itemView.findViewById<TextView>(R.id.summary)
    private val vAuthorPicture = _itemView.findViewById<ImageView>(R.id.author_picture)
    private val authorName = _itemView.findViewById<TextView>(R.id.profile_name)
    private val authorRing = _itemView.findViewById<ImageView>(R.id.agent_ring)
    private val vConversationType = _itemView.findViewById<ImageView>(R.id.conversation_type)
    private val vCreatedDate = _itemView.findViewById<TextView>(R.id.created_date)
    private val vThreadContent = _itemView.findViewById<ZDRichTextEditor>(R.id.content)
    private val vThreadContentLayout = _itemView.findViewById<LinearLayout>(R.id.web_layout)
    private val vThreadLayout = _itemView.findViewById<RelativeLayout>(R.id.thread_layout)
    private val vIsPrivate = _itemView.findViewById<TextView>(R.id.is_private)
    private val vPrivateDotCount = _itemView.findViewById<TextView>(R.id.private_dot_count)
    private val dateDotPrivate = _itemView.findViewById<TextView>(R.id.date_dot_private)
    private val vAttachmentIcon = _itemView.findViewById<ImageView>(R.id.attachment_icon)
    private val vAttachmentCount = _itemView.findViewById<TextView>(R.id.attachmentCount)
    private val attachmentHeading = _itemView.findViewById<TextView>(R.id.attachment_heading)
    private val vAttachmentList = _itemView.findViewById<ZDAttachmentsView>(R.id.attachment_list)
    private val vLoader = _itemView.findViewById<FrameLayout>(R.id.progressWrapper)
    private val vMailLayout = _itemView.findViewById<TextView>(R.id.mail_layout)
    private val vAddressLayout = _itemView.findViewById<RelativeLayout>(R.id.address_layout)
    private val vFromValue = _itemView.findViewById<TextView>(R.id.from_value)
    private val vToValue = _itemView.findViewById<TextView>(R.id.to_value)
    private val vCcValue = _itemView.findViewById<TextView>(R.id.cc_value)
    private val vBccValue = _itemView.findViewById<TextView>(R.id.bcc_value)
    private val vFrom = _itemView.findViewById<TextView>(R.id.from)
    private val vTo = _itemView.findViewById<TextView>(R.id.to)
    private val vCc = _itemView.findViewById<TextView>(R.id.cc)
    private val vBcc = _itemView.findViewById<TextView>(R.id.bcc)
    private val isDraft = _itemView.findViewById<TextView>(R.id.is_draft)
    private val moreOptions = _itemView.findViewById<ImageView>(R.id.more_option)
    /**
     * Set at the start of each bind and read in the network success callback to tell whether this
     * holder still shows the thread that was requested.
     */
    private var boundThread: ZDTicketConversationThread? = null

    /**
     * expandItem is an adapter position. For example, with expandItem 3 and this holder at
     * position 3, an uncached thread is fetched and shows the loader, while a cached one is drawn
     * and opened at once.
     */
    fun loadData(conversation: ZDConversation, expandItem: Int) {
        val thread = conversation as ZDTicketConversationThread
        boundThread = thread
        // Recycled holders keep visibility left over from their previous thread, so the collapsed
        // state is reset before any field is filled.
        viewVisibility(thread)
        setAuthorName(thread.author?.name)
        setSummary(thread.summary)
        setCreatedTime(thread.createdTime)
        setAssigneePhoto(thread.author)
        setConversationIcon(thread)
        setMailAddress(thread)
        setThreadVisibility(thread.threadVisibility)
        vThreadContent.enableNightMode(isNightModeEnabled)
        // A bind-time fetch passes viaClickEvent false, so it never requests a scroll.
        if (adapterPosition == expandItem && !dataSource.mThreadContentMap.containsKey(thread.id)) {
            loadThread(thread, false)
        } else {
            // A cached detail is rendered even when the row is not the expanded one, but its body
            // stays hidden behind the summary unless the position matches expandItem.
            if (dataSource.mThreadContentMap.containsKey(thread.id)) {
                val detail =
                    dataSource.mThreadContentMap.get(thread.id) as ZDThreadDetail?
                if (detail != null) {
                    loadContent(detail)
                }
                if (adapterPosition == expandItem) {
                    vThreadLayout.isClickable = true
                    vSummary.visibility = View.GONE
                    vThreadContentLayout.visibility = View.VISIBLE
                }
            }
        }
        // Listeners are set again on every bind so that they capture the thread now bound rather
        // than an earlier one.
        setOnClickListener(thread)
        setMailMoreDetails(thread)
    }

    private fun setOnClickListener(thread: ZDTicketConversationThread) {
        // One listener serves three views and dispatches on the id of the view that was tapped.
        val clickListener = View.OnClickListener { v ->
            run {
                when (v.id) {
                    R.id.thread_layout -> {
                        // Taps on the row are disabled while loadThread works. It enables them
                        // again on failure, once content loads, or at once when the detail is
                        // already cached, so repeated taps cannot start duplicate fetches.
                        v.isClickable = false
                        loadThread(thread, true)
                    }
                    R.id.more_option -> {
                        // The more-options action only fires once the detail is cached; before
                        // that a tap does nothing.
                        val threadDetail =
                            dataSource.mThreadContentMap.get(thread.id) as ZDThreadDetail?
                        if (threadDetail != null) {
                            callback.onAction(threadDetail, adapterPosition)
                        }
                    }
                    R.id.mail_layout -> {
                        expandMailAddress()
                    }
                }
            }
        }
        vThreadLayout.setOnClickListener(clickListener)
        moreOptions.setOnClickListener(clickListener)
        vMailLayout.setOnClickListener(clickListener)
    }

    /**
     * Attachment count and heading are always hidden here; only loadContent shows them, after the
     * detail has loaded. Because hasAttach is compared with false, a null value takes the else
     * branch and shows the attachment icon.
     */
    private fun viewVisibility(thread: ZDTicketConversationThread) {
        vSummary.visibility = View.VISIBLE
        vThreadContentLayout.visibility = View.GONE
        vLoader.visibility = View.GONE
        moreOptions.visibility = View.GONE
        if (thread.hasAttach == false) {
            vAttachmentIcon.visibility = View.GONE
            vAttachmentCount.visibility = View.GONE
            vPrivateDotCount.visibility = View.GONE
            attachmentHeading.visibility = View.GONE
        } else {
            vAttachmentIcon.visibility = View.VISIBLE
            vAttachmentCount.visibility = View.GONE
            vPrivateDotCount.visibility = View.VISIBLE
            attachmentHeading.visibility = View.GONE
        }
    }

    private fun setAuthorName(name: String?) {
        // A null name gives empty text; otherwise the name is trimmed and its first letter
        // upper-cased.
        vAuthorName.text = name?.trim()?.capitalize() ?: ""
    }

    private fun setSummary(summary: String?) {
        vSummary.text = summary?.trim()
    }

    private fun setCreatedTime(createdTime: String?) {
        vCreatedDate.text = getFormattedDate(createdTime ?: "")
    }

    private fun setAssigneePhoto(author: ZDTicketsAuthor?) {
        // A non-null photoURL implies a non-null author because of the safe call. The initials are
        // set and the picture is loaded from a URL built with the org id.
        if (author?.photoURL != null) {
            vAuthorPicture.visibility = View.VISIBLE
            authorName.text = getInitialChar(author.name!!.trim())
            buildUrl(dataSource.orgId, author.photoURL, true) {
                vAuthorPicture.setGlideImage(it, true)
            }
        } else {
            // With no photo URL the picture becomes INVISIBLE, keeping its layout space, and only
            // the initials are set. With no author at all, the default avatar drawable is shown
            // instead.
            vAuthorPicture.visibility = View.INVISIBLE
            if (author != null) {
                authorName.text = getInitialChar(author.name!!.trim())
            } else {
                vAuthorPicture.visibility = View.VISIBLE
                vAuthorPicture.setImageDrawable(
                    ContextCompat.getDrawable(
                        vAuthorPicture.context,
                        R.drawable.zd_ic_avatar
                    )
                )
            }
        }
    }

    private fun setConversationIcon(thread: ZDTicketConversationThread) {
        vConversationType.setConversationIcon(
            thread.type ?: "",
            thread.status,
            thread.direction,
            thread.channel,
            thread.isForward
        )
        // This is a case-sensitive match; a null status compares unequal, so the draft label is
        // hidden.
        if (thread.status.equals("DRAFT")) {
            isDraft.visibility = View.VISIBLE
        } else {
            isDraft.visibility = View.GONE
        }
    }

    /**
     * Each of the four address fields follows the same rule: a null or blank value hides both
     * label and value, otherwise the value is passed through mailParser.
     */
    private fun setMailAddress(thread: ZDTicketConversationThread) {
        if (thread.from.isNullOrBlank()) {
            vFrom.visibility = View.GONE
            vFromValue.visibility = View.GONE
        } else {
            vFrom.visibility = View.VISIBLE
            vFromValue.text = thread.from?.mailParser()
            vFromValue.visibility = View.VISIBLE
        }
        if (thread.to.isNullOrBlank()) {
            vTo.visibility = View.GONE
            vToValue.visibility = View.GONE
        } else {
            vTo.visibility = View.VISIBLE
            vToValue.text = thread.to?.mailParser()
            vToValue.visibility = View.VISIBLE
        }
        if (thread.cc.isNullOrBlank()) {
            vCc.visibility = View.GONE
            vCcValue.visibility = View.GONE
        } else {
            vCc.visibility = View.VISIBLE
            vCcValue.text = thread.cc?.mailParser()
            vCcValue.visibility = View.VISIBLE
        }
        if (thread.bcc.isNullOrBlank()) {
            vBcc.visibility = View.GONE
            vBccValue.visibility = View.GONE
        } else {
            vBcc.visibility = View.VISIBLE
            vBccValue.text = thread.bcc?.mailParser()
            vBccValue.visibility = View.VISIBLE
        }
    }

    private fun setThreadVisibility(threadVisibility: String?) {
        // The if expression sets both visibility views and yields a string resource id, which run
        // passes to getString with one empty format argument. Only the exact lowercase "private"
        // counts as private.
        vIsPrivate.text =
            if (threadVisibility == "private") {
                vIsPrivate.visibility = View.VISIBLE
                dateDotPrivate.visibility = View.VISIBLE
                R.string.zd_private
            } else {
                vIsPrivate.visibility = View.GONE
                dateDotPrivate.visibility = View.GONE
                R.string.zd_public
            }.run { vIsPrivate.context.getString(this, "") }
    }

    private fun setMailMoreDetails(thread: ZDTicketConversationThread) {
        // Joins to, cc and bcc with commas, skipping empty parts; trim(',') then strips leading
        // and trailing commas. For example, to "a@x" and bcc "b@y" give "a@x,,b@y" after trim? No:
        // cc adds nothing, so the result is "a@x,b@y". To "a@x" alone gives "a@x," and trims to
        // "a@x".
        val newReceiver = StringBuilder()
        newReceiver.append(if (thread.to.isNullOrEmpty()) "" else thread.to + ",")
        newReceiver.append(if (thread.cc.isNullOrEmpty()) "" else thread.cc + ",")
        newReceiver.append(if (thread.bcc.isNullOrEmpty()) "" else thread.bcc)
        val countArray = newReceiver.toString().trim(',')
            .mailCounter(vMailLayout)
        // An empty result from mailCounter hides the summary line; otherwise the result is
        // formatted into the zd_mail_to string.
        if (countArray.isEmpty()) {
            vMailLayout.text = ""
            vMailLayout.visibility = View.GONE
        } else {
            vMailLayout.text = vMailLayout.context.getString(R.string.zd_mail_to, countArray)
            vMailLayout.visibility = View.VISIBLE
        }

    }

    private fun expandMailAddress() {
        // isShown is true only when the view and all its ancestors are visible, so this toggles
        // the address block between shown and hidden.
        vAddressLayout.visibility = if (vAddressLayout.isShown) View.GONE else View.VISIBLE
    }

    /**
     * An uncached thread triggers a fetch; a cached thread toggles between summary and body.
     * viaClickEvent decides whether a collapse also asks the list to scroll.
     */
    private fun loadThread(thread: ZDTicketConversationThread, viaClickEvent: Boolean) {
        if (!dataSource.mThreadContentMap.containsKey(thread.id)) {
            vLoader.visibility = View.VISIBLE
            // The query map asks for the internalInlineImageUrl feature flag along with the thread
            // detail.
            ZDThreadAPIHandler.getThread(object : ZDCallback<ZDThreadDetail>() {
                override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                    // On failure only the row's tap is enabled again, so the user can retry.
                    vThreadLayout.isClickable = true
                }

                override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                    (result.data)?.let {
                        // The type is set to "thread" before caching; loadContent later passes it
                        // to the attachment list.
                        it.type = "thread"
                        // If the holder was rebound to another thread while the request ran, the
                        // detail is only cached. It is drawn when that thread is bound again,
                        // rather than on a row now showing something else.
                        if (boundThread?.id != thread.id) {
                            dataSource.mThreadContentMap[it.id] = it
                            return@let
                        }
                        // loadContent caches and renders the detail; then the summary and loader
                        // give way to the body.
                        loadContent(it)
                        vSummary?.visibility = View.GONE
                        vLoader?.visibility = View.GONE
                        vThreadContentLayout?.visibility = View.VISIBLE
                    }
                }
            }, dataSource.orgId, dataSource.ticketId, thread.id, hashMapOf("featureFlags" to "internalInlineImageUrl"))
        } else {
            vThreadLayout.isClickable = true
            // In the cached case, a visible summary means the row is collapsed, so it expands;
            // otherwise it collapses.
            if (vSummary?.isShown != null && vSummary?.isShown == true) {
                vSummary?.visibility = View.GONE
                vThreadContentLayout?.visibility = View.VISIBLE
            } else {
                // Only a collapse triggered by a tap asks the callback to scroll to this row's
                // adapter position.
                if (viaClickEvent) {
                    callback.scrollToPosition(adapterPosition)
                }
                vSummary?.visibility = View.VISIBLE
                vThreadContentLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the more-options button only when the ticket abilities allow both replying and sending
     * mail. It re-enables taps on the row and stores the detail in the shared cache before
     * rendering it.
     */
    private fun loadContent(thread: ZDThreadDetail) {
        if (dataSource.config.ticketAbility.canReply && dataSource.config.ticketAbility.mailSend) {
            moreOptions.visibility = View.VISIBLE
        } else {
            moreOptions.visibility = View.GONE
        }
        vThreadLayout.isClickable = true
        dataSource.mThreadContentMap[thread.id] = thread
        // Count and heading appear only when hasAttach is exactly true. For example, two
        // attachments show "2" and a heading formatted with "2".
        if (thread.hasAttach == true) {
            vAttachmentCount.text = thread.attachmentList.size.toString()
            attachmentHeading.text = attachmentHeading.context.getString(
                R.string.zd_attachment_count,
                thread.attachmentList.size.toString()
            )
            attachmentHeading.visibility = View.VISIBLE
            vAttachmentCount.visibility = View.VISIBLE
        }
        // The content is read back from the cache entry just stored, so it is this detail's
        // content, or empty text when that is null.
        vThreadContent?.setThreadContent(
            (dataSource.mThreadContentMap.get(thread.id) as ZDThreadDetail?)?.content ?: "",
            true
        )
        vAttachmentList?.initAttachmentList(
            thread.attachmentList,
            dataSource.orgId,
            dataSource.ticketId,
            thread.id,
            thread.type ?: ""
        )

    }

}
