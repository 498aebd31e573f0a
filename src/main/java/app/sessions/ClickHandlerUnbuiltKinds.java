package app.sessions;

import app.feedback.AttachmentViewHolder;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

/**
 * Kinds of ClickHandler that no code in the app builds: kind 1, opening an attachment of the
 * feedback screen, built only by app.feedback.AttachmentAdapter of the feedback SDK's other copy
 * (IZAFeedbackActivity; the app's feedback screen, ZennonixFeedbackActivity, has its own attachment
 * adapter). They stay out of the build (README).
 */
final class ClickHandlerUnbuiltKinds {
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    ClickHandlerUnbuiltKinds(Object target, Object item, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View view) {
        switch (this.kind) {
                case 1:
                    attachment.ImageRecord attachment = (attachment.ImageRecord) this.item;
                    int attachmentPosition = this.position;
                    AttachmentViewHolder.openAttachment((IZAFeedbackActivity) this.target, attachment, attachmentPosition);
                    break;
        }
    }
}
