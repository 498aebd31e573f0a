/*
 * Builds the end-of-chat feedback sheet inside the given view and sends the visitor's answer.
 * render clears the parent and adds a white, padded column. It adds a row of three rating icons
 * when LiveChatUtil.canShowRating() is true, and a single-line text box when
 * LiveChatUtil.canShowFeedback() is true. Both paths share the chosen rating in a field: an icon
 * tap stores it and sends at once only when there is no text box, and otherwise the text box's
 * editor action sends the stored rating with the typed text. Each send starts a
 * SendVisitorFeedbackUtil for the chat and closes the dialog.
 */
package com.zoho.livechat.android.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SendVisitorFeedbackUtil;

/**
 * The end-of-chat feedback sheet: a rating (sad 1, neutral 3, happy 5) when ratings are on and a
 * feedback text when feedback is on; picking a rating, or finishing the text, sends them.
 */
public class FeedbackDialogViewHolder {

    private final ViewGroup parent;

    /**
     * Stays 0 until an icon is tapped, so feedback sent without a tap, or with ratings off,
     * carries 0.
     */
    private int rating = 0;

    public FeedbackDialogViewHolder(View parent) {
        this.parent = (ViewGroup) parent;
    }

    public void render(final Dialog dialog, final SalesIQChat chat) {
        // Clearing first lets render run again on the same parent without stacking a second sheet.
        parent.removeAllViews();
        LinearLayout content = new LinearLayout(parent.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DeviceConfig.dpToPx(16);
        content.setPadding(padding, padding, padding, padding);
        parent.addView(content);

        final EditText feedbackView = new EditText(parent.getContext());
        if (LiveChatUtil.canShowRating()) {
            LinearLayout ratings = new LinearLayout(parent.getContext());
            ratings.setGravity(Gravity.CENTER);
            // values and icons are matched by index, so the i-th icon stores values[i].
            int[] values = {1, 3, 5};
            int[] icons = {R.drawable.salesiq_vector_sad, R.drawable.salesiq_vector_neutral, R.drawable.salesiq_vector_happy};
            for (int i = 0; i < values.length; i++) {
                final int value = values[i];
                ImageView icon = new ImageView(parent.getContext());
                icon.setImageResource(icons[i]);
                icon.setPadding(padding, 0, padding, 0);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rating = value;
                        // With a text box shown, the tap only records the rating, and the later
                        // text action sends it.
                        if (!LiveChatUtil.canShowFeedback()) {
                            send(dialog, chat, null);
                        }
                    }
                });
                ratings.addView(icon);
            }
            content.addView(ratings);
        }
        if (LiveChatUtil.canShowFeedback()) {
            feedbackView.setSingleLine(true);
            feedbackView.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
                    // A hardware key gives both a down and an up event; only the down, or an IME
                    // action where event is null, sends, and the up is consumed so the feedback
                    // goes once.
                    if (event != null && event.getAction() != android.view.KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    send(dialog, chat, feedbackView.getText().toString().trim());
                    return true;
                }
            });
            content.addView(feedbackView);
        }
    }

    private void send(Dialog dialog, SalesIQChat chat, String feedback) {
        // Text that is blank after trimming, and the null from an icon tap, both go as null; the
        // dialog closes right after the send is started.
        new SendVisitorFeedbackUtil(rating, feedback != null && feedback.length() > 0 ? feedback : null, chat.getChid(), chat.getVisitorid()).start();
        dialog.dismiss();
    }
}
