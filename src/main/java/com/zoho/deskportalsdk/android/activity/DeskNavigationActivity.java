/*
 * Hosts the help desk portal screens in one activity: a toolbar title, an end-side navigation
 * drawer for picking modules, and one content container that holds list and detail fragments.
 * onCreate works out which drawer modules to show from per-screen config, global settings and
 * sign-in state. It then opens a deep-linked article, category, permalink or topic, or else the
 * module at the requested menu position. Fragments call back through the interaction and community
 * contracts to add detail screens on top of lists, usually with back stack entries so Back returns
 * to the list. The selected module id and the title text are shared across these methods and saved
 * when the activity is recreated.
 */
package com.zoho.deskportalsdk.android.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.zoho.deskportalsdk.DeskConfig;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityArchCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityBaseFragment;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityTopicDetailsArchFragment;
import com.zoho.deskportalsdk.android.fragment.DeskCommunityTopicsListArchFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchBaseFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArchSubCategoryFragment;
import com.zoho.deskportalsdk.android.fragment.DeskKBArticleDetailsFragment;
import com.zoho.deskportalsdk.android.fragment.DeskTicketDetailsFragment;
import com.zoho.deskportalsdk.android.fragment.DeskTicketsListFragment;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskNavigationUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.NotificationUtil;
import com.zoho.deskportalsdk.android.util.TypefaceUtils;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.util.HashMap;
import java.util.List;

public class DeskNavigationActivity extends DeskBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, DeskFragmentInteraction, DeskCommunityContract {


    @Override
    public void showError(String error) {

    }

    /**
     * Drawer that holds the module menu; it opens from the end edge (GravityCompat.END), and that
     * is the edge checked by back handling and the toolbar toggle.
     */
    private DrawerLayout mDeskNavDrawer;

    /**
     * mCurrentSubCategoryTitle is set when a community topics list opens and reused as the title
     * of topic details opened from that list. mCurrentTitle only carries the saved title back in
     * after recreation.
     */
    private String mCurrentSubCategoryTitle, mCurrentTitle;
    private TextView mDeskTitle;
    private NavigationView mDeskNavigationView;
    /**
     * Menu item id of the module last handled by onNavigationItemSelected. It starts at 0, before
     * any item is selected, and the drawer compares against it so that tapping the current module
     * again does not rebuild its screen.
     */
    private int mSelectedModuleId = 0;
    private DeskNavigationUtil navigationUtil;

