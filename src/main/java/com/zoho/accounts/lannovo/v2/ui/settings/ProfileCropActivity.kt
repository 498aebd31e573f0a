/*
 * Lets the user crop the stored profile photo and upload the result. onCreate loads the image file
 * from FileIOUtil into a PhotoCropView. The send button overwrites that same file with the cropped
 * bitmap and starts ProfileUploadService while a loading dialog shows. The outcome returns as a
 * local "PROFILE_UPDATE" broadcast, whose receiver is built in onCreate, registered in onResume
 * and removed in onPause. On success the image is saved through LannoVoUtil and the activity
 * finishes with RESULT_OK; on failure it stays open, and cancel finishes it with RESULT_CANCELED.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.FileIOUtil
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.service.ProfileUploadService
import com.zoho.accounts.lannovo.v2.utils.signin.LannoVoUtil
import com.zoho.accounts.lannovo.v2.utils.signin.URLUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.accounts.zohoaccounts.PhotoCropView
import java.io.FileOutputStream

class ProfileCropActivity : AppCompatActivity() {

    /**
     * Holds the LocalBroadcastManager that registers and unregisters broadcastReceiver; it is set
     * in onCreate.
     */
    private var localBroadcastReceiver: LocalBroadcastManager? = null
    private lateinit var broadcastReceiver: BroadcastReceiver

    private lateinit var loadingDialog: LoadingDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_crop)
        localBroadcastReceiver = LocalBroadcastManager.getInstance(this)
        loadingDialog = LoadingDialogFragment()

        val ioUtil = FileIOUtil()
        val myphoto = ioUtil.getFile(applicationContext)
        // The photo is decoded from disk, then passed with its path to modifyOrientation before
        // the crop view shows it.
        val profileImageBitmap = BitmapFactory.decodeFile(myphoto!!.path)
        findViewById<PhotoCropView>(R.id.crop_profile_ui).apply {
            setBitmap(MyZohoUtil().modifyOrientation(profileImageBitmap, myphoto.path))
        }
        findViewById<AppCompatImageView>(R.id.send_image).setOnClickListener {
            var outputStream: FileOutputStream? = null
            try {
                val ioUtil = FileIOUtil()
                val myphoto = ioUtil.getFile(applicationContext)
                // The upload goes ahead only when the file exists and is non-empty. Otherwise a
                // not-updated toast is shown and nothing is written.
                if (myphoto != null && myphoto.exists() && myphoto.length() > 0) {
                    try {
                        // Opening the stream truncates the original photo, so from here the file
                        // holds only what compress writes.
                        outputStream = FileOutputStream(myphoto)
                    } catch (e: Exception) {
                        return@setOnClickListener
                    }
                    try {
                        // PNG is lossless, so the quality value 100 has no effect. The service
                        // starts only if compress does not throw.
                        findViewById<PhotoCropView>(R.id.crop_profile_ui).bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            outputStream
                        )
                        startProfileUpdateService()
                    } catch (e: Exception) {
                        // the upload is skipped when the cropped image cannot be written
                    }
                } else {
                    Toast.makeText(
                        this@ProfileCropActivity,
                        getString(R.string.profile_not_updated),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                // failures here are ignored; the stream is still closed below
            } finally {
                try {
                    outputStream!!.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.cancel_image).setOnClickListener {
            // The launching intent is returned unchanged with RESULT_CANCELED.
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        // broadcastReceiver is lateinit, so it must be built here before onResume registers it.
        setReceiver()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the activity is resumed, so a result broadcast
        // sent while it is paused is not delivered here.
        if (localBroadcastReceiver != null) {
            localBroadcastReceiver!!.registerReceiver(
                broadcastReceiver,
                IntentFilter("PROFILE_UPDATE")
            )
        }
    }

    override fun onPause() {
        if (localBroadcastReceiver != null)
            localBroadcastReceiver!!.unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    private fun setReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "PROFILE_UPDATE" -> {
                        // isUpdated defaults to false, so a broadcast without that extra is
                        // handled as a failed upload.
                        if (intent.getBooleanExtra(
                                "isUpdated", false
                            )
                        ) {
                            val ioUtil = FileIOUtil()
                            val myphoto = ioUtil.getFile(applicationContext)
                            // On success the uploaded file is decoded again and saved through
                            // LannoVoUtil before the screen returns RESULT_OK.
                            val profileImage = BitmapFactory.decodeFile(myphoto!!.absolutePath)
                            LannoVoUtil.saveImageToFile(applicationContext, profileImage)
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.profile_updated),
                                Toast.LENGTH_LONG
                            ).show()
                            loadingDialog.dismiss()
                            val intent = this@ProfileCropActivity.intent
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            // On failure the activity stays open on the crop view, so the user can
                            // send again or cancel.
                            loadingDialog.dismiss()
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.profile_not_updated),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    private fun startProfileUpdateService() {
        // The upload endpoint is the service base URL followed by the profile photo path, both
        // read from URLUtil.
        val profileUploadURL =
            URLUtil.serviceURL + URLUtil.uploadProfilePhotoURL
        val fm = supportFragmentManager
        // The loader shown here is dismissed only by the receiver, in both its success and failure
        // branches.
        loadingDialog.show(fm, "loader")
        val serviceIntent =
            Intent(this, ProfileUploadService::class.java)
        serviceIntent.putExtra("url", profileUploadURL)
        serviceIntent.putExtra("urlParams", "API=true")
        // The cast picks the String overload of putExtra, which a bare null would leave ambiguous.
        serviceIntent.putExtra("signature", null as String?)
        startService(serviceIntent)
    }
}
