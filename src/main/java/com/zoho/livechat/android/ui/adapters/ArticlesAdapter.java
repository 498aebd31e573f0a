/*
 * Binds a list of articles to RecyclerView rows, inflating siq_item_article for each and giving
 * every holder the same click listener. A null list is stored as an empty one, so getItemCount
 * returns 0 instead of failing.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticlesViewHolder;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;

import java.util.ArrayList;

/**
 * List of articles; a tap goes to the click listener.
 */
public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesViewHolder> {

    private ArrayList<SalesIQArticle> articles;

    private ArticlesClickListener listener;

    public ArticlesAdapter(ArrayList<SalesIQArticle> articles, ArticlesClickListener listener) {
        // The list is kept by reference; changes made to it show only after updateArticles or a
        // notify call.
        this.articles = articles != null ? articles : new ArrayList<SalesIQArticle>();
        this.listener = listener;
    }

    /**
     * Swaps the whole list and redraws every row; passing null empties the list.
     */
    public void updateArticles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles != null ? articles : new ArrayList<SalesIQArticle>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArticlesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article, parent, false);
        // The listener is given to the holder when it is created, so a holder reused for another
        // position keeps it.
        return new ArticlesViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlesViewHolder holder, int position) {
        // position is always below articles.size(), the count getItemCount reports.
        holder.render(articles.get(position));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
