/*
 * Caches the forum topics LiveData for one category and sort order, and loads pages through the
 * repository set by init. A change of category or sort key throws the cache away.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskTopicsListViewModel extends ViewModel {
    private MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> mTopicsList;
    private DeskBaseRepository mTopicsListRepo;
    private String curType;
    private long curCategoryId;

    public void init(DeskBaseRepository mRepository) {
        this.mTopicsListRepo = mRepository;
    }

    public LiveData<DeskModelWrapper<List<DeskForumResponse>>> getTopicsList(long categId, int limit, int offset, String sortBy, boolean showError) {
        // A new category or sort key, or showError, clears the cache and records the new key. For
        // example, moving from category 3 to 4 sets mTopicsList to null, so the next block
        // fetches.
        if (categId != curCategoryId || sortBy != curType || showError) {
            curType = sortBy;
            curCategoryId = categId;
            mTopicsList = null;
        }
        // A limit above 1 fetches even when a cache exists, and the current LiveData is passed to
        // the repository along with the paging values.
        if (mTopicsList == null || limit > 1) {
            mTopicsList = mTopicsListRepo.getTopicsList(categId, limit, offset, sortBy, mTopicsList);
        }
        return mTopicsList;
    }

    public void resetData(){
        mTopicsList = null;
    }
}
