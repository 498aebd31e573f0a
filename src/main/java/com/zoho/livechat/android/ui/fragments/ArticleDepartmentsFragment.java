/*
 * Shows the article departments and a recently viewed articles section, and offers a start-chat
 * button when there are no departments. onActivityCreated starts a department fetch if the cached
 * status is not yet set, then builds the adapters. updateDeptList re-reads departments from
 * LiveChatUtil and switches between the list, the empty state and a spinner. It runs at setup, on
 * every resume and whenever a local "receivearticles" broadcast carries the message "depts". The
 * receiver is registered only between onResume and onPause. Tapping a department drills down to
 * its categories or its articles, pushing that screen onto the back stack.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticleDeptsAdapter;
import com.zoho.livechat.android.ui.adapters.SearchArticlesAdapter;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;
import com.zoho.livechat.android.utils.GetArticleDepartments;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticleDepartmentsFragment extends BaseFragment {
    /**
     * deptsView lists departments, and recentlyViewed lists articles opened before. Both sit
     * inside articlesViewParent.
     */
    RecyclerView deptsView,recentlyViewed;
    SearchArticlesAdapter recentViewedAdapter;
    ArticleDeptsAdapter articleDeptsAdapter;
    NestedScrollView articlesViewParent;
    /**
     * Empty-state views are shown when the department fetch has finished and returned nothing.
     */
    LinearLayout emptyStateParent;
    ImageView emptyStateIcon;
    RelativeLayout emptyStateButtonLayout;
    TextView emptyStateButtonText;
    ProgressBar articlesProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        articlesViewParent = rootView.findViewById(R.id.siq_articles_view);
        deptsView = rootView.findViewById(R.id.siq_category_view);
        recentlyViewed = rootView.findViewById(R.id.siq_recently_viewed);
        emptyStateParent = rootView.findViewById(R.id.siq_articles_emptystate);
        emptyStateIcon = rootView.findViewById(R.id.siq_empty_state_icon);
        emptyStateButtonLayout = rootView.findViewById(R.id.siq_empty_state_startchat_layout);
        emptyStateButtonText = rootView.findViewById(R.id.siq_empty_state_startchat);
        emptyStateButtonText.setTypeface(DeviceConfig.getMediumFont());
        articlesProgress = rootView.findViewById(R.id.siq_articles_progress);
        Drawable progress = articlesProgress.getIndeterminateDrawable();
        // Tints the indeterminate spinner with the app's primary color. SRC_ATOP keeps the
        // drawable's own alpha, so only its visible pixels are recolored.
        progress.setColorFilter(ResourceUtil.fetchPrimaryColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return rootView;
    }

    /**
     * Refreshes the department list only for messages equal to "depts", ignoring case. Other
     * messages on the same action are ignored.
     */
    private  BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("depts")) {
                updateDeptList();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches only when articles are allowed and the departments status is not yet set. This
        // avoids a refetch on every recreation once a result is cached. The article status is
        // cleared before the fetch starts.
        if (!SalesIQCache.getArticlesDeptStatus() && LiveChatUtil.isArticlesAllowed()) {
            SalesIQCache.clearArticleStatus();
            new GetArticleDepartments().start();
        }
        // Created with no data. updateDeptList fills it, so the list stays empty until departments
        // are cached.
        articleDeptsAdapter = new ArticleDeptsAdapter(null, new ArticleDeptsClickListener(){

            @Override
            public void onDeptClicked(SalesIQArticleDepartments dept) {
                // Categories are shown when enabled, otherwise the department's articles. Both get
                // dept_id and the department name as the title. Each is added to the back stack
                // under its class name, so back returns to this list.
                if (LiveChatUtil.canShowArticleCategories()) {
                    Fragment categoryList = new ArticlesCategoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_id", dept.getDeptId());
                    bundle.putString("title", dept.getDeptName());
                    categoryList.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.siq_article_base_frame, categoryList, ArticlesCategoryFragment.class.getName())
                            .addToBackStack(ArticlesCategoryFragment.class.getName())
                            .commit();
                } else {
                    Fragment articlesFrag = new ArticlesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_id", dept.getDeptId());
                    bundle.putString("title", dept.getDeptName());
                    articlesFrag.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.siq_article_base_frame, articlesFrag, ArticlesFragment.class.getName())
                            .addToBackStack(ArticlesFragment.class.getName())
                            .commit();
                }
            }
        });

        deptsView.setAdapter(articleDeptsAdapter);
        deptsView.setHasFixedSize(true);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls everything as one page.
        deptsView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deptsView.setLayoutManager(layoutManager);

        // First fill, now that the adapter exists. The earlier null guard makes calls before this
        // point do nothing.
        updateDeptList();

        ArrayList<SalesIQArticle> recentViewedArticles = LiveChatUtil.getRecentViewedArticles();
        // The recently viewed section is shown only when at least one article is returned.
        // Otherwise it is hidden and gets no adapter.
        if (recentViewedArticles.size() > 0) {
            recentlyViewed.setVisibility(View.VISIBLE);
            recentViewedAdapter = new SearchArticlesAdapter(null, new SearchArticleClickListener(){

                @Override
                public void onSearchClicked(SalesIQArticle article) {
                    // Records the article in the recent-search store before opening
                    // ArticlesActivity with its id as "article_id".
                    CursorUtility.INSTANCE.updateRecentArticleSearch(article.getId());
                    Intent intent = new Intent(getActivity(), ArticlesActivity.class);
                    intent.putExtra("article_id", article.getId());
                    startActivity(intent);
                }
            });

            recentlyViewed.setAdapter(recentViewedAdapter);
            recentlyViewed.setHasFixedSize(true);
            recentlyViewed.setNestedScrollingEnabled(false);
            LinearLayoutManager recentSearchLayoutManager = new LinearLayoutManager(getActivity());
            recentlyViewed.setLayoutManager(recentSearchLayoutManager);
            recentViewedAdapter.updateRecentlyViewedArtciles(recentViewedArticles);
        } else {
            recentlyViewed.setVisibility(View.GONE);
        }

        // Rounded rectangle in the primary color with 4 dp corners, matching the tinted spinner.
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setShape(GradientDrawable.RECTANGLE);
        buttonBg.setColor(ResourceUtil.fetchPrimaryColor(getContext()));
        buttonBg.setCornerRadius(DeviceConfig.dpToPx(4));
        ViewCompat.setBackground(emptyStateButtonLayout,buttonBg);
        emptyStateButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ChatActivity.class);
                SalesIQChat chat = LiveChatUtil.getOngoingChat();
                // Reopens the ongoing chat only when both the chat and its chid exist. Otherwise
                // ChatActivity gets the literal "temp_chid".
                if(chat != null && chat.getChid() != null){
                    i.putExtra("chid", chat.getChid());
                } else {
                    i.putExtra("chid", "temp_chid");
                }
                startActivity(i);
            }
        });
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is unregistered while paused, so any department update sent in that time is
        // picked up here.
        updateDeptList();
        // The host must be a SalesIQActivity, or these casts throw ClassCastException. The title
        // is set directly only when the activity allows it. Otherwise the activity updates the
        // title itself.
        if(((SalesIQActivity)getActivity()).allowSetTitle()){
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.articles_browse);
        } else {
            ((SalesIQActivity) getActivity()).updateArticleViewTitle();
        }
        // Asks the activity to rebuild its options menu, since the content behind it may have
        // changed since the last resume.
        getActivity().invalidateOptionsMenu();
        // Registered here and removed in onPause, so broadcasts reach this fragment only while it
        // is resumed.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver((articlesReceiver),
                new IntentFilter("receivearticles"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(articlesReceiver);

    }

    private void updateDeptList () {
        // Called from onResume and the receiver, which could run before onActivityCreated has
        // built the adapter. Without this guard the adapter call below would fail.
        if (articleDeptsAdapter == null) {
            return;
        }
        ArrayList<SalesIQArticleDepartments> articleDepts = LiveChatUtil.getArticleDepartments();

        // Three states are possible. With departments present, the list is shown. With none but
        // the fetch status set, the empty state is shown. With none and no status yet, only the
        // spinner is shown. For example, an empty list with status true shows the empty state with
        // its chat button.
        if (articleDepts != null && articleDepts.size() > 0) {
            articlesViewParent.setVisibility(View.VISIBLE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.GONE);
            articleDeptsAdapter.updateDepartments(articleDepts);
        } else if (SalesIQCache.getArticlesDeptStatus()) {
            articlesViewParent.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.VISIBLE);
            articlesProgress.setVisibility(View.GONE);

        } else {
            articlesViewParent.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.VISIBLE);

        }
    }

    /**
     * True only when the department adapter exists and holds at least one item. Before the first
     * fill, or with no departments, it is false.
     */
    public boolean canShowSearch () {
        if (articleDeptsAdapter != null && articleDeptsAdapter.getItemCount() > 0) {
            return true;
        }
        return false;
    }
}
