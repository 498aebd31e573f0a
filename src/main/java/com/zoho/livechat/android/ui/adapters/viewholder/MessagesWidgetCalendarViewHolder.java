/*
 * Renders a bot message with a button that collects a date or a date range and sends it as a
 * reply. msgtype, fixed at construction, picks the mode: 16 is a range, and any other value a
 * single date. pickDate opens a DatePickerDialog set to today; in range mode the first choice
 * becomes fromDate and a second picker opens. The reply goes to the widget listener as text plus a
 * Hashtable of "type" and "value".
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Bot message asking for a date (msgtype 14) or a date range (16): the button opens a date picker
 * (twice for a range) and sends the dates as yyyy-MM-dd.
 */
public class MessagesWidgetCalendarViewHolder extends MessagesBaseViewHolder {

    private TextView messageTextView;

    private View buttonView;

    private MessagesWidgetListener listener;

    private int msgtype;

    public MessagesWidgetCalendarViewHolder(View itemView, SalesIQChat chat, boolean isleft, MessagesWidgetListener listener, int msgtype) {
        super(itemView, chat, isleft);
        super.setWidgetListener(listener);
        this.listener = listener;
        this.msgtype = msgtype;
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        buttonView = itemView.findViewById(R.id.siq_widget_button);
    }

    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        messageTextView.setText(LiveChatUtil.unescapeHtml(message.getText()));
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // The button is hidden when showButton is false; its click handler is set either way.
        buttonView.setVisibility(showButton ? View.VISIBLE : View.GONE);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(v, null);
            }
        });
    }

    /**
     * fromDate is null for the first pick, and a non-null value marks the second pick of a range.
     */
    private void pickDate(final View view, final String fromDate) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // Picker months count from 0, so month 0 is written as 01, and day 5 as 05.
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                // After the first pick of a range nothing is sent yet; the second picker carries
                // the first date along.
                if (msgtype == 16 && fromDate == null) {
                    pickDate(view, date);
                    return;
                }
                // A range reads as the first date, then " - ", then the second date.
                String text = fromDate != null ? fromDate + " - " + date : date;
                // Without a listener the chosen date is dropped.
                if (listener != null) {
                    Hashtable hashtable = new Hashtable();
                    // type tells the two modes apart; value repeats the text shown in the chat.
                    hashtable.put("type", msgtype == 16 ? "range-calendar" : "calendar");
                    hashtable.put("value", text);
                    listener.doSendMessage(text, hashtable);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
