/*
 * Runs the shared search-result screen: it inflates one layout, caches its views in protected
 * fields for subclasses, and switches that screen between a loading shimmer, the results list, and
 * empty, error and disabled messages. Subclasses supply newSearch and refresh. Pull-to-refresh and
 * the error view's retry button both call refresh. onCreateView must run before onResume or any
 * show method except showLoadingView, because those dereference the cached views without a null
 * check. On each resume, pull-to-refresh is enabled or disabled from the current user's stored
 * preference.
 */
package com.zoho.searchsdk.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

public abstract class BaseSearchResultFragment extends Fragment {

    protected ZOSImageView sortByButton;
    protected ZOSTextView sortByText;
    protected LinearLayout layout_2;
    protected RecyclerView recyclerView;
    protected RelativeLayout serviceDetailLayout;
    protected LinearLayout portalInfoLayout;
    protected ZOSTextView allPortalText;
    protected ZOSTextView allPortalTextArrow;
    protected ZOSTextView portalName;
    protected LinearLayout sortLayout;
    protected ImageView messageImage;
    protected ZOSTextView messageText;
    protected Button refresh;
    protected LinearLayout allServiceShimmerLayout;
    protected LinearLayout singleServiceShimmerLayout;
    protected LinearLayout messageLayout;
    protected LinearLayout progressBarLayout;
    protected ImageView loadingImage;
    protected boolean isRefreshing;
    protected ZOSPrefManager zosPrefManager;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ShimmerFrameLayout shimmerViewContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_service_fragment, container, false);
        layout_2 = view.findViewById(R.id.service_fragment_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Removals take zero time, so items taken out of the list vanish at once instead of
        // fading.
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        serviceDetailLayout = view.findViewById(R.id.service_detail_layout);
        // Starts hidden; nothing in this class shows it again, so a subclass that needs it must
        // make it visible.
        serviceDetailLayout.setVisibility(View.GONE);
        portalInfoLayout = view.findViewById(R.id.portal_info);
        allPortalText = view.findViewById(R.id.all_portal_text);
        allPortalTextArrow = view.findViewById(R.id.title_meta);
        portalName = view.findViewById(R.id.portal_name);
        sortByText = view.findViewById(R.id.sort_by_text);
        sortLayout = view.findViewById(R.id.sort);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        refresh = view.findViewById(R.id.button);
        messageLayout = view.findViewById(R.id.message_layout);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        allServiceShimmerLayout = view.findViewById(R.id.all_service_shimmer_layout);
        singleServiceShimmerLayout = view.findViewById(R.id.single_service_shimmer_layout);
        sortByButton = view.findViewById(R.id.sort_by_drop_down);
        // Passes a color resource id to tint the drop-down icon with the clickable-text color.
        sortByButton.setColor(R.color.searchsdk_clickable_text_color);
        // Built from the SDK's application context rather than from the fragment's context.
        zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        return view;
    }

    /**
     * The preference is re-read on every resume, so a switch changed elsewhere takes effect when
     * the user returns to this screen.
     */
    @Override
    public void onResume() {
        checkAndEnablePullToRefreshAction();
        // Called again on every resume; setOnRefreshListener replaces any earlier listener, so
        // listeners do not pile up.
        setSwipeListener();
        super.onResume();
    }

    /**
     * The preference is keyed by the current user's zuid. If zosPrefManager is null because
     * onCreateView has not run, the enabled state is left as it was.
     */
    private void checkAndEnablePullToRefreshAction() {
        if (zosPrefManager != null) {
            boolean status = zosPrefManager.getPullToRefreshSwitchStatus(ZohoOneSearchSDK.getCurrentUserZuid());
            if (status) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }

        }

    }

    /**
     * When online, the subclass refresh runs and the spinner stays on, so refresh implementations
     * have to end it, for example with stopRefreshing. When offline, the spinner stops at once and
     * showErrorView shows the no-internet message, because it rechecks connectivity.
     */
    public void setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(R.color.searchsdk_darkred, R.color.searchsdk_darkgreen, R.color.searchsdk_darkblue, R.color.searchsdk_darkorange);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkUtil.isInternetAvailable(getContext())) {
                            refresh();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            showErrorView();
                        }
                    }
                }
        );
    }

    /**
     * Not called anywhere in this class; subclasses and callers decide when a new search starts.
     */
    public abstract  void newSearch();

    /**
     * Called by pull-to-refresh when online and by the error view's retry button.
     */
    public abstract  void refresh();

    /**
     * The swipe layout stays visible, so the user can still pull to refresh from the no-results
     * message. The retry button is hidden.
     */
    public void showEmptyView() {
        stopShimmer();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        messageImage.setImageResource(R.drawable.searchsdk_no_results);
        messageText.setText(R.string.searchsdk_no_search_results_found);
        refresh.setVisibility(View.GONE);
    }

    /**
     * Stops the animation only if it is running, and hides the container in either case.
     */
    public void stopShimmer() {
        if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer();
        }
        shimmerViewContainer.setVisibility(View.GONE);
    }

    /**
     * The null guard lets callbacks call this before the view exists or after it is gone.
     */
    public void stopRefreshing(){
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The whole body is skipped when swipeRefreshLayout is null, meaning before onCreateView. It
     * uses the single-service shimmer variant, hides the all-service one, and leaves
     * progressBarLayout unchanged.
     */
    public void showLoadingView() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            shimmerViewContainer.setVisibility(View.VISIBLE);
            allServiceShimmerLayout.setVisibility(View.GONE);
            singleServiceShimmerLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            if (!shimmerViewContainer.isShimmerStarted()) {
                shimmerViewContainer.startShimmer();
            }
        }

    }

    /**
     * Connectivity is checked again here, so the message shows the current state. Offline shows
     * the no-internet message without a retry button. Online shows a generic error with a retry
     * button that calls refresh; that click listener is assigned again on each call.
     */
    public void showErrorView() {
        stopShimmer();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        boolean isInternetAvailable = NetworkUtil.isInternetAvailable(getActivity());
        if (!isInternetAvailable) {
            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
            messageText.setText(R.string.searchsdk_error_no_internet_available);
            refresh.setVisibility(View.GONE);
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
            messageText.setText(R.string.searchsdk_error_unable_to_process);
            refresh.setVisibility(View.VISIBLE);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
    }

    /**
     * Same layout switch as the error view, with the disabled-service image and text and no retry
     * button.
     */
    public void showDisabledView() {
        stopShimmer();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        messageImage.setImageResource(R.drawable.searchsdk_disabled);
        messageText.setText(R.string.searchsdk_error_service_disabled);
        refresh.setVisibility(View.GONE);
    }

    /**
     * Only the visibility changes; the message image and text from an earlier state stay set but
     * hidden.
     */
    public void showRecyclerView() {
        stopShimmer();
        progressBarLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
    }

    /**
     * When it returns false, the error view is already shown, so callers only need to stop.
     */
    public boolean checkNetwork() {
        if (NetworkUtil.isInternetAvailable(getContext())) {
            return true;
        } else {
            showErrorView();
            return false;
        }
    }

}
