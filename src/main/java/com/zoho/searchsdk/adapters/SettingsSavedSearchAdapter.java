/*
 * Lists saved searches by name. On tap, it restores the saved query, filters and mentioned user
 * and then opens SearchActivity. A saved search whose service is missing from the SDK's enabled
 * service list, read at construction, only shows a toast naming that service. removeItem and
 * restoreItem take out and put back a row at a given position with animated updates, so a removed
 * row can be restored at the same place.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class SettingsSavedSearchAdapter extends RecyclerView.Adapter<SettingsSavedSearchAdapter.ViewHolder> {
    private List<SavedSearchObject> savedSearchList;
    private Context context;
    private List<String> enabledServiceList;

    public SettingsSavedSearchAdapter(Context context, List<SavedSearchObject> savedSearchList) {
        this.context = context;
        this.savedSearchList = savedSearchList;
        // Checked on every tap to decide whether a saved search can be opened.
        this.enabledServiceList = ZohoOneSearchSDK.getEnabledServiceList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchsdk_saved_search_item, parent, false);

        return new SettingsSavedSearchAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SavedSearchObject savedSearchObject = savedSearchList.get(position);

        holder.name.setText(savedSearchObject.getName());

        holder.savedSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabledServiceList.contains(savedSearchObject.getService())) {
                    // Query JSON longer than three characters is applied as the service's filters;
                    // anything shorter, such as "{}", resets that service's filters instead.
                    if(savedSearchObject.getQueryJson().length()>3){
                        FilterUtil.setFiltersUsingSavedSearch(savedSearchObject.getQueryJson(), savedSearchObject.getService());
                    } else {
                        SearchFiltersHolder.getInstance().resetFilter(savedSearchObject.getService());
                    }
                    SearchQueryObject searchQueryObject = new SearchQueryObject();
                    searchQueryObject.setQuery(savedSearchObject.getQuery());
                    searchQueryObject.setServiceSelected(savedSearchObject.getService());
                    // Mention details are copied when the saved ZUID is not -1 or the mail ID is
                    // valid, so a search saved with only a mail ID still keeps its user.
                    if (savedSearchObject.getMentionZuid() != -1 || DataUtil.isValid(savedSearchObject.getMentionMailID())) {
                        searchQueryObject.setMentionedUserZuid(savedSearchObject.getMentionZuid().toString());
                        searchQueryObject.setMentionedUserMailID(savedSearchObject.getMentionMailID());
                        searchQueryObject.setMentionedUserName(savedSearchObject.getMentionContactName());
                    }
                    Intent intentSearchHistoryActivity = new Intent(context, SearchActivity.class);
                    // SINGLE_TOP lets a SearchActivity already on top take the new query instead
                    // of a second one being stacked.
                    intentSearchHistoryActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intentSearchHistoryActivity.putExtra("query_object", searchQueryObject);
                    context.startActivity(intentSearchHistoryActivity);
                } else {
                    String service = savedSearchObject.getService();
                    // The toast text is the service's display name, a space, then the disabled-app
                    // message.
                    Toast.makeText(context, context.getString(ZOSServiceUtil.getDisplayNameResID(service)) + " " + context.getString(R.string.searchsdk_settings_saved_search_app_disabled_msg), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedSearchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View savedSearchView;
        public ZOSTextView name;
        public RelativeLayout viewBackground, viewForeground;

        public ViewHolder(View view) {
            super(view);
            savedSearchView = view;
            name = view.findViewById(R.id.name);
            viewBackground = view.findViewById(R.id.view_background);
            viewForeground = view.findViewById(R.id.view_foreground);
        }

    }

    public void removeItem(int position) {
        savedSearchList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * position must be from 0 to the current size; the row is added to the list before the notify
     * call, so the insert animation shows the item.
     */
    public void restoreItem(SavedSearchObject item, int position) {
        savedSearchList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
