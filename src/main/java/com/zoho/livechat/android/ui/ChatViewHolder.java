/*
 * Finds the chat screen's input, message list, audio-recording, bot-transfer and continue-chat
 * views once under a given root view, and styles them as it goes. Fonts come from DeviceConfig,
 * and theme tints come from ResourceUtil's primary color. Callers then reach most of the views
 * through plain getters that return the same stored instances. The constructor's order matters:
 * some steps read the context of views found earlier, so those views must already be assigned.
 */
package com.zoho.livechat.android.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.ResourceUtil;

public class ChatViewHolder {
    /**
     * These references are filled once by the constructor and never reassigned. The bot-transfer
     * text views, continueChatText and continueChatButtonText have no getter and are only styled
     * in the constructor.
     */
    private TextView timerTextView,newMsgTextView,offlineMessageView;
    private EditText msgEditText;
    private LinearLayout startChatLayout,newMessageLayout,bottomLayout,timerLayout,recordCancelLayout;
    private RecyclerView chatRecyclerView;
    private ImageView actionButton,sendButton,recordButtonIcon;
    private RelativeLayout actionLayout,sendLayout,chatMessagesParentView,recordButtonLayout,inputParentLayout;
    private FrameLayout chatLayout,imgPreviewLayout,recordAudioParentView;
    private ImagePager imagePager;
    private ProgressBar messageLoadingView;
    private View recordTimeIconView;
    private TextView recordTimeView,recordCancelTextView;
    private RelativeLayout recordAudioAnimView,botChatTransferLayout,botChatTransferAcceptLayout,botChatTransferCancelLayout;
    private TextView botChatTransferTextView,botChatTransferAcceptTextView,botChatTransferCancelTextView;
    private LinearLayout continueChatParent;
    private TextView continueChatText;
    private RelativeLayout continueChatButton;
    private TextView continueChatButtonText;

