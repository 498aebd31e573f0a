/*
 * Declares the local knowledge base category store over DeskCategoryResponse. It provides a
 * parent-id lookup, listing of all categories or of one parent's children, separate parent and
 * child searches, and delete-all. kbCategorySync empties the whole table before inserting, unlike
 * the per-category article sync.
 */
package com.zoho.deskportalsdk.android.localdata;

import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class DeskKBCategoryDAO {

  public abstract long getParentCategId(long categoryID);

  public abstract void insertKBCategories(ArrayList<DeskCategoryResponse> list);

  public abstract  List<DeskCategoryResponse> getAllKBCategories();

  public abstract List<DeskCategoryResponse> getKBCategories(long parentCategID);

  public abstract void deleteKBCategories();

  public abstract List<DeskCategoryResponse> searchKBParentCategories(String value);

  public abstract List<DeskCategoryResponse> searchKBChildCategories(String value);

  /* Replaces all stored categories with the given list */
  public void kbCategorySync(ArrayList<DeskCategoryResponse> list) {
    deleteKBCategories();
    insertKBCategories(list);
  }
}
