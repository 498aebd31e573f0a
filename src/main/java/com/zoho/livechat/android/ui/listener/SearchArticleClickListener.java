/*
 * Single callback that receives a SalesIQArticle when it is clicked.
 */
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticle;

public interface SearchArticleClickListener {
    void onSearchClicked(SalesIQArticle article);
}
