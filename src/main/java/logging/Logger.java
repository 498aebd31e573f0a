package logging;

/** Renamed CameraX logger (androidx.camera.core.Logger); each call is handed on to it. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag) {
        androidx.camera.core.Logger.e(tag, "Exception while executing runnable");
    }
}
