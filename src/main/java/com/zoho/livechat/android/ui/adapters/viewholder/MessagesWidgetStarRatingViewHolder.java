/*
 * Renders a bot prompt offering five star choices, built in code as tappable boxes inside a
 * FlowLayout. Each render clears the old boxes, since the holder is recycled, and builds new ones
 * only when showButton is set. Tapping a box sends its label as the message text through the
 * widget listener, with a table holding the "star-rating" type and the choice's number as value.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

/**
 * Bot message asking for a rating of one to five stars. The choices show only on the latest message; a tap sends the choice as a "star-rating" reply.
 */
public class MessagesWidgetStarRatingViewHolder extends MessagesBaseViewHolder {

    /**
     * Rating sent for each choice, from "1" to "5". Index i pairs with LABELS[i] and, when set,
     * ICONS[i].
     */
    private static final String[] VALUES = {"1", "2", "3", "4", "5"};

    /**
     * Text of each choice, also used as the text of the sent reply. It must have as many entries
     * as VALUES.
     */
    private static final String[] LABELS = {"\u2605", "\u2605\u2605", "\u2605\u2605\u2605", "\u2605\u2605\u2605\u2605", "\u2605\u2605\u2605\u2605\u2605"};

    /**
     * When non-null, choice i is drawn as a 36 dp image from ICONS[i] in place of its label, so
     * every index of VALUES needs an entry.
     */
    private static final int[] ICONS = null;

    private TextView messageTextView;

    private FlowLayout optionsView;

    /**
     * May be null, in which case the boxes still show but a tap sends nothing.
     */
    private MessagesWidgetListener listener;

    public MessagesWidgetStarRatingViewHolder(View itemView, SalesIQChat chat, boolean isleft, MessagesWidgetListener listener) {
        super(itemView, chat, isleft);
        super.setWidgetListener(listener);
        this.listener = listener;
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        optionsView = itemView.findViewById(R.id.siq_widget_options);
    }

    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        // Unescapes HTML entities in the prompt before showing it.
        messageTextView.setText(LiveChatUtil.unescapeHtml(message.getText()));
        // Limits the text to the bubble width minus 28 dp of margin.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // Removes boxes from an earlier message bound to this recycled holder before any new ones
        // are added.
        optionsView.removeAllViews();
        // Without showButton the row is hidden and left empty, so the prompt can no longer be
        // answered here.
        optionsView.setVisibility(showButton ? View.VISIBLE : View.GONE);
        if (!showButton) {
            return;
        }
        int padding = DeviceConfig.dpToPx(8);
        for (int i = 0; i < VALUES.length; i++) {
            // Final copies let each anonymous listener send its own value and label.
            final String value = VALUES[i];
            final String label = LABELS[i];
            LinearLayout choice = new LinearLayout(optionsView.getContext());
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(padding, padding, padding, padding);
            if (ICONS != null) {
                ImageView icon = new ImageView(optionsView.getContext());
                icon.setImageResource(ICONS[i]);
                choice.addView(icon, new LinearLayout.LayoutParams(DeviceConfig.dpToPx(36), DeviceConfig.dpToPx(36)));
            } else {
                TextView text = new TextView(optionsView.getContext());
                text.setText(label);
                text.setTextSize(20);
                choice.addView(text);
            }
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The reply carries the label as its text and the rating number in the
                        // table under "value".
                        Hashtable hashtable = new Hashtable();
                        hashtable.put("type", "star-rating");
                        hashtable.put("value", value);
                        listener.doSendMessage(label, hashtable);
                    }
                }
            });
            optionsView.addView(choice);
        }
    }
}
