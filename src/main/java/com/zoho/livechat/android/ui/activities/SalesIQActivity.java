package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.fragments.ArticleBaseFragment;
import com.zoho.livechat.android.ui.fragments.BaseFragment;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;
import com.zoho.livechat.android.utils.LiveChatUtil;

/**
 * The SDK's home screen: the visitor's chats, or the articles when started with "mode" set to
 * "articles" (or when conversations are turned off). The article screens set its title while they
 * are the whole screen.
 */
public class SalesIQActivity extends SalesIQBaseActivity {

    private boolean articlesMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_articles);
        Toolbar toolbar = findViewById(R.id.siq_articles_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setElevation(DeviceConfig.dpToPx(10.0F));
        articlesMode = "articles".equals(getIntent().getStringExtra("mode")) || !LiveChatUtil.isConversationEnabled();
        if (savedInstanceState == null) {
            Fragment fragment = articlesMode && LiveChatUtil.isArticlesAllowed() ? new ArticleBaseFragment() : new ConversationFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.siq_articles_framelayout, fragment, fragment.getClass().getName()).commit();
        }
        updateArticleViewTitle();
    }

    /**
     * True while the articles are the whole screen, so the article screens set the title.
     */
    public boolean allowSetTitle() {
        return articlesMode;
    }

    /**
     * Sets the screen's own title when the article screens may not.
     */
    public void updateArticleViewTitle() {
        if (getSupportActionBar() != null && !articlesMode) {
            getSupportActionBar().setTitle(R.string.articles_browse);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
