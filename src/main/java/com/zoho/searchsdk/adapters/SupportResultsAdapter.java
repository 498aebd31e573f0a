/*
 * Binds support desk search results into the shared result row of AbstractResultsAdapter. Each row
 * shows the title highlighted with the query, a first subtitle and the modified time. The icon and
 * whether the time shows are chosen from the result's module id. Tapping a row hands the position,
 * the "support" tag and the adapter's portal id to SDKCalloutListener.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class SupportResultsAdapter extends AbstractResultsAdapter {

    public SupportResultsAdapter(Context context, String query, String portalId, List<ResultViewModel> resultViewModelList) {
        super(context, query, portalId, resultViewModelList);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder) {

            final ResultsHolder resultsHolder = (ResultsHolder) holder;

            // Every item bound here must be a DeskResultViewModel, or the cast fails.
            final DeskResultViewModel deskResultViewModel = (DeskResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(deskResultViewModel.getTitle());

            resultsHolder.secondRowTitle.setText(deskResultViewModel.getSubtitle1());

            resultsHolder.secondRowSubTitle.setText(deskResultViewModel.getModified_time());

            // Modules "1" and "2" show the modified time with the request or knowledge icon; "3"
            // and "4" hide it with the contacts or accounts icon. Any other id leaves both the
            // visibility and the icon as the holder last had them.
            switch (deskResultViewModel.getModule_id()) {
                case "1":
                    resultsHolder.secondRowSubTitle.setVisibility(View.VISIBLE);
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_desk_request);
                    break;
                case "2":
                    resultsHolder.secondRowSubTitle.setVisibility(View.VISIBLE);
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_desk_knowledge);
                    break;
                case "3":
                    resultsHolder.secondRowSubTitle.setVisibility(View.GONE);
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_desk_contacts);
                    break;
                case "4":
                    resultsHolder.secondRowSubTitle.setVisibility(View.GONE);
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_desk_accounts);
                    break;
                default:
                    break;
            }

            // Runs after the title is set, so the highlight applies to the text now shown.
            Highlighter.highlightSearchResults(deskResultViewModel.getTitle(), getQuery(), resultsHolder.firstRowTitle);
            resultsHolder.view.setOnClickListener(new SDKCalloutListener(context, position, "support", portalId));
        }
    }
}
