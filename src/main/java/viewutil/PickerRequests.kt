package viewutil

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The requests the app's photo pickers are launched with.
 */
object PickerRequests {

    /**
     * Images only.
     */
    @JvmStatic
    fun imageRequest(): PickVisualMediaRequest =
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
