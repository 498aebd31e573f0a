/*
 * Runs community topic searches through the repository set by init, and reuses the last result
 * while the query and start index stay the same.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;

public class DeskCommunitySearchViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskModelWrapper<HashMap>> searchResults;
    private String searchString;
    private int fromIdx;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public MutableLiveData<DeskModelWrapper<HashMap>> searchTopics(String s, int fromIdx, int limit) {
        // A null query always fetches again. limit is not part of the check, so the same query and
        // fromIdx with a new limit returns the old LiveData.
        if(s==null||!s.equals(searchString)||fromIdx!=this.fromIdx){
            this.fromIdx=fromIdx;
            this.searchString=s;
            searchResults=mRepository.searchTopics(s,fromIdx,limit);
        }
        return searchResults;
    }

    public void addSearchSuggestion(String s){
        mRepository.addSearchSuggestion(s);
    }
}
