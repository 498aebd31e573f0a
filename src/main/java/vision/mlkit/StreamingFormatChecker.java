/*
 * Watches incoming images and logs a warning when frames of format -1 arrive quickly. Five such
 * frames within 5000 ms trigger it, and it fires at most once every five seconds.
 */
package vision.mlkit;

import logging.TagLogger;

import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;

import preconditions.Checks;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {
  public static final TagLogger LOGGER =
      new TagLogger("StreamingFormatChecker", "");

  /**
   * Holds at most five timestamps of format -1 frames, oldest first; frames of other formats
   * neither add entries nor clear them.
   */
  public final LinkedList frameTimestamps = new LinkedList();
  /**
   * A value of -1 means no warning has been issued yet.
   */
  public long lastWarningTime = -1;

  public StreamingFormatChecker() {
  }

  public final void checkFrameFormat(InputImage inputImage) {
    if (inputImage.format == -1) {
      final long elapsedRealtime = SystemClock.elapsedRealtime();
      frameTimestamps.add(elapsedRealtime);
      if (frameTimestamps.size() > 5) {
        frameTimestamps.removeFirst();
      }
      if (frameTimestamps.size() == 5) {
        Long elapsedRealtimeNanos = (Long) frameTimestamps.peekFirst();
        Checks.checkNotNull(elapsedRealtimeNanos);
        // Example: timestamps 1000, 1800, 2600, 3400 and 4200 give 4200 - 1000 = 3200, which is
        // under 5000, so the first warning fires at 4200. A sixth frame at 5000 also spans 3200,
        // but only 800 ms have passed since the last warning, so it is suppressed.
        if (elapsedRealtime - elapsedRealtimeNanos < 5000) {
          if (lastWarningTime == -1L ||
              elapsedRealtime - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)) {
            lastWarningTime = elapsedRealtime;
            // Level 5 is Log.WARN. When that level is disabled, lastWarningTime is still updated,
            // so the five-second quiet period still applies.
            if (Log.isLoggable(LOGGER.tag, 5)) {
              LOGGER.log("ML Kit has detected that you seem to pass camera "
                  + "frames to the detector as a Bitmap object. This is inefficient. Please use "
                  + "YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and"
                  + " directly pass down the byte array to ML Kit.");
            }
          }
        }
      }
    }
  }
}
