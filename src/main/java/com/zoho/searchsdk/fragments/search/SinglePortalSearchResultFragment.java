/*
 * Shows one service's search results for a single portal or filter value, backed by the shared
 * SearchResultsHolder cache and the per-service filters in SearchFiltersHolder. onCreateView binds
 * cached rows into a RecyclerView and starts a search through refresh only when the service has
 * not been searched and the page is visible; otherwise setUserVisibleHint starts it later. refresh
 * fetches the first 25 results, stores them in the cache and copies them into the list the adapter
 * draws, and scrolling near the end calls onLoadMore to append further pages behind a null
 * placeholder row. The portal, filter and sort dialogs edit the service's filter object and then
 * call refresh again. The isLoading flag is shared by all these paths so scroll and visibility
 * events do not start a request while one is running.
 */
package com.zoho.searchsdk.fragments.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.model.search.metadata.CRMMetaData;
import com.zoho.search.android.client.model.search.metadata.CliqMetaData;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.search.android.client.search.SearchError;
import com.zoho.search.android.client.search.SearchRequestCallback;
import com.zoho.search.android.client.search.SearchRequestParams;
import com.zoho.search.android.client.search.SearchResponse;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.AbstractResultsAdapter;
import com.zoho.searchsdk.adapters.SearchResultsAdapterFactory;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.model.filter.AbstractFilter;
import com.zoho.searchsdk.model.filter.ChatFilterObject;
import com.zoho.searchsdk.model.filter.ChildFilterObject;
import com.zoho.searchsdk.model.filter.DeskFilterObject;
import com.zoho.searchsdk.model.filter.DocsFilterObject;
import com.zoho.searchsdk.model.filter.MailFilterObject;
import com.zoho.searchsdk.model.filter.ParentFilterObject;
import com.zoho.searchsdk.model.filter.WorkDriveFilterObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.SingleSelectionDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Implements OnLoadMoreListener so the scroll listeners attached to the RecyclerView can call
 * onLoadMore when the list nears its end.
 */
public class SinglePortalSearchResultFragment extends BaseSearchResultFragment implements OnLoadMoreListener {

