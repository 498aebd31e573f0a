/*
 * Builds a scrolling column in code with a title and a body, then loads the article row whose id
 * arrives in the "article_id" argument. When the row exists, it calls updateRecentArticleSearch
 * with the id and shows the unescaped title. It renders the body HTML with tappable links, and
 * sets the action bar title when the host is an AppCompatActivity that has an action bar. A
 * missing argument or row leaves both texts empty.
 */
package com.zoho.livechat.android.ui.fragments;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.utils.LiveChatUtil;

/**
 * One article (by "article_id"), as stored with the articles: its title and content. Opening it
 * counts as viewing it.
 */
public class ArticleInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DeviceConfig.dpToPx(16);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);

        TextView titleView = new TextView(inflater.getContext());
        titleView.setTextSize(20);
        // Falls back to the default bold face when no medium font is configured.
        titleView.setTypeface(DeviceConfig.getMediumFont() != null ? DeviceConfig.getMediumFont() : Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        TextView contentView = new TextView(inflater.getContext());
        contentView.setPadding(0, padding, 0, 0);
        // Needed so links inside the HTML body respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(contentView);

        String articleId = getArguments() != null ? getArguments().getString("article_id") : null;
        SalesIQArticle article = getArticle(articleId);
        if (article != null) {
            // Reached only when the row was found, so a missing article records nothing.
            CursorUtility.INSTANCE.updateRecentArticleSearch(articleId);
            titleView.setText(LiveChatUtil.unescapeHtml(article.getMessage()));
            if (article.getArticleInfo() != null && article.getArticleInfo().getContent() != null) {
                // The body is shown only when the article carries content. Otherwise the view
                // stays empty below the title.
                contentView.setText(Html.fromHtml(article.getArticleInfo().getContent()));
            }
            // Both checks guard hosts that are not AppCompatActivity or have no action bar.
            if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(LiveChatUtil.unescapeHtml(article.getMessage()));
            }
        }
        return scrollView;
    }

    private SalesIQArticle getArticle(String articleId) {
        Cursor cursor = null;
        try {
            // Fetches at most one row. The id goes through LiveChatUtil.getString before it is
            // bound as the query argument.
            cursor = CursorUtility.INSTANCE.executeQuery("SIQ_ARTICLES", null, "ARTICLE_ID=?", new String[]{LiveChatUtil.getString(articleId)}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                return new SalesIQArticle(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
