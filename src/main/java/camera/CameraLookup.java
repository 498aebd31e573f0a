/*
 * Reads camera characteristics through CameraManager and reports a failed lookup as this package's
 * checked CameraAccessException.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Looks up camera characteristics through the platform's CameraManager.
 */
public final class CameraLookup {
    public final CameraManager cameraManager;

    public CameraLookup(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessException {
        try {
            return this.cameraManager.getCameraCharacteristics(cameraId);
        } catch (android.hardware.camera2.CameraAccessException e) {
            // The platform exception is wrapped, not swallowed, so its reason stays available
            // through getCause().
            throw new CameraAccessException(e);
        }
    }
}
