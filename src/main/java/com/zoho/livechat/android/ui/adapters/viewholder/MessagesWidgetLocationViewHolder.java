/*
 * Renders a location-request message with markdown text, an optional display-card image and, when
 * showButton is set, a button that opens WidgetLocationDialogFragment. render stores the message
 * so that a later button tap can pass its meta info as a string under the "data" argument of the
 * dialog. The dialog reports the picked location through a LocationWidgetPicker callback. That
 * callback passes it to the widget listener's doSendMessage only when both the text and the
 * component table are non-null. The bubble wraps its content when neither image nor button is
 * shown and takes the full container width otherwise.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.fragments.WidgetLocationDialogFragment;
import com.zoho.livechat.android.ui.listener.LocationWidgetPicker;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

public class MessagesWidgetLocationViewHolder extends MessagesBaseViewHolder implements View.OnClickListener {
    
    private LinearLayout widgetLocationLayout;
    private TextView messageTextView;
    private ImageView messageImageView;
    private LinearLayout buttonView;
    private TextView buttontextView;
    private ImageView buttonIcon;
    /**
     * Kept separately from the base class's copy so that the picker callback created in onClick
     * can reach the listener directly.
     */
    private MessagesWidgetListener widgetListener;
    /**
     * Set on every render and read by onClick, so a button tap always refers to the message most
     * recently bound to this holder.
     */
    private SalesIQMessage message;
    
    public MessagesWidgetLocationViewHolder(View itemView, SalesIQChat chat, boolean adjustBubbleSize, MessagesWidgetListener listener, int msgtype) {
        super(itemView, chat, adjustBubbleSize);
        super.setWidgetListener(listener);
        widgetListener = listener;
        widgetLocationLayout = itemView.findViewById(R.id.siq_widget_type_location);
        messageImageView = itemView.findViewById(R.id.siq_widget_image);
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        buttonView = itemView.findViewById(R.id.siq_widget_button);
        buttontextView = itemView.findViewById(R.id.siq_widget_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttontextView.setTextColor(ResourceUtil.fetchPrimaryColor(buttontextView.getContext()));
        buttonIcon = itemView.findViewById(R.id.siq_widget_button_icon);
        // The button icon is tinted once at construction with the theme primary colour, matching
        // the button label colour set just above.
        buttonIcon.setImageDrawable(LiveChatUtil.changeDrawableColor(itemView.getContext(), R.drawable.salesiq_vector_location, ResourceUtil.fetchPrimaryColor(itemView.getContext())));
    }
    
    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        this.message=message;
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        // Caps the text width at the container width minus 28dp; for example, with a 600px
        // container at 2x density, 28dp is 56px, so the text wraps at 544px.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        SalesIQMessageMeta salesIQMessageMeta = message.getMetaInfo();
        // Wrap the bubble only when neither an image nor the button is shown
        boolean centerAlign = true;
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null && salesIQMessageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            // Images are cached in memory and on disk, honour EXIF orientation and decode as
            // RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888, scaled EXACTLY to
            // the view.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            ImageLoader.getInstance().displayImage(salesIQMessageMeta.getDisplayCard().getImage(), messageImageView, options);
            centerAlign = false;
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        // When showButton is true this branch dereferences the meta info and its input card
        // without null checks, so callers must supply both in that case.
        if(showButton){
            centerAlign = false;
            buttonView.setVisibility(View.VISIBLE);
            String label=salesIQMessageMeta.getInputCard().getLabel();
            // A null label falls back to the localized default text, while any non-null label,
            // even an empty one, is shown as given.
            if(label == null){
                buttontextView.setText(R.string.livechat_widgets_location_select);
            }else{
                buttontextView.setText(label);
            }
            buttonView.setOnClickListener(this);
        }else{
            buttonView.setVisibility(View.GONE);
        }
        // Layout params are rebuilt on every render because a recycled holder may switch between
        // the wrap-content and full-width layouts.
        if (centerAlign) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetLocationLayout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            widgetLocationLayout.setLayoutParams(params);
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
    
    @Override
    public void onClick(View view) {
        if (view.getId() == buttonView.getId()) {
            String data = message.getMetaInfo().toString();
            // The button's context is cast to AppCompatActivity, so the item view must be inflated
            // from such an activity or this throws ClassCastException.
            FragmentManager fragmentManager = ((AppCompatActivity) buttonView.getContext()).getSupportFragmentManager();
            WidgetLocationDialogFragment dialog = new WidgetLocationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data",data);
            dialog.setArguments(bundle);
            // The dialog is added over the activity's content view and placed on the back stack,
            // so the back key removes it.
            fragmentManager.beginTransaction().add(android.R.id.content, dialog).addToBackStack(null).commit();
            // Setting the picker right after commit still happens before the dialog can report a
            // pick, because commit only schedules the transaction for later.
            dialog.setLocationWidgetPicker(new LocationWidgetPicker() {
                @Override public void onLocationPicked(String text, Hashtable component) {
                    if(widgetListener!=null && text!=null && component!=null) {
                        widgetListener.doSendMessage(text, component);
                    }
                }
            });
        }
    }
}
