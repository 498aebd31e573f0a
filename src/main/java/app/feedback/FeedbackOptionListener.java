/*
 * A single click-listener class serves several buttons of the feedback activity, and kind selects
 * which one. Kind 0 closes the activity, kind 1 opens the diagnostics screen with isLogs set to
 * true, and any other value opens it with isLogs false. Each branch reads activity.viewModel,
 * which must already be assigned, or the click throws.
 */
package app.feedback;


import android.content.Intent;
import android.view.View;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOptionListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch taken in onClick.
     */
    public final int kind;
    public final IZAFeedbackActivity activity;

    public FeedbackOptionListener(IZAFeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IZAFeedbackActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // Close the screen, discarding pending changes first.
                    ZennonixFeedbackViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // discardChanges is static, yet the instance is checked again first, so an
                    // unassigned viewModel still throws before any discard.
                    if (viewModel.hasChanges()) {
                        if (activity.viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ZennonixFeedbackViewModel.discardChanges();
                    }
                    // Finishes the activity whether or not there were changes.
                    activity.finish();
                    return;
                }
            case 1:
                {
                    // Open the diagnostics screen showing logs.
                    ZennonixFeedbackViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Feedback is disabled on the view model before the diagnostics screen starts.
                    viewModel.setFeedbackEnabled(false);
                    Intent intent = new Intent(activity, IZAFeedbackDiagnosticsActivity.class);
                    intent.putExtra("isLogs", true);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    // Open the diagnostics screen without logs.
                    ZennonixFeedbackViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Same sequence as kind 1; only the isLogs value differs.
                    viewModel.setFeedbackEnabled(false);
                    Intent intent = new Intent(activity, IZAFeedbackDiagnosticsActivity.class);
                    intent.putExtra("isLogs", false);
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
