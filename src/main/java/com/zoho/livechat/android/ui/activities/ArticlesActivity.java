/*
 * Hosts an ArticleInfoFragment in a screen with its own toolbar. onCreate installs the toolbar as
 * the action bar and styles it and the system bars from ResourceUtil colors. It then places the
 * fragment in the frame layout and gives it the launching intent's extras as arguments. The up
 * button is routed to onBackPressed. showToolbar and hideToolbar let code holding this activity
 * toggle the toolbar at runtime; both need onCreate to have run, since that is where toolbar is
 * assigned.
 */
package com.zoho.livechat.android.ui.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment;
import com.zoho.livechat.android.utils.ResourceUtil;

public class ArticlesActivity extends SalesIQBaseActivity {

    ActionBar mActionBar;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_articles);
        toolbar = findViewById(R.id.siq_articles_toolbar);
        setSupportActionBar(toolbar);

        mActionBar = getSupportActionBar();

        // Title and subtitle are cleared so the bar shows only the up arrow over the primary
        // color. If no action bar is returned, the bar is left unstyled.
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(ResourceUtil.fetchPrimaryColor(this)));
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(null);
            mActionBar.setSubtitle(null);
        }

        // Below Lollipop the toolbar has no elevation API, so the fragment container is pushed
        // down by the toolbar height through its top margin. This runs before the first layout
        // pass, so no relayout request is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int statusbarheight = DeviceConfig.getToolbarHeight();
            FrameLayout frameLayout = findViewById(R.id.siq_articles_framelayout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.setMargins(0, statusbarheight, 0, 0);

        } else {
            toolbar.setElevation(DeviceConfig.dpToPx(10.0F));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ResourceUtil.fetchPrimaryColorDark(this));
            getWindow().setNavigationBarColor(ResourceUtil.fetchNavigationBarColor(this));
        }

        Bundle bundle = getIntent().getExtras();

        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when savedInstanceState is null avoids stacking a second copy.
        if (savedInstanceState == null) {
            Fragment f = new ArticleInfoFragment();
            f.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.siq_articles_framelayout, f, ArticleInfoFragment.class.getName()).commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is treated as a back press, but the call still falls through to super and
        // returns its result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToolbar(){
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar(){
        toolbar.setVisibility(View.GONE);
    }
}
