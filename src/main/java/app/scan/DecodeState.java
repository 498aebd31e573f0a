package app.scan;

/**
 * The scanner's decode gate: set once a frame has given a code, so the frames after it are not
 * decoded again; cleared when the camera is restarted (CameraResetAction) to scan again.
 */
public final class DecodeState {
    public static volatile boolean decoded;

    private DecodeState() {
    }
}
