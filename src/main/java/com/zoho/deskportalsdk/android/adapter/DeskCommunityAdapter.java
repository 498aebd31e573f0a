/*
 * Binds community categories into RecyclerView rows showing name, description, post and forum
 * counts, a round image or a text logo, and a follow toggle for signed-in users. A follow tap
 * flips the model's flag at once, redraws the row, then passes the tapped view to the follow
 * listener. That view is tagged with the category id, the state before the tap and the position,
 * and revertFollowing flips the flag back. Category taps pass the row view, tagged with id, name,
 * counts and lock state, to the category listener. When hasFab() is true, one extra trailing slot
 * is counted.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.HashMap;
import java.util.List;

public class DeskCommunityAdapter extends DeskCommunityBaseAdapter {

	Context context;
    List<DeskCommunityResponse> communities;
    HashMap<String, String> colorMap;
    private int bgColor;
    private int positiveColor;
    private int negativeColor;
	/**
	 * Theme colours are resolved once here: positiveColor styles the "follow" action and
	 * negativeColor (secondary text colour) styles the "following" state.
	 */
	public DeskCommunityAdapter(List<DeskCommunityResponse> communities, Context context, HashMap<String, String> colorm, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener) {
		super(context, recyclerView, onLoadMoreListener);
		this.context = context;
		this.communities = communities;
		this.colorMap = colorm;

		bgColor = DeskUtil.getThemedColor(context, R.attr.deskLayoutColor);
		positiveColor = DeskUtil.getThemedColor(context, R.attr.positive_indicator);
		negativeColor = DeskUtil.getThemedColor(context, android.R.attr.textColorSecondary);
	}

	@Override
	public CommunityHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_community_category_holder, parent, false);
		CommunityHolder itemHolder = new com.zoho.deskportalsdk.android.adapter.DeskCommunityAdapter.CommunityHolder(itemView);
		// The cast requires the layout's root background to be a GradientDrawable, otherwise a
		// ClassCastException is thrown; each new holder gets its own tint.
		GradientDrawable drawable = (GradientDrawable) itemView.getBackground() ;
		drawable.setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
		return itemHolder;
	}
	
	@Override
	public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
		final CommunityHolder holder = (CommunityHolder) viewHolder;

		// communities.get throws if position is not below communities.size().
		final DeskCommunityResponse data = communities.get(position);
		TypedValue typedValue = new TypedValue();

		// Kept on the holder so DeskPicassoImageCallback can tell whether the row was rebound
		// before its image finished loading.
		holder.categoryId = data.getId();
		holder.name.setText(data.getName());
		holder.description.setText(data.getDescription());
		// Reset to VISIBLE first because holders are recycled, and a row that once had an empty
		// description would otherwise stay hidden.
		holder.description.setVisibility(View.VISIBLE);
		if(TextUtils.isEmpty(data.getDescription())) {
			holder.description.setVisibility(View.GONE);
		}

		final int totalPost = data.getPostCount();
		final int forumCount = data.getForumCount();

		holder.posts.setText(this.context.getString(R.string.desk_library_community_category_posts, totalPost));
		holder.forums.setText(this.context.getString(R.string.desk_library_community_category_forums, forumCount));

		holder.replies.setVisibility(View.GONE);
		holder.repliesCircle.setVisibility(View.GONE);

		// Hidden by default and shown only for signed-in users, so a recycled holder never keeps a
		// stale indicator.
		holder.folowingIndicator.setVisibility(View.GONE);
		final ZohoDeskPortalSDK deskBuilder = ZohoDeskPortalSDK.getInstance((Application) this.context.getApplicationContext());
		if (deskBuilder.isUserSignedIn()) {
			final boolean isFollowing = data.getIsFollowing();

			// The tags let the follow listener read the category id, the follow state before the
			// tap and the row position from the clicked view.
			holder.folowingIndicator.setTag(R.id.community_category_id, data.getId());
			holder.folowingIndicator.setTag(R.id.community_follow, isFollowing);
			holder.folowingIndicator.setTag(R.id.adapter_position, position);

			holder.folowingIndicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					// The flag is flipped before the listener runs so the redraw shows the new
					// state immediately. The tag keeps the old state, and revertFollowing can undo
					// the flip. mFollowClickListener is called without a null check, so it must be
					// set before a signed-in user taps.
					data.setIsFollowing(!isFollowing);
					notifyItemChanged(position);
					mFollowClickListener.onClick(view);
				}
			});

			holder.folowingIndicator.setVisibility(View.VISIBLE);

			// A followed category shows the unfollow icon with its text and icon in negativeColor.
			// Otherwise it shows the follow icon in positiveColor.
			Drawable drawable = isFollowing ? this.context.getResources().getDrawable(R.drawable.ic_community_unfollow) : this.context.getResources().getDrawable(R.drawable.ic_community_follow);

			holder.followingTxt.setText(this.context.getString(isFollowing ? R.string.desk_library_following : R.string.desk_library_follow));
			holder.followingTxt.setTextColor((isFollowing ? negativeColor: positiveColor));

			holder.followingImg.setImageDrawable(drawable);
			holder.followingImg.setColorFilter(isFollowing ? negativeColor: positiveColor) ;
		}

		String categoryImageUrl = data.getPhotoUrl();
		String logoText = data.getName();

		// The name-based logo is set up before any image load. onError does nothing, so a failed
		// load leaves the views as set here.
		if (logoText != null && !TextUtils.isEmpty(logoText)) {
			DeskUtil.showLogoText(logoText, holder.image, holder.logo);
		}

		// The desk key is appended as a portalId query parameter and the result is cropped to a
		// circle. On success the callback hides the text logo, but only if the holder still shows
		// the same category.
		if (categoryImageUrl != null && !categoryImageUrl.equals("")) {
			DeskPicassoUtil.getInstance(this.context).getPicassoBuilder()
					.load(categoryImageUrl + "?portalId=" + DeskFileHandler.getDeskKey())
					.transform(new CircleTransform()).into(holder.image, new DeskPicassoImageCallback(holder, logoText, data.getId()));
			holder.image.setVisibility(View.VISIBLE);
		}

		// Tags and the click listener are applied only if a listener was set before this row was
		// bound; rows bound earlier get it on their next bind.
		if(mOnCategoryClickListener != null) {
			holder.itemView.setTag(R.id.community_category_id, data.getId());
			holder.itemView.setTag(R.id.community_category_name, data.getName());
			holder.itemView.setTag(R.id.community_post_count, data.getPostCount());
			holder.itemView.setTag(R.id.community_category_child_count, data.getForumCount());
			holder.itemView.setTag(R.id.community_is_locked, data.isLocked());

			holder.itemView.setOnClickListener(mOnCategoryClickListener);
		}
	}

	/**
	 * Picasso callback tied to one holder and the category id it was loading for, so a late result
	 * can be matched against the holder's current categoryId.
	 */
	class DeskPicassoImageCallback implements Callback {

		CommunityHolder holder;
		String title;
		long categoryId;
		DeskPicassoImageCallback(CommunityHolder holder, String title, long categoryId) {
			this.holder = holder;
			this.title = title;
			this.categoryId = categoryId;
		}

		public void onSuccess() {

			// The holder may have been rebound to another category while the image was loading
			if(holder.categoryId != categoryId) {
				holder.image.setImageDrawable(null);
			} else {
				holder.logo.setVisibility(View.GONE);
			}
		}
		public void onError(Exception e) {
		}
	}

	/**
	 * Only request code 1 with RESULT_OK is handled. A missing "position" extra reads as -1 and is
	 * ignored. For example, position 2 with 5 posts becomes 6, followed by a full refresh.
	 */
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {

		if(requestCode == 1 && resultCode == Activity.RESULT_OK) {

			int position = data.getIntExtra("position", -1);

			if(position != -1) {

				communities.get(position).setPostCount(communities.get(position).getPostCount() + 1);
				notifyDataSetChanged();
			}
		}
	}

	class CommunityHolder extends RecyclerView.ViewHolder {
		private TextView name;
		private TextView description;
		private TextView posts;

		private TextView forums;

		private View folowingIndicator;

		public ImageView image;
		private TextView logo;

		private View circle;

		private TextView followingTxt;
		public ImageView followingImg;

		private TextView replies;
		private View repliesCircle;
		private long categoryId;

		public CommunityHolder(View itemView) {
			super(itemView);
			
			name = (TextView) itemView.findViewById(R.id.desk_community_category_holder_name);
			description = (TextView) itemView.findViewById(R.id.desk_community_category_holder_description);
			posts = (TextView) itemView.findViewById(R.id.desk_community_category_holder_Posts);
			forums = (TextView) itemView.findViewById(R.id.desk_community_category_holder_forums);

			image = (ImageView) itemView.findViewById(R.id.desk_community_category_holder_image);
			logo = (TextView) itemView.findViewById(R.id.desk_community_category_holder_logo) ;

			circle = itemView.findViewById(R.id.imageView3);

			folowingIndicator = itemView.findViewById(R.id.following_indicator);
			followingTxt = (TextView) itemView.findViewById(R.id.following_txt);
			followingImg = (ImageView) itemView.findViewById(R.id.following_img);

			replies = (TextView) itemView.findViewById(R.id.desk_community_category_holder_replies);
			repliesCircle = (ImageView)  itemView.findViewById(R.id.imageView2);
		}
	}

	@Override
	public int getItemViewType(int position) {
	 	// With 4 communities and hasFab() true, positions 0 to 3 use the base type and position 4
	 	// gets type 103.
	 	return communities != null && position == communities.size() && hasFab() ? 103 : super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// Unlike getItemViewType, this reads communities without a null check, so the list must be
		// non-null.
		return communities.size() + (hasFab() ? 1 : 0) ;
	}

	/**
	 * Both listeners stay null until set; the category listener is optional at bind time.
	 */
	private View.OnClickListener mOnCategoryClickListener, mFollowClickListener;
	public void setOnCategoryClickListener(View.OnClickListener listener) {
		mOnCategoryClickListener = listener;
	}

	public void setFollowClickListener(View.OnClickListener listener) {
		mFollowClickListener = listener;
	}

	/**
	 * Undoes the optimistic follow flip for one row. position must be within the list, since
	 * communities.get throws otherwise.
	 */
	public void revertFollowing(int position) {

		if(communities != null && communities.get(position) != null) {
			final DeskCommunityResponse data = communities.get(position);
			data.setIsFollowing(!data.getIsFollowing());
			notifyItemChanged(position);
		}
	}
}
