/*
 * Declares the local knowledge base article store over DeskSolutionResponse. It offers bulk and
 * single insert, an update returning an int, lookup by category or by article id, a value search,
 * and deletes of all rows or of one category. The related-article queries take a category id plus
 * one to five terms. articlesSync deletes only the given category's articles and then inserts the
 * list.
 */
package com.zoho.deskportalsdk.android.localdata;

import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class DeskKBArticleDAO {

  public abstract void insertKBArticles(ArrayList<DeskSolutionResponse> list);

  public abstract  List<DeskSolutionResponse> getKBArticles(long categId);

  public abstract DeskSolutionResponse getKBArticle(long articleID);

  public abstract void deleteKBArticles();

  public abstract void deleteKBArticles(long categId);

  public abstract void insertKBArticle(DeskSolutionResponse solutionResponse);

  public abstract int updateKBArticle(DeskSolutionResponse solutionResponse);

  /**
   * Each overload fixes the number of terms, so a caller must pick the overload matching its term
   * count, from one up to five.
   */
  public abstract List<DeskSolutionResponse> getRelatedArticles(long categoryId, String term1);

  public abstract List<DeskSolutionResponse> getRelatedArticles(long categoryId, String term1, String term2);

  public abstract List<DeskSolutionResponse> getRelatedArticles(long categoryId, String term1, String term2, String term3);

  public abstract List<DeskSolutionResponse> getRelatedArticles(long categoryId, String term1, String term2, String term3, String term4);

  public abstract List<DeskSolutionResponse> getRelatedArticles(long categoryId, String term1, String term2, String term3, String term4, String term5);

  public abstract List<DeskSolutionResponse> searchArticles(String value);

  /* Replaces the stored articles of a category with the given list */
  public void articlesSync(long categoryId, ArrayList<DeskSolutionResponse> list) {
    deleteKBArticles(categoryId);
    insertKBArticles(list);
  }
}
