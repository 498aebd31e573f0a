/*
 * Callback contract for reacting when a user picks an article department item.
 */
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.models.SalesIQArticleDepartments;

public interface ArticleDeptsClickListener {
    void onDeptClicked(SalesIQArticleDepartments item);
}
