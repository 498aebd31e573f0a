/*
 * Shows the feedback screen's attachments in a RecyclerView, one row per ImageRecord held in the
 * activity's view model list. The adapter reads that list on every count and bind instead of
 * keeping its own copy, so adding or removing attachments in the view model only needs a notify
 * call. Each row is inflated once in onCreateViewHolder, wrapped in an AttachmentViewHolder, and
 * refilled in onBindViewHolder with the thumbnail, name, description and two click listeners.
 * Every method except onCreateViewHolder needs the activity's viewModel to be set first, or it
 * throws.
 */
package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.migration.DispatchingClickListener;
import app.sessions.ClickHandler;

import attachment.ImageRecord;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.zennonix.feedback.ui.ZennonixFeedbackViewModel;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

public final class AttachmentAdapter extends RecyclerView.Adapter {
    /**
     * The source of the view model and the owner passed to each holder and click listener.
     */
    public final IZAFeedbackActivity activity;

    public AttachmentAdapter(IZAFeedbackActivity iZAFeedbackActivity) {
        this.activity = iZAFeedbackActivity;
    }

    @Override
    public final int getItemCount() {
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = this.activity.viewModel;
        if (zennonixFeedbackViewModel != null) {
            return zennonixFeedbackViewModel.attachments.size();
        }
        // viewModel is a late-initialized property, so reading it before the activity assigns it
        // ends here with UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(attachmentViewHolder, "holder");
        ZennonixFeedbackViewModel zennonixFeedbackViewModel = this.activity.viewModel;
        if (zennonixFeedbackViewModel != null) {
            // The position comes from RecyclerView and must be below getItemCount, which reads the
            // same list, so the list must not shrink without a notify call.
            Object obj = zennonixFeedbackViewModel.attachments.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "viewModel.attachments[position]");
            ImageRecord imageRecord = (ImageRecord) obj;
            View view = attachmentViewHolder.view;
            ((ImageView) view.findViewById(R.id.image_view)).setImageBitmap(imageRecord.thumbnail);
            ((TextView) view.findViewById(R.id.title_view)).setText(imageRecord.name);
            ((TextView) view.findViewById(R.id.schedule_view)).setText(imageRecord.description);
            // 8 is View.GONE and 0 is View.VISIBLE; the record was just cast to ImageRecord, so
            // the check holds and the play icon is hidden.
            view.findViewById(R.id.play_icon).setVisibility(imageRecord instanceof ImageRecord ? 8 : 0);
            // The position is captured at bind time, so the listener keeps that index until the
            // row is bound again.
            view.setOnClickListener(new ClickHandler(attachmentViewHolder.activity, imageRecord, i, 1));
            ((ImageView) view.findViewById(R.id.remove_icon)).setOnClickListener(new DispatchingClickListener(18, attachmentViewHolder.activity, imageRecord));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zennonix_item_attachment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AttachmentViewHolder(this.activity, inflate);
    }
}
