/*
 * Holds the camera state for the scanner screen: a LiveData that is created on first read and
 * receives the CameraX process camera provider once its future completes, plus a check of the
 * runtime camera permission. Every later read returns the same LiveData, and its value stays unset
 * until the provider future finishes.
 */
package app.camera

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ScannerViewModel(application: Application) : AndroidViewModel(application) {

    // ── Camera ─────────────────────────────────────────────────────────────
    private var _cameraInfoData: MutableLiveData<ProcessCameraProvider?>? = null
    val cameraInfoData: MutableLiveData<ProcessCameraProvider?>
        get() {
            // Only the first read creates the LiveData and registers the listener, so all readers
            // share one provider request.
            if (_cameraInfoData == null) {
                _cameraInfoData = MutableLiveData<ProcessCameraProvider?>().also { liveData ->
                    val future   = ProcessCameraProvider.getInstance(getApplication<Application>())
                    val executor = ContextCompat.getMainExecutor(getApplication<Application>())
                    // The listener runs on the main executor, where setValue may be called
                    // directly; a failed future stores null, so observers must handle a null
                    // provider.
                    future.addListener({
                        try {
                            liveData.setValue(future.get())
                        } catch (e: Exception) {
                            liveData.setValue(null)
                        }
                    }, executor)
                }
            }
            return _cameraInfoData!!
        }

    fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(
            getApplication<Application>(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The scanner sets the camera up only while it may use it (the camera permission is held).
     */
    fun canScan() = hasCameraPermission()
}