    /**
     * itemView must contain every id looked up here. findViewById returns null for an id it cannot
     * find, and the next setTypeface, setColorFilter or getBackground call on that view would then
     * throw a NullPointerException.
     */
    public ChatViewHolder(View itemView) {
        bottomLayout = itemView.findViewById(R.id.siq_bottom_layout);
        chatLayout = itemView.findViewById(R.id.siq_chat_layout);
        imgPreviewLayout = itemView.findViewById(R.id.siq_imgpreviewlayout);
        imagePager = itemView.findViewById(R.id.siq_imagepager);
        timerLayout = itemView.findViewById(R.id.siq_timer_layout);
        timerTextView = itemView.findViewById(R.id.siq_timerclocktext);
        timerTextView.setTypeface(DeviceConfig.getRegularFont());
        newMessageLayout = itemView.findViewById(R.id.siq_newmessage);
        newMsgTextView = itemView.findViewById(R.id.siq_newmessagetext);
        newMsgTextView.setTypeface(DeviceConfig.getRegularFont());
        msgEditText = itemView.findViewById(R.id.siq_msg_input);
        msgEditText.setTypeface(DeviceConfig.getRegularFont());
        actionLayout = itemView.findViewById(R.id.siq_action_layout);
        actionButton = itemView.findViewById(R.id.siq_action_button);
        chatRecyclerView = itemView.findViewById(R.id.siq_chatmessagesrecylerview);
        sendLayout=itemView.findViewById(R.id.siq_send_layout);
        sendButton=itemView.findViewById(R.id.siq_send_button);
        startChatLayout=itemView.findViewById(R.id.siq_startchat_layout);
        messageLoadingView=itemView.findViewById(R.id.siq_messages_progress);
        // Tints the indeterminate spinner with the theme's primary color. SRC_ATOP keeps the
        // drawable's own alpha shape and replaces only its color.
        messageLoadingView.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchPrimaryColor(messageLoadingView.getContext()), PorterDuff.Mode.SRC_ATOP);
        chatMessagesParentView=itemView.findViewById(R.id.siq_chatmessages_parentview);
        offlineMessageView=itemView.findViewById(R.id.siq_offline_message);
        offlineMessageView.setTypeface(DeviceConfig.getRegularFont());
        inputParentLayout=itemView.findViewById(R.id.siq_text_file_input);
        botChatTransferLayout=itemView.findViewById(R.id.siq_transfer_operator_layout);
        botChatTransferTextView=itemView.findViewById(R.id.siq_transfer_content);
        botChatTransferTextView.setTypeface(DeviceConfig.getRegularFont());
        botChatTransferAcceptLayout=itemView.findViewById(R.id.siq_transfer_yes);
        botChatTransferCancelLayout=itemView.findViewById(R.id.siq_transfer_no);
        botChatTransferAcceptTextView=itemView.findViewById(R.id.siq_transfer_yes_text);
        botChatTransferAcceptTextView.setTypeface(DeviceConfig.getMediumFont());
        botChatTransferAcceptTextView.setTextColor(ResourceUtil.fetchPrimaryColor(itemView.getContext()));
        botChatTransferCancelTextView=itemView.findViewById(R.id.siq_transfer_no_text);
        botChatTransferCancelTextView.setTypeface(DeviceConfig.getMediumFont());
        recordAudioParentView=itemView.findViewById(R.id.siq_audio_input);
        // The audio-recording panel starts hidden. Callers reveal it through
        // getRecordAudioParentView.
        recordAudioParentView.setVisibility(View.GONE);
        recordTimeIconView =itemView.findViewById(R.id.siq_recording_icon);
        // The recording indicator's background gets a fixed ARGB color parsed from a literal, not
        // the theme color used elsewhere. The background drawable must exist, or getBackground
        // returns null and this call throws.
        recordTimeIconView.getBackground().setColorFilter(Color.parseColor("#FFDB4437"), PorterDuff.Mode.SRC_ATOP);
        recordTimeView=itemView.findViewById(R.id.siq_recording_time);
        recordTimeView.setTypeface(DeviceConfig.getRegularFont());
        recordCancelTextView=itemView.findViewById(R.id.siq_record_cancel_text);
        recordCancelTextView.setTypeface(DeviceConfig.getRegularFont());
        recordButtonLayout=itemView.findViewById(R.id.siq_record_button_layout);
        // This borrows messageLoadingView's context for the theme lookup, so messageLoadingView
        // must be assigned earlier in this constructor.
        recordButtonLayout.getBackground().setColorFilter(ResourceUtil.fetchPrimaryColor(messageLoadingView.getContext()), PorterDuff.Mode.SRC_ATOP);
        recordButtonIcon=itemView.findViewById(R.id.siq_record_button);
        recordCancelLayout=itemView.findViewById(R.id.siq_slidecancel_view);
        recordAudioAnimView=itemView.findViewById(R.id.siq_record_audio_anim_view);
        // MULTIPLY blends the derived overlay color with the background's own pixels instead of
        // replacing them, as SRC_ATOP does above. The overlay color is computed from the primary
        // color and 64 by ResourceUtil.getOverlayColor.
        recordAudioAnimView.getBackground().setColorFilter(ResourceUtil.getOverlayColor(ResourceUtil.fetchPrimaryColor(messageLoadingView.getContext()),64), PorterDuff.Mode.MULTIPLY);
        // continueChatParent must be assigned before the background helper runs, because the
        // helper reads its context.
        continueChatParent=itemView.findViewById(R.id.siq_continuechat_parent);
        continueChatText=itemView.findViewById(R.id.siq_continue_chat_text);
        continueChatText.setTypeface(DeviceConfig.getRegularFont());
        continueChatButton=itemView.findViewById(R.id.siq_continue_chat_button);
        // ViewCompat.setBackground applies the freshly built rounded drawable. If this line moved
        // above the assignment of continueChatParent, the helper would dereference a null field
        // and throw.
        ViewCompat.setBackground(continueChatButton,getContinueChatButtonBackground());
        continueChatButtonText=itemView.findViewById(R.id.siq_continue_chat_button_text);
        continueChatButtonText.setTypeface(DeviceConfig.getMediumFont());
    }

    /**
     * Each getter returns the instance found in the constructor without looking it up again, so
     * changes callers make persist on the shared view.
     */
    public RecyclerView getChatRecyclerView() {
        return chatRecyclerView;
    }

    public LinearLayout getNewMessageLayout() {
        return newMessageLayout;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public LinearLayout getTimerLayout() {
        return timerLayout;
    }

    public FrameLayout getChatLayout() {
        return chatLayout;
    }

    public FrameLayout getImgPreviewLayout() {
        return imgPreviewLayout;
    }

    public TextView getTimerTextView() {
        return timerTextView;
    }

    public TextView getNewMsgTextView() {
        return newMsgTextView;
    }

    /**
     * The caller reads and clears the typed message through this EditText. Its typeface was
     * already set to the regular font.
     */
    public EditText getMsgEditText() {
        return msgEditText;
    }

    public ImagePager getImagePager() {
        return imagePager;
    }

    public ImageView getActionButton() {
        return actionButton;
    }

    public RelativeLayout getActionLayout() {
        return actionLayout;
    }
    public RelativeLayout getSendLayout() {
        return sendLayout;
    }

    public ImageView getSendButton() {
        return sendButton;
    }

    public LinearLayout getStartChatLayout() {
        return startChatLayout;
    }

    /**
     * The spinner is already tinted with the primary color, so callers only need to toggle its
     * visibility.
     */
    public ProgressBar getMessageLoadingView() {
        return messageLoadingView;
    }

    public RelativeLayout getChatMessagesParentView() {
        return chatMessagesParentView;
    }

    public TextView getOfflineMessageView() {
        return offlineMessageView;
    }

    /**
     * The panel is hidden by the constructor. A caller that shows it is responsible for hiding it
     * again.
     */
    public FrameLayout getRecordAudioParentView() {
        return recordAudioParentView;
    }

    public ImageView getRecordButtonIcon() {
        return recordButtonIcon;
    }

    /**
     * The background of this layout carries the primary-color tint. Replacing the background
     * through this reference would drop that tint.
     */
    public RelativeLayout getRecordButtonLayout() {
        return recordButtonLayout;
    }

    public TextView getRecordCancelTextView() {
        return recordCancelTextView;
    }

    public TextView getRecordTimeView() {
        return recordTimeView;
    }

    public View getRecordTimeIconView() {
        return recordTimeIconView;
    }

    public LinearLayout getRecordCancelLayout() {
        return recordCancelLayout;
    }

    /**
     * The background of this view is pre-blended with the overlay color using MULTIPLY.
     */
    public RelativeLayout getRecordAudioAnimView() {
        return recordAudioAnimView;
    }

    public RelativeLayout getInputParentLayout() {
        return inputParentLayout;
    }

    /**
     * This container holds the transfer prompt together with its accept and cancel layouts. The
     * text inside the accept and cancel layouts is styled here but is not exposed.
     */
    public RelativeLayout getBotChatTransferLayout() {
        return botChatTransferLayout;
    }

    public RelativeLayout getBotChatTransferAcceptLayout() {
        return botChatTransferAcceptLayout;
    }

    public RelativeLayout getBotChatTransferCancelLayout() {
        return botChatTransferCancelLayout;
    }

    /**
     * The parent that holds the continue-chat text and button. Its context also supplies the theme
     * for the button background.
     */
    public LinearLayout getContinueChatParent() {
        return continueChatParent;
    }
    /**
     * The button already has the rounded primary-color background when this returns. Its label
     * text view is not exposed.
     */
    public RelativeLayout getContinueChatButton() {
        return continueChatButton;
    }

    /**
     * Builds a new GradientDrawable on each call, with rounded corners and a solid fill. The 4 dp
     * radius is converted to pixels by DeviceConfig.dpToPx, and the fill is the theme's primary
     * color. It needs continueChatParent to be non-null.
     */
    private GradientDrawable getContinueChatButtonBackground(){
        GradientDrawable drawable=new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(4));
        drawable.setColor(ResourceUtil.fetchPrimaryColor(continueChatParent.getContext()));
        return drawable;
    }
}
