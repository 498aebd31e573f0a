/*
 * Renders wiki search results into the shared result row: the page name becomes the highlighted
 * first-row title, and the author and time fill the second row. The row icon depends on the
 * result's type and, for type "1", on the page name's file extension. Each bound row gets a click
 * listener tagged "wiki" with its position and portal id.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;

import java.util.List;

public class WikisResultAdapter extends AbstractResultsAdapter {


    public WikisResultAdapter(Context context, String portalId, String query, List<ResultViewModel> resultViewModelList) {
        super(context, portalId, query, resultViewModelList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left as they are, so non-result rows such as those built
        // by the base adapter keep their own binding.
        if(holder instanceof ResultsHolder){
            // The cast requires every result row in this adapter's list to hold a
            // WikiResultViewModel; any other subtype throws ClassCastException here.
            WikiResultViewModel wikiResultViewModel = (WikiResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder) holder;

            resultsHolder.firstRowTitle.checkAndSetText(wikiResultViewModel.getPage());
            resultsHolder.secondRowTitle.setText(wikiResultViewModel.getAuthorDisplayName());
            resultsHolder.secondRowSubTitle.setText(wikiResultViewModel.getTime());
            //hide first row subtitle for wikis results
            resultsHolder.firstRowSubTitle.setVisibility(View.GONE);


            // getType() must be non-null, because equals is called on it; type "1" picks a file
            // icon from the name, and every other type gets the generic wiki icon.
            if(wikiResultViewModel.getType().equals("1")){
                String filePath = wikiResultViewModel.getPage();
                // Only all-lowercase or all-uppercase suffixes match; for example "scan.Pdf"
                // matches neither check and falls through to the unknown icon.
                if(filePath.endsWith(".pdf") || filePath.endsWith(".PDF")){
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_docs_pdf);
                }else if(filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".jpg") || filePath.endsWith(".JPG") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPEG")){
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_docs_image);
                }else {
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_docs_unknown);
                }
            }else {
                resultsHolder.image.setImageResource(R.drawable.searchsdk_wiki);
            }

            // This runs after the title text is set, and it matches the current query against the
            // same page string shown in the title.
            Highlighter.highlightSearchResults(wikiResultViewModel.getPage(),getQuery(),resultsHolder.firstRowTitle);
            // A new listener is set on every bind, so a recycled row never keeps the position it
            // had before.
            resultsHolder.view.setOnClickListener(new SDKCalloutListener(context,position,"wiki",portalId));
        }
    }



}
