package camera;

/**
 * A camera the platform's CameraManager could not reach; the platform exception is the cause.
 */
public final class CameraAccessException extends Exception {
    public CameraAccessException(android.hardware.camera2.CameraAccessException cause) {
        super(cause);
    }
}
