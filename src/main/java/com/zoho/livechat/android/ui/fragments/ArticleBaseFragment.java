/*
 * Picks which article screen to show first and places it in the frame of this fragment's layout,
 * with the "browse articles" string passed as its "title" argument. It shows the departments list
 * when LiveChatUtil allows departments, otherwise the categories list when categories are allowed,
 * otherwise the plain article list.
 */
package com.zoho.livechat.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class ArticleBaseFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.siq_fragment_article_base, container, false);
        // The transaction goes through the activity's fragment manager, so the frame id is
        // resolved in the activity's view hierarchy. commit() only schedules the work, so it runs
        // after this root view is returned and attached.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (LiveChatUtil.canShowArticleDepartments()) {
            Fragment articleView = new ArticleDepartmentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.articles_browse));
            articleView.setArguments(bundle);
            // The first screen is not added to the back stack, so back never pops to an empty
            // frame.
            ft.replace(R.id.siq_article_base_frame, articleView, ArticleDepartmentsFragment.class.getName()).commit();
        } else if (LiveChatUtil.canShowArticleCategories()) {
            Fragment articleCategoryView = new ArticlesCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.articles_browse));
            articleCategoryView.setArguments(bundle);
            ft.replace(R.id.siq_article_base_frame, articleCategoryView, ArticlesCategoryFragment.class.getName()).commit();
        } else {
            Fragment articlesFrag = new ArticlesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.articles_browse));
            articlesFrag.setArguments(bundle);
            ft.replace(R.id.siq_article_base_frame, articlesFrag, ArticlesFragment.class.getName()).commit();
        }

        return rootView;
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
