package app.scan;

import com.google.zxing.Result;

/**
 * Gets the code decoded from a camera frame (the ZXing path of the scanner).
 */
public interface ResultCallback {
    void onResult(Result result);
}
