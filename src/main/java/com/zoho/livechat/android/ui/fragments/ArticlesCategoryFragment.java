/*
 * Shows a department's article categories in a list and opens the article list for a tapped
 * category. When the activity is ready, categories already in the cache are shown at once.
 * GetArticles fetches are started only when the SalesIQCache flags say the department's articles
 * are not updated or not synced. A local broadcast with message "articles" makes the fragment
 * reread the cache; the receiver is registered from onResume to onPause. While no category is
 * present, a progress bar takes the list's place.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticleCategoryAdapter;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;
import com.zoho.livechat.android.utils.GetArticles;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticlesCategoryFragment extends BaseFragment {

    RecyclerView categoryView;
    ProgressBar progressBar;
    ArticleCategoryAdapter articleCategoryAdapter;

    /**
     * title arrives from the arguments still HTML-escaped. deptId may stay null, and null is then
     * passed as is to every cache lookup and fetch below.
     */
    String title;
    String deptId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        categoryView = view.findViewById(R.id.siq_category_view);
        progressBar = view.findViewById(R.id.siq_articles_progress);
        // Tints the spinner with the app's primary colour; SRC_ATOP keeps the drawable's shape and
        // replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchPrimaryColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deptId = bundle.getString("dept_id", null);
            title = bundle.getString("title");
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.getSupportActionBar().setTitle(LiveChatUtil.unescapeHtml(title));
        }
        // Categories already cached are read first, so the list can appear without waiting for any
        // fetch to finish.
        ArrayList<SalesIQArticleCategory> articleCategories = LiveChatUtil.getArticleCategory(this.deptId);
        // The incremental fetch passes 50 and the department's last modified time, and runs only
        // when the cache says the articles are not updated.
        if(!SalesIQCache.isArticlesUpdated(this.deptId)) {
            new GetArticles(deptId, 50, LiveChatUtil.getArticlesModifiedTime(deptId), false).start();
        }
        // The full fetch, with zero arguments and true, runs when the department is not marked
        // synced. The two checks are independent, so both fetches may start together.
        if(! SalesIQCache.isArticlesSynced(deptId)) {
            new GetArticles(deptId, 0, 0, true).start();
        }
        articleCategoryAdapter = new ArticleCategoryAdapter(articleCategories, new ArticleCategoryClickListener() {
            @Override
            public void onCategoryClicked(SalesIQArticleCategory salesIQArticleCategory) {
                Bundle bundle = new Bundle();
                // dept_id is put only when known, so ArticlesFragment reads null for it otherwise,
                // just as for an absent key.
                if (deptId != null) {
                    bundle.putString("dept_id", deptId);
                }
                bundle.putString("category_id", salesIQArticleCategory.getCanned_category_id());
                bundle.putString("title", salesIQArticleCategory.getCanned_category_name());
                ArticlesFragment fragment = new ArticlesFragment();
                fragment.setArguments(bundle);
                // Replacing the frame content and adding the transaction to the back stack lets
                // Back return to this category list. The list then resumes and registers its
                // receiver again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.siq_article_base_frame, fragment, ArticlesFragment.class.getName()).addToBackStack(ArticlesFragment.class.getName()).commit();
            }
        });
        categoryView.setAdapter(articleCategoryAdapter);
        categoryView.setHasFixedSize(true);
        categoryView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null or empty cache result keeps the progress bar showing. It is hidden only once a
        // later broadcast or resume finds categories.
        handleListVisibility(articleCategories != null && articleCategories.size() > 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(((SalesIQActivity)getActivity()).allowSetTitle()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // Sets the title with HTML unescaped, as onActivityCreated does.
            activity.getSupportActionBar().setTitle(LiveChatUtil.unescapeHtml(title));
        } else {
            ((SalesIQActivity)getActivity()).updateArticleViewTitle();
        }
        getActivity().invalidateOptionsMenu();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
        // Categories stored while the screen was set up, before it listened for them, are shown too.
        articlesReceiver.onReceive(getActivity(), new Intent("receivearticles").putExtra("message", "articles"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a paused fragment does not touch its views
        // when articles arrive.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(articlesReceiver);
    }

    private BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            // Only the "articles" message triggers a reload; the adapter receives the whole list
            // freshly read from the cache for this department.
            if (message.equalsIgnoreCase("articles")) {
                ArrayList<SalesIQArticleCategory> categories = LiveChatUtil.getArticleCategory(deptId);
                articleCategoryAdapter.updateData(categories);
                handleListVisibility(categories != null && categories.size() > 0);

            }
        }
    };

    /**
     * Shows either the progress bar or the list, never both, so an empty result looks the same as
     * loading.
     */
    private void handleListVisibility(boolean isNotEmpty) {
        if (isNotEmpty) {
            progressBar.setVisibility(View.GONE);
            categoryView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            categoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkChange(boolean isConnected) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns the title as received in the arguments, still HTML-escaped, unlike the one shown in
     * the action bar.
     */
    public String getTitle() {
        return title;
    }
}
