/*
 * Renders a text message row on top of MessagesBaseViewHolder, which does the shared row setup in
 * super.render. The text is HTML-unescaped, and then smiley spans, markdown and the
 * underscore-line replacement are applied in that order. LinkMovementMethod makes the links in it
 * tappable. Operator (left) rows use the operator color for text and the app's primary color for
 * links, while visitor rows use white for both. A long press hands the message to the item click
 * listener.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

/**
 * Row of a text message (the question that opened the chat and every later text), with its
 * markdown and smileys shown.
 */
public class MessagesTextViewHolder extends MessagesBaseViewHolder {

    private TextView messageTextView;

    private MessagesItemClickListener itemClickListener;

    public MessagesTextViewHolder(View itemView, SalesIQChat chat, boolean isleft, MessagesItemClickListener itemClickListener) {
        super(itemView, chat, isleft);
        this.itemClickListener = itemClickListener;
        messageTextView = itemView.findViewById(R.id.siq_msg_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void render(final SalesIQMessage message, boolean canShowActions) {
        super.render(message, canShowActions);
        // Caps the text 28dp narrower than the message container; at density 2, a 300px container
        // gives 244px of text.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        if (isLeft()) {
            messageTextView.setTextColor(messageTextView.getContext().getResources().getColor(R.color.salesiq_message_operator));
        } else {
            messageTextView.setTextColor(Color.WHITE);
        }
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // The listener is set again on every render, so a recycled row reports the message it
        // shows now, not the one it first showed.
        messageTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMessageLongClick(message);
                }
                // Returning true consumes the long press, even when no listener is set.
                return true;
            }
        });
    }

    private SpannableStringBuilder formatText(Context context, String str) {
        int linkColor = isLeft() ? ResourceUtil.fetchPrimaryColor(context) : Color.WHITE;
        int mBlockQuote = Color.parseColor("#9925282b");
        int mPreText = Color.parseColor("#9925282b");
        // A null text becomes an empty string, so the smiley parser always gets a string.
        SpannableStringBuilder builder = new SpannableStringBuilder(SmileyParser.getInstance().addSmileySpans(str != null ? str : ""));
        builder = MarkDownUtil.applyMarkDown(context, builder, linkColor, mBlockQuote, mPreText, false);
        // Runs on the markdown output; the run of ten underscores is what matchAndReplaceLine
        // looks for.
        builder = MarkDownUtil.matchAndReplaceLine(builder, "__________");
        return builder;
    }
}
