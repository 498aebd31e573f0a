/*
 * Binds one article category into a list row. The constructor looks up the name, count and icon
 * views once and sets their fonts. render then fills those views from a SalesIQArticleCategory and
 * wires the row click, so it must run for each category shown before the row is usable.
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
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class ArticleCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cached at construction, so each render reuses the same view references instead of searching
     * the row again.
     */
    private TextView nameView, articlesCountView;
    private ImageView iconView;
    private ArticleCategoryClickListener clickListener;

    /**
     * clickListener may be null; the click handler checks it before forwarding.
     */
    public ArticleCategoryViewHolder(View itemView, ArticleCategoryClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        nameView = itemView.findViewById(R.id.siq_dept_name);
        nameView.setTypeface(DeviceConfig.getRegularFont());
        articlesCountView = itemView.findViewById(R.id.siq_articles_count);
        articlesCountView.setTypeface(DeviceConfig.getRegularFont());
        iconView = itemView.findViewById(R.id.siq_dept_icon);
    }

    public void render(final SalesIQArticleCategory category) {
        // A new oval background is built on every render, so the icon circle looks the same
        // whatever item the holder showed before.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#f1f2f3"));
        ViewCompat.setBackground(iconView, drawable);
        iconView.setImageDrawable(LiveChatUtil.changeDrawableColor(iconView.getContext(), R.drawable.salesiq_vector_article, Color.parseColor("#6f7c8e")));
        nameView.setText(category.getCanned_category_name());
        // The count fills the placeholder in the localized articles_counts format string; for
        // example, a count of 4 is inserted as 4.
        articlesCountView.setText(String.format(articlesCountView.getContext().getString(R.string.articles_counts), category.getCount()));
        // Setting the listener again on each render replaces the previous one, so a reused row
        // reports the category it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCategoryClicked(category);
                }
            }
        });
    }
}
