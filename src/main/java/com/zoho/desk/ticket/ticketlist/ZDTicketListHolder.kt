/*
 * Binds one ticket into a reused list row: number, created date, subject styled by read state,
 * assignee and team avatars, contact with paid badge, channel icon or initial, sentiment,
 * blueprint marker, due date and a status colour. loadData stores the ticket in _mTicketMeta,
 * which every private setter reads, so it must run before any of them. Because rows are recycled,
 * each setter writes both the shown and hidden states. The click listener marks the ticket read,
 * restyles the subject and hands the ticket to the optional callback.
 */
package com.zoho.desk.ticket.ticketlist

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.autoalignlayout.ZDAutoAlignLayout
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.provider.tickets.ZDLastThread
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.convertDateStringToMillis
import com.zoho.desk.ticket.utils.getChannelIcon
import com.zoho.desk.ticket.utils.getFormattedDate
import com.zoho.desk.ticket.utils.getInitialChar
import com.zoho.desk.ticket.utils.isCustomChannel
import com.zoho.desk.ticket.utils.isDue
import com.zoho.desk.ticket.utils.renderDueDate
import com.zoho.desksdkui.util.buildUrl

/**
 * The callback may be null, in which case a click only updates the read styling. orgId decides
 * whether assignee photo URLs are rewritten and get an orgId header.
 */
internal class ZDTicketListHolder(_itemView: View, private var orgId: String, private var callback: ZDTicketListFragment.Companion.ZDTicketListInterface?) : RecyclerView.ViewHolder(_itemView) {

    /**
     * Reading this before loadData throws UninitializedPropertyAccessException. The click listener
     * reads the field, not a captured copy, so it always acts on the ticket most recently bound.
     */
    private lateinit var _mTicketMeta: ZDTicket

    /**
     * Views are looked up once per holder and reused for every ticket bound to it.
     */
    private val subject: TextView = itemView.findViewById(R.id.subject)
    private val ticketNumber: TextView = itemView.findViewById(R.id.ticket_number)
    private val createdDate: TextView = itemView.findViewById(R.id.created_date)
    private val channelIcon: ImageView = itemView.findViewById(R.id.channel_icon)
    private val channelName: TextView = itemView.findViewById(R.id.channel_name)
    private val contactName: TextView = itemView.findViewById(R.id.contact_name)
    private val dueDate: TextView = itemView.findViewById(R.id.due_date)
    private val status: TextView = itemView.findViewById(R.id.status)
    private val sentiment: ImageView = itemView.findViewById(R.id.sentiment)
    private val blueprint: ImageView = itemView.findViewById(R.id.blueprint)
    private val row3: ZDAutoAlignLayout = itemView.findViewById(R.id.row_3)
    private val premiumUser: ImageView = itemView.findViewById(R.id.premium_user)
    private val premiumSpace: Space = itemView.findViewById(R.id.premium_space)
    private val dueIcon: ImageView = itemView.findViewById(R.id.due_icon)
    private val dueDateDot: TextView = itemView.findViewById(R.id.due_date_dot)
    private val assignee: ZDCircularImageView = itemView.findViewById(R.id.assignee)
    private val team: ZDCircularImageView = itemView.findViewById(R.id.team)

    fun loadData(_ticketMeta: ZDTicket) {
        _mTicketMeta = _ticketMeta
        ticketNumber.text = "#" + _mTicketMeta.ticketNumber
        createdDate.text = getFormattedDate(_mTicketMeta.createdTime)
        setSubject(_mTicketMeta.subject)
        assignee()
        contactName()
        setChannelLogo(_mTicketMeta.lastThread, _mTicketMeta.channel)
        setSentiment()
        setBluePrint()
        setDate()
        setStatus()
        // The listener is replaced on each bind. Setting isRead mutates the shared ZDTicket
        // object, so the read state outlives this row.
        itemView.setOnClickListener {
            _mTicketMeta.isRead = true
            setSubject(_mTicketMeta.subject)
            callback?.onClick(_mTicketMeta)
        }
        // Several setters change child visibility inside row3, so it is asked to lay out again
        // after they all run.
        row3.requestLayout()
    }

