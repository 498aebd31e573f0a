/*
 * Gives community category screens access to the repository set by init for category lists,
 * following state, follow changes, category details and community preferences. Each call returns
 * the repository's LiveData. Only the preferences LiveData is cached, so preferences are requested
 * once for the life of the instance.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskCommunityCategoryViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskCommunityPreference> communityPreference;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> getCommunityList() {
        // Always passes false to the repository, and asks for a new LiveData on every call instead
        // of caching it.
        MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> communityList = mRepository.getCommunityList(false);
        return communityList;
    }

    /**
     * This overload returns a plain list with no DeskModelWrapper, so callers get no error model
     * from it.
     */
    public MutableLiveData<List<DeskCommunityResponse>> getCommunityList(long categoryId){
        return mRepository.getCommunityList(categoryId);
    }

    public MutableLiveData<DeskModelWrapper<List<Long>>> getFollowingCategoriesList(){
        return mRepository.getFollowingCategoriesList();
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> followCategory(long categoryId, boolean isFollow){
        return mRepository.followCategory(categoryId, isFollow);
    }

    /**
     * The first call starts the fetch; later calls return the same LiveData with whatever value it
     * holds.
     */
    public MutableLiveData<DeskCommunityPreference> getCommunityPreferences() {
        if(communityPreference == null)
            communityPreference = mRepository.getCommunityPreference();
        return communityPreference;
    }

    public MutableLiveData<DeskModelWrapper<DeskCommunityResponse>> getCommunityCategoryDetails(long id) {
        MutableLiveData<DeskModelWrapper<DeskCommunityResponse>> communityCategoryDetails = mRepository.getCommunityCategoryDetails(id);
        return communityCategoryDetails;
    }
}
