/*
 * Renders the request-log notice row, and shows its button only when the chat has status 5. The
 * chat is reloaded by chid on each render. Tapping the button posts a task to the application
 * handler, and that task calls onRequestLog on the click listener.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

public class MessagesRequestLogViewHolder extends MessagesBaseViewHolder {
    private LinearLayout parentLayout;
    private TextView infoView;
    private LinearLayout buttonView;
    private TextView buttontextView;

    /**
     * This field is replaced on every render with a copy reloaded by chid, when one is found.
     */
    private SalesIQChat chat;
    private MessagesItemClickListener itemClickListener;

    public MessagesRequestLogViewHolder(View v, SalesIQChat chat, boolean fromLayout,
            MessagesItemClickListener itemClickListener) {
        super(v, chat, fromLayout);
        // This private chat field hides the inherited one of the same name; render reads and
        // replaces only this one.
        this.chat = chat;
        this.itemClickListener = itemClickListener;
        parentLayout = v.findViewById(R.id.siq_msg_log);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(getMessageContainerWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(layoutParam);

        infoView = v.findViewById(R.id.siq_log_info);
        infoView.setTypeface(DeviceConfig.getRegularFont());
        buttonView = v.findViewById(R.id.siq_log_button);
        buttontextView = v.findViewById(R.id.siq_log_button_text);
        buttontextView.setTypeface(DeviceConfig.getMediumFont());
        buttontextView.setTextColor(ResourceUtil.fetchPrimaryColor(v.getContext()));
    }

    @Override
    public void render(final SalesIQMessage message, boolean isLastMessage) {
        super.render(message, isLastMessage);
        infoView.setText(R.string.livechat_requestlog_info);

        // Reloading on every render lets the button follow the current status; if the lookup
        // returns null, the older copy is kept but the button is hidden.
        SalesIQChat reloaded = LiveChatUtil.getChat(chat.getChid());
        if (reloaded != null) {
            chat = reloaded;
        }

        if (reloaded != null && reloaded.getStatus() == 5) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does not call the listener directly; it posts to the application
                    // handler, so onRequestLog runs later on that handler's thread.
                    ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is checked when the posted task runs, not when the
                            // button is tapped.
                            if (MessagesRequestLogViewHolder.this.itemClickListener != null) {
                                MessagesRequestLogViewHolder.this.itemClickListener.onRequestLog();
                            }
                        }
                    });
                }
            });
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }
}
