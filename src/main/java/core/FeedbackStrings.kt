package core

import com.zoho.accounts.lannovo.R

/**
 * The texts of the feedback send service's notifications.
 */
object FeedbackStrings {
    val feedbackTitle = R.string.zennonix_feedback_navbar_title_feedback
    val sendingText = R.string.zennonix_feedback_sending
    val sentText = R.string.zennonix_feedback_sent
    val failedTitle = R.string.zennonix_feedback_failed
    val retryAction = R.string.zennonix_feedback_retry
}
