/*
 * Binds mail search results into the shared result row: subject with a no-subject string resource,
 * sender, time and folder, an attachment icon, and a read or unread icon with matching font
 * weight. Unlike the document adapter, it sets its own click listener, an SDKCalloutListener
 * tagged "mails" that also gets the inherited portalId.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class MailResultsAdapter extends AbstractResultsAdapter {
  public MailResultsAdapter(Context context, String geoDomain, String query, List<ResultViewModel> mailResultViewModel) {
    super(context, geoDomain, query, mailResultViewModel);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
    if (holder instanceof ResultsHolder) {
      ResultsHolder resultsHolder = (ResultsHolder) holder;
      MailResultViewModel mailResultViewModel = (MailResultViewModel) getItem(position);
      resultsHolder.firstRowTitle.setText(mailResultViewModel.getSubject(), R.string.searchsdk_search_results_mail_no_subject);
      // Both branches set visibility because holders are reused; setting only VISIBLE would leave
      // the icon showing on later rows without attachments.
      if (mailResultViewModel.getHas_attachment()){
        resultsHolder.attachmentIcon.setVisibility(View.VISIBLE);
      } else {
        resultsHolder.attachmentIcon.setVisibility(View.GONE);
      }
      // setTransitionName exists only from API 21, so older devices skip it; the position suffix
      // gives each row's title a distinct name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        resultsHolder.firstRowTitle.setTransitionName("title_" + position);
      }
      resultsHolder.secondRowTitle.setText(mailResultViewModel.getSender_name());
      resultsHolder.secondRowSubTitle.setText(mailResultViewModel.getTime());
      resultsHolder.firstRowSubTitle.setText(mailResultViewModel.getFolder_name());
      // Unread mail gets the unread icon and a bold title; read mail is set back to the regular
      // font so a reused bold holder does not carry over.
      if (mailResultViewModel.getIs_mail_unread()) {
        resultsHolder.image.setImageResource(R.drawable.searchsdk_mail_unread);
        resultsHolder.firstRowTitle.applyBoldCustomFont(context);
      } else {
        resultsHolder.image.setImageResource(R.drawable.searchsdk_mail_read);
        resultsHolder.firstRowTitle.applyRegularCustomFont(context);
      }
      Highlighter.highlightSearchResults(mailResultViewModel.getSubject(), getQuery(), resultsHolder.firstRowTitle);
      SDKCalloutListener sdkCallOutListener = new SDKCalloutListener(context, position, "mails", portalId);
      resultsHolder.view.setOnClickListener(sdkCallOutListener);
    }
  }
}
