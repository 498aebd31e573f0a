/*
 * Hosts a ChatFragment in the same layout the articles screen uses. It sets the toolbar as the
 * action bar and applies the same pre-Lollipop margin or elevation and the same window colors. The
 * intent's extras become the fragment's arguments. Back presses and permission results are handed
 * to the fragments the activity finds.
 */
package com.zoho.livechat.android.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.fragments.BaseFragment;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.utils.ResourceUtil;

public class ChatActivity extends SalesIQBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.siq_activity_articles);

    Toolbar toolbar = findViewById(R.id.siq_articles_toolbar);
    setSupportActionBar(toolbar);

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

    // Only on first creation; after recreation the fragment manager restores the existing
    // ChatFragment.
    if (savedInstanceState == null) {
      Fragment f = new ChatFragment();
      f.setArguments(bundle);
      getSupportFragmentManager().beginTransaction().replace(R.id.siq_articles_framelayout,f,ChatFragment.class.getName()).commit();
    }
  }

  @Override
  public void onBackPressed() {
    // The fragment in the frame layout is asked first. Default back handling runs only when its
    // onBackPressed returns false.
    BaseFragment f = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
    if (!f.onBackPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * Forwards the result both to the fragment in the frame layout and to any fragment in
   * android.R.id.content, so a request started from either receives it. Each is skipped when
   * absent, and super is not called.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Fragment f = getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
    if (f != null) {
      f.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    Fragment f1 = getSupportFragmentManager().findFragmentById(android.R.id.content);
    if (f1 != null) {
      f1.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
