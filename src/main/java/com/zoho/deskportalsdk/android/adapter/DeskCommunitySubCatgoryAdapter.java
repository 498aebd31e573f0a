/*
 * RecyclerView adapter for community sub-categories, showing each one's name, post count and
 * comment count. It has no load-more row, so the item count is just the list size. Row taps pass
 * the item view, tagged with id, name and post count, to a listener. That listener is attached
 * only to rows bound after it was set.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.List;

public class DeskCommunitySubCatgoryAdapter extends RecyclerView.Adapter<DeskCommunitySubCatgoryAdapter.CommunitySubCategoryHolder> {

    final Context context;
    /**
     * Held by reference, so changes to the caller's list appear after a notify call.
     */
    List<DeskCommunityResponse> communities;

    public DeskCommunitySubCatgoryAdapter(List<DeskCommunityResponse> subCategories, Context context) {
        this.context = context;
        this.communities = subCategories;
    }

    @Override
    public CommunitySubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_community_subcategroy_holder, parent, false);
        CommunitySubCategoryHolder holder = new CommunitySubCategoryHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommunitySubCategoryHolder holder, int position) {

        final DeskCommunityResponse data = communities.get(position);

        holder.name.setText(data.getName());

        final int totalPost = data.getPostCount();
        final int totalComment = data.getCommentCount();

        holder.post.setText(this.context.getString(R.string.desk_library_community_category_posts, totalPost));
        holder.comment.setText(this.context.getString(R.string.desk_library_community_category_comments, totalComment));


        // Rows bound before setOnSubCategoryClickListener keep no listener until they are rebound.
        if(mOnSubCategoryClickListener != null) {
            holder.itemView.setTag(R.id.community_sub_category_id, data.getId());
            holder.itemView.setTag(R.id.community_sub_category_name, data.getName());
            holder.itemView.setTag(R.id.community_post_count, data.getPostCount());

            holder.itemView.setOnClickListener(mOnSubCategoryClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    private View.OnClickListener mOnSubCategoryClickListener;
    public void setOnSubCategoryClickListener(View.OnClickListener listener) {
        mOnSubCategoryClickListener = listener;
    }

    public class CommunitySubCategoryHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView post;
        public TextView comment;
        public ImageView image;


        public CommunitySubCategoryHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_name);
            post = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_post);
            comment = (TextView) itemView.findViewById(R.id.desk_community_subcategory_holder_comment);

            image = (ImageView) itemView.findViewById(R.id.desk_community_subcategory_holder_image);
        }
    }
}
