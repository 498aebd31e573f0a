/*
 * Holds one inflated attachment row with its owning feedback activity, and opens an attachment for
 * annotation. openAttachment turns feedback off in the view model, then starts the annotation
 * activity with the attachment's uri, position and file name, and the result comes back to the
 * feedback activity under request code 501.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import attachment.ImageRecord;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that listeners bound to this row can reach the feedback activity.
     */
    public final IZAFeedbackActivity activity;
    public final View view;

    public AttachmentViewHolder(IZAFeedbackActivity iZAFeedbackActivity, View view) {
        super(view);
        this.activity = iZAFeedbackActivity;
        this.view = view;
    }

    /**
     * Static, so click listeners can call it with only the activity, record and position they
     * captured.
     */
    public static void openAttachment(IZAFeedbackActivity iZAFeedbackActivity, ImageRecord imageRecord, int i) {
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = iZAFeedbackActivity.viewModel;
        if (zennonixFeedbackViewModel != null) {
            // Feedback is switched off before the annotation screen opens and stays off until
            // other code turns it on again.
            zennonixFeedbackViewModel.setFeedbackEnabled(false);
            boolean z = imageRecord instanceof ImageRecord;
            if (z) {
                Intent intent = new Intent(iZAFeedbackActivity, IZAImageAnnotationActivity.class);
                if (z) {
                    // The position and file name ride along so the returned result can be matched
                    // to the attachment it edits.
                    intent.setData(imageRecord.uri);
                    intent.putExtra("attachmentPosition", i);
                    intent.putExtra("fileName", imageRecord.name);
                    iZAFeedbackActivity.startActivityForResult(intent, 501);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
