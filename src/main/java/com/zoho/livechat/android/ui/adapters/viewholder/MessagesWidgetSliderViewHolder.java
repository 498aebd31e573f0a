/*
 * Renders a bot prompt answered with one or two SeekBars, rebuilt in code on each render. The
 * choices come from the input card's values list or, failing that, from every whole number between
 * its from and to bounds. The bars index into that list, and selection turns their positions into
 * the text shown above them and sent by the button. The sliders and button appear only when
 * showButton is set and there is at least one choice. A click sends that text with a table holding
 * the widget type and the same text as value.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Bot message asking for a value on a slider (msgtype 20) or a range of two values (21). The
 * values are the input card's list, or the numbers from "from" to "to"; the button sends the
 * choice.
 */
public class MessagesWidgetSliderViewHolder extends MessagesBaseViewHolder {

    private TextView messageTextView;

    private FlowLayout optionsView;

    private View buttonView;

    private MessagesWidgetListener listener;

    /**
     * Picked by the caller. 21 gives two bars for a range, and any other value gives one bar.
     */
    private int msgtype;

    public MessagesWidgetSliderViewHolder(View itemView, SalesIQChat chat, boolean isleft, MessagesWidgetListener listener, int msgtype) {
        super(itemView, chat, isleft);
        super.setWidgetListener(listener);
        this.listener = listener;
        this.msgtype = msgtype;
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        optionsView = itemView.findViewById(R.id.siq_widget_options);
        buttonView = itemView.findViewById(R.id.siq_widget_button);
    }

    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        messageTextView.setText(LiveChatUtil.unescapeHtml(message.getText()));
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        optionsView.removeAllViews();
        SalesIQMessageMeta meta = message.getMetaInfo();
        // Stays empty when the message has no meta or input card, which hides the sliders and
        // button below.
        final ArrayList<String> values = new ArrayList<>();
        if (meta != null && meta.getInputCard() != null) {
            if (meta.getInputCard().getValues() != null) {
                // Each listed value becomes a string through LiveChatUtil.getString, in the order
                // given.
                for (Object value : meta.getInputCard().getValues()) {
                    values.add(LiveChatUtil.getString(value));
                }
            } else {
                // With no values list, the choices run from from to to inclusive. For example,
                // from 1 and to 5 gives "1" to "5", and from greater than to gives an empty list.
                int from = LiveChatUtil.getInteger(meta.getInputCard().getFrom());
                int to = LiveChatUtil.getInteger(meta.getInputCard().getTo());
                for (int i = from; i <= to; i++) {
                    values.add(String.valueOf(i));
                }
            }
        }
        // With an empty list there would be nothing to index, so such a message shows no input at
        // all.
        boolean show = showButton && !values.isEmpty();
        optionsView.setVisibility(show ? View.VISIBLE : View.GONE);
        buttonView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        // msgtype 21 is the range case and needs two bars.
        final boolean range = msgtype == 21;
        final TextView selectionView = new TextView(optionsView.getContext());
        final SeekBar first = new SeekBar(optionsView.getContext());
        final SeekBar second = new SeekBar(optionsView.getContext());
        LinearLayout sliders = new LinearLayout(optionsView.getContext());
        sliders.setOrientation(LinearLayout.VERTICAL);
        sliders.addView(selectionView);
        for (SeekBar bar : range ? new SeekBar[]{first, second} : new SeekBar[]{first}) {
            // Progress runs from 0 to size - 1, so every position is a valid index into values.
            // For example, five values give a max of 4.
            bar.setMax(values.size() - 1);
            sliders.addView(bar, new LinearLayout.LayoutParams(getMessageContainerWidth() - DeviceConfig.dpToPx(28), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Starts the second bar at the last value, so a range begins as the whole span. In single
        // mode the second bar is never added to the layout.
        second.setProgress(values.size() - 1);
        // One listener serves both bars and recomputes the text from both positions on every
        // change.
        final SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectionView.setText(selection(values, first, second, range));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        first.setOnSeekBarChangeListener(update);
        second.setOnSeekBarChangeListener(update);
        // Sets the text before any move, since the listener fires only on change.
        selectionView.setText(selection(values, first, second, range));
        // The selection text and bars go in as one vertical block, so the flow layout keeps them
        // together.
        optionsView.addView(sliders);
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String text = selection(values, first, second, range);
                    Hashtable hashtable = new Hashtable();
                    // The type tells a range answer from a single one. The value repeats the shown
                    // text.
                    hashtable.put("type", range ? "range-slider" : "slider");
                    hashtable.put("value", text);
                    listener.doSendMessage(text, hashtable);
                }
            }
        });
    }

    /**
     * Maps bar positions to text, putting the smaller position first for a range so crossed bars
     * still read low - high. For example, positions 3 and 1 over "10","20","30","40" give "20 -
     * 40".
     */
    private static String selection(ArrayList<String> values, SeekBar first, SeekBar second, boolean range) {
        if (!range) {
            return values.get(first.getProgress());
        }
        int low = Math.min(first.getProgress(), second.getProgress());
        int high = Math.max(first.getProgress(), second.getProgress());
        return values.get(low) + " - " + values.get(high);
    }
}
