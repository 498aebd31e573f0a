package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticleCategory;

public interface ArticleCategoryClickListener {
    /**
     * Called with the article category row the user tapped.
     */
    void onCategoryClicked(SalesIQArticleCategory salesIQArticleCategory);
}
