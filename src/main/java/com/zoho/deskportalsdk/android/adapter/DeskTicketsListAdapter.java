/*
 * Binds a list of ticket responses to RecyclerView rows, and adds one trailing row while
 * isLoading() is true. Each row shows the ticket number and subject, thread count, status,
 * priority, time since last change, a channel icon and the assignee's photo. A missing priority
 * falls back to the default from the priority response. Picasso loads the photo into a circle, and
 * a callback compares its ticket id with the one the holder now shows, so a recycled row does not
 * keep another ticket's image. Every row shares one click listener and carries its ticket as the
 * view tag.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskTicketsListAdapter extends DeskTicketsBaseAdapter {
    /**
     * Owned by the adapter: setData copies items into this list rather than keeping the caller's
     * list, and getData hands out this same instance.
     */
    private List<DeskTicketResponse> data = new ArrayList<>();
    private HashMap<String, String> colorMap;
    private Context mContext;
    /**
     * Shared by every row. A row takes the value current when it is bound, so rows bound before
     * setOnItemClickListener keep the older listener until they are bound again.
     */
    private View.OnClickListener mItemClickListener;

    public DeskTicketsListAdapter(Context context, RecyclerView recyclerView, DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener) {
        super(context, recyclerView, onLoadMoreListener);
        this.mContext = context;
        colorMap = DeskUtil.getColorMap();
    }


    @Override
    public DeskTicketsListHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new DeskTicketsListHolder(mInflater.inflate(R.layout.layout_desk_tickets_list_item, parent, false));
    }


    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int rv_position) {
        DeskTicketsListHolder viewHolder = (DeskTicketsListHolder)holder;
        DeskTicketResponse ticketModel = (DeskTicketResponse) data.get(rv_position);

        // For ticket number 101 and subject "Login fails" the text is "#101 Login fails".
        viewHolder.mSubView.setText("#"+ticketModel.getTicketNumber() + " " + ticketModel.getSubject());
        viewHolder.mThreadCountView.setText(String.valueOf(ticketModel.getThreadCount()));
        viewHolder.mStatusView.setText(ticketModel.getStatus());
        viewHolder.mPriorityView.setText(ticketModel.getPriority());
        // The modified time first goes through getDisplayTime, and calculateTimeElapsed then
        // builds the shown label from that value.
        Long displayTime = deskUtil.getDisplayTime(ticketModel.getModifiedTime());
        viewHolder.mTimeView.setText(deskUtil.calculateTimeElapsed(mContext,displayTime,false));
        // The tag carries the bound ticket so the shared listener can tell which row was tapped.
        // It is set again on every bind because holders are recycled.
        viewHolder.itemView.setOnClickListener(mItemClickListener);
        viewHolder.itemView.setTag(ticketModel);

        // Both channel views are hidden first so a recycled holder does not keep the previous
        // ticket's channel. Only the icon is shown again, and only when getChannelImgSrc returns
        // something other than -1.
        viewHolder.mChannelLogo.setVisibility(View.INVISIBLE);
        viewHolder.mChannelView.setVisibility(View.INVISIBLE);

        if(DeskUtil.getChannelImgSrc(ticketModel.getChannel()) != -1){
            viewHolder.mChannelView.setImageResource(DeskUtil.getChannelImgSrc(ticketModel.getChannel()));
            viewHolder.mChannelView.setVisibility(View.VISIBLE);
        }

        // Recorded so DeskPicassoImageCallback can tell whether the row still shows this ticket
        // when the image load ends.
        viewHolder.ticketId = Long.valueOf(ticketModel.getId());

        // A non-empty priority is kept. An empty one is replaced by getPriorityResponse()'s
        // default value, and left as it is when that response is null.
        if(!TextUtils.isEmpty(ticketModel.getPriority())){
            viewHolder.mPriorityView.setText(ticketModel.getPriority());
        }
        else if(getPriorityResponse() != null){
            viewHolder.mPriorityView.setText(getPriorityResponse().getDefaultValue());
        }

        // With no assignee the photo is hidden and reset to the default drawable, so a recycled
        // row shows no earlier assignee.
        if(TextUtils.isEmpty(ticketModel.getAssigneeId())) {
            viewHolder.mAssigneeImage.setVisibility(View.GONE);
            viewHolder.mAssigneeImage.setImageResource(R.drawable.ic_agent_default);
        } else {

            // The desk key is appended as a portalId query parameter to the path built by
            // getAssigneePhotoURL.
            String url = getAssigneePhotoURL(ticketModel.getAssigneeId()) + "?portalId=" + DeskFileHandler.getDeskKey();

            // The callback gets this ticket's id so that a result arriving after the holder is
            // bound to another ticket can be told apart.
            DeskPicassoUtil.getInstance(mContext).getPicassoBuilder().load(url).transform(new CircleTransform()).into(viewHolder.mAssigneeImage, new DeskPicassoImageCallback(viewHolder, Long.valueOf(ticketModel.getId())));
            viewHolder.mAssigneeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra position is counted for the loading row: 20 tickets while loading give 21
        // items.
        return (data.size() + (isLoading() ? 1 : 0));
    }

    public void setData(List<DeskTicketResponse> data){
        // Contents are replaced, not appended. The list is cleared before its size is read, so
        // currentSize is 0: an empty input takes the first branch and a non-empty one the last,
        // and both notify a full data-set change. A null list throws NullPointerException in
        // addAll.
        this.data.clear();
        int currentSize = this.data.size();
        this.data.addAll(data);
        if(currentSize == data.size()){
            notifyDataSetChanged();
        } else if(currentSize > 0){
            notifyItemInserted(currentSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list as a raw type, so changes made through it skip the adapter's
     * notify calls.
     */
    public List getData() {
        return this.data;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mItemClickListener = listener;
    }

    private String getAssigneePhotoURL(String agentId) {
        // For agent id "42" this gives the SDK domain followed by "portal/api/user/42/photo".
        return ZohoDeskPortalSDK.getDomain() +"portal/api/user/" + agentId +"/photo";
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding reuses them.
     * ticketId is rewritten on every bind.
     */
    private static class DeskTicketsListHolder extends RecyclerView.ViewHolder{

        TextView mSubView;
        TextView mThreadCountView;
        TextView mStatusView;
        TextView mPriorityView;
        TextView mTimeView;
        ImageView mChannelView;
        TextView mChannelLogo;
        ImageView mAssigneeImage;
        long ticketId;

        DeskTicketsListHolder(View v) {
            super(v);
            mSubView = (TextView) v.findViewById(R.id.ticket_subject);
            mTimeView = (TextView) v.findViewById(R.id.modified_time);
            mStatusView = (TextView) v.findViewById(R.id.ticket_status);
            mPriorityView = (TextView) v.findViewById(R.id.priority);
            mThreadCountView = (TextView) v.findViewById(R.id.thread_count);
            mChannelView = (ImageView) v.findViewById(R.id.channel);
            mChannelLogo = (TextView) v.findViewById(R.id.custom_channel);
            mAssigneeImage = (ImageView) v.findViewById(R.id.assignee_photo);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // 102 marks the trailing loading row, 0 a normal ticket row
        if(position == data.size() && isLoading()){
            return 102;
        }
        return 0;
    }

    /**
     * Counts tickets only, unlike getItemCount, which adds the loading row.
     */
    public int getSize(){
        return this.data.size();
    }

    /**
     * Guards image loads against holder recycling, since a load can finish after the holder has
     * been bound to a different ticket.
     */
    class DeskPicassoImageCallback implements Callback {

        DeskTicketsListHolder holder;
        long ticketId;

        DeskPicassoImageCallback(DeskTicketsListHolder holder, long ticketId){
            this.holder = holder;
            this.ticketId = ticketId;
        }

        @Override
        public void onSuccess() {
            // A success for a ticket the holder no longer shows clears the image instead of
            // leaving the wrong assignee's photo.
            if(holder.ticketId != ticketId){
                holder.mAssigneeImage.setImageDrawable(null);
            }
        }

        @Override
        public void onError(Exception e) {
            // The default drawable is applied only when the failed load still belongs to the
            // ticket on screen.
            if(holder.ticketId == ticketId) {
                holder.mAssigneeImage.setImageResource(R.drawable.ic_agent_default);
            }
        }
    }
}
