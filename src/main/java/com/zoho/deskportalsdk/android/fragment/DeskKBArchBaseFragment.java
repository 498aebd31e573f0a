/*
 * Drives a knowledge-base screen that lists categories, subcategories and articles in one
 * RecyclerView, and lays a second RecyclerView over it for live search results and saved search
 * history. Data arrives through setCategoryAndSolution. Search queries go to the shared view
 * model, whose LiveData result is observed and flattened by formData into a mixed list of header
 * strings, history entities, categories and articles for DeskCategoryAdapter. Typing is debounced
 * through a Handler by 500 ms, while a submit searches at once and saves the query as a suggestion
 * on a background task. Flags set when the search action expands record whether a no-network page
 * or an empty page was on screen, so the collapse can put it back. Clicks on categories and
 * articles report an analytics event and then hand navigation to the host activity's
 * DeskFragmentInteraction.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskCategoryAdapter;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for the knowledge-base fragments; an instanceof check for DeskKBArchCategoryFragment
 * changes the title row in search results and the screen name used in analytics events.
 */
public class DeskKBArchBaseFragment extends DeskBaseFragment implements DeskHelpContract.Category {

    /**
     * Holds the last submitted query.
     */
    private String searchString = "";
    /**
     * Inserted by formData as the first row when category data is listed, and before the articles
     * when no category list is present.
     */
    public String mCurrentCategoryTitle = "";
    /**
     * Shared by every onQueryTextChange call, so each keystroke can cancel the pending debounced
     * search before posting a new one.
     */
    private Handler handler=new Handler();
    protected DeskKBCategoryAndSolutionViewModel categoryAndSolutionViewModel;
    public RecyclerView mDeskHelpCenterRecyclerView;
    private RecyclerView mDeskCategorySearchRecyclerView;
    public DeskFragmentInteraction mDeskFragmentInteractionListener;
    protected ProgressBar mProgressBar;
    private View mRootView;
    private MenuItem searchMenu;
    private SearchView searchView;
    /**
     * Last query passed to search, whether typed or submitted; checkAndShowSearch puts it back
     * into the SearchView.
     */
    private String typedSearchString;
    /**
     * Set by formData to the size of categoryList from the latest map that has one, search results
     * included.
     */
    protected int subCategoryListCount = 0;
    /**
     * True between the search action's expand and collapse; checkAndShowSearch reopens the search
     * only while it is set.
     */
    private boolean isSearchExpanded = false;
    /**
     * Set on expand when the error layout shows the retry button, so the collapse can rebuild the
     * no-network page and a text change does not hide it.
     */
    private boolean isNoNetWork;
    /**
     * Set on expand when the error layout is visible without a retry button, meaning an empty-data
     * page was showing.
     */
    private boolean isEmptyPageShowing;
    private boolean isSearchHistoryClicked;
    /**
     * True after a submit until the next accepted text change; while it is true, formData leaves
     * history suggestions out of the rows.
     */
    private boolean isSearchSubmitted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is stored as the navigation callback only if it implements
        // DeskFragmentInteraction; otherwise the listener stays null.
        if (getActivity() instanceof DeskFragmentInteraction) {
            mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_desk_help_center, container, false);
        // Sets inherited fields: the error layout and the message shown for an empty article list.
        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        emptyMsgResource = R.string.desk_library_no_data_msg_articles;
        mProgressBar = mRootView.findViewById(R.id.deskLoader);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mDeskHelpCenterRecyclerView = mRootView.findViewById(R.id.deskcategorylist);
        mDeskHelpCenterRecyclerView.setLayoutManager(linearLayoutManager);
        mDeskCategorySearchRecyclerView = mRootView.findViewById(R.id.deskcategorySearchlist);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getContext());
        mDeskCategorySearchRecyclerView.setLayoutManager(searchLayoutManager);
        // The main list adapter starts with no data and with load-more off; setCategoryAndSolution
        // fills it later.
        DeskCategoryAdapter categoryAdapter = new DeskCategoryAdapter(mDeskHelpCenterRecyclerView, null, this, getContext());
        categoryAdapter.setOnHelpCenterCategoryClickListener(mOnHelpCenterCategoryClickListener);
        categoryAdapter.setOnHelpCenterArticleClickListener(mOnHelpCenterArticleClickListener);
        categoryAdapter.setHasLoadMoreData(false);
        mDeskHelpCenterRecyclerView.setAdapter(categoryAdapter);

        // The search adapter gets the same category and article listeners as the main list, plus a
        // history listener, because search rows mix history entries, categories and articles.
        DeskCategoryAdapter searchAdapter = new DeskCategoryAdapter(mDeskCategorySearchRecyclerView, null, this, getContext());
        searchAdapter.setOnHelpCenterCategoryClickListener(mOnHelpCenterCategoryClickListener);
        searchAdapter.setOnHelpCenterArticleClickListener(mOnHelpCenterArticleClickListener);
        searchAdapter.setOnSearchHistoryClickListener(mOnHelpCenterSearchHistoryClickListener);
        searchAdapter.setHasLoadMoreData(false);
        mDeskCategorySearchRecyclerView.setAdapter(searchAdapter);

        // Touching the search results hides the keyboard; returning false leaves the touch to the
        // RecyclerView for scrolling and clicks.
        mDeskCategorySearchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(getActivity() != null && getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
        // Without this, onCreateOptionsMenu is not called and the search action is never built.
        setHasOptionsMenu(true);
        return mRootView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_desk_helpcenter, menu);
        searchMenu = menu.findItem(R.id.action_help_center_search);
        searchMenu.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            // Records which error page was visible when the search opens. If the retry button
            // shows, it is the no-network page. Any other visible error layout is treated as the
            // empty page. Returning true lets the action expand.
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                isSearchExpanded = true;
                isNoNetWork = false;
                isEmptyPageShowing = false;
                if (mErrorLayout.getVisibility() == View.VISIBLE) {
                    if (mErrorLayout.findViewById(R.id.desk_community_retry).getVisibility() == View.VISIBLE) {
                        isNoNetWork = true;
                        return true;
                    }
                    isEmptyPageShowing = true;
                }
                return true;
            }

            // Restores the error page that was showing before the search was expanded
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                isSearchExpanded = false;
                if (isNoNetWork) {
                    ImageView icon = mErrorLayout.findViewById(R.id.desk_community_error_img);
                    TextView text = (TextView) mErrorLayout.findViewById(R.id.desk_community_error_msg);
                    icon.setImageResource(R.drawable.ic_desk_no_network_connection);
                    text.setText(R.string.DeskPortal_Error_message_noInternet);
                    mErrorLayout.findViewById(R.id.desk_community_retry).setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.VISIBLE);

                } else if (isEmptyPageShowing) {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
                // Empties the search adapter and hides the search list, so the main list shows
                // again.
                clearSerachAndHideList();
                return true;
            }
        });

        // Below API 21 the search icon is tinted by hand with the theme's inverse primary text
        // color, and the TypedArray is recycled after it is read.
        if (Build.VERSION.SDK_INT < 21) {
            TypedValue tv = new TypedValue();
            TypedArray a = getContext().obtainStyledAttributes(tv.data, new int[]{android.R.attr.textColorPrimaryInverse});
            int color = a.getColor(0, 0);
            Drawable drawable = DrawableHelper.withContext(getContext())
                    .withColor(color)
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_search_black_24))
                    .tint()
                    .get();
            searchMenu.setIcon(drawable);
            a.recycle();
        }

        // The SearchView's inner text field and close button are looked up by their AppCompat ids;
        // each is styled only if the lookup finds it.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchEditText != null) {
            searchEditText.setHintTextColor(DeskUtil.getThemeColor(getContext(), android.R.attr.textColorSecondaryInverse, R.color.desk_light_theme_textColorSecondary_inverse));
        }

        ImageView closeBtn = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        if (closeBtn != null) {
            int textColorPrimaryInverse = DeskUtil.getThemeColor(getContext(), android.R.attr.textColorPrimaryInverse, R.color.desk_light_theme_textColorPrimaryInverse);
            closeBtn.setColorFilter(textColorPrimaryInverse);
        }

        searchView.setQueryHint(getString(R.string.desk_library_community_subcategory_search_hint));
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The typed text gets textColorPrimaryInverse only when the attribute resolves to a
        // literal color int, not to a color state list or another resource type.
        TypedValue a = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimaryInverse, a, true);
        if (a.type >= TypedValue.TYPE_FIRST_COLOR_INT && a.type <= TypedValue.TYPE_LAST_COLOR_INT) {

            editText.setTextColor(a.data);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                isSearchHistoryClicked = false;
                isSearchSubmitted = true;
                searchString = query;
                new AddSearchSuggestionTask().execute(query);
                search(query, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {

                // Setting the query from a history item (see
                // mOnHelpCenterSearchHistoryClickListener) fires this callback before the submit
                // when the text changes. The flag swallows that one change, so it neither
                // schedules a debounced search nor clears the list; the submit clears the flag in
                // any case.
                if (isSearchHistoryClicked) {
                    isSearchHistoryClicked = false;
                    return false;
                }

                // Any accepted edit counts as a new, unsubmitted query, so history suggestions
                // come back into the results.
                isSearchSubmitted = false;
                final DeskCategoryAdapter adapter = (DeskCategoryAdapter) mDeskCategorySearchRecyclerView.getAdapter();

                // Clearing the text hides an error page raised during the search, unless that page
                // was already showing before the search opened.
                if (TextUtils.isEmpty(query) && adapter != null && !isEmptyPageShowing && !isNoNetWork) {
                    mErrorLayout.setVisibility(View.GONE);
                }
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
                        if (query.length() > 0) {
                            search(query, false);
                        } else {
                            clearSerachAndHideList();
                        }

                    }

                };
                // Debounce: removeCallbacksAndMessages(null) drops any earlier pending run, so
                // typing "abc" quickly gives one search for "abc" 500 ms after the last key
                // instead of three searches.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(runnable, 500);

                // Immediate effect, without waiting for the debounce: an empty query clears the
                // results at once, and otherwise the list is made visible so results can appear in
                // it.
                if (query.length() <= 0) {
                    clearSerachAndHideList();
                } else {
                    mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
                }

                return false;

            }
        });

    }

    /**
     * Starts a view-model search and observes the returned LiveData with this fragment as
     * lifecycle owner. A null or empty map shows the no-data error. Otherwise formData with
     * isSearch true builds sectioned rows and the query is passed along with them.
     */
    private void search(final String query, boolean isSearchSubmitted) {
        typedSearchString = query;
        final DeskCategoryAdapter deskCategorySearchAdapter = (DeskCategoryAdapter) mDeskCategorySearchRecyclerView.getAdapter();
        categoryAndSolutionViewModel.searchCategoriesAndSolutions(query, true, isSearchSubmitted).observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap hashMap) {
                if (hashMap == null || hashMap.isEmpty()) {
                    showErrorOnSearch();
                } else {
                    deskCategorySearchAdapter.setCategoryList(formData(hashMap,true), DeskUtil.getColorMap(), query);
                    mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
                }
                // A map holding only suggestList has history but no categories or articles, so it
                // counts as no results: the rows just set are cleared again.
                if (hashMap != null && hashMap.size() == 1 && hashMap.containsKey("suggestList"))
                    showErrorOnSearch();
            }
        });

    }

    /**
     * Passes error code 103 with "noData" and hasData false to the inherited handleError, then
     * clears and hides the search list.
     */
    private void showErrorOnSearch(){
        handleError(new DeskErrorModel(103, "noData"), false);
        clearSerachAndHideList();
    }

    /**
     * Flattens suggestList, categoryList and solutionList, in that order, into one list with no
     * header or title rows. Each entry is cast to its expected type, so an entry of another type
     * throws ClassCastException.
     */
    private ArrayList suggestionData(HashMap hashmap) {
        ArrayList arrayList = new ArrayList();

        if (hashmap.containsKey("suggestList")) {
            ArrayList data = (ArrayList) hashmap.get("suggestList");

            for (int i = 0; i < data.size(); i++) {
                DeskSearchHistoryEntity deskSearchHistoryEntity = (DeskSearchHistoryEntity) data.get(i);
                arrayList.add(deskSearchHistoryEntity);
            }
        }
        if (hashmap.containsKey("categoryList")) {
            ArrayList categories = (ArrayList) hashmap.get("categoryList");

            for (int i = 0; i < categories.size(); i++) {
                DeskCategoryResponse deskCategoryResponse = (DeskCategoryResponse) categories.get(i);
                arrayList.add(deskCategoryResponse);
            }
        }

        if (hashmap.containsKey("solutionList")) {
            ArrayList solutions = (ArrayList) hashmap.get("solutionList");

            for (int i = 0; i < solutions.size(); i++) {
                DeskSolutionResponse deskSolutionResponse = (DeskSolutionResponse) solutions.get(i);
                arrayList.add(deskSolutionResponse);
            }
        }
        return arrayList;
    }

    /**
     * Stores a submitted query as a history suggestion on a background thread; params[0] is the
     * query given to execute.
     */
    class AddSearchSuggestionTask extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... params) {
            categoryAndSolutionViewModel.addSearchSuggestion(params[0]);
            return null;
        }
    }

    @Override
    public void setCategoryAndSolution(DeskModelWrapper<HashMap> deskModelWrapper) {
        // serverMsgResource is set before the isAdded check, so it changes even when the fragment
        // is not attached.
        serverMsgResource = R.string.desk_library_msg_article_failed;
        if (!isAdded()) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        DeskCategoryAdapter categoryAdapter = ((DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter());
        // Ends any load-more state on the main adapter before the new list is set.
        categoryAdapter.setLoadMoreFinished();
        boolean hasData = false;
        if (deskModelWrapper.getData() != null) {
            ArrayList data = formData(deskModelWrapper.getData(),false);
            categoryAdapter.setCategoryList(data, DeskUtil.getColorMap());
            // hasData also counts header rows. Normal data with a categoryList always adds the
            // title row, so such a map gives true even when it has zero categories. The error is
            // then passed to handleError together with this flag.
            hasData = data.size() > 0;
        }
        if (deskModelWrapper.getErrorModel() != null) {
            handleError(deskModelWrapper.getErrorModel(), hasData);
        }
    }

    /**
     * Builds the adapter's flat rows in a fixed order: title, history, categories, subcategories,
     * articles, with plain strings as section headers. Example with isSearch false and a map of 2
     * categories and 3 solutions: title, 2 categories, 3 articles, which makes 6 rows. The same
     * map as a search in a non-category subclass gives the departments header, 2 categories, the
     * articles header and 3 articles, which makes 7 rows.
     */
    private ArrayList formData(HashMap hashmap, boolean isSearch) {
        ArrayList arrayList = new ArrayList();
        // The title row leads normal data, and also leads search results when the fragment is a
        // DeskKBArchCategoryFragment.
        if (hashmap.containsKey("categoryList") && (!isSearch || this instanceof DeskKBArchCategoryFragment)) {
            arrayList.add(mCurrentCategoryTitle);
        }
        // Reads the field, not a parameter: history rows appear only while the current query has
        // not been submitted.
        if (hashmap.containsKey("suggestList") && !isSearchSubmitted) {
            ArrayList data = (ArrayList) hashmap.get("suggestList");

            for (int i = 0; i < data.size(); i++) {
                DeskSearchHistoryEntity deskSearchHistoryEntity = (DeskSearchHistoryEntity) data.get(i);
                arrayList.add(deskSearchHistoryEntity);
            }
        }
        if (hashmap.containsKey("categoryList")) {
            ArrayList categories = (ArrayList) hashmap.get("categoryList");
            // The departments header is added only for search results with at least one category.
            if (isSearch && !categories.isEmpty()) {
                arrayList.add(getString(R.string.desk_library_departments));
            }
            for (int i = 0; i < categories.size(); i++) {
                DeskCategoryResponse deskCategoryResponse = (DeskCategoryResponse) categories.get(i);
                arrayList.add(deskCategoryResponse);
            }
            // Overwritten on every call whose map has categoryList, search calls included.
            subCategoryListCount = categories.size();
        }
        if (hashmap.containsKey("subcategoryList")) {
            ArrayList subCategories = (ArrayList) hashmap.get("subcategoryList");
            // The section header appears only when there is at least one subcategory.
            if (!subCategories.isEmpty()) {
                arrayList.add(getString(R.string.desk_library_kb_section));
            }
            for (int i = 0; i < subCategories.size(); i++) {
                DeskCategoryResponse categoryResponse = (DeskCategoryResponse) subCategories.get(i);
                arrayList.add(categoryResponse);
            }
        }
        if (hashmap.containsKey("solutionList")) {
            // In normal data with articles but no categoryList, the title row goes just before the
            // articles, so it still appears once.
            if (!hashmap.containsKey("categoryList") && !isSearch) {
                arrayList.add(mCurrentCategoryTitle);
            }
            if (isSearch) {
                arrayList.add(getString(R.string.desk_library_kb_articles_title));
            }
            ArrayList solutions = (ArrayList) hashmap.get("solutionList");

            for (int i = 0; i < solutions.size(); i++) {
                DeskSolutionResponse deskSolutionResponse = (DeskSolutionResponse) solutions.get(i);
                arrayList.add(deskSolutionResponse);
            }
        }
        return arrayList;
    }

    @Override
    public void setCategoryData(String s, long l, long parentId) {
        return;
    }

    @Override
    public void showError(String s) {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Category row click: chooses the screen, source and action for the analytics event, then asks
     * the host to open the category. The defaults describe a top-level category click on the
     * subcategory screen.
     */
    private View.OnClickListener mOnHelpCenterCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ZDeskEvents.SourceOfTheEvent source = ZDeskEvents.SourceOfTheEvent.KB_CATEGORIES_LIST;
            ZDeskEvents.ScreenName currentScreen = ZDeskEvents.ScreenName.KB_SUB_CATEGORIES;
            ZDeskEvents.ActionName action = ZDeskEvents.ActionName.KB_CATEGORY_CLICK;

            if(DeskKBArchBaseFragment.this instanceof DeskKBArchCategoryFragment) {
                currentScreen = ZDeskEvents.ScreenName.KB_CATEGORIES;
            }
            // A parent-category tag other than -1 marks a subcategory. For example, parent 42
            // gives KB_SUB_CATEGORIES_LIST and KB_SUB_CATEGORY_CLICK, while -1 or no tag keeps the
            // defaults. The tag is parsed through toString, so it must hold a decimal number.
            if (v.getTag(R.id.help_center_parent_category_id) != null && !Long.valueOf(v.getTag(R.id.help_center_parent_category_id).toString()).equals(Long.valueOf(-1)) ) {
                source = ZDeskEvents.SourceOfTheEvent.KB_SUB_CATEGORIES_LIST;
                action = ZDeskEvents.ActionName.KB_SUB_CATEGORY_CLICK;
            }
            // The search adapter is emptied whenever the search list is cleared, so rows in it
            // mean the click came from search results; this overrides the source chosen above.
            if(mDeskCategorySearchRecyclerView != null && mDeskCategorySearchRecyclerView.getAdapter() != null && mDeskCategorySearchRecyclerView.getAdapter().getItemCount() > 0) {
                source = ZDeskEvents.SourceOfTheEvent.KB_SEARCH;
            }
            // The category id tag must be a boxed long: the cast unboxes it, and a missing tag
            // throws NullPointerException.
            triggerAnEvent(currentScreen, ZDeskEvents.Event.CLICK, source, action, String.valueOf((long) v.getTag(R.id.help_center_category_id)), (String) v.getTag(R.id.help_center_category_title));
            mDeskFragmentInteractionListener.onHelpCenterCategoryItemSelected(v.getTag(R.id.help_center_category_title).toString(), (Long) v.getTag(R.id.help_center_category_id));
        }
    };

    /**
     * Article row click: stores the current search text as a suggestion when the search menu
     * exists, then reports the event and asks the host to open the article.
     */
    private View.OnClickListener mOnHelpCenterArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ZDeskEvents.SourceOfTheEvent source = ZDeskEvents.SourceOfTheEvent.ARTICLES_LIST;
            if (searchMenu != null) {
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
                categoryAndSolutionViewModel.addSearchSuggestion(searchView.getQuery().toString());
            }

            if(mDeskCategorySearchRecyclerView != null && mDeskCategorySearchRecyclerView.getAdapter() != null && mDeskCategorySearchRecyclerView.getAdapter().getItemCount() > 0) {
                source = ZDeskEvents.SourceOfTheEvent.KB_SEARCH;
            }
                ZDeskEvents.ScreenName currentScreen = ZDeskEvents.ScreenName.KB_SUB_CATEGORIES;
                if(DeskKBArchBaseFragment.this instanceof DeskKBArchCategoryFragment) {
                    currentScreen = ZDeskEvents.ScreenName.KB_CATEGORIES;
                }
                triggerAnEvent(currentScreen, ZDeskEvents.Event.CLICK, source, ZDeskEvents.ActionName.KB_ARTICLE_CLICK, String.valueOf((long) v.getTag(R.id.help_center_article_id)), (String) v.getTag(R.id.help_center_article_title));
                mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected((Long) v.getTag(R.id.help_center_article_id), (String) v.getTag(R.id.help_center_article_title), ZDeskEvents.SourceOfTheEvent.ARTICLES_LIST);

        }
    };

    /**
     * History row click: the row's tag holds the query text. setQuery with submit true fills the
     * box and fires onQueryTextSubmit, so the history search runs at once without the debounce.
     */
    private View.OnClickListener mOnHelpCenterSearchHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(searchView!=null) {
                isSearchHistoryClicked = true;
                searchView.setQuery((String) v.getTag(), true);
            }
            }
    };

    @Override
    public void openSolution(long id, String title, ZDeskEvents.SourceOfTheEvent sourceOfTheOpen) {
        if (!isAdded()) {
            return;
        }
        // Uses searchMenu without a null check, so it needs the options menu to exist. The query
        // is saved as a suggestion before collapseActionView, whose listener restores any earlier
        // error page and clears the search results, and only then is the host asked to open the
        // article.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        categoryAndSolutionViewModel.addSearchSuggestion(searchView.getQuery().toString());
        searchMenu.collapseActionView();
        mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected(id, title, sourceOfTheOpen);
    }

    @Override
    public void searchFromServer(String s) {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public void searchResponse(ArrayList<DeskSolutionResponse> list, String s) {
        if (!isAdded()) {
            return;
        }
        showHideDownloadProgress(false);
        // Fills and shows the search list only when results exist; an empty list just hides the
        // progress bar and leaves the earlier rows as they were.
        if (list.size() > 0) {
            DeskCategoryAdapter categoryAdapter = ((DeskCategoryAdapter) mDeskCategorySearchRecyclerView.getAdapter());
            mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
            categoryAdapter.setCategoryList(list,  DeskUtil.getColorMap(), s);
        }
    }

    @Override
    public void retry() {
        // The error page is hidden and the loader shown before resetData is called on the view
        // model.
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        categoryAndSolutionViewModel.resetData();
    }

    @Override
    public void showHideDownloadProgress(boolean isVisible) {
        // Does nothing while the view has not been created and mProgressBar is still null.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment's menu, and with it the search action, is shown only while the host reports
        // this fragment as the top one.
        if (isAdded()) {
            if (getActivity() instanceof DeskFragmentInteraction) {
                setMenuVisibility(((DeskFragmentInteraction) getActivity()).isInTop(this));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public boolean isSearchExpanded() {
        return isSearchExpanded;
    }

    public void checkAndShowSearch() {
        // Reopens the search 10 ms later on a new Handler for the calling thread's looper.
        // setQuery with submit false puts typedSearchString back, and a changed text fires
        // onQueryTextChange and its debounced search.
        if (isSearchExpanded) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    searchMenu.expandActionView();
                    mDeskCategorySearchRecyclerView.setVisibility(View.VISIBLE);
                    searchView.setQuery(typedSearchString,false);
                }
            };
            Handler handler = new Handler();
            handler.postDelayed(runnable, 10);

        }

    }

    /**
     * Needs the search adapter set in onCreateView. Clearing its rows also makes the click
     * listeners treat later clicks as coming from outside search.
     */
    private void clearSerachAndHideList(){
        DeskCategoryAdapter categoryAdapter = (DeskCategoryAdapter) mDeskCategorySearchRecyclerView.getAdapter();
        categoryAdapter.clearData();
        mDeskCategorySearchRecyclerView.setVisibility(View.GONE);
    }
}
