/*
 * Renders a chat message card made of markdown-formatted text, an optional image from the
 * message's display card, and a vertical list of links. Each render resets the link list to
 * hidden, then shows it with a fresh LinksAdapter only when the display card holds at least one
 * link. LinksAdapter reads each link as a Hashtable with "text", "url" and "icon" keys. It labels
 * the row with the text, or with the URL when the text is blank, opens the URL on tap and hides
 * the divider under the last row.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class MessagesWidgetLinksViewHolder extends MessagesBaseViewHolder {
    
    private LinearLayout linksParent;
    private TextView messageTextView;
    private ImageView messageImageView;
    private RecyclerView linksList;
    private LinearLayoutManager linearLayoutManager;
    
    public MessagesWidgetLinksViewHolder(View itemView, SalesIQChat chat, boolean adjustBubbleSize) {
        super(itemView,chat,adjustBubbleSize);
        linksParent = itemView.findViewById(R.id.siq_widget_type_links);
        // The links container is fixed at the base holder's message container width once here, so
        // every link row spans the full bubble regardless of message content.
        linksParent.setLayoutParams(new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        messageImageView = itemView.findViewById(R.id.siq_widget_image);
        messageTextView = itemView.findViewById(R.id.siq_widget_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        linksList = itemView.findViewById(R.id.siq_widget_links_list);
        // One layout manager is created per holder and reattached on every render that shows
        // links, instead of allocating a new one each time.
        linearLayoutManager = new LinearLayoutManager(linksList.getContext());
    }
    
    @Override
    public void render(SalesIQMessage message, boolean showButton) {
        super.render(message, showButton);
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        SalesIQMessageMeta salesIQMessageMeta = message.getMetaInfo();
        // Hiding first matters because holders are recycled: a holder that showed links for an
        // earlier message must not keep them when the new message's card has none.
        linksList.setVisibility(View.GONE);
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null) {
            ArrayList links = salesIQMessageMeta.getDisplayCard().getLinks();
            if (links != null && links.size() > 0) {
                linksList.setVisibility(View.VISIBLE);
                linksList.setLayoutManager(linearLayoutManager);
                // A new adapter per render rebuilds all rows from this message's list, so no row
                // state carries over from the previous message bound to this holder.
                linksList.setAdapter(new LinksAdapter(links));
            }
        }
        // The image check repeats the null checks on meta info and display card independently of
        // the links block, so a card may show an image, links, both or neither.
        if (salesIQMessageMeta != null && salesIQMessageMeta.getDisplayCard() != null && salesIQMessageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(salesIQMessageMeta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Wraps the unescaped text in a SpannableStringBuilder and runs it through markdown styling,
     * using the theme's primary colour for links and one fixed colour for block quotes and
     * preformatted text. It then hands the result to matchAndReplaceLine with an underscore marker
     * and returns the final builder.
     */
    private SpannableStringBuilder formatText(Context context, String str) {
        int linkColor = ResourceUtil.fetchPrimaryColor(context);
        int mBlockQuote = Color.parseColor("#9925282b");
        int mPreText = Color.parseColor("#9925282b");
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder = MarkDownUtil.applyMarkDown(context, builder, linkColor, mBlockQuote, mPreText, false);
        builder = MarkDownUtil.matchAndReplaceLine(builder, "__________");
        return builder;
    }
    
    public class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.LinksViewHolder>{
        
        private ArrayList links;
        
        LinksAdapter(ArrayList links) {
            this.links = links;
        }
        
        @NonNull
        @Override
        public LinksAdapter.LinksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_links_item, parent,false));
        }
        
        @Override
        public void onBindViewHolder(@NonNull LinksAdapter.LinksViewHolder holder, final int position) {
            // Each list entry must be a Hashtable whose values are Strings, otherwise the casts
            // here throw ClassCastException; a missing key simply yields null.
            Hashtable link = (Hashtable) links.get(position);
            String text = (String) link.get("text");
            final String urlLink = (String) link.get("url");
            String icon = (String) link.get("icon");
            // A whitespace-only label such as "   " counts as blank, so the row shows the URL
            // string instead.
            if (text != null && text.trim().length() > 0) {
                holder.textView.setText(text);
            } else {
                holder.textView.setText(urlLink);
            }
            if (icon != null) {
                ImageLoader.getInstance().displayImage(icon, holder.imageView);
            }
            if (urlLink != null) {
                holder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveChatUtil.openUrl(urlLink);
                    }
                });
            }
            // Both branches set visibility because row views are recycled; with three links,
            // positions 0 and 1 show the divider and position 2 hides it.
            if(position == (getItemCount()-1)){
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the adapter shows zero rows instead of failing.
            if (links == null) {
                return 0;
            }
            return links.size();
        }
        
        /**
         * Looks up the row's views once and applies the medium font and primary text colour at
         * creation, so binding only has to set the label, icon, click listener and divider.
         */
        class LinksViewHolder extends RecyclerView.ViewHolder {
            
            private LinearLayout parentView;
            private ImageView imageView;
            private TextView textView;
            private View divider;
            
            LinksViewHolder(@NonNull View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_widget_link_parent);
                imageView = itemView.findViewById(R.id.siq_widget_link_image);
                textView = itemView.findViewById(R.id.siq_widget_link_text);
                textView.setTypeface(DeviceConfig.getMediumFont());
                textView.setTextColor(ResourceUtil.fetchPrimaryColor(textView.getContext()));
                divider = itemView.findViewById(R.id.siq_widget_link_divider);
            }
        }
    }
}
