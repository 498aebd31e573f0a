/*
 * Shows search results grouped by portal, with one card per PortalResults entry and up to three of
 * its results inside each card. One extra trailing row follows the cards. It is a shimmer loading
 * row until setAllPortalSearched(true), and after that it is an empty holder. Binding a card
 * converts the portal's results into view models, builds a service-specific view for each result,
 * and attaches tap and long-click handlers. It then sets the card heading from the portal
 * metadata, or from a local database lookup for connector and campaigns. The view-all button
 * writes a single-portal filter into the SearchFiltersHolder singleton and then asks the listener
 * to switch to that portal.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.LongClickListnerForQuickActions;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ServiceViewCreator;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

/**
 * Adapter to show each portal with its top results.
 */


public class AllPortalResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per portal, stored as given, not copied. The isAllPortalSearched flag decides what
     * the extra row after these entries shows.
     */
    private List<PortalResults> portalResultsList;
    private MultiPortalViewAllListener multiPortalViewAllListener;
    private Context context;
    private String serviceName;
    private final int view_type_item = 0;
    private final int view_type_loading = 1;
    private boolean isAllPortalSearched;
    public AllPortalResultsAdapter(String serviceName, Context context, MultiPortalViewAllListener multiPortalViewAllListener, List<PortalResults> portalResultsList) {
        this.serviceName = serviceName;
        this.context = context;
        this.multiPortalViewAllListener = multiPortalViewAllListener;
        this.portalResultsList = portalResultsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == view_type_item) {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_all_adapter, parent, false);
            return new AllPortalHolder(view);
        }
        if (viewType == view_type_loading) {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_container, parent, false);
            return new LoadingViewHolder(view);
        }
        // Reached for the -1 type, so the trailing row becomes an empty view once every portal has
        // been searched.
        return new EmptyHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AllPortalHolder) {
            final AllPortalHolder allPortalHolder = (AllPortalHolder) holder;
            PortalResults portalResults = portalResultsList.get(position);
            // The conversion runs on every bind, so scrolling a card back into view rebuilds its
            // view models.
            List<ResultViewModel> resultList = DataModelToViewModelUtil.getViewModelList(portalResults.getSearchResults(), serviceName);
            final MetaDataObject metaDataObject = portalResults.getMetaDataObject();
            final String portalId = portalResults.getPortal();
            // Holders are recycled, so the old result views and heading are cleared first. Without
            // this, results from another portal would pile up in the card.
            allPortalHolder.layout.removeAllViews();
            allPortalHolder.heading.setText("");
            if (resultList != null) {
                int size = resultList.size();
                int maxNoOfResultsToDisplay = 2;
                // With a limit of 2 and the <= test, indices 0, 1 and 2 are shown. Five results
                // give three views, and one result gives one view.
                for (int i = 0; i < size && i <= maxNoOfResultsToDisplay; i++) {
                    View view = ServiceViewCreator.createServiceSpecificView(context, serviceName, portalId, resultList.get(i), false);
                    if (view != null) {
                        // This index is the position within this portal's list, not within the
                        // adapter, and it is what the callout listener receives.
                        final int finalI = i;
                        view.setOnLongClickListener(new LongClickListnerForQuickActions(context, resultList.get(i)));
                        // Uses the same precedence as openResult in AbstractResultsAdapter:
                        // callout first, then deep linking, then a no-preview status.
                        if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()){
                            view.setOnClickListener(new SDKCalloutListener(context, finalI,serviceName,portalId));
                        }else if (ZOSServiceUtil.getServiceObject(serviceName).isDeeplinkingAvailable()){
                            view.setOnClickListener(new ResultCallOutListener(context, resultList.get(i),
                                    serviceName,portalId,ActionContext.SearchResult));
                        }else{
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatusBarUtils.displayStatus(v, R.string.searchsdk_error_no_preview_available);
                                }
                            });
                        }
                        allPortalHolder.layout.addView(view);

                        // The heading is set only once a view has been created. A portal whose
                        // results all produce null views keeps the empty heading from the reset
                        // above.
                        allPortalHolder.heading.setText(metaDataObject.getDisplayablePortalName());

                        String displayPortalName;
                            // For connector and campaigns, the metadata id is parsed as a long and
                            // looked up in the local database, and the stored name replaces the
                            // displayable portal name. Other services keep the metadata name.
                            switch (serviceName) {
                                case "connector":
                                    if (metaDataObject instanceof ConnectorMetaData) {
                                        ConnectorMetaData connectorMetaData = (ConnectorMetaData) metaDataObject;
                                        ParentFilterObject connorOrg = DBQueryUtil.getConnectorOrg(Long.parseLong(connectorMetaData.getOrgID()));
                                        displayPortalName = connorOrg.getName();
                                        allPortalHolder.heading.setText(displayPortalName);
                                    }
                                    break;
                                case "campaigns":
                                    if (metaDataObject instanceof CampaignMetaData) {
                                        CampaignMetaData campaignMetaData = (CampaignMetaData) metaDataObject;
                                        ParentFilterObject modObject = DBQueryUtil.getCampaignModuleObject(Long.parseLong(campaignMetaData.getModuleID()));
                                        displayPortalName = modObject.getName();
                                        allPortalHolder.heading.setText(displayPortalName);
                                    }
                                    break;

                            }

                    }
                }
            }

            allPortalHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter is read at click time, so any changes made to the shared filter
                    // after binding are kept.
                    AbstractFilter filter = SearchFiltersHolder.getInstance().getFilter(serviceName);
                    filter.setMultiPortalSearch(false);
                    filter.setPortalObject(DBQueryUtil.getPortal(serviceName,portalId));
                    // The filter is stored before the listener is called, so the single-portal
                    // filter for this portal is already in the holder when the switch runs.
                    SearchFiltersHolder.getInstance().addFilters(filter,serviceName);
                    if (multiPortalViewAllListener != null) {
                        multiPortalViewAllListener.onSwitchToSpecificPortalFragment(portalId);
                    }
                }
            });

        } else if (holder instanceof LoadingViewHolder){
            ((LoadingViewHolder) holder).shimmerFrameLayout.startShimmer();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row at index size is the trailing loading or empty row.
        return portalResultsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < portalResultsList.size()){
            return view_type_item;
        }
        // Example: with 4 portals, position 4 is a loading row while searching continues, and -1
        // afterwards.
        if (!isAllPortalSearched){
            return view_type_loading;

        }
        return -1;
    }

    public boolean isAllPortalSearched() {
        return isAllPortalSearched;
    }

    /**
     * Only sets the flag and does not notify the adapter. The trailing row changes type the next
     * time RecyclerView asks for it.
     */
    public void setAllPortalSearched(boolean isAllPortalSearched) {
        this.isAllPortalSearched = isAllPortalSearched;
    }

    /**
     * A card with a bold heading, a view-all button and a vertical container that bind fills with
     * result views.
     */
    class AllPortalHolder extends RecyclerView.ViewHolder {
        ZOSTextView heading, subHeading, viewAllButton;
        LinearLayout layout;

        AllPortalHolder(View view) {
            super(view);
            heading = view.findViewById(R.id.heading);
            heading.applyBoldCustomFont(context);

            subHeading = view.findViewById(R.id.sub_heading);
            viewAllButton = view.findViewById(R.id.viewAllButton);
            layout = view.findViewById(R.id.list);
        }

    }

    /**
     * Holds the shimmer container, which bind starts for the trailing row while portals are still
     * being searched.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        ShimmerFrameLayout shimmerFrameLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container);
        }
    }

    /**
     * A blank row shown in place of the loading row once every portal has been searched.
     */
    protected class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
