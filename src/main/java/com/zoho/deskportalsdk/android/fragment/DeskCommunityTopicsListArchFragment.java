/*
 * Shows a community category's topics in a paged list, with a spinner of subcategories, a popup
 * filter by topic type and a button for posting a new topic. Once the activity is created, a
 * category view model loads the subcategories. Choosing one, or using the category itself when it
 * has none, sets mSubCategId and calls fetchAndObserveTopicsList, which observes the topics view
 * model and passes each result to setForumList to fill the adapter, error layout and progress bar.
 * The adapter's load-more callback asks the view model for the next page from totalItemCount, and
 * isFromLoadMore tells setForumList how to judge whether more pages remain. The filter in
 * mTopicsType, the selected subcategory and the lock flags are shared by the listeners and saved
 * across configuration changes, and isFromOrientationChange keeps the restored filter for the
 * first reload.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunitySubCategorySpinnerAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskTopicsListViewModel;

import java.util.List;

/**
 * Class for showing Topics List in Community.
 */
public class DeskCommunityTopicsListArchFragment extends DeskCommunityBaseFragment {
    private View mRootView;
    private Spinner mDeskSpinner;
    private TextView mForumTitle;
    private View mProgressBar;
    /**
     * Page size sent with every topics request; it is also the threshold setForumList uses to
     * decide that a first page may have more after it.
     */
    private int topicsLimit = 20;
    /**
     * One-based start index of the next page, set by the load-more callback and reset to 0 when
     * the filter changes.
     */
    private int totalItemCount = 0;
    private RecyclerView mCommunityTopicsRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private DeskCommunityTopicsAdapter mCommunityTopicsAdapter;
    /**
     * Topic type filter; null means all types, otherwise one of "ANNOUNCEMENT", "IDEA", "PROBLEM"
     * or "QUESTION".
     */
    private String mTopicsType = null;
    private FloatingActionButton floatingActionButton;
    private PopupWindow pw;
    private DeskRecyclerViewScrollListener scrollListener;

    /**
     * True while the fragment is rebuilt from saved state; it keeps the restored filter and
     * suppresses the subcategory event until openTopicsList clears it.
     */
    private boolean isFromOrientationChange = false;
    private boolean isDataLoaded = false;
    /**
     * Spinner position of the chosen subcategory; -1 means none chosen yet, so the first
     * subcategory with posts is picked.
     */
    private int mSubCategoryListSelectedIdx = -1;
    /**
     * Forum id whose topics are fetched: the chosen subcategory, or the category itself when it
     * has no subcategories; -1 until one is known.
     */
    private long mSubCategId = -1;
    private String mSubCategoryName;

    private long mCategoryId;
    private int mPostCount;
    /**
     * isLocked comes from the category arguments, isSubForumLocked from the selected subcategory's
     * view tag; either one hides the add-topic button.
     */
    private boolean isLocked, isSubForumLocked;
    /**
     * Set when the spinner gets a new adapter so the selection that follows is logged as an
     * automatic navigation rather than a click.
     */
    private boolean isInitTrigger = false;
    /**
     * Marks that the next topics result answers a load-more request; the observer clears it after
     * each result.
     */
    private boolean isFromLoadMore;

    private TextView topicsAll, announcement, idea, problem, question;
    private Drawable drawableFromTheme, selectedDrawable;
    private int textColorFromTheme, selectedTextColor;
    private View topBar;

    private DeskTopicsListViewModel mTopicsListViewModel;

