/*
 * Binds website search results into the shared result row of AbstractResultsAdapter. Each row
 * shows the title highlighted with the query and an optional two-line HTML summary. In place of
 * the image it shows a colored text badge, and a third row gives a fixed prefix and the result's
 * service name. Taps go to SDKCalloutListener with "website" as both the tag and the portal id.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

import java.util.List;

public class WebsiteResultAdapter extends AbstractResultsAdapter {

    public WebsiteResultAdapter(Context context, String query, String portalId, List<ResultViewModel> resultViewModelList) {
        super(context, query, portalId, resultViewModelList);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ResultsHolder){

            final ResultsHolder resultsHolder = (ResultsHolder) holder;

            WebsiteResultViewModel websiteResultViewModel = (WebsiteResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(websiteResultViewModel.getTitle());

            String summary = websiteResultViewModel.getSummary();
            // A null or empty summary hides the whole second row; visibility is set either way
            // because holders are reused.
            if (summary != null && !summary.isEmpty()) {
                resultsHolder.secondRowTitle.setText(Html.fromHtml(summary));
                // Inter-word justification exists only from Android 8.0 (API 26), so older
                // versions keep the default alignment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    resultsHolder.secondRowTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                resultsHolder.secondRowTitle.setMaxLines(2);
                resultsHolder.secondRowLayout.setVisibility(View.VISIBLE);
            } else {
                resultsHolder.secondRowLayout.setVisibility(View.GONE);
            }

            // The icon image is hidden, and a text badge built from the service name is shown
            // instead, colored from the row position.
            resultsHolder.image.setVisibility(View.GONE);
            resultsHolder.textImage.setVisibility(View.VISIBLE);
            resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
            resultsHolder.textImage.setText(ZOSUtil.getImageText(websiteResultViewModel.getResultServiceName()));
            resultsHolder.thirdRowLayout.setVisibility(View.VISIBLE);
            resultsHolder.thirdRowTitle.setText(R.string.searchsdk_website_results_service_name_prefix);
            // Both third-row texts are set to 16sp on each bind, so a reused holder always shows
            // that size.
            resultsHolder.thirdRowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultsHolder.thirdRowSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultsHolder.thirdRowSubTitle.setText(websiteResultViewModel.getResultServiceName());
            Highlighter.highlightSearchResults(websiteResultViewModel.getTitle(), getQuery(), resultsHolder.firstRowTitle);
            resultsHolder.view.setOnClickListener(new SDKCalloutListener(context, position, "website", "website"));
        }
    }
}
