/*
 * Binds Books search results into the shared result row layout from AbstractResultsAdapter: a
 * name, an optional right-hand title, a subtitle and date, a leading icon or lettered badge, and a
 * tap that opens the result through ResultCallOutListener. Items are cast to BooksResultViewModel,
 * so the list must contain only that type.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class BooksResultAdapter extends AbstractResultsAdapter{

    public BooksResultAdapter(@NonNull Context context, String service, @Nullable String portalId,
                              @Nullable List<ResultViewModel> childResultsList)
    {
        super(context, service, portalId, childResultsList);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ResultsHolder)
        {
            // A null item leaves the row unbound.
            if( getItem(position)== null) return;
            BooksResultViewModel results = (BooksResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder)holder;
            resultsHolder.firstRowTitle.checkAndSetText(results.getName());
            // The right-hand title is hidden when absent, so the row does not keep one from a
            // recycled result.
            if(results.getTitleRight() != null) {
                resultsHolder.firstRowSubTitle.setVisibility(View.VISIBLE);
                resultsHolder.firstRowSubTitle.setText(results.getTitleRight());
            }
            else {
                resultsHolder.firstRowSubTitle.setVisibility(View.GONE);
            }
            String scope = results.getModule();
            resultsHolder.secondRowSubTitle.setText(results.getDate());
            resultsHolder.secondRowTitle.setText(results.getSubTitle());
            // -1 means there is no icon resource. The row then shows a text badge built from the
            // module's display name and coloured by ZOSUtil.getRandomColor with the row position.
            if(results.getImageResourceID() != -1)
            {
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.textImage.setVisibility(View.GONE);
                // The icon gets padding from UnitUtils.getInt(1, context) and a cleared tint
                // before its resource is set.
                int padding = UnitUtils.getInt(1, context);
                resultsHolder.image.setPadding(padding,padding,padding,padding);
                resultsHolder.image.setColorFilter(null);
                resultsHolder.image.setImageResource(results.getImageResourceID());
            }
            else {
                resultsHolder.image.setVisibility(View.GONE);
                resultsHolder.textImage.setVisibility(View.VISIBLE);
                resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
                resultsHolder.textImage.setText(
                        ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(results.getModule()))
                );
            }
            // serviceName and portalId are the base adapter's fields, so every row opens within
            // the same service and portal.
            resultsHolder.view.setOnClickListener(new ResultCallOutListener(context,results,serviceName,portalId, ActionContext.SearchResult));
        }
    }
}
