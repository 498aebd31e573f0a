/*
 * Binds document search results into the shared result row layout. onBindViewHolder fills the
 * title, author and modified time from a DocsResultViewModel and hides the first-row subtitle. It
 * then picks a file-type icon through moduleImageDrawable, wires the row through openResult, and
 * finally highlights the query in the title. moduleImageDrawable is static and needs only the icon
 * type string, so it can be called without an adapter instance.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.DocsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class DocsResultsAdapter extends AbstractResultsAdapter {
  public DocsResultsAdapter(Context context, String geoDomain, String query, List<ResultViewModel> DocsResultViewModel) {
    super(context, geoDomain, query, DocsResultViewModel);
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ResultsHolder) {
      ResultsHolder resultsHolder = (ResultsHolder) holder;
      // The cast assumes every item in the list this adapter was built with is a
      // DocsResultViewModel; any other ResultViewModel subtype here throws ClassCastException.
      DocsResultViewModel docsResultViewModel = (DocsResultViewModel) getItem(position);
     resultsHolder.firstRowTitle.checkAndSetText(docsResultViewModel.getDocName());
     resultsHolder.secondRowTitle.setText(docsResultViewModel.getAuthor());
     resultsHolder.secondRowSubTitle.setText(docsResultViewModel.getLast_modified_time());
     resultsHolder.firstRowSubTitle.setVisibility(View.GONE);
     int imageRes = moduleImageDrawable(docsResultViewModel.getIcon_type());
     if (imageRes != -1) {
        // Clearing the color filter before setting the image lets the file-type drawable show in
        // its own colors on a reused holder.
        resultsHolder.image.setColorFilter(null);
        resultsHolder.image.setImageResource(imageRes);
     }
      openResult(position,resultsHolder.view);
      // Runs after checkAndSetText and receives the same doc name, so highlighting works on the
      // title text just set.
      Highlighter.highlightSearchResults(docsResultViewModel.getDocName(), getQuery(), resultsHolder.firstRowTitle);
    }
  }

  /**
   * getting drawable image as int type for document results
   * align with mapping of icon type and drawable image
   *
   * @return drawable resource id for the given icon type
   */
  public static int moduleImageDrawable(String icon_type) {
      // Starting from the unknown icon means any icon type not matched below returns that icon,
      // the same as "undefinedtype" does.
      int drawable = R.drawable.searchsdk_docs_unknown;
      // Matching is on the lowercased value, so "XL" becomes "xl" and returns the Excel drawable,
      // as does "zsheet".
      switch (icon_type.toLowerCase()) {
          case "power":
              drawable = R.drawable.searchsdk_docs_powerpoint;
              break;

          case "zsheet":
          case "xl":
              drawable = R.drawable.searchsdk_docs_excel;
              break;

          case "word":
          case "zwriter":
              drawable = R.drawable.searchsdk_docs_word;
              break;

          case "explorer":
              drawable = R.drawable.searchsdk_docs_folder;
              break;

          case "pdf":
              drawable = R.drawable.searchsdk_docs_pdf;
              break;

          case "image":
              drawable = R.drawable.searchsdk_docs_image;
              break;

          case "txt":
              drawable = R.drawable.searchsdk_docs_text;
              break;

          case "html":
              drawable = R.drawable.searchsdk_docs_code;
              break;

          case "music":
              drawable = R.drawable.searchsdk_docs_music;
              break;

          case "video":
              drawable = R.drawable.searchsdk_docs_video;
              break;

          case "zip":
              drawable = R.drawable.searchsdk_docs_zip;
              break;

          case "undefinedtype":
              drawable = R.drawable.searchsdk_docs_unknown;
              break;
          case "zslides":
              drawable = R.drawable.searchsdk_docs_presentation;
              break;
      }
      return drawable;
  }
}
