package app.paywall;

import android.app.Activity;

/**
 * The end of the in-app review request (app.core.TaskDispatcher kind 17): when Play's review flow
 * shows nothing (a no-op ticket, or the request failed), the user is sent to the store listing.
 */
public final class ReviewPromptHelper {
    private ReviewPromptHelper() {
    }

    public static void onReviewFinished(Activity activity) {
        RatingPromptKt.openStoreListing(activity);
    }
}
