/*
 * Runs a screen where the user writes a feedback message, picks the account it is sent under,
 * attaches up to five images and can opt in to logs and diagnostics before the report is queued.
 * State that must outlive the activity (the account list, the selected position, guest accounts
 * and attachments) sits in ZennonixFeedbackViewModel, and the spinner and RecyclerView adapters
 * read that state directly. Outside screens report back through onActivityResult under three
 * request codes: 500 for the image picker, 501 for the annotation screen and 502 for account
 * selection. Picked images are checked, copied into the cache dir and thumbnailed before they are
 * added, and notifyAttachmentChanges must run after each change so the list and header match the
 * view model.
 */
package com.zoho.apptics.feedback.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsUser
import tracking.TrackingState as AppticsTrackingState
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.LocaleContextWrapper
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.apptics.feedback.ZennonixFeedback
import com.zoho.apptics.feedback.ZennonixLogs
import com.zoho.apptics.feedback.R
import com.zoho.apptics.feedback.data.AppticsFeedbackAttachment
import com.zoho.apptics.feedback.databinding.ActivityAppticsFeedbackActivityBinding
import com.zoho.apptics.feedback.databinding.ZaAttachmentItemBinding
import com.zoho.apptics.feedback.databinding.ZaMailSpinnerLayoutBinding
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Request codes, extras and result handling here must match what the annotation, diagnostics and
 * account screens send and expect.
 */
class ZennonixFeedbackActivity : AppCompatActivity() {

    /**
     * Reading this for the first time inflates the layout and sets it as the content view, so the
     * first access has to come after setTheme in onCreate or the views are built with the old
     * theme.
     */
    val uiBinding by lazy {
        DataBindingUtil.setContentView<ActivityAppticsFeedbackActivityBinding>(this, R.layout.activity_zennonix_feedback_activity)
    }


