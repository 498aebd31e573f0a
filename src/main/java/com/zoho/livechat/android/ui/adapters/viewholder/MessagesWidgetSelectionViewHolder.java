/*
 * Renders a selection widget made of markdown text, an optional image and, when showButton is set
 * and the input card has options, one chip per option inside a FlowLayout. With msgtype 9 a tap on
 * a chip sends that option at once as a "select" component. With any other msgtype a tap adds the
 * option to or removes it from the shared selections list, recolours the chip and enables the
 * submit button or dims it. The selections list is cleared on each render, filled by the chip
 * click handlers and read by onClick. onClick sends the joined labels and a "multiple-select"
 * component only when at least one option is picked. Only msgtype 13 makes the submit button
 * visible.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

public class MessagesWidgetSelectionViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {
    
    private LinearLayout selectionParent;
    private TextView messageTextView;
    private ImageView messageImageView;
    private FlowLayout optionsView;
    private LinearLayout buttonView;
    private TextView buttontextView;
    private MessagesWidgetListener listener;
    /**
     * Holds the picked option labels in tap order; the contains check in the chip handler keeps
     * each label in the list at most once.
     */
    private ArrayList<String> selections = new ArrayList<>();
    private int msgtype =0;
    
    public MessagesWidgetSelectionViewHolder(View itemView, SalesIQChat chat, boolean adjustBubbleSize, MessagesWidgetListener listener, int msgtype) {
        super(itemView,chat,adjustBubbleSize);
        super.setWidgetListener(listener);
        this.listener = listener;
        this.msgtype = msgtype;
        selectionParent = itemView.findViewById(R.id.siq_widget_type_selection);
        // Clearing the container's click listener leaves taps on the bubble itself without effect,
        // so only chips and the submit button react.
        selectionParent.setOnClickListener(null);
        messageImageView = itemView.findViewById(R.id.siq_widget_image);
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        optionsView = itemView.findViewById(R.id.siq_widget_options);
        buttonView = itemView.findViewById(R.id.siq_widget_button);
        buttontextView = itemView.findViewById(R.id.siq_widget_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttontextView.setTextColor(ResourceUtil.fetchPrimaryColor(buttontextView.getContext()));
    }
    
    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        // Cleared before anything else because the holder is recycled and chips from a previous
        // message must not leave picks behind.
        selections.clear();
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        SalesIQMessageMeta salesIQMessageMeta = message.getMetaInfo();
        boolean centerAlign = true;
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null && salesIQMessageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(salesIQMessageMeta.getDisplayCard().getImage(), messageImageView);
            centerAlign = false;
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        // Both option views start hidden and are shown below only when meta info exists,
        // showButton is true and the input card has a non-empty option list.
        optionsView.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);
        if (salesIQMessageMeta != null && showButton) {
            if (salesIQMessageMeta.getInputCard() != null) {
                // Old chips are removed before new ones are added, otherwise a recycled holder
                // would accumulate options from earlier messages.
                optionsView.removeAllViews();
                ArrayList options = salesIQMessageMeta.getInputCard().getOptions();
                if (options != null && options.size() > 0) {
                    optionsView.setVisibility(View.VISIBLE);
                    // multiple selection shows a submit button
                    if (msgtype == 13) {
                        buttonView.setVisibility(View.VISIBLE);
                        // Because selections was just cleared, this always takes the first branch
                        // on render: the button starts dimmed to 38% opacity with no listener
                        // until a chip is picked.
                        if(selections.isEmpty()){
                            buttontextView.setAlpha(0.38f);
                            buttonView.setOnClickListener(null);
                        }else{
                            buttontextView.setAlpha(1);
                            buttonView.setOnClickListener(this);
                        }
                    }
                    for (int i = 0; i < options.size(); i++) {
                        String text = (String) options.get(i);
                        // Every chip receives the same maximum selection from the input card; its
                        // click handler enforces that cap against the shared list.
                        View child = getChipView(text, salesIQMessageMeta.getInputCard().getMaxSelection());
                        optionsView.addView(child);
                    }
                    centerAlign = false;
                }
            }
        }
        if (centerAlign) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            selectionParent.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            selectionParent.setLayoutParams(params);
        }
    }
    
    private SpannableStringBuilder formatText(Context context, String str) {
        int linkColor = ResourceUtil.fetchPrimaryColor(context);
        int mBlockQuote = Color.parseColor("#9925282b");
        int mPreText = Color.parseColor("#9925282b");
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder = MarkDownUtil.applyMarkDown(context, builder, linkColor, mBlockQuote, mPreText, false);
        builder = MarkDownUtil.matchAndReplaceLine(builder, "__________");
        return builder;
    }
    
    /**
     * Builds one chip as a RelativeLayout wrapping a CardView with 16dp corner radius, 4dp margins
     * and no elevation. The card wraps a clickable LinearLayout with a selectable background and a
     * 42dp minimum width, which in turn holds a 14sp TextView. The click handler captures this
     * chip's label, card and text view so that it recolours only this chip. It reads msgtype, the
     * listener and the selections list from the holder.
     */
    private View getChipView(final String text, final int max_selection) {
        RelativeLayout relativeLayout = new RelativeLayout(optionsView.getContext());
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CardView cardView = new CardView(optionsView.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DeviceConfig.dpToPx(4),DeviceConfig.dpToPx(4),DeviceConfig.dpToPx(4),DeviceConfig.dpToPx(4));
        cardView.setLayoutParams(params);
        cardView.setRadius(DeviceConfig.dpToPx(16));
        cardView.setCardElevation(0f);
        LinearLayout linearLayout = new LinearLayout(optionsView.getContext());
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LiveChatUtil.applySelectableItemBackground(linearLayout);
        linearLayout.setMinimumWidth(DeviceConfig.dpToPx(42));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setClickable(true);
        final TextView textView = new TextView(optionsView.getContext());
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param1.setMargins(DeviceConfig.dpToPx(12), DeviceConfig.dpToPx(8), DeviceConfig.dpToPx(12), DeviceConfig.dpToPx(8));
        textView.setLayoutParams(param1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setTextColor(Color.parseColor("#252b2e"));
        textView.setText(text);
        textView.setTypeface(DeviceConfig.getRegularFont());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // single selection sends the option right away
                if(msgtype == 9) {
                    if(listener!=null) {
                        Hashtable hashtable = new Hashtable();
                        hashtable.put("type","select");
                        hashtable.put("value",text);
                        listener.doSendMessage(text, hashtable);
                    }
                }else{
                    // A second tap on a picked chip removes it and restores the unpicked look of a
                    // white card with dark text.
                    if (selections.contains(text)) {
                        selections.remove(text);
                        cardView.setCardBackgroundColor(Color.WHITE);
                        textView.setTextColor(Color.parseColor("#252b2e"));
                    } else {
                        // A maximum of 0 means no limit. With a maximum of 2 and "A" and "B"
                        // picked, tapping "C" only shows a toast, while tapping "A" removes it and
                        // frees a slot.
                        if ((max_selection != 0) && (selections.size() == max_selection)) {
                            Toast toast = Toast.makeText(cardView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            selections.add(text);
                            cardView.setCardBackgroundColor(ResourceUtil.fetchPrimaryColor(cardView.getContext()));
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    // The submit button state is recomputed after every toggle, so removing the
                    // last pick dims it again and detaches its listener.
                    if(selections.isEmpty()){
                        buttontextView.setAlpha(0.38f);
                        buttonView.setOnClickListener(null);
                    }else{
                        buttontextView.setAlpha(1);
                        buttonView.setOnClickListener(MessagesWidgetSelectionViewHolder.this);
                    }
                }
            }
        });
        linearLayout.addView(textView);
        cardView.addView(linearLayout);
        relativeLayout.addView(cardView);
        return relativeLayout;
    }
    
    @Override
    public void onClick(View view) {
        // The view id check, the non-empty selections check and the listener check must all pass,
        // so a stray call with nothing picked sends nothing.
        if(view.getId()==buttonView.getId() && !selections.isEmpty() && listener!=null) {
            Hashtable hashtable = new Hashtable();
            hashtable.put("type","multiple-select");
            hashtable.put("value",HttpDataWraper.getString(selections));
            // The visible text joins the labels in tap order; for example, picks "Red" then "Blue"
            // send "Red, Blue", while the component's value carries the list through
            // HttpDataWraper.getString.
            listener.doSendMessage(TextUtils.join(", ", selections), hashtable);
        }
    }
}
