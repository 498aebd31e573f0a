/*
 * Fills the rows of CRM search results in a RecyclerView whose context, service name, portal ID
 * and items come from AbstractResultsAdapter. For each result row, onBindViewHolder casts the item
 * to CrmResultViewModel, writes its title, sub title and module name, and uses moduleImageDrawable
 * to choose between a module icon and a text badge. It then sets a click listener that carries the
 * result, the service and the portal, and leaves holders of any other type untouched.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

/**
 * CRM results: the record's title, its sub title and its module, with the module's icon when
 * there is one, otherwise a colored text badge built from the module's name.
 */
public class CrmResultAdapter extends AbstractResultsAdapter {

    public CrmResultAdapter(@NonNull Context context, String service, @Nullable String portalId,
                            @Nullable List<ResultViewModel> childResultsList) {
        super(context, service, portalId, childResultsList);
    }

    /**
     * The icon of a CRM module, given its name in lower case; -1 when the module has none.
     */
    public static int moduleImageDrawable(String module) {
        // Matching is case-sensitive and a null name would throw, which is why onBindViewHolder
        // lower-cases the name and checks it for null first.
        switch (module) {
            case "contacts":
                return R.drawable.searchsdk_desk_contacts;
            case "accounts":
                return R.drawable.searchsdk_desk_accounts;
            default:
                // -1 is the marker onBindViewHolder checks to fall back to the text badge.
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            // Null items are skipped and the holder keeps its previous content.
            if (getItem(position) == null) return;
            CrmResultViewModel results = (CrmResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            resultsHolder.firstRowTitle.checkAndSetText(results.getTitle());
            // CRM rows have no first-row sub title, so its view is hidden on every bind.
            resultsHolder.firstRowSubTitle.setVisibility(View.GONE);
            resultsHolder.secondRowTitle.setText(results.getSub_title());
            resultsHolder.secondRowSubTitle.setText(results.getModuleName());
            // For example, module "Contacts" becomes "contacts" and gets the contacts icon, while
            // "Leads" or a null module gives -1 and a text badge.
            int imageResourceID = results.getModuleName() != null ? moduleImageDrawable(results.getModuleName().toLowerCase()) : -1;
            if (imageResourceID != -1) {
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.textImage.setVisibility(View.GONE);
                int padding = UnitUtils.getInt(1, context);
                resultsHolder.image.setPadding(padding, padding, padding, padding);
                // Holders are reused between rows, so any color filter left on the image view is
                // cleared before the icon is set.
                resultsHolder.image.setColorFilter(null);
                resultsHolder.image.setImageResource(imageResourceID);
            } else {
                resultsHolder.image.setVisibility(View.GONE);
                resultsHolder.textImage.setVisibility(View.VISIBLE);
                // The badge color depends only on the row position.
                resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
                resultsHolder.textImage.setText(ZOSUtil.getImageText(results.getModuleName()));
            }
            // The listener is replaced on each bind, so a reused view opens the result of the row
            // it now shows.
            resultsHolder.view.setOnClickListener(new ResultCallOutListener(context, results, serviceName, portalId, ActionContext.SearchResult));
        }
    }
}
