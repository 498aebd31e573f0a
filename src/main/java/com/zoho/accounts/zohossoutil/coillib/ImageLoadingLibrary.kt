/*
 * Loads an image from a URL into an ImageView through Coil's shared image loader, without blocking
 * the caller. Each public method follows the same steps: it reads the view and URL from ImageData
 * and gets the loader from the view's context. It then builds one ImageRequest with the
 * placeholder, the error image and the memory, disk and network cache policies from
 * ZohoUtilConfig, and enqueues it. Overloads that take HeaderData also add one request header.
 * Variants differ only in what they add on top: a circle crop, rounded corners, a target size with
 * center crop, or a crossfade.
 */
package com.zoho.accounts.zohossoutil.coillib

import android.content.Context
import android.os.Build
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.zoho.accounts.zohossoutil.ZohoUtilConfig

/**
 * Holds no fields, so one instance can serve any number of views and calls. Each call builds and
 * enqueues its own request, so calls do not depend on each other and need no set order.
 */
class ImageLoadingLibrary {
    /**
     * Sends exactly one extra HTTP header, taken from header.headerKey and header.headerValue.
     * Options are otherwise the same as the overload without a header.
     */
    fun loadNormalImage(img:ImageData, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        // Coil.imageLoader returns the process-wide loader and creates it on first use. Every
        // method here therefore shares one memory cache and one request queue, whichever view's
        // context is passed.
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        // Targeting the ImageView lets Coil size the decode from the view's measured size. It also
        // shows the placeholder, result and error image on that view on the main thread.
        val requestBuilder= ImageRequest.Builder(imageView.context).data(imgUrl)
            .target(imageView);
        // Each getInstance() call is made while this request is built. A change to
        // ZohoUtilConfig's policies affects only requests built after it, not ones already
        // enqueued.
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        // enqueue returns immediately and the load runs in the background. The returned Disposable
        // is dropped, so the request cannot be cancelled from here. Coil disposes of an earlier
        // request still attached to the same ImageView when a new one targets it.
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * With no header, the request goes out with Coil's default headers only. It gets the same
     * placeholder, error image and cache policies as the header overload.
     */
    fun loadNormalImage(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * CircleCropTransformation crops to a circle centred on the image, with a diameter equal to
     * the shorter side. For example, a 200x100 bitmap becomes a 100x100 circle with transparent
     * corners. The output is cached under a key that includes the transformation, so it does not
     * collide with the plain image.
     */
    fun showCircleTransformedImage(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .transformations(CircleCropTransformation())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())

    }

    /**
     * Combines the circle crop with one request header, for images whose URL needs that header to
     * load.
     */
    fun showCircleTransformedImage(img: ImageData, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .transformations(CircleCropTransformation())
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * The same radius is applied to all four corners and is measured in pixels of the decoded
     * bitmap. Coil's RoundedCornersTransformation rejects a negative radius when it is
     * constructed, which throws before anything is enqueued.
     */
    fun showRoundedCornerTransformedImage(img: ImageData, radius: Float) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .transformations(RoundedCornersTransformation(radius))
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Adds a single header to the rounded-corner request. Otherwise it behaves as the overload
     * without a header, including the pixel radius rule.
     */
    fun showRoundedCornerTransformedImage(
        img: ImageData,
        radius: Float,
        header: HeaderData
    ) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .transformations(RoundedCornersTransformation(radius))
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    // No blur transformation is applied; context and radius are not used.
    fun showBlurTransformedImage(context:Context,img: ImageData, radius: Float, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        // On API levels below 18, none of these builder calls are made. The request then still
        // loads the URL into the view, but with no placeholder, error image, config policies or
        // header, so Coil's defaults apply.
        if(Build.VERSION.SDK_INT>=18){
            requestBuilder.placeholder(img.placeHolderImage)
                .error(img.errorImage)
                .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
                .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
                .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
                .addHeader(header.headerKey,header.headerValue)
                .target(img.imageView)
        }
        // The request is enqueued whether or not the API check passed. A load always starts.
        imageLoader.enqueue(requestBuilder.build())
    }

    // No blur transformation is applied; context and radius are not used.
    fun showBlurTransformedImage(context:Context,img: ImageData, radius: Float) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        // On API levels below 18, the request keeps only its data and target, with no placeholder,
        // error image or config policies.
        if(Build.VERSION.SDK_INT>=18){
            requestBuilder.placeholder(img.placeHolderImage)
                .error(img.errorImage)
                .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
                .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
                .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
                .target(img.imageView)
        }
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * The request options match loadNormalImage(img, header): placeholder, error image, the three
     * config policies and one header. No size, transformation or crossfade is set.
     */
    fun showGreyScaleTransformedImage(img: ImageData, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * The request options match loadNormalImage(img): placeholder, error image and the three
     * config policies only.
     */
    fun showGreyScaleTransformedImage(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * The only transformation added is CircleCropTransformation. The header is added before it,
     * but builder calls are order-independent, so the request is the same as in
     * showCircleTransformedImage(img, header).
     */
    fun showMultiTransformedImage(img: ImageData, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .addHeader(header.headerKey,header.headerValue)
            .transformations(CircleCropTransformation())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Builds the same request as showCircleTransformedImage(img).
     */
    fun showMultiTransformedImage(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .transformations(CircleCropTransformation())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Requests a decode at exactly width x height pixels instead of the view's measured size. Coil
     * rejects zero or negative dimensions with an exception when size is called.
     */
    fun getCropImage(img: ImageData, width: Int, height: Int, header: HeaderData) {
        val imageView  =img.imageView
        // The scale type is set before the request is built because Coil reads the ImageView's
        // scale type at build time to choose FILL scaling. With CENTER_CROP, a 400x300 source
        // asked for at 100x100 is scaled to fill 100x100 and the overflow is cropped.
        imageView.scaleType=ImageView.ScaleType.CENTER_CROP;
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .size(width, height)
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Same as the header overload, including the center-crop scale type and the positive-size
     * rule, but without the extra header.
     */
    fun getCropImage(img: ImageData, width: Int, height: Int) {
        val imageView  =img.imageView
        imageView.scaleType=ImageView.ScaleType.CENTER_CROP;
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .size(width, height)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * crossFadeDuration is in milliseconds. The crossfade runs from the placeholder (or the
     * previous drawable) to the loaded image.
     */
    fun crossFadeTransition(img: ImageData, crossFadeDuration: Int, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .addHeader(header.headerKey,header.headerValue)
            .crossfade(crossFadeDuration)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Same crossfade as the header overload, in milliseconds, with no extra header.
     */
    fun crossFadeTransition(img: ImageData, crossFadeDuration: Int) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .crossfade(crossFadeDuration)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Whether memory, disk or network is read or written depends entirely on the three policies
     * from ZohoUtilConfig. The policies are set in a different order than elsewhere, which does
     * not change the request.
     */
    fun loadImageFromCache(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Which sources are used depends only on ZohoUtilConfig's policies, as in every other method.
     * This overload adds one header.
     */
    fun loadImagesFromNetwork(img: ImageData, header: HeaderData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .addHeader(header.headerKey,header.headerValue)
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * Request options match loadImageFromCache: placeholder, error image and the three config
     * policies, with no header.
     */
    fun loadImagesFromNetwork(img: ImageData) {
        val imageView  =img.imageView
        val imgUrl = img.imageUrl
        val imageLoader=coil.Coil.imageLoader(imageView.context)
        val requestBuilder=
            ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView);
        requestBuilder.placeholder(img.placeHolderImage)
            .error(img.errorImage)
            .networkCachePolicy(ZohoUtilConfig.getInstance().getNetworkCachePolicy())
            .memoryCachePolicy(ZohoUtilConfig.getInstance().getMemoryCachePolicy())
            .diskCachePolicy(ZohoUtilConfig.getInstance().getDiskCachePolicy())
            .target(img.imageView)
        imageLoader.enqueue(requestBuilder.build())
    }
}
