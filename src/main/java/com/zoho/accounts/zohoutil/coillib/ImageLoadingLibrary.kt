/*
 * Builds Coil image requests for a URL and runs them, handing the decoded bitmap to a
 * PhotoFetchCallback; it also runs a camera-or-gallery photo pick that ends in a crop screen.
 * Every request starts from one of two base builders. Both set the URL, the cache policies read
 * from ImageUtilConfig, the cache keys, a listener and a target. Wrapper overloads then add a
 * header, then transformations, a size or a crossfade. The photo flow runs in order: permission
 * check, permission result, picker result, crop result. Each step is routed by request code, and
 * imageUri carries the camera output between steps, so the same instance must receive every
 * callback.
 */
package com.zoho.accounts.zohoutil.coillib

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.transform.Transformation

import com.zoho.accounts.zohoaccounts.ProfileCropActivity
import com.zoho.accounts.zohoutil.ImageUtilConfig

import java.io.ByteArrayOutputStream

class ImageLoadingLibrary {

    /**
     * Holds the MediaStore row made for a camera capture, or the URI returned by the gallery
     * picker. handleActivityResult reads it for code 8001, and getImageUri exposes it. It lives
     * only as long as this instance.
     */
    private var imageUri: Uri? = null

    /**
     * The one public overload keyed by cacheName rather than by the URL. The memory and disk
     * entries are stored under cacheName, so clearCache(context, url) only removes them when
     * passed that same name.
     */
    fun getImage(
        context: Context,
        img: ImageData,
        header: HeaderData,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback,
        cacheName: String
    ) {
        val builder: ImageRequest.Builder =
            getImageRequestBuilder(context, img, header, trans, photoFetchCallback, cacheName)
        load(context, builder)
    }

    /**
     * Order matters only in that each step mutates the same builder: the base with cacheName keys,
     * then the header, then the single transformation.
     */
    private fun getImageRequestBuilder(
        context: Context, img: ImageData,
        header: HeaderData,
        trans: Transformation, photoFetchCallback: PhotoFetchCallback,
        cacheName: String
    ): ImageRequest.Builder {
        val builder =
            getImageRequestBuilder(context, img, header, photoFetchCallback, cacheName)
        builder.transformations(trans)
        return builder
    }

    /**
     * Reuses the header-only overload that takes an existing builder, because the cacheName base
     * builder has no header variant of its own.
     */
    private fun getImageRequestBuilder(
        context: Context, img: ImageData,
        header: HeaderData,
        photoFetchCallback: PhotoFetchCallback, cacheName: String
    ): ImageRequest.Builder {
        var builder = getImageRequestBuilder(context, img, photoFetchCallback, cacheName)
        builder = getImageRequestBuilder(header, builder)
        return builder

    }