    /**
     * The argument keys written here are the same ones onCreate reads and onSaveInstanceState
     * writes, so they must stay in step.
     */
    public static DeskCommunityTopicsListArchFragment newInstance(long categoryId, String subCategoryName, int postCount, boolean isLocked) {
        DeskCommunityTopicsListArchFragment fragment = new DeskCommunityTopicsListArchFragment();
        Bundle args = new Bundle();
        args.putLong("communityCategoryId", categoryId);
        args.putString("communitySubCategoryName", subCategoryName);
        args.putInt("communityPostCount", postCount);
        args.putBoolean("communityIsLocked", isLocked);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh creation the values come from the arguments; after a configuration change
        // they are left for saveFromInstanceState, which onCreateView runs with the saved bundle.
        if (savedInstanceState != null) {
            isFromOrientationChange = true;
        } else {
            if (getArguments() != null) {
                mCategoryId = getArguments().getLong("communityCategoryId");
                mSubCategoryName = getArguments().getString("communitySubCategoryName");
                mPostCount = getArguments().getInt("communityPostCount");
                // Both lock flags start from the category's lock state; isSubForumLocked is
                // overwritten once a subcategory is selected.
                isLocked = isSubForumLocked = getArguments().getBoolean("communityIsLocked");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_desk_communtiy_topics_list, container, false);

        mDeskSpinner = (Spinner) mRootView.findViewById(R.id.desk_list_navigation);
        mForumTitle = (TextView) mRootView.findViewById(R.id.desk_community_topic);
        mDeskSpinner.setOnItemSelectedListener(mDeskCommunityNavigationItemSelectedListener);

        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        emptyMsgResource = R.string.desk_library_no_data_msg_topics;
        View retryButton = mErrorLayout.findViewById(R.id.desk_community_retry);
        retryButton.setOnClickListener(mRetryClickListener);
        mProgressBar = mRootView.findViewById(R.id.desk_community_topic_progressBar);

        mCommunityTopicsRecyclerView = (RecyclerView) mRootView.findViewById(R.id.desk_community_topic_recyleview);
        mLayoutManager = new LinearLayoutManager(getContext());
        mCommunityTopicsRecyclerView.setLayoutManager(mLayoutManager);

        mCommunityTopicsAdapter = new DeskCommunityTopicsAdapter(mCommunityTopicsRecyclerView, loadMoreListener, getActivity(), DeskUtil.getColorMap());
        mCommunityTopicsAdapter.hasFab(true);
        mCommunityTopicsRecyclerView.setAdapter(mCommunityTopicsAdapter);
        mCommunityTopicsAdapter.setOnCommunityTopicsClickListener(mOnCommunityTopicsClickListener);

        View filterIcon = mRootView.findViewById(R.id.desk_community_topics_filter);
        filterIcon.setOnClickListener(mFilterClickListener);

        // Restored before onCreateFilterMenu runs so that its call to checkAndSetSelectedDrawable
        // highlights the restored filter, not "all".
        if (isFromOrientationChange) {
            saveFromInstanceState(savedInstanceState);
        }

        // The highlight drawable and both text colours must be set before onCreateFilterMenu,
        // since it applies them to the filter options.
        selectedDrawable = new ColorDrawable(DeskUtil.getThemedColor(getContext(), android.R.attr.colorActivatedHighlight));

        //Fetching the selectable item background from theme
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray ta = getContext().obtainStyledAttributes(attrs);
        drawableFromTheme = ta.getDrawable(0);
        // A TypedArray must be recycled once its values are read.
        ta.recycle();

        selectedTextColor = DeskUtil.getThemedColor(getContext(), android.R.attr.textColorPrimary);
        textColorFromTheme = DeskUtil.getThemedColor(getContext(), android.R.attr.textColorPrimary);

        onCreateFilterMenu();

        floatingActionButton = (FloatingActionButton) mRootView.findViewById(R.id.desk_community_add_topic);
        floatingActionButton.setOnClickListener(addNewTopic);
        // The add-topic button is offered only to a signed-in user in an unlocked category; the
        // spinner listener re-checks this for each subcategory.
        if (!ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn() || isLocked) {
            floatingActionButton.setVisibility(View.GONE);
        }

        // The scroll listener is told whether it may show the button, using the same sign-in and
        // lock condition as above.
        scrollListener = new DeskRecyclerViewScrollListener(floatingActionButton,
                ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn() && !isLocked ? true : false);
        mCommunityTopicsRecyclerView.setOnScrollListener(scrollListener);

        setHasOptionsMenu(true);

        searchRecyclerView = mRootView.findViewById(R.id.deskCommunity_search_recycleView);
        LinearLayoutManager searchLinearLayout = new LinearLayoutManager(getContext());
        searchRecyclerView.setLayoutManager(searchLinearLayout);
        setSearchViews(searchRecyclerView);

        // Count bar kept so the search error callbacks can hide it and show it again.
        topBar = mRootView.findViewById(R.id.desk_community_topics_count_layout);
        return mRootView;
    }

    /**
     * Applies a topics result to the screen; postCount is not read here.
     */
    public void setForumList(DeskModelWrapper<List<DeskForumResponse>> forumResponse, int postCount, String topicsType, boolean isLocked) {
        // Results are dropped when the fragment is detached or when the filter captured at fetch
        // time is not the current mTopicsType, so a late answer for an old filter cannot replace
        // the list.
        if (isAdded() && mTopicsType == topicsType) {
            isEmptyPageShowing = false;
            isNoNetWork = false;
            mProgressBar.setVisibility(View.GONE);
            mCommunityTopicsRecyclerView.setVisibility(View.VISIBLE);
            // Stays true when data is null or an empty list, which decides whether an error is
            // shown as a full empty page.
            boolean isTopicsEmpty = true;
            // Size before this result, read before the adapter receives the new list, for the
            // load-more comparison and the scroll-to-top check.
            int initialSize = mCommunityTopicsAdapter.getSize();
            mCommunityTopicsAdapter.setLoadMoreFinished();
            if ((forumResponse.getData() != null)) {
                if (forumResponse.getData().size() > 0) {
                    isTopicsEmpty = false;
                }
                mCommunityTopicsAdapter.setIsLocked(isLocked);
                mErrorLayout.setVisibility(View.GONE);
                // The data holds every page loaded so far. After load-more, more data is assumed
                // only when the new page grew the list; otherwise only when the list holds at least
                // a full page.
                mCommunityTopicsAdapter.setHasLoadMoreData(isFromLoadMore ? initialSize < forumResponse.getData().size() : forumResponse.getData().size() >= topicsLimit);
                // The flag passed is true for a fresh load and false for a load-more result.
                mCommunityTopicsAdapter.setForumResponseList(forumResponse.getData(), !isFromLoadMore);
            } else {
                mCommunityTopicsRecyclerView.setVisibility(View.GONE);
            }

            if (forumResponse.getErrorModel() != null) {
                // The second argument tells handleError whether topics are still on screen.
                handleError(forumResponse.getErrorModel(), !isTopicsEmpty);
                if (isTopicsEmpty) {
                    isEmptyPageShowing = true;
                    // With no topics to show, an error code of 101 also sets isNoNetWork.
                    if (forumResponse.getErrorModel().getErrorCode() == 101) {
                        isNoNetWork = true;
                    }
                }
            }
            isDataLoaded = true;
            // A list that was empty before this result is scrolled to its top, except while
            // restoring after rotation.
            if (initialSize == 0 && !isFromOrientationChange) {
                mCommunityTopicsRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result, including the new-topic screen started with request code 1,
        // refetches the topics with refreshNeeded set; the toolbar progress shown here is hidden
        // by the observer.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof DeskFragmentInteraction) {
                ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(true, true);
            }
            fetchAndObserveTopicsList(mTopicsType, true);
        }
    }

    private void onCreateFilterMenu() {
        View popUpWindow = LayoutInflater.from(getContext()).inflate(R.layout.desk_community_topics_filter_menu, (ViewGroup) mRootView.findViewById(R.id.desk_community_topics_menu_layout));
        // The portal's enabled topic types; an option whose type is missing is hidden, and a null
        // array leaves all options visible.
        JsonArray typeArray = DeskFileHandler.getInstance(getContext()).getCommunityTypes();
        topicsAll = (TextView) popUpWindow.findViewById(R.id.desk_community_topics_all);
        announcement = (TextView) popUpWindow.findViewById(R.id.desk_community_topics_announcement);
        idea = (TextView) popUpWindow.findViewById(R.id.desk_community_topics_idea);
        problem = (TextView) popUpWindow.findViewById(R.id.desk_community_topics_problem);
        question = (TextView) popUpWindow.findViewById(R.id.desk_community_topics_question);

        if (typeArray != null && !typeArray.contains(new JsonPrimitive("ANNOUNCEMENT"))) {
            announcement.setVisibility(View.GONE);
        }
        if (typeArray != null && !typeArray.contains(new JsonPrimitive("QUESTION"))) {
            question.setVisibility(View.GONE);
        }
        if (typeArray != null && !typeArray.contains(new JsonPrimitive("IDEA"))) {
            idea.setVisibility(View.GONE);
        }
        if (typeArray != null && !typeArray.contains(new JsonPrimitive("PROBLEM"))) {
            problem.setVisibility(View.GONE);
        }

        // The popup is focusable and closes on an outside touch.
        pw = new PopupWindow(popUpWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);

        pw.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.list_selector_background));
        topicsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the filter that is already active only closes the popup, so the list is
                // not reloaded.
                if (mTopicsType != null) {
                    filterMenuClickListener(null);
                }
                pw.dismiss();
            }
        });

        announcement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"ANNOUNCEMENT".equals(mTopicsType)) {
                    // The localized label is passed, and filterMenuClickListener maps it back to
                    // the type by comparing it with the same string resources.
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_announcement));
                }
                pw.dismiss();
            }
        });


        idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"IDEA".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_idea));
                }
                pw.dismiss();
            }
        });

        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"PROBLEM".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_problem));
                }
                pw.dismiss();
            }
        });

        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"QUESTION".equals(mTopicsType)) {
                    filterMenuClickListener(getString(R.string.desk_library_community_topics_type_question));
                }
                pw.dismiss();
            }
        });

        checkAndSetSelectedDrawable();
    }

    /**
     * The popup is placed at the top end, offset down by the action bar height plus the count bar
     * height so it opens below both; the activity must be an AppCompatActivity with a support
     * action bar.
     */
    public void openFilterMenu(View view) {
        RelativeLayout headerMessage = mRootView.findViewById(R.id.desk_community_topics_count_layout);
        pw.showAtLocation(view, Gravity.END | Gravity.TOP, 0, ((AppCompatActivity) getActivity()).getSupportActionBar().getHeight() + headerMessage.getHeight());
    }

    /**
     * Starts a new first page for the chosen filter: the adapter is cleared and the list hidden
     * behind the progress bar until the observer delivers the result.
     */
    public void filterMenuClickListener(String selectedValue) {
        if (!isAdded()) {
            return;
        }
        totalItemCount = 0;
        pw.dismiss();
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mCommunityTopicsRecyclerView.setVisibility(View.GONE);
        mCommunityTopicsAdapter.clearData();
        mCommunityTopicsAdapter.notifyDataSetChanged();
        if (getString(R.string.desk_library_community_topics_type_announcement).equals(selectedValue)) {
            mTopicsType = "ANNOUNCEMENT";
        } else if (getString(R.string.desk_library_community_topics_type_idea).equals(selectedValue)) {
            mTopicsType = "IDEA";
        } else if (getString(R.string.desk_library_community_topics_type_problem).equals(selectedValue)) {
            mTopicsType = "PROBLEM";
        } else if (getString(R.string.desk_library_community_topics_type_question).equals(selectedValue)) {
            mTopicsType = "QUESTION";
        } else {
            mTopicsType = null;
        }

        checkAndSetSelectedDrawable();
        fetchAndObserveTopicsList(mTopicsType, false);

        // The event carries the new filter type, which is null for "all".
        triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_FILTER_CHANGE, null, mTopicsType);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every key written here is read back under the same name by saveFromInstanceState.
        super.onSaveInstanceState(outState);
        outState.putLong("communityCategoryId", mCategoryId);
        outState.putString("communitySubCategoryName", mSubCategoryName);
        outState.putInt("communityPostCount", mPostCount);
        outState.putInt("topicsLimit", topicsLimit);
        outState.putInt("totalItemCount", totalItemCount);
        outState.putString("topicsType", mTopicsType);
        outState.putBoolean("isDataLoaded", isDataLoaded);
        outState.putLong("currentSubcateId", mSubCategId);
        outState.putInt("mSubCategSelectedPos", mSubCategoryListSelectedIdx);
        outState.putString("topicsType", mTopicsType);
        outState.putBoolean("isLocked", isLocked);
        outState.putBoolean("isSubForumLocked", isSubForumLocked);
    }

    private void saveFromInstanceState(Bundle savedInstanceState) {
        mCategoryId = savedInstanceState.getLong("communityCategoryId");
        mSubCategoryName = savedInstanceState.getString("communitySubCategoryName");
        mPostCount = savedInstanceState.getInt("communityPostCount");
        topicsLimit = savedInstanceState.getInt("topicsLimit");
        totalItemCount = savedInstanceState.getInt("totalItemCount");
        mTopicsType = savedInstanceState.getString("topicsType");
        isDataLoaded = savedInstanceState.getBoolean("isDataLoaded");
        // The subcategory id and spinner position fall back to their current values when the keys
        // are absent.
        mSubCategId = savedInstanceState.getLong("currentSubcateId", mSubCategId);
        mSubCategoryListSelectedIdx = savedInstanceState.getInt("mSubCategSelectedPos", mSubCategoryListSelectedIdx);
        mTopicsType = savedInstanceState.getString("topicsType");
        isLocked = savedInstanceState.getBoolean("isLocked");
        isSubForumLocked = savedInstanceState.getBoolean("isSubForumLocked");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // Both view models are scoped to this fragment, so they outlive a rotation and keep their
        // data.
        mTopicsListViewModel = new ViewModelProvider(this).get(DeskTopicsListViewModel.class);
        mTopicsListViewModel.init(deskBaseRepository);

        DeskCommunityCategoryViewModel deskCommunityCategoryViewModel = new ViewModelProvider(this).get(DeskCommunityCategoryViewModel.class);
        deskCommunityCategoryViewModel.init(deskBaseRepository);
        // The observer runs on each subcategory list the view model emits for the category.
        deskCommunityCategoryViewModel.getCommunityList(mCategoryId).observe(this, new Observer<List<DeskCommunityResponse>>() {
            @Override
            public void onChanged(List<DeskCommunityResponse> communityResponses) {
                // With no subcategories the category itself is fetched as the forum and its name
                // shown as the title.
                if (communityResponses.isEmpty()) {
                    mSubCategId = mCategoryId;
                    mForumTitle.setVisibility(View.VISIBLE);
                    mForumTitle.setText(mSubCategoryName);
                    fetchAndObserveTopicsList(mTopicsType, false);
                    mDeskSpinner.setVisibility(View.GONE);
                } else {
                    mForumTitle.setVisibility(View.GONE);
                    mDeskSpinner.setVisibility(View.VISIBLE);
                    DeskCommunitySubCategorySpinnerAdapter subCategSpinnerAdapter = new DeskCommunitySubCategorySpinnerAdapter(getContext(), R.layout.layout_desk_community_sub_category_navigation_item, communityResponses);
                    mDeskSpinner.setAdapter(subCategSpinnerAdapter);
                    isInitTrigger = true;
                    // A known position is restored; after rotation at position 0 with a known id
                    // the saved subcategory is opened directly instead of selecting it, while
                    // other positions are selected and reach openTopicsList through the spinner
                    // listener.
                    if (mSubCategoryListSelectedIdx != -1) {
                        if (isFromOrientationChange && mSubCategoryListSelectedIdx == 0 && mSubCategId != -1) {
                            openTopicsList(mSubCategId);
                        } else {
                            mDeskSpinner.setSelection(mSubCategoryListSelectedIdx);
                        }
                    } else {
                        // The first subcategory with posts is chosen, for example post counts of
                        // 0, 0 and 5 select position 2; the return leaves onChanged once a
                        // selection is made.
                        for (int index = 0; index < communityResponses.size(); index++) {
                            if (communityResponses.get(index).getPostCount() > 0) {
                                mDeskSpinner.setSelection(index);
                                return;
                            }
                        }
                        // When no subcategory has posts the first one is chosen.
                        mDeskSpinner.setSelection(0);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the observer keeps the filter this fetch was made for
     * and setForumList can compare it with the current one.
     */
    private void fetchAndObserveTopicsList(String mTopicsType, boolean refreshNeeded) {
        // Requests the first page, starting at index 1, with the current page size.
        LiveData<DeskModelWrapper<List<DeskForumResponse>>> topicsLiveData = mTopicsListViewModel.getTopicsList(mSubCategId, 1, topicsLimit, mTopicsType, refreshNeeded);
        // Observers left from an earlier fetch are removed first, so only one observer from this
        // fragment stays on the returned LiveData.
        topicsLiveData.removeObservers(this);
        topicsLiveData.observe(this, new Observer<DeskModelWrapper<List<DeskForumResponse>>>() {
            @Override
            public void onChanged(DeskModelWrapper<List<DeskForumResponse>> forumResponseDeskModelWrapper) {
                serverMsgResource = R.string.desk_library_msg_topics_failed;
                if (getActivity() instanceof DeskFragmentInteraction) {
                    ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(false, false);
                }
                if (forumResponseDeskModelWrapper != null) {
                    setForumList(forumResponseDeskModelWrapper, mPostCount, mTopicsType, isLocked || isSubForumLocked);
                }
                // Cleared after each result so that the next one is treated as a fresh load unless
                // another load-more sets it again.
                isFromLoadMore = false;
            }
        });
    }

    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The view model's data is reset before fetching again from the first page.
        mTopicsListViewModel.resetData();
        fetchAndObserveTopicsList(mTopicsType, false);
    }

    /**
     * Switches the list to a forum: the list is hidden behind the progress bar and its first page
     * fetched.
     */
    private void openTopicsList(long subCategId) {
        mErrorLayout.setVisibility(View.GONE);
        mCommunityTopicsRecyclerView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mSubCategId = subCategId;
        // A new forum starts with no filter, except the first opening after a rotation, which
        // keeps the restored filter and clears the flag so later selections reset it.
        if (!isFromOrientationChange) {
            mTopicsType = null;
        } else {
            isFromOrientationChange = false;
        }
        checkAndSetSelectedDrawable();
        fetchAndObserveTopicsList(mTopicsType, false);
    }

    /**
     * Only an option showing a ColorDrawable, the highlight, is reset to the theme background and
     * text colour.
     */
    private void checkAndResetDrawable(TextView topicType, Drawable drawable) {
        if (topicType.getBackground() instanceof ColorDrawable) {
            topicType.setBackground(drawable);
            topicType.setTextColor(textColorFromTheme);
        }
    }

    /**
     * Resets every option and then highlights the one matching mTopicsType, falling back to "all"
     * for null or an unknown type, so one option is highlighted.
     */
    private void checkAndSetSelectedDrawable() {
        checkAndResetDrawable(topicsAll, drawableFromTheme);
        checkAndResetDrawable(announcement, drawableFromTheme);
        checkAndResetDrawable(idea, drawableFromTheme);
        checkAndResetDrawable(problem, drawableFromTheme);
        checkAndResetDrawable(question, drawableFromTheme);
        if ("ANNOUNCEMENT".equals(mTopicsType)) {
            announcement.setBackground(selectedDrawable);
            announcement.setTextColor(selectedTextColor);
        } else if ("IDEA".equals(mTopicsType)) {
            idea.setBackground(selectedDrawable);
            idea.setTextColor(selectedTextColor);
        } else if ("PROBLEM".equals(mTopicsType)) {
            problem.setBackground(selectedDrawable);
            problem.setTextColor(selectedTextColor);
        } else if ("QUESTION".equals(mTopicsType)) {
            question.setBackground(selectedDrawable);
            question.setTextColor(selectedTextColor);
        } else {
            topicsAll.setBackground(selectedDrawable);
            topicsAll.setTextColor(selectedTextColor);
        }
    }

    private AdapterView.OnItemSelectedListener mDeskCommunityNavigationItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mSubCategoryListSelectedIdx = position;
            long currentSubcategId = mSubCategId;
            // Nothing happens when no item view is given, since the subcategory id, lock state and
            // name are read from its tags.
            if (view != null) {
                long subCategoryId = (long) view.getTag(R.id.community_sub_category_id);
                isSubForumLocked = (boolean) view.getTag(R.id.community_is_locked);
                // The add-topic button is shown and then hidden again when the category or
                // subcategory is locked or no user is signed in.
                floatingActionButton.setVisibility(View.VISIBLE);
                scrollListener.canShow(true);
                if (isLocked || isSubForumLocked || !ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn()) {
                    scrollListener.canShow(false);
                    floatingActionButton.setVisibility(View.GONE);
                }

                ZDeskEvents.Event eventName = ZDeskEvents.Event.CLICK;
                // The first selection after a new adapter is logged as AUTO_NAVIGATE and later
                // ones as CLICK.
                if (isInitTrigger) {
                    eventName = ZDeskEvents.Event.AUTO_NAVIGATE;
                    isInitTrigger = false;
                }

                // No event is sent while restoring after a rotation.
                if (!isFromOrientationChange) {
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST, eventName, null, ZDeskEvents.ActionName.COMMUNITY_SUB_CATEGORY_CHANGE, String.valueOf(subCategoryId), (String) view.getTag(R.id.community_sub_category_name));
                }
                openTopicsList(subCategoryId);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private View.OnClickListener mOnCommunityTopicsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The topic id, lock state and JSON of the tapped row are read from its view tags; the
            // JSON is parsed with Gson only for the event's id and subject.
            long topicId = (long) view.getTag(R.id.community_topic_id);
            boolean isTopicLocked = (boolean) view.getTag(R.id.community_is_locked);
            String topicJsonString = (String) view.getTag(R.id.community_topic_data);
            DeskForumResponse communityTopic = new Gson().fromJson(topicJsonString, DeskForumResponse.class);
            triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_CLICK, String.valueOf(communityTopic.getId()), communityTopic.getSubject());
            // The topic counts as locked when either the category or the topic is locked, and the
            // raw JSON is passed on with the ids.
            mDeskFragmentInteractionListener.onCommunityTopicItemSelected(topicId, isLocked || isTopicLocked, mCategoryId, mSubCategId, topicJsonString, ZDeskEvents.SourceOfTheEvent.TOPICS_LIST);
        }
    };

    private View.OnClickListener addNewTopic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_CATEGORIES, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_NEW_TOPIC_CLICK, null, null);
            Intent intent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
            intent.putExtra("communityCategoryId", mCategoryId);
            intent.putExtra("communitySubCategoryId", mSubCategId);
            // Request code 1; a successful result reloads the list in onActivityResult.
            startActivityForResult(intent, 1);
        }
    };

    private View.OnClickListener mFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openFilterMenu(v);
        }
    };

    private View.OnClickListener mRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The progress is shown and the topics fetched again only when the retry button is visible.
            if (((View) v.findViewById(R.id.desk_community_retry)).getVisibility() == View.VISIBLE) {
                mErrorLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                retry();
            }
        }
    };

    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // No observer is attached here; the flag stays set until the observer from
            // fetchAndObserveTopicsList receives its next value.
            isFromLoadMore = true;
            // The item count holds the loaded topics plus the load-more footer and the FAB spacer
            // row, so one less is the one-based start index of the next page; with 20 topics
            // loaded the count is 22 and the next page starts at 21.
            totalItemCount = mLayoutManager.getItemCount() - 1;
            mTopicsListViewModel.getTopicsList(mSubCategId, totalItemCount, topicsLimit, mTopicsType, false);
        }
    };

    @Override
    protected void onSearchErrorShown() {
        super.onSearchErrorShown();
        // The count bar is hidden while a search error is shown and restored when the error is
        // hidden.
        topBar.setVisibility(View.GONE);
    }

    @Override
    protected void onSearchErrorHidden() {
        super.onSearchErrorHidden();
        topBar.setVisibility(View.VISIBLE);
    }
}