    /**
     * Scoped to this activity, so the view model and its lists survive configuration changes; code
     * below relies on that and builds the account list only while it is empty.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(ZennonixFeedbackViewModel::class.java)
    }

    /**
     * Wraps the base context before anything reads resources, so strings come from the locale that
     * LocaleContextWrapper chooses.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    /**
     * Forces ZennonixModule.locale into the override configuration when one is set; when it is
     * null the configuration is passed on unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (ZennonixModule.locale != null) {
            overrideConfiguration.locale = ZennonixModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Sets the theme, binds the view model, sets up the toolbar and account spinner, shows any
     * attachment passed in and wires the logs and diagnostics rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero is never a valid resource id, so it means no custom theme was configured and the
        // manifest theme stays.
        if (ZennonixModule.themeRes != 0) {
            setTheme(ZennonixModule.themeRes)
        }

        // This is the first read of uiBinding, so the layout is inflated here with the theme
        // chosen above.
        uiBinding.viewModel = viewModel
        // When the theme gives no action bar, the layout's own toolbar is shown and installed;
        // otherwise it is hidden, so supportActionBar is non-null on both paths.
        if (supportActionBar == null) {
            uiBinding.toolbarForFeedbackPage.visibility = View.VISIBLE
            setSupportActionBar(uiBinding.toolbarForFeedbackPage)
        } else
            uiBinding.toolbarForFeedbackPage.visibility = View.GONE

        supportActionBar!!.title = getString(R.string.zennonix_feedback_navbar_title_feedback)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.zennonix_ic_back_arrow)
        if (Build.VERSION.SDK_INT < 21) {
            val iconColor = TypedValue()
            theme.resolveAttribute(R.attr.iconFillColor, iconColor, true)
            val up = resources.getDrawable(R.drawable.zennonix_ic_back_arrow)
            up.colorFilter = PorterDuffColorFilter(iconColor.data, PorterDuff.Mode.SRC_ATOP)
        }
        // Runs in a coroutine, so the spinner gets its adapter later, after the signed-in user has
        // been looked up on the IO dispatcher.
        prepareAccountsList()
        // Shows or hides the attachment section for attachments the view model already holds, for
        // example after a rotation.
        notifyAttachmentChanges()
        // The default -2 tells a missing extra apart from -1, which marks an image to add as a new
        // attachment; the extra is then removed so later reads of this intent do not see it.
        if (intent.getIntExtra("attachmentPosition", -2) == -1) {
            updateAttachments(intent)
            intent.removeExtra("attachmentPosition")
        }
        // Each row is hidden when ZennonixLogs reports nothing to show, and sendFeedback checks
        // the same availability again before asking for logs or diagnostics.
        uiBinding.systemLogsLayout.visibility = if (ZennonixLogs.isLogsAvailable()) View.VISIBLE else View.GONE
        uiBinding.diagnosticInfoLayout.visibility = if (ZennonixLogs.isDiagnosticsAvailable()) View.VISIBLE else View.GONE

        // Both rows open the same diagnostics screen, and the boolean isLogs extra picks which
        // content it shows.
        uiBinding.systemLogsLayout.setOnClickListener {
            val intent= Intent(this,ZennonixFeedbackDiagnosticsActivity::class.java)
            intent.putExtra("isLogs",true)
            startActivity(intent)
        }

        uiBinding.diagnosticInfoLayout.setOnClickListener {
            val intent= Intent(this,ZennonixFeedbackDiagnosticsActivity::class.java)
            intent.putExtra("isLogs",false)
            startActivity(intent)
        }
    }

    /**
     * The list ends up as [anonymous label if enabled, signed-in user if any, choose-account
     * label]; the choose-account label always stays last because the 502 handler inserts new
     * accounts just before it.
     */
    private fun prepareAccountsList() {
        lifecycleScope.launch {
            val signedInUserAccount: String? = withContext(Dispatchers.IO) {
                AppticsUser.getCurrentUser()
            }
            // An empty check keeps the entries from being added twice when the activity is
            // recreated with the same view model.
            if (viewModel.accountsList.isEmpty()) {
                if (ZennonixFeedback.isAnonymousOptionNeeded) {
                    viewModel.accountsList.add(getString(R.string.zennonix_feedback_label_title_anonymous))
                }
                if (!signedInUserAccount.isNullOrBlank()) {
                    viewModel.accountsList.add(signedInUserAccount)
                }
                viewModel.accountsList.add(getString(R.string.zennonix_choose_account_name))
            }

            uiBinding.mailLayout.adapter = AccountsAdapter()
            uiBinding.mailLayout.onItemSelectedListener = AccountSelectionListener(this@ZennonixFeedbackActivity)
            // A position kept from earlier wins; otherwise a default is picked from the anonymous
            // option, the signed-in user and the tracking state.
            if (viewModel.currentSelectedAccountPosition != AdapterView.INVALID_POSITION) {
                uiBinding.mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
            } else {
                // With no anonymous entry, position 0 is the signed-in user, or the choose-account
                // label when nobody is signed in.
                if (!ZennonixFeedback.isAnonymousOptionNeeded) {
                    viewModel.currentSelectedAccountPosition = 0
                } else {
                    // With the anonymous entry at 0, the signed-in user at 1 is preselected only
                    // when tracking allows personal data; any WITHOUT_PII state or NO_TRACKING
                    // keeps anonymous selected.
                    val trackingState = AppticsSettings.trackingStatus
                    if (signedInUserAccount == null) {
                        viewModel.currentSelectedAccountPosition = 0
                    } else
                        when (trackingState) {
                            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
                            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
                            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
                            AppticsTrackingState.NO_TRACKING -> viewModel.currentSelectedAccountPosition = 0
                            else -> viewModel.currentSelectedAccountPosition = 1
                        }
                }

                uiBinding.mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
            }
        }
    }

