/*
 * Renders a bot message with optional text and the image named by its display card, loaded through
 * Universal Image Loader. Empty text hides the text view, and a missing meta, card or image hides
 * the image view, so a recycled row shows only what the current message has. recycle cancels any
 * pending load and clears the image.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.utils.LiveChatUtil;

/**
 * Bot message showing an image (its display card's image) with the message's text.
 */
public class MessagesWidgetImageViewHolder extends MessagesBaseViewHolder {

    private TextView messageTextView;

    private ImageView messageImageView;

    public MessagesWidgetImageViewHolder(View itemView, SalesIQChat chat, boolean isleft) {
        super(itemView, chat, isleft);
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        messageImageView = itemView.findViewById(R.id.siq_widget_image);
    }

    @Override
    public void render(SalesIQMessage message, boolean canShowActions) {
        super.render(message, canShowActions);
        messageTextView.setText(LiveChatUtil.unescapeHtml(message.getText()));
        // Null or empty text hides the text view instead of showing an empty line.
        messageTextView.setVisibility(message.getText() != null && message.getText().length() > 0 ? View.VISIBLE : View.GONE);
        SalesIQMessageMeta meta = message.getMetaInfo();
        // Each level is checked for null before the image value is read.
        if (meta != null && meta.getDisplayCard() != null && meta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            // The image loads asynchronously and fills the view when it is ready.
            ImageLoader.getInstance().displayImage(meta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the image when the row is recycled.
     */
    public void recycle() {
        // Cancelling first stops a pending load for the old message from filling the view after it
        // has been cleared.
        ImageLoader.getInstance().cancelDisplayTask(messageImageView);
        messageImageView.setImageDrawable(null);
    }
}
