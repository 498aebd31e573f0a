package com.zoho.apptics.feedback.di

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.feedback.ZennonixFeedback
import com.zoho.apptics.feedback.FeedbackAppLifeCycle
import com.zoho.apptics.feedback.ShakeDetector

internal object ZennonixFeedbackGraph{

    /**
     * Created on first access, so ZennonixFeedback.context must already be set by then; reading it
     * earlier fails here rather than at startup.
     */
    val preference: SharedPreferences by lazy { ZennonixFeedback.context.getSharedPreferences("feedback_settings", Context.MODE_PRIVATE) }
    val shakeDetector: ShakeDetector by lazy { ShakeDetector() }
    val feedbackLifeCycle: FeedbackAppLifeCycle by lazy { FeedbackAppLifeCycle(ZennonixFeedback.context, shakeDetector) }
}
