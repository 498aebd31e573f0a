/*
 * Binds articles to siq_item_search_article rows, with one click listener shared by all holders.
 * The adapter serves two lists, told apart by isViewed: search results, and the recently viewed
 * articles set through updateRecentlyViewedArtciles. onBindViewHolder uses that flag to choose
 * which of two heading flags the first row gets.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.adapters.viewholder.SearchArticleViewHolder;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;

import java.util.ArrayList;

/**
 * List of found or recently viewed articles, the first row headed by what the list is.
 */
public class SearchArticlesAdapter extends RecyclerView.Adapter<SearchArticleViewHolder> {

    private ArrayList<SalesIQArticle> articles;

    private SearchArticleClickListener clickListener;

    /**
     * Only updateRecentlyViewedArtciles sets this, and no method here sets it back to false.
     */
    private boolean isViewed = false;

    public SearchArticlesAdapter(ArrayList<SalesIQArticle> articles, SearchArticleClickListener clickListener) {
        this.articles = articles != null ? articles : new ArrayList<SalesIQArticle>();
        this.clickListener = clickListener;
    }

    /**
     * Shows the recently viewed articles.
     */
    public void updateRecentlyViewedArtciles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles != null ? articles : new ArrayList<SalesIQArticle>();
        // The flag is set before notifyDataSetChanged so the redraw already uses the recently
        // viewed heading.
        this.isViewed = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_search_article, parent, false);
        return new SearchArticleViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchArticleViewHolder holder, int position) {
        // Only position 0 gets a heading: with isViewed false the call is render(article, true,
        // false), with it true render(article, false, true), and every other row gets false,
        // false.
        holder.render(articles.get(position), !isViewed && position == 0, isViewed && position == 0);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
