/*
 * Listens to a Coil image request and reports only failures, as a photoFetchFailed call on the
 * callback given at construction. Start, success and cancel just run the listener's default
 * behaviour.
 */
package com.zoho.accounts.zohoutil.coillib

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageLoadingLibraryGetImageRequestBuilderClosure internal constructor(
    private val photoFetchCallback: ImageLoadingLibrary.PhotoFetchCallback,
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        // Because apply returns its receiver, the callback gets the PHOTO_FETCH_FAILED value
        // itself, carrying this request's throwable as its trace.
        ImageErrorCodes.PHOTO_FETCH_FAILED.apply {
            setTrace(result.throwable)
        }.let {
            photoFetchCallback.photoFetchFailed(it)
        }
    }
}
