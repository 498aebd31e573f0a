package com.zoho.accounts.zohoaccounts

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import cachekey.MemoryCacheKey

import host.ActivityHost

import imageload.ImageFetcher

import insets.InsetsCompat

import insetslisteners.InsetsListener

import listenerbridge.RequestListenerBridge

import app.auth.flow.ImageLoadCallback
import loadcallback.ImageLoadError

import request.ImageRequestBuilder

import requestdefaults.CachePolicies

import targetbridge.TargetBridge

import windowfit.WindowFitHelper

/**
 * Loads the image from the "imageUrl" extra into a crop view; a failed load returns
 * RESULT_CANCELED.
 */
class ProfileCropActivity: ActivityHost() {

    private val imageCropper = ImageFetcher(17, false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge, so the insets listener on the root supplies the system bar
        // spacing.
        WindowFitHelper.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.profile_crop_activity)
        val rootLay = findViewById<View>(R.id.profileCrop)
        InsetsCompat.setOnApplyWindowInsetsListener(rootLay, InsetsListener(25))
        val saveProfile = findViewById<ImageView>(R.id.iv_save)
        val cancelProfile = findViewById<ImageView>(R.id.iv_cancel)
        val photoCropView = findViewById<PhotoCropView>(R.id.photoCrop)

        // The activity requires the extra and throws if it is missing.
        val stringExtra = intent.getStringExtra("imageUrl")!!
        IAMOAuth2SDK.getInstance(this@ProfileCropActivity)
        val user = IAMOAuth2SDKImpl.userData
        // Throws unless a signed-in user with a zuid exists, before any loading starts.
        user?.zuid!!
        val photoCallback = object : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap, fromCamera: Boolean) {
                photoCropView.setBitmap(bitmap)
            }

            override fun onLoadFailed(error: ImageLoadError) {
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
        val request = ImageRequestBuilder(this)
        request.data = stringExtra
        val defaults = CachePolicies.DEFAULT
        request.memoryPolicy = defaults.memory
        request.diskPolicy = defaults.disk
        request.networkPolicy = defaults.network
        // The URL itself is the memory and disk cache key, so the same URL reuses cached images.
        request.memoryCacheKey = MemoryCacheKey(stringExtra)
        request.diskCacheKey = stringExtra
        request.listener = RequestListenerBridge(photoCallback, 22)
        request.target = TargetBridge(photoCallback, 22)
        // No lifecycle is bound, so the request is not tied to this activity's lifecycle.
        request.lifecycle = null
        request.sizeResolver = null
        request.scale = null
        ImageFetcher.enqueue(this, request)
        saveProfile.setOnClickListener {
            // Saving only triggers the crop; any result is set by the crop view.
            photoCropView.cropImage()
        }
        cancelProfile.setOnClickListener {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    companion object {
        /**
         * Matches the platform RESULT_CANCELED value of 0.
         */
        const val resultCanceled = 0
    }
}
