/*
 * Displays one service's search results grouped by portal, reading them from the shared
 * SearchResultsHolder singleton and ordering them by the portal IDs stored for that service in the
 * database. refresh() clears the holder and requests a first batch of portals; scrolling near the
 * end calls onLoadMore(), which requests the next batch from the holder's list of portals still to
 * search. Once that list is empty, setAllPortalsSearched(true) stops further loading and tells the
 * adapter. The isLoading flag keeps requests from overlapping, and the search status stored in the
 * holder decides whether loading, disabled, empty or list views appear when the page becomes
 * visible.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchError;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.search.android.client.search.SearchRequestParams;
import com.zoho.search.android.client.search.SearchResponse;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.AllPortalResultsAdapter;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPortalSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {

    /**
     * Filled and refilled in place with clear and addAll and never reassigned after onCreateView,
     * so the instance handed to the adapter's constructor is always the one being changed.
     */
    private List<PortalResults> portalResultsList;
    private String serviceName;
    private MultiPortalViewAllListener multiPortalViewAllListener;
    private boolean isVisible;
    private AllPortalResultsAdapter allPortalResultsAdapter;
    private SearchResultsHolder searchResultsHolder;
    /**
     * Passed with each portal list when building the portal set for a request, in both refresh()
     * and onLoadMore().
     */
    private static final int PORTAL_FETCH_COUNT = 2;
    /**
     * True from the moment a request is started until its callback runs; the scroll listener and
     * loadData() start nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Set once the holder has no portals left to search, which stops scroll-triggered loads; each
     * completed refresh() resets it to false.
     */
    private boolean isAllPortalSearched;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long startTime=System.currentTimeMillis();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // Every holder lookup, database query and search request in this fragment is keyed by
            // this name.
            serviceName = getArguments().getString("ServiceName");
        }

        searchResultsHolder = SearchResultsHolder.getInstance();

        // Copies whatever the holder already has, so cached results can be shown straight away
        // without a new request.
        portalResultsList = new ArrayList<>(getPortalResultsList());

        // Ignores the portal ID and only asks the hosting SearchActivity to refresh its view
        // pager; under any other activity it does nothing.
        multiPortalViewAllListener = new MultiPortalViewAllListener() {
            @Override
            public void onSwitchToSpecificPortalFragment(String portalId) {
                if (getActivity() != null && getActivity() instanceof SearchActivity) {
                    ((SearchActivity) getActivity()).notifyDataChangeInViewPager();
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        allPortalResultsAdapter = new AllPortalResultsAdapter(serviceName, getContext(), multiPortalViewAllListener, portalResultsList);
        recyclerView.setAdapter(allPortalResultsAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                // Index of the last item. The load fires when it is the last or second-to-last
                // visible position: with 10 items, position 9 passes once
                // findLastVisibleItemPosition() reaches 8, since 9 <= 8 + 1.
                int position = totalItemCount - 1;
                // Fetch the next portals once the list is scrolled near its end
                if (!isLoading && (position<=(layoutManager.findLastVisibleItemPosition() + 1)) && !isAllPortalSearched) {
                    // Set before the call so later scroll events arriving before the request
                    // finishes do not start a duplicate.
                    isLoading = true;
                    onLoadMore();
                }


            }
        });

        // Loads only when this page is the visible one; otherwise setUserVisibleHint() calls
        // loadData() later, once the view exists.
        if (getUserVisibleHint()) {
            loadData();
        }
        ZOSLogger.d("ALLPortal ", System.currentTimeMillis() - startTime);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer appears on resume only if the service was never searched and the network is
        // up; the disabled check that follows can then replace it.
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED) && checkNetwork()) {
            showLoadingView();
        }
        if (isServiceDisabled(searchResultsHolder.getSearchServiceResults(serviceName))) {
            showDisabledView();
        }
    }

    /**
     * A response code of -1 marks the service as disabled; null results count as not disabled.
     */
    public boolean isServiceDisabled(ServiceResults serviceResults) {
        return serviceResults != null && serviceResults.getResponseCode() == -1;
    }

    @Override
    public void showLoadingView() {
        // Skipped while the views are not yet created. Otherwise the all-service shimmer replaces
        // the list and message.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            shimmerViewContainer.setVisibility(View.VISIBLE);
            allServiceShimmerLayout.setVisibility(View.VISIBLE);
            singleServiceShimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            shimmerViewContainer.startShimmer();
        }
    }

    private void setResultList() {
        portalResultsList.clear();
        portalResultsList.addAll(getPortalResultsList());
    }

    /**
     * With an empty list the stored status picks the path: NOT_SEARCHED starts refresh() unless a
     * request is already running, SEARCH_DISABLED shows the disabled view, and any other status
     * rebuilds the list from the holder. A non-empty list is only redrawn and checked for
     * completion.
     */
    private void loadData() {
        if (portalResultsList.isEmpty()) {
            if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                showLoadingView();
                if (!isLoading) {
                    isLoading = true;
                    refresh();
                }
            } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
                showDisabledView();
            } else {
                setResultList();
                if (portalResultsList.isEmpty()) {
                    showEmptyView();
                } else {
                    allPortalResultsAdapter.notifyDataSetChanged();
                    showRecyclerView();
                    checkAndStopLoading();
                }
            }
        } else {
            allPortalResultsAdapter.notifyDataSetChanged();
            showRecyclerView();
            checkAndStopLoading();
        }
    }

    private void checkAndStopLoading() {
        // An empty portals-to-search list means every portal has been queried. The position passed
        // equals the number of portal entries, one past the last of them, so the adapter redraws
        // that row with the new flag.
        if (SearchResultsHolder.getInstance().getPortalListToSearch(serviceName).size() == 0) {
            setAllPortalsSearched(true);
            allPortalResultsAdapter.notifyItemChanged(portalResultsList.size());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; with no view yet, loadData() is skipped and
        // onCreateView() makes the call instead.
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            loadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Puts the holder's portal list into the database portal order through ZOSUtil.sort and keeps
     * only portals whose search results are non-empty; it returns an empty list when the holder
     * has no portal list.
     */
    private List<PortalResults> getPortalResultsList() {
        List<String> portalList = SearchResultsHolder.getInstance().getPortalList(serviceName);
        List<PortalResults> resultList = new ArrayList<>();

        if (portalList != null) {
            List<String> resultSortedPortalList;
            resultSortedPortalList = ZOSUtil.sort(DBQueryUtil.getPortalIdList(serviceName), portalList);
            for (String portalId : resultSortedPortalList) {
                PortalResults results = searchResultsHolder.getPortalResults(serviceName, portalId);
                if (results.getSearchResults() != null && results.getSearchResults().size() > 0) {
                    resultList.add(results);
                }
            }
        }
        return resultList;
    }

    /**
     * Lets callers re-sync with the holder; an empty result shows the empty view instead of the
     * list.
     */
    public void notifyDataChange() {
        setResultList();
        if (portalResultsList != null && !portalResultsList.isEmpty()) {
            allPortalResultsAdapter.notifyDataSetChanged();
            showRecyclerView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears layout_2's child views before the base class tears down the view.
        layout_2.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Yields a JSON object with searchin set to all for the connect service, and an empty JSON
     * object for any other service.
     */
    private String getFilterString() {
        JSONObject obj = new JSONObject();
        try {
            if (serviceName.equals("connect")) {
                obj.put("searchin", "all");
            }
        } catch (JSONException e) {
            ZOSLogger.e(getClass().getSimpleName(), "Error while creating json  " + e);
        }
        return obj.toString();
    }


    @Override
    public void refresh() {
        // Starts from every portal ID stored for the service, always at start index 0 with 25
        // results and no scrolling.
        List<String> portalList = DBQueryUtil.getPortalIdList(serviceName);
        SearchRequestParams.SearchRequestParamsBuilder paramsBuilder = new SearchRequestParams.SearchRequestParamsBuilder()
                .setServiceName(serviceName)
                .setSearchQuery(ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject()))
                .setMultiPortalSearch(true)
                .setStartIndex(0)
                .setNumberOfResults(25)
                .setPortalSet(ZOSUtil.getCommaSeparatedPortalList(portalList,PORTAL_FETCH_COUNT))
                .setFilterString(getFilterString())
                .addServices(Collections.singleton(serviceName))
                .setScroll(false);
        // Sort criteria are added only for services that ZOSServiceUtil reports as sortable.
        if (ZOSServiceUtil.isSortByEnabledService(serviceName)){
            paramsBuilder.setSortCriteria(DBQueryUtil.getSortValue(serviceName));
        }
        SearchRequestParams params = paramsBuilder.build();



        ZSClientSDK.getSearchAPI().search(params, new SearchRequestCallback() {
                    @Override
                    public void onSearchRequestReady() {
                        isLoading = true;
                    }

                    @Override
                    public void onSearchRequestCompleted(SearchResponse searchResponse) {
                        isLoading = false;
                        // Holder results are cleared and the all-searched flag reset before the
                        // new response is stored, so results of an earlier query never mix with
                        // this one.
                        searchResultsHolder.clearResults(serviceName);
                        setAllPortalsSearched(false);
                        if (searchResponse != null && searchResponse.hasServiceResults(serviceName)) {
                            ServiceResults results = searchResponse.getServiceResults(serviceName);
                            searchResultsHolder.addSearchResults(serviceName, results);

                            // A -1 response code is stored as SEARCH_DISABLED, so later loadData()
                            // calls show the disabled view without a new request.
                            if (results.getResponseCode() == -1) {
                                showDisabledView();
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.SEARCH_DISABLED);
                            } else {
                                portalResultsList.clear();
                                portalResultsList.addAll(getPortalResultsList());

                                // If no portal in the first batch had results, the next batch is
                                // requested at once and the shimmer stays up instead of showing an
                                // empty page.
                                if (portalResultsList.isEmpty()) {
                                    onLoadMore();
                                    showLoadingView();
                                } else {
                                    searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                    allPortalResultsAdapter.notifyDataSetChanged();
                                    recyclerView.setAdapter(allPortalResultsAdapter);
                                    showRecyclerView();
                                    checkAndStopLoading();
                                }
                            }
                        } else {
                            // Reached when the response is null or has no entry for this service;
                            // the status becomes ZERO_RESULT and the list is emptied.
                            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.ZERO_RESULT);
                            portalResultsList.clear();
                            allPortalResultsAdapter.notifyDataSetChanged();
                            showEmptyView();
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onSearchRequestError(SearchError searchError) {
                        // Clearing the flag lets a later scroll or visibility change retry the
                        // request.
                        isLoading = false;
                        stopRefreshing();
                        showErrorView();
                    }
                }
        );
    }

    @Override
    public void newSearch() {
        showLoadingView();
        // The flag is set before refresh() so loadData() and the scroll listener cannot start a
        // second request meanwhile.
        isLoading = true;
        refresh();
    }

    /**
     * Rebuilds portalResultsList in database portal order, skipping portal ID "0", and counts the
     * portals with non-empty results. Example: IDs [0, a, b, c] with results only for a and c give
     * the list [a, c] and return 2.
     */
    private int setResultsAndReturnSuccessiveServiceCount() {
        int count = 0;
        portalResultsList.clear();
        List<String> portalIdList = DBQueryUtil.getPortalIdList(serviceName);
        portalIdList.remove("0");

        for (int i = 0; i < portalIdList.size(); i++) {
            PortalResults portalResults = SearchResultsHolder.getInstance().getPortalResults(serviceName, portalIdList.get(i));
            if (portalResults != null && portalResults.getSearchResults() != null && portalResults.getSearchResults().size() > 0) {
                count++;
                portalResultsList.add(portalResults);
            }
        }

        return count;
    }

    @Override
    public void onLoadMore() {
        final Set<String> services = new HashSet<>();
        List<String> portalList = SearchResultsHolder.getInstance().getPortalListToSearch(serviceName);
        // When nothing is left to search, the state change is posted to the RecyclerView's queue
        // so that adapter notification runs after the current scroll callback has returned.
        if (portalList.isEmpty()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    setAllPortalsSearched(true);
                    if(portalResultsList.isEmpty()){
                        showEmptyView();
                    } else {
                        allPortalResultsAdapter.notifyItemChanged(portalResultsList.size());
                    }
                }
            });
        }
        if (!portalList.isEmpty()) {
            services.add(serviceName);
            SearchRequestParams.SearchRequestParamsBuilder paramsBuilder = new SearchRequestParams.SearchRequestParamsBuilder()
                    .setServiceName(serviceName)
                    .setSearchQuery(ZOSUtil.transformQueryObject(SearchResultsHolder.getInstance().getSearchQueryObject()))
                    .setMultiPortalSearch(true)
                    .setStartIndex(0)
                    .setPortalSet(ZOSUtil.getCommaSeparatedPortalList(portalList,PORTAL_FETCH_COUNT))
                    .setFilterString(getFilterString())
                    .setNumberOfResults(25)
                    .addServices(services)
                    .setScroll(false);
            if (ZOSServiceUtil.isSortByEnabledService(serviceName)) {
                paramsBuilder.setSortCriteria(DBQueryUtil.getSortValue(serviceName));
            }
            ZSClientSDK.getSearchAPI().search(
                    paramsBuilder.build(),
                    new SearchRequestCallback() {
                        @Override
                        public void onSearchRequestReady() {
                            isLoading = true;
                        }

                        @Override
                        public void onSearchRequestCompleted(SearchResponse searchResponse) {
                            isLoading = false;
                            if (searchResponse != null && searchResponse.hasServiceResults(serviceName)) {
                                ServiceResults results = searchResponse.getServiceResults(serviceName);

                                // Results are added to the holder without clearing it first, so
                                // each batch adds to what earlier batches stored.
                                searchResultsHolder.addSearchResults(serviceName, results);
                                if (results != null && results.getResponseCode() == -1) {
                                    showDisabledView();
                                    searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.SEARCH_DISABLED);
                                } else if (results != null && !results.getPortalList().isEmpty()) {
                                    searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                    // Both values are taken before the list is rebuilt, so they
                                    // describe what the adapter showed before this batch.
                                    boolean isEmptyList = portalResultsList.size() == 0;
                                    int lastPosition = allPortalResultsAdapter.getItemCount() - 1;

                                    int size = setResultsAndReturnSuccessiveServiceCount();
                                    if (size > 0) {
                                        showRecyclerView();
                                        // More portals now have results than the old last
                                        // position. Example: lastPosition 2 and size 4 insert 2
                                        // items starting at position 2; an empty list before this
                                        // batch gets a full reset instead.
                                        if (size > lastPosition) {
                                            if (isEmptyList) {
                                                allPortalResultsAdapter.notifyDataSetChanged();
                                                recyclerView.setAdapter(allPortalResultsAdapter);
                                            } else {
                                                allPortalResultsAdapter.notifyItemRangeInserted(lastPosition, size - lastPosition);
                                            }
                                        } else {
                                            // This batch added no portals with results, so the
                                            // next batch is requested; these callbacks keep
                                            // chaining until a batch adds results or no portals
                                            // remain.
                                            onLoadMore();
                                        }
                                    } else {
                                        // No portal has results yet, so the search moves on to the
                                        // next batch.
                                        onLoadMore();
                                    }
                                } else {
                                    // Reached when the results are null or the response lists no
                                    // portals; the next batch is requested.
                                    onLoadMore();
                                }
                            }
                        }

                        @Override
                        public void onSearchRequestError(SearchError searchError) {
                            isLoading = false;
                            // Results already on screen stay visible; the error view appears only
                            // when nothing has been shown.
                            if (portalResultsList.isEmpty()) {
                                showErrorView();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Keeps the fragment's flag and the adapter's flag equal; every change goes through here.
     */
    private void setAllPortalsSearched(boolean allPortalsSearched) {
        isAllPortalSearched = allPortalsSearched;
        allPortalResultsAdapter.setAllPortalSearched(allPortalsSearched);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // For the connector service, the refresh button becomes a feedback link styled as plain
        // text in the primary color.
        if (serviceName.equals("connector")) {
            refresh.setVisibility(View.VISIBLE);
            refresh.setBackground(null);
            refresh.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            refresh.setAllCaps(false);
            refresh.setTextColor(getResources().getColor(R.color.searchsdk_colorPrimary));
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the feedback URL from URLGenerators in whatever app handles
                    // ACTION_VIEW for it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(browserIntent);
                }
            });

        }
    }
}
