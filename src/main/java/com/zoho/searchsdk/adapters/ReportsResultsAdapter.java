/*
 * Binds analytics report search results into the shared result row: view name as title with an
 * empty-title string resource, modifier name, time, and an icon chosen from the report's view type
 * by getImageDrawable. It then highlights the query in the title and wires the row through
 * openResult.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class ReportsResultsAdapter extends com.zoho.searchsdk.adapters.AbstractResultsAdapter {
  public ReportsResultsAdapter(Context context, String geoDomain, String query, List<ResultViewModel> reportsResultViewModels) {
    super(context, geoDomain, query, reportsResultViewModels);
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
    if (holder instanceof com.zoho.searchsdk.adapters.AbstractResultsAdapter.ResultsHolder) {
      com.zoho.searchsdk.adapters.AbstractResultsAdapter.ResultsHolder resultsHolder = (com.zoho.searchsdk.adapters.AbstractResultsAdapter.ResultsHolder) holder;
    ReportsResultViewModel reportsResultViewModel = (ReportsResultViewModel) getItem(position);
     // The second argument is a string resource named for an empty result title, passed alongside
     // the view name.
     resultsHolder.firstRowTitle.setText(reportsResultViewModel.getViewName(), R.string.searchsdk_result_empty_title_text);
      resultsHolder.secondRowTitle.setText(reportsResultViewModel.getModifierName());
      resultsHolder.secondRowSubTitle.setText(reportsResultViewModel.getTime());
      // The icon is set on every bind, so a reused holder always shows the icon for this row's
      // view type.
      resultsHolder.image.setImageResource(getImageDrawable(reportsResultViewModel.getViewType()));
      Highlighter.highlightSearchResults(reportsResultViewModel.getViewName(), getQuery(), resultsHolder.firstRowTitle);
      openResult(position,resultsHolder.view);
    }
  }

  /**
   * Maps each view type to its icon; UNKNOWN and any type not listed fall back to the chart icon,
   * the same drawable CHARTVIEW uses.
   */
  public static int getImageDrawable(ReportsResult.ReportsViewType viewType){
    int imageDrawable;
    // Every case assigns imageDrawable before its break and default covers the rest, so the
    // variable is always set when it is returned.
    switch (viewType){
      case TABLE:
        imageDrawable = R.drawable.searchsdk_analytics_table;
        break;
      case SUMMARYVIEW:
        imageDrawable = R.drawable.searchsdk_analytics_summary;
        break;
      case CHARTVIEW:
        imageDrawable = R.drawable.searchsdk_analytics_charts;
        break;
      case PIVOTVIEW:
        imageDrawable = R.drawable.searchsdk_analytics_pivot;
        break;
      case DASHBOARD:
        imageDrawable = R.drawable.searchsdk_analytics_dashboard;
        break;
      case QUERYTABLE:
        imageDrawable = R.drawable.searchsdk_analytics_query_table;
        break;
      case TABULARREPORT:
        imageDrawable = R.drawable.searchsdk_analytics_tabular;
        break;
      case UNKNOWN:
        imageDrawable = R.drawable.searchsdk_analytics_charts;
        break;
      default:
        imageDrawable = R.drawable.searchsdk_analytics_charts;
    }
    return imageDrawable;
  }
}
