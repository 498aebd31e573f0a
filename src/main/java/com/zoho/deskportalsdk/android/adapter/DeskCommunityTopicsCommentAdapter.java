/*
 * Feeds a RecyclerView showing one forum topic followed by its comments: adapter position 0 is the
 * topic details row, position 1 is a comments header once any comment exists, then one row per
 * comment, then rows the code types as 102 and 103. Comment list index i sits at adapter position
 * i + 2, and binding, result handling and insertion notices all rely on that mapping. Binding
 * builds attachment rows and per-row popup menus whose choices go to the comment contract. Those
 * menus depend on sign-in, the lock state and whether the current user created the item. Screens
 * push changes back through setCommentsList, setForumData, removeComment and onActivityResult.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.customview.CommentsTextView;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskCommunityTopicsCommentAdapter extends DeskCommunityBaseAdapter {

    Context context;

    /**
     * View type for the comments header row at position 1; COMMENT_TYPE (0) and TOPIC_DETAILS (2)
     * are the other types built by this class.
     */
    private static final int COMMENT_HEADER = 3;


    LayoutInflater layoutInflater;

    private static final int COMMENT_TYPE = 0;

    private static final int TOPIC_DETAILS = 2;

    private View.OnClickListener mActionClickListener;

    private View.OnClickListener mReplyClickListener;

    View.OnClickListener mAttachClickListener;

    HashMap<String, String> colorMap;

    private TopicDetailsHolder detailsHolder;

    private boolean isCategoryFollowing = false;

    /**
     * When true, neither comment rows nor the topic row show their reply, edit or delete menus,
     * even for a signed-in creator.
     */
    private boolean isLocked = false;

    private DeskFileHandler fileHandler;

    /**
     * Comments in display order, with replies placed after their parent; removeComment relies on
     * that order when it sweeps a parent's replies.
     */
    List<DeskForumCommentResponse> commentsList = new ArrayList<>();

    private DeskCommunityContract.commentContract mContract;

    /**
     * Stored on every comment attachment view as its forum id tag.
     */
    long mTopicId;

    private String statusBG;

    private DeskRigidWebView.DeskWebInterface topicDetailsInterface;

    /**
     * Topic shown in row 0; while it is null, bindTopicDetails leaves that row as inflated and
     * getItemCount counts one row fewer.
     */
    private DeskForumResponse forumData;

    private DeskUtil deskUtil;

    public DeskCommunityTopicsCommentAdapter(RecyclerView recyclerView, DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener,
                                             DeskForumResponse forumResponse, List<DeskForumCommentResponse> commentsList, Context context, HashMap<String, String> colorMap,
                                             View.OnClickListener mAttachClickListener, long topicId, DeskCommunityContract.commentContract contract, boolean islocked) {

        super(context, recyclerView, onLoadMoreListener);
        this.context = context;
        this.mContract = contract;
        this.layoutInflater = LayoutInflater.from(context);
        this.colorMap = colorMap;
        this.mAttachClickListener = mAttachClickListener;
        this.mTopicId = topicId;
        // A null list leaves the adapter with an empty list; otherwise the items are copied into
        // the adapter's own list, so later changes to the caller's list do not show here.
        if (commentsList != null) {
            this.commentsList.addAll(commentsList);
        }
        this.forumData = forumResponse;
        deskUtil = DeskUtil.getInstance(context);
        fileHandler = DeskFileHandler.getInstance(context);
        this.isLocked = islocked;
        statusBG = deskUtil.getStatusBG();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(final ViewGroup parent, int viewType) {

        // Any view type other than TOPIC_DETAILS and COMMENT_HEADER gets a comment row here.
        if (viewType == TOPIC_DETAILS) {
            TopicDetailsHolder detailsHolder = new TopicDetailsHolder(layoutInflater.inflate(R.layout.layout_comments_header, parent, false));
            // The web interface is attached only when the row is created, so setTopicWebInterface
            // has to be called before the details row is first built for it to take effect.
            detailsHolder.webView.setWebViewInterface(topicDetailsInterface);
            // The status background must be a GradientDrawable for this cast; it is tinted with
            // the theme's accent colour.
            GradientDrawable drawable = (GradientDrawable) detailsHolder.status.getBackground();
            drawable.setColor(DeskUtil.getThemedColor(context, R.attr.colorAccent));
            detailsHolder.status.setBackground(drawable);
            return detailsHolder;
        }
        else if (viewType == COMMENT_HEADER)
        {
            return new CommentsHeaderHolder(layoutInflater.inflate(R.layout.layout_comments_title, parent, false));
        }
        else
        {
            View mView = layoutInflater.inflate(R.layout.desk_community_topics_comments_holder, parent, false);
            return new CommunityTopicsCommentHolder(mView);
        }

    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int pos) {

        // Row 0 is filled by bindTopicDetails, and the header row has no data to bind.
        if (getItemViewType(pos) == TOPIC_DETAILS) {
            bindTopicDetails((TopicDetailsHolder) holder);
            return;
        }

        if (getItemViewType(pos) == COMMENT_HEADER)
        {
            return;
        }

        final CommunityTopicsCommentHolder commentHolder = (CommunityTopicsCommentHolder) holder;
        // Comment rows start after the details and header rows, so adapter position 2 maps to
        // list index 0.
        final DeskForumCommentResponse commentResponse = commentsList.get(pos - 2);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) commentHolder.rootView.getLayoutParams();


        // Rows are recycled, so both branches set margin, padding and separator. Replies get no
        // top margin, 32dp left padding and a visible top separator. Top-level comments get an 8dp
        // top margin, 16dp left padding and no separator.
        if (commentResponse.isReply()) {

            // if the comment is reply we set the top margin to 0
            params.setMargins(params.leftMargin, 0, params.rightMargin, 0);
            commentHolder.rootView.setPadding(DeskUtil.dpToPx(context, 32), commentHolder.rootView.getPaddingTop(), commentHolder.rootView.getPaddingRight(), commentHolder.rootView.getPaddingBottom());
            commentHolder.topSeperator.setVisibility(View.VISIBLE);
        } else {
            params.setMargins(params.leftMargin, DeskUtil.dpToPx(context, 8), params.rightMargin, 0);
            commentHolder.rootView.setPadding(DeskUtil.dpToPx(context, 16), DeskUtil.dpToPx(context, 8), commentHolder.rootView.getPaddingRight(), commentHolder.rootView.getPaddingBottom());
            commentHolder.topSeperator.setVisibility(View.GONE);
        }

        final TypedValue value = new TypedValue();

        String mCreatorImage = commentResponse.getCreator().getPhotoUrl();

        String topics = commentResponse.getCreator().getName();

        // Recording the id before loading the photo lets DeskPicassoImageCallback tell whether
        // this holder was rebound to another comment by the time the image arrives.
        commentHolder.commentId = commentResponse.getId();

        commentHolder.creatorName.setText(topics);
        // The initials logo is set up first so the row has an avatar even when the photo is
        // missing or fails to load.
        if(!TextUtils.isEmpty(topics)){
            DeskUtil.showLogoText(topics, commentHolder.creatorImage, commentHolder.creatorlogo);
        }
        if (mCreatorImage != null && !mCreatorImage.equals("")) {
            // The portal key is appended as a portalId query parameter, and the image is cropped
            // to a circle.
            DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(mCreatorImage + "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform()).into(commentHolder.creatorImage, new DeskPicassoImageCallback(commentHolder, topics, commentResponse.getId()));
            commentHolder.creatorImage.setVisibility(View.VISIBLE);
        }

        Long longTime = deskUtil.getDisplayTime(commentResponse.getCreatedTime());
        String time = deskUtil.calculateTimeElapsed(context, longTime, false);

        commentHolder.updateDays.setText(time);
        // From API 21 the comment renders as HTML in the web view; older versions show it in a
        // text view whose collapsed state is handled by checkEnableShowMore.
        if (Build.VERSION.SDK_INT >= 21) {
            commentHolder.comments.setContent(commentResponse.getContent(), true, "https://discussions.example/");
        } else {
            checkEnableShowMore(commentHolder, commentResponse.getContent());
            commentHolder.commentsDescription.setText(commentResponse.getContent());
        }

        // Attachment rows from the previous binding of this recycled holder are cleared, and the
        // section stays hidden unless the comment has attachments.
        commentHolder.attachmentsContainer.removeAllViews();

        commentHolder.attachmentsContainerParent.setVisibility(View.GONE);


        if (commentResponse.getAttachments().size() > 0) {

            commentHolder.attachmentsContainerParent.setVisibility(View.VISIBLE);

            for (int i = 0; i < commentResponse.getAttachments().size(); i++) {

                DeskAttachmentResponse attachment = commentResponse.getAttachments().get(i);

                View attachmentView = layoutInflater.inflate(R.layout.layout_desk_attachment_row, commentHolder.attachmentsContainer, false);

                commentHolder.attachmentsContainer.addView(attachmentView);

                // The attachment click listener receives the row view, so these tags carry its
                // inputs: forum id, comment id, attachment index, and the whole attachment list as
                // the plain tag.
                attachmentView.setTag(R.id.forum_id, mTopicId);
                attachmentView.setTag(R.id.comment_id, commentResponse.getId());
                attachmentView.setTag(R.id.desk_attach_pos, i);
                attachmentView.setTag(commentResponse.getAttachments());

                TextView textView = attachmentView.findViewById(R.id.tvAttachmentName);
                ImageView attachmentImageType = attachmentView.findViewById(R.id.attachment_image_type);
                TextView sizeTextview = attachmentView.findViewById(R.id.tvAttachmentSize);

                int resource = DeskUtil.getAttachmentResource(attachment.getName());

                attachmentImageType.setImageResource(resource);
                textView.setText(attachment.getName());
                sizeTextview.setText(DeskUtil.readableFileSize(attachment.getSize()));

                attachmentView.setOnClickListener(mAttachClickListener);

            }

        }

        // A positive getCommentId marks a reply: the parent id goes under comment_id and the
        // reply's own id under reply_id. A top-level comment uses its own id as comment_id and -1
        // as reply_id; for example, a reply 55 under comment 40 is tagged 40 and 55.
        if (commentResponse.getCommentId() > 0) {
            commentHolder.moreAction.setTag(R.id.comment_id, commentResponse.getCommentId());
            commentHolder.moreAction.setTag(R.id.reply_id, commentResponse.getId());
        } else {
            commentHolder.moreAction.setTag(R.id.comment_id, commentResponse.getId());
            commentHolder.moreAction.setTag(R.id.reply_id, -1);
        }

        // Menus are offered only to a signed-in user on an unlocked topic; in every other case the
        // more button is hidden.
        if (ZohoDeskPortalSDK.getInstance((Application)context.getApplicationContext()).isUserSignedIn() && !isLocked) {

            PopupMenu popup = new PopupMenu(context, commentHolder.moreAction);
            boolean enableMenu = false;

            // Reply is added only for top-level comments. Edit and delete need the creator's id,
            // compared as a string, to equal the stored current user id.
            if (!commentResponse.isReply()) {
                popup.getMenu().add(1, R.id.reply, 1, R.string.desk_library_thread_option_comment);
                enableMenu = true;
            }

            if(commentResponse.getCreator() != null && String.valueOf(commentResponse.getCreator().getId()).equals(fileHandler.getCurrentUserID())) {
                popup.getMenu().add(1, R.id.edit, 2, R.string.desk_library_thread_option_edit);
                popup.getMenu().add(1, R.id.delete, 3, R.string.desk_library_thread_option_delete);
                enableMenu = true;
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Ids are worked out the same way as the tags above. Delete therefore receives
                    // the parent id plus the reply id for a reply, and the comment id with -1 for
                    // a top-level comment.
                    long id = -1;
                    long replyId = -1;
                    if (commentResponse.getCommentId() > 0) {
                        id = commentResponse.getCommentId();
                        replyId = commentResponse.getId();
                    } else {
                        id = commentResponse.getId();
                    }
                    if (item.getItemId() == R.id.delete) {
                        // pos is the adapter position captured at bind time, passed on so the
                        // contract can refer back to this row.
                        mContract.deleteComment(id, replyId, pos);
                    } else if (item.getItemId() == R.id.edit) {
                        mContract.editComment(commentResponse, pos);
                    } else if (item.getItemId() == R.id.reply) {
                        mContract.commentReply(id);
                    }
                    return true;
                }
            });
            commentHolder.moreAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.show();
                }
            });

            // The button appears only when at least one item was added; for example, a signed-in
            // user viewing another user's reply gets neither reply nor edit, so the button is
            // hidden.
            if (enableMenu) {
                commentHolder.moreAction.setVisibility(View.VISIBLE);
            } else {
                commentHolder.moreAction.setVisibility(View.GONE);
            }

        } else {
            commentHolder.moreAction.setVisibility(View.GONE);
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. A missing position extra defaults to 2; an
     * edit updates list index position - 2, while a new comment is inserted at list index
     * position.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The comment arrives as JSON in the comment extra and is rebuilt with Gson.
            Gson gson = new Gson();

            boolean isEdit = data.getBooleanExtra("isEdited", false);
            int position = data.getIntExtra("position", 2);
            DeskForumCommentResponse deskForumCommentResponse = gson.fromJson(data.getStringExtra("comment"), DeskForumCommentResponse.class);

            // An edit keeps the existing object and copies over only its content and attachments,
            // so every other field of the listed comment is left as it was.
            if (isEdit) {
                DeskForumCommentResponse mItem = commentsList.get(position - 2);
                mItem.setContent(deskForumCommentResponse.getContent());
                mItem.setAttachments(deskForumCommentResponse.getAttachments());
                notifyItemChanged(position);
            } else {
                commentsList.add(position, deskForumCommentResponse);
                // The notice is always for adapter position 2, the first comment row, whatever
                // list index received the new item.
                notifyItemInserted(2);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the comments, a row while loading, the topic row when forumData is set, the
        // header when comments exist, and one final row. For example, 3 comments, not loading and
        // a topic set gives 3 + 0 + 1 + 1 + 1 = 6 rows.
        return commentsList.size() + (isLoading() ? 1 : 0)  + (forumData != null ? 1 : 0) + (commentsList.size() > 0 ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order, so the last position is typed 103 before the header and loading
        // checks. With 3 comments while loading the count is 7: 0 details, 1 header, 2 to 4
        // comments, 5 (size + 2) typed 102, 6 typed 103.
        if (position == 0)
            return TOPIC_DETAILS;
        if (position == getItemCount()-1)
            return 103;
        if(commentsList.size() > 0 && position == 1)
            return COMMENT_HEADER;
        // With no comments there is no header, so the row typed 102 moves up to position 1.
        if (commentsList.isEmpty() && isLoading() && position == 1) {
            return 102;
        } else if (position == commentsList.size() + 1 + (commentsList.size() > 0 ? 1 : 0))
            return 102;
        else
            return COMMENT_TYPE;
    }

    public void setCommentsList(List<DeskForumCommentResponse> commentList, boolean isDelete, int pos) {
        int currentPos = this.commentsList.size();
        // The list is replaced by a copy of the given one, so the caller keeps its own list
        // separate from the adapter's.
        this.commentsList = new ArrayList<>(commentList);
        // Keeps as many off-screen views cached as there are rows; mRecyclerView is set in
        // onAttachedToRecyclerView.
        mRecyclerView.setItemViewCacheSize(getItemCount());
        // A list index passed in pos is announced as an insertion at adapter position pos + 2, as
        // long as that position falls inside the new item count.
        if(pos != -1 && (pos + 2) < getItemCount())
        {
            notifyItemInserted(pos + 2);
            return;
        }
        // The first comments ever are announced at position 1, where the header appears. Growth is
        // announced at currentPos + 2, the row of the first new item; for example, 5 old and 8 new
        // comments give position 7. Any other change refreshes everything.
        if (currentPos == 0 && commentList.size() > 0) {
            notifyItemInserted(1);
        } else if (commentList != null && currentPos < commentList.size()) {
            notifyItemInserted((currentPos + 2));
        } else {
            notifyDataSetChanged();
        }

    }

    public int getSize() {
        return commentsList.size();
    }

    /**
     * Holds the comments title row, which onBindNormalItemView leaves unbound.
     */
    static class CommentsHeaderHolder extends RecyclerView.ViewHolder
    {

        CommentsHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the topic row's views, looked up once at creation, so bindTopicDetails can fill them
     * on each bind.
     */
    static class TopicDetailsHolder extends RecyclerView.ViewHolder {
        TextView topics;
        TextView creatorName;
        TextView updateDays;
        TextView status;
        TextView creatorLogo;
        ImageView mTopicsType;
        LinearLayout attachmentsContainer;
        DeskRigidWebView webView;
        ImageView creatorImage;
        ImageView moreActionBtn;

        TopicDetailsHolder(View itemView) {
            super(itemView);
            attachmentsContainer = itemView.findViewById(R.id.desk_forum_attachments);
            creatorName = itemView.findViewById(R.id.desk_community_tpoics_owner_name);
            updateDays = itemView.findViewById(R.id.desk_community_tpoics_update_days);
            status = itemView.findViewById(R.id.desk_community_tpoics_view_page_status);
            topics = itemView.findViewById(R.id.desk_community_topics);
            creatorLogo = itemView.findViewById(R.id.desk_community_topics_creator_logo);
            mTopicsType = itemView.findViewById(R.id.desk_community_topics_level);
            webView = itemView.findViewById(R.id.topicsSummary);
            creatorImage = itemView.findViewById(R.id.desk_community_topics_creator_image);
            moreActionBtn = itemView.findViewById(R.id.more_action);
        }

    }

    /**
     * Declared as an inner class so its constructor can use the adapter's context; it caches the
     * comment row's views for binding.
     */
    public class CommunityTopicsCommentHolder extends RecyclerView.ViewHolder {
        TextView creatorName, updateDays, creatorlogo;

        ImageView creatorImage;

        LinearLayout attachmentsContainer;

        DeskRigidWebView comments;

        ConstraintLayout rootView;

        CommentsTextView commentsDescription;

        View commentsDescriptionLayout;

        View commentsShowMore;

        View moreAction,attachmentsContainerParent;
        /**
         * Id of the comment this holder currently shows; it is set during binding and compared by
         * the image callback to detect reuse.
         */
        long commentId;

        View topSeperator;

        public CommunityTopicsCommentHolder(View view) {
            super(view);
            rootView = (ConstraintLayout) view;
            creatorName = view.findViewById(R.id.desk_community_topics_comments_riser_name);
            updateDays = view.findViewById(R.id.desk_community_topics_comments_rise_time);
            comments = view.findViewById(R.id.desk_community_topics_comments);
            creatorlogo = view.findViewById(R.id.desk_community_topics_comment_creator_logo);
            creatorImage = view.findViewById(R.id.desk_community_topics_comments_creator_image);
            attachmentsContainer = view.findViewById(R.id.desk_forum_comment_attachments);

            attachmentsContainerParent = view.findViewById(R.id.desk_forum_comment_attachments_container);

            context.obtainStyledAttributes(new int[]{
                    R.attr.deskLayoutColor
            }).recycle();


            {
                commentsDescription = view.findViewById(R.id.comments_description);
                commentsDescriptionLayout = view.findViewById(R.id.description_layout);
                commentsShowMore = view.findViewById(R.id.show_more);
                moreAction = view.findViewById(R.id.desk_sdk_more_action);

            }

            topSeperator = view.findViewById(R.id.top_seperator);

        }
    }

    /**
     * Picasso callback that keeps the holder, creator name and comment id from load time, so a
     * result arriving after the holder is rebound does not touch the new comment's avatar.
     */
    class DeskPicassoImageCallback implements Callback {

        CommunityTopicsCommentHolder holder;
        String title;
        long commentId;

        DeskPicassoImageCallback(CommunityTopicsCommentHolder holder, String title, long id) {
            this.holder = holder;
            this.title = title;
            this.commentId = id;
        }

        @Override
        public void onSuccess() {
            // If the holder now shows another comment, the loaded image is cleared; otherwise the
            // photo stays and the initials logo is hidden.
            if(holder.commentId != commentId) {
                holder.creatorImage.setImageDrawable(null);
            } else {
                holder.creatorlogo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Exception e) {
            // On failure the initials logo is redrawn, but only while the holder still shows the
            // same comment.
            if(holder.commentId == commentId) {
                if (!TextUtils.isEmpty(title)) {
                    DeskUtil.showLogoText(title, holder.creatorImage, holder.creatorlogo);
                }
            }
        }
    }

    private void bindTopicDetails(final TopicDetailsHolder holder) {
        detailsHolder = holder;
        if (forumData == null) {
            return;
        }
        // Each rebind clears the old attachment rows, so a second bind does not duplicate them;
        // with no attachments the container is hidden.
        if (forumData.getAttachments() != null && forumData.getAttachments().size() != 0) {
            holder.attachmentsContainer.setVisibility(View.VISIBLE);

            // Obtaining the attachment Title view which is the first child and Re-adding them.
            View attachmentLabel = holder.attachmentsContainer.getChildAt(0);
            holder.attachmentsContainer.removeAllViews();
            holder.attachmentsContainer.addView(attachmentLabel);

            for (int i = 0; i < forumData.getAttachments().size(); i++) {
                DeskAttachmentResponse attachment = forumData.getAttachments().get(i);
                View attachmentView = layoutInflater.inflate(R.layout.layout_desk_attachment_row, holder.attachmentsContainer, false);
                holder.attachmentsContainer.addView(attachmentView);
                // Topic attachments are tagged with the forum id, their index and the full list,
                // but carry no comment id tag.
                attachmentView.setTag(R.id.forum_id, forumData.getId());
                attachmentView.setTag(R.id.desk_attach_pos, i);
                attachmentView.setTag(R.id.desk_attach_pos, i);
                attachmentView.setTag(forumData.getAttachments());
                TextView attachmentName = attachmentView.findViewById(R.id.tvAttachmentName);
                ImageView attachmentImageType = attachmentView.findViewById(R.id.attachment_image_type);
                TextView sizeTextview = attachmentView.findViewById(R.id.tvAttachmentSize);
                int resource = DeskUtil.getAttachmentResource(attachment.getName());
                attachmentImageType.setImageResource(resource);
                attachmentName.setText(attachment.getName());
                sizeTextview.setText(DeskUtil.readableFileSize(attachment.getSize()));
                attachmentView.setOnClickListener(mAttachClickListener);
            }
        } else {
            holder.attachmentsContainer.setVisibility(View.GONE);
        }

        // Known topic types each pick an icon; any other value, including null, hides the type
        // icon.
        String type = forumData.getType();
        holder.mTopicsType.setVisibility(View.VISIBLE);
        if ("ANNOUNCEMENT".equals(type)) {
            holder.mTopicsType.setImageResource(R.drawable.desk_symbol_announcement);
        } else if ("QUESTION".equals(type)) {
            holder.mTopicsType.setImageResource(R.drawable.desk_sumbol_question_mark);
        } else if ("IDEA".equals(type)) {
            holder.mTopicsType.setImageResource(R.drawable.desk_symbol_idea);
        } else if ("PROBLEM".equals(type)) {
            holder.mTopicsType.setImageResource(R.drawable.desk_symbol_problem);
        } else {
            holder.mTopicsType.setVisibility(View.GONE);
        }

        boolean updateMoreActionsMenu = false;
        // Content is pushed to the web view only until setContentLoaded marks it loaded, so
        // rebinding does not reload it. updateMoreActionsMenu records that content was set during
        // this bind.
        if (!forumData.isContentLoaded() && forumData.getContent() != null) {
            holder.webView.setContent(forumData.getContent(), true, "https://discussions.example/");
            holder.creatorImage.setVisibility(View.GONE);
            holder.creatorLogo.setVisibility(View.GONE);
            updateMoreActionsMenu = true;
        }
        if(forumData.getCreator() != null) {
            DeskUtil.showLogoText(forumData.getCreator().getName(), holder.creatorImage, holder.creatorLogo);
        }
        // The photo replaces the initials only on a successful load; a failure leaves whatever
        // showLogoText produced.
        if (forumData.getCreator() != null && !TextUtils.isEmpty(forumData.getCreator().getPhotoUrl())) {
            DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(forumData.getCreator().getPhotoUrl() + "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform()).into(holder.creatorImage, new Callback() {
                @Override
                public void onSuccess() {
                    holder.creatorLogo.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            holder.creatorImage.setVisibility(View.VISIBLE);
        }
        holder.topics.setText(forumData.getSubject());
        holder.creatorName.setText(forumData.getCreator() != null ? forumData.getCreator().getName() : null);
        Long longTime = deskUtil.getDisplayTime(forumData.getCreatedTime());
        String time = deskUtil.calculateTimeElapsed(context, longTime, false);
        holder.updateDays.setText(time);
        holder.status.setVisibility(View.GONE);
        // The status badge stays hidden unless a status other than NOSTATUS exists; when it is
        // shown, the name and the badge are each capped at 100dp wide.
        if (forumData.getStatus() != null && !forumData.getStatus().equals("NOSTATUS")) {
            holder.creatorName.setMaxWidth(DeskUtil.dpToPx(context, 100));
            holder.status.setMaxWidth(DeskUtil.dpToPx(context, 100));
            // Spaces become underscores to form the resource name suffix, so a status "A B" is
            // looked up as community_topics_status_A_B under the prefix.
            holder.status.setText(getStringResourceByName(forumData.getStatus().replace(" ", "_")));
            holder.status.setVisibility(View.VISIBLE);
        }
        // A new popup is built on each bind; its items act on whatever forumData holds when they
        // are clicked.
        final PopupMenu popup = getMoreActionsMenu(holder.moreActionBtn);
        holder.moreActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout. The button is shown
        // only to the signed-in creator of an unlocked topic whose content has been set.
        holder.moreActionBtn.setVisibility(View.INVISIBLE);
        // Here the current user id is parsed to a long and compared numerically, whereas comment
        // rows compare ids as strings.
        if (ZohoDeskPortalSDK.getInstance((Application)context.getApplicationContext()).isUserSignedIn() && forumData.getCreator() != null && forumData.getCreator().getId() == Long.valueOf(fileHandler.getCurrentUserID()).longValue() && !isLocked) {
            if (updateMoreActionsMenu || forumData.isContentLoaded()) {
                holder.moreActionBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only row 0 is rebound, so comment rows pick up a new lock state only when they are next
     * bound.
     */
    public void setForumData(boolean isLocked, DeskForumResponse forumData) {
        this.isLocked = isLocked;
        this.forumData = forumData;
        notifyItemChanged(0);
    }

    /**
     * Looks up a string resource by the built name in the app package; getIdentifier returns 0
     * when none exists, and then the raw underscored status text is shown.
     */
    private String getStringResourceByName(String res) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier("desk.library.community_topics_status_" + res, "string", packageName);
        if(resId == 0) {
            return res;
        } else {
            return context.getString(resId);
        }
    }

    public void setCategoryFollowing(boolean isFollowing) {
        isCategoryFollowing = isFollowing;
    }

    /**
     * Both items are always present; whether the user can reach them is decided by the button's
     * visibility in bindTopicDetails.
     */
    private PopupMenu getMoreActionsMenu(View anchorView) {
        PopupMenu popup = new PopupMenu(context, anchorView);
        popup.getMenu().add(1, R.id.edit, 1, R.string.desk_library_thread_option_edit);
        popup.getMenu().add(1, R.id.delete, 2, R.string.desk_library_thread_option_delete);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.delete) {
                    mContract.deleteTopic(forumData.getId());
                } else if (item.getItemId() == R.id.edit) {
                    mContract.editTopic(forumData);
                }
                return true;
            }
        });
        return popup;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stores the view in the inherited mRecyclerView field that setCommentsList uses for its
        // cache size.
        mRecyclerView = recyclerView;
    }

    /**
     * The check waits for the text view's layout callback, because ellipsis counts exist only
     * after layout.
     */
    private void checkEnableShowMore(CommunityTopicsCommentHolder holder, String src) {

        holder.commentsDescription.setOnLayoutListener(new CommentsTextView.OnLayoutListener() {
            @Override
            public void onLayouted(TextView textView) {

                Layout layout = textView.getLayout();
                if (layout != null) {
                    // An ellipsis on the second line means the text was cut, so tapping the
                    // collapsed description hides it and shows the full HTML in the web view. If
                    // that line is not cut, the show more view is hidden.
                    if (layout.getEllipsisCount(1) > 0) {
                        holder.commentsDescriptionLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.commentsDescriptionLayout.setVisibility(View.GONE);
                                holder.comments.setVisibility(View.VISIBLE);
                                holder.comments.setContent(src, true, "https://discussions.example/");
                            }
                        });

                    } else {
                        holder.commentsShowMore.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setTopicWebInterface(DeskRigidWebView.DeskWebInterface Interface) {
        this.topicDetailsInterface = Interface;
    }

    /**
     * Marks the topic content as loaded, so later binds of row 0 skip setting the web view content
     * and may show the more-actions button.
     */
    public void setContentLoaded() {
        if(forumData != null) {
            forumData.isContentLoaded(true);
        }
    }

    /**
     * Removes a comment by id without notifying the adapter. A top-level comment is removed
     * together with the run of replies that directly follows it: for [C1, R1, R2, C2], removing C1
     * takes R1 and R2, stops at C2 and leaves [C2]. A reply is removed alone by its index.
     */
    public void removeComment(long commentId) {
        if (commentsList != null) {
            DeskForumCommentResponse removeObj = null;
            int index = 0;
            for (DeskForumCommentResponse comment : commentsList) {
                if (commentId == comment.getId()) {
                    removeObj = comment;
                    break;
                }
                index++;
            }
            if (removeObj != null) {
                List<DeskForumCommentResponse> removeList = new ArrayList<>();
                removeList.add(removeObj);
                if (!removeObj.isReply()) {
                    // The pre-increment starts the scan just after the found comment.
                    while (++index < commentsList.size()) {
                        if (commentsList.get(index).isReply()) {
                            removeList.add(commentsList.get(index));
                        } else {
                            break;
                        }
                    }
                    commentsList.removeAll(removeList);
                } else {
                    commentsList.remove(index);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller affect what
     * is shown.
     */
    public List<DeskForumCommentResponse> getCommentsList() {
        return commentsList;
    }

}