    /**
     * This and the following public getImage overloads each pick the private builder with the same
     * extras and pass it to load. All of them key the caches by the image URL.
     */
    fun getImage(
        context: Context,
        img: ImageData,
        header: HeaderData,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, header, trans, photoFetchCallback)
        load(context, builder)

    }

    fun getImage(
        context: Context,
        img: ImageData,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, trans, photoFetchCallback)
        load(context, builder)

    }

    fun getImage(
        context: Context,
        img: ImageData,
        header: HeaderData,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, header, photoFetchCallback)
        load(context, builder)

    }

    fun getImage(
        context: Context,
        img: ImageData,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, photoFetchCallback)
        load(context, builder)
    }

    /**
     * Both transformations go into one transformations call, and Coil applies them in the order
     * given: trans first, then trans1.
     */
    fun getImage(
        context: Context,
        img: ImageData,
        header: HeaderData,
        trans: Transformation,
        trans1: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(
            context,
            img,
            header,
            trans,
            trans1,
            photoFetchCallback
        )

        load(context, builder)
    }

    fun getImage(
        context: Context,
        img: ImageData,
        trans: Transformation,
        trans1: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(
            context, img, trans, trans1, photoFetchCallback
        )
        load(context, builder)

    }

    /**
     * The width and height are passed to Coil as the target size, so the image is decoded at that
     * size rather than at its original size.
     */
    fun getImage(
        context: Context,
        img: ImageData,
        header: HeaderData,
        width: Int,
        height: Int,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, header, width, height, photoFetchCallback)
        load(context, builder)
    }

    fun getImage(
        context: Context,
        img: ImageData,
        width: Int,
        height: Int,
        photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(context, img, width, height, photoFetchCallback)
        load(context, builder)
    }

    /**
     * The duration goes to crossfade, which Coil reads in milliseconds. For example, 300 fades the
     * image in over 0.3 seconds.
     */
    fun getImage(
        context: Context, img: ImageData,
        header: HeaderData, duration: Int, photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(
            context, img, header, duration, photoFetchCallback
        )
        load(context, builder)

    }

    fun getImage(
        context: Context, img: ImageData,
        duration: Int, photoFetchCallback: PhotoFetchCallback
    ) {
        val builder = getImageRequestBuilder(
            context, img, duration, photoFetchCallback
        )
        load(context, builder)
    }

    /**
     * The header is added first and the crossfade after. Both only mutate the builder, so the
     * order does not change the request.
     */
    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        header: HeaderData,
        duration: Int,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, header, photoFetchCallback)
        imageBuilder.crossfade(duration)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        duration: Int,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, photoFetchCallback)
        imageBuilder.crossfade(duration)
        return imageBuilder
    }

    /**
     * Only one header can be added here. A request that needs more headers would need further
     * addHeader calls on the builder.
     */
    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        header: HeaderData,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, photoFetchCallback)
        imageBuilder.addHeader(header.headerKey, header.headerValue)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        // The memory and disk keys are both the raw URL. This is what lets clearCache(context,
        // url) find these entries, since it removes the disk key url and MemoryCache.Key(url).
        // PhotoFetchTargetOne delivers the bitmap to the callback.
        return ImageRequest.Builder(context)
            .data(img.imageUrl)
            .memoryCachePolicy(
                ImageUtilConfig.getInstance().getMemoryCachePolicy()
            )
            .diskCachePolicy(
                ImageUtilConfig.getInstance().getDiskCachePolicy()
            )
            .networkCachePolicy(
                ImageUtilConfig.getInstance().getNetworkCachePolicy()
            )
            .memoryCacheKey(img.imageUrl)
            .diskCacheKey(img.imageUrl)
            .listener(
                ImageLoadingLibraryGetImageRequestBuilderClosure(
                    photoFetchCallback
                )
            )
            .target(PhotoFetchTargetOne(photoFetchCallback))
    }

    /**
     * This is the same as the URL base builder except for two things. The cache keys are
     * cacheName, and the listener and target are the second variants. Here the target is
     * PhotoFetchTargetTwo.
     */
    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        photoFetchCallback: PhotoFetchCallback,
        cacheName: String
    ): ImageRequest.Builder {
        return ImageRequest.Builder(context)
            .data(img.imageUrl)
            .memoryCachePolicy(
                ImageUtilConfig.getInstance().getMemoryCachePolicy()
            )
            .diskCachePolicy(
                ImageUtilConfig.getInstance().getDiskCachePolicy()
            )
            .networkCachePolicy(
                ImageUtilConfig.getInstance().getNetworkCachePolicy()
            )
            .memoryCacheKey(cacheName)
            .diskCacheKey(cacheName)
            .listener(
                ImageLoadingLibraryGetImageRequestBuilderClosure3(
                    photoFetchCallback
                )
            )
            .target(PhotoFetchTargetTwo(photoFetchCallback))
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        width: Int,
        height: Int,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, photoFetchCallback)
        imageBuilder.size(width, height)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        header: HeaderData,
        width: Int,
        height: Int,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, header, photoFetchCallback)
        imageBuilder.size(width, height)
        return imageBuilder
    }

    /**
     * Mutates the given builder in place and returns it, so callers may ignore the return value or
     * chain on it.
     */
    private fun getImageRequestBuilder(
        header: HeaderData,
        imageBuilder: ImageRequest.Builder
    ): ImageRequest.Builder {
        imageBuilder.addHeader(header.headerKey, header.headerValue)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, photoFetchCallback)
        imageBuilder.transformations(trans)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        header: HeaderData,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, header, photoFetchCallback)
        imageBuilder.transformations(trans)
        return imageBuilder
    }

    /**
     * Both transformations are applied in argument order. With a header, the overload below does
     * the same after adding the header.
     */
    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        transformationOne: Transformation,
        transformationTwo: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, photoFetchCallback)
        imageBuilder.transformations(transformationOne, transformationTwo)
        return imageBuilder
    }

    private fun getImageRequestBuilder(
        context: Context,
        img: ImageData,
        header: HeaderData,
        transformationOne: Transformation,
        transformationTwo: Transformation,
        photoFetchCallback: PhotoFetchCallback
    ): ImageRequest.Builder {
        val imageBuilder =
            getImageRequestBuilder(context, img, header, photoFetchCallback)
        imageBuilder.transformations(transformationOne, transformationTwo)
        return imageBuilder
    }


    /**
     * Builds a new loader on each call, set to ignore HTTP cache headers, so disk caching follows
     * only the configured policies. Registering it as Coil's singleton makes clearCache, which
     * asks Coil for its loader, act on the loader used by the latest load. enqueue runs
     * asynchronously, and results arrive at the request's target.
     */
    private fun load(context: Context, builder: ImageRequest.Builder) {
        val imageLoaderBuilder = ImageLoader.Builder(context)
            .respectCacheHeaders(false)
            .build()

        Coil.setImageLoader(imageLoaderBuilder)

        imageLoaderBuilder.enqueue(builder.build())
    }

    /**
     * Removes one entry from both caches. The safe calls skip any cache the loader was built
     * without. This only matches requests keyed by the URL, or cacheName requests if the name is
     * passed as url.
     */
    fun clearCache(context: Context, url: String) {
        val imageLoader = Coil.imageLoader(context)
        imageLoader.diskCache?.remove(url)
        imageLoader.memoryCache?.remove(MemoryCache.Key(url))
    }

    /**
     * Empties both caches completely, affecting every entry regardless of key.
     */
    fun clearCache(context: Context) {
        val imageLoader = Coil.imageLoader(context)
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }

    /**
     * Inserts an empty MediaStore row first and passes it as EXTRA_OUTPUT, so the camera writes
     * the full image there instead of returning a thumbnail. The row is kept in imageUri for
     * handleActivityResult. Any exception is reported as PHOTO_FETCH_FAILED, with the exception as
     * trace.
     */
    private fun takePhotoFromCamera(
        activity: Activity,
        photoFetchCallback: PhotoFetchCallback
    ) {
        try {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            imageUri = getImageUri(activity)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            activity.startActivityForResult(intent, 8001)
        } catch (e: Exception) {
            val errorMessage = ImageErrorCodes.PHOTO_FETCH_FAILED
            errorMessage.trace = e
            photoFetchCallback.photoFetchFailed(errorMessage)
        }

    }

    /**
     * If CAMERA is not granted, checkPermission requests it under code 8001 and this returns
     * without doing anything else. The host must forward the permission result to
     * handleRequestPermissionResult to continue.
     */
    fun takePhoto(
        activity: Activity,
        photoFetchCallback: PhotoFetchCallback
    ) {
        if(checkPermission(
                activity, 8001,
                Manifest.permission.CAMERA
            )
        ){
            takePhotoFromCamera(activity, photoFetchCallback)
        }
    }

    /**
     * This works the same as takePhoto, using READ_EXTERNAL_STORAGE and code 8003. A grant
     * arriving later continues through handleRequestPermissionResult.
     */
    fun chooseFromGallery(
        activity: Activity, photoFetchCallback: PhotoFetchCallback
    ) {
        if (checkPermission(
                activity, 8003,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            choosePhotoFromGallery(activity, photoFetchCallback)
        }
    }

    /**
     * The pick result comes back to the host under 8003, which handleActivityResult maps to a crop
     * with code 8004.
     */
    private fun choosePhotoFromGallery(
        activity: Activity, photoFetchCallback: PhotoFetchCallback
    ) {
        try {
            val googlePhotoIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            activity.startActivityForResult(googlePhotoIntent, 8003)
        } catch (e: Exception) {
            val errorMessage = ImageErrorCodes.PHOTO_FETCH_FAILED
            errorMessage.trace = e
            photoFetchCallback.photoFetchFailed(errorMessage)
        }

    }

    /**
     * Returns true at once when the permission is already held. Otherwise it starts the system
     * request and returns false. The requestCode comes back unchanged in the permission result,
     * which is how handleRequestPermissionResult tells the camera case from the gallery case.
     */
    fun checkPermission(
        activity: Activity,
        requestCode: Int,
        permission: String
    ): Boolean {
        val result =
            ContextCompat.checkSelfPermission(activity, permission)
        return if (result == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                requestCode
            )
            false
        }
    }

    /**
     * Only the first grant result is checked, since each request asks for one permission. A
     * request code other than 8001 or 8003 falls into the last branch. For example, code 9999
     * reports PERMISSION_FAILED_FOR_STORAGE.
     */
    fun handleRequestPermissionResult(
        activity: Activity,
        requestCode: Int,
        grantResults: IntArray,
        photoFetchCallback: PhotoFetchCallback
    ) {
        // An empty array, which can happen if the permission request is interrupted, is
        // treated as a denial.
        if (requestCode == 8001 && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            takePhotoFromCamera(activity, photoFetchCallback)
        } else if (requestCode == 8001) {
            val errorMessage = ImageErrorCodes.PERMISSION_FAILED_FOR_CAMERA
            errorMessage.trace = (java.lang.Exception(errorMessage.name))
            photoFetchCallback.photoFetchFailed(errorMessage)
        } else if (requestCode == 8003 && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            choosePhotoFromGallery(activity, photoFetchCallback)
        } else {
            val errorMessage = ImageErrorCodes.PERMISSION_FAILED_FOR_STORAGE
            errorMessage.trace = (java.lang.Exception(errorMessage.name))
            photoFetchCallback.photoFetchFailed(errorMessage)
        }
    }

    /**
     * Maps each activity result to the next step. Code 8001 leads to a crop with 8002, and 8003
     * leads to a crop with 8004. Code 8002 or 8004 reads the cropped image. Any other case,
     * including a cancelled camera (8001 with RESULT_CANCELED), reports PHOTO_UNSELECTED.
     */
    fun handleActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        photoFetchCallback: PhotoFetchCallback
    ) {
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {
            // Uses the URI stored before the camera opened, because the capture result carries no
            // data. If it is null, for example because the MediaStore insert failed, performCrop
            // reports PHOTO_URL_FAILED.
            performCrop(context, imageUri, 8002, photoFetchCallback)
        } else if (requestCode == 8003 && resultCode == Activity.RESULT_OK) {
            // A missing data intent or URI leaves imageUri null, which performCrop reports.
            imageUri = data?.data
            performCrop(context, imageUri, 8004, photoFetchCallback)
        } else if ((requestCode == 8002 || requestCode == 8004) && resultCode == Activity.RESULT_OK) {
            getCroppedImage(photoFetchCallback)
        } else {
            val errorMessage = ImageErrorCodes.PHOTO_UNSELECTED
            errorMessage.trace = (java.lang.Exception(errorMessage.name))
            photoFetchCallback.photoFetchFailed(errorMessage)
        }
    }

    /**
     * The context must be an Activity, since the crop screen is started for a result through a
     * cast. The URI is passed as a string under the extra "imageUrl".
     */
    private fun performCrop(
        context: Context, uri: Uri?,
        requestCode: Int, photoFetchCallback: PhotoFetchCallback
    ) {
        if (uri != null) {
            val intent = Intent(context, ProfileCropActivity::class.java)
            intent.putExtra("imageUrl", uri.toString())
            (context as Activity).startActivityForResult(intent, requestCode)
        } else {
            val errorMessage = ImageErrorCodes.PHOTO_URL_FAILED
            errorMessage.trace = Exception(errorMessage.name)
            photoFetchCallback.photoFetchFailed(errorMessage)
        }
    }

    /**
     * The cropped bitmap is read from the ImageUtilConfig singleton rather than from the result
     * intent. If nothing is stored there, PHOTO_FETCH_FAILED is reported.
     */
    private fun getCroppedImage(photoFetchCallback: PhotoFetchCallback) {
        val img = ImageUtilConfig.getInstance().getImage()
        if (img != null) {
            photoFetchCallback.photoFetchComplete(img)
        } else {
            val errorMessage = ImageErrorCodes.PHOTO_FETCH_FAILED
            errorMessage.trace = (java.lang.Exception(errorMessage.name))
            photoFetchCallback.photoFetchFailed(errorMessage)
        }
    }

    /**
     * Returns the URI of a new, empty image row with the given title and description. The insert
     * can return null, which later surfaces as PHOTO_URL_FAILED.
     */
    private fun getImageUri(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "sso-profile-picture.jpg")
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
        return context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * The bitmap is compressed to JPEG at quality 50, then Base64-encoded with DEFAULT flags,
     * which insert line breaks into the output. A null bitmap skips compression, so zero bytes are
     * encoded.
     */
    fun getByteArray(bitmap: Bitmap?): ByteArray {
        val baos = ByteArrayOutputStream()
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        }
        return Base64.encode(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Reads the DATA column of the first row that the query returns for the URI.
     */
    fun getFilePathForGalleryImage(uri: Uri?, activity: Activity): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity.managedQuery(uri, projection, null, null, null)
        val column_index: Int =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Returns the most recent camera or gallery URI, or null if neither step has run on this
     * instance.
     */
    fun getImageUri(): Uri? {
        return imageUri
    }

    /**
     * photoFetchComplete receives bitmaps from the load targets and from the crop flow.
     * photoFetchFailed receives an ImageErrorCodes value whose trace has been set just before the
     * call.
     */
    interface PhotoFetchCallback {
        fun photoFetchComplete(image: Bitmap?)
        fun photoFetchInitiated(img: Drawable?)
        fun photoFetchFailed(error: ImageErrorCodes)
    }
}
