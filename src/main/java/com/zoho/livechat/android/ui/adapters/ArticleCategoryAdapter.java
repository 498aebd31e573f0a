/*
 * Binds SalesIQArticleCategory items into RecyclerView rows, each rendered by an
 * ArticleCategoryViewHolder that receives the shared click listener at creation. A null list
 * counts as zero rows. updateData swaps in a new list and rebinds every row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticleCategoryViewHolder;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;

import java.util.ArrayList;

public class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryViewHolder> {

  ArrayList<SalesIQArticleCategory> categories;
  ArticleCategoryClickListener clickListener;

  /**
   * The list is stored by reference as passed. Later changes the caller makes to it show only
   * after a notify call, such as the one in updateData.
   */
  public ArticleCategoryAdapter(ArrayList<SalesIQArticleCategory> categories, ArticleCategoryClickListener deptsClickListener) {
    this.categories = categories;
    this.clickListener = deptsClickListener;
  }

  @Override
  public ArticleCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ArticleCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article_dept, parent, false), clickListener);
  }

  @Override
  public void onBindViewHolder(ArticleCategoryViewHolder holder, int position) {
    SalesIQArticleCategory dept = categories.get(position);
    holder.render(dept);
  }

  @Override
  public int getItemCount() {
    return categories == null ? 0 : categories.size();
  }

  public void updateData(ArrayList<SalesIQArticleCategory> categories){
    this.categories = categories;
    notifyDataSetChanged();
  }

}