    /**
     * Reads the image in the intent's data URI and either adds it as a new attachment (position
     * -1) or updates the thumbnail and size of the attachment at the given position; it returns
     * early when no bitmap can be decoded.
     */
    private fun updateAttachments(intent: Intent) {
        intent.data?.let { uri ->
            val bitmap = getBitmap(uri) ?: return
            // A missing position extra also counts as -1, so an intent without it adds a new
            // attachment.
            val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
            if (attachmentPosition == -1) {
                viewModel.attachments.add(
                        AppticsFeedbackAttachment(intent.data!!,
                                intent.getStringExtra("fileName")!!,
                                getMeaningfulSize(intent.getLongExtra("fileSize", -1).toString()),
                                bitmap, intent.data!!
                        )
                )
                notifyAttachmentChanges()
            } else {
                // The position is the one the annotation screen got from AttachmentViewHolder, so
                // it indexes the same view model list.
                viewModel.attachments[attachmentPosition].apply {
                    this.thumbnail = bitmap
                    this.size = getMeaningfulSize(intent.getLongExtra("fileSize", -1).toString())
                }
                notifyAttachmentChanges()
            }
        }
    }

    /**
     * Non-OK results reach the else branch, where only the picker and account codes need cleanup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result from the image picker started in onOptionsItemSelected; the false call
                // pairs with the true call made before launch.
                500 -> {
                    ZennonixFeedback.onExternalAppOpened?.invoke(false)
                    data?.let {
                        // Five is the attachment limit. Example: with 3 attached, a multi-select
                        // of 3 gives 6 > 5, so a snackbar shows and none of the 3 is added.
                        if (viewModel.attachments.size < 5) {
                            // clipData holds the items of a multi-select, and data.data holds a
                            // single pick.
                            if (data.clipData != null) {
                                if (data.clipData!!.itemCount + viewModel.attachments.size > 5) {
                                    showSnackBar(getString(R.string.zennonix_attachment_limit_exceeded))
                                    return
                                }
                                (0 until data.clipData!!.itemCount).forEach { index ->
                                    data.clipData!!.getItemAt(index).uri?.let { uri ->
                                        attachFiles(uri)
                                    }
                                }
                                notifyAttachmentChanges()
                            } else {
                                if (viewModel.attachments.size + 1 > 5) {
                                    showSnackBar(getString(R.string.zennonix_attachment_limit_exceeded))
                                    return
                                }
                                data.data?.let { uri ->
                                    attachFiles(uri)
                                }
                                notifyAttachmentChanges()
                            }
                        } else {
                            showSnackBar(getString(R.string.zennonix_attachment_limit_exceeded))
                            return
                        }

                    }
                }
                // Result from the annotation screen; the returned intent carries the URI, file
                // size and attachmentPosition that updateAttachments reads.
                501 -> {
                    data?.run {
                        updateAttachments(data)
                    }
                }

                // Account chosen on another screen; its name comes in the authAccount extra.
                502 -> {
                    val accountName = data!!.getStringExtra("authAccount")
                    if (accountName == null) {
                        // A list of size 1 or less holds only the choose-account label, so without
                        // an anonymous option there is nothing to send under and the screen
                        // closes.
                        if (!ZennonixFeedback.isAnonymousOptionNeeded && viewModel.accountsList.size <= 1) {
                            finish()
                        }
                        return
                    }
                    // An account that is already listed is just selected again and not added
                    // twice.
                    val index = viewModel.accountsList.lastIndexOf(accountName)
                    if (index != AdapterView.INVALID_POSITION) {
                        viewModel.currentSelectedAccountPosition = index
                        uiBinding.mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
                    } else {
                        // New accounts go before the last (choose-account) entry. Example:
                        // [anonymous, user, choose] has size 3, the new name goes in at index 2,
                        // and size - 2 = 2 selects it.
                        viewModel.accountsList.add(viewModel.accountsList.size - 1, accountName)
                        if ((uiBinding.mailLayout.adapter) is AccountsAdapter) {
                            (uiBinding.mailLayout.adapter as AccountsAdapter).notifyDataSetChanged()
                            // Posted so the selection is made after the spinner has taken in the
                            // data change.
                            uiBinding.mailLayout.post {
                                viewModel.currentSelectedAccountPosition = viewModel.accountsList.size - 2
                                uiBinding.mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
                            }
                        }
                        // Accounts added this way are recorded as guests, and sendFeedback then
                        // passes them as the guest argument and not as the authenticated user.
                        viewModel.guestMamsList.add(accountName)
                    }
                }
            }
        } else {
            // When account picking is cancelled, the earlier selection is restored, or the screen
            // closes when there is no usable entry.
            if (requestCode == 502) {
                if (!ZennonixFeedback.isAnonymousOptionNeeded && viewModel.accountsList.size <= 1) {
                    finish()
                }
                uiBinding.mailLayout.setSelection(viewModel.currentSelectedAccountPosition)
            }
            if (requestCode == 500) {
                ZennonixFeedback.onExternalAppOpened?.invoke(false)
            }
        }
    }

    /**
     * On API levels below 21 the attach and send icons are tinted with the theme's iconFillColor
     * attribute.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zennonix_feedback_menu, menu)
        if (Build.VERSION.SDK_INT < 21) {
            val iconColor = TypedValue()
            theme.resolveAttribute(R.attr.iconFillColor, iconColor, true)
            menu?.findItem(R.id.attachmentItem)?.let {
                it.icon?.colorFilter = PorterDuffColorFilter(iconColor.data, PorterDuff.Mode.SRC_ATOP)
            }
            menu?.findItem(R.id.sendItem)?.let {
                it.icon?.colorFilter = PorterDuffColorFilter(iconColor.data, PorterDuff.Mode.SRC_ATOP)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.attachmentItem -> {
                // Asks for images from any content provider, with multi-select on KitKat and
                // later; results come back as request code 500.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                }
                Intent.createChooser(intent, "Select Picture")
                // The callback hears true before the picker opens, and onActivityResult reports
                // false when it returns, whether the user picked or cancelled.
                val onOpened = ZennonixFeedback.onExternalAppOpened
                onOpened?.invoke(true)
                startActivityForResult(intent, 500)

            }
            R.id.sendItem -> {
                // Without a connection nothing is queued and the screen stays open with a
                // snackbar.
                if (ZennonixModule.isConnected()) {
                    val message = uiBinding.feedbackMessage.text.toString()
                    // A blank message opens a warning dialog, and the screen stays open so the
                    // user can type one.
                    if (message.isNullOrBlank()) {
                        val alertDialog = AlertDialog.Builder(this).setMessage(getString(R.string.zennonix_no_txt_warning))
                                .setPositiveButton(getString(R.string.zennonix_no_txt_warning_action)) { _, _ ->
                                }.create()
                        alertDialog.show()
                        return true
                    }
                    // The feedback is queued through formatAndEnqueue, and the toast and finish
                    // follow at once without waiting for it to be sent.
                    sendFeedback(message)
                    Toast.makeText(this, R.string.zennonix_thank_you, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    showSnackBar(getString(R.string.zennonix_network_error))
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Collects the message, the chosen account, attachment URIs, the extras from the launching
     * intent and the log switches, and passes them to ZennonixFeedback.formatAndEnqueue.
     */
    private fun sendFeedback(feedbackMessage: String) {
        // Uses the spinner's live selection, which indexes viewModel.accountsList because
        // AccountsAdapter reads that list.
        val currentPosition = uiBinding.mailLayout.selectedItemPosition
        val mail = viewModel.accountsList[currentPosition]
        val paths = ArrayList<String>().apply {
            viewModel.attachments.forEach {
                add(it.uri.toString())
            }
        }
        // Feedback counts as authenticated unless the anonymous entry (position 0 when enabled) is
        // selected or the account was added through the 502 flow as a guest.
        val isAuthenticFeedback = !(ZennonixFeedback.isAnonymousOptionNeeded && currentPosition == 0 || (viewModel.guestMamsList.contains(mail)))
        // The mail goes in the authenticated slot or the guest slot, never both; anonymous
        // feedback leaves both null. Missing intent extras fall back to the defaults shown.
        ZennonixFeedback.formatAndEnqueue(feedbackMessage, if (isAuthenticFeedback) mail else null, if (viewModel.guestMamsList.contains(mail)) mail else null,
                intent.getStringExtra("orientation") ?: "0", intent.getStringExtra("previousScreenName") ?: "",
                intent.getStringExtra("type") ?: "0", intent.getStringExtra("source")
                ?: "1", uiBinding.systemLogsSwitch.isChecked && ZennonixLogs.isLogsAvailable(),
                uiBinding.diagnosticInfoSwitch.isChecked && ZennonixLogs.isDiagnosticsAvailable(), paths)

    }

