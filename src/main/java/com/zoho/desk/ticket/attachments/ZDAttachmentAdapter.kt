/*
 * Shows a ticket's attachments as cards, each with a name, a type icon and, for images, a preview
 * read from a local copy. Binding a card looks for the file in the app's attachments folder. When
 * the file is missing, ZDAttachmentAPIHandler downloads it while a progress overlay is visible,
 * then the file is saved and the preview filled in. Tapping a card opens the local copy in another
 * app through a FileProvider content URI, or downloads it again when no copy exists. The loader's
 * visibility is shared state: taps are ignored while it shows, and download callbacks change the
 * views only if the holder still shows the same attachment.
 */
package com.zoho.desk.ticket.attachments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.image.setGlideImage
import com.zoho.desk.provider.ZDAttachmentAPIHandler
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.getAttachmentFileName
import com.zoho.desk.ticket.utils.attachmentsFolder
import com.zoho.desk.ticket.utils.getMimeType
import com.zoho.desk.ticket.utils.saveDownloadedFile
import com.zoho.desksdkui.util.buildUrl
import com.zoho.desksdkui.util.getAttachmentResource
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import java.io.IOException

/**
 * The list is read by adapter position; orgId is sent with every download request.
 */
class ZDAttachmentAdapter(
    private var attachmentList: ArrayList<ZDAttachment>,
    private val orgId:String,
    private val ticketId:String,
    private val mId:String,
    private val type:String) : RecyclerView.Adapter<ZDAttachmentAdapter.ZDAttachmentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZDAttachmentHolder {
        return ZDAttachmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.attachment_item,parent,false))
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    /**
     * The item is found by holder.adapterPosition, the same index that isBoundTo later compares
     * against.
     */
    override fun onBindViewHolder(holder: ZDAttachmentHolder, position: Int) {
        attachmentList[holder.adapterPosition].let {  attachment ->
            holder.loadAttachment(attachment)
        }
    }

    inner class ZDAttachmentHolder(private val view:View): RecyclerView.ViewHolder(view) {
        private val vAttachmentName = view.findViewById<TextView>(R.id.attachment_name)
        val vAttachmentFile = view.findViewById<ImageView>(R.id.file_Preview)
        val vAttachmentType = view.findViewById<ImageView>(R.id.file_type)
        private val vAttachmentLayout = view.findViewById<ConstraintLayout>(R.id.attachment_layout)
        /**
         * The visibility of this overlay marks a download in progress for this holder.
         */
        val vLoaderLayout = view.findViewById<FrameLayout>(R.id.progressWrapper)

        fun loadAttachment(attachment: ZDAttachment){
            with(attachment) {

                vAttachmentName.text = name

                vAttachmentType.setImageResource(getAttachmentResource(name))

                // This runs on every bind, so a recycled holder clears the old preview and then
                // either reuses the saved file or starts a new request.
                startThreadDownload(vAttachmentFile,attachment)

                vAttachmentLayout.setOnClickListener { view ->
                    // Don't open the file while it is still downloading
                    if(!vLoaderLayout.isShown) {
                        // This path must match the one built in startThreadDownload and
                        // openViewer, because whether this file exists decides between opening it
                        // and downloading it again.
                        if (File(File(view.context.filesDir, attachmentsFolder), getAttachmentFileName(attachment.id,attachment.name)).exists()) {
                            openViewer(view,attachment)
                        } else {
                            startThreadDownload(vAttachmentFile,attachment)
                        }
                    }
                }
            }
        }

        internal fun openViewer(view:View,attachment: ZDAttachment){
            val context = view.context

            var mimeType: String?

            val downloadedfile: File = File(File(context.filesDir, attachmentsFolder).absolutePath,getAttachmentFileName(attachment.id,attachment.name))

            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // is set up to serve the attachments folder.
            val fileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", downloadedfile)

            val intent = Intent(Intent.ACTION_VIEW)
            mimeType = getMimeType(downloadedfile.name)
            intent.setDataAndType(fileUri, mimeType)
            // Without this flag the viewer app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // When no installed app handles the type, the tap does nothing instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                view.context.startActivity(intent)
            }
        }

        /**
         * This guards the async callbacks, because after scrolling the holder may show another
         * item, or adapterPosition may be NO_POSITION (-1), where getOrNull gives null and the
         * check fails. For example, if the download for id A finishes after the holder is rebound
         * to B, the ids differ and the views are left alone.
         */
        private fun isBoundTo(attachment: ZDAttachment): Boolean =
            attachmentList.getOrNull(adapterPosition)?.id == attachment.id

        private fun startThreadDownload(imageView: ImageView, attachment: ZDAttachment){
            val context = imageView.context
            val filePath = File(context.filesDir, attachmentsFolder).absolutePath

            val file = File(filePath, getAttachmentFileName(attachment.id,attachment.name))
            // The preview is cleared first so a recycled holder never keeps the previous
            // attachment's picture.
            vAttachmentFile.setImageDrawable(null)
            if (file.exists()) {
                vLoaderLayout.visibility = View.GONE
                val mimeType = getMimeType(file.absolutePath)
                // Only MIME types that contain "image", such as image/png, get a preview, and the
                // type icon is hidden for them; anything else, such as application/pdf, keeps the
                // type icon visible.
                if(mimeType?.lowercase()?.contains("image") == true) {
                    buildUrl("", file.absolutePath, false) {
                        vAttachmentFile.setGlideImage(it, false, true)
                    }
                    vAttachmentType.visibility=View.GONE
                }else{
                    vAttachmentType.visibility=View.VISIBLE
                }
            }else {
                vLoaderLayout.visibility = View.VISIBLE

                ZDAttachmentAPIHandler.downloadAttachment(
                    object : ZDCallback<ResponseBody>() {
                        override fun onSuccess(result: ZDResult<out ResponseBody>) {
                            // A null body changes nothing, so the loader stays visible.
                            result.data?.let { value ->
                                val savedPath = try {
                                    saveDownloadedFile(imageView.context, getAttachmentFileName(attachment.id,attachment.name), value)
                                } catch (e: IOException) {
                                    // A file that could not be saved is reported as a failed download.
                                    onFailure(null, e)
                                    return
                                }
                                // The saved file is kept even when the holder was rebound, so the
                                // next bind of this attachment finds it on disk.
                                if (!isBoundTo(attachment)) return
                                val mimeType = getMimeType(savedPath)
                                if(mimeType?.lowercase()?.contains("image") == true) {
                                    buildUrl("", savedPath, false) {
                                        vAttachmentFile.setGlideImage(it, false, true)
                                    }
                                    vAttachmentType.visibility=View.GONE
                                }else{
                                    vAttachmentType.visibility=View.VISIBLE
                                }
                                vLoaderLayout.visibility = View.GONE
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>?, exception: ZDBaseException) {
                            // The loader is hidden again so the next tap can retry the download.
                            if (isBoundTo(attachment)) {
                                vAttachmentType.visibility = View.VISIBLE
                                vLoaderLayout.visibility = View.GONE
                            }
                        }

                    },
                    orgId,
                    attachment.href
                )
            }
        }
    }
}
