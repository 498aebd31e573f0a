/*
 * Shows community forum topics in a RecyclerView, optionally preceded by rows of saved search
 * history, on top of the load-more footer and FAB-spacer rows from DeskLoadmoreAdapter. Adapter
 * positions run history rows first, then topics, then the loading footer while a page loads, then
 * the FAB spacer. getItemViewType, getItemCount and the bind methods add or subtract the history
 * count to map between adapter positions and list indexes. Topic rows show subject, author,
 * avatar, comment count, elapsed time and a type icon, and carry the topic's id, lock flag and
 * JSON on view tags for the click listener. Titles are coloured where they contain the current
 * search string.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.customview.CircleTransform;
import com.zoho.deskportalsdk.android.entity.DeskSearchHistoryEntity;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.util.DeskPicassoUtil;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskCommunityTopicsAdapter extends DeskLoadmoreAdapter {
    final Context context;
    HashMap<String, String> colorMap;
    List<DeskForumResponse> forumResponseList = new ArrayList<>();

    private Gson gson;
    private boolean isLocked;
    private View.OnClickListener mOnTopicsClickListener;
    private DeskUtil deskUtil;
    private String hexColor;
    /**
     * View type ids for topic and history rows; they must differ from LOAD_MORE_VIEW_ITEM (102)
     * and FAB_SPACE_ITEM (103), which the base class routes to its own holders before this adapter
     * sees them.
     */
    private static final int COMMUNITY_TYPE = 0;
    private static final int SEARCH_HISTORY = 1;
    /**
     * Text to colour in topic titles; it is set only through the three-argument
     * setForumResponseList.
     */
    private String searchString;
    /**
     * Null until setSearchHistoryEntities is called; while null there are no history rows and
     * topic indexes equal adapter positions.
     */
    private List<DeskSearchHistoryEntity> searchHistoryEntities;
    private View.OnClickListener searchHistoryClickListener;

    /**
     * Views of one topic row; topicId records which topic the row is currently bound to, so an
     * image load that finishes after the row is rebound can tell it is stale.
     */
    public class CommunityTopicsHolder extends RecyclerView.ViewHolder {
        TextView topic, name, commentCount, updateDate, logo;
        ImageView profileImage, topicsType, firstDot, secoundDot;
        long topicId;

        public CommunityTopicsHolder(View v) {
            super(v);
            topic = v.findViewById(R.id.desk_community_topic);
            name = v.findViewById(R.id.desk_community_topic_riser_name);
            commentCount = v.findViewById(R.id.desk_community_topics_comment_count);
            updateDate = v.findViewById(R.id.desk_community_topics_update_date);
            profileImage = v.findViewById(R.id.desk_community_topics_person_image);
            topicsType = v.findViewById(R.id.desk_community_topics_level);
            // The type badge background is tinted with the theme's deskLayoutColor; the setter
            // depends on the drawable's concrete class, and a drawable of any other class is used
            // untinted.
            Drawable background = context.getResources().getDrawable(R.drawable.desk_topics_type_background);
            if (background instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                shapeDrawable.getPaint().setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            } else if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            } else if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                colorDrawable.setColor(DeskUtil.getThemedColor(context, R.attr.deskLayoutColor));
            }
            topicsType.setBackground(background);
            logo = v.findViewById(R.id.desk_community_topics_person_logo);
            firstDot = v.findViewById(R.id.desk_community_topics_dots1);
            secoundDot = v.findViewById(R.id.desk_community_topics_dots);
        }
    }

    public class SearchHolder extends RecyclerView.ViewHolder {
        TextView searchResultText;
        ImageView suggestionIcon;
        public TextView title;

        public SearchHolder(View view) {
            super(view);
            searchResultText = view.findViewById(R.id.deskhelpsearch);
            title = view.findViewById(R.id.deskCategoryTitle);
            suggestionIcon = view.findViewById(R.id.deskSuggestionType);
        }
    }

    /**
     * hexColor turns the accent colour int into #RRGGBB for the search highlight:
     * Integer.toHexString of 0xFF3F51B5 gives "ff3f51b5", and substring(2) drops the alpha digits
     * to leave "3f51b5". This relies on an eight-digit hex string, i.e. an alpha byte of at least
     * 0x10.
     */
    public DeskCommunityTopicsAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, Context context, HashMap<String, String> colorMap) {
        super(recyclerView, onLoadMoreListener);
        this.context = context;
        this.colorMap = colorMap;
        deskUtil = DeskUtil.getInstance(context);
        gson = new Gson();
        hexColor = "#" + Integer.toHexString(DeskUtil.getThemeColor(context, R.attr.colorAccent, R.color.desk_light_theme_accentColor)).substring(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        switch (viewType) {
            case COMMUNITY_TYPE:
                view = inflater.inflate(R.layout.desk_community_topics_holder, parent, false);
                return new CommunityTopicsHolder(view);
            case SEARCH_HISTORY:
                view = inflater.inflate(R.layout.desk_helpcenterlayoutsearch, parent, false);
                return new SearchHolder(view);
        }
        return null;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case COMMUNITY_TYPE:
                configureCommunityTopicsHolder((CommunityTopicsHolder) holder, position);
                break;
            case SEARCH_HISTORY:
                bindSearchHistory((SearchHolder) holder, position);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        int searchHistoryCount = 0;
        if (searchHistoryEntities != null && searchHistoryEntities.size() > 0) {
            searchHistoryCount = searchHistoryEntities.size();
        }
        if (searchHistoryEntities != null && (position < searchHistoryEntities.size())) {
            return SEARCH_HISTORY;
        } else if (position == forumResponseList.size() + searchHistoryCount + 1 || (!isLoading() && position == forumResponseList.size() + searchHistoryCount)) {
            return FAB_SPACE_ITEM;

        } else if (position == searchHistoryCount + forumResponseList.size()) {
            return DeskLoadmoreAdapter.LOAD_MORE_VIEW_ITEM;
        }
        return COMMUNITY_TYPE;
    }

    /**
     * Applies the result of the topic screen started with request code 1: the "topic" extra holds
     * a DeskForumResponse as JSON, which replaces the entry at the index when "isEdited" is true
     * and is inserted there otherwise. data must be non-null for an OK result, and the index must
     * be in 0..size for an insert or 0..size-1 for a replace, or the list throws.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            boolean isEdited = data.getBooleanExtra("isEdited", false);
            // Without a "position" extra the topic goes to the first topic slot, just after
            // the history rows. The index is used directly in forumResponseList, so it must be a
            // list index, not an adapter position.
            int position = data.getIntExtra("position", 0);
            DeskForumResponse forumResponse = gson.fromJson(data.getStringExtra("topic"), DeskForumResponse.class);
            if (isEdited) {
                forumResponseList.set(position, forumResponse);
            } else {
                forumResponseList.add(position, forumResponse);
            }
            // A full refresh is used because an insert shifts every row after it.
            notifyDataSetChanged();
        }
    }

    /**
     * Converts the adapter position to a topic index by subtracting the history count; position 3
     * with 2 history rows reads forumResponseList index 1. The creator must be non-null, since its
     * name and photo URL are read without checks.
     */
    private void configureCommunityTopicsHolder(CommunityTopicsHolder holder, int position) {
        position = searchHistoryEntities != null ? position - searchHistoryEntities.size() : position;
        DeskForumResponse forumResponse = forumResponseList.get(position);
        String ownerName = forumResponse.getCreator().getName();
        TypedValue typedValue = new TypedValue();
        holder.topic.setText(getDisplayTitle(forumResponse.getSubject()));
        holder.commentCount.setText(String.valueOf(forumResponse.getCommentCount()));
        // The elapsed time comes from the latest comment when there is one, otherwise from the
        // creation time.
        if (forumResponse.getLatestCommentTime() != null) {
            Long latestCommentTime = deskUtil.getDisplayTime(forumResponse.getLatestCommentTime());
            String timeElapsed = deskUtil.calculateTimeElapsed(context, latestCommentTime, false);
            holder.updateDate.setText(timeElapsed);
        } else if (!TextUtils.isEmpty(forumResponse.getCreatedTime())) {
            Long createdTime = deskUtil.getDisplayTime(forumResponse.getCreatedTime());
            String timeElapsed = deskUtil.calculateTimeElapsed(context, createdTime, false);
            holder.updateDate.setText(timeElapsed);
        }
        holder.name.setText(ownerName);
        String photoUrl = forumResponse.getCreator().getPhotoUrl();
        String name = forumResponse.getCreator().getName();
        // topicId is set before the image request starts, so the callback compares against the
        // topic this row now shows.
        holder.topicId = forumResponse.getId();
        // showLogoText is given the name with the image and logo views first; a successful photo
        // load later hides the logo view.
        if (name != null && !name.equals("")) {
            DeskUtil.showLogoText(name, holder.profileImage, holder.logo);
        }
        if (photoUrl != null && !photoUrl.equals("")) {
            // The portal key is appended as a portalId query parameter, and the loaded image is
            // cropped to a circle.
            DeskPicassoUtil.getInstance(context).getPicassoBuilder()
                    .load(photoUrl + "?portalId=" + DeskFileHandler.getDeskKey())
                    .transform(new CircleTransform())
                    .into(holder.profileImage, new DeskPicassoImageCallback(holder, name, forumResponse.getId()));
        }

        // Only the four listed type strings get an icon; matching is exact and case-sensitive, and
        // any other or null type hides the badge.
        if ("ANNOUNCEMENT".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_symbol_announcement);
        } else if ("QUESTION".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_sumbol_question_mark);
        } else if ("IDEA".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_symbol_idea);
        } else if ("PROBLEM".equals(forumResponse.getType())) {
            holder.topicsType.setImageResource(R.drawable.desk_symbol_problem);
        } else {
            holder.topicsType.setVisibility(View.GONE);
        }
        // The click listener reads the topic id, the adapter-wide lock flag and the topic as JSON
        // from these view tags; rows bound while no listener is set get neither tags nor a click
        // listener.
        if (mOnTopicsClickListener != null) {
            holder.itemView.setTag(R.id.community_topic_id, forumResponse.getId());
            holder.itemView.setTag(R.id.community_is_locked, isLocked);
            holder.itemView.setTag(R.id.community_topic_data, gson.toJson(forumResponse));
            holder.itemView.setOnClickListener(mOnTopicsClickListener);
        }
    }

    public void setForumResponseList(List<DeskForumResponse> forumResponseList, boolean insertAtTop) {
        // Count before replacement, history included, used to decide between an insert
        // notification and a full refresh.
        int position = this.forumResponseList.size() + (searchHistoryEntities != null ? searchHistoryEntities.size() : 0);
        this.forumResponseList.clear();
        this.forumResponseList.addAll(forumResponseList);
        // The new list replaces the old one rather than appending; when the old count lies strictly
        // inside the new size, the rows past it are reported as inserted. Top inserts, an empty old
        // list, or a shrinking list take a full refresh.
        if (position > 0 && position < forumResponseList.size() && !insertAtTop) {
            notifyItemRangeInserted(position, forumResponseList.size() + (searchHistoryEntities != null ? searchHistoryEntities.size() : 0) - position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the search string before the refresh so the rebound rows colour it; null or an empty
     * string turns colouring off.
     */
    public void setForumResponseList(List<DeskForumResponse> forumResponseList, boolean insertAtTop, String searchString) {
        this.searchString = searchString;
        setForumResponseList(forumResponseList, insertAtTop);
    }

    /**
     * Counts topics only, without history, footer or spacer rows.
     */
    public int getSize() {
        return forumResponseList.size();
    }

    @Override
    public int getItemCount() {
        int count = forumResponseList.size() + (isLoading() ? 1 : 0) + (hasFab() ? 1 : 0);
        return (searchHistoryEntities != null) ? count + searchHistoryEntities.size() : count;
    }

    public void setOnCommunityTopicsClickListener(View.OnClickListener mOnTopicsClickListener) {
        this.mOnTopicsClickListener = mOnTopicsClickListener;
    }


    /**
     * The history list is emptied but kept non-null, so later counts treat it as zero rows.
     */
    public void clearData() {
        if (searchHistoryEntities != null) {
            searchHistoryEntities.clear();
        }
        forumResponseList.clear();
        notifyDataSetChanged();
    }


    /**
     * Looks up a string resource whose name is the status with a fixed prefix; getIdentifier
     * returns 0 when no such resource exists, and the raw status is then returned unchanged.
     */
    private String getStringResourceByName(String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier("desk.library.community_topics_status_" + aString,
                "string", packageName);
        if (resId == 0) {
            return aString;
        } else {
            return context.getString(resId);
        }
    }

    /**
     * The flag is copied into each row's tag at bind time, so rows already bound keep the old
     * value until they are rebound.
     */
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Only the first occurrence is coloured. The lookup runs on the lowercased title while
     * searchString is used as stored, so it matches only lowercase search text. title must be
     * non-null.
     */
    private SpannableString getDisplayTitle(String title) {
        SpannableString spannableTitle = new SpannableString(title);
        String lowerTitle = title.toLowerCase();
        if (!TextUtils.isEmpty(searchString)) {
            int index = lowerTitle.indexOf(searchString, 0);
            if (index != -1) {
                index = lowerTitle.indexOf(searchString);
                spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)), index, index + searchString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableTitle;
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the screen only after a
     * notify call.
     */
    public List<DeskForumResponse> getForumResponseList() {
        return forumResponseList;
    }

    /**
     * History rows come first, so the adapter position indexes the history list directly. The
     * search text is put on the row's tag for searchHistoryClickListener to read.
     */
    private void bindSearchHistory(SearchHolder holder, int position) {
        String searchHis = searchHistoryEntities.get(position).getValue();
        holder.searchResultText.setText(searchHis);
        holder.suggestionIcon.setImageResource(R.drawable.desk_ic_search_black_24);
        holder.itemView.setTag(searchHis);
        holder.itemView.setOnClickListener(searchHistoryClickListener);
    }

    /**
     * Copies the entries into a new list, so clearing history here does not touch the caller's
     * list; a null argument throws.
     */
    public void setSearchHistoryEntities(List<DeskSearchHistoryEntity> searchHistoryEntities) {
        this.searchHistoryEntities = new ArrayList<>();
        this.searchHistoryEntities.addAll(searchHistoryEntities);
        notifyDataSetChanged();
    }

    public void setSearchHistoryClickListener(View.OnClickListener searchHistoryClickListener) {
        this.searchHistoryClickListener = searchHistoryClickListener;
    }

    /**
     * Does nothing until history has been set at least once.
     */
    public void clearSearchHistory() {
        if (searchHistoryEntities != null) {
            searchHistoryEntities.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Guards against recycled rows: Picasso may finish after the holder has been rebound to
     * another topic, and then the loaded image is cleared instead of shown. When the topic still
     * matches, the logo view is hidden in favour of the photo. A failed load leaves the row as it
     * was bound.
     */
    class DeskPicassoImageCallback implements Callback {
        CommunityTopicsHolder holder;
        long topicId;
        String title;

        DeskPicassoImageCallback(CommunityTopicsHolder holder, String title, long topicId) {
            this.holder = holder;
            this.title = title;
            this.topicId = topicId;
        }

        @Override
        public void onSuccess() {
            if (holder.topicId != topicId) {
                holder.profileImage.setImageDrawable(null);
            } else {
                holder.logo.setVisibility(View.GONE);
                holder.profileImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Exception e) {

        }
    }
}
