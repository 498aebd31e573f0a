/*
 * Lists stored search history in a RecyclerView and filters it from a toolbar SearchView. It pages
 * in more rows on scroll and deletes entries either one at a time by left swipe or all at once
 * from the delete menu item. setHistoryList replaces historyList with a fresh DBQueryUtil result
 * on every query change and toggles the empty view. Each query change then swaps in a new
 * SettingsHistoryAdapter built around the new list. Deletions go through the content resolver to
 * the history tables and are reported to EventTracker, and the window is marked FLAG_SECURE while
 * the SDK has screen capture disabled.
 */
package com.zoho.searchsdk.activities.search;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.SettingsHistoryAdapter;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.listeners.RecyclerItemTouchHelper;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code SearchHistoryActivity} loads and displays the search history.
 *
 * @see DBQueryUtil#getHistorySuggestionListWithTimeStamp(String, int)
 */
public class SearchHistoryActivity extends AppCompatActivity implements OnLoadMoreListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    RecyclerView recyclerView;
    ZOSTextView emptyView;
    /**
     * Assigned only in onCreateOptionsMenu; onBackPressed reads it to collapse an open search.
     */
    SearchView searchView;
    Toolbar toolbar;
    SettingsHistoryAdapter settingsHistoryAdapter;
    ZOSPrefManager zosPrefManager;
    private Menu menu;
    /**
     * setHistoryList replaces this list rather than mutating it, so an adapter built before a
     * reload still holds the previous list. Paging and clear-all mutate whichever list is current
     * at that moment.
     */
    private List<SearchHistoryObject> historyList;
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_search_history);
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // initView must run before setHistoryList, which toggles the visibility of recyclerView
        // and emptyView.
        initView();
        initToolbar();
        zosPrefManager = new ZOSPrefManager(this);
        historyList = new ArrayList<>();
        // The first load passes an empty query. The row cap comes from the
        // searchsdk_history_settings_limit integer resource.
        setHistoryList("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // This first adapter is the only one given the load-more listener; adapters attached by
        // later searches are built without it.
        settingsHistoryAdapter = new SettingsHistoryAdapter(SearchHistoryActivity.this, historyList, this, recyclerView);
        settingsHistoryAdapter.setOnLoadMoreListener(SearchHistoryActivity.this);
        recyclerView.setAdapter(settingsHistoryAdapter);

        // Drag directions are 0, so dragging is disabled and only left swipes are reported,
        // through onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, SearchHistoryActivity.this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        // An ACTION_SEARCH intent that launched the activity is handled only after the adapter
        // exists, so doSearch can replace it.
        handleIntent(getIntent());
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.searchsdk_search_settings_history_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initView() {
        recyclerView = findViewById(R.id.search_history_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        emptyView = findViewById(R.id.empty_view);

    }

    /**
     * Re-queries the database and switches between the list and the empty view. Callers must
     * attach a new adapter afterwards, because the existing adapter still points at the old list.
     */
    private void setHistoryList(String query) {
        historyList = DBQueryUtil.getHistorySuggestionListWithTimeStamp( query, getResources().getInteger(R.integer.searchsdk_history_settings_limit));
        if (historyList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void handleIntent(Intent intent) {
        // Only ACTION_SEARCH intents carry a query; any other intent leaves the current list
        // unchanged.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            doSearch(query);
        }
    }

    private void doSearch(String query) {
        setHistoryList(query);
        // setHistoryList assigns a new list, so a new adapter is set to display the new results.
        recyclerView.setAdapter(new SettingsHistoryAdapter(SearchHistoryActivity.this, historyList,  SearchHistoryActivity.this, recyclerView));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // An expanded SearchView is collapsed first, so the first back press closes search and the
        // second leaves the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchsdk_history_menu, menu);
        this.menu = menu;
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        // The SearchView is the action view declared on the search item in searchsdk_history_menu.
        searchView = (SearchView) searchItem.getActionView();
        searchView.animate();
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width instead of
        // the default maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        if (searchView != null) {
            // Both submit and each text change re-query the database and attach a new adapter, so
            // the list filters live while typing.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    setHistoryList(newText);
                    recyclerView.setAdapter(new SettingsHistoryAdapter(SearchHistoryActivity.this, historyList,  SearchHistoryActivity.this, recyclerView));
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    setHistoryList(newText);
                    recyclerView.setAdapter(new SettingsHistoryAdapter(SearchHistoryActivity.this, historyList,  SearchHistoryActivity.this, recyclerView));
                    return true;
                }
            });
            // Linking the searchable info to this activity makes submitted searches arrive here as
            // ACTION_SEARCH intents, which handleIntent processes.
            if (searchManager != null)
                searchView.setSearchableInfo(
                        searchManager.getSearchableInfo(
                                new ComponentName(getApplicationContext(), SearchHistoryActivity.class)));
            searchView.setIconifiedByDefault(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            onSearchRequested();
            return true;
        }
        if (id == R.id.delete) {
            // The confirm dialog appears only when rows are listed; an empty list gets a status
            // message on the toolbar instead.
            if (!historyList.isEmpty()) {
                builder = new ZOSDialogBuilder(this);
                builder.setMessage(R.string.searchsdk_history_page_clear_history_dialog_title);
                builder.setPositiveButton(R.string.searchsdk_history_page_clear_history_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With no selection, the delete targets the whole search history table.
                        // The in-memory list is then cleared and the empty view shown so the
                        // screen matches.
                        getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI,null,null
                               );
                        historyList.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        StatusBarUtils.displayStatusWithDismiss(recyclerView, getString(R.string.searchsdk_after_cleared_history_message));
                        EventTracker.deleteAllHistory();
                    }
                });
                builder.setNegativeButton(R.string.searchsdk_history_page_clear_history_cancel_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.show();
            } else {
                StatusBarUtils.displayStatusWithDismiss(toolbar, getString(R.string.searchsdk_search_settings_no_history_available));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent keeps getIntent() in step with the latest search intent rather than the one
        // that first started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onLoadMore() {
        // A full page means more rows may exist. For example, 20 rows requests the range 20 to 30,
        // and the new rows are inserted from position 20. At 23 rows the last page was partial, so
        // nothing is fetched; an empty list (size 0) still requests 0 to 10.
        if (historyList.size() % 10 == 0) {
            List<SearchHistoryObject> moreList = DBQueryUtil.getHistoryListWithTimestamp(historyList.size(), (historyList.size() + 10));
            int insertStart = historyList.size();
            historyList.addAll(moreList);
            // Notifying only the inserted range, starting at the old size, binds just the new rows
            // and leaves existing ones in place.
            settingsHistoryAdapter.notifyItemRangeInserted(insertStart, moreList.size());
            settingsHistoryAdapter.setLoaded();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only history item rows react to a swipe; other view holder types are ignored.
        if (viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
            // The item is read before removeItem, because after removal the same adapter position
            // refers to the next row.
            final SearchHistoryObject deletedItem = historyList.get(viewHolder.getAdapterPosition());
            ((SettingsHistoryAdapter) recyclerView.getAdapter()).removeItem(viewHolder.getAdapterPosition());
            // The history row is deleted by its search_id, then the linked HistorySearchTable rows
            // whose delete_criteria is "sksdk_" plus that id; for example, id 42 matches
            // "sksdk_42".
            getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI,
                    "search_id = ?", new String[]{String.valueOf(deletedItem.getId())});
            getContentResolver().delete(ZOSDBContract.HistorySearchTable.CONTENT_URI,
                    "delete_criteria = ?", new String[]{"sksdk_" + deletedItem.getId()});
            EventTracker.deleteHistoryItem();
        }
    }
}
