/*
 * Drives the RecyclerView for one support ticket: an optional header row with status, subject,
 * age, channel and an editable priority, then a mixed list of thread and comment entries, or an
 * empty-state row. Positions map to list indexes by subtracting one while ticket details are set,
 * and binding, onActivityResult and the indexes passed to the contract all use that offset.
 * setTicketDetails and setConversationList push data in and refresh everything. Priority changes,
 * thread-body fetches, attachments, replies, edits, deletes and draft sends go through the
 * ThreadData contract. Thread rows expand and collapse in place, keeping that state on each entry.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.contract.DeskTicketContract;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskTicketDetailsConversationAdapter extends DeskTicketsBaseAdapter {

    private View.OnClickListener infoClickListener;

    private Context mContext;
    /**
     * Ticket shown in the header row. While it is null there is no header row, and each list index
     * equals its adapter position.
     */
    private DeskTicketResponse mDetailsResponse;
    /**
     * Holds entries of type "thread" or "comment". setConversationList replaces this reference
     * with the caller's own list, so later inserts and removals here act on that same list object.
     */
    private List<DeskTicketConversationResponse> mConversationList = new ArrayList<>();
    /**
     * Maps a one-character string to a color string for Color.parseColor. setImageOrAlt looks up
     * the first character exactly as it is passed, without changing its case.
     */
    HashMap<String, String> colorMap =  DeskUtil.getColorMap();
    /**
     * Rebuilt by onCreateDialog each time a writable Priority field is found. The header click
     * shows it only when it is non-null.
     */
    private AlertDialog.Builder builder;
    private DeskTicketContract.ThreadData mContract;

    /**
     * Values of the "type" extra read in onActivityResult. They share numbers with the view-type
     * constants below, but the two sets are never compared with each other.
     */
    private static final int REPLY = 0;
    private static final int COMMENT = 1;
    /**
     * View types returned by getItemViewType. That method also returns 102 and 103 for the slots
     * after the list when isLoading() or hasFab() holds, and it hands any other case to the base
     * class.
     */
    private static final int CONVERSATION_HEADER = 1;
    private static final int CONVERSATION_THREAD = 2;
    private static final int CONVERSATION_COMMENT = 3;
    private static final int CONVERSATION_EMPTY = 4;

    /**
     * Once true, later binds stop auto-fetching a thread body. The first thread row bound while
     * ticket details exist sets it, and setFirstThreadToShow can reset it.
     */
    private boolean firstThread;
    private RecyclerView mRecyclerView;
    /**
     * Set by setConversationList, so the empty row appears only after a list has arrived and not
     * while the adapter still holds its initial empty list.
     */
    private boolean isConvLoaded = false;

    /**
     * Passes the context, RecyclerView and load-more listener to the base adapter. It keeps the
     * context for inflating rows and the contract for every server action.
     */
    public DeskTicketDetailsConversationAdapter(Context context,
                                                DeskTicketContract.ThreadData contract, RecyclerView rv, DeskLoadmoreAdapter.OnLoadMoreListener onLoadMoreListener) {
        super(context,rv, onLoadMoreListener);
        this.mContext = context;
        this.mContract = contract;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated with attachToRoot false so that the RecyclerView attaches them itself.
        // A view type outside the four cases returns null here.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case CONVERSATION_HEADER: {
                View ticketHeaderView = inflater.inflate(R.layout.layout_ticket_details_header, parent, false);
                return new ConversationHeaderViewHolder(ticketHeaderView);
            }
            case CONVERSATION_THREAD: {
                View itemView = inflater.inflate(R.layout.layout_ticket_details_thread, parent, false);

                return new ConversationThreadViewHolder(itemView);
            }
            case CONVERSATION_COMMENT: {

                View itemView = inflater.inflate(R.layout.layout_ticket_details_comment, parent, false);

                return new ConversationCommentViewHolder(itemView);
            }
            case CONVERSATION_EMPTY: {

                View view = inflater.inflate(R.layout.layout_error_msg, parent, false);
                return new ConversationEmptyViewHolder(view);

            }

        }
        return null;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
        // Thread and comment rows read the list at position minus one when a header is shown. For
        // example, with a header present, position 3 binds list entry 2.
        int type = getItemViewType(position);
        switch (type) {

            case CONVERSATION_HEADER:

                bindThreadHeader((ConversationHeaderViewHolder) holder, mDetailsResponse);
                break;
            case CONVERSATION_THREAD:
                bindThread(position, (ConversationThreadViewHolder) holder,mConversationList.get(position - (mDetailsResponse == null ? 0 : 1)));
                break;
            case CONVERSATION_COMMENT:
                bindComment(position, (ConversationCommentViewHolder) holder, mConversationList.get(position - (mDetailsResponse == null ? 0 : 1)));
                break;

            case CONVERSATION_EMPTY:
                ((ConversationEmptyViewHolder) holder).itemView.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds the list size plus one slot each for the header, loading, empty row and FAB.
        // Example: header set, 3 entries, not loading, no FAB gives 4. Header set with a loaded
        // empty list gives 2, the header plus the empty row. The empty row is left out while
        // loading and before setConversationList is first called.
        return mConversationList.size()
                + (mDetailsResponse != null ? 1 : 0)
                + (isLoading() ? 1 : 0)
                + ((mConversationList.size() == 0 && !isLoading() && isConvLoaded) ? 1 : 0)
                + (hasFab() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: header, loading slot, FAB slot, empty row, then entry type.
        // The special slots are handled before the list lookup because those positions lie past
        // the last entry. With a header, not loading and an empty loaded list, position 1 is the
        // empty row.
        boolean hasHeader = mDetailsResponse != null;

        if (position == 0 && hasHeader)
            return CONVERSATION_HEADER;

        if (isLoading() && position == mConversationList.size() + (hasHeader ? 1 : 0))
            return 102;

        // The FAB slot is always the last position, derived from getItemCount.
        if (hasFab() && position == getItemCount() - 1)
            return 103;

        // When the list is empty, the empty row follows the header if there is one.
        if (mConversationList.size() == 0 && position == (hasHeader ? 1 : 0)) {
            return CONVERSATION_EMPTY;
        }

        // An entry whose type is neither "thread" nor "comment" falls through to the base class's
        // view type.
        if("thread".equals(mConversationList.get(position - (mDetailsResponse != null ? 1 : 0)).getType())) {
            return CONVERSATION_THREAD;
        }
        if ("comment".equals(mConversationList.get(position - (mDetailsResponse != null ? 1 : 0)).getType())) {
            return CONVERSATION_COMMENT;
        }

        return super.getItemViewType(position);
    }

    /**
     * Acts only on request code 1 with RESULT_OK and ignores other results. The extras "type",
     * "isEdited" and "position" choose the branch. A JSON payload in "comment" or "thread" is
     * parsed with Gson into the matching response class.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            int type = data.getIntExtra("type", 0);
            boolean isEdited = data.getBooleanExtra("isEdited", false);
            mConversationList.size();
            int pos = data.getIntExtra("position", 0);

            if (type == REPLY) {
                // The parsed object is tagged "comment" so that getItemViewType binds it as a
                // comment row.
                DeskTicketCommentResponse fetchedComment = gson.fromJson(data.getStringExtra("comment"), DeskTicketCommentResponse.class);
                fetchedComment.setType("comment");

                // When edited, the existing entry at position minus one keeps its identity: its
                // content and attachments are replaced, and it moves to index 0. For example,
                // position 3 takes list entry 2 and reinserts it at the front. The minus one
                // matches the header offset.
                if (isEdited) {
                    DeskTicketCommentResponse comment =(DeskTicketCommentResponse) mConversationList.get(pos - 1);
                    comment.setContent(fetchedComment.getContent());
                    comment.setAttachments(fetchedComment.getAttachments());
                    mConversationList.remove(pos - 1);
                    mConversationList.add(0, comment);

                } else {

                    // A new entry is inserted at the returned position value itself.
                    mConversationList.add(pos, fetchedComment);
                }

            } else if (type == COMMENT) {

                // The parsed thread is tagged "thread" and marked showing, so it binds expanded if
                // its content came in the payload.
                DeskTicketThreadResponse tha = gson.fromJson(data.getStringExtra("thread"), DeskTicketThreadResponse.class);
                tha.setType("thread");
                tha.setShowing(true);

                if (isEdited) {

                    // The position is turned into a list index with the header offset before the
                    // old thread is removed. The new copy then goes to index 0 in both cases.
                    mConversationList.remove(pos - (mDetailsResponse != null ? 1 : 0)); //remove existing thread
                }
                mConversationList.add(0, tha);
            }
            // A full refresh is used because entries may have moved, been inserted or been
            // replaced.
            notifyDataSetChanged();
        }
    }

    /**
     * Needs onAttachedToRecyclerView to have run first, since mRecyclerView is dereferenced here.
     * The view cache is sized to the entry count so that off-screen rows, which hold web views,
     * can be reused without being rebound.
     */
    public void setConversationList(List<DeskTicketConversationResponse> conversationList) {
        isConvLoaded = true;
        this.mConversationList = conversationList;
        mRecyclerView.setItemViewCacheSize(mConversationList.size());
        notifyDataSetChanged();
    }

    public List<DeskTicketConversationResponse> getDeskTicketConversationResponse() {
        return mConversationList;
    }

    /**
     * Setting non-null details adds the header row and shifts every entry down one position.
     */
    public void setTicketDetails(DeskTicketResponse ticketDetails) {
        this.mDetailsResponse = ticketDetails;
        notifyDataSetChanged();
    }
    /**
     * Needs non-null details. The time shown is the modified time turned into elapsed text by
     * deskUtil. getChannelImgSrc returns -1 for a channel without an icon, and the bitmap is then
     * cleared so a recycled header keeps no old icon. onCreateDialog runs once here to set the
     * priority text, and again on each tap so the dialog reflects the current priority.
     */
    private void bindThreadHeader(final ConversationHeaderViewHolder viewHolder, DeskTicketResponse details) {

        viewHolder.status.setText(details.getStatus());

        viewHolder.subject.setText(details.getSubject());
        Long timeLong = deskUtil.getDisplayTime(details.getModifiedTime());
        viewHolder.created_time.setText(deskUtil.calculateTimeElapsed(mContext, timeLong, false));

        if (DeskUtil.getChannelImgSrc(details.getChannel()) != -1) {

            viewHolder.channel_type.setImageResource(DeskUtil.getChannelImgSrc(details.getChannel()));

        } else {

            viewHolder.channel_type.setImageBitmap(null);
        }


        viewHolder.priority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCreateDialog(viewHolder.priority);
                if(builder != null)
                    builder.show();
            }
        });

        onCreateDialog(viewHolder.priority);
    }

    /**
     * Looks for the first ticket field named Priority, ignoring case, among
     * deskTicketFieldResponses. It returns with nothing changed when that list is null.
     */
    private void onCreateDialog(final TextView priority) {

        if(deskTicketFieldResponses == null) {
            return;
        }
        for (final DeskTicketFieldResponse deskTicketFieldResponse : deskTicketFieldResponses) {
            if (deskTicketFieldResponse.getName().equalsIgnoreCase("Priority")) {

                // The ticket's own priority wins. A null or empty one falls back to the field's
                // default value.
                if (mDetailsResponse.getPriority() != null && mDetailsResponse.getPriority().length() > 0) {
                    priority.setText(mDetailsResponse.getPriority());

                } else {
                    priority.setText(deskTicketFieldResponse.getDefaultValue());
                }


                String values[] = new String[deskTicketFieldResponse.getAllowedValues().size()];
                values = deskTicketFieldResponse.getAllowedValues().toArray(values);
                // indexOf gives -1 when the current priority is not among the allowed values, and
                // the dialog then shows no item checked. Example: allowed [Low, Medium, High] with
                // priority Medium preselects index 1.
                final int selectedPos = deskTicketFieldResponse.getAllowedValues().indexOf(mDetailsResponse.getPriority());

                // For a read-only field only the text is set. No dialog is built, so builder keeps
                // whatever it held before.
                if (!deskTicketFieldResponse.isReadOnly()) {
                    builder = new AlertDialog.Builder(mContext);
                    // When the dark theme is active, a second builder with the dark dialog style
                    // replaces the first.
                    if(DeskUtil.isDarkTheme(mContext)){
                        builder = new AlertDialog.Builder(mContext, R.style.desk_AlertDialog_Dark);
                    }
                    builder.setTitle(mContext.getResources().getString(R.string.desk_library_ticket_information_priority));
                    builder.setSingleChoiceItems(values, selectedPos, new DialogInterface.OnClickListener() {
                        // A choice updates the label, then the cached ticket, then the server
                        // through the contract, which also receives the TextView. The dialog is
                        // dismissed after that.
                        @Override
                        public void onClick(DialogInterface dialog, int index) {
                            String mPriority = deskTicketFieldResponse.getAllowedValues().get(index);
                            priority.setText(mPriority);
                            mDetailsResponse.setPriority(mPriority);
                            mContract.updatePriority(mDetailsResponse.getId(), mPriority,priority);
                            dialog.dismiss();
                        }
                    });
                    // The dialog is actually shown later by builder.show(), which creates a new
                    // dialog each time.
                    builder.create();
                }
                return;
            }
        }
        // Reached only when no Priority field exists. Any text already set is kept; otherwise the
        // ticket priority is used, and if that is empty too the label is hidden.
        if(TextUtils.isEmpty(priority.getText())){
            if(!TextUtils.isEmpty(mDetailsResponse.getPriority()))
                priority.setText(mDetailsResponse.getPriority());
            else
                priority.setVisibility(View.GONE);
        }

    }

    private class ConversationLoadingViewHolder extends RecyclerView.ViewHolder {

        private ConversationLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ConversationHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView status;
        TextView priority;
        TextView subject;
        TextView created_time;
        ImageView channel_type;


        private ConversationHeaderViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.desk_sdk_status);
            priority = itemView.findViewById(R.id.desk_sdk_priority);
            subject = itemView.findViewById(R.id.desk_sdk_subject);
            created_time = itemView.findViewById(R.id.desk_sdk_created_time);
            channel_type = itemView.findViewById(R.id.desk_sdk_channel_type);

        }
    }

    private class ConversationEmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reuses the generic error layout for the empty state. The retry control is hidden, and
         * the icon and message are swapped for the no-conversations ones.
         */
        private ConversationEmptyViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.desk_community_retry).setVisibility(View.GONE);
            ImageView icon = itemView.findViewById(R.id.desk_community_error_img);
            icon.setImageResource(R.drawable.ic_desk_no_data);
            final TextView e_msg = itemView.findViewById(R.id.desk_community_error_msg);
            e_msg.setText(R.string.desk_library_no_data_msg_conversations);
        }
    }

    private class ConversationThreadViewHolder extends RecyclerView.ViewHolder {
        TextView altImage;
        ImageView creatorImage;
        TextView desc;
        ImageView topicType;
        ImageView dropDown;
        DeskRigidWebView webView;
        ImageView attachment_available;
        FrameLayout progressWrapper;
        RelativeLayout from_wrapper;
        LinearLayout attachment_wrapper;
        ConstraintLayout meta;
        LinearLayout attachmentContainer;
        /**
         * Id of the thread currently bound, overwritten on every rebind. The avatar callback
         * compares against it to detect that the holder was reused.
         */
        long threadId;


        private ConversationThreadViewHolder(View itemView) {
            super(itemView);
            this.altImage = itemView.findViewById(R.id.desk_community_topics_comment_creator_logo);
            this.creatorImage = itemView.findViewById(R.id.desk_community_topics_comments_creator_image);
            this.desc = itemView.findViewById(R.id.desk_community_thread_description);
            this.dropDown = itemView.findViewById(R.id.desk_community_thread_drop_down);
            this.topicType = itemView.findViewById(R.id.desk_community_topic_type);
            this.webView = itemView.findViewById(R.id.desk_community_topics_comments);
            this.from_wrapper = itemView.findViewById(R.id.from_wrapper);
            this.progressWrapper = itemView.findViewById(R.id.progressWrapper);
            this.meta = itemView.findViewById(R.id.desk_community_thread_meta);
            this.attachment_wrapper = itemView.findViewById(R.id.desk_forum_comment_attachments);
            this.attachment_available = itemView.findViewById(R.id.desk_sdk_attachment_available);
            this.attachmentContainer = itemView.findViewById(R.id.desk_thread_attachments_container);

        }
    }

    private class ConversationCommentViewHolder extends RecyclerView.ViewHolder {
        ImageView commenter_logo;
        TextView commenter_name;
        TextView commented_time;
        DeskRigidWebView commentsWebView;
        /**
         * Id of the comment currently bound. The comment avatar callback uses it the same way as
         * threadId.
         */
        long commentId;
        TextView commenter_logo_alt_text;
        ImageView dropDown;
        LinearLayout attachmentWrapper;

        ImageView attachmentAvailable;
        LinearLayout attachment_wrapper;


        private ConversationCommentViewHolder(View itemView) {
            super(itemView);
            this.commenter_logo = itemView.findViewById(R.id.desk_sdk_commenter_logo);
            this.commenter_name = itemView.findViewById(R.id.desk_sdk_commenter_name);
            this.commented_time = itemView.findViewById(R.id.desk_sdk_commented_time);
            this.commentsWebView = itemView.findViewById(R.id.desk_sdk_comment_content);
            this.commenter_logo_alt_text = itemView.findViewById(R.id.desk_sdk_alt_commenter_pic);
            this.dropDown = itemView.findViewById(R.id.desk_sdk_more_action);
            this.attachmentWrapper = itemView.findViewById(R.id.desk_forum_comment_attachments);
            this.attachmentAvailable = itemView.findViewById(R.id.desk_sdk_attachment_available);
            this.attachment_wrapper = itemView.findViewById(R.id.desk_thread_attachments_container);
        }
    }

    /**
     * pos is the adapter position, and the list index is pos minus the header offset. Every bind
     * creates a new popup menu and new listeners, so nothing from an earlier binding of this
     * holder is reused.
     */
    private void bindThread(final int pos, final ConversationThreadViewHolder holder,final DeskTicketConversationResponse response) {
        final DeskTicketThreadResponse thread = (DeskTicketThreadResponse) response;
        final PopupMenu popupMenu = new PopupMenu(mContext, holder.dropDown);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if(item.getItemId() == R.id.edit)
                {
                    callReply(response, 0, 1, pos);
                }else if(item.getItemId() == R.id.sendDraft){

                    // Each attachment response is copied into a DeskAttachment, with the size
                    // converted to a string, because sendDraft takes that type.
                    List<DeskAttachment> attachments = new ArrayList<>();
                    for(DeskAttachmentResponse attachmentResponse : thread.getAttachment()){
                        DeskAttachment attachment = new DeskAttachment();
                        attachment.setName(attachmentResponse.getName());
                        attachment.setSize(String.valueOf(attachmentResponse.getSize()));
                        attachment.setId(attachmentResponse.getId());
                        attachments.add(attachment);
                    }

                    mContract.sendDraft(mDetailsResponse.getId(),thread.getId(),thread.getContent(),attachments,pos);
                }
                return true;
            }
        });

        // The thread id must be a numeric string, because Long.parseLong throws otherwise.
        holder.threadId = Long.parseLong(thread.getId());

        holder.attachment_available.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(pos);
            }
        });

        // The indicator shows when either the server flag is set or the attachment list has
        // entries.
        if(!thread.hasAttach() && (thread.getAttachment() == null || thread.getAttachment().size() <= 0))
            holder.attachment_available.setVisibility(View.GONE);
        else
            holder.attachment_available.setVisibility(View.VISIBLE);

        // Only the first letter is upper-cased, and only for display. The trimmed name needs at
        // least one character for substring to work.
        String posterName = thread.getResponder().getName().trim();
        TextView cTopicCreator = holder.itemView.findViewById(R.id.desk_community_topic_riser_name);
        posterName = posterName.substring(0,1).toUpperCase() +posterName.substring(1);
        cTopicCreator.setText(posterName);
        // Drafts get the overflow menu with edit and send-draft items, and a date prefixed with
        // the draft label. Other threads hide the menu and show only the created date.
        if(thread.isDraft()) {

            holder.dropDown.setVisibility(View.VISIBLE);
            holder.dropDown.setImageResource(R.drawable.ic_more_action);
            popupMenu.getMenu().add(1, R.id.edit, 1, R.string.desk_library_thread_option_edit);
            popupMenu.getMenu().add(1, R.id.sendDraft, 1, R.string.desk_library_thread_option_sendDraft);
            TextView full_date = holder.itemView.findViewById(R.id.desk_community_thread_full_date);
            String draft = mContext.getResources().getString(R.string.desk_library_thread_draft);
            String draft_created_time = deskUtil.getFullDisplayDate(deskUtil.getDisplayTime(thread.getCreatedTime()));
            full_date.setText(draft+draft_created_time);

        }else {
            holder.dropDown.setVisibility(View.GONE);
            TextView full_date = holder.itemView.findViewById(R.id.desk_community_thread_full_date);
            full_date.setText(deskUtil.getFullDisplayDate(deskUtil.getDisplayTime(thread.getCreatedTime())));
        }
        String creatorImage = thread.getResponder().getPhotoURL();
        // Both avatar views are hidden first and then exactly one is shown, since a recycled row
        // may have either one visible.
        holder.altImage.setVisibility(View.GONE);
        holder.creatorImage.setVisibility(View.GONE);
        if (creatorImage != null) {
            holder.creatorImage.setVisibility(View.VISIBLE);
        } else {
            holder.altImage.setVisibility(View.VISIBLE);
        }
        // Without a photo, the alt text is the first character of the trimmed name, not
        // upper-cased. setImageOrAlt also uses that character as the colorMap key.
        setImageOrAlt(holder,holder.itemView.getContext().getApplicationContext(),holder.creatorImage,holder.altImage,creatorImage != null, (creatorImage ==null ? thread.getResponder().getName().trim().substring(0,1) : creatorImage),Long.parseLong(thread.getId()));
        if (thread.getFromEmail() != null) {
            TextView from_email = holder.from_wrapper.findViewById(R.id.emailId);
            from_email.setText(thread.getFromEmail());
        }
        holder.dropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(thread.isDraft()){
                    popupMenu.show();
                }else {
                    callReply(response, 0, 0, pos);
                }
            }
        });
        // The web view starts hidden and is shown only in the expanded branch.
        holder.webView.setVisibility(View.GONE);
        // Expanded means the body has arrived and the entry is marked showing. Loading the content
        // sets the loaded flag, so a later expand in the click handler does not load it into the
        // web view again.
        if (thread.getContent() != null && thread.isShowing()) {

            holder.progressWrapper.setVisibility(View.GONE);
            holder.desc.setVisibility(View.GONE);
            holder.webView.setTicketContent(thread.getContent(), true, "https://desk.zoho.com/");
            holder.webView.setVisibility(View.VISIBLE);
            thread.setLoaded(true);
            if (thread.isDraft()) {

                holder.topicType.setImageResource(R.drawable.ic_draft);
            } else {
                holder.topicType.setVisibility(View.VISIBLE);
                // Direction "in" gets the incoming arrow, and any other value gets the reply icon.
                if (thread.getDirection().equals("in")) {

                    holder.topicType.setImageResource(R.drawable.ic_arrow_in);
                } else {

                    holder.topicType.setImageResource(R.drawable.ic_reply);
                }
            }

            if (thread.getFromEmail() != null) {

                holder.from_wrapper.setVisibility(View.VISIBLE);

            } else {

                holder.from_wrapper.setVisibility(View.GONE);
            }
            if (thread.hasAttach() ||(thread.getAttachment() != null && thread.getAttachment().size() > 0)) {
                holder.attachmentContainer.setVisibility(View.VISIBLE);
                holder.attachment_wrapper.setVisibility(View.VISIBLE);
            } else {
                holder.attachmentContainer.setVisibility(View.GONE);
                holder.attachment_wrapper.setVisibility(View.GONE);
            }
            if (thread.getSummary() !=null && thread.getSummary().length() > 0) {

                holder.desc.setText(thread.getSummary());
            }
        } else {

            // Collapsed rows show the summary instead of the body and clear the loaded flag. The
            // next expand then loads the content into the web view again.
            holder.from_wrapper.setVisibility(View.GONE);

            if (thread.isDraft()) {
                holder.topicType.setImageResource(R.drawable.ic_draft);
            } else {
                if (thread.getDirection().equals("in")) {
                    holder.topicType.setImageResource(R.drawable.ic_arrow_in);
                } else {
                    holder.topicType.setImageResource(R.drawable.ic_reply);
                }
            }

            if (thread.getSummary() !=null && thread.getSummary().length() > 0) {
                holder.desc.setText(thread.getSummary());
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }
            holder.progressWrapper.setVisibility(View.GONE);
            holder.webView.setVisibility(View.GONE);
            holder.webView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.desk_fade_out));
            thread.setLoaded(false);
            holder.attachmentContainer.setVisibility(View.GONE);
        }

        // Runs once until firstThread is reset, and only while a header exists, so pos minus one
        // is the list index. The first thread bound is marked showing and its body is requested,
        // with the spinner visible until the contract answers. For example, the first entry at
        // position 1 requests index 0.
        if (!firstThread && mDetailsResponse!=null) {

            firstThread = true;
            holder.progressWrapper.setVisibility(View.VISIBLE);
            thread.setShowing(true);
            mContract.getThread(pos-1,pos, mDetailsResponse.getId(), thread.getId());
        }


        // Tapping the meta bar toggles the entry's own showing flag, so the state survives
        // rebinding. Collapsing hides the body, sender and attachments and falls back to the
        // summary. Expanding either asks the contract for a missing body, with the spinner shown,
        // or shows the cached body, loading it only if it is not already loaded.
        holder.meta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (thread.isShowing()) {
                    thread.setShowing(false);
                    holder.from_wrapper.setVisibility(View.GONE);
                    holder.webView.setVisibility(View.GONE);
                    holder.attachmentContainer.setVisibility(View.GONE);
                    holder.webView.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.desk_fade_out));

                    if (thread.getSummary() != null && thread.getSummary().length() > 0) {
                        holder.desc.setVisibility(View.VISIBLE);
                    } else {
                        holder.desc.setVisibility(View.GONE);
                    }
                } else {

                    thread.setShowing(true);
                    if (thread.getContent() == null) {
                        holder.progressWrapper.setVisibility(View.VISIBLE);
                        mContract.getThread(pos-(mDetailsResponse != null ? 1 : 0),pos, mDetailsResponse.getId(), thread.getId());
                    } else {
                        if (!thread.isLoaded()) {
                            holder.webView.setTicketContent(thread.getContent(), true, "https://desk.zoho.com/");
                            thread.setLoaded(true);

                        }

                        if (thread.hasAttach() || (thread.getAttachment() != null && thread.getAttachment().size() > 0)) {
                            holder.attachmentContainer.setVisibility(View.VISIBLE);
                            holder.attachment_wrapper.setVisibility(View.VISIBLE);
                        }
                        if (thread.getFromEmail() != null) {
                            holder.from_wrapper.setVisibility(View.VISIBLE);
                        } else {
                            holder.from_wrapper.setVisibility(View.GONE);
                        }
                        holder.desc.setVisibility(View.GONE);
                        holder.webView.setVisibility(View.VISIBLE);
                        holder.webView.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.desk_fade_in));
                    }

                }
            }
        });

        // Attachment rows are rebuilt on each bind. Clicking a row asks the contract for that
        // attachment by index, passing 4 as the last argument. The tags store the thread id, the
        // index and the whole list.
        if (thread.getAttachment().size() > 0) {

            holder.attachment_wrapper.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            int index = 0;
            while (index < thread.getAttachment().size()) {

                DeskAttachmentResponse attach = thread.getAttachment().get(index);
                final View attachmentView = inflater.inflate(R.layout.layout_desk_attachment_row, holder.attachment_wrapper, false);
                holder.attachment_wrapper.addView(attachmentView);
                final int finalIndex = index;
                attachmentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContract.getAttachment(thread.getAttachment(), mDetailsResponse.getId(), thread.getId(), finalIndex,4);
                    }
                });

                attachmentView.setTag(R.id.comment_id,thread.getId());
                attachmentView.setTag(R.id.desk_attach_pos,index);
                attachmentView.setTag(thread.getAttachment());


                TextView attachmentName = attachmentView.findViewById(R.id.tvAttachmentName);
                ImageView attachment_image_type = attachmentView.findViewById(R.id.attachment_image_type);
                TextView attachmentSize = attachmentView.findViewById(R.id.tvAttachmentSize);
                attachment_image_type.setImageResource(DeskUtil.getAttachmentResource(attach.getName()));
                attachmentName.setText(attach.getName());
                attachmentSize.setText(DeskUtil.readableFileSize(attach.getSize()));
                index++;
            }
        }
        // This final visibility overrides the branches above: the container shows only when the
        // thread is expanded and has at least one attachment.
        holder.attachmentContainer.setVisibility(View.GONE);
        if (thread.isShowing() && thread.getAttachment().size() > 0)
            holder.attachmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike threads, comments have no collapsed state. Their content is put into the web view on
     * every bind.
     */
    private void bindComment(final int pos, final ConversationCommentViewHolder holder,final  DeskTicketConversationResponse response) {

        final DeskTicketCommentResponse commentsResponse = (DeskTicketCommentResponse) response;


        // A photo URL shows the image view; otherwise the letter view is shown.
        String commenterImage = commentsResponse.getCommenter().getPhotoURL();
        if (commenterImage != null) {
            holder.commenter_logo_alt_text.setVisibility(View.GONE);
            holder.commenter_logo.setVisibility(View.VISIBLE);
        } else {
            holder.commenter_logo_alt_text.setVisibility(View.VISIBLE);
            holder.commenter_logo.setVisibility(View.GONE);
        }
        // getAttachments() must return a list here, and an empty one hides the indicator.
        if(commentsResponse.getAttachments().size() > 0){
            holder.attachmentAvailable.setVisibility(View.VISIBLE);
        }else{
            holder.attachmentAvailable.setVisibility(View.GONE);
        }
        holder.attachmentAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothScrollToPosition(pos);
            }
        });
        holder.commentId = Long.parseLong(commentsResponse.getId());
        setImageOrAlt(holder,mContext,holder.commenter_logo,holder.commenter_logo_alt_text,commenterImage != null,(commenterImage == null ? commentsResponse.getCommenter().getName().trim().substring(0,1) : commenterImage),Long.parseLong(commentsResponse.getId()));

        String commenterName = commentsResponse.getCommenter().getName().trim();
        holder.commenter_name.setText(commenterName.substring(0,1).toUpperCase() + commenterName.substring(1));
        holder.commented_time.setText(deskUtil.getFullDisplayDate(deskUtil.getDisplayTime(commentsResponse.getCommentedTime())));

        holder.commentsWebView.setContent(commentsResponse.getContent(),true,"https://desk.zoho.com/");

        // The edit and delete menu appears only on comments whose commenter id equals the stored
        // current user id. An empty id never shows it.
        if(!TextUtils.isEmpty(commentsResponse.getCommenterId()) && commentsResponse.getCommenterId().equals(DeskFileHandler.getInstance(mContext).getCurrentUserID())) {

            final PopupMenu popupMenu = new PopupMenu(mContext,holder.dropDown);
            popupMenu.getMenu().add(1, R.id.edit, 1, R.string.desk_library_thread_option_edit);
            popupMenu.getMenu().add(1, R.id.delete, 2, R.string.desk_library_thread_option_delete);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    if(item.getItemId() == R.id.delete)
                    {
                        // pos minus one turns the adapter position into the list index, which
                        // holds while the header row is shown.
                        mContract.deleteComment(mDetailsResponse.getId(),commentsResponse.getId(),pos-1);
                    }else if(item.getItemId() == R.id.edit){

                        // Type 1 marks a comment, where threads pass 0, and isEdit 1 marks an
                        // edit.
                        callReply(response, 1, 1, pos);
                    }
                    return true;
                }
            });

            holder.dropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupMenu.show();
                }
            });
            holder.dropDown.setVisibility(View.VISIBLE);
        }else{
            holder.dropDown.setVisibility(View.GONE);
        }
        // The rows are always cleared before rebuilding, so a comment without attachments shows no
        // leftover rows. attachment_wrapper is a separate view whose visibility is toggled below.
        holder.attachmentWrapper.removeAllViews();
        if (commentsResponse.getAttachments().size() > 0) {

            LayoutInflater inflater = LayoutInflater.from(mContext);

            holder.attachment_wrapper.setVisibility(View.VISIBLE);

            int index = 0;
            while (index < commentsResponse.getAttachments().size()) {

                DeskAttachmentResponse attach = commentsResponse.getAttachments().get(index);
                final View attachmentView = inflater.inflate(R.layout.layout_desk_attachment_row, holder.attachmentWrapper, false);
                holder.attachmentWrapper.addView(attachmentView);
                final int finalIndex = index;
                attachmentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comment rows pass 5 where thread rows pass 4, with the comment id in
                        // place of the thread id.
                        mContract.getAttachment(commentsResponse.getAttachments(), mDetailsResponse.getId(), commentsResponse.getId(), finalIndex,5);
                    }
                });
                attachmentView.setTag(R.id.comment_id,commentsResponse.getId());
                attachmentView.setTag(R.id.desk_attach_pos,index);
                attachmentView.setTag(commentsResponse.getAttachments());


                TextView attachmentName = attachmentView.findViewById(R.id.tvAttachmentName);
                ImageView attachment_image_type = attachmentView.findViewById(R.id.attachment_image_type);
                TextView attachmentSize = attachmentView.findViewById(R.id.tvAttachmentSize);
                attachment_image_type.setImageResource(DeskUtil.getAttachmentResource(attach.getName()));
                attachmentName.setText(attach.getName());
                attachmentSize.setText(DeskUtil.readableFileSize(attach.getSize()));
                index++;
            }

        }else{
            holder.attachment_wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * With isLogo, url is a photo address. Picasso loads it with the portal key appended as a
     * portalId query and crops it with CircleTransform, and the callback depends on the holder
     * type (null for any other holder). Otherwise url holds the letter to display, and its first
     * character picks the circle's color.
     */
    private void setImageOrAlt(RecyclerView.ViewHolder holder, Context context, ImageView target, TextView altTV, boolean isLogo, String url, long id) {

        if (isLogo) {
            Callback callback = null;

            if (holder instanceof ConversationThreadViewHolder) {
                ConversationThreadViewHolder v = (ConversationThreadViewHolder) holder;
                callback = new DeskPicassoImageCallbackThread(v, url, id);
            } else if (holder instanceof ConversationCommentViewHolder) {
                ConversationCommentViewHolder c = (ConversationCommentViewHolder) holder;
                callback = new DeskPicassoImageCallbackComment(c, url, id);
            }


            DeskPicassoUtil.getInstance(context).getPicassoBuilder().load(url + "?portalId=" + DeskFileHandler.getDeskKey()).transform(new CircleTransform()).into(target,callback);

        } else {

            TypedValue typedValue = new TypedValue();
            // With a resource id of 0, obtainStyledAttributes resolves the attributes from the
            // theme. Index 0, colorAccent, is the fallback when colorMap has no entry, and the
            // array is recycled right after use.
            final TypedArray a = altTV.getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorPrimary});
            // The alt TextView's background must be a GradientDrawable for this cast to succeed.
            GradientDrawable gradientDrawable = (GradientDrawable) altTV.getBackground();
            if (colorMap.containsKey("" + url.charAt(0))) {
                gradientDrawable.setColor(Color.parseColor(colorMap.get("" + url.charAt(0))));
            } else {
                gradientDrawable.setColor(a.getColor(0, 0));
            }
            a.recycle();
            altTV.setText(url);
        }

    }

    public void setInfoClickListener(View.OnClickListener infoClickListener) {
        this.infoClickListener = infoClickListener;
    }

    /**
     * type is 0 for threads and 1 for comments. isEdit is 1 for an edit and 0 otherwise. position
     * is the adapter position.
     */
    private void callReply(DeskTicketConversationResponse response, int type, int isEdit, int position){
        mContract.callReply(response,type,isEdit,position);
    }

    /**
     * Passing false lets the next thread row bound with a header present fetch and expand its body
     * again.
     */
    public void setFirstThreadToShow(boolean firstThread) {
        this.firstThread = firstThread;
    }

    /**
     * Ties an avatar load to the comment id that was bound when the load started.
     */
    class DeskPicassoImageCallbackComment implements Callback {

        ConversationCommentViewHolder holder;
        String title;
        long commentId;

        DeskPicassoImageCallbackComment(ConversationCommentViewHolder holder, String title, long commentId)
        {
            this.holder = holder;
            this.title = title;
            this.commentId = commentId;
        }

        @Override
        public void onSuccess() {
            // If the holder now shows another comment, the finished image is cleared so it does
            // not appear on the wrong row.
            if(holder.commentId != commentId)
                holder.commenter_logo.setImageDrawable(null);
        }

        @Override
        public void onError(Exception e) {
            // On failure, the letter text is shown only if the holder still belongs to the same
            // comment and the stored title is non-empty.
            if(holder.commentId == commentId)
                if(!TextUtils.isEmpty(title))
                    DeskUtil.showLogoText(title,holder.commenter_logo,holder.commenter_logo_alt_text);
        }
    }
    /**
     * Applies the same checks as the comment callback, keyed on the thread id and the thread row's
     * avatar views.
     */
    class DeskPicassoImageCallbackThread implements Callback {

        ConversationThreadViewHolder holder;
        String title;
        long threadId;

        DeskPicassoImageCallbackThread(ConversationThreadViewHolder holder, String title, long threadId)
        {
            this.holder = holder;
            this.title = title;
            this.threadId = threadId;
        }

        @Override
        public void onSuccess() {
            if(holder.threadId != threadId)
                holder.creatorImage.setImageDrawable(null);
        }

        @Override
        public void onError(Exception e) {
            if(holder.threadId == threadId)
                if(!TextUtils.isEmpty(title))
                    DeskUtil.showLogoText(title,holder.creatorImage,holder.altImage);
        }
    }
}
