/*
 * Collects a flow from the feedback module and, for each non-null value it emits, casts that value
 * to IZAFeedbackInterface and invokes it with this view model.
 */
package app.feedback

import He.FlowCollectors
import He.FlowWrapper
import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl
import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel

suspend fun ZennonixFeedbackViewModel.collectFeedback() {
    FlowCollectors.collect(
        FlowWrapper(
            ZennonixFeedbackModuleImpl.D().b,
            5
        )
    ) { feedbackType ->
        if (feedbackType != null) {
            (feedbackType as IZAFeedbackInterface)(this@collectFeedback)
        }
    }
}
