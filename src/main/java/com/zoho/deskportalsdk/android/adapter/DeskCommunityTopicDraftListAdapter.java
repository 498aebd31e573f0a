/*
 * Lists saved topic drafts, with one extra trailing row while more data loads. setTopicDraft
 * appends pages to draftList. dataStartedLoading and dataFinishedLoading toggle showLoadingMore
 * and insert or remove that last row. Tapping a draft asks topicInterface to open it by id, and
 * delete passes the id and position to topicInterface.deleteDraft. The adapter itself removes
 * nothing from the list.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.contract.DeskHelpContract;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DeskCommunityTopicDraftListAdapter extends DeskLoadmoreAdapter implements DeskHelpContract.AdapterContract{
	Pattern pattern;


	/**
	 * Raw list whose items must be DeskCommunityTopicDraftResponse, because binding casts each
	 * one.
	 */
	private List draftList=new ArrayList();

	private boolean showLoadingMore = false;

	private DeskCommunityContract.DeskTopics topicInterface;

	private static final int TOPIC_DRAFT = 0;
	private static final int LOAD_MORE = 1;

	private Context context;

	public DeskCommunityTopicDraftListAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, DeskCommunityContract.DeskTopics topicInterface, Context context) {
		super(recyclerView, onLoadMoreListener);
		this.topicInterface = topicInterface;
		this.context = context;
	}


	/**
	 * Appends rather than replaces, so passing the same page twice shows its drafts twice.
	 */
	public void setTopicDraft(List list){
		draftList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, so a caller that edits it must call a notify method afterwards.
	 */
	public List getDraftList(){
		return draftList;
	}

	@Override
	public int getItemViewType(int position) {

		// With 3 drafts and loading on, the count is 4: positions 0 to 2 are TOPIC_DRAFT and
		// position 3 is LOAD_MORE.
		if(position < draftList.size() && draftList.get(position) instanceof DeskCommunityTopicDraftResponse ){
			return TOPIC_DRAFT;
		}else{
			return LOAD_MORE;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {

		View itemView = null;
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Only TOPIC_DRAFT and LOAD_MORE come from getItemViewType; any other type would return
		// null.
		switch (viewType) {

			case TOPIC_DRAFT:
				itemView = inflater.inflate(R.layout.desk_community_topic_draft, parent, false);
				holder = new DraftHolder(itemView);
				break;
			case LOAD_MORE:
				itemView = inflater.inflate(R.layout.desk_subcategory_holder, parent, false);
				holder = new LoadViewHolder(itemView);
				break;
		}

		return holder;

	}

	@Override
	public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {

		switch (holder.getItemViewType()) {

			case TOPIC_DRAFT:
				topicDraftHolder((DraftHolder) holder,position);
				break;
			case LOAD_MORE:
				loadMoreHolder((LoadViewHolder) holder,position);
				break;

		}

	}

	@Override
	public int getItemCount() {

		int helpcenterTotalcount=draftList.size();

		// While more data is loading, one extra row is counted for the load-more item.
		int itemCount = helpcenterTotalcount + (showLoadingMore ? 1 : 0);

		return itemCount;
	}

	/**
	 * The loading row has no data to bind.
	 */
	private void loadMoreHolder(LoadViewHolder holder , int position){

	}

	private void topicDraftHolder(DraftHolder holder,final int position){

		// The cast holds because draftList is created as an ArrayList.
		holder.name.setText(((ArrayList<DeskCommunityTopicDraftResponse>) draftList).get(position).getSubject());

		holder.meta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is captured at bind time, so the size check guards against the list
				// having shrunk before the tap.
				if (draftList != null && draftList.size() > position) {
					String id = ((ArrayList<DeskCommunityTopicDraftResponse>) draftList).get(position).getId();
					topicInterface.getTopic(id);
				}
			}
		});

		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(draftList !=null && draftList.size()>position){
					String id = ((ArrayList<DeskCommunityTopicDraftResponse>)draftList).get(position).getId();
					topicInterface.deleteDraft(id,position);
				}
			}
		});
	}


	public class DraftHolder extends RecyclerView.ViewHolder{

		private ConstraintLayout meta;
		private TextView name ;
		private ImageView delete;

		public DraftHolder(View itemView) {
			super(itemView);

			meta = (ConstraintLayout) itemView.findViewById(R.id.desk_sdk_community_topic_draft_meta);
			name = (TextView) itemView.findViewById(R.id.desk_sdk_draft_subject);
			delete = (ImageView) itemView.findViewById(R.id.desk_sdk_draft_delete);

		}
	}

	public class LoadViewHolder extends RecyclerView.ViewHolder{


		public LoadViewHolder(View itemView) {
			super(itemView);

		}
	}

	@Override
	public void dataStartedLoading() {
		// Repeated start calls are no-ops, so at most one loading row exists.
		if (showLoadingMore) {
			return;
		}

		showLoadingMore = true;

		// The inserted position depends on getItemCount, which counts the loading row, so it points
		// at the new last item.
		notifyItemInserted(getLoadingMoreItemPosition());
	}

	@Override
	public void dataFinishedLoading() {
		if (!showLoadingMore) {
			return;
		}

		// Read before clearing the flag, because getLoadingMoreItemPosition returns -1 once
		// showLoadingMore is false. With 3 drafts this gives 3.
		final int position = getLoadingMoreItemPosition();

		showLoadingMore = false;
		notifyItemRemoved(position);

	}

	@Override
	public boolean isDataLoading() {

		return showLoadingMore;
	}


	private int getLoadingMoreItemPosition() {

		// While loading, the last index is the loading row; otherwise -1.
		return showLoadingMore ? getItemCount() - 1 : -1;
	}



}
