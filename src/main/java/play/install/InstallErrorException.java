/*
 * Exception type, extending BrowserInfo, that carries a Play Services Status for install errors.
 * The int constructor builds the message "Install Error(code): description" in the default locale,
 * where describe adds text only for codes found in both InstallErrorMessages maps.
 */
package play.install;

import com.google.android.gms.common.api.Status;

import app.model2.BrowserInfo;

import installinfo.InstallErrorMessages;

import java.util.Locale;

import app.paywall.HashUtils;

/**
 * Exception describing an install error, built from an install error code.
 */
public final class InstallErrorException extends BrowserInfo {

  public InstallErrorException(int errorCode) {
    super(
        new Status(
            errorCode,
            String.format(
                Locale.getDefault(),
                "Install Error(%d): %s",
                errorCode,
                describe(errorCode)),
            null,
            null));
    // Checked after super, so code 0 is rejected only once its Status and message exist.
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  public InstallErrorException(Status status) {
    super(status);
  }

  private static String describe(int errorCode) {
    String extra = "";
    // If either map lacks the code, the message ends right after the colon and space.
    if (InstallErrorMessages.messages.containsKey(errorCode) &&
        InstallErrorMessages.links.containsKey(errorCode)) {
      // The message and the link entry for the same code are passed to HashUtils.o with fixed text
      // around the link.
      extra = HashUtils.o((String) InstallErrorMessages.messages.get(errorCode),
          " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
          (String) InstallErrorMessages.links.get(errorCode), ")");
    }
    return extra;
  }
}
