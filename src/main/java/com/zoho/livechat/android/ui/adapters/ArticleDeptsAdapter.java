/*
 * Shows SalesIQArticleDepartments entries as RecyclerView rows, inflating the same item layout the
 * category adapter uses. ArticleDeptsViewHolder renders each entry and reports clicks to the
 * listener given at construction. A null list counts as zero rows.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticleDeptsViewHolder;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;

import java.util.ArrayList;

public class ArticleDeptsAdapter extends RecyclerView.Adapter<ArticleDeptsViewHolder> {

  ArrayList<SalesIQArticleDepartments> departments;
  ArticleDeptsClickListener clickListener;

  public ArticleDeptsAdapter(ArrayList<SalesIQArticleDepartments> departments, ArticleDeptsClickListener deptsClickListener) {
    this.departments = departments;
    this.clickListener = deptsClickListener;
  }

  @Override
  public ArticleDeptsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ArticleDeptsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article_dept, parent, false), clickListener);
  }

  @Override
  public void onBindViewHolder(ArticleDeptsViewHolder holder, int position) {
    SalesIQArticleDepartments dept = departments.get(position);
    holder.render(dept);
  }

  @Override
  public int getItemCount() {
    return departments == null ? 0 : departments.size();
  }

  /**
   * Replaces the list reference and refreshes with notifyDataSetChanged, so every row is rebound
   * with no per-item change animation.
   */
  public void updateDepartments(ArrayList<SalesIQArticleDepartments> departments){
    this.departments = departments;
    notifyDataSetChanged();
  }

}
