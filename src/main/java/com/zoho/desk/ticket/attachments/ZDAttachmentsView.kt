/*
 * Sets up a RecyclerView that lays out a ticket's attachments in a two-column grid. Nothing shows
 * until initAttachmentList is called, and each call replaces the layout manager and the adapter
 * with new ones built from the given list and ids.
 */
package com.zoho.desk.ticket.attachments

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDAttachmentsView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initAttachmentList(
        attachmentList: ArrayList<ZDAttachment>,
        orgId:String,
        ticketId:String,
        id:String,
        type:String
    ) {
        this.apply {

            val adapter = ZDAttachmentAdapter(
                attachmentList,
                orgId,
                ticketId,
                id,
                type
            )
            layoutManager = GridLayoutManager(
                this.context,
                2)

            this.adapter = adapter
        }
    }
}