    private fun setSubject(subjectValue: String?) {
        subject.text = subjectValue
        try {
            // Read tickets use the regular font and unread tickets the medium weight.
            subject.typeface = ResourcesCompat.getFont(subject.context, if (_mTicketMeta.isRead) R.font.roboto else R.font.roboto_medium)
        } catch (e: Exception) {
            // Font could not be loaded: mark read state with theme colours and plain/bold style instead
            val value = TypedValue()
            // Index 0 of this array is textColorPrimary and index 1 is textColorSecondary. A
            // missing attribute falls back to colour 0.
            subject.context.obtainStyledAttributes(value.data, intArrayOf(android.R.attr.textColorPrimary, android.R.attr.textColorSecondary)).apply {
                _mTicketMeta.isRead.apply {
                    if (this == true) {
                        subject.setTextColor(getColor(0, 0))
                        subject.setTypeface(null, Typeface.NORMAL)
                    } else if (this == false) {
                        subject.setTypeface(null, Typeface.BOLD)
                        subject.setTextColor(getColor(1, 0))
                    }
                }
                // Must come after both getColor reads, since a recycled TypedArray can no longer
                // be used.
                recycle()
            }
        }
    }

    private fun setChannelLogo(lastThread: ZDLastThread?, channel: String?) {
        // For built-in channels the icon comes from the last thread's channel, then the ticket's
        // channel, then "other". With no last thread, draft and forward are false and direction is
        // "".
        if (!isCustomChannel(channel)) {
            channelName.visibility = View.INVISIBLE
            channelIcon.visibility = View.VISIBLE
            channelIcon.getChannelIcon(lastThread?.channel ?: channel ?: "other", lastThread?.isDraft ?: false, lastThread?.isForward ?: false, lastThread?.direction ?: "")
        } else {
            channelName.visibility = View.VISIBLE
            channelIcon.visibility = View.INVISIBLE
            // Blank or null channels leave channelName's text as it was. Only non-blank values get
            // an initial.
            if (!channel.isNullOrEmpty() && !channel.isNullOrBlank()) {
                channelName.text = getInitialChar(channel)
            }
        }
    }

    /**
     * With an assignee, the avatar, name and team view are set only inside the buildUrl callback,
     * which receives the access token used for the Authorization header.
     */
    private fun assignee() {
        assignee.showNameWithImage = false
        if (_mTicketMeta.assignee != null) {
            buildUrl(true) { accessToken ->
                assignee.drawable = R.drawable.z_ch_unassigned
                val glide: GlideUrl?
                val photo = _mTicketMeta.assignee?.photoURL
                if (photo != null && accessToken != null) {
                    // With a non-empty orgId, every "file" in the photo URL becomes
                    // "file/download" and an orgId header is added. Otherwise the URL is used as
                    // given.
                    glide = if (this@ZDTicketListHolder.orgId.isNotEmpty() == true) {
                        GlideUrl(photo.replace("file", "file/download"), LazyHeaders.Builder().addHeader("Authorization", accessToken).addHeader("orgId", this@ZDTicketListHolder.orgId).build())
                    } else {
                        GlideUrl(photo, LazyHeaders.Builder().addHeader("Authorization", accessToken).build())
                    }
                    assignee.glideUrl = glide
                    assignee.strokeVisibility = false
                } else {
                    assignee.photoUrl = null
                    assignee.glideUrl = null
                    assignee.strokeVisibility = true
                }
                // Each part is trimmed alone and the two are joined by a space. firstName " A "
                // and lastName null give "A ", and two nulls give a single space.
                assignee.name = "${_mTicketMeta.assignee?.firstName?.trim() ?: ""} ${_mTicketMeta.assignee?.lastName?.trim() ?: ""}"
                if (_mTicketMeta.team != null) {
                    team.showNameWithImage = true
                    team.visibility = View.VISIBLE
                    loadCircularView(team, R.drawable.ic_teams_logo, _mTicketMeta.team?.name ?: "")
                } else {
                    team.visibility = View.GONE
                }
                assignee.requestLayout()
                team.requestLayout()
            }
        } else {
            // Without an assignee, a team takes the assignee slot with the team logo and name, and
            // the separate team view is hidden. With neither, the unassigned placeholder shows
            // with no name.
            if (_mTicketMeta.team != null) {
                assignee.showNameWithImage = true
                assigneePhotoDetails(null, null, false, _mTicketMeta.team?.name ?: "", View.GONE, R.drawable.ic_teams_logo)
            } else {
                assigneePhotoDetails(null, null, false, null, View.GONE, R.drawable.z_ch_unassigned)
            }
        }
    }

