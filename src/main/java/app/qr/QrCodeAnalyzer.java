package app.qr;

/**
 * The scanner's ZXing decoder (its frames are decoded by CameraAnalyzer's default kind): holds
 * the callback (an app.scan.ResultCallback) that each decoded code is handed to.
 */
public final class QrCodeAnalyzer {
    public final Object listener;

    public QrCodeAnalyzer(Object listener) {
        this.listener = listener;
    }
}
