/*
 * Runs the search screen: onCreate builds the views through initView and then passes the launch
 * intent to handleIntent, and onNewIntent does the same for each later intent. The current query
 * lives in searchQueryObject, which the search key, handleIntent and searchNewQuery all read and
 * replace. searchNewQuery hands the query to the SearchResultsHolder singleton, resets its
 * results, writes a history row through the content resolver and has the pager adapter rebuild its
 * pages. The filter button opens the filter dialog of the shown page's service, and applying it
 * drops that service's cached results and refreshes the pages. initView must run before
 * handleIntent, which writes to queryText, the adapter and the pager.
 */
package com.zoho.searchsdk.activities.search;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.listeners.FilterApplyListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSEditText;
import com.zoho.searchsdk.view.ZOSViewPager;

/**
 * The search screen: the query box, one tab per enabled service (all services first) with that
 * service's results, and the filter of the shown service. Every new query is kept in the search
 * history.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Extra key the query object is read from; SuggestionActivity puts its query under the same
     * literal "query_object", so the two strings must stay equal.
     */
    private static final String QUERY_OBJECT = "query_object";

    private Toolbar toolbar;
    private ZOSEditText queryText;
    private TabLayout tabLayout;
    private ZOSViewPager viewPager;
    private ImageView filterButton;
    private ServiceViewPagerAdapter serviceViewPagerAdapter;
    private SearchQueryObject searchQueryObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_search);
        // When the SDK disallows screen capture, FLAG_SECURE keeps the window's content out of
        // screenshots and the recent-apps thumbnail; it is set before any result is shown.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Views and the pager adapter must exist before handleIntent, which sets the query text
        // and may switch the current page.
        initView();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so a later getIntent call sees this new query and
        // not the one the screen was first opened with.
        setIntent(intent);
        handleIntent(intent);
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        queryText = findViewById(R.id.query_text);
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = textView.getText().toString().trim();
                    // The mentioned contact and the selected service stay; only the text changes.
                    SearchQueryObject newQueryObject = searchQueryObject != null ? searchQueryObject : new SearchQueryObject();
                    // Only the text is replaced on the existing object, so a contact mention or a
                    // service chosen earlier carries over to the new search.
                    newQueryObject.setQuery(query);
                    searchQueryObject = newQueryObject;
                    // Without a connection the new text is still kept in searchQueryObject, but
                    // nothing is searched or stored in history; only the toast appears.
                    if (checkInternetConnection()) {
                        searchNewQuery();
                    }
                    // Returning true consumes the search action so the keyboard's default handling
                    // does not run; every other action returns false and is left to the system.
                    return true;
                }
                return false;
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        serviceViewPagerAdapter = new ServiceViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(serviceViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and titles, so
        // notifyDataSetChanged on the adapter also refreshes the tabs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change re-checks the filter button for the newly shown service, so its
                // marked state and visibility follow the tab.
                checkAndChangeFilterIndication(serviceViewPagerAdapter.getPageService(position));
            }
        });
        filterButton = findViewById(R.id.filter_button);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is captured when the button is tapped, so the apply callback clears
                // and checks that service even if the pager has moved on by then.
                final String serviceName = serviceViewPagerAdapter.getPageService(viewPager.getCurrentItem());
                FilterUtil.getFilterDialog(SearchActivity.this, serviceName, new FilterApplyListener() {
                    @Override
                    public void onApply() {
                        // The service's cached results are dropped before the pager refresh, so
                        // results fetched under the old filter are not kept.
                        SearchResultsHolder.getInstance().clearResults(serviceName);
                        checkAndChangeFilterIndication(serviceName);
                        notifyDataChangeInViewPager();
                    }
                }).showDialog();
            }
        });
    }

    /**
     * Takes the query the screen was opened with (from the SDK, the history or a saved search),
     * shows the tab of its selected service, and searches it.
     */
    private void handleIntent(Intent intent) {
        SearchQueryObject intentQueryObject = intent.getParcelableExtra(QUERY_OBJECT);
        // An intent without the query extra leaves the current query, results and tab as they are.
        if (intentQueryObject == null) {
            return;
        }
        searchQueryObject = intentQueryObject;
        queryText.setText(searchQueryObject.getQuery());
        // The search starts before the tab switch; the page of the query's selected service is
        // chosen afterwards.
        searchNewQuery();
        if (searchQueryObject.getServiceSelected() != null) {
            int position = serviceViewPagerAdapter.getPosition(searchQueryObject.getServiceSelected());
            // A negative position means the adapter has no page for that service; the pager then
            // stays on its current page.
            if (position >= 0) {
                viewPager.setCurrentItem(position);
            }
        }
        // Runs whether or not a service was selected, so the button matches whichever page is
        // current after the switch.
        checkAndChangeFilterIndication(serviceViewPagerAdapter.getPageService(viewPager.getCurrentItem()));
    }

    public SearchQueryObject getSearchQueryObject() {
        return searchQueryObject;
    }

    /**
     * Tells the user when there is no connection.
     */
    public boolean checkInternetConnection() {
        boolean isConnected = NetworkUtil.isInternetAvailable(this);
        if (!isConnected) {
            Toast.makeText(this, R.string.searchsdk_no_internet, Toast.LENGTH_SHORT).show();
        }
        return isConnected;
    }

    /**
     * Drops the results of the previous query, keeps the query in the history and has every tab
     * search it again.
     */
    public void searchNewQuery() {
        // Guards calls made before any query has been set; in that case nothing is reset, stored
        // or refreshed.
        if (searchQueryObject == null) {
            return;
        }
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        searchResultsHolder.setSearchQueryObject(searchQueryObject);
        searchResultsHolder.resetSearchResultsOnQueryChange();
        // Every call adds a history row, so searching the same text twice stores two rows;
        // getHistorySuggestionList collapses them when reading.
        storeSearchHistory(searchQueryObject);
        notifyDataChangeInViewPager();
    }

    private void storeSearchHistory(SearchQueryObject queryObject) {
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        // A mention counts only when its zuid is set and is not "-1", the value SuggestionActivity
        // gives a search not scoped to a contact.
        boolean hasQuery = queryObject.getQuery() != null && !queryObject.getQuery().isEmpty();
        boolean hasMention = queryObject.getMentionedUserZuid() != null && !"-1".equals(queryObject.getMentionedUserZuid());
        // A row is stored only for a signed-in user and only when there is text or a real mention;
        // for example, empty text with mention "-1" stores nothing.
        if (zuid == null || (!hasQuery && !hasMention)) {
            return;
        }
        ContentValues values = new ContentValues();
        // A mention-only search has a null query, which is stored as an empty string.
        values.put("search_query", queryObject.getQuery() != null ? queryObject.getQuery() : "");
        // Null when no service was chosen; the column then stays empty for that row.
        values.put("search_type", queryObject.getServiceSelected());
        if (hasMention) {
            values.put("mention_zuid", queryObject.getMentionedUserZuid());
            values.put("mention_user_name", queryObject.getMentionedUserName());
            values.put("mention_user_mail_id", queryObject.getMentionedUserMailID());
            values.put("mention_user_img_url", queryObject.getMentionedUserImageURL());
        }
        // Epoch milliseconds; the history readers in DBQueryUtil sort by this column, latest
        // first.
        values.put("timestamp", System.currentTimeMillis());
        // Every history read in DBQueryUtil selects by account_zuid, so rows stored here are seen
        // only by the same user.
        values.put("account_zuid", zuid);
        getContentResolver().insert(ZOSDBContract.SearchHistoryTable.CONTENT_URI, values);
    }

    public void notifyDataChangeInViewPager() {
        serviceViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the filter button when the service has a filter other than its default one.
     */
    public void checkAndChangeFilterIndication(String serviceName) {
        AbstractFilter filter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        // No stored filter counts as default, so the button is unmarked; it is marked only when a
        // filter exists and is not the default one.
        filterButton.setSelected(filter != null && !filter.isDefaultFilter());
        // The "all" tab has no filter of its own, so the button is hidden there and shown on every
        // other tab.
        filterButton.setVisibility("all".equals(serviceName) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen instead of navigating to a parent activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
