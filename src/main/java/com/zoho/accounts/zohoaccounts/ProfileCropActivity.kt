/*
 * A full-screen activity lets the user crop a profile photo. The image at the imageUrl extra is
 * loaded with Coil into a PhotoCropView. Cache policies come from ImageUtilConfig, and the URL
 * serves as both the memory and the disk cache key. Save asks the view to crop. Cancel, or a
 * failed load, ends with RESULT_CANCELED and the starting intent.
 */
package com.zoho.accounts.zohoaccounts

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.target.Target
import com.zoho.accounts.zohoutil.ImageUtilConfig
import host.ActivityHost

class ProfileCropActivity: ActivityHost() {

    private val imageCropper: ImageLoader by lazy { Coil.imageLoader(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout draws edge to edge, and the listener below pads the root by the system bar
        // insets so content stays clear of the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.profile_crop_activity)
        val rootLay = findViewById<View>(R.id.profileCrop)
        ViewCompat.setOnApplyWindowInsetsListener(rootLay) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val saveProfile = findViewById<ImageView>(R.id.iv_save)
        val cancelProfile = findViewById<ImageView>(R.id.iv_cancel)
        val photoCropView = findViewById<PhotoCropView>(R.id.photoCrop)

        // The imageUrl extra is mandatory, and its value is also used as the cache keys further
        // down.
        val stringExtra = intent.getStringExtra("imageUrl")!!
        IAMOAuth2SDK.getInstance(this@ProfileCropActivity)
        val user = IAMOAuth2SDKImpl.userData
        // This throws unless SDK user data with a zuid is present, so the screen only works for a
        // signed-in user.
        user?.zuid!!
        val photoCallback = object : Target {
            override fun onSuccess(result: Drawable) {
                photoCropView.setBitmap(result.toBitmap())
            }

            override fun onError(error: Drawable?) {
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
        val request = ImageRequest.Builder(this)
            .data(stringExtra)
        val defaults = ImageUtilConfig.instance
        request.memoryCachePolicy(defaults.memoryCachePolicy)
            .diskCachePolicy(defaults.diskCachePolicy)
            .networkCachePolicy(defaults.networkCachePolicy)
        request.memoryCacheKey(MemoryCache.Key(stringExtra))
            .diskCacheKey(stringExtra)
            .target(photoCallback)
        // No lifecycle owner is attached, so the request is not tied to this activity's lifecycle.
        request.lifecycle(null as androidx.lifecycle.LifecycleOwner?)
        imageCropper.enqueue(request.build())
        saveProfile.setOnClickListener {
            photoCropView.cropImage()
        }
        cancelProfile.setOnClickListener {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val resultCanceled = 0
    }
}