    private static final String LOG_TAG = SinglePortalSearchResultFragment.class.getCanonicalName();
    /**
     * Rows drawn by the adapter. The same list object is passed to the adapter factory, so it is
     * cleared and refilled in place and then notified. During load more, a null entry at the end
     * stands for the progress row.
     */
    private List<ResultViewModel> resultViewModelList;
    private PortalResults portalResults;
    /**
     * Portals of this service, read from the database on each onResume. The portal dialog lists
     * their names and picks a portal by its index in this list.
     */
    private List<ParentFilterObject> portalList;
    /**
     * Portal tapped in the portal dialog. It is set on item click and read when Apply is pressed,
     * where null means no row was tapped.
     */
    private ParentFilterObject selectedPortal;
    /**
     * Portal whose results this page shows, kept as a string. The portal dialog parses it with
     * Long.parseLong, so it must be numeric for multi-portal services.
     */
    protected String portalId;
    protected String serviceName;
    private AbstractResultsAdapter  resultsAdapter;
    private SearchActivity searchActivity;
    private ParentFilterObject portalObject;
    private SearchResultsHolder searchResultsHolder;
    /**
     * True while a request started here is in flight. It is checked by the scroll listeners and
     * loadData, and cleared in the request callbacks and when no request is sent because there is
     * no network or the last page was short.
     */
    private boolean isLoading;
    /**
     * Holds the last visibility hint that arrived after the view existed.
     */
    private boolean isVisible;
    /**
     * Filter for this service. It is read again from SearchFiltersHolder at the start of each
     * dialog and of checkAndShowPortalInfo, and dialog listeners change this object directly.
     */
    private AbstractFilter abstractFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Start time, used only for the elapsed-time debug log at the end of this method.
        long x =System.currentTimeMillis();

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (getArguments() != null) {
            serviceName = getArguments().getString("ServiceName");
            abstractFilter= SearchFiltersHolder.getInstance().getFilter(serviceName);
            // Multi-portal services take the portal from the stored filter, so the page follows
            // the portal last set on it. Other services use the portal_id argument instead.
            if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)){
                portalId = String.valueOf(abstractFilter.getPortalId());
            }else{
                portalId = getArguments().getString("portal_id");
            }

        }

        // searchActivity stays null when the host is another activity. searchAllPortals checks for
        // that before using it.
        if(getActivity() != null && getActivity() instanceof SearchActivity){
            searchActivity = (SearchActivity) getActivity();
        }

        searchResultsHolder = SearchResultsHolder.getInstance();
        portalResults = searchResultsHolder.getPortalResults(serviceName, portalId);

        // The adapter receives this exact list, so the later addAll and clear calls followed by
        // notify calls change what is drawn.
        resultViewModelList = searchResultsHolder.getResultList(serviceName,portalId);
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, portalId, resultViewModelList);

        // Example: with 30 rows and row index 25 last visible, 30 <= 25 + 5, so a page is
        // requested. isLoading is set first so further scroll events do nothing until that request
        // ends.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    if (totalItemCount <= (lastVisibleItem + 5)) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setListeners();

        checkAndShowSortBy();

        // Shows the cached state at once without starting a search. Only loadData below starts
        // one, and only when this page is the visible one.
        bindDataView();

        // Pages created off-screen wait for setUserVisibleHint(true) before loading, so creating
        // them sends no request.
        if(getUserVisibleHint()) {
            loadData();
        }
        ZOSLogger.d(LOG_TAG, System.currentTimeMillis()-x);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks the cached results on every resume. A service or portal whose response code is
        // -1 then shows the disabled view instead of stale rows.
        if(isServiceDisabled(searchResultsHolder.getSearchServiceResults(serviceName))){
            showDisabledView();
        }

        // Reloaded before the header is rebuilt so the portal dialog and the portal name use the
        // current database list.
        portalList = DBQueryUtil.getPortalsList(serviceName);
        checkAndShowPortalInfo();
    }

    /**
     * Only cliq, documents and workdrive show a single filter value in the header in place of a
     * portal.
     */
    private void checkAndShowFilterInfo() {
        if(serviceName.equals("cliq") || serviceName.equals("documents") || serviceName.equals("workdrive")){
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            setAllPortalName(serviceName);
        }
    }

    private void setListeners(){
        // The all-portals link acts only for multi-portal services. For cliq, documents and
        // workdrive it is only a label.
        allPortalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                    searchAllPortals();
                }
            }
        });

        portalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portal name opens the portal picker for multi-portal services and the
                // one-value filter picker for the three filter services. Taps are ignored for any
                // other service.
                if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)){
                    showPortalSelectionDialog();
                }else if (serviceName.equals("cliq") || serviceName.equals("documents") || serviceName.equals("workdrive")){
                    showFilterSelectionDialog();

                }
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
    }

    /**
     * The label shows time only when the filter's sort name is exactly sorttime. A null or any
     * other name shows relevance, matching the preselected row in showSortDialog.
     */
    private void checkAndShowSortBy(){
        if(ZOSServiceUtil.isSortByEnabledService(serviceName)){
            serviceDetailLayout.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.VISIBLE);

            if(abstractFilter.getSortName() != null){
                if(abstractFilter.getSortName().equals("sorttime")){
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
                }else {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
                }

            }else{
                sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
            }
        }else{
            sortLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the page is shown, with checks in this order. A service not yet searched starts a
     * search. A disabled service, or a disabled portal (response code -1), shows the disabled
     * view. Otherwise an empty displayed list is filled from the cache. A list that already has
     * rows is left as it is.
     */
    private void loadData() {
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
            // The loading view is shown even when a request is already running, so that request's
            // callback replaces it.
            if (!isLoading) {
                isLoading = true;
                refresh();
            }
        } else if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.SEARCH_DISABLED)) {
            showDisabledView();
        }else if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)
                && searchResultsHolder.getPortalResults(serviceName, portalId) != null
                && searchResultsHolder.getPortalResults(serviceName, portalId).getRespCode() == -1L) {
            showDisabledView();
        }else if (resultViewModelList.isEmpty()) {
            resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName,portalId));
            if (resultViewModelList.isEmpty()) {
                showEmptyView();
            } else {
                resultsAdapter.notifyDataSetChanged();
                showRecyclerView();
            }
        }
    }

    /**
     * Same cache binding as loadData, but it neither starts a search nor checks for disabled
     * states. onCreateView uses it before it knows whether the page is visible.
     */
    private void bindDataView() {
        if (searchResultsHolder.getSearchServiceStatus(serviceName).equals(ServiceSearchStatus.NOT_SEARCHED)) {
            showLoadingView();
        }else if (resultViewModelList.isEmpty()) {
            resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName,portalId));
            if (resultViewModelList.isEmpty()) {
                showEmptyView();
            } else {
                resultsAdapter.notifyDataSetChanged();
                showRecyclerView();
            }
        }
    }

    private void searchCall(){
        if(!isLoading){
            isLoading = true;
            refresh();
        }
    }
    /**
     * Switching to all portals is handed to the activity. The multi-portal flag is set on the
     * filter, this service's cached results and filter are reset, and the activity is asked to
     * refresh its pager pages. This page does not search by itself here.
     */
    private void searchAllPortals(){
        abstractFilter.setMultiPortalSearch(true);
        SearchResultsHolder.getInstance().clearResults(serviceName);
        SearchFiltersHolder.getInstance().resetFilter(serviceName);
        if(searchActivity != null) {
            searchActivity.notifyDataChangeInViewPager();
        }
    }

    /**
     * Records the tapped portal only. portalId itself changes when Apply is pressed.
     */
    private void setPortalId(ParentFilterObject portalObject) {
        selectedPortal = portalObject;
    }

    /**
     * Builds a single-choice dialog for the one filter value of cliq, documents or workdrive. A
     * tap writes straight into the filter object. Apply stores it in SearchFiltersHolder, updates
     * the header and the activity's filter indicator, shows loading and calls refresh. Each cast
     * expects the holder to return the filter subclass that matches the service name.
     */
    private void showFilterSelectionDialog() {
        abstractFilter= SearchFiltersHolder.getInstance().getFilter(serviceName);

        if(serviceName.equals("cliq")){
            ChatFilterObject chatFilterObject = (ChatFilterObject) abstractFilter;
            // Server codes come from the resource array, and display texts are derived from them
            // in the same order. A code's index is therefore its dialog row, and indexOf gives the
            // preselected row, or -1 when the current module is not in the array.
            final List<String> chatModulesList = Arrays.asList(getResources().getStringArray(R.array.searchsdk_chat_filter_modules));
            List<String> chatModuleDispTextList = FilterUtil.getDisplayTexts(chatModulesList, FilterUtil.FilterStringKeyType.CHAT_MODULES);

            SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(chatModuleDispTextList, getContext());
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_cliq_module_title);
            singleSelectionDialog.setSelectedPosition(chatModulesList.indexOf(chatFilterObject.getChatModule()));
            singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    chatFilterObject.setChatModule(chatModulesList.get(which));
                }
            });
            singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SearchFiltersHolder.getInstance().addFilters(chatFilterObject, serviceName);
                    checkAndShowPortalInfo();
                    searchActivity.checkAndChangeFilterIndication(serviceName);
                    showLoadingView();
                    refresh();
                }
            });
            singleSelectionDialog.show();
        }else if(serviceName.equals("documents")){
            DocsFilterObject docsFilterObject = (DocsFilterObject) abstractFilter;
            // Same scheme as cliq: a position in this array is both the dialog row and the
            // ownership code kept in the filter.
            final List<String> ownershipTypeList = Arrays.asList(getResources().getStringArray(R.array.searchsdk_doc_filter_files_server_code));
            List<String> ownerShipTypeDispTextList = FilterUtil.getDisplayTexts(ownershipTypeList, FilterUtil.FilterStringKeyType.DOCS_OWNERSHIP_TYPE);

            SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(ownerShipTypeDispTextList, getContext());
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_docs_ownership_title);
            singleSelectionDialog.setSelectedPosition(ownershipTypeList.indexOf(docsFilterObject.getOwnershipType()));
            singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    docsFilterObject.setOwnershipType(ownershipTypeList.get(which));
                }
            });
            singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SearchFiltersHolder.getInstance().addFilters(docsFilterObject, serviceName);
                    checkAndShowPortalInfo();
                    searchActivity.checkAndChangeFilterIndication(serviceName);
                    showLoadingView();
                    refresh();
                }
            });
            singleSelectionDialog.show();
        }else if(serviceName.equals("workdrive")) {

            WorkDriveFilterObject workDriveFilterObject = (WorkDriveFilterObject) abstractFilter;
            List<ParentFilterObject> teamList;
            SingleSelectionDialog singleSelectionDialog;

            // TEAM edition offers only teams. The preselected row is the first team whose text id
            // equals the filter's text portal id, and no row is preselected when none matches.
            if(workDriveFilterObject.getEdition().equals("TEAM")){
                teamList = DBQueryUtil.getWorkDriveTeams();
                singleSelectionDialog = new SingleSelectionDialog(FilterUtil.getNamesList(teamList), getContext());
                singleSelectionDialog.setTitle(R.string.searchsdk_filter_workdrive_team_title);
                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).getTextID().equals(workDriveFilterObject.getTextPortalId())) {
                        singleSelectionDialog.setSelectedPosition(i);
                        break;
                    }
                }
                singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In TEAM edition the filter type is left unchanged, and only the portal
                        // object is replaced.
                        workDriveFilterObject.setPortalObject(teamList.get(which));
                    }
                });

            }else {
                // Other editions list three fixed entries, then an org-folder entry only if org
                // folders exist, then the teams. Example with org folders and two teams: rows 0 to
                // 2 are fixed, row 3 is org folders, and rows 4 and 5 are teams. Without org
                // folders, the teams are rows 3 and 4.
                teamList = new ArrayList<>();
                teamList.add(FilterUtil.getWorkDriveParentObject("0"));
                teamList.add(FilterUtil.getWorkDriveParentObject("1"));
                teamList.add(FilterUtil.getWorkDriveParentObject("2"));
                List<ChildFilterObject> orgFolderList = DBQueryUtil.getWorkDriveOrgFolders();
                if (orgFolderList != null && !orgFolderList.isEmpty()) {
                    teamList.add(FilterUtil.getWorkDriveParentObject("3"));//for Org Folders
                }
                teamList.addAll(DBQueryUtil.getWorkDriveTeams());

                singleSelectionDialog = new SingleSelectionDialog(FilterUtil.getNamesList(teamList), getContext());
                singleSelectionDialog.setTitle(R.string.searchsdk_filter_workdrive_location_title);

                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).getTextID().equals(workDriveFilterObject.getTextPortalId())) {
                        singleSelectionDialog.setSelectedPosition(i);
                        break;
                    }
                }
                singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 3 is the org-folder entry only when org folders exist. When
                        // none exist, position 3 is the first team and is tagged "team".
                        if (which == 3 && orgFolderList != null && !orgFolderList.isEmpty()) {//3 is for org folder category
                            workDriveFilterObject.setFilterType("orgFolder");
                        } else if (which <= 2) {
                            workDriveFilterObject.setFilterType("staticWS");
                        } else {
                            workDriveFilterObject.setFilterType("team");
                        }
                        workDriveFilterObject.setPortalObject(teamList.get(which));
                    }
                });
            }
            singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SearchFiltersHolder.getInstance().addFilters(workDriveFilterObject, serviceName);
                    checkAndShowPortalInfo();
                    searchActivity.checkAndChangeFilterIndication(serviceName);
                    showLoadingView();
                    refresh();
                }
            });
            singleSelectionDialog.show();
        }
    }

    /**
     * Lets the user pick one portal, or the entry with id 0 for all portals, in a multi-portal
     * service. The title depends on the service name, and services not listed get no title set
     * here.
     */
    private void showPortalSelectionDialog() {
        abstractFilter= SearchFiltersHolder.getInstance().getFilter(serviceName);
        SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(FilterUtil.getNamesList(portalList), getActivity());

        if(serviceName.equals("wiki") || serviceName.equals("support")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_desk_portal_title);
        }else if(serviceName.equals("connect")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_connect_portal_title);
        }else  if(serviceName.equals("mails")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_mail_acc_title);
        }else  if(serviceName.equals("reports")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_reports_workspace_title);
        }else  if(serviceName.equals("campaigns")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_campaigns_module_title);
        }else  if(serviceName.equals("books") || serviceName.equals("invoice")){
            singleSelectionDialog.setTitle(R.string.searchsdk_filter_books_org_title);
        }

        // Preselects the row of the current portal. Long.parseLong throws NumberFormatException if
        // portalId is not numeric.
        singleSelectionDialog.setSelectedPosition(FilterUtil.getPosition(Long.parseLong(portalId), portalList));
        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPortalId(portalList.get(which));
            }
        });
        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Apply without a tap just closes the dialog. Portal id 0 hands over to
                // searchAllPortals instead of searching one portal.
                if(selectedPortal != null){
                    if(selectedPortal.getId() == 0){
                        searchAllPortals();
                    }else {
                        // A specific portal turns multi-portal search off and sets the portal
                        // before the service-specific clearing below.
                        abstractFilter.setMultiPortalSearch(false);
                        abstractFilter.setPortalObject(selectedPortal);

                        // The mail folder and tag, and the desk department and module, are cleared
                        // so that none from the earlier selection is sent with the new portal's
                        // request.
                        if (serviceName.equals("mails")) {
                            MailFilterObject mailFilterObject = (MailFilterObject) abstractFilter;
                            mailFilterObject.setFolderObject(null);
                            mailFilterObject.setTagObject(null);

                            abstractFilter = mailFilterObject;

                        }  else if (serviceName.equals("support")) {
                            DeskFilterObject deskFilterObject = (DeskFilterObject) abstractFilter;
                            deskFilterObject.setDepartmentObject(null);
                            deskFilterObject.setModuleObject(null);
                            abstractFilter = deskFilterObject;
                        }

                        SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
                        dialog.dismiss();
                        // portalId must change before checkAndShowPortalInfo and refresh, because
                        // both read it to look up the portal name and to build the request.
                        portalId = String.valueOf(selectedPortal.getId());
                        checkAndShowPortalInfo();
                        showLoadingView();
                        refresh();
                    }
                }else{
                    dialog.dismiss();
                }

            }
        });

        singleSelectionDialog.show();
    }


    /**
     * Offers relevance as row 0 and time as row 1. A tap writes sortrelv or sorttime into the
     * filter, and Apply updates the label, stores the filter and searches again.
     */
    public void showSortDialog(){
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

        List<String> sortbyList = new ArrayList<>();
        sortbyList.add(getString(R.string.searchsdk_filter_sort_by_value_relevance));
        sortbyList.add(getString(R.string.searchsdk_filter_sort_by_value_time));
        SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(sortbyList, getActivity());

        singleSelectionDialog.setTitle(R.string.searchsdk_filter_sort_by_title);

        // Row 1 is preselected only when the sort name is exactly sorttime. A null filter or any
        // other name preselects relevance.
        singleSelectionDialog.setSelectedPosition(abstractFilter != null && "sorttime".equals(abstractFilter.getSortName()) ? 1 : 0);
        singleSelectionDialog.setItemClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    abstractFilter.setSortName("sortrelv");

                } else {
                    abstractFilter.setSortName("sorttime");
                }
            }
        });
        singleSelectionDialog.setApplyClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if("sorttime".equals(abstractFilter.getSortName())){
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_time);
                }else {
                    sortByText.setText(R.string.searchsdk_filter_sort_by_value_relevance);
                }

                SearchFiltersHolder.getInstance().addFilters(abstractFilter, serviceName);
                showLoadingView();
                refresh();
            }
        });
        singleSelectionDialog.show();
    }


    /**
     * Rebuilds the portal header from the stored filter, in one of four cases. A filter with
     * several portals gets a clickable name, the all-portals link and fresh listeners. A
     * multi-portal service limited to one portal gets a plain, non-clickable name with no link.
     * cliq, documents and workdrive show their current filter value. Anything else hides the
     * portal area but keeps its space.
     */
    protected void checkAndShowPortalInfo(){
        abstractFilter= SearchFiltersHolder.getInstance().getFilter(serviceName);
        if(abstractFilter != null && abstractFilter.isHasMultiPortal()){
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            portalObject = DBQueryUtil.getPortal(serviceName,portalId);
            if(portalObject != null){
                portalName.setText(portalObject.getDisplayName());
                portalName.setTextColor(getResources().getColor(R.color.searchsdk_clickable_text_color));
            }

            setAllPortalName(serviceName);
            // Listeners are attached again because the single-portal branch below removes the
            // portal name's click listener. This method runs again each time the filter or the
            // list changes.
            setListeners();
        }else if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)){
            serviceDetailLayout.setVisibility(View.VISIBLE);
            portalInfoLayout.setVisibility(View.VISIBLE);
            portalObject = DBQueryUtil.getPortal(serviceName,portalId);
            if(portalObject != null){
                portalName.setText(portalObject.getDisplayName());
                portalName.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                portalName.setOnClickListener(null);
                allPortalText.setVisibility(View.GONE);
                allPortalTextArrow.setVisibility(View.GONE);
            }else{
                // With no portal record for portalId, the area is hidden rather than showing an
                // empty name.
                portalInfoLayout.setVisibility(View.INVISIBLE);
            }
        }else if(serviceName.equals("cliq") || serviceName.equals("documents") || serviceName.equals("workdrive")) {
            allPortalText.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
            checkAndShowFilterInfo();
        }else{
            portalInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Multi-portal services show their all-portals text and return. The others show the filter
     * title in allPortalText and the current value in portalName. That value is looked up by a
     * string key built from a fixed prefix plus the trimmed module or ownership code.
     */
    private void setAllPortalName(String serviceName){
        allPortalText.setVisibility(View.VISIBLE);
        allPortalTextArrow.setVisibility(View.VISIBLE);
        if(ZOSServiceUtil.isMultiPortalEnabledService(serviceName)){
            allPortalText.setText(getString(ZOSServiceUtil.getServiceObject(serviceName).getAllPortalDispTextResID()));
            return;
        }
        switch (serviceName) {
            case "cliq":
                allPortalText.setText(R.string.searchsdk_filter_cliq_module_title);
                String cliqModuleType = ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_"+ ((ChatFilterObject)abstractFilter).getChatModule().trim());
                portalName.setText(cliqModuleType);
                break;

            case "documents":
                allPortalText.setText(R.string.searchsdk_filter_docs_ownership_title);
                String ownershipType = ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + ((DocsFilterObject) abstractFilter).getOwnershipType().trim());
                portalName.setText(ownershipType);
                break;

            case "workdrive":
                WorkDriveFilterObject workDriveFilterObject = (WorkDriveFilterObject) abstractFilter;
                if(workDriveFilterObject.getEdition().equals("TEAM")) {
                    allPortalText.setText(R.string.searchsdk_filter_workdrive_team_title);
                }else{
                    allPortalText.setText(R.string.searchsdk_filter_workdrive_location_title);
                }
                // portalName keeps its earlier text while no WorkDrive location is set on the
                // filter.
                if(workDriveFilterObject.getPortalObject() != null) {
                    portalName.setText(workDriveFilterObject.getPortalObject().getDisplayName());
                }

                break;
        }

    }

    /**
     * A response code of -1 on the service means the whole service is disabled. For multi-portal
     * services, a -1 on this page's portal also counts as disabled. Null results, or any other
     * code, count as enabled.
     */
    public boolean isServiceDisabled(ServiceResults serviceResults) {
        if(serviceResults != null) {
            //If service Disabled
            if (serviceResults.getResponseCode() == -1L) {
                return true;
            }
            //if portal Disabled
            else if (ZOSServiceUtil.isMultiPortalEnabledService(serviceName)) {
                if (serviceResults.getPortalResults(portalId) != null && serviceResults.getPortalResults(portalId).getRespCode() == -1L) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the current list from the cache and builds a new adapter through setRecyclerView,
     * rather than notifying the old adapter, because the list object itself is replaced.
     */
    public void notifyDataChange() {
        resultViewModelList = searchResultsHolder.getResultList(serviceName,portalId);
        if(resultViewModelList != null && !resultViewModelList.isEmpty()){
            setRecyclerView();
        }else{
            showEmptyView();
        }
    }

    /**
     * Creates an adapter for the current list and portal, and adds a scroll listener with the same
     * five-row load-more threshold used in onCreateView. It then shows the list.
     */
    private void setRecyclerView(){
        resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(getContext(), serviceName, portalId, resultViewModelList);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading) {
                    // isLoading is set before onLoadMore runs, so an early-exit path inside it
                    // that clears isLoading is not overwritten to true.
                    if (totalItemCount <= (lastVisibleItem + 5)) {
                        isLoading = true;
                        onLoadMore();
                    }
                }
            }
        });
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        showRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null && isVisibleToUser) {
            isVisible = true;
            loadData();
        }else {
            isVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showRecyclerView() {
        super.showRecyclerView();

        checkAndShowPortalInfo();
    }

    @Override
    public void refresh() {
        if(checkNetwork()){
            SearchQueryObject tempSearchQueryObject = SearchResultsHolder.getInstance().getSearchQueryObject();

            if(tempSearchQueryObject == null){
                return;
            }

            SearchRequestParams.SearchRequestParamsBuilder builder = new SearchRequestParams.SearchRequestParamsBuilder()
                    .setServiceName(serviceName)
                    .setSearchQuery(ZOSUtil.transformQueryObject(tempSearchQueryObject))
                    .setStartIndex(0)
                    .setNumberOfResults(25)
                    .setPortalSet(portalId)
                    .setMultiPortalSearch(false)
                    .addService(serviceName)
                    .setScroll(false);

            AbstractFilter abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

            if(abstractFilter != null){
                try {
                    // If the filter cannot be turned into JSON, the error is logged and the
                    // request goes out with neither the filter string nor the sort criteria.
                    builder.setFilterString(abstractFilter.getJSONForSearchReq().toString());
                    if(ZOSServiceUtil.isSortByEnabledService(serviceName)){
                        builder.setSortCriteria(abstractFilter.getSortName());
                    }
                } catch (JSONException e) {
                    ZOSLogger.e(LOG_TAG, "Exception during refresh of "+serviceName+" : "+e.toString());
                }
            }

            final SearchRequestParams params = builder.build();

            ZSClientSDK.getSearchAPI().search(params, new SearchRequestCallback() {

                @Override
                public void onSearchRequestReady() {

                }

                @Override
                public void onSearchRequestCompleted(SearchResponse searchResponse) {

                    // Cleared before the response is handled so the next scroll or visibility
                    // event can start another load.
                    isLoading = false;


                    if(searchResponse != null) {
                        //Case for  service and portal Disabled.
                        if (isServiceDisabled(searchResponse.getServiceResults(serviceName))) {
                            showDisabledView();
                        } else {
                            // A response without results for this service records ZERO_RESULT and
                            // drops the cached portal results, so the list cleared below stays
                            // empty and the empty view is shown.
                            if(searchResponse.getServiceResults(serviceName)!=null){
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.HAS_SEARCH_RESULTS);
                                searchResultsHolder.addSearchResults(serviceName, searchResponse.getServiceResults(serviceName));
                            }
                            else{
                                searchResultsHolder.addServiceSearchStatus(serviceName, ServiceSearchStatus.ZERO_RESULT);
                                searchResultsHolder.clearPortalResults(serviceName,portalId);
                            }

                            // The adapter's list is cleared and refilled in place so the same
                            // adapter keeps working. The adapter's portal is then updated, because
                            // a dialog may have changed portalId since the adapter was built.
                            resultViewModelList.clear();

                            if(searchResultsHolder.getResultList(serviceName,portalId)!= null) {
                                resultViewModelList.addAll(searchResultsHolder.getResultList(serviceName,portalId));
                            }
                            // View updates are skipped once the fragment is detached, but the
                            // cache above is still updated.
                            if (isAdded()) {
                                if(!resultViewModelList.isEmpty()) {
                                    resultsAdapter.setPortalId(portalId);
                                    resultsAdapter.notifyDataSetChanged();
                                    showRecyclerView();
                                }else{
                                    showEmptyView();
                                }
                            }
                        }
                    }
                    // Stops the pull-to-refresh spinner for each completed response, including a
                    // null one.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSearchRequestError(SearchError searchError) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            });
        }else {
            isLoading = false;
        }
    }

    @Override
    public void newSearch() {
        showLoadingView();
        checkAndShowPortalInfo();
        isLoading = true;
        refresh();
    }

    @Override
    public void onDestroyView() {
        layout_2.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches the next page for this portal, but only when the row count is a multiple of 25; zero
     * rows also passes. Any remainder means the last page was short, so paging stops and isLoading
     * is cleared. Example: 50 rows gives start index 50 and a pagination event for page 2, while
     * 60 rows sends nothing. The page size sent comes from a resource, not from this 25.
     */
    protected void loadMoreResults(String serviceName) throws JSONException {
        final int previousAdapterCount = resultViewModelList.size();
        if(previousAdapterCount%25==0){
            final int resultsCountLimit = getResources().getInteger(R.integer.searchsdk_search_results_count_limit);
            Set<String> serviceSet = new HashSet<>();
            serviceSet.add(serviceName);
            // The query comes from the activity here, while refresh reads it from
            // SearchResultsHolder.
            final SearchRequestParams.SearchRequestParamsBuilder searchRequestParams = new SearchRequestParams.SearchRequestParamsBuilder()
                    .setServiceName(serviceName)
                    .setSearchQuery(ZOSUtil.transformQueryObject(searchActivity.getSearchQueryObject()))
                    .setStartIndex(previousAdapterCount)
                    .setNumberOfResults(resultsCountLimit)
                    .setPortalSet(portalId)
                    .setMultiPortalSearch(false)
                    .addServices(serviceSet)
                    .setScroll(false);

            AbstractFilter abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);

            if (abstractFilter != null) {
                searchRequestParams.setFilterString(abstractFilter.getJSONForSearchReq().toString());

                if(ZOSServiceUtil.isSortByEnabledService(serviceName)){
                    searchRequestParams.setSortCriteria(abstractFilter.getSortName());
                }
            }

            EventTracker.searchPagination(serviceName, (previousAdapterCount/ 25));
            // A null row is appended as the loading footer at index previousAdapterCount. Both
            // callbacks remove it with remove(null) and notifyItemRemoved at that same index
            // before adding results.
            resultViewModelList.add(null);
            resultsAdapter.notifyItemInserted(previousAdapterCount);

            // The request is sent after a one-second delay on the Looper of the thread that built
            // the Handler. If the fragment was detached meanwhile, the footer is removed and
            // isLoading cleared without a request.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()){
                        ZSClientSDK.getSearchAPI().search(searchRequestParams.build(), new SearchRequestCallback() {
                            @Override
                            public void onSearchRequestReady() {

                            }

                            @Override
                            public void onSearchRequestCompleted(SearchResponse searchResponse) {

                                if(resultViewModelList != null) {
                                    resultViewModelList.remove(null);

                                    resultsAdapter.notifyItemRemoved(previousAdapterCount);

                                    if (searchResponse.hasServiceResults(serviceName)) {

                                        ServiceResults serviceResults = searchResponse.getServiceResults(serviceName);
                                        // crm and cliq pages carry metadata, which is merged into
                                        // the metadata already held in SearchResultsHolder for the
                                        // service.
                                        if (serviceName.equals("crm")) {
                                            CRMMetaData crmMetaData = (CRMMetaData) serviceResults.getMetaData("crm");
                                            ((CRMMetaData) searchResultsHolder.getMetaData(serviceName, serviceName)).addAllModuleVsCRMMetaData(crmMetaData.getModuleVsCRMMetaData());
                                        } else if (serviceName.equals("cliq")) {
                                            CliqMetaData cliqMetaData = (CliqMetaData) serviceResults.getMetaData("cliq");
                                            ((CliqMetaData) searchResultsHolder.getMetaData(serviceName, serviceName)).addAllChatIdVsChatMetaData(cliqMetaData.getChatIdVsChatMetaData());
                                        }

                                        // New rows go right after the old ones. For example, 50
                                        // old rows and 25 new ones give
                                        // notifyItemRangeInserted(50, 25). The raw results are
                                        // also appended to the cache so later reads of the cached
                                        // list include them.
                                        List<ResultViewModel> list = DataModelToViewModelUtil.getViewModelList(serviceResults.getResultList(portalId), serviceName);

                                        if (list != null && !list.isEmpty()) {
                                            resultViewModelList.addAll(list);

                                            searchResultsHolder.addMoreSearchResultList(serviceName, portalId, serviceResults.getResultList(portalId));
                                            resultsAdapter.notifyItemRangeInserted(previousAdapterCount, list.size());
                                        }
                                    }
                                }
                                isLoading = false;
                            }

                            @Override
                            public void onSearchRequestError(SearchError searchError) {
                                isLoading = false;
                                if(resultViewModelList != null){
                                    resultViewModelList.remove(null);
                                }
                                resultsAdapter.notifyItemRemoved(previousAdapterCount);

                                // Errors are shown in a short status bar in layout_2 instead of
                                // replacing the list, so the rows already loaded stay visible.
                                StatusBarUtils.displayStatusWithDismiss(layout_2, R.string.searchsdk_error_request_failed, Toast.LENGTH_SHORT);
                            }
                        });

                    }else{
                        isLoading = false;
                        if(resultViewModelList != null){
                            resultViewModelList.remove(null);
                        }
                        resultsAdapter.notifyItemRemoved(previousAdapterCount);
                    }
                }
            }, 1000);
        }else{
            isLoading = false;
        }
    }

    @Override
    public void onLoadMore() {
        try {
            loadMoreResults(serviceName);
        } catch (JSONException exception) {
            ZOSLogger.e(LOG_TAG, "Exception during load more of "+serviceName+" : "+exception.toString());
        }
    }

    @Override
    public void showEmptyView(){
        super.showEmptyView();
        if(serviceName.equals("connector")){
            refresh.setVisibility(View.VISIBLE);
            refresh.setBackground(null);
            refresh.setText(R.string.searchsdk_no_search_results_feedback_form_msg);
            refresh.setAllCaps(false);
            refresh.setTextColor(getResources().getColor(R.color.searchsdk_clickable_text_color));
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, URLGenerators.getFeedBackURLForConnectorNoResults());
                    startActivity(intent);
                }
            });
        }
    }

}