    /**
     * Both callers pass null URLs, no stroke and a GONE team view. Only the name and placeholder
     * differ.
     */
    private fun assigneePhotoDetails(
        photoUrl: String?,
        glideUrl: GlideUrl?,
        stoke: Boolean,
        name: String?,
        teamVisibility: Int,
        placeHolder: Int
    ) {
        assignee.photoUrl = photoUrl
        assignee.glideUrl = glideUrl
        assignee.strokeVisibility = stoke
        assignee.name = name
        team.visibility = teamVisibility
        assignee.drawable = placeHolder
        assignee.requestLayout()
        team.requestLayout()
    }

    /**
     * Sets only the placeholder and name, leaving any URLs on the view untouched.
     */
    private fun loadCircularView(view: ZDCircularImageView, placeHolder: Int, name: String) {
        view.drawable = placeHolder
        view.name = name
    }

    private fun setSentiment() {
        if (_mTicketMeta.sentiment != null) {
            val incomingSentiment = _mTicketMeta.sentiment
            // Matching is exact, so any other non-null value, including lower-case text, shows the
            // neutral icon.
            val zdIcon = when (incomingSentiment) {
                "NEGATIVE" -> R.drawable.zd_ic_negative
                "POSITIVE" -> R.drawable.zd_ic_positive
                else -> R.drawable.zd_ic_neutral
            }
            sentiment.visibility = View.VISIBLE
            sentiment.setImageResource(zdIcon)
        } else {
            sentiment.visibility = View.GONE
        }
    }

    private fun setBluePrint() {
        // Only whether a blueprint is present matters, not its contents.
        if (_mTicketMeta.blueprint != null) {
            blueprint.visibility = View.VISIBLE
        } else {
            blueprint.visibility = View.GONE
        }
    }

    private fun setDate() {
        // The dot, text and icon are shown only together: dueDate present, isDue true and the
        // ticket not closed.
        if (_mTicketMeta.dueDate != null && isDue(convertDateStringToMillis(_mTicketMeta.dueDate!!)) && _mTicketMeta.closedTime == null) {
            dueDateDot.visibility = View.VISIBLE
            dueDate.visibility = View.VISIBLE
            dueIcon.visibility = View.VISIBLE
            dueDate.text = renderDueDate(_mTicketMeta.dueDate!!)
        } else {
            dueDateDot.visibility = View.GONE
            dueDate.visibility = View.GONE
            dueIcon.visibility = View.GONE
        }
    }

    private fun setStatus() {
        status.text = _mTicketMeta.status
        // Colour order: closed uses index 0, on hold index 1, due and open index 2, everything
        // else index 3. A ticket on hold whose due date is due still gets index 1, because on hold
        // is checked first.
        status.resources.obtainTypedArray(R.array.zd_status_color).let {
            _mTicketMeta.apply {
                if (closedTime != null) {
                    this@ZDTicketListHolder.status.setTextColor(it.getColor(0, 0))
                } else if (onholdTime != null) {
                    this@ZDTicketListHolder.status.setTextColor(it.getColor(1, 0))
                } else {
                    if (dueDate != null) {
                        if (isDue(convertDateStringToMillis(dueDate ?: ""))) {
                            if (this.closedTime == null) {
                                this@ZDTicketListHolder.status.setTextColor(it.getColor(2, 0))
                            } else {
                                this@ZDTicketListHolder.status.setTextColor(it.getColor(3, 0))
                            }
                        } else this@ZDTicketListHolder.status.setTextColor(it.getColor(3, 0))
                    } else this@ZDTicketListHolder.status.setTextColor(it.getColor(3, 0))
                }
            }
            // Called after the colour is chosen, so the TypedArray is not read after release.
            it.recycle()
        }
    }

    private fun contactName() {
        // firstName null and lastName "B" give " B", which trims to "B".
        _mTicketMeta.contact?.apply {
            val first = firstName ?: ""
            // A null lastName becomes an empty string in this template, and trim removes only the
            // outer whitespace.
            contactName.text = "$first ${lastName ?: ""}".trim()
            contactName.visibility = View.VISIBLE
            // The paid badge and its spacer appear only when type equals "Paid user" exactly.
            if (type == "Paid user") {
                premiumUser.visibility = View.VISIBLE
                premiumSpace.visibility = View.VISIBLE
            } else {
                premiumUser.visibility = View.GONE
                premiumSpace.visibility = View.GONE
            }
        } ?: kotlin.run {
            contactName.visibility = View.GONE
            premiumUser.visibility = View.GONE
            premiumSpace.visibility = View.GONE
        }
    }

    private fun loadAssignee() {}
}
