/*
 * Lists search history entries, each a query with an optional mentioned user, and reopens
 * SearchActivity with that query when a row is tapped. Rows come either from the local history
 * store, capped by an integer resource, or from a list passed in. Both constructors attach the
 * same scroll listener, which asks the OnLoadMoreListener for more rows as the end of the list
 * comes near. It then asks nothing more until setLoaded is called. removeItem deletes one row with
 * an animated update.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SearchHistoryActivity;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsHistoryAdapter extends RecyclerView.Adapter {
    Context context;
    private List<SearchHistoryObject> historyList = new ArrayList<>();
    private SearchHistoryActivity searchHistoryActivity;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True from the moment a load-more request fires until the caller calls setLoaded; while true,
     * scrolling requests nothing.
     */
    private boolean isLoading;
    /**
     * How many rows from the end the last visible row may be before more rows are requested.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;
    private RecyclerView recyclerView;
    private OnLoadMoreListener onLoadMoreListener;


    public SettingsHistoryAdapter(Context mContext, String filter, SearchHistoryActivity searchHistoryActivity, RecyclerView rv) {
        this.context = mContext;
        // The filter string and the resource limit go straight to the history query, and its
        // result replaces the empty list set at declaration.
        historyList = DBQueryUtil.getHistorySuggestionListWithTimeStamp(filter, mContext.getResources().getInteger(R.integer.searchsdk_history_settings_limit));
        this.searchHistoryActivity = searchHistoryActivity;

        this.recyclerView = rv;
        // The recycler view must already use a LinearLayoutManager, because the scroll check needs
        // its last visible position.
        this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Read again on each scroll, so a layout manager swapped in after construction is
                // still used.
                linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example with threshold 3: with 20 rows and last visible position 17, 20 <= 20
                // holds and more rows are requested; at position 16 the test is 20 <= 19 and
                // nothing happens. An empty list reports position -1, so 0 <= 2 also fires.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set whether or not a listener is present, so later scrolls request nothing
                    // until setLoaded is called.
                    isLoading = true;
                }
            }
        });
    }

    public SettingsHistoryAdapter(Context mContext, List<SearchHistoryObject> historyList, SearchHistoryActivity searchHistoryActivity, RecyclerView recyclerView) {
        // The given list is kept by reference, so removeItem also removes entries from the
        // caller's list.
        this.historyList = historyList;
        this.context = mContext;
        this.searchHistoryActivity = searchHistoryActivity;
        this.recyclerView = recyclerView;
        this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Call this once the requested rows have been added, so the next scroll near the end can
     * trigger another request.
     */
    public void setLoaded() {
        isLoading = false;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchsdk_saved_search_item, parent, false);

        return new SettingsHistoryAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A new query object for each bind, so the click listener below carries only this row's
        // query and user.
        final SearchQueryObject searchQueryObject = new SearchQueryObject();
        final SearchHistoryObject item = historyList.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.query.setText(item.getQuery());
        searchQueryObject.setQuery(item.getQuery());

        // A ZUID of "-1" together with no valid mail ID means there is no mentioned user; a real
        // ZUID or a valid mail ID shows the user row.
        if (item.getMentionedUserZUID().equals("-1") && !DataUtil.isValid(item.getMentionedUserMailID())) {
            // Visibility is set in both branches because holders are reused and may still show a
            // previous row's user.
            holder.userLayout.setVisibility(View.GONE);
        } else {
            holder.userLayout.setVisibility(View.VISIBLE);
            holder.user_name.setText(item.getUserName());
            searchQueryObject.setMentionedUserZuid(item.getMentionedUserZUID());
            searchQueryObject.setMentionedUserMailID(item.getMentionedUserMailID());
            searchQueryObject.setMentionedUserImageURL(item.getMentionedImageURL());
            searchQueryObject.setMentionedUserName(item.getUserName());
            GlideImageLoader.loadCircularImage(item.getMentionedImageURL(), holder.userImage, context);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSearchHistoryActivity = new Intent(searchHistoryActivity, SearchActivity.class);
                // With SINGLE_TOP, a SearchActivity already on top of the task receives this
                // intent instead of a new one being stacked.
                intentSearchHistoryActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentSearchHistoryActivity.putExtra("query_object", searchQueryObject);
                context.startActivity(intentSearchHistoryActivity);
                EventTracker.searchHistoryItem();
            }
        });

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView query, user_name;
        View view;
        ImageView userImage;
        FrameLayout userLayout;
        /**
         * Public so code outside the adapter can reach the foreground and background layers of a
         * row.
         */
        public RelativeLayout viewBackground, viewForeground;

        public ViewHolder(View v) {
            super(v);
            view = v;
            query = v.findViewById(R.id.name);
            viewForeground = v.findViewById(R.id.view_foreground);
            viewBackground = v.findViewById(R.id.view_background);
            user_name = v.findViewById(R.id.contact_name);
            userImage = v.findViewById(R.id.contact_image);
            userLayout = v.findViewById(R.id.contacts_layout);
        }
    }


    public void removeItem(int position) {
        historyList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }
}
