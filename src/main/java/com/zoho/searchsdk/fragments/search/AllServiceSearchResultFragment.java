/*
 * Shows the combined search results of all preferred services as one scrolling list, fetching the
 * services in small batches instead of all at once. Per-service results and statuses live in the
 * shared SearchResultsHolder singleton; each search callback writes statuses there, and
 * setResultsAndReturnSuccessiveServiceCount rebuilds the displayed list from it. Loading starts
 * from loadData, which runs when the view is created while visible or when the fragment later
 * becomes visible. More loading is driven by scrolling near the end of the list. Pull-to-refresh
 * searches every not-searched service in one request, and the isLoading, isRefreshing and
 * isAllServiceSearched flags keep these paths from overlapping.
 */
package com.zoho.searchsdk.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchError;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.search.android.client.search.SearchRequestParams;
import com.zoho.search.android.client.search.SearchResponse;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AllServiceResultsAdapter;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AllServiceSearchResultFragment extends BaseSearchResultFragment {

    /**
     * Tag for timing logs written in onCreateView.
     */
    private final static String LOG_TAG = AllServiceSearchResultFragment.class.getName();
    /**
     * Built in onCreateView over serviceResultsList, so it is null until the view exists and every
     * method that notifies it assumes onCreateView has run.
     */
    AllServiceResultsAdapter allAdapter;
    ViewPager viewPager;
    private List<ServiceResults> serviceResultsList;
    /**
     * Distinct codes returned by getStatusOfSearch: searched when no preferred service is still
     * NOT_SEARCHED, notSearched otherwise.
     */
    private final int searched = 2;
    private final int notSearched = 3;
    /**
     * Set before onLoadMore starts a request and cleared when it finishes, so that scrolling
     * cannot start a second overlapping batch fetch.
     */
    private boolean isLoading;
    private boolean isVisible;
    /**
     * Once true, the scroll listener stops requesting more batches; setAllServiceSearched keeps it
     * in step with the adapter's copy.
     */
    private boolean isAllServiceSearched;

    /**
     * Static batch size read from a resource in onCreateView and used by the static
     * getSearchServiceSet; until the first onCreateView it is 0, and that method then returns an
     * empty list.
     */
    private static int noOfServiceToSearch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The list must exist and be filled before the adapter is built, because the adapter is
        // given this list and later clear/add calls are followed by notify calls on it.
        serviceResultsList = new LinkedList<>();
        isAllServiceSearched = false;
        // Must be set before loadData below, since onLoadMore sizes each batch from it.
        noOfServiceToSearch = getResources().getInteger(R.integer.searchsdk_all_search_incremental_fetch_size);
        viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
        setResultsAndReturnSuccessiveServiceCount();

        allAdapter = new AllServiceResultsAdapter(viewPager, getContext(), this.serviceResultsList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(allAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Uses count minus one so the comparison is against the last index. For example,
                // with 10 items, totalItemCount is 9 and loading starts once position 7 or later
                // is visible.
                int totalItemCount = layoutManager.getItemCount() - 1;
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Fetch the next batch of services when the list is scrolled close to its end
                if (!isRefreshing && !isLoading && totalItemCount <= (lastVisibleItem + 2) && getUserVisibleHint() && !isAllServiceSearched) {
                    isLoading = true;
                    onLoadMore();
                }
            }
        });

        // When the fragment is not yet visible, loading waits for setUserVisibleHint(true).
        if (getUserVisibleHint()) loadData();

        ZOSLogger.d(LOG_TAG, System.currentTimeMillis() - startTime);

        return view;
    }

    /**
     * Rebuilds the list from the holder. If it is empty and the network is reachable, it shows the
     * shimmer while any service is still NOT_SEARCHED, or the empty view when all are done. If the
     * network is not reachable, the views are left as they are.
     */
    public void setResults() {
        if (setResultsAndReturnSuccessiveServiceCount() > 0) {
            allAdapter.notifyDataSetChanged();
            showRecyclerView();
        } else if (checkNetwork()) {
            if (getStatusOfSearch() == notSearched) {
                showLoadingView();
            } else {
                showEmptyView();
            }
        }
    }


    /**
     * Rebuilds serviceResultsList in preference order, stopping at the first service that has no
     * shown results and is still NOT_SEARCHED, so only a gap-free run of searched services is
     * displayed. For example, with prefs [A, B, C, D] where A has results, B has zero results, C
     * is not searched and D has results, the list becomes [A] and 1 is returned; D stays hidden
     * until C is searched.
     */
    private int setResultsAndReturnSuccessiveServiceCount() {
        serviceResultsList.clear();
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        int count = 0;
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        for (int i = 0; i < prefList.size(); i++) {
            ServiceResults results = searchResultsHolder.getSearchServiceResults(prefList.get(i));
            // A service counts only when it has results in at least one portal.
            if (results != null && results.hasResults() && !results.getPortalIDVsPortalResults().isEmpty()) {
                count++;
                serviceResultsList.add(results);
            } else if (searchResultsHolder.getSearchServiceStatus(prefList.get(i)) == ServiceSearchStatus.NOT_SEARCHED) {
                return count;
            }
        }
        return count;
    }

    /**
     * Returns notSearched as soon as any preferred service is still NOT_SEARCHED; an empty
     * preference list gives searched.
     */
    private int getStatusOfSearch() {
        List<String> prefList = ZOSUtil.getPrefListExceptAll();
        for (String prefs : prefList) {
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(prefs).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                return notSearched;
            }
        }
        return searched;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadData touches views and the adapter, so it only runs once onCreateView has produced a
        // view.
        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            loadData();
        } else isVisible = false;
    }

    /**
     * Returns false when the first preferred service has not been searched yet, which signals that
     * a new query must start from scratch. Otherwise it discards held results for every service
     * from the first NOT_SEARCHED one to the end of the list, so later batches start from a clean
     * tail. It returns true for an empty list.
     */
    private boolean isFistServiceSearched() {

        List<String> searchableServices = ZOSUtil.getPrefListExceptAll();
        SearchResultsHolder resultsHolder = SearchResultsHolder.getInstance();

        if (!searchableServices.isEmpty() && resultsHolder.getSearchServiceStatus(searchableServices.get(0)) == ServiceSearchStatus.NOT_SEARCHED) {
            return false;
        }

        boolean flag = false;

        // Drop the results of every service from the first not-searched one onwards
        for (String service : searchableServices) {
            if (resultsHolder.getSearchServiceStatus(service) == ServiceSearchStatus.NOT_SEARCHED) {
                flag = true;
            }
            // Once flag is set it stays set, so a searched service after a not-searched one is
            // cleared as well.
            if (flag) {
                resultsHolder.clearResults(service);
            }
        }
        return true;
    }

    private void loadData() {

        // The results are reused only when the first service was already searched and at least one
        // service can be shown. In that case the paging flag is derived from whether any
        // NOT_SEARCHED service remains.
        if (isFistServiceSearched() && setResultsAndReturnSuccessiveServiceCount() > 0) {
            setAllServiceSearched(getSearchServiceSet().isEmpty());
            allAdapter.notifyDataSetChanged();
            showRecyclerView();
        } else if (getStatusOfSearch() != searched) {
            showLoadingView();
            if (!isLoading) {
                isLoading = true;
                onLoadMore();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Despite the name, this collects only the preferred services whose status is NOT_SEARCHED, in
     * no particular order. refresh calls it after clearing statuses.
     */
    private Set<String> getAllSearchableServices() {
        Set<String> notSearchedServices = new HashSet<>();
        List<String> searchableServices = ZOSUtil.getPrefListExceptAll();

        for (String service : searchableServices) {
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(service).equals(ServiceSearchStatus.NOT_SEARCHED)) {
                notSearchedServices.add(service);
            }
        }
        return notSearchedServices;
    }

    /**
     * Takes the first noOfServiceToSearch NOT_SEARCHED services in preference order. For example,
     * with batch size 3 and prefs [A, B, C, D, E] where only A is searched, it returns [B, C, D].
     */
    public static List<String> getSearchServiceSet() {
        List<String> searchableServices = ZOSUtil.getPrefListExceptAll();

        List<String> notSearchedServices = new ArrayList<>();

        for (String service : searchableServices) {
            if (notSearchedServices.size() >= noOfServiceToSearch) {
                break;
            }
            if (SearchResultsHolder.getInstance().getSearchServiceStatus(service) == ServiceSearchStatus.NOT_SEARCHED) {
                notSearchedServices.add(service);
            }
        }
        return notSearchedServices;
    }

    /**
     * Builds the filter string {"searchin":"all"}. If put fails, the error is logged and the text
     * of the object as it stands is still returned.
     */
    private String getFilter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchin", "all");
        } catch (JSONException e) {
            ZSClientLogger.e(getClass().getSimpleName(), "Error while creating json (Sort by) " + e);
        }
        return jsonObject.toString();
    }

    /**
     * Fetches results for the next batch of NOT_SEARCHED services and merges them into the holder.
     * If a batch adds no new displayable rows, it calls itself again for the following batch, and
     * this repeats until one grows the list or no services remain.
     */
    private void onLoadMore() {
        List<String> searchableServices = ZOSUtil.getPrefListExceptAll();
        SearchResultsHolder resultsHolder = SearchResultsHolder.getInstance();

        // A NOT_SEARCHED first service means a new query, so the holder's previous results and the
        // shown list are dropped before the batch is chosen.
        if (!searchableServices.isEmpty() && resultsHolder.getSearchServiceStatus(searchableServices.get(0)) == ServiceSearchStatus.NOT_SEARCHED) {
            SearchResultsHolder.getInstance().resetSearchResultsOnQueryChange();
            serviceResultsList.clear();
        }

        final List<String> serviceSet = getSearchServiceSet();
        final SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        SearchQueryObject searchQueryObject = searchResultsHolder.getSearchQueryObject();
        // When nothing is left to search, the flag and the row at index serviceResultsList.size()
        // (one past the last result) are updated on the RecyclerView's message queue. The else
        // branch further down also runs in this case and clears isLoading.
        if (serviceSet.isEmpty()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    setAllServiceSearched(true);
                    if (serviceResultsList.isEmpty()) {
                        showEmptyView();
                    } else {
                        allAdapter.notifyItemChanged(serviceResultsList.size());
                    }
                }
            });
        }

        if (searchQueryObject != null && !serviceSet.isEmpty()) {
            SearchRequestParams searchRequestParams = new SearchRequestParams.SearchRequestParamsBuilder()
                    .setServiceName("all")
                    .setSearchQuery(ZOSUtil.transformQueryObject(searchQueryObject))
                    .setStartIndex(0)
                    .setSearchType("all")
                    .setFilterString(getFilter())
                    .setNumberOfResults(25)
                    .setStartSet(0)
                    .addServices(new HashSet<String>(serviceSet))
                    .setScroll(false)
                    .build();

            ZSClientSDK.getSearchAPI().search(searchRequestParams, new SearchRequestCallback() {
                @Override
                public void onSearchRequestReady() {
                    isLoading = true;
                }

                @Override
                public void onSearchRequestCompleted(SearchResponse searchResponse) {
                    isLoading = false;
                    // A response arriving while a refresh is in progress is ignored, so its
                    // statuses do not overwrite the refresh results. isLoading is still cleared
                    // above.
                    if (searchResponse != null && !isRefreshing) {
                        for (String service : serviceSet) {

                            ServiceResults serviceResults = searchResponse.getServiceResults(service);
                            if (serviceResults != null) {
                                // The response code sets each service's status. -3 means zero
                                // results, 0 means results, -1 means search disabled and -2 means
                                // server error. Any other code is treated as a server error.
                                if (serviceResults.getResponseCode() == -3L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.ZERO_RESULT);
                                } else if (serviceResults.getResponseCode() == 0L) {
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                    searchResultsHolder.addSearchResults(service, serviceResults);
                                } else if (serviceResults.getResponseCode() == -1L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.SEARCH_DISABLED);
                                } else if (serviceResults.getResponseCode() == -2L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.SERVER_ERROR);
                                } else {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.SERVER_ERROR);
                                }
                            } else {
                                searchResultsHolder.clearResults(service);
                                searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.ZERO_RESULT);
                            }

                        }
                        // Compares the adapter's size before and after rebuilding from the holder.
                        // For example, if the adapter held 4 items, lastLoadedPosition is 3; if 5
                        // services are now shown, 2 rows are inserted starting at position 3.
                        int lastLoadedPosition = allAdapter.getItemCount() - 1;
                        int currentLoadedPosition = setResultsAndReturnSuccessiveServiceCount();
                        if (currentLoadedPosition > 0) {
                            showRecyclerView();
                            if (currentLoadedPosition > lastLoadedPosition) {
                                allAdapter.notifyItemRangeInserted(lastLoadedPosition, currentLoadedPosition - lastLoadedPosition);
                            } else {
                                // The batch added no rows, for example because every service
                                // returned zero results or a NOT_SEARCHED service still blocks the
                                // run, so the next batch is fetched right away.
                                onLoadMore();
                            }
                        } else {
                            onLoadMore();
                        }
                    }
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    isLoading = false;
                    // A failed batch leaves its services NOT_SEARCHED. Rows that are already shown
                    // are kept, and the error view replaces the list only when nothing is shown.
                    if (serviceResultsList.isEmpty()) {
                        showErrorView();
                    }
                }
            });
        } else {
            if (serviceResultsList.isEmpty()) {
                showErrorView();
            }
            isLoading = false;
        }
    }

    /**
     * Re-runs the current query after clearing all statuses and filters. Unlike onLoadMore, it
     * sends every NOT_SEARCHED service in one request and marks all services searched when it
     * completes. stopRefreshing is called on every path, including a missing query.
     */
    @Override
    public void refresh() {

        isRefreshing = true;
        final SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        searchResultsHolder.clearSearchStatus();
        SearchFiltersHolder.getInstance().clear();
        final Set<String> initialSearchServiceSet = getAllSearchableServices();
        SearchQueryObject searchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();

        if (searchQueryObject != null) {
            SearchRequestParams searchRequestParams = new SearchRequestParams.SearchRequestParamsBuilder()
                    .setServiceName("all")
                    .setSearchQuery(ZOSUtil.transformQueryObject(searchQueryObject))
                    .setStartIndex(0)
                    .setNumberOfResults(25)
                    .setFilterString(getFilter())
                    .setStartSet(0)
                    .addServices(initialSearchServiceSet)
                    .setScroll(false)
                    .build();

            ZSClientSDK.getSearchAPI().search(searchRequestParams, new SearchRequestCallback() {

                @Override
                public void onSearchRequestReady() {
                }

                @Override
                public void onSearchRequestCompleted(SearchResponse searchResponse) {
                    isRefreshing = false;
                    if (searchResponse != null) {

                        for (String service : initialSearchServiceSet) {

                            ServiceResults serviceResults = searchResponse.getServiceResults(service);
                            if (serviceResults != null) {
                                // Same status mapping as in onLoadMore, except that a response
                                // code outside -3, 0, -1 and -2 writes no status for that service
                                // here.
                                if (serviceResults.getResponseCode() == -3L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.ZERO_RESULT);
                                } else if (serviceResults.getResponseCode() == 0L) {
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                    searchResultsHolder.addSearchResults(service, serviceResults);
                                } else if (serviceResults.getResponseCode() == -1L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.SEARCH_DISABLED);
                                } else if (serviceResults.getResponseCode() == -2L) {
                                    searchResultsHolder.clearResults(service);
                                    searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.SERVER_ERROR);
                                }
                            } else {
                                searchResultsHolder.clearResults(service);
                                searchResultsHolder.addServiceSearchStatus(service, ServiceSearchStatus.ZERO_RESULT);
                            }

                        }

                        // Because this request covered every service, paging is switched off
                        // before the list is rebuilt.
                        setAllServiceSearched(true);
                        setResults();
                        allAdapter.notifyDataSetChanged();
                    }
                    stopRefreshing();
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    isRefreshing = false;
                    stopRefreshing();
                    showErrorView();
                }
            });
        } else {
            isRefreshing = false;
            stopRefreshing();
        }
    }

    /**
     * The scroll listener reads the fragment flag and the adapter gets the same value, so both
     * must be set together through this method.
     */
    private void setAllServiceSearched(boolean isAllServiceSearched) {
        this.isAllServiceSearched = isAllServiceSearched;
        allAdapter.setAllServiceSearched(isAllServiceSearched);
    }

    /**
     * Starts a fresh query from the top of the list. isLoading is set before onLoadMore so that
     * the scroll listener cannot trigger a second fetch meanwhile.
     */
    public void newSearch() {
        showLoadingView();
        setAllServiceSearched(false);
        recyclerView.scrollToPosition(0);
        recyclerView.setAdapter(allAdapter);
        isLoading = true;
        onLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    @Override
    public void showLoadingView() {
        // The view fields are null before the base view is created, so nothing happens in that
        // case. Otherwise the all-service shimmer replaces the list and the message area.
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

    /**
     * Called when the streamed search finishes and marks paging as done. If no service has
     * displayable results, every enabled service is set to NO_MORE_RESULTS and the empty view is
     * shown; otherwise only the shimmer is stopped.
     */
    public void onSSECompletion() {
        setAllServiceSearched(true);
        if (setResultsAndReturnSuccessiveServiceCount() == 0) {
            setStatusForAllService();
            showEmptyView();
        } else {
            stopShimmer();
        }
    }

    private void setStatusForAllService() {
        List<String> services = ZohoOneSearchSDK.getEnabledServiceList();
        SearchResultsHolder searchResultsHolder = SearchResultsHolder.getInstance();
        for (String serviceName : services) {
            searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.NO_MORE_RESULTS);
        }
    }

    @Override
    public void onDestroyView() {
        // Child views of layout_2 are removed before the base class tears down the view.
        layout_2.removeAllViews();
        super.onDestroyView();
    }
}
