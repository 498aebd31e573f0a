/*
 * Single callback that receives a SalesIQArticle when one is clicked.
 */
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticle;

public interface ArticlesClickListener {
    void onArticleClicked(SalesIQArticle salesIQArticle);
}
