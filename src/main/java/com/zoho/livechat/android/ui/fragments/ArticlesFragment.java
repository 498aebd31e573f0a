/*
 * Lists the articles of one category, or of the department when no category id was given, and
 * opens a tapped article in ArticlesActivity. Without a category, both the incremental and the
 * full GetArticles fetch are started each time the activity is created, with no cache checks. The
 * adapter starts empty and is filled from LiveChatUtil.getArticles on each resume. It is filled
 * again whenever a local "articles" broadcast arrives while the fragment is resumed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticlesAdapter;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;
import com.zoho.livechat.android.utils.GetArticles;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.ArrayList;

public class ArticlesFragment extends BaseFragment {

    RecyclerView articlesView;
    ArticlesAdapter articlesAdapter;

    String title;
    /**
     * categoryId is null when no category was passed; that case is the only one in which this
     * fragment starts fetches.
     */
    private String categoryId;
    private String deptId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_articles_list, container, false);
        articlesView = view.findViewById(R.id.siq_category_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            deptId = bundle.getString("dept_id");
            categoryId = bundle.getString("category_id");
            title = bundle.getString("title");
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // Unlike the category screen, the title is set as given, without HTML unescaping.
            activity.getSupportActionBar().setTitle(title);
        }
        if(categoryId == null) {
            // Both fetches start every time onActivityCreated runs without a category, even if the
            // cached articles are already current.
            new GetArticles(deptId, 50, LiveChatUtil.getArticlesModifiedTime(deptId), false).start();
            new GetArticles(deptId, 0, 0, true).start();
        }
        ArticlesClickListener articlesClickListener = new ArticlesClickListener() {
            @Override
            public void onArticleClicked(SalesIQArticle salesIQArticle) {
                Intent intent = new Intent(getActivity(), ArticlesActivity.class);
                // Only the article id travels in the intent to ArticlesActivity.
                intent.putExtra("article_id", salesIQArticle.getId());
                startActivity(intent);
            }
        };
        // Created with null data. The list is first filled in onResume, which runs after this
        // method.
        articlesAdapter = new ArticlesAdapter(null, articlesClickListener);
        articlesView.setAdapter(articlesAdapter);
        articlesView.setHasFixedSize(true);
        articlesView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up articles stored while paused, since the receiver is
        // unregistered during that time.
        articlesAdapter.updateArticles(LiveChatUtil.getArticles(deptId, categoryId));
        if(((SalesIQActivity)getActivity()).allowSetTitle()) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.getSupportActionBar().setTitle(title);
        } else {
            ((SalesIQActivity)getActivity()).updateArticleViewTitle();
        }
        getActivity().invalidateOptionsMenu();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no broadcast reaches a paused fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(articlesReceiver);
    }

    private BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("articles")) {
                // Reruns the same department and category query as onResume and replaces the
                // adapter's list with the result.
                ArrayList<SalesIQArticle> articles = LiveChatUtil.getArticles(deptId, categoryId);
                articlesAdapter.updateArticles(articles);
            }
        }
    };

    @Override
    public void onNetworkChange(boolean isConnected) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns the title exactly as given in the arguments, or null if there were none.
     */
    public String getTitle() {
        return title;
    }
}