    /**
     * Raw per-screen settings taken from the launch intent. It stays null when the intent has no
     * "screenSpecificConfig" extra, and then screenSpecificConfig stays null too.
     */
    private HashMap configMap;
    private DeskConfig screenSpecificConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default font is applied once per process; the isLoaded flag stops it from being set
        // again on each activity creation.
        if(!TypefaceUtils.isLoaded){
            TypefaceUtils.setDefaultFont();
        }
        if(getIntent() != null && getIntent().getSerializableExtra("screenSpecificConfig") != null) {
            configMap = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            // A new HashMap copy of the extra is passed to DeskConfig.fromMap, so fromMap never
            // receives the same map object that configMap holds.
            screenSpecificConfig = DeskConfig.fromMap(new HashMap(configMap));
        }
        setContentView(R.layout.activity_desk_navigation);
        mDeskTitle = (TextView) findViewById(R.id.desk_title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        navigationUtil = DeskNavigationUtil.getInstance();

        mDeskNavDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDeskNavigationView = findViewById(R.id.nav_view);
        mDeskNavigationView.setNavigationItemSelectedListener(this);

        // These calls need the toolbar to be installed as the support action bar first, or
        // getSupportActionBar would have no bar to return. The built-in title is turned off
        // because the custom mDeskTitle view shows the title instead.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DeskFileHandler fileHandler = DeskFileHandler.getInstance(getApplicationContext());
        DeskUtil deskUtil = DeskUtil.getInstance(getApplicationContext());

        // Community is hidden if any one check fails: the per-screen config disallows it, the
        // global show flag is off, forums are not visible, or the help center is private and no
        // user is signed in.
        if (!navigationUtil.screenSpecificCommunityCheck(screenSpecificConfig) || !deskUtil.isShowCommunity() || !fileHandler.isForumVisible() || (!fileHandler.isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())) {
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_community).setVisible(false);
        }
        // Live chat shows only when chat has been initiated in stored data and the global settings
        // allow chat; sign-in is not checked here.
        if (!fileHandler.isLiveChatInitiated() || !deskUtil.isChatAllowed()) {
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_live_chat).setVisible(false);
        }
        // Help center uses the same four conditions as community, with the KB visibility flag in
        // place of the forum flag.
        if (!navigationUtil.screenSpecificKBCheck(screenSpecificConfig) || !deskUtil.isShowKB() || !fileHandler.isKBVisisble() || (!fileHandler.isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())) {
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_help_center).setVisible(false);
        }
        if (!navigationUtil.screenSpecificCreateTicketCheck(screenSpecificConfig) || !deskUtil.isShowCreateTicket()) {
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_add_ticket).setVisible(false);
        }
        // My Tickets also needs a signed-in user, since its menu item is hidden for guests even
        // when every config flag allows it.
        if (!navigationUtil.screenSpecificMyTicketsCheck(screenSpecificConfig) || !deskUtil.isShowMyTickets() || !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()) {
            mDeskNavigationView.getMenu().findItem(R.id.desk_nav_tickets_history).setVisible(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            TypedValue typeValue = new TypedValue();
            // Reads the theme's colorPrimaryDark by resolving the attribute into a TypedValue;
            // data holds the resolved color int.
            getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typeValue, true);
            int colorPrimaryDark = typeValue.data;

            getWindow().setStatusBarColor(colorPrimaryDark);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // On recreation the fragment manager restores the fragments by itself, so only the title,
        // sub-category title and selected module are reloaded, and no new fragment is opened.
        if (savedInstanceState != null) {
            setTitleOnOrientationChange(savedInstanceState);
        } else {
            long helpCenterCategoryId = getIntent().getLongExtra("helpCenterCategoryId", -1);
            long helpCenterArticleId = getIntent().getLongExtra("helpCenterArticleId", -1);
            String articlePermalink  = getIntent().getStringExtra("helpcenterArticlePermalink");
            long communityTopicId = getIntent().getLongExtra("communityTopicId", -1);
            // moduleToBeOpened is a menu position, not an item id. It defaults to 0, the first
            // drawer item, and the value 2 would mean the third item in menu order, whether that
            // item is hidden or not.
            int mModuleToBeOpened = getIntent().getIntExtra("moduleToBeOpened", 0);

            // A launch from a notification clears all shown notifications of this SDK before the
            // content opens.
            if (getIntent().getBooleanExtra("isFromNotification", false)) {
                NotificationUtil.getInstance(getApplicationContext()).clearAllNotifications();
            }

            int itemId = mDeskNavigationView.getMenu().getItem(mModuleToBeOpened).getItemId();
            mDeskNavigationView.setCheckedItem(itemId);

            // The drawer is locked closed when the per-screen config or the global setting turns
            // it off, so an edge swipe cannot open it. onPrepareOptionsMenu hides the matching
            // toolbar button.
            if(!navigationUtil.screenSpecificNavDrawerCheck(screenSpecificConfig) || !deskUtil.showNavDrawer()) {
                mDeskNavDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            // Deep links are taken in a fixed order: article id, then category id, then article
            // permalink, then community topic id. Only the first one present is opened, and the
            // requested module opens only when none is given. Ids use -1 to mean absent.
            if (helpCenterArticleId != -1) {
                onHelpCenterArticleItemSelected(helpCenterArticleId, null, ZDeskEvents.SourceOfTheEvent.KB_LAUNCH_WITH_ARTICLE_ID);
            } else if(helpCenterCategoryId != -1){
                onHelpCenterCategoryItemSelected(getIntent().getStringExtra("helpCenterCategoryTitle"), helpCenterCategoryId);
            } else if(!TextUtils.isEmpty(articlePermalink)) {
                openHCArticleWithPermalink(articlePermalink);
            } else if(communityTopicId != -1) {
                openTopicDetails(communityTopicId, ZDeskEvents.SourceOfTheEvent.TOPIC_LAUNCH_WITH_TOPIC_ID);
            } else {
                // This goes through the same handler as a drawer tap, so the chosen module's first
                // screen is built and mSelectedModuleId is set.
                onNavigationItemSelected(mDeskNavigationView.getMenu().getItem(mModuleToBeOpened));
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);

        // Before the pop, a ticket or topic details screen that reports changes tells the list it
        // was opened from, sending RESULT_OK to the target fragment's onActivityResult. That
        // target exists only when details were opened from a list screen.
        if(((fragment instanceof DeskTicketDetailsFragment
                && ((DeskTicketDetailsFragment) fragment).shouldNotifyList())
                || (fragment instanceof DeskCommunityTopicDetailsArchFragment
                && ((DeskCommunityTopicDetailsArchFragment) fragment).shouldNotifyList())) && fragment.getTargetFragment() != null) {
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, null);
        }

        // An open drawer takes Back for itself: it closes and nothing is popped.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
        // The top fragment is read again after the pop so that the title, menu visibility and
        // search button match the screen now shown. Detail screens hide the underlying fragment's
        // menu when they open, so it is turned back on here.
        fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (fragment instanceof DeskCommunityBaseFragment) {
            fragment.setMenuVisibility(true);
            ((DeskCommunityBaseFragment) fragment).checkAndShowSearch();
        }

        // Community topic lists are not matched here, so going back to one keeps whatever title is
        // currently shown.
        if(fragment instanceof DeskCommunityArchCategoryFragment){
            this.setDeskTitle(getString(R.string.DeskPortal_Dashboard_community_title));
        } else if(fragment instanceof DeskKBArchBaseFragment){
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
            fragment.setMenuVisibility(true);
            ((DeskKBArchBaseFragment) fragment).checkAndShowSearch();
        } else if( fragment instanceof DeskTicketsListFragment){
            setDeskTitle(getText(R.string.DeskPortal_Dashboard_myticket_title));
            fragment.setMenuVisibility(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_desk_navigation, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The drawer toggle in the toolbar is removed under the same conditions that lock the
        // drawer closed in onCreate.
        if(!navigationUtil.screenSpecificNavDrawerCheck(screenSpecificConfig) || !DeskUtil.getInstance(getApplicationContext()).showNavDrawer()) {
            menu.findItem(R.id.nav_menu).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts exactly like the system Back button, including the drawer and
        // list-notify handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.nav_menu) {
            // Toggle the navigation drawer
            if(mDeskNavDrawer.isDrawerOpen(GravityCompat.END))
                mDeskNavDrawer.closeDrawer(GravityCompat.END);
            else
                mDeskNavDrawer.openDrawer(GravityCompat.END);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Top fragment in the container, used below to skip rebuilding a module whose screens are
        // already showing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (id == R.id.desk_nav_add_ticket) {
            // Creating a ticket opens a separate activity, not a fragment. After 100 ms the new
            // ticket activity starts, and after 200 ms the drawer selection goes back to the
            // previous module. Tapping it again while it is still marked as selected does nothing.
            if (mSelectedModuleId != id) {
                final int prevId = mSelectedModuleId;
                mSelectedModuleId = id;
                Handler handler = new Handler();
                // Restore the previous selection after the new ticket screen is launched
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The restore runs only if the previous id matches a menu item. It calls
                        // this method again with the earlier item, and because mSelectedModuleId
                        // is now the add-ticket id, that module's screen is rebuilt unless its
                        // fragments are already on top.
                        if (mDeskNavigationView.getMenu().findItem(prevId) != null) {
                            mDeskNavigationView.setCheckedItem(mDeskNavigationView.getMenu().findItem(prevId).getItemId());
                            onNavigationItemSelected(mDeskNavigationView.getMenu().findItem(prevId));
                        }
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DeskNavigationActivity.this, DeskNewTicketArchActivity.class);
                        DeskNavigationActivity.this.startActivity(intent);
                    }
                }, 100);
            }
        } else if (id == R.id.desk_nav_community) {
            // Community is rebuilt only when it is not the current module and the container holds
            // none of its category, topics list or topic details fragments. Otherwise the drawer
            // just closes and keeps the user's place.
            if (mSelectedModuleId != id &&
                    (fragment == null ||
                            (!(fragment instanceof DeskCommunityArchCategoryFragment) &&
                                    !(fragment instanceof DeskCommunityTopicsListArchFragment) &&
                                    !(fragment instanceof DeskCommunityTopicDetailsArchFragment)))) {
                // Each queued back stack entry is popped before replace, so Back from the new
                // module's root leaves the activity and does not go back into the old module.
                clearBackStack();
                getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.content_container, new DeskCommunityArchCategoryFragment(), null).
                        commit();
                this.setDeskTitle(getText(R.string.DeskPortal_Dashboard_community_title));
            }
        } else if (id == R.id.desk_nav_live_chat) {
            // Live chat follows the same pattern as new ticket: start chat after 100 ms, then put
            // the previous module selection back after 200 ms.
            if (mSelectedModuleId != id) {
                final int prevId = mSelectedModuleId;
                mSelectedModuleId = id;
                Handler handler = new Handler();
                // Restore the previous selection after the live chat is started
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDeskNavigationView.getMenu().findItem(prevId) != null) {
                            mDeskNavigationView.setCheckedItem(mDeskNavigationView.getMenu().findItem(prevId).getItemId());
                            onNavigationItemSelected(mDeskNavigationView.getMenu().findItem(prevId));
                        }
                    }
                }, 200);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZohoDeskPortalSDK.getInstance(getApplication()).startLiveChat();
                    }
                }, 100);
            }
        } else if (id == R.id.desk_nav_help_center) {
            // Help center is rebuilt only if no KB screen (category, sub-category base or article
            // details) is already showing.
            if (mSelectedModuleId != id &&
                    (fragment == null ||
                            (!(fragment instanceof DeskKBArchBaseFragment) &&
                                    !(fragment instanceof DeskKBArticleDetailsFragment)))) {
                clearBackStack();
                getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.content_container, new DeskKBArchCategoryFragment(), null).
                        commit();
                this.setDeskTitle(getText(R.string.DeskPortal_Dashboard_helpcenter_title));
            }
        } else if (id == R.id.desk_nav_tickets_history) {
            // Tickets are rebuilt only if neither the tickets list nor ticket details is already
            // showing.
            if (mSelectedModuleId != id &&
                    (fragment == null ||
                            (!(fragment instanceof DeskTicketsListFragment) &&
                                    !(fragment instanceof DeskTicketDetailsFragment)))) {
                clearBackStack();
                getSupportFragmentManager().
                        beginTransaction().
                        replace(R.id.content_container, new DeskTicketsListFragment(), null).
                        commit();
                this.setDeskTitle(getText(R.string.DeskPortal_Dashboard_myticket_title));
            }
        }
        // The drawer closes and the tapped item's id is stored for every item, including add
        // ticket and live chat, whose delayed restore then sets it back to the earlier module.
        mDeskNavDrawer.closeDrawer(GravityCompat.END);
        mSelectedModuleId = item.getItemId();
        return true;
    }


    @Override
    public void onCommunityCategoryItemSelected(long categoryId, String title, int positionInList, int type, boolean needToRefersh) {
        // Opening from a category list adds a back stack entry, so Back returns to the categories.
        // The refresh flag is passed on in openTopicsList's fromAnnouncement parameter.
        openTopicsList(categoryId, title, positionInList, needToRefersh, true);
        setDeskTitle(title);
    }

    @Override
    public void onCommunitySubCategoryItemSelected(long subCategoryId, String title, int positionInList) {

    }

    @Override
    public void onCommunityTopicItemSelected(long id, boolean isFromComment, long topicId, long categoryID, String title, ZDeskEvents.SourceOfTheEvent event) {

        // The menu of the screen underneath is hidden so only the details screen's options show.
        // Back turns it on again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (null != fragment) {
            fragment.setMenuVisibility(false);
        }

        setDeskTitle(mCurrentSubCategoryTitle);
        fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // The list is made the target fragment only when details open straight from a topics list.
        // onBackPressed later uses that link to tell the list to refresh.
        DeskCommunityTopicDetailsArchFragment communityTopicDetailsArchFragment = DeskCommunityTopicDetailsArchFragment.newInstance(id, isFromComment, topicId, categoryID, title, event);
        if(fragment != null && fragment instanceof  DeskCommunityTopicsListArchFragment) {
            communityTopicDetailsArchFragment.setTargetFragment(fragment,-1 );
        }
        // The details fragment is added on top, not swapped in with replace, so the list
        // underneath keeps its state. The back stack entry lets Back remove it.
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.content_container, communityTopicDetailsArchFragment).
                addToBackStack(null).
                commit();
    }

    @Override
    public void onCommunityTopicItemSelected(long topicId, ZDeskEvents.SourceOfTheEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (null != fragment) {
            fragment.setMenuVisibility(false);
        }

        // This overload opens a topic by id alone, so it shows the generic community title and not
        // a sub-category title.
        setDeskTitle(getString(R.string.DeskPortal_Dashboard_community_title));
        fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskCommunityTopicDetailsArchFragment communityTopicDetailsArchFragment = DeskCommunityTopicDetailsArchFragment.newInstance(topicId,event);
        if(fragment != null && fragment instanceof DeskCommunityTopicsListArchFragment) {
            communityTopicDetailsArchFragment.setTargetFragment(fragment, -1);
        }
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.content_container, communityTopicDetailsArchFragment).
                addToBackStack(null).
                commit();
    }

    @Override
    public void onHelpCenterCategoryItemSelected(String categoryName, long categoryId) {
        // Category selection from a fragment always adds a back stack entry.
        onHelpCenterCategoryItemSelected(categoryName, categoryId, true);
    }

    @Override
    public void onHelpCenterArticleItemSelected(long articleId, String categoryLink, ZDeskEvents.SourceOfTheEvent event) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskKBArticleDetailsFragment articleDetailsFragment = DeskKBArticleDetailsFragment.newInstance(articleId, categoryLink, event);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();

        fragmentTransaction
                .add(R.id.content_container, articleDetailsFragment);
        // With no fragment in the container (a cold start from an article id), no back stack entry
        // is added, so Back closes the activity. The title is set here because nothing else has
        // set it yet.
        if(null != fragment){
            fragment.setMenuVisibility(false);
            fragmentTransaction.addToBackStack(null);
        } else {
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        }
        fragmentTransaction.commit();

    }

    private void clearBackStack() {
        // popBackStack only queues a pop, so the entry count stays the same while the loop runs.
        // One pop is queued for each entry counted at the start, and with 3 entries 3 pops are
        // queued.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void setDeskTitle(CharSequence title) {
        // title must not be null, because toString is called on it. The view is made visible each
        // time in case the layout hides it at first.
        mDeskTitle.setText(title.toString());
        mDeskTitle.setVisibility(View.VISIBLE);
    }

    private void openTopicsList(long id, String categoryName, int position, boolean fromAnnouncement, boolean needToAddInToBackStack) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // The covered fragment's menu is hidden now and again 100 ms later on the main thread, so
        // a visibility change made by that fragment in between is overwritten.
        if (null != fragment) {
            final Fragment f = fragment;
            fragment.setMenuVisibility(false);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    f.setMenuVisibility(false);
                }
            };
            new Handler().postDelayed(runnable, 100);
        }

        // Saved for topic details opened from this list, which show the same title.
        mCurrentSubCategoryTitle = categoryName;

        DeskCommunityTopicsListArchFragment communityTopicsListArchFragment = DeskCommunityTopicsListArchFragment.newInstance(id, categoryName, position, fromAnnouncement);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction().
                add(R.id.content_container, communityTopicsListArchFragment);
        // Back stack use depends on the caller: a category tap keeps the categories reachable by
        // Back, while openCommunityTopics passes false so the list sits with no entry of its own.
        if (needToAddInToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentSubCategoryTitle", mCurrentSubCategoryTitle);
        // The shown title text is saved, not a resource id, so the exact title, such as a ticket
        // number, comes back after rotation.
        outState.putString("currentTitle", mDeskTitle.getText().toString());
        outState.putInt("selectedModuleId", mSelectedModuleId);
    }

    private void setTitleOnOrientationChange(Bundle bundle) {
        mCurrentSubCategoryTitle = bundle.getString("currentSubCategoryTitle");
        mCurrentTitle = bundle.getString("currentTitle");
        // Without this, mSelectedModuleId would be back at 0 after recreation, and reselecting the
        // current module from the drawer would rebuild it.
        mSelectedModuleId = bundle.getInt("selectedModuleId");
        this.setDeskTitle(mCurrentTitle);
    }

    @Override
    public boolean isInTop(Fragment fragment) {
        // True only when the given fragment is the one on top of the container. The argument must
        // not be null, because equals is called on it.
        return fragment.equals(getSupportFragmentManager().findFragmentById(R.id.content_container));
    }

    @Override
    public void onTicketItemSelected(DeskTicketResponse ticket) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskTicketDetailsFragment ticketDetailsFragment = DeskTicketDetailsFragment.newInstance(ticket);
        // The list becomes the target fragment so that Back can tell it to reload when the details
        // screen reports changes.
        if(fragment != null && fragment instanceof  DeskTicketsListFragment) {
            ticketDetailsFragment.setTargetFragment(fragment,-1 );
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_container, ticketDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The title becomes the ticket number after "#", so ticket number 42 shows "#42".
        setDeskTitle("#" + ticket.getTicketNumber());

    }

    @Override
    public void showHideToolbarProgress(boolean showProgressBar, boolean shouldAnimate) {


        final View progressBar = findViewById(R.id.tool_bar_progress_bar);
        if(progressBar != null) {
            // The start alpha is set opposite to the target (0 when showing, 1 when hiding) so the
            // fade always runs the full range. The view is made visible first so that a hide
            // animation can be seen.
            progressBar.setAlpha(!showProgressBar ? 1 : 0);
            progressBar.setVisibility(View.VISIBLE);

            // Scale and alpha both go to 1 to show or 0 to hide, over 300 ms when animated or at
            // once with a duration of 0. setListener replaces the listener of any earlier call on
            // this view's animator.
            progressBar.animate().scaleX(showProgressBar ? 1 : 0).scaleY(showProgressBar ? 1 : 0).alpha(showProgressBar ? 1 : 0).setDuration(shouldAnimate ? 300 : 0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (showProgressBar) {
                        // When shown, the bar spins around its own center forever, one full turn
                        // every 1100 ms at constant speed.
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(1100);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        progressBar.startAnimation(rotateAnimation);
                    } else {
                        // When hidden, the view is set to GONE and the endless rotation is
                        // stopped, so it no longer takes layout space or keeps animating.
                        progressBar.setVisibility(View.GONE);
                        progressBar.clearAnimation();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void setCommunityList(List<DeskCommunityResponse> communityList) {
    }

    @Override
    public void setForumList(List<DeskForumResponse> forumList, int position, String categoryName) {
    }

    @Override
    public void openHelpcenterSubCategory(String categoryName, long categoryId) {
        // Sub-categories opened here get no back stack entry, so Back skips them and returns to
        // what was below.
        onHelpCenterCategoryItemSelected(categoryName, categoryId, false);
    }


    /**
     * Shared by both public category entry points, which differ only in whether a back stack entry
     * is added.
     */
    private void onHelpCenterCategoryItemSelected(String categoryName, long categoryId, boolean needToAddInToBackStack) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        DeskKBArchSubCategoryFragment subCategoryFragment = DeskKBArchSubCategoryFragment.newInstance(categoryName, categoryId);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction
                .add(R.id.content_container, subCategoryFragment);
        // The covered fragment's menu is hidden now and again after 50 ms. With an empty container
        // (a cold start from a category id), no entry is added and the help center title is set.
        if(null != fragment){
            final Fragment f = fragment;
            fragment.setMenuVisibility(false);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    f.setMenuVisibility(false);
                }
            };
            new Handler().postDelayed(runnable, 50);
            if(needToAddInToBackStack)
                fragmentTransaction.addToBackStack(null);
        } else {
            setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        }
        fragmentTransaction.commit();
    }

    /**
     * Used only for a cold start from a permalink. The article is added with no back stack entry,
     * so Back leaves the activity.
     */
    private void openHCArticleWithPermalink(String articlePermalink) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        DeskKBArticleDetailsFragment deskKBArticleDetailsFragment = DeskKBArticleDetailsFragment.newInstance(articlePermalink, ZDeskEvents.SourceOfTheEvent.KB_LAUNCH_WITH_PERMA_LINK);
        fragmentTransaction
                .add(R.id.content_container, deskKBArticleDetailsFragment);
        setDeskTitle(getString(R.string.DeskPortal_Dashboard_helpcenter_title));
        fragmentTransaction.commit();
    }


    @Override
    public void openCommunityTopics(long categoryId, String categoryTitle, int positionInList, int criteria, boolean needToRefersh) {
        // Unlike a category tap, this opens the topics list with no back stack entry.
        openTopicsList(categoryId, categoryTitle, positionInList, needToRefersh, false);
        setDeskTitle(categoryTitle);
    }

    /**
     * Used only for a cold start from a topic id. It adds the details screen with no back stack
     * entry and no target fragment, so Back leaves the activity and there is no list to notify.
     */
    private void openTopicDetails(long topicId, ZDeskEvents.SourceOfTheEvent event) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().
                beginTransaction();
        DeskCommunityTopicDetailsArchFragment topicDetailsFragment = DeskCommunityTopicDetailsArchFragment.newInstance(topicId, event);
        fragmentTransaction
                .add(R.id.content_container, topicDetailsFragment);
        setDeskTitle(getString(R.string.DeskPortal_Dashboard_community_title));
        fragmentTransaction.commit();
    }

}
