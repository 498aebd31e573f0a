/*
 * Shows the community categories as a list and reacts to the view model's LiveData. onCreateView
 * builds the list, loader, search list and add-topic button. onActivityCreated creates the view
 * model and calls fetchCategories, whose observer hands each response to setCommunityList and
 * switches among the loader, list, error layout and button. When fetched data is not a background
 * refresh, it also loads community preferences into DeskFileHandler. A list holding exactly one
 * category makes the host activity open that category's topics once, and the isTopicsOpened flag
 * survives recreation through the saved state.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityAdapter;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;

/**
 * Displays all Community Categories in a list
 */
public class DeskCommunityArchCategoryFragment extends DeskCommunityBaseFragment {

    /**
     * Replaced whenever a response carries data; the follow listener uses it to undo a follow
     * toggle that failed.
     */
    private DeskCommunityAdapter mAdapter;

    private DeskCommunityCategoryViewModel viewModel;

    private RecyclerView mRecyclerView;

    private FloatingActionButton floatingActionButton;

    /**
     * Set in onCreate only when the host activity implements DeskFragmentInteraction, and left
     * null otherwise.
     */
    private DeskFragmentInteraction mFragmentInteractionListener;

    /**
     * Ensures the automatic jump into a single category's topics happens only once. It is saved in
     * onSaveInstanceState and restored in onCreate, so recreating the fragment does not reopen the
     * topics.
     */
    private boolean isTopicsOpened = false;

    private View mProgressBar;


