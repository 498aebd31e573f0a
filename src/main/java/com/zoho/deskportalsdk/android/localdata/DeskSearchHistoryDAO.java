package com.zoho.deskportalsdk.android.localdata;

import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;

import java.util.List;

/**
 * <p>
 * This interface is used to perform database related operation for searching and
 * clearing the search history
 * </p>
 *
 */
public interface DeskSearchHistoryDAO {
    /**
     * The key is matched with LIKE, so callers supply the wildcards themselves.
     */
    List<DeskSearchHistoryEntity> searchSearchHistory(String searchKey);

    void insertSearchHistory(DeskSearchHistoryEntity entityList);

    void insertSearchHistory(List<DeskSearchHistoryEntity> entityList);

    void deleteSearchHistory();
}
