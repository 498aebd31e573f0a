package com.zoho.zennonix.rateus

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

internal object DataStoreProvider : () -> ReviewManager {

    /**
     * Creates a new ReviewManager on every call, from the context ZennonixInAppRatings holds.
     */
    override fun invoke(): ReviewManager = ReviewManagerFactory.create(ZennonixInAppRatings.getContext())

}
