/*
 * Binds one article into a list row that shows its title, its view count and, only when the count
 * is above zero, its like count. The constructor caches all views and tints the like icon once,
 * because that icon is the same for every item. render sets the article icon, texts and
 * visibilities for each article and routes row clicks to the optional listener. Visibility is set
 * in both branches, so a reused row never keeps the like section of a previous article.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class ArticlesViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView, viewsTextView, likesView;
    private ImageView iconView, likesIcon;
    private View separatorView;
    private ArticlesClickListener listener;

    public ArticlesViewHolder(View itemView, ArticlesClickListener listener) {
        super(itemView);
        this.listener = listener;
        iconView = itemView.findViewById(R.id.siq_article_icon);
        nameView = itemView.findViewById(R.id.siq_article_name);
        nameView.setTypeface(DeviceConfig.getRegularFont());
        viewsTextView = itemView.findViewById(R.id.siq_article_views);
        viewsTextView.setTypeface(DeviceConfig.getRegularFont());
        likesView = itemView.findViewById(R.id.siq_article_likes);
        likesView.setTypeface(DeviceConfig.getRegularFont());
        separatorView = itemView.findViewById(R.id.siq_article_separatorview);
        likesIcon = itemView.findViewById(R.id.siq_articles_likes_icon);
        // Tinted here rather than in render, because the same tinted drawable serves every article
        // this holder shows.
        likesIcon.setImageDrawable(LiveChatUtil.changeDrawableColor(likesIcon.getContext(), R.drawable.salesiq_vector_like_flat, Color.parseColor("#b36f7c8e")));
    }

    public void render(final SalesIQArticle article) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#f1f2f3"));
        ViewCompat.setBackground(iconView, drawable);
        iconView.setImageDrawable(LiveChatUtil.changeDrawableColor(iconView.getContext(), R.drawable.salesiq_vector_article, Color.parseColor("#6f7c8e")));
        nameView.setText(article.getMessage());
        String viewsString = viewsTextView.getContext().getString(R.string.articles_view);
        // The value from getVisitors_viewed fills the placeholder in the localized articles_view
        // string.
        viewsTextView.setText(String.format(viewsString, article.getVisitors_viewed()));
        // With zero or fewer likes, the separator, count and icon are hidden together. For
        // example, 3 likes shows all three with the text "3", while 0 sets them to GONE so they
        // take no space.
        if (article.getVisitors_liked() > 0) {
            separatorView.setVisibility(View.VISIBLE);
            likesView.setVisibility(View.VISIBLE);
            likesIcon.setVisibility(View.VISIBLE);
            likesView.setText(String.valueOf(article.getVisitors_liked()));
        } else {
            separatorView.setVisibility(View.GONE);
            likesView.setVisibility(View.GONE);
            likesIcon.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, tapping the row does nothing.
                if (listener != null) {
                    listener.onArticleClicked(article);
                }
            }
        });
    }
}
