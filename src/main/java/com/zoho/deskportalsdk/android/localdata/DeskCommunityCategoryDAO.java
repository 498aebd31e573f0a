/*
 * Declares Room access to the DeskCommunityCategory table, where categories form a tree through
 * parentId and are fetched by categoryId, by parent, or by follow state. The two counts separate
 * all children of a parent from the unlocked ones.
 */
package com.zoho.deskportalsdk.android.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskCommunityCategoryDAO {
    @Query("SELECT * FROM DeskCommunityCategory WHERE categoryId = :categoryId")
    public abstract DeskCommunityResponse getCommunityCategory(long categoryId);

    /**
     * Counts direct children only; deeper descendants are not included.
     */
    @Query("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = :parentCategoryId")
    public abstract int getCountOfCategory(long parentCategoryId);

    /**
     * Only rows with lock stored as 0 are counted; the insert adapter writes 1 for a locked
     * category and 0 otherwise.
     */
    @Query("SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = :parentCategoryId AND lock=0")
    public abstract int getCountOfPublicCategory(long parentCategoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCommunityCategories(List<DeskCommunityResponse> deskCommunityResponseList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCommunityCategory(DeskCommunityResponse deskCommunityResponse);

    @Query("DELETE FROM DeskCommunityCategory")
    public abstract void deleteCommunityCategories();

    // Replaces all stored categories with the given list.
    @Transaction
    public void communityCategorySync(ArrayList<DeskCommunityResponse> deskCommunityResponseArrayList) {
        // The delete clears every category, not just one parent's children, so the list must hold
        // the whole tree for all of it to be kept.
        deleteCommunityCategories();
        insertCommunityCategories(deskCommunityResponseArrayList);
    }

    /**
     * Matches the stored row by its _id, so the entity should carry the row id it was read with.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateCategory(DeskCommunityResponse deskCommunityResponse);

    @Query("SELECT categoryId FROM DeskCommunityCategory WHERE isFollowing = 1")
    public abstract List<Long> getFollowingCommunityCategories();

    @Query("SELECT * FROM DeskCommunityCategory WHERE parentId = :parentCategoryId")
    public abstract List<DeskCommunityResponse> getCommunityCategories(long parentCategoryId);

}
