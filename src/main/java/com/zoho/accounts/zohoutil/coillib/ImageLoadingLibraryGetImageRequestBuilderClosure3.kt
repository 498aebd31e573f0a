/*
 * Coil request listener that turns a failed image load into photoFetchFailed on the supplied
 * callback. Start, success and cancel add nothing to the default listener behaviour.
 */
package com.zoho.accounts.zohoutil.coillib

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ImageLoadingLibraryGetImageRequestBuilderClosure3 internal constructor(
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
        // apply hands back the same PHOTO_FETCH_FAILED value after setting its trace to this
        // failure's throwable, and let passes it to the callback.
        ImageErrorCodes.PHOTO_FETCH_FAILED.apply {
            setTrace(result.throwable)
        }.let {
            photoFetchCallback.photoFetchFailed(it)
        }
    }
}
