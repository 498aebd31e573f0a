/*
 * Renders the combined results page: one card per service in the result list, each showing up to
 * three result rows, followed by one trailing row that shows a shimmer placeholder until
 * setAllServiceSearched(true) turns it into a blank view. onBindViewHolder stores the card being
 * bound in the allHolder field. The private setHeading, setSubHeading, setServiceImage and
 * setViewAllButton helpers all write into that holder's views, so they only act on the intended
 * card while a bind is in progress. Each row's click behaviour is picked from the service's
 * capabilities, and a card's view-all button pages the shared ViewPager to that service's tab.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.LongClickListnerForQuickActions;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ServiceViewCreator;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class AllServiceResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a service card; every position below the list size uses it.
     */
    private final int view_type_item = 0;
    /**
     * View type for the trailing shimmer row, used while not every service has been searched.
     */
    private final int view_type_loading = 1;
    /**
     * Card for one service: a heading, an optional portal subheading in parentheses, an icon, a
     * view-all button and a container that receives the result rows.
     */
    class AllHolder extends RecyclerView.ViewHolder{

        ZOSTextView heading;
        ZOSTextView subHeading;
        ZOSTextView viewAllButton;
        LinearLayout layout;
        ZOSImageView serviceImage;

        AllHolder(View view)
        {
            super(view);
            heading = view.findViewById(R.id.heading);
            heading.applyBoldCustomFont(context);
            subHeading = view.findViewById(R.id.sub_heading);
            viewAllButton = view.findViewById(R.id.viewAllButton);
            layout = view.findViewById(R.id.list);
            serviceImage = view.findViewById(R.id.service_image);
        }
    }
    /**
     * Read directly by position; getItemCount adds one extra slot after its last entry.
     */
    private List<ServiceResults> serviceResultsList;

    /**
     * Holder built from a bare View for view type -1, which is the trailing slot once every
     * service has been searched.
     */
    protected class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        ShimmerFrameLayout shimmerViewContainer;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            shimmerViewContainer =itemView.findViewById(R.id.shimmer_view_container);
        }
    }
    /**
     * Set at the start of each card bind and read by the private set* helpers, so it always refers
     * to whichever card was bound most recently.
     */
    private AllHolder allHolder;
    private Context context;

    /**
     * Index serviceResultsList.size() is the trailing row, so notifying it lets getItemViewType
     * switch that row between shimmer and blank. Example: with 4 services, position 4 is rebound.
     */
    public void setAllServiceSearched(boolean allServiceSearched) {
        isAllServiceSearched = allServiceSearched;
        notifyItemChanged(serviceResultsList.size());
    }

    private boolean isAllServiceSearched;

    private ViewPager viewPager;
    /**
     * The list is kept by reference, so later changes to it are seen on the next bind; the
     * ViewPager is the one the view-all buttons page.
     */
    public AllServiceResultsAdapter(ViewPager viewPager, Context context, List<ServiceResults> serviceResultsList)
    {
        this.viewPager = viewPager;
        this.context = context;
        this.serviceResultsList = serviceResultsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == view_type_item)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_all_adapter, parent, false);
            return new AllHolder(view);

        }
        else if(viewType == view_type_loading)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_container, parent, false);
            return new LoadingViewHolder(view);

        }
        // Any other view type, which getItemViewType only produces as -1, gets an empty
        // placeholder view.
        return new EmptyHolder(new View(context));

    }


    /**
     * Cards rebuild their rows from scratch on each bind; the trailing loading row only starts its
     * shimmer.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int defaultPosition) {
        // Start time for the per-service creation duration that is logged after the card is built.
        long startTime = System.currentTimeMillis();

        if(holder instanceof AllHolder)
        {

            allHolder = (AllHolder) holder;
            // A recycled card still holds the rows of its previous service, so they are cleared
            // before new rows are added.
            allHolder.layout.removeAllViews();
            ServiceResults serviceResults = serviceResultsList.get(defaultPosition);

            if (serviceResults != null) {
                String service = serviceResults.getService();
                // A null portal list skips all card setup and goes straight to the timing log.
                if(serviceResults.getPortalList() != null) {
                    // For single-portal services the service name itself is the key passed to
                    // getResultList and getMetaData.
                    String portalId = service;
                    // Multi-portal services look up their stored portal IDs, reorder them against
                    // the portals that contain results and use the first; an empty list falls back
                    // to the service name.
                    if (ZOSServiceUtil.isMultiPortalEnabledService(service)) {
                        List<String> portalIDList = DBQueryUtil.getPortalIdList(service);
                        portalIDList = ZOSUtil.sort(portalIDList, serviceResults.getResultsContainedPortalList());
                        if(!portalIDList.isEmpty()) {
                            portalId = portalIDList.get(0);
                        }
                    }
                    List<ResultViewModel> resultViewModelList = DataModelToViewModelUtil.getViewModelList(serviceResults.getResultList(portalId), service);
                    MetaDataObject metaDataObject = serviceResults.getMetaData(portalId);

                    // A null view-model list hides the whole card instead of showing a heading
                    // with no rows.
                    if(resultViewModelList != null) {
                        int size = resultViewModelList.size();
                        allHolder.itemView.setVisibility(View.VISIBLE);
                        setHeading(ServiceNameConstants.serviceNameVsDisplayName.get(service));
                        if(metaDataObject != null) {
                            setSubHeading(metaDataObject.getDisplayablePortalName());
                        }
                        else {
                            allHolder.subHeading.setVisibility(View.GONE);
                        }
                        setViewAllButton(service);
                        // Show at most three results per service
                        for (int i = 0; i < size; i++) {
                            if (i > 2) {
                                break;
                            }
                            ResultViewModel resultViewModel = resultViewModelList.get(i);
                            View view = ServiceViewCreator.createServiceSpecificView(context, service, portalId, resultViewModel, false);

                            // The divider is hidden on the last row drawn: the last result when
                            // there are three or fewer, otherwise the third. Example: 5 results
                            // draw rows 0 to 2 and hide the divider on row 2; 2 results hide it on
                            // row 1.
                            if (i == (size - 1) || (i == 2)) {
                                view.findViewById(R.id.divider).setVisibility(View.GONE);
                            } else {
                                view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                            }
                            // The default tap action follows service capability: a callout opened
                            // by row index, else a deep link through the result, else a status
                            // message. The switch below may replace it.
                            if (ZOSServiceUtil.isCallOutEnabledService(service)) {
                                int position = i;
                                view.setOnClickListener(new SDKCalloutListener(context, position, service, portalId));

                            } else if (ZOSServiceUtil.isDeeplinkingAvailable(service)) {
                                view.setOnClickListener(
                                        new ResultCallOutListener(context, resultViewModel, service, portalId, ActionContext.SearchResult)
                                );
                            } else {
                                // Services with neither callout nor deep linking show a "no
                                // preview available" status when the row is tapped.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatusBarUtils.displayStatus(v, R.string.searchsdk_error_no_preview_available);
                                    }
                                });
                            }
                            // A long press opens quick actions for every row, whatever the
                            // service.
                            view.setOnLongClickListener(new LongClickListnerForQuickActions(context, resultViewModel));
                            setServiceImage(ZOSServiceUtil.getIconResID(service));
                            // Service-specific overrides run after the default listener is set, so
                            // any click listener assigned here replaces it.
                            switch (service) {
                                // People and personal contacts open the profile callout using the
                                // view model's own position index and pass the row's image view.
                                case "people":
                                    view.setOnClickListener(new SDKCalloutListener(context, resultViewModel.getPositionIndex(), service, portalId, view.findViewById(R.id.image), "profile"));
                                    break;
                                case "personalContacts":
                                    view.setOnClickListener(new SDKCalloutListener(context, resultViewModel.getPositionIndex(), service, portalId, view.findViewById(R.id.image), "profile"));
                                    break;
                                // Connector and campaign cards replace the portal subheading with
                                // the organisation or module name looked up in the database by the
                                // numeric ID in the metadata; this lookup runs once per row drawn.
                                case "connector": {
                                    if (metaDataObject != null) {
                                        setSubHeading(DBQueryUtil.getConnectorOrg(Long.parseLong(((ConnectorMetaData) metaDataObject).getOrgID())).getName());
                                    }
                                    break;
                                }
                                // Campaigns always use the callout keyed by row index, replacing
                                // the capability-based choice.
                                case "campaigns": {
                                    if (metaDataObject != null) {
                                        setSubHeading(DBQueryUtil.getCampaignModuleObject(Long.parseLong(((CampaignMetaData) metaDataObject).getModuleID())).getName());
                                    }
                                    int position = i;
                                    view.setOnClickListener(new SDKCalloutListener(context, position, "campaigns", portalId));
                                    break;
                                }
                            }
                            allHolder.layout.addView(view);
                        }
                    }
                    else {
                        ((AllHolder) allHolder).itemView.setVisibility(View.GONE);
                    }
                }
                // Logs the milliseconds spent building this card, tagged with the service name.
                ZOSLogger.d("AllServiceAdapter View Creation "+service, (System.currentTimeMillis() - startTime));

            }
        }
        else if(holder instanceof LoadingViewHolder)
        {
            ((LoadingViewHolder)holder).shimmerViewContainer.startShimmer();
        }


    }

    /**
     * Positions inside the list are cards. The extra last position is the shimmer row until all
     * services are searched, then type -1, which onCreateViewHolder turns into a blank view.
     */
    @Override
    public int getItemViewType(int position) {
        if(position < serviceResultsList.size()) return view_type_item;
        else if(!isAllServiceSearched) return view_type_loading;
        else return -1;
    }

    /**
     * One more than the list size, for the trailing loading or blank row, so an empty list still
     * yields one row.
     */
    @Override
    public int getItemCount() {
        return serviceResultsList.size()+1;
    }

    private void setHeading(String name)
    {
        allHolder.heading.setText(name);
    }

    /**
     * Dark mode tints the icon with the dark text colour; otherwise any tint left by a previous
     * bind is cleared.
     */
    private void setServiceImage(int iconResID) {
        allHolder.serviceImage.setVisibility(View.VISIBLE);
        allHolder.serviceImage.setImageResource(iconResID);
        if(DeviceUtils.isDarkMode(context))
        {
            allHolder.serviceImage.setColor(R.color.searchsdk_text_dark_color);
        }
        else {
            allHolder.serviceImage.setColorFilter(null);
        }
    }

    /**
     * Null or empty names hide the subheading; otherwise it is shown wrapped in parentheses, so
     * "Sales" becomes "(Sales)".
     */
    private void setSubHeading(String s) {
        if(s != null && !s.isEmpty())
        {
            allHolder.subHeading.setVisibility(View.VISIBLE);
            allHolder.subHeading.setText("("+s+")");
        }
        else
        {
            allHolder.subHeading.setVisibility(View.GONE);
        }

    }

    private void setViewAllButton(String serviceName)
    {
        // The page index is the service's position in the enabled service list, captured when the
        // card is bound; indexOf gives -1 if the service is not in that list.
        int num = ZohoOneSearchSDK.getEnabledServiceList().indexOf(serviceName);
        allHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For multi-portal services whose filter reports multi-portal support, the filter
                // is set to the all-portals parent with multi-portal search on and stored back in
                // the shared filters holder before paging.
                if(serviceName != null && ZOSServiceUtil.isMultiPortalEnabledService(serviceName))
                {
                    AbstractFilter abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
                    if(abstractFilter.isHasMultiPortal()) {
                        abstractFilter.setPortalObject(FilterUtil.getAllPortalParentObject(serviceName));
                        abstractFilter.setMultiPortalSearch(true);
                        SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
                    }
                }

                // Pages to the service's tab and records the view-all event with the service name
                // and that index.
                viewPager.setCurrentItem(num);
                EventTracker.viewAll(serviceName,num);
            }
        });
    }

    public boolean isAllServiceSearched() {
        return isAllServiceSearched;
    }
}