    /**
     * Turns each failure into a snackbar so one bad file in a multi-select does not stop the other
     * items from being attached.
     */
    private fun attachFiles(uri: Uri) {
        try {
            val uriWithInfo = prepareAttachmentFromUri(uri)
            viewModel.attachments.add(uriWithInfo)
        } catch (exception: NotAnImageException) {
            exception.printStackTrace()
            showSnackBar(getString(R.string.zennonix_invalid_file_format))
        } catch (exception: FileTooBigException) {
            exception.printStackTrace()
            showSnackBar(getString(R.string.zennonix_max_file_size))
        } catch (exception: IOException) {
            exception.printStackTrace()
            showSnackBar(getString(R.string.zennonix_invalid_file))
        } catch (exception: Exception) {
            exception.printStackTrace()
            showSnackBar(getString(R.string.zennonix_something_went_wrong))
        }
    }

    /**
     * Inner classes, so they can only be created from an instance of this activity.
     */
    inner class NotAnImageException : Exception()
    inner class FileTooBigException : Exception()

    private fun showSnackBar(message: String) {
        Snackbar.make(uiBinding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Decodes a thumbnail-sized bitmap in two passes over the same file descriptor: the first
     * reads only the bounds, the second decodes with the computed sample size.
     */
    private fun getBitmap(uri: Uri): Bitmap? {
        val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")!!
        val fd = fileDescriptor.fileDescriptor
        val thumbnailSize = resources.getDimensionPixelSize(R.dimen.zennonix_attachment_thumb_size)
        return try {
            // Passed as the outPadding argument of BitmapFactory.decodeFileDescriptor.
            val rect = Rect(-1, -1, -1, -1)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            BitmapFactory.decodeFileDescriptor(fd, rect, options)
            options.inSampleSize = calculateInSampleSize(options, thumbnailSize, thumbnailSize)
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFileDescriptor(fd, rect, options)
            fileDescriptor.close()
            bitmap

        } catch (exception: Exception) {
            // The descriptor is closed on the failure path too, and null tells
            // prepareAttachmentFromUri that the content is not an image.
            fileDescriptor.close()
            null
        }
    }

    /**
     * Validates the picked content as a decodable image, reads its name and byte size from the
     * provider, copies it into cacheDir and builds an attachment that points at the copy and keeps
     * the source URI.
     */
    private fun prepareAttachmentFromUri(uri: Uri): AppticsFeedbackAttachment {
        val bitmap = getBitmap(uri) ?: throw NotAnImageException()
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        // Queries with the OpenableColumns projection, so DISPLAY_NAME and SIZE are the only
        // columns read from the first row.
        val (name, size) = contentResolver.query(uri, projection, null, null, null, null)!!.use { cursor ->
            cursor.moveToNext()
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the last path segment of the provider's display name is used, so the copy stays in the cache dir
            val name = "${getCurrentTime()}-${if (cursor.isNull(nameIndex)) "Attachment.png" else File(cursor.getString(nameIndex)).name}"
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            val size = if (cursor.isNull(sizeIndex)) "" else cursor.getString(sizeIndex)
            cursor.close()
            name to size
        }
        // A provider with no size gives a blank string, which fails here before any copy is made,
        // and attachFiles reports it as a general error.
        if (size.isBlank()) {
            throw IllegalStateException()
        }
        val file = File(cacheDir, name)
        val inputStream = contentResolver.openInputStream(uri)!!

        val buffer = ByteArray(1024)
        // The copy finishes before this returns, so the attachment's file URI points at a fully
        // written cache file.
        copyAttachmentStream(file, inputStream, buffer)
        // The size check in getMeaningfulSize throws FileTooBigException only after the copy has
        // finished.
        return AppticsFeedbackAttachment(Uri.fromFile(file), name, getMeaningfulSize(size), bitmap, uri)
    }

    /**
     * Copies the picked content into the cache file through the given buffer; both streams are
     * closed when done.
     */
    private fun copyAttachmentStream(file: File, inputStream: InputStream, buffer: ByteArray) {
        // Copies in chunks of the buffer's size until read returns -1, so large images are never
        // held whole in memory.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                var read = input.read(buffer)
                while (read != -1) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
        }
    }

    /**
     * Formats a decimal byte count from its digit count, truncating rather than rounding: "999"
     * gives 999 B, "1536" gives 1 KB, "2500000" gives 2 MB and "10000000" gives 10 MB.
     */
    private fun getMeaningfulSize(size: String): String {
        return when {
            size.length <= 3 -> {
                "$size B"
            }
            size.length <= 6 -> {
                "${size.substring(0, size.length - 3)} KB"
            }
            size.length == 7 -> {
                "${size.substring(0, size.length - 6)} MB"
            }
            // Exactly 10000000 bytes is the largest size allowed; any other eight-digit count, and
            // any longer one, throws FileTooBigException.
            size.length == 8 && size == "10000000" -> {
                "10 MB"
            }
            else -> throw FileTooBigException()
        }
    }

    /**
     * Returns the power-of-two sample size for the decode. Example: a 4000x3000 image with a 200
     * px target has halves 2000x1500, and the loop goes 1, 2, 4, 8 and stops when 1500/8 = 187 <
     * 200, so the decode is about 500x375.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val pair = options.run { outHeight to outWidth }
        var (height, width) = pair
        var inSampleSize = 1

        // Images already within the target on both sides decode at full size with a sample size of
        // 1.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Must run after any change to viewModel.attachments; it pushes the count to the observable
     * field, hides the section when empty, and creates the list adapter on first use or refreshes
     * it later.
     */
    fun notifyAttachmentChanges() {
        viewModel.attachmentsCount.set(viewModel.attachments.size)
        if (viewModel.attachments.size > 0) {
            uiBinding.attachmentLayout.visibility = View.VISIBLE
            uiBinding.attachmentHeader.text = String.format(getString(R.string.zennonix_attachments), viewModel.attachments.size)
            if (uiBinding.attachmentsList?.adapter == null) {
                uiBinding.attachmentsList?.apply {
                    layoutManager = LinearLayoutManager(this@ZennonixFeedbackActivity)
                    adapter = AttachmentAdapter()
                }
            } else uiBinding.attachmentsList?.adapter?.notifyDataSetChanged()
        } else uiBinding.attachmentLayout.visibility = View.GONE
    }

    /**
     * Backed directly by viewModel.accountsList and not by ArrayAdapter's own storage, so code
     * that changes that list must call notifyDataSetChanged itself.
     */
    inner class AccountsAdapter : ArrayAdapter<String>(this@ZennonixFeedbackActivity, R.layout.za_mail_spinner_layout) {

        private val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

        override fun getItem(position: Int): String {
            return viewModel.accountsList[position]
        }

        override fun getCount(): Int {
            return viewModel.accountsList.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getConvertView(position, convertView, parent)
        }

        /**
         * The drop-down rows reuse the collapsed row view but get 16dp of horizontal padding.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = getConvertView(position, convertView, parent)
            v.setPadding(dp16, v.paddingTop, dp16, v.paddingBottom)
            return v
        }


        /**
         * Reuses convertView when the spinner gives one; the cast requires the root of
         * za_mail_spinner_layout to be a TextView.
         */
        private fun getConvertView(position: Int, convertView: View?, parent: ViewGroup): View {
            ((convertView) ?: ZaMailSpinnerLayoutBinding.inflate(LayoutInflater.from(this@ZennonixFeedbackActivity), parent, false).root).apply {
                (this as TextView).text = viewModel.accountsList[position]
                return this
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * IDs are the positions from getItemId, which the spinner takes as stable.
         */
        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Binds one attachment row, tints its border from theme attributes, and wires a tap to open
     * the annotation screen and the close icon to remove the attachment.
     */
    inner class AttachmentViewHolder(private val attachmentBinding: ZaAttachmentItemBinding) :
            RecyclerView.ViewHolder(attachmentBinding.root) {
        private val activity = this@ZennonixFeedbackActivity

        fun attachItem(attachment: AppticsFeedbackAttachment, position: Int) {
            attachmentBinding.attachmentListItemLayout?.let { item ->
                val gd = item.background
                val (attachmentBorderResSolid, attachmentBorderResStroke) = run {
                    val backgroundResSolid = TypedValue()
                    activity.theme.resolveAttribute(R.attr.attachmentBorderSolid, backgroundResSolid, true)
                    val backgroundResStroke = TypedValue()
                    activity.theme.resolveAttribute(R.attr.attachmentBorderStroke, backgroundResStroke, true)
                    backgroundResSolid to backgroundResStroke
                }
                // Only a GradientDrawable background can take the 1dp stroke and fill color; any
                // other background is left as it is.
                if (gd is GradientDrawable) {
                    gd.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, activity.resources.displayMetrics).toInt(), attachmentBorderResStroke.data)
                    gd.setColor(attachmentBorderResSolid.data)
                }
            }
            attachmentBinding.attachment = attachment
            attachmentBinding.root.setOnClickListener {
                val intent = Intent(activity, IZAImageAnnotationActivity::class.java)
                intent.setData(attachment.uri)
                // The position is fixed at bind time; after each removal notifyAttachmentChanges
                // calls notifyDataSetChanged, so rows are bound again with current positions
                // before the next tap.
                intent.putExtra("attachmentPosition", position)
                intent.putExtra("fileName", attachment.name)
                activity.startActivityForResult(intent, 501)
            }
            attachmentBinding.closeIcon.apply {
                setOnClickListener {
                    // Removes the attachment by equality from the view model list and refreshes
                    // the list and header.
                    activity.viewModel.attachments.remove(attachment)
                    activity.notifyAttachmentChanges()
                }
            }
        }

    }

    /**
     * Reads viewModel.attachments for each call, so its data is always the view model's current
     * list.
     */
    inner class AttachmentAdapter : RecyclerView.Adapter<AttachmentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
            return AttachmentViewHolder(ZaAttachmentItemBinding.inflate(LayoutInflater.from(this@ZennonixFeedbackActivity), parent, false))
        }

        override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
            val attachment = viewModel.attachments[position]
            holder.attachItem(attachment, position)
        }

        override fun getItemCount(): Int {
            return viewModel.attachments.size
        }
    }

    companion object {
        /** Read by MultiTransformHandler's window-inset kinds for this screen. */
        const val DEFAULT_VALUE = 0
    }
}
