/*
 * Keeps the knowledge-base browsing state for one screen. It caches the sub-category and solution
 * LiveData for the current category, and passes search and search-suggestion calls straight to the
 * repository. init must run first, because every method except resetData uses the repository
 * field. getSolutionsList passes the cached LiveData that getSubCategoryAndSolution sets, so that
 * method is normally called first.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;

public class DeskKBCategoryAndSolutionViewModel extends ViewModel {
    private MutableLiveData<DeskModelWrapper<HashMap>> mSubCategoryAndSolution;
    private MutableLiveData<HashMap> mKBSearchList;
    private DeskBaseRepository repository;
    private long curCategId;

    public void init(DeskBaseRepository repository) {
        this.repository = repository;
    }

    public LiveData<DeskModelWrapper<HashMap>> getSubCategoryAndSolution(long categId) {
        // Fetches again when nothing is cached or the category has changed. For example, with id 5
        // cached, a call with 7 replaces the LiveData, and a repeat call with 7 returns the same
        // instance. curCategId starts at 0, but a first call with 0 still fetches because the
        // cache is null.
        if (mSubCategoryAndSolution == null || this.curCategId != categId) {
            curCategId = categId;
            mSubCategoryAndSolution = repository.getCategoryAndSolution(categId, false, false);
        }
        return mSubCategoryAndSolution;
    }

    public void getSolutionsList(long categId, int page) {
        repository.getSolutions(categId, page, mSubCategoryAndSolution);
    }
    public MutableLiveData<HashMap> searchCategoriesAndSolutions(String searchText, boolean reset, boolean isFromOnCreate) {
        return repository.search(searchText, reset, isFromOnCreate);
    }

    public void addSearchSuggestion(String searchText) {
        repository.addSearchSuggestion(searchText);
    }

    public void resetData() {
        // Dropping the cache makes the next getSubCategoryAndSolution call fetch again, even for
        // the same category id.
        mSubCategoryAndSolution = null;
    }
}
