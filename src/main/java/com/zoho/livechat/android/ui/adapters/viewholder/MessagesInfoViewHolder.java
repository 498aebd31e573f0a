/*
 * Shows a one-line system notice in the chat, such as an operator joining or a transfer. The text
 * is chosen by the mode of the message's attachment and is filled with the operator's display name
 * where the text needs one.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class MessagesInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView infoView;

    public MessagesInfoViewHolder(View itemView) {
        super(itemView);
        infoView = itemView.findViewById(R.id.siq_info_msg);
    }

    public void render(SalesIQMessage message) {
        // Text is cleared first so a recycled holder never keeps an earlier notice; a missing
        // attachment or an unknown mode leaves it empty.
        infoView.setText(null);

        SalesIQMessageAttachment attachmentInfo = message.getAttachmentInfo();
        if (attachmentInfo != null) {
            String action = attachmentInfo.getMode();
            // ADDSUPPORTREP and ACCEPT_TRANSFER match in any letter case, while TRANSFER and
            // ACCEPT_FORWARD must match exactly.
            if ("ADDSUPPORTREP".equalsIgnoreCase(action)) {
                // Here the name comes from the userlist map, but transfers and forwards take it
                // from the opruser map.
                String dname = LiveChatUtil.getString(attachmentInfo.getUserlist().get("dname"));
                infoView.setText(infoView.getContext().getString(R.string.livechat_messages_operator_joined, dname));
            } else if ("ACCEPT_TRANSFER".equalsIgnoreCase(action)) {
                String dname = LiveChatUtil.getString(attachmentInfo.getOpruser().get("dname"));
                infoView.setText(infoView.getContext().getString(R.string.livechat_messages_transfer, dname));
            } else if ("TRANSFER".equals(action)) {
                infoView.setText(infoView.getContext().getString(R.string.livechat_messages_info_bottransfer));
            } else if ("ACCEPT_FORWARD".equals(action)) {
                String dname = LiveChatUtil.getString(attachmentInfo.getOpruser().get("dname"));
                infoView.setText(
                        infoView.getContext().getString(R.string.livechat_messages_info_forward_success, dname));
            }
        }
    }

}
