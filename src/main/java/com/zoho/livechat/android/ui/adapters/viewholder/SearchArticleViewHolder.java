/*
 * Binds one row of an article list: an optional section header that labels recent searches or
 * recently viewed articles, the article's title, and a tap handler that passes the article to the
 * listener.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;

public class SearchArticleViewHolder extends RecyclerView.ViewHolder {
    private TextView searchHeader;
    private TextView articleName;
    private LinearLayout articleNameLayout;
    private SearchArticleClickListener clickListener;

    public SearchArticleViewHolder(View v, SearchArticleClickListener clickListener) {
        super(v);
        this.clickListener = clickListener;
        searchHeader = v.findViewById(R.id.siq_search_header);
        searchHeader.setTypeface(DeviceConfig.getMediumFont());

        articleName = v.findViewById(R.id.siq_search_article_title);
        articleName.setTypeface(DeviceConfig.getRegularFont());
        articleNameLayout = v.findViewById(R.id.siq_search_title_layout);
    }

    /**
     * When both flags are true, isSearch wins and the header reads as recent search. When both are
     * false, the header is hidden.
     */
    public void render(final SalesIQArticle article, boolean isSearch, boolean isViewed) {
        if(isSearch || isViewed) {
            searchHeader.setVisibility(View.VISIBLE);
            if(isSearch) {
                searchHeader.setText(R.string.articles_recent_search);
            }else {
                searchHeader.setText(R.string.articles_recent_viewed);
            }
        }else {
            searchHeader.setVisibility(View.GONE);
        }
        articleName.setText(article.getMessage());
        // clickListener is fixed in the constructor, so either every bind installs a handler or
        // none does. Each bind replaces the handler, so a tap reports the article from the latest
        // render.
        if (clickListener != null) {
            articleNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onSearchClicked(article);
                }
            });
        }
    }
}
