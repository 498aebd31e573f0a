/*
 * Collects a query and an optional service before any search runs. Each change of the query text
 * reloads up to ten matching past searches into the list; the search key builds a new
 * SearchQueryObject, and tapping a past search rebuilds one from its row through
 * ZOSUtil.getQueryObject. Both paths go through openSearch, which adds the chosen service, starts
 * SearchActivity with the object as an extra and finishes this screen. selectedService is shared
 * by the service strip and openSearch, and historyList must stay in step with the adapter's
 * strings so that a tapped position maps to its row.
 */
package com.zoho.searchsdk.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AppSuggestionAdapter;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a search starts when the SDK is opened without a query: the query box, the enabled
 * services to search in (none chosen searches them all), and the past searches that match what is
 * typed. Searching opens SearchActivity with the query.
 */
public class SuggestionActivity extends AppCompatActivity {

    /**
     * Upper bound on the past searches shown; it becomes the LIMIT of the history query.
     */
    private static final int HISTORY_SUGGESTION_LIMIT = 10;

    private ZOSEditText queryText;
    private RecyclerView serviceList;
    private ListView historyListView;
    /**
     * Parallel to the strings in historyAdapter: index i of both is the same history row, which
     * the item click relies on.
     */
    private List<SearchHistoryObject> historyList = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    /**
     * Null means no service is chosen; the query then carries no service and SearchActivity stays
     * on its current page.
     */
    private String selectedService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_activity_suggestion);
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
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
                    SearchQueryObject queryObject = new SearchQueryObject();
                    // The text is trimmed, so "  sales " is searched as "sales".
                    queryObject.setQuery(textView.getText().toString().trim());
                    // "-1" is the mentioned-user zuid of a search not scoped to a contact.
                    queryObject.setMentionedUserZuid("-1");
                    openSearch(queryObject);
                    return true;
                }
                return false;
            }
        });
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is matched as a prefix, so trailing or leading spaces do not
                // change the suggestions.
                setHistorySuggestions(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        serviceList = findViewById(R.id.service_list);
        // The services are shown as one horizontal row.
        serviceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        setServiceList();

        historyListView = findViewById(R.id.search_history_list);
        // Starts empty; setHistorySuggestions fills it, and below it is first called with empty
        // text.
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes historyList, which setHistorySuggestions refills together
                // with the adapter.
                openSearch(ZOSUtil.getQueryObject(historyList.get(position)));
            }
        });
        // Empty text turns into the pattern "%", which matches every stored query, so the screen
        // opens with the ten latest distinct past searches.
        setHistorySuggestions("");
    }

    /**
     * The enabled services without "all"; a tap chooses the service, a second tap on it clears
     * the choice.
     */
    private void setServiceList() {
        // Copied into a new list so removing "all" here leaves the SDK's own list unchanged.
        final List<String> services = new ArrayList<>(ZohoOneSearchSDK.getEnabledServiceList());
        services.remove("all");
        serviceList.setAdapter(new AppSuggestionAdapter(this, services, selectedService, new ChildClickListner() {
            @Override
            public void onClick(int position, String value) {
                // Toggles the choice: with "crm" chosen, tapping "crm" sets null and tapping
                // "mails" sets "mails".
                selectedService = value.equals(selectedService) ? null : value;
                // A new adapter is built with the new selection so the highlight moves to the
                // chosen service.
                setServiceList();
            }
        }));
    }

    private void setHistorySuggestions(String query) {
        // historyList is replaced before the adapter is refilled from it, keeping both in the same
        // order.
        historyList = DBQueryUtil.getHistorySuggestionList(query, HISTORY_SUGGESTION_LIMIT);
        List<String> queries = new ArrayList<>();
        for (SearchHistoryObject historyObject : historyList) {
            queries.add(historyObject.getQuery());
        }
        // Clearing and refilling replaces the previous suggestions rather than appending to them.
        historyAdapter.clear();
        historyAdapter.addAll(queries);
        historyAdapter.notifyDataSetChanged();
    }

    private void openSearch(SearchQueryObject queryObject) {
        // A service is attached only when one is chosen; otherwise the object keeps whatever
        // service it already had, as a history row's object may.
        if (selectedService != null) {
            queryObject.setServiceSelected(selectedService);
        }
        Intent intent = new Intent(this, SearchActivity.class);
        // The key must equal SearchActivity's private QUERY_OBJECT constant, "query_object".
        intent.putExtra("query_object", queryObject);
        startActivity(intent);
        // This screen is finished, so going back from the results does not return to it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
