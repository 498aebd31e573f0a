/*
 * Shows the top-level help center category list, titled with the departments string, and opens a
 * category's sub-category screen automatically when the fetched list holds exactly one category.
 * On activity creation it builds the view model with the repository singleton and observes the
 * data for id -1L; retry repeats that request. A boolean, carried through saved instance state,
 * makes the automatic jump happen at most once, even after recreation or later emissions.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBCategoryAndSolutionViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DeskKBArchCategoryFragment extends DeskKBArchBaseFragment {

    /**
     * Becomes true on the first automatic jump and is never reset, so later emissions never
     * navigate again.
     */
    private boolean isSubCategoryOpened = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCurrentCategoryTitle = getString(R.string.desk_library_departments);
        return view;
    }

    @Override
    public void retry() {
        super.retry();
        // Each call observes the LiveData returned by the view model again with this fragment as
        // owner.
        fetchCategories();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restored before fetching, so a recreated fragment that already jumped does not jump a
        // second time.
        if (savedInstanceState != null) {
            isSubCategoryOpened = savedInstanceState.getBoolean("isSubCategoryOpened");
        }
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        categoryAndSolutionViewModel = new ViewModelProvider(this).get(DeskKBCategoryAndSolutionViewModel.class);
        // The view model must be initialised before fetchCategories, which uses it straight away.
        categoryAndSolutionViewModel.init(repository);

        fetchCategories();
    }

    /**
     * Fetch all the Categories(Departments)
     */
    private void fetchCategories() {
        categoryAndSolutionViewModel.getSubCategoryAndSolution(-1L).observe(this, new Observer<DeskModelWrapper<HashMap>>() {
            @Override
            public void onChanged(DeskModelWrapper<HashMap> wrapper) {
                // The base class renders every emission first; the single-category check below
                // only adds navigation on top.
                setCategoryAndSolution(wrapper);
                if (wrapper.getData() != null && wrapper.getData().containsKey("categoryList")) {
                    ArrayList<DeskCategoryResponse> categoryResponse = (ArrayList<DeskCategoryResponse>) wrapper.getData().get("categoryList");
                    // Example: a list with one category while the flag is false sets the flag,
                    // logs the auto-navigate event and opens that category; a list of two, or any
                    // later single-entry list, leaves the screen as it is.
                    if (categoryResponse.size() == 1 && !isSubCategoryOpened) {
                        isSubCategoryOpened = true;
                        DeskCategoryResponse response = categoryResponse.get(0);
                        triggerAnEvent(ZDeskEvents.ScreenName.KB_CATEGORIES, ZDeskEvents.Event.AUTO_NAVIGATE, ZDeskEvents.SourceOfTheEvent.KB_CATEGORIES_LIST, ZDeskEvents.ActionName.KB_CATEGORY_CLICK, String.valueOf(response.getCategoryId()), response.getCategoryName());
                        mDeskFragmentInteractionListener.openHelpcenterSubCategory(response.getCategoryName(), response.getCategoryId());
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onActivityCreated, or the flag is lost on recreation.
        outState.putBoolean("isSubCategoryOpened", isSubCategoryOpened);
    }
}
