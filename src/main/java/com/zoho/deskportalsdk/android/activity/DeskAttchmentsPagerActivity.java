/*
 * Shows a set of attachments in a swipeable pager, one DeskAttachmentFragment per item. The
 * toolbar title and subtitle show the current item's name and readable size. onCreate reads two
 * ids, a type, a start position and the attachment list from the launching intent. The adapter
 * passes the same ids and type, plus one attachment, to each fragment it builds. The page-change
 * listener keeps the toolbar in step as the user swipes.
 */
package com.zoho.deskportalsdk.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.fragment.DeskAttachmentFragment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;

public class DeskAttchmentsPagerActivity extends AppCompatActivity {

    /**
     * -1 and type 1 are the fallbacks when the intent lacks these extras, and they go unchanged
     * into every fragment.
     */
    private long mId1 = -1;
    private long mId2 = -1;
    private int type = 1;
    private int mSelectedPos = 0;
    private boolean mVisible;
    private ViewPager mAttachmentsPager;
    private ArrayList<DeskAttachmentResponse> mAttachmentData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_attchments_pager);
        mId1 = getIntent().getLongExtra("attachmentId1", -1);
        mId2 = getIntent().getLongExtra("attachmentId2", -1);
        type = getIntent().getIntExtra("attachmentType", 1);
        // These two extras use string resources as keys, so the caller must put them under the
        // same resource strings. The other extras use literal keys.
        mSelectedPos = getIntent().getIntExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), 0);
        mAttachmentData = getIntent().getParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data));
        mVisible = true;

        mAttachmentsPager = (ViewPager) findViewById(R.id.desk_attachmnts_pager);
        // The listener is registered before setCurrentItem runs, so the jump to the start position
        // updates the toolbar.
        mAttachmentsPager.setOnPageChangeListener(mAttachmentsPagerPageChangeListener);
        DeskAttachmentsPagerAdapter mAttachmentsPagerAdapter = new DeskAttachmentsPagerAdapter(getSupportFragmentManager());
        mAttachmentsPager.setAdapter(mAttachmentsPagerAdapter);

        setStatusBarColor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.desk_attachments_tool_bar);

        setSupportActionBar(toolbar);
        // This needs a non-null attachment list with mSelectedPos inside its range, or it throws.
        // The subtitle is set here and again on each page change.
        getSupportActionBar().setTitle(mAttachmentData.get(mSelectedPos).getName());
        getSupportActionBar().setSubtitle(DeskUtil.readableFileSize(mAttachmentData.get(mSelectedPos).getSize()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // If mSelectedPos is 0, no page change fires; the subtitle set above covers that page.
        mAttachmentsPager.setCurrentItem(mSelectedPos);

    }

    /**
     * The position works as an index into mAttachmentData, the same list and indexes the adapter
     * uses.
     */
    private ViewPager.OnPageChangeListener mAttachmentsPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            getSupportActionBar().setTitle(mAttachmentData.get(position).getName());
            getSupportActionBar().setSubtitle(DeskUtil.readableFileSize(mAttachmentData.get(position).getSize()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    class DeskAttachmentsPagerAdapter extends FragmentPagerAdapter {

        public DeskAttachmentsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment yet for a position, and
         * reuses that fragment afterwards.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment mFragment = new DeskAttachmentFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("attachmentId1", mId1);
            bundle.putLong("attachmentId2", mId2);
            bundle.putInt("attachmentType", type);
            bundle.putParcelable(getString(R.string.desk_library_community_topic_attachment_data), mAttachmentData.get(position));
            mFragment.setArguments(bundle);
            return mFragment;
        }

        @Override
        public int getCount() {
            return mAttachmentData.size();
        }
    }

    /**
     * The toolbar home arrow, enabled in onCreate, behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Window.setStatusBarColor exists only from API 21, so older versions keep the default bar.
     * The flag lets the window draw the bar background so the colour takes effect.
     */
    public void setStatusBarColor() {
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.desk_attachments_pager_status_bar));
        }
    }
}
