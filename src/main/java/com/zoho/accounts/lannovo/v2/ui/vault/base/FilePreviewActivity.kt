/*
 * Shows the name of a vault file and reacts to the file data that FileDataViewModel delivers.
 * onCreate reads the name and ids from the extras, builds the view model and wires two
 * FilePreviewClickListener handlers. onPostCreate sets the title, applies visibility flags 30 and
 * sends getFile() results to FilePreviewResponseHandler. applyVisibilityFlags turns four bits into
 * visibility arguments for four views, and the static wrappers let Java callers reach the instance
 * methods.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.biometric.BaseBiometricActivity
import app.databinding.PanelBinding2
import com.zoho.accounts.lannovo.databinding.ActivityFilePreviewBinding
import app.passwordpolicy.ui.VaultViewModelFactory
import vault.ui.vaultClient
import app.settings.FunctionObserver
import app.vault.ui.FilePreviewResponseHandler
import app.vault.ui.FilePreviewClickListener
import app.secretview.applyVisibility
import app.util.WindowInsetsHelper
import app.vault2.FileDataViewModel

class FilePreviewActivity: BaseBiometricActivity()
{
    lateinit var binding : ActivityFilePreviewBinding
    lateinit var fileViewModel: FileDataViewModel
    var fileName: String = ""
    /**
     * The -1 defaults hold only until onCreate; a missing key then gives 0, because Bundle.getLong
     * defaults to 0.
     */
    var fileId : Long = -1
    var secretId : Long = -1
    @JvmField
    var fileUri: Uri? = null

    val lazyValue = lazy { vaultClient() }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Request 98 returns without calling super; it revokes read permission on fileUri only
        // when one has been set.
        if(requestCode==98)
        {
            // Withdraw the read access granted to the viewer app
            val uri = fileUri
            if (uri != null) {
                revokeUriPermission(uri,Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding=ActivityFilePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)

        // Both non-null assertions throw if the extras or the file name are missing, and the
        // activity then fails during onCreate.
        val bundle = intent.extras!!
        fileName = bundle.getString("fileNameExtra")!!
        fileId = bundle.getLong("fileIdExtra")
        secretId = bundle.getLong("secretIdExtra")

        fileViewModel = ViewModelProvider(viewModelStore, VaultViewModelFactory(this, 1)).get(FileDataViewModel::class.java)

        binding.footer.setOnClickListener(FilePreviewClickListener(this, 0))

        binding.tag.secondView.setOnClickListener(FilePreviewClickListener(this, 1))
    }



    fun showInitialState() {
        binding.footer.applyVisibility(true)
        // Flags 23 are binary 10111: header, body and message get false, and the close button gets
        // true.
        applyVisibilityFlags(23)
    }

    /**
     * A cleared bit makes its value true before it goes to applyVisibility; deleteButton always
     * gets false whatever the flags are.
     */
    fun applyVisibilityFlags(visibilityFlags: Int) {
        val hideHeader = (visibilityFlags and 1) == 0
        val hideBody = (visibilityFlags and 2) == 0
        val hideMessage = (visibilityFlags and 4) == 0
        val hideCloseButton = (visibilityFlags and 8) == 0

        binding.header.applyVisibility(hideHeader)
        binding.body.applyVisibility(hideBody)
        binding.messageScroll.applyVisibility(hideMessage)
        binding.closeButton.applyVisibility(hideCloseButton)
        binding.deleteButton.applyVisibility(false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        binding.tag.second.text = fileName

        // Flags 30 are binary 11110: only the header gets true, and body, message and close button
        // get false.
        applyVisibilityFlags(30)

        // fileViewModel must already exist from onCreate, and the title and visibility are set
        // before the observer starts and before super.onPostCreate.
        fileViewModel.getFile().observe(this, FunctionObserver(FilePreviewResponseHandler(this, 0), 4))
        super.onPostCreate(savedInstanceState)
    }

    companion object {
        // Read by FilePreviewClickListener and FilePreviewResponseHandler before they act on this
        // screen; no state of its own.
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun applyVisibilityFlags(activity: FilePreviewActivity, visibilityFlags: Int) {
            activity.applyVisibilityFlags(visibilityFlags)
        }

        @JvmStatic
        fun showInitialState(activity: FilePreviewActivity) {
            activity.showInitialState()
        }
    }
}
