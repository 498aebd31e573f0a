/*
 * Lets the user replace the profile picture from the camera or the gallery. On start it loads the
 * current picture into profileImageView through SignInManager.restoreSession, and the back, camera
 * and gallery views share ProfilePicClickListener with kinds 0, 1 and 2. Permission answers and
 * activity results are routed by request code: 8001 leads to the camera, 8003 to the gallery, and
 * 8002 and 8004 are the crops launched from each. A cropped bitmap goes to
 * photoFetchCallback.onPhotoReady, and every failure goes to its onError as a PhotoError whose
 * trace is set first.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import app.auth.flow.AccountSessionHelper
import app.auth.flow.ImageLoadCallback
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.zohoaccounts.ProfileCropHolder
import app.dialogs.AutoDismissDialogFragment
import app.wrapper2.MultiTypeHolder
import app.photo.PhotoError
import app.settings.ProfilePicCallback
import app.settings.ProfilePicClickListener
import auth.signin.SignInManager
import app.util.WindowInsetsHelper
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary

class EditProfilePicActivity : BaseBiometricActivity() {

    val photoFetchCallback = ProfilePicCallback(this)
    lateinit var loadingDialog : AutoDismissDialogFragment
    /**
     * The payload of photoPicker carries the picture Uri between steps. The gallery branch stores
     * it, and the camera branch reads it when 8001 returns, so it must already hold the capture
     * Uri by then.
     */
    val photoPicker = MultiTypeHolder(17, false)
    // The photo helper ProfilePicCallback encodes the picked picture with (JPEG 50, Base64).
    @JvmField val imageUtil = ImageLoadingLibrary()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_edit_profile_pic)
        WindowInsetsHelper.applyInsets(findViewById(R.id.rootLayout))
        // This is created before restoreSession so that both ImageLoadCallbacks receive the same
        // dialog instance.
        loadingDialog = AutoDismissDialogFragment()
        with( findViewById<AppCompatImageView>(R.id.backButton) ) {
            setOnClickListener(ProfilePicClickListener(this@EditProfilePicActivity, 0))
        }
        with( findViewById<AppCompatTextView>(R.id.cameraView) ) { setOnClickListener(ProfilePicClickListener(this@EditProfilePicActivity, 1)) }
        with( findViewById<AppCompatTextView>(R.id.galleryView) ) { setOnClickListener(ProfilePicClickListener(this@EditProfilePicActivity, 2)) }

        // A signed-in user is required, because a null current user or zuid makes the !! throw
        // before any loading starts.
        SignInManager.restoreSession(
            applicationContext,
            AccountSessionHelper.getCurrentUser()?.zuid!!,
            ImageLoadCallback(findViewById(R.id.profileImageView),loadingDialog, 0),ImageLoadCallback(findViewById(R.id.profileImageView),loadingDialog, 1)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val callback = this@EditProfilePicActivity.photoFetchCallback
        // Branches are tried top down. A granted 8001 starts the camera, a denied 8001 reports the
        // camera error, and a granted 8003 opens the gallery. Everything else reports
        // PERMISSION_FAILED_FOR_STORAGE, such as a denied 8003 or an unknown code like 9000.
        with(  this@EditProfilePicActivity.photoPicker ) {
            // An empty result array (cancelled request) is treated as not granted.
            when {
                (requestCode== 8001 && grantResults.firstOrNull()==PackageManager.PERMISSION_GRANTED) -> captureCameraPhoto(this@EditProfilePicActivity,callback)
                (requestCode== 8001 && grantResults.firstOrNull()!= PackageManager.PERMISSION_GRANTED) -> {
                    val (deniedCode,tag) = PhotoError.PERMISSION_FAILED_FOR_CAMERA to Exception(PhotoError.PERMISSION_FAILED_FOR_CAMERA.name)
                    // The trace is set to an exception named after the error before onError runs,
                    // so the callback gets the error with its trace filled in; every failure
                    // branch repeats this.
                    deniedCode.trace= tag
                    callback.onError(deniedCode)
                }
                ( requestCode== 8003 && grantResults.firstOrNull()== PackageManager.PERMISSION_GRANTED ) -> MultiTypeHolder.pickPhotoFromGallery(this@EditProfilePicActivity,callback)
                else -> {
                    val (deniedCode,tag) = PhotoError.PERMISSION_FAILED_FOR_STORAGE to Exception(PhotoError.PERMISSION_FAILED_FOR_STORAGE.name)
                    deniedCode.trace= tag
                    callback.onError(deniedCode)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = this@EditProfilePicActivity.photoFetchCallback
        with( this@EditProfilePicActivity.photoPicker ) {
            // A RESULT_OK from 8001 crops the stored payload Uri under 8002. A RESULT_OK from 8003
            // saves the returned Uri to payload and crops it under 8004.
            when {
                ( (requestCode== 8001) && (resultCode== RESULT_OK) ) -> MultiTypeHolder.launchProfileCrop(this@EditProfilePicActivity,payload as Uri?,8002,callback)
                ( (requestCode== 8003) && (resultCode== RESULT_OK) ) -> {
                    // A RESULT_OK gallery result must carry a Uri in data, because a null intent
                    // or Uri makes this cast throw.
                    val uri = data?.data as Uri
                    payload= uri
                    MultiTypeHolder.launchProfileCrop(this@EditProfilePicActivity,uri,8004,callback)
                }
                ( ( (requestCode== 8002) || (requestCode==  8004) ) && (resultCode== RESULT_OK) ) -> {
                    // Both crop codes end the same way, by reading the bitmap the crop step left
                    // in ProfileCropHolder; a null there reports PHOTO_FETCH_FAILED.
                    val bitmap = ProfileCropHolder.croppedBitmap
                    if (bitmap != null) {
                        callback.onPhotoReady(bitmap, false)
                    }
                    else {
                        val (unSelectCode,tag) = PhotoError.PHOTO_FETCH_FAILED to Exception(PhotoError.PHOTO_FETCH_FAILED.name)
                        unSelectCode.trace= tag
                        callback.onError(unSelectCode)
                    }
                }
                else -> {
                    // Any non-OK result lands here, so backing out of the camera (8001 with
                    // RESULT_CANCELED) reports PHOTO_UNSELECTED.
                    val (unSelectCode,tag) = PhotoError.PHOTO_UNSELECTED to Exception(PhotoError.PHOTO_UNSELECTED.name)
                    unSelectCode.trace= tag
                    callback.onError(unSelectCode)
                }
            }
        }
    }

    companion object {
        // Read by ProfilePicClickListener before each action; no state of its own.
        const val initMarker = 0
    }
}
