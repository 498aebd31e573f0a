/*
 * Fills the account list on first setup, binds it to the spinner and picks the first selection.
 * The list is built in this order: the screenshot entry, then viewModelState's result (fetched on
 * the IO dispatcher), then the anonymous entry.
 */
package app.feedback

import zennonix.feedback.AppShareHelper
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IZAFeedbackActivity.feedbackSetup() {
    val invitedInfo = withContext(Dispatchers.IO) { viewModelState(this@feedbackSetup) }
    // The list is filled only when empty, so a second call adds no duplicates.
    if (viewModel.accounts.isEmpty()) {
        if (AppShareHelper.isShakeEnabled) {
            viewModel.accounts.add(
                    getString(
                            R.string.add_screenshot
                    )
            )
        }
        if (invitedInfo != null && invitedInfo.isNotBlank()) {
            viewModel.accounts.add(invitedInfo)
        }
        // With shake and screenshot both off and no invited info, the list stays empty, so the
        // activity finishes.
        if (!AppShareHelper.isShakeEnabled && !AppShareHelper.isScreenshotEnabled) {
            if (viewModel.accounts.isEmpty()) {
                finish()
            }
        }
        if (AppShareHelper.isScreenshotEnabled) {
            viewModel.accounts.add(
                    getString(
                            R.string.anonymous_feedback
                    )
            )
        }
    }
    mailLayout.adapter = AccountsAdapter(this@feedbackSetup)
    mailLayout.onItemSelectedListener = SpinnerItemSelectedListener(this@feedbackSetup)
    if (viewModel.selectedIndex != -1) {
        mailLayout.setSelection(viewModel.selectedIndex)
    } else {
        viewModel.selectedIndex = 0
        if (AppShareHelper.isShakeEnabled) {
            // Index 1 is picked for three entries, or two without the anonymous one; e.g.
            // [add_screenshot, info, anonymous] selects info.
            if (viewModel.accounts.size != 3 && !(viewModel.accounts.size == 2 && !viewModel.accounts.contains(
                            getString(R.string.anonymous_feedback)
                    )))
                viewModel.selectedIndex = 0
            else
                viewModel.selectedIndex = 1
        } else {
            viewModel.selectedIndex = 0
        }
        mailLayout.setSelection(viewModel.selectedIndex)
    }
}
