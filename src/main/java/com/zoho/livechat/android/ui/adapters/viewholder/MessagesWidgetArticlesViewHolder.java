/*
 * Renders a bot message with a vertical list of article titles from its display card below it.
 * Each render clears the options area first, hides it when the meta, display card or article list
 * is missing, and otherwise builds one tappable title per entry. Entries must be Hashtables, and
 * anything else is skipped. A tap starts ArticlesActivity with the entry's "id" as the
 * "article_id" extra.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

/**
 * Bot message suggesting articles (its display card's "articles", each with "id" and "title"); a
 * tap opens the article.
 */
public class MessagesWidgetArticlesViewHolder extends MessagesBaseViewHolder {

    private TextView messageTextView;

    private FlowLayout optionsView;

    public MessagesWidgetArticlesViewHolder(View itemView, SalesIQChat chat, boolean isleft) {
        super(itemView, chat, isleft);
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        optionsView = itemView.findViewById(R.id.siq_widget_options);
    }

    @Override
    public void render(SalesIQMessage message, boolean canShowActions) {
        super.render(message, canShowActions);
        messageTextView.setText(LiveChatUtil.unescapeHtml(message.getText()));
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28));
        // A recycled row may still hold the previous message's titles, so they are removed before
        // anything else.
        optionsView.removeAllViews();
        SalesIQMessageMeta meta = message.getMetaInfo();
        // Any missing level hides the area and returns, so no stale list stays visible.
        if (meta == null || meta.getDisplayCard() == null || meta.getDisplayCard().getArticles() == null) {
            optionsView.setVisibility(View.GONE);
            return;
        }
        optionsView.setVisibility(View.VISIBLE);
        LinearLayout list = new LinearLayout(optionsView.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DeviceConfig.dpToPx(8);
        // An empty article list still shows the area, with an empty list inside it.
        for (Object item : meta.getDisplayCard().getArticles()) {
            if (!(item instanceof Hashtable)) {
                continue;
            }
            // Read once per entry and captured by the click listener, so each title opens its own
            // article.
            final String id = LiveChatUtil.getString(((Hashtable) item).get("id"));
            TextView titleView = new TextView(optionsView.getContext());
            titleView.setText(LiveChatUtil.unescapeHtml(LiveChatUtil.getString(((Hashtable) item).get("title"))));
            titleView.setTextColor(ResourceUtil.fetchPrimaryColor(titleView.getContext()));
            titleView.setPadding(0, padding, 0, padding);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ArticlesActivity.class);
                    intent.putExtra("article_id", id);
                    v.getContext().startActivity(intent);
                }
            });
            list.addView(titleView);
        }
        // The titles sit in one vertical LinearLayout, so they stack instead of flowing side by
        // side in the FlowLayout.
        optionsView.addView(list);
    }
}
