/*
 * Maps the review error codes -1, -2 and -100 to a readable hint in errorMessages and to a
 * constant name in errorCodeNames; both tables are filled once in a static initialiser and keyed
 * by boxed Integer.
 */
package app.review;

import java.util.HashMap;

public abstract class ReviewErrorMessages {
   public static final HashMap errorMessages = new HashMap();
   public static final HashMap errorCodeNames = new HashMap();

   static {
      errorMessages.put(-1, "The Play Store app is either not installed or not the official version.");
      errorMessages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
      errorMessages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
      errorCodeNames.put(-1, "PLAY_STORE_NOT_FOUND");
      errorCodeNames.put(-2, "INVALID_REQUEST");
      errorCodeNames.put(-100, "INTERNAL_ERROR");
   }
}
