/*
 * Base RecyclerView adapter for a single list of search results. Each non-null entry in the shared
 * result list is shown as a result row, and each null entry is shown as a shimmer loading row.
 * Concrete subclasses fill in rows through the two-argument bind. That bind runs first when the
 * payload bind calls super, and the payload bind then starts shimmers, attaches quick-action long
 * clicks or shows the end marker. openResult gives subclasses one place to choose a row's tap
 * action from the service's flags, and it uses the portal id stored at that moment.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.LongClickListnerForQuickActions;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.CustomViewCreator;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

/**
 * An abstract adapter to pass common data to the result adapters.
 */

public abstract class AbstractResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected String serviceName;
    /**
     * Kept as given, not copied. A null entry stands for a row still loading, and a null list
     * counts as empty.
     */
    private List<ResultViewModel> resultList;
    protected String portalId;

    /**
     * Row type codes shared by getItemViewType and onCreateViewHolder. Any other code, such as the
     * -1 that getItemViewType returns, falls through to an EmptyHolder.
     */
    final int view_type_item = 0;
    final int view_type_loading = 1;
    final int view_type_end = 2;

    public AbstractResultsAdapter(Context context, String serviceName, String portalId,
                                  List<ResultViewModel> resultList) {
        this.context = context;
        this.serviceName = serviceName;
        this.resultList = resultList;
        this.portalId = portalId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == view_type_item) {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_common_adapter, parent, false);
            return new ResultsHolder(view, serviceName);
        }
        if (viewType == view_type_loading) {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_single_load_more, parent, false);
            return new LoadingViewHolder(view);
        }
        if (viewType == view_type_end) {
            return new EndViewHolder(CustomViewCreator.createEndView(context));
        }
        // A bare View means an unknown type, such as -1 for an empty list, still yields a holder
        // instead of failing.
        return new EmptyHolder(new View(context));
    }

    /**
     * Reads the query from the SearchResultsHolder singleton, so it reflects the latest search and
     * not one captured by this adapter. Returns null when no query object is stored.
     */
    protected String getQuery() {
        SearchQueryObject searchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();
        if (searchQueryObject != null) {
            return searchQueryObject.getQuery();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (resultList != null) {
            return resultList.size();
        }
        return 0;
    }

    /**
     * Returns null for a null list, for a position at or past the end, and for a loading
     * placeholder entry. Callers must handle all three cases.
     */
    public ResultViewModel getItem(int position) {

        if (resultList != null && position < resultList.size()) {
            return resultList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [r0, r1, null] of size 3, positions 0 and 1 give view_type_item,
        // position 2 gives view_type_loading, and position 3 or a null or empty list gives -1.
        if (resultList == null || resultList.isEmpty())
            return -1;

        if (!(position >= resultList.size()) && resultList.get(position) != null) {
            return view_type_item;
        }

        if (!(position >= resultList.size()) && resultList.get(position) == null) {
            return view_type_loading;
        }
        return -1;
    }

    /**
     * Callout takes priority over deep linking; when neither is available a tap on the view shows
     * a no-preview status.
     */
    protected void openResult(int position, View view) {
        // The service object is looked up on every call. The callout listener gets only the
        // position, while the deep-link listener gets the result entry itself.
        if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()) {
            view.setOnClickListener(new SDKCalloutListener(context, position, serviceName, portalId));
        } else if (ZOSServiceUtil.getServiceObject(serviceName).isDeeplinkingAvailable()) {
            view.setOnClickListener(new ResultCallOutListener(context, resultList.get(position),
                    serviceName, portalId, ActionContext.SearchResult));
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatusBarUtils.displayStatus(v, R.string.searchsdk_error_no_preview_available);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base payload bind delegates to the two-argument bind, so the subclass fills the row
        // before the branches below run.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof EndViewHolder) {
            EndViewHolder endViewHolder = (EndViewHolder) holder;
            // The end marker is only shown after a long enough list
            if (position < 9) {
                // Example: a marker bound at position 5 is GONE, and one at position 12 is
                // VISIBLE.
                endViewHolder.view.setVisibility(View.GONE);
            } else {
                endViewHolder.view.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).shimmerFrameLayout.startShimmer();
        } else if (holder instanceof ResultsHolder) {
            ((ResultsHolder) holder).view.setOnLongClickListener(new LongClickListnerForQuickActions(context,resultList.get(position)));
        }
    }

    /**
     * Affects only later openResult calls. Listeners already attached keep the portal id they were
     * built with.
     */
    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    /**
     * The field names do not match the layout ids, for example secondRowTitle is R.id.subtitle and
     * secondRowSubTitle is R.id.time. Check the mapping before editing the layout.
     */
    protected class ResultsHolder extends RecyclerView.ViewHolder {

        View view;
        String serviceName;
        ZOSTextView firstRowTitle, secondRowTitle, secondRowSubTitle, firstRowSubTitle, textImage, thirdRowTitle, thirdRowSubTitle, thirdRowSubTitle3;
        RelativeLayout thirdRowLayout, secondRowLayout;
        ImageView attachmentIcon, image;

        ResultsHolder(View itemView, String serviceName) {
            super(itemView);
            view = itemView;
            this.serviceName = serviceName;
            firstRowTitle = itemView.findViewById(R.id.title);
            secondRowTitle = itemView.findViewById(R.id.subtitle);
            image = itemView.findViewById(R.id.image);
            attachmentIcon = itemView.findViewById(R.id.attachment);
            secondRowSubTitle = itemView.findViewById(R.id.time);
            firstRowSubTitle = itemView.findViewById(R.id.foldername);
            textImage = itemView.findViewById(R.id.text_image);
            thirdRowTitle = itemView.findViewById(R.id.subtitle2);
            thirdRowSubTitle = itemView.findViewById(R.id.subtitle2_extn);
            thirdRowLayout = itemView.findViewById(R.id.third_row_layout);
            secondRowLayout = itemView.findViewById(R.id.subtitle_layout);
            thirdRowSubTitle3 = itemView.findViewById(R.id.subtitle3);
        }

        /**
         * Nothing in this class hides the third row again, so a recycled holder stays visible
         * unless the subclass resets it.
         */
        public void showThirdRow() {
            thirdRowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the shimmer container, which the payload bind starts each time the row is bound.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        ShimmerFrameLayout shimmerFrameLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container);
        }
    }

    protected class EndViewHolder extends RecyclerView.ViewHolder {

        View view;

        public EndViewHolder(View view) {
            super(view);
            // itemView is the view passed in, since super assigns it before this line.
            this.view = itemView;
        }
    }

    /**
     * A blank placeholder row with nothing to bind.
     */
    protected class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