    public DeskCommunityArchCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof DeskFragmentInteraction) {
            mFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
        }
        // Restores the auto-open guard so returning from a configuration change does not trigger
        // the jump again.
        if(savedInstanceState != null)
            isTopicsOpened = savedInstanceState.getBoolean("isTopicsOpened");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_desk_community, container, false);
        mErrorLayout = view.findViewById(R.id.desk_error_layout);
        mRecyclerView = view.findViewById(R.id.deskCommunity_recycleView);
        mProgressBar = view.findViewById(R.id.deskCommunityLoader);
        // The loader stays visible until setCommunityList or the empty-state branch of the
        // observer hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        floatingActionButton = view.findViewById(R.id.desk_community_add_topic);
        floatingActionButton.setOnClickListener(addNewTopic);
        // Signed-out users get no add-topic button.
        if(!ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn()){
            floatingActionButton.setVisibility(View.GONE);
        }
        // canShow is fixed at the sign-in state when the view is created, so scrolling never
        // brings back the button hidden just above for signed-out users.
        mRecyclerView.setOnScrollListener(new DeskRecyclerViewScrollListener(floatingActionButton,ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn()));
        setHasOptionsMenu(true);
        // searchRecyclerView is not declared in this class; it is given its own linear layout and
        // passed to setSearchViews.
        searchRecyclerView = view.findViewById(R.id.deskCommunity_search_recycleView);
        LinearLayoutManager searchLinearLayoutManager =
                new LinearLayoutManager(getContext());
        searchRecyclerView.setLayoutManager(searchLinearLayoutManager);
        setSearchViews(searchRecyclerView);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public void setCommunityList(DeskCommunityListResponse deskCommunityListResponse) {
        // Returns before touching any view when the fragment is detached or the response is null,
        // since the views may be gone.
        if(!isAdded() || deskCommunityListResponse == null)
            return;
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // When the response has no list, mAdapter keeps whatever adapter was built earlier, and
        // that adapter is set again below (possibly null).
        if (deskCommunityListResponse.getData() != null) {
            mAdapter = new DeskCommunityAdapter(deskCommunityListResponse.getData(), getActivity(), DeskUtil.getColorMap(), mRecyclerView, null);
            // The list arrives whole in one response, so load-more is turned off and the adapter
            // is told a floating button overlays it.
            mAdapter.hasFab(true);
            mAdapter.setHasLoadMoreData(false);
            int size = deskCommunityListResponse.getData().size();
            mAdapter.setOnCategoryClickListener(mOnCatergoryClickListener);
            mAdapter.setFollowClickListener(mFollowClickListener);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository deskRepository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // The view model is scoped to this fragment, so it outlives configuration changes. init
        // must run before fetchCategories reads its LiveData.
        viewModel = new ViewModelProvider(this).get(DeskCommunityCategoryViewModel.class);
        viewModel.init(deskRepository);
        fetchCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the adapter rather than handled here. This includes the
        // new-topic screen started with request code 1.
        if (mRecyclerView.getAdapter() != null) {
            ((DeskCommunityAdapter) mRecyclerView.getAdapter()).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void fetchCategories() {
        // Each call replaces any earlier observer on the list LiveData; retry() calls this again.
        viewModel.getCommunityList().removeObservers(this);
        viewModel.getCommunityList().observe(this, new Observer<DeskModelWrapper<DeskCommunityListResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskCommunityListResponse> deskCommunityDeskModelWrapper) {

                // The toolbar progress indicator is on only while the delivered data reports a
                // background refresh.
                if (getActivity() instanceof DeskFragmentInteraction) {
                    ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(deskCommunityDeskModelWrapper.getData() != null && deskCommunityDeskModelWrapper.getData().isBGRefreshing(), false);
                }

                // Preferences are fetched only for settled data, not while a background refresh is
                // still running.
                if (deskCommunityDeskModelWrapper != null && deskCommunityDeskModelWrapper.getData() != null && !deskCommunityDeskModelWrapper.getData().isBGRefreshing()) {
                    loadCommunityPreferences();
                }
                // Both flags are cleared on every emission and set again below only when an error
                // leaves the page empty.
                isEmptyPageShowing = false;
                isNoNetWork = false;
                // These community-specific strings override the base class defaults used by
                // handleError.
                emptyMsgResource = R.string.desk_library_no_data_msg_community;
                serverMsgResource = R.string.desk_library_msg_community_failed;
                // Empty means the wrapper carries no response, or a response whose list is empty.
                // A response whose inner list is null counts as not empty.
                boolean isEmpty = deskCommunityDeskModelWrapper.getData() == null || (deskCommunityDeskModelWrapper.getData() != null && deskCommunityDeskModelWrapper.getData().getData() != null && deskCommunityDeskModelWrapper.getData().getData().isEmpty());
                setCommunityList(deskCommunityDeskModelWrapper.getData());

                if (deskCommunityDeskModelWrapper.getErrorModel() != null) {
                    // showToast is !isEmpty. If categories are already shown, the error becomes a
                    // toast and the list stays. If nothing is shown, the inline error layout takes
                    // over the page.
                    handleError(deskCommunityDeskModelWrapper.getErrorModel(), !isEmpty);
                    if (isEmpty) {
                        isEmptyPageShowing = true;
                        // 101: no network
                        if (deskCommunityDeskModelWrapper.getErrorModel().getErrorCode() == 101) {
                            isNoNetWork = true;
                        }
                    }
                    // Any toolbar progress still running is switched off once an error has been
                    // delivered.
                    if (getActivity() instanceof DeskFragmentInteraction) {
                        ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress(false, false);
                    }
                }
                // On an empty result the loader, list and button are hidden. The error layout
                // stays as handleError left it.
                if (isEmpty) {
                    mProgressBar.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    floatingActionButton.setVisibility(View.GONE);
                } else {
                    mErrorLayout.setVisibility(View.GONE);
                    if (ZohoDeskPortalSDK.getInstance((Application)getContext().getApplicationContext()).isUserSignedIn()) {
                        floatingActionButton.setVisibility(View.VISIBLE);
                    }
                    // Example: a settled response with one category on a first visit sets the flag
                    // and opens that category's topics with its id, name, post count, forum count
                    // and lock state. Later emissions, or a recreated fragment, skip this because
                    // the flag is already true.
                    if (deskCommunityDeskModelWrapper.getData() != null && deskCommunityDeskModelWrapper.getData().getData() != null && deskCommunityDeskModelWrapper.getData().getData().size() == 1 && getActivity() instanceof DeskFragmentInteraction && !isTopicsOpened) {
                        isTopicsOpened = true;
                        DeskCommunityResponse deskCommunityResponse1 = deskCommunityDeskModelWrapper.getData().getData().get(0);
                        ((DeskFragmentInteraction) getActivity()).openCommunityTopics(deskCommunityResponse1.getId(), deskCommunityResponse1.getName(), deskCommunityResponse1.getPostCount(), deskCommunityResponse1.getForumCount(), deskCommunityResponse1.isLocked());
                    }
                }
            }
        });
    }

    @Override
    protected void retry() {
        // Hides the error page and shows the loader again, then re-subscribes so the next
        // delivered value redraws the screen.
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        fetchCategories();
    }

    private void loadCommunityPreferences() {
        // Removing the earlier observer first keeps repeated calls, one per settled emission, from
        // stacking observers.
        viewModel.getCommunityPreferences().removeObservers(this);
        viewModel.getCommunityPreferences().observe(this, new Observer<DeskCommunityPreference>() {
            @Override
            public void onChanged(DeskCommunityPreference deskCommunityPreference) {
                if (deskCommunityPreference != null)
                    DeskFileHandler.getInstance(getContext()).setCommunityPreferences(deskCommunityPreference);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isTopicsOpened",isTopicsOpened);
    }

    /***
     *
     * On click listener to open new topic screen
     */
    private View.OnClickListener addNewTopic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
            // Zero is passed for both the category and sub-category IDs, with a flag marking that
            // the screen was opened from the community list.
            intent.putExtra("communityCategoryId", 0);
            intent.putExtra("communitySubCategoryId", 0);
            intent.putExtra("from_community", true);
            startActivityForResult(intent, 1);
        }
    };

    /***
     * Open Sub Category
     */
    private View.OnClickListener mOnCatergoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter must store each of these tags with exactly these types. A missing or
            // differently typed tag fails on the cast or on unboxing.
            long categoryId = (long) v.getTag(R.id.community_category_id);
            int postCount = (int) v.getTag(R.id.community_post_count);
            int forumCount = (int) v.getTag(R.id.community_category_child_count);
            boolean isCategoryLocked = (boolean) v.getTag(R.id.community_is_locked);
            String categoryName = v.getTag(R.id.community_category_name).toString();
            mFragmentInteractionListener.onCommunityCategoryItemSelected(categoryId, categoryName, postCount, forumCount, isCategoryLocked);
        }
    };

    private View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long categoryId = (long) v.getTag(R.id.community_category_id);
            int position = (int) v.getTag(R.id.adapter_position);
            boolean isFollow = (boolean) v.getTag(R.id.community_follow);
            // Each click observes a new LiveData returned by followCategory. Only failures are
            // acted on: a toast is shown and the row at the tagged position has its follow state
            // reverted in the adapter.
            viewModel.followCategory(categoryId, isFollow).observe(DeskCommunityArchCategoryFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(DeskModelWrapper<Boolean> deskModelWrapper) {
                    if (deskModelWrapper.getErrorModel() != null) {
                        handleError(deskModelWrapper.getErrorModel(), true);
                        if (mAdapter != null) {
                            mAdapter.revertFollowing(position);
                        }
                    }
                }
            });
        }
    };

}
