/*
 * Binds people search results into the shared result row: full name as title, email in the second
 * row, and mobile and department in a third row. Each of these parts is shown only when
 * DataUtil.isValid accepts its value. The photo loads as a circular image through
 * GlideImageLoader, and the click listener is an SDKCalloutListener tagged "people" that also
 * receives the image view and "profile".
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class PeopleResultAdapter extends AbstractResultsAdapter {
  public PeopleResultAdapter(Context context, String geoDomain, String query, List<ResultViewModel> peopleResultViewModel) {
    super(context, geoDomain, query, peopleResultViewModel);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ResultsHolder) {
      ResultsHolder resultsHolder = (ResultsHolder) holder;
      PeopleResultViewModel peopleResultViewModel = (PeopleResultViewModel) getItem(position);
      resultsHolder.firstRowTitle.checkAndSetText(peopleResultViewModel.getFullName());

      // The whole second row layout is toggled, so a person without a valid email shows no second
      // row at all.
      if (DataUtil.isValid(peopleResultViewModel.getEmail())){
        resultsHolder.secondRowLayout.setVisibility(View.VISIBLE);
        resultsHolder.secondRowTitle.setText(peopleResultViewModel.getEmail());
      } else {
        resultsHolder.secondRowLayout.setVisibility(View.GONE);
      }

      if (DataUtil.isValid(peopleResultViewModel.getMobile())) {

        // showThirdRow is called only when the mobile or the department value is valid; each
        // third-row view is still hidden on its own when its value is not.
        resultsHolder.showThirdRow();
        resultsHolder.thirdRowTitle.setVisibility(View.VISIBLE);
        resultsHolder.thirdRowTitle.setText(peopleResultViewModel.getMobile());

        // The arguments are left, top, right and bottom, and 0 means no drawable, so the mobile
        // icon sits only to the left of the number.
        resultsHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);

        // A fresh wrap-content LayoutParams replaces whatever the holder had, with a left margin
        // from UnitUtils.getInt(4) and a right margin from UnitUtils.getInt(12).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
        resultsHolder.thirdRowTitle.setLayoutParams(layoutParams);
      } else {
        resultsHolder.thirdRowTitle.setVisibility(View.GONE);
      }

      if (DataUtil.isValid(peopleResultViewModel.getDeptNme())) {

        resultsHolder.showThirdRow();
        resultsHolder.thirdRowSubTitle.setVisibility(View.VISIBLE);
        resultsHolder.thirdRowSubTitle.setText(peopleResultViewModel.getDeptNme());

        resultsHolder.thirdRowSubTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_department, 0, 0, 0);
      } else {
        resultsHolder.thirdRowSubTitle.setVisibility(View.GONE);
      }
      // Both subtitles are hidden for people rows whatever the data holds.
      resultsHolder.firstRowSubTitle.setVisibility(View.GONE);
      resultsHolder.secondRowSubTitle.setVisibility(View.GONE);
      GlideImageLoader.loadCircularImage(peopleResultViewModel.getPhoto(), resultsHolder.image, context);
      Highlighter.highlightSearchResults(peopleResultViewModel.getFullName(), getQuery(), resultsHolder.firstRowTitle);
      SDKCalloutListener sdkCallOutListener = new SDKCalloutListener(context, position, "people", portalId, resultsHolder.image,"profile");
      resultsHolder.view.setOnClickListener(sdkCallOutListener);
    }
  }
}
