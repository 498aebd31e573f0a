/*
 * Shows the sub-categories and solutions under one help center category whose id and title arrive
 * in the arguments built by newInstance. On activity creation it sets up the view model and
 * observes that category's data on the view lifecycle. Each emission ends the adapter's load-more
 * state, toggles the host's toolbar progress from the "isBgRunning" entry, records the solution
 * count and whether more pages exist, then passes the wrapper to the base class to render.
 * Reaching the list end asks the view model for solutions after the current count, and retry drops
 * the old observers before observing afresh.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.deskportalsdk.android.adapter.DeskCategoryAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the sub-categories and solutions of a help center category.
 */
public class DeskKBArchSubCategoryFragment extends DeskKBArchBaseFragment {

    private final static int VISIBLE_THRESHOLD = 5;

    private long mHelpCenterCategoryId;

    /**
     * Solution count from the latest emission that carried a list; the next page starts one past
     * it.
     */
    private int solutionsListSize = 0;

    /**
     * Kept so a later fetch can detach observers from the previous LiveData before observing the
     * new one.
     */
    private LiveData<DeskModelWrapper<HashMap>> subCategoryAndSolutionData;

    public static DeskKBArchSubCategoryFragment newInstance(String h_catName, long h_catId) {
        final DeskKBArchSubCategoryFragment fragment = new DeskKBArchSubCategoryFragment();
        final Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putLong("helpCenterCategoryId", h_catId);
        args.putString("helpCenterCategoryTitle", h_catName);
        fragment.setArguments(args);
        return fragment;
    }

    /* Pagination */
    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Example: 20 solutions loaded requests from index 21. The returned value is ignored;
            // results reach the screen only through the existing observer.
            categoryAndSolutionViewModel.getSolutionsList(mHelpCenterCategoryId, solutionsListSize + 1);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id stays 0 and the title is left unset.
        if (getArguments() != null) {
            mHelpCenterCategoryId = getArguments().getLong("helpCenterCategoryId");
            mCurrentCategoryTitle = getArguments().getString("helpCenterCategoryTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the adapter, cast here to DeskCategoryAdapter; load-more stays
        // off until an emission reports more data.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter()).setHasLoadMoreData(false);
        ((DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter()).setLoadMoreListener(loadMoreListener);
        return view;
    }

    @Override
    public void retry() {
        super.retry();
        fetchCategoriesAndSolutions();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        categoryAndSolutionViewModel = new ViewModelProvider(this).get(DeskKBCategoryAndSolutionViewModel.class);
        categoryAndSolutionViewModel.init(repository);
        fetchCategoriesAndSolutions();
    }

    private void fetchCategoriesAndSolutions() {
        // Without this, each retry would add another observer and every emission would be handled
        // more than once.
        if (subCategoryAndSolutionData != null) {
            subCategoryAndSolutionData.removeObservers(getViewLifecycleOwner());
        }
        subCategoryAndSolutionData = categoryAndSolutionViewModel.getSubCategoryAndSolution(mHelpCenterCategoryId);
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed even
        // if the fragment remains.
        subCategoryAndSolutionData.observe(getViewLifecycleOwner(), new Observer<DeskModelWrapper<HashMap>>() {
            @Override
            public void onChanged(DeskModelWrapper<HashMap> wrapper) {
                ((DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter()).setLoadMoreFinished();
                HashMap data = wrapper.getData();
                if (getActivity() instanceof DeskFragmentInteraction) {
                    ((DeskFragmentInteraction) getActivity()).showHideToolbarProgress((data != null && data.get("isBgRunning") != null ? (boolean) data.get("isBgRunning") : false), false);
                }
                if (data != null && data.get("solutionList") != null) {
                    List solutionList = (List) data.get("solutionList");
                    ((DeskCategoryAdapter) mDeskHelpCenterRecyclerView.getAdapter()).setHasLoadMoreData("true".equals(String.valueOf(data.get("isLoadMoreAvail"))));
                    // Left unchanged when the emission has no solution list, so the next page
                    // index still uses the last known count.
                    solutionsListSize = solutionList.size();
                }
                setCategoryAndSolution(wrapper);
            }
        });
    }
}
