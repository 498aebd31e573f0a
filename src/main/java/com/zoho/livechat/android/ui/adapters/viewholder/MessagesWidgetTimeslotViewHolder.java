/*
 * Shows a chat message that carries a time-slot widget: markdown-formatted text, an optional
 * display-card image and an optional button that opens a slot-picker dialog. render fills the
 * views from the message and keeps it for onClick. Tapping the button shows a dialog fragment a
 * moment later, passing it the message's meta info as a string. The slot the user picks goes to
 * the widget listener as a message to send. The card's width changes with whether an image or a
 * button is shown.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.fragments.WidgetTimeSlotDialogFragement;
import com.zoho.livechat.android.ui.listener.CalendarWidgetPicker;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

public class MessagesWidgetTimeslotViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {
    private LinearLayout timeslotsParent;
    private ImageView messageImageView;
    private TextView messageTextView;
    private LinearLayout buttonView;
    private TextView buttontextView;
    private SalesIQMessage message;
    private MessagesWidgetListener listener;
    private int msgtype = 0;

    public MessagesWidgetTimeslotViewHolder(View v, SalesIQChat activity, boolean isUser, final MessagesWidgetListener listener, int msgtype) {
        super(v, activity, isUser);
        super.setWidgetListener(listener);
        this.listener = listener;
        this.msgtype = msgtype;

        timeslotsParent = v.findViewById(R.id.siq_widget_type_timeslots);
        // Sets an initial width here, but render sets the layout params again on every bind, so
        // this value only holds until the first render.
        timeslotsParent.setLayoutParams(new RelativeLayout.LayoutParams(this.getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));

        messageImageView =  v.findViewById(R.id.siq_widget_image);
        messageTextView =  v.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        buttonView =  v.findViewById(R.id.siq_widget_button);
        buttontextView =  v.findViewById(R.id.siq_widget_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttontextView.setTextColor(ResourceUtil.fetchPrimaryColor(buttontextView.getContext()));
    }

    @Override
    public void render(SalesIQMessage message, boolean showTime) {
        super.render(message, showTime);
        // Kept so the delayed click handler can read the meta info of whatever message is bound
        // when it runs.
        this.message = message;

        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // Leaves 28dp of the container width free around the text, so the text never spans the
        // full card.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));

        // True only when there is no image and no button. In that case the card shrinks to wrap
        // its content, for example no image with showTime false gives wrap content, while no image
        // with showTime true gives full width.
        boolean timeslotwithnoimage = false;
        SalesIQMessageMeta quesMessageMetaInfo = message.getMetaInfo();
        if (quesMessageMetaInfo != null && quesMessageMetaInfo.getDisplayCard() != null && quesMessageMetaInfo.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(quesMessageMetaInfo.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
            timeslotwithnoimage = true;
        }

        if(showTime) {
            buttonView.setVisibility(View.VISIBLE);
            String buttontxt = quesMessageMetaInfo.getInputCard().getLabel();
            // A null label falls back to the default button text resource.
            if(buttontxt == null){
                buttontextView.setText(R.string.livechat_widgets_timeslot_button);
            }
            else{
                buttontextView.setText(buttontxt);
            }
            buttonView.setOnClickListener(this);
            // A visible button keeps the full container width
            timeslotwithnoimage = false;
        }else {
            buttonView.setVisibility(View.GONE);
        }

        // Both branches set layout params because the holder is reused across messages and must
        // not keep the previous message's width.
        if(timeslotwithnoimage){
            RelativeLayout.LayoutParams timeslotLayout =new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            timeslotsParent.setLayoutParams(timeslotLayout);
        }else{
            timeslotsParent.setLayoutParams( new RelativeLayout.LayoutParams(this.getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Wraps the text in a spannable and applies markdown using the theme's primary colour. It then
     * passes the result through MarkDownUtil.matchAndReplaceLine with a run of ten underscores.
     */
    private SpannableStringBuilder formatText (Context context,String text){
        int color = ResourceUtil.fetchPrimaryColor(context);
        int lightColor = Color.parseColor("#9925282b");
        int bgColor = Color.parseColor("#9925282b");

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        spannable = MarkDownUtil.applyMarkDown(context, spannable, color, lightColor, bgColor,false);
        spannable = MarkDownUtil.matchAndReplaceLine(spannable, "__________");

        return spannable;
    }

    @Override
    public void onClick(View v) {
        // Only the button's id triggers the dialog; other views routed here are ignored.
        if (v.getId() == buttonView.getId()) {
            final Handler handler = new Handler();
            // The dialog opens 200 ms after the tap. Because message is read when the runnable
            // runs, a rebind within that delay makes the dialog use the newly bound message.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String timeslot =  message.getMetaInfo().toString();
                    // Requires the button's context to be an AppCompatActivity; any other context
                    // makes this cast throw ClassCastException.
                    FragmentManager fm = ((AppCompatActivity) buttonView.getContext()).getSupportFragmentManager();
                    WidgetTimeSlotDialogFragement timeslotDialogFragment= new WidgetTimeSlotDialogFragement();
                    timeslotDialogFragment.setCalendarWidgetPicker(new CalendarWidgetPicker() {
                        @Override
                        public void onCalendarInfoPicked(String url, Hashtable queryparams) {
                            // With no listener, the picked slot is dropped.
                            if(listener!=null) listener.doSendMessage(url, queryparams);
                        }
                    });
                    Bundle fragarg = new Bundle();
                    fragarg.putString("data",timeslot);
                    timeslotDialogFragment.setArguments(fragarg);
                    // Adding the fragment over android.R.id.content on the back stack lets a back
                    // press remove the dialog.
                    fm .beginTransaction().add(android.R.id.content, timeslotDialogFragment).addToBackStack(null).commit();
                }
            }, 200);
        }
    }
}
