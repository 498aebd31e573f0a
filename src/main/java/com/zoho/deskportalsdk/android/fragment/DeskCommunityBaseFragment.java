/*
 * Adds a topic search to the options menu of community screens. Typed text is debounced and sent
 * through a fragment-scoped view model, and results arrive as LiveData of a map that can hold a
 * "topicsList" and a "searchHistory". The fragment shows them in a recycler view that pages in
 * steps of 20, and queries are saved as suggestions on a background task. Expanding the search
 * records whether the inherited error layout showed a no-network or empty state, so that
 * collapsing it can restore that state. The query code relies on setSearchViews having supplied
 * searchRecyclerView and searchResultsAdapter.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunitySearchViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DeskCommunityBaseFragment extends DeskBaseFragment{

    /**
     * List that shows search results; assigned in setSearchViews and hidden whenever the search is
     * cleared or a topic is opened.
     */
    protected RecyclerView searchRecyclerView;

    private SearchView searchView;

    private MenuItem searchMenu;

    /**
     * Last query given to search; load-more, the topic click suggestion and checkAndShowSearch all
     * reuse it.
     */
    private String searchString = "";

    /**
     * Start index of the last page requested: 1 for a new query, then 21, 41 and so on as
     * load-more adds 20 each time.
     */
    private int fromIdx;

    /**
     * isSearchExpanded follows the action view's state; the other two flags record what the error
     * layout showed when the search was expanded.
     */
    protected boolean isEmptyPageShowing,isSearchExpanded,isNoNetWork;

    private DeskCommunitySearchViewModel communitySearchViewModel;

    /**
     * Debounce handler; each text change drops all pending callbacks, so only the newest query's
     * runnable can run.
     */
    private Handler handler = new Handler();

    private DeskCommunityTopicsAdapter searchResultsAdapter;

    /**
     * isSubmitted stays true from a submit until the next handled text change;
     * isSearchHistoryClicked makes the change callback skip one call after a history pick.
     */
    private boolean isSubmitted,isSearchHistoryClicked;

    /**
     * Stays null when the activity does not implement DeskFragmentInteraction, so every use checks
     * it first.
     */
    protected  DeskFragmentInteraction mDeskFragmentInteractionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof DeskFragmentInteraction)
            mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // The view model is scoped to this fragment and needs its repository before search calls
        // searchTopics on it.
        communitySearchViewModel = new ViewModelProvider(DeskCommunityBaseFragment.this).get(DeskCommunitySearchViewModel.class);
        communitySearchViewModel.init(deskBaseRepository);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.fragment_desk_helpcenter, menu);
        searchMenu = menu.findItem(R.id.action_help_center_search);
        searchMenu.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                isSearchExpanded = true;
                isNoNetWork = false;
                isEmptyPageShowing = false;
                // A visible retry button marks the error layout as the no-network state; a visible
                // layout without one is treated as the empty page.
                if(mErrorLayout.getVisibility() == View.VISIBLE) {
                    if(mErrorLayout.findViewById(R.id.desk_community_retry).getVisibility() == View.VISIBLE){
                        isNoNetWork = true;
                        return true;
                    } else {
                        isEmptyPageShowing = true;
                    }
                }
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                isSearchExpanded = false;
                // Collapsing rebuilds the no-network image, message and retry button, or simply
                // shows the empty page again, and then drops any search results.
                if (isNoNetWork) {
                    ImageView img = mErrorLayout.findViewById(R.id.desk_community_error_img);
                    TextView txt = mErrorLayout.findViewById(R.id.desk_community_error_msg);
                    img.setImageResource(R.drawable.ic_desk_no_network_connection);
                    txt.setText(R.string.DeskPortal_Error_message_noInternet);
                    mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } else if (isEmptyPageShowing) {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
                clearSearchAndHideList();
                return true;
            }
        });

        // Below API 21, tint the search icon with the PrimaryInverse text color.
        if(Build.VERSION.SDK_INT < 21){
            TypedValue lightTextVal = new TypedValue();
            // The color falls back to 0 when the attribute is missing, and the array is recycled
            // only after the drawable has been tinted.
            TypedArray arr = getContext().obtainStyledAttributes(lightTextVal.data, new int[]{android.R.attr.textColorPrimaryInverse});
            int textColorPrimaryColor = arr.getColor(0, 0);
            Drawable searchDraw = DrawableHelper.withContext(getContext())
                    .withColor(textColorPrimaryColor)
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_search_black_24))
                    .tint()
                    .get();

            searchMenu.setIcon(searchDraw);
            arr.recycle();
        }

        // The inflated menu item's action view is expected to be an AppCompat SearchView, since
        // the cast assumes it.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);

        //setting text hint color
        EditText searchViewText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // These inner SearchView ids are looked up by their AppCompat ids, so each styling step
        // runs only when the view is found.
        if (searchViewText != null)
            searchViewText.setHintTextColor(DeskUtil.getThemeColor(getContext(), android.R.attr.textColorSecondaryInverse, R.color.desk_light_theme_textColorSecondary_inverse));

        ImageView searchCloseButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        if (searchCloseButton != null)
            searchCloseButton.setColorFilter(DeskUtil.getThemeColor(getContext(), android.R.attr.textColorPrimaryInverse, R.color.desk_light_theme_textColorPrimaryInverse));

        searchView.setQueryHint(getString(R.string.desk_library_community_subcategory_search_hint));

        final EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimaryInverse, typedValue,true);

        // The text color is applied only when the attribute resolves straight to a color integer;
        // a reference to a color resource or state list is left alone.
        if(typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT)
            searchEditText.setTextColor(typedValue.data);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting clears the history flag, marks the query as submitted so history is
                // hidden, stores the suggestion off the main thread and fetches the first page;
                // returning false keeps SearchView's default handling.
                isSearchHistoryClicked = false;
                isSubmitted = true;
                new AddSearchSuggestionTask().execute(query);
                search(query , 1);
                return false;
            }
            @Override
            public boolean onQueryTextChange(final String query) {
                // Picking a history entry calls setQuery with submit true, which fires this change
                // callback first when the text changes; skipping it once keeps the debounced search
                // from running alongside the submit. The submit clears the flag in any case.
                if (isSearchHistoryClicked) {
                    isSearchHistoryClicked = false;
                    return false;
                }
                // A handled text change ends the submitted state, so history may show again in
                // later results.
                isSubmitted = false;
                // On empty text the error layout is hidden only if it was not showing the empty
                // page or no-network state when the search opened.
                if (TextUtils.isEmpty(query) && searchResultsAdapter != null && !isEmptyPageShowing && !isNoNetWork)
                    mErrorLayout.setVisibility(View.GONE);

                Runnable searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (query.length() > 0)
                            search(query, 1);
                        else {
                            clearSearchAndHideList();
                        }
                    }
                };
                // Debounce: typing "a", "ab" and "abc" quickly leaves only the "abc" runnable,
                // which searches 500 ms after the last change.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(searchRunnable, 500);
                // Empty text clears the list at once instead of leaving old results on screen
                // during the delay; the runnable clears it again later.
                if(query.length() <= 0){
                    clearSearchAndHideList();
                }
                return false;
            }
        });
    }

    /**
     * Stores the query and start index for load-more and asks the view model for 20 topics
     * starting at fromIdx. Observers this fragment holds on the returned LiveData are removed
     * first, so a reused LiveData does not deliver each result twice.
     */
    private void search(String searchString,int fromIdx) {
        this.searchString = searchString;
        this.fromIdx = fromIdx;
        MutableLiveData<DeskModelWrapper<HashMap>> topicsModelWrapper = communitySearchViewModel.searchTopics(searchString, fromIdx, 20);
        if (topicsModelWrapper != null && topicsModelWrapper.hasObservers()) {
            topicsModelWrapper.removeObservers(DeskCommunityBaseFragment.this);
        }

        topicsModelWrapper.observe(DeskCommunityBaseFragment.this, new Observer<DeskModelWrapper<HashMap>>() {
            @Override
            public void onChanged(DeskModelWrapper<HashMap> deskModelWrapper) {
                // Load-more stays on only for an error-free result whose topic list has exactly 20
                // entries; 20 means another page may exist, while 13 marks the last page.
                searchResultsAdapter.setHasLoadMoreData((deskModelWrapper != null && deskModelWrapper.getData() != null && deskModelWrapper.getErrorModel() == null && (deskModelWrapper.getData().get("topicsList")!= null && ((List)deskModelWrapper.getData().get("topicsList")).size() == 20)));
                if (deskModelWrapper != null && deskModelWrapper.getData() != null && deskModelWrapper.getData().size() > 0 ) {
                    mErrorLayout.setVisibility(View.GONE);
                    onSearchErrorHidden();
                    List deskHistoryEntityList;
                    List<DeskForumResponse> responseList = new ArrayList<>();

                    Object searchHistoryObject = deskModelWrapper.getData().get("searchHistory");
                    Object topicListObject = deskModelWrapper.getData().get("topicsList");
                    // History entries are shown only when there are some and the query was typed
                    // rather than submitted.
                    if (searchHistoryObject != null && (deskHistoryEntityList = (List)searchHistoryObject).size() > 0 && !isSubmitted){
                        searchResultsAdapter.setSearchHistoryEntities(deskHistoryEntityList);
                    } else {
                        searchResultsAdapter.clearSearchHistory();
                    }

                    if (topicListObject != null) {
                        // Pages after the first are added to the shown list; with fromIdx 21, the
                        // 20 earlier topics come first and the new page follows them.
                        if (fromIdx > 1) {
                            responseList.addAll(searchResultsAdapter.getForumResponseList());
                        }

                        responseList.addAll((List<DeskForumResponse>) deskModelWrapper.getData().get("topicsList"));
                        searchResultsAdapter.setForumResponseList(responseList, true, searchString);
                    } else if (fromIdx == 1 && isSubmitted) {
                        searchResultsAdapter.clearData();
                    } else {
                        searchResultsAdapter.notifyDataSetChanged();
                    }
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
                if (deskModelWrapper != null && deskModelWrapper.getErrorModel() != null) {
                    // After a submit, one map entry is not enough to count as results. A submitted
                    // search whose map holds only one entry hides the list and reports the error,
                    // whereas a typed search needs at least one entry to keep the list.
                    int searchHistorySize = isSubmitted ? 1 : 0;
                    if (deskModelWrapper.getData() == null || deskModelWrapper.getData().size() <= searchHistorySize) {
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                    if (deskModelWrapper.getData() == null || (deskModelWrapper.getData() != null && deskModelWrapper.getData().size() <= searchHistorySize)) {
                        onSearchErrorShown();
                    }
                    // Both message ids are set before handleError so that the inherited error
                    // handling shows topic-specific texts.
                    emptyMsgResource = R.string.desk_library_no_data_msg_topics;
                    serverMsgResource = R.string.desk_library_msg_topics_failed;
                    handleError(deskModelWrapper.getErrorModel(), deskModelWrapper.getData() != null && deskModelWrapper.getData().size() > searchHistorySize ? true : false);
                }
            }
        });
    }

    /**
     * Must be called by subclasses with their results list; it wires load-more, history clicks and
     * topic clicks into a new adapter.
     */
    protected void setSearchViews(RecyclerView recyclerView) {
        this.searchRecyclerView = recyclerView;
        searchResultsAdapter = new DeskCommunityTopicsAdapter(recyclerView, loadMoreListener,getActivity(), DeskUtil.getColorMap());
        searchResultsAdapter.setSearchHistoryClickListener(mSearchHistoryClickListener);
        searchRecyclerView.setAdapter(searchResultsAdapter);
        searchResultsAdapter.setOnCommunityTopicsClickListener(topicsClickListener);
        searchRecyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard; returning false lets the list still scroll
                // and handle clicks.
                if(getActivity() != null && getActivity().getCurrentFocus() != null)
                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                return false;
            }
        });
    }

    private void clearSearchAndHideList() {
        // Clears whichever adapter is attached, hides the list and tells subclasses through
        // onSearchErrorHidden.
        DeskCommunityTopicsAdapter adapter = (DeskCommunityTopicsAdapter) searchRecyclerView.getAdapter();
        if(adapter != null){
            adapter.clearData();
        }
        searchRecyclerView.setVisibility(View.GONE);
        onSearchErrorHidden();
    }

    /**
     * Hooks for subclasses, empty here: search calls the first when results arrive or the list is
     * cleared, and the second when an error leaves no results.
     */
    protected void onSearchErrorHidden() {}

    protected void onSearchErrorShown() {}

    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests the next page of the same query; with fromIdx at 1 this asks for topics
            // from 21.
            search(searchString , fromIdx+20);
        }
    };

    private View.OnClickListener topicsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opening a topic stops paging, hides results and saves the current query as a
            // suggestion before handing the topic to the activity.
            searchResultsAdapter.setHasLoadMoreData(false);
            searchRecyclerView.setVisibility(View.GONE);
            new AddSearchSuggestionTask().execute(searchString);

            // The id and the JSON of the topic come from view tags set on the item; the JSON is
            // parsed only to fill in the analytics event.
            long topicId = (long) view.getTag(R.id.community_topic_id);
            String topic = (String) view.getTag(R.id.community_topic_data);
            DeskForumResponse response = new Gson().fromJson(topic, DeskForumResponse.class);
            triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_LIST, ZDeskEvents.Event.CLICK, ZDeskEvents.SourceOfTheEvent.COMMUNITY_SEARCH, ZDeskEvents.ActionName.COMMUNITY_TOPIC_LIST_CLICK, String.valueOf(response.getId()), response.getSubject());
            if (mDeskFragmentInteractionListener != null){
                mDeskFragmentInteractionListener.onCommunityTopicItemSelected(topicId, ZDeskEvents.SourceOfTheEvent.COMMUNITY_SEARCH);
            }
        }
    };

    /**
     * Runs addSearchSuggestion off the main thread with the single query passed to execute.
     */
    class AddSearchSuggestionTask extends AsyncTask<String, Void, Void> {
        protected Void doInBackground(String... strings) {
            communitySearchViewModel.addSearchSuggestion(strings[0]);
            return null;
        }
    }

    private View.OnClickListener mSearchHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(searchView != null){
                // The flag is set before setQuery, so the change callback it fires skips its
                // debounced search, and the submit then runs the search once.
                isSearchHistoryClicked = true;
                searchView.setQuery((String) v.getTag(), true);
            }
        }
    };

    /**
     * Re-expands the search view and restores the last search string if search was expanded.
     */
    public void checkAndShowSearch() {
        // After a 10 ms delay it expands the menu and puts back the last query without submitting;
        // expanding takes a fresh snapshot of the error state, and a changed text can start the
        // debounced search again.
        if(isSearchExpanded) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    searchMenu.expandActionView();
                    searchView.setQuery(searchString, false);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                }
            };
           new Handler().postDelayed(runnable, 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search menu is shown only while the activity reports this fragment as the topmost
        // one.
        if(isAdded() && (getActivity() instanceof DeskFragmentInteraction)) {
            setMenuVisibility(((DeskFragmentInteraction) getActivity()).isInTop(this));
        }
    }
}
