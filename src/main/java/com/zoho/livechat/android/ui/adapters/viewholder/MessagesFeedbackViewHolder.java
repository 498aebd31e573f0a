/*
 * Renders the system row shown after a chat has been rated or given feedback. The base render runs
 * first, then the text is chosen by which of rating and feedback are enabled, and the stored
 * rating picks a face icon for the badge. A message configured through ZohoLiveChat.Chat overrides
 * each built-in string when it is non-null.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zoho.commons.SystemMessage;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class MessagesFeedbackViewHolder extends MessagesBaseViewHolder {
    private TextView msgView;

    public MessagesFeedbackViewHolder(View itemView, SalesIQChat chat, boolean isleft) {
        super(itemView, chat, isleft);
        msgView = itemView.findViewById(R.id.siq_msg_feedback);
    }

    @Override
    public void render(SalesIQMessage salesIQMessage,boolean canShowActions) {
        // This must come first, because the base render hides the rating badge that the switch
        // below may show again.
        super.render(salesIQMessage,canShowActions);
        msgView.setTextColor(msgView.getContext().getResources().getColor(R.color.salesiq_message_operator));
        // The 290dp container minus 28dp, so the text wraps at 262dp.
        msgView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // Rating and feedback both enabled takes priority over either alone. When neither is
        // enabled, the text is left as it was.
        if (LiveChatUtil.canShowRating() && LiveChatUtil.canShowFeedback()) {
            if (ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_AND_FEEDBACK_COMPLETED) != null) {
                msgView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_AND_FEEDBACK_COMPLETED));
            } else {
                msgView.setText(R.string.livechat_feedback_afterratingfeedback);
            }
        } else if (LiveChatUtil.canShowRating()) {
            if (ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_COMPLETED) != null) {
                msgView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_COMPLETED));
            } else {
                msgView.setText(R.string.livechat_feedback_afterrating);
            }
        } else if (LiveChatUtil.canShowFeedback()) {
            if (ZohoLiveChat.Chat.getMessage(SystemMessage.FEEDBACK_COMPLETED) != null) {
                msgView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.FEEDBACK_COMPLETED));
            } else {
                msgView.setText(R.string.livechat_feedback_afterfeedback);
            }
        }
        // Only ratings 1, 3 and 5 map to icons; any other value leaves the badge hidden by the
        // base render. The attachment info must be non-null here.
        switch (salesIQMessage.getAttachmentInfo().getRating()) {
            case 1:
                setRatingIcon(R.drawable.salesiq_vector_sad);
                break;
            case 3:
                setRatingIcon(R.drawable.salesiq_vector_neutral);
                break;
            case 5:
                setRatingIcon(R.drawable.salesiq_vector_happy);
                break;
        }
    }
}
