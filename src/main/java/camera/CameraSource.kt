package camera

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

/**
 * The back camera of a scanner, through CameraX: start binds the scanner's use cases (preview,
 * analysis) to its lifecycle, stop releases the camera.
 */
class CameraSource(private val cameraProvider: ProcessCameraProvider) {

    var camera: Camera? = null
        private set

    fun start(owner: LifecycleOwner, vararg useCases: UseCase): Camera {
        cameraProvider.unbindAll()
        val bound = cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, *useCases)
        camera = bound
        return bound
    }

    fun stop() {
        cameraProvider.unbindAll()
        camera = null
    }
}
