/*
 * Renders WorkDrive search results into the shared result row: the file name is the highlighted
 * first-row title, and the author and time fill the second row. The icon comes from
 * moduleImageDrawable, which maps the result's icon type to a drawable. Click handling is attached
 * through openResult with the row position.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.List;

public class WorkDriveResultsAdapter extends AbstractResultsAdapter{


    public WorkDriveResultsAdapter(Context context, String portalId, String query, List<ResultViewModel> resultViewModelList) {
        super(context, portalId, query,resultViewModelList);
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;

            // The cast requires result rows at this position to hold a WorkDriveResultViewModel,
            // otherwise a ClassCastException is thrown.
            WorkDriveResultViewModel resultViewModel = (WorkDriveResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(resultViewModel.getName());
            resultsHolder.secondRowTitle.setText(resultViewModel.getAuthor());
            resultsHolder.secondRowSubTitle.setText(resultViewModel.getTime());
            //hide first row subtitle for WorkDrive results
            resultsHolder.firstRowSubTitle.setVisibility(View.GONE);

            // moduleImageDrawable returns a drawable id for every input, including unrecognised
            // types, so this branch runs unless that id is -1.
            int iconFromType = moduleImageDrawable(resultViewModel.getIconType());
            if (iconFromType != -1) {
                // The filter is cleared before the icon is set, so a tint left on a recycled row
                // does not show over the new icon.
                resultsHolder.image.setColorFilter(null);

                resultsHolder.image.setImageResource(iconFromType);
            }

            openResult(position, resultsHolder.view);
            // The query is highlighted within the same name string that was set as the title.
            Highlighter.highlightSearchResults(resultViewModel.getName(),getQuery(),resultsHolder.firstRowTitle);
        }
    }



    /**
     * Maps an icon type to a drawable by comparing its lowercase form against fixed aliases; for
     * example "ZSheet" becomes "zsheet" and maps to the Excel icon. Any unmatched value gets the
     * unknown icon. A null module throws NullPointerException. The method is static, so other code
     * can call it without an adapter.
     */
    public static int moduleImageDrawable(String module) {
        int img;
        switch (module.toLowerCase()) {
            case "sheet":
            case "zsheet":
            case "xl":
            case "spreadsheet":
                img = R.drawable.searchsdk_docs_excel;
                break;
            // These aliases map to the presentation drawable, which is a different drawable from
            // the one for "power" and "presentation" below.
            case "show":
            case "zslides":
                img = R.drawable.searchsdk_docs_presentation;
                break;
            case "pdf":
                img = R.drawable.searchsdk_docs_pdf;
                break;
            case "writer":
            case "word":
            case "docs":
            case "zwriter":
                img = R.drawable.searchsdk_docs_word;
                break;
            case "explorer":
            case "folder":
                img = R.drawable.searchsdk_docs_folder;
                break;
            case "music":
            case "audio":
                img = R.drawable.searchsdk_docs_music;
                break;
            case "video":
                img = R.drawable.searchsdk_docs_video;
                break;
            case "txt":
            case "text":
                img = R.drawable.searchsdk_docs_text;
                break;
            case "zip":
                img = R.drawable.searchsdk_docs_zip;
                break;
            case "power":
            case "presentation":
                img = R.drawable.searchsdk_docs_powerpoint;
                break;
            case "html":
                img = R.drawable.searchsdk_docs_code;
                break;
            case "image":
            case "img":
                img = R.drawable.searchsdk_docs_image;
                break;
            // This case gives the same result as default; it only names the value explicitly.
            case "undefinedtype":
                img = R.drawable.searchsdk_docs_unknown;
                break;
            default:
                img = R.drawable.searchsdk_docs_unknown;
                break;
        }
        return img;
    }

}
