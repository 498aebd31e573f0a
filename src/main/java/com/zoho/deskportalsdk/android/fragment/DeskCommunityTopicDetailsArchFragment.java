/*
 * Shows one community topic with its comments, a like/follow/comment footer and a floating button
 * for adding comments. It starts in one of two ways. If the topic arrives as JSON in the
 * arguments, the comment adapter and footer are bound at once. If only an id arrives, the topic
 * and then its category are fetched to work out the lock state and whether the category is
 * allowed, and binding happens after that. Once bound, the adapter's load-more callback drives the
 * loading: the first call fetches the topic details, and later calls fetch comment pages, whose
 * replies are flattened into the row list. Adding or editing comments and editing the topic go
 * through activities started for result, and their results are pushed into the view model. Likes
 * and follows update the screen right away and are reverted if the request fails.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskCommunityNewTopicActivity;
import com.zoho.deskportalsdk.android.activity.DeskCommunityTopicAddCommentActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicsCommentAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityCategoryViewModel;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityTopicDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunityTopicDetailsArchFragment extends DeskBaseFragment implements DeskCommunityContract.commentContract {

    /**
     * Page size for each comment request, and also the row growth that setComments treats as
     * meaning more pages may follow.
     */
    private static final int COMMENTS_FETCH_LIMIT = 15;
    private long mTopicId;
    private RecyclerView mCommunityTopicCommentsRecyclerView;
    private DeskCommunityTopicsCommentAdapter mCommunityTopicCommentsAdapter;
    private Activity mActivity;
    private LinearLayoutManager mLayoutManager;
    private int totalItemCount = 0;
    private FloatingActionButton addComment;
    private View mRootView;
    /**
     * isLocked is the screen-wide lock, read from the arguments or computed in
     * checkForSingleCateg. notifyList becomes true after a topic edit result or a deletion, and
     * hosts read it through shouldNotifyList.
     */
    private boolean isLocked, notifyList;
    private DeskForumResponse topicData;
    private long categoryId;
    private List<DeskForumCommentResponse> mCommentsList;
    /**
     * Offset of the next comment page, starting at 1. setComments advances it by the number of
     * rows added, and replies count as rows.
     */
    private int from = 1;
    /**
     * Stays -1 until it is read from the arguments or set in checkForSingleCateg. At -1 it never
     * matches a followed category id.
     */
    private long subcategoryId = -1;
    private ImageView likeImg, commentImg;
    private TextView likeCount, commentsCount, followersCount, followMsg;
    /**
     * isInit makes only the first comment fetch register an observer. isFromAddComment is raised
     * when a new comment comes back from the add activity, and it switches setComments and the
     * next load-more to the add-comment path.
     */
    private boolean isInit = true, isFromAddComment = false;
    private int firstVisiblePos = 0;
    private View mProgressBar;
    /**
     * isCategoryFollowing hides the interactive follow button in bindBottomUI. isDetailsFetched
     * makes the first load-more fetch topic details instead of comments. isFromOrientationChange
     * delays comment fetches after the fragment is recreated.
     */
    private boolean isCategoryFollowing = false, isDetailsFetched = false, isFromOrientationChange = false;
    private View followingIndicator;
    private DeskCommunityTopicDetailsViewModel mTopicDetailsViewModel;
    private LiveData<DeskModelWrapper<DeskForumResponse>> mTopicDetails;
    private DeskForumResponse mForumData;
    /**
     * Position returned by the view model for a newly added comment, or -1 when no add is pending.
     * It is passed to the adapter so that row can be notified.
     */
    private int newCommentNotifPos = -1;
    private DeskRecyclerViewScrollListener mTopicDetailsScrollListener;
    private View footerView;

    /**
     * Builds the full form of the arguments, used when the caller already has the topic as JSON.
     * The event source is stored as a string and read back with valueOf, so it must be the enum
     * constant's name.
     */
    public static DeskCommunityTopicDetailsArchFragment newInstance(long topicId, boolean isLocked, long categoryId, long subCategoryId, String topicData,
                                                                    ZDeskEvents.SourceOfTheEvent sourceOfTheEvent) {
        DeskCommunityTopicDetailsArchFragment fragment = new DeskCommunityTopicDetailsArchFragment();
        Bundle args = new Bundle();
        args.putLong("communityTopicId", topicId);
        args.putBoolean("communityIsLocked", isLocked);
        args.putLong("communityCategoryId", categoryId);
        args.putLong("communitySubCategoryId", subCategoryId);
        args.putString("communityTopicData", topicData);
        if (sourceOfTheEvent != null) {
            args.putString("sourceOfTheEvent", sourceOfTheEvent.toString());
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes only the topic id. With no topic JSON, topicData stays null, and onActivityCreated
     * then runs the full fetch through initTopicFetchAndPopulateData.
     */
    public static DeskCommunityTopicDetailsArchFragment newInstance(long topicId, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent) {
        DeskCommunityTopicDetailsArchFragment fragment = new DeskCommunityTopicDetailsArchFragment();
        Bundle args = new Bundle();
        args.putLong("communityTopicId", topicId);
        if (sourceOfTheEvent != null) {
            args.putString("sourceOfTheEvent", sourceOfTheEvent.toString());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment is being recreated, for example after a
        // rotation, so the first comment fetch is delayed.
        isFromOrientationChange = savedInstanceState != null;
        if (getArguments() != null) {
            mTopicId = getArguments().getLong("communityTopicId");
            // The lock and category ids are read only when topic JSON was passed. Otherwise they
            // keep their defaults until checkForSingleCateg fills them in.
            if (getArguments().getString("communityTopicData") != null) {
                isLocked = getArguments().getBoolean("communityIsLocked");
                categoryId = getArguments().getLong("communityCategoryId");
                subcategoryId = getArguments().getLong("communitySubCategoryId");
                String stringForumData = getArguments().getString("communityTopicData");
                topicData = new Gson().fromJson(stringForumData, DeskForumResponse.class);
                // The topic body is dropped from the passed copy. The full topic reaches the
                // adapter later through setForumData.
                if (topicData != null)
                    topicData.setContent(null);
            }
        }
        mActivity = getActivity();
        // The launch event is sent only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            String communityId = null, communitySubject = null;
            if (topicData != null) {
                communityId = String.valueOf(topicData.getId());
                communitySubject = topicData.getSubject();
            }
            ZDeskEvents.SourceOfTheEvent source = null;
            if (getArguments().getString("sourceOfTheEvent") != null)
                source = ZDeskEvents.SourceOfTheEvent.valueOf(getArguments().getString("sourceOfTheEvent"));
            triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.LAUNCH, source, null, communityId,
                    communitySubject);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_desk_community_topic_details, container, false);
        mProgressBar = mRootView.findViewById(R.id.desk_community_topic_view_page_loading);
        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        // Recolours the shared topic-type background with the themed layout colour. Each drawable
        // subclass exposes its colour differently, so each known type is handled in its own
        // branch.
        Drawable darkDrawable = getContext().getResources().getDrawable(R.drawable.desk_topics_type_background);
        if (darkDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) darkDrawable).getPaint().setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        } else if (darkDrawable instanceof GradientDrawable) {
            ((GradientDrawable) darkDrawable).setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        } else if (darkDrawable instanceof ColorDrawable) {
            ((ColorDrawable) darkDrawable).setColor(DeskUtil.getThemedColor(getContext(), R.attr.deskLayoutColor));
        }
        mCommunityTopicCommentsRecyclerView = mRootView.findViewById(R.id.desk_community_tpoics_comments);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mCommunityTopicCommentsRecyclerView.setLayoutManager(mLayoutManager);
        addComment = mRootView.findViewById(R.id.desk_community_topic_add_comment);
        addComment.setOnClickListener(addCommentClickListener);
        // Hidden until checkAndShowFAB decides from the sign-in state and the locks.
        addComment.setVisibility(View.GONE);
        footerView = mRootView.findViewById(R.id.topic_bottom_menu);
        followingIndicator = mRootView.findViewById(R.id.follow_button);
        likeImg = mRootView.findViewById(R.id.desk_community_tpoics_view_page_like_image);
        likeCount = mRootView.findViewById(R.id.desk_community_tpoics_view_page_like_count);
        followMsg = mRootView.findViewById(R.id.desk_community_tpoics_follow);
        followersCount = mRootView.findViewById(R.id.desk_community_tpoics_followers_count);
        commentImg = mRootView.findViewById(R.id.desk_community_tpoics_view_page_comment_image);
        commentsCount = mRootView.findViewById(R.id.desk_community_tpoics_view_page_comment_count);
        // The scroll listener shows and hides the button while scrolling. checkAndShowFAB later
        // turns this on or off through canShow.
        mTopicDetailsScrollListener = new DeskRecyclerViewScrollListener(addComment, false);
        mCommunityTopicCommentsRecyclerView.setOnScrollListener(mTopicDetailsScrollListener);
        // Without topic data there is nothing to bind yet. checkForSingleCateg calls
        // bindAdapterAndBottomView once the topic has been fetched.
        if (topicData != null)
            bindAdapterAndBottomView();
        return mRootView;
    }

    public void setForumData(DeskModelWrapper<DeskForumResponse> forumDataWrapper) {
        // Returns when the fragment is not attached, because the work below needs the root view
        // and the context.
        if (!isAdded()) {
            return;
        }
        ProgressBar progressBar = mRootView.findViewById(R.id.desk_community_topic_view_page_loading);
        progressBar.setVisibility(View.GONE);
        final DeskForumResponse forumResponse = forumDataWrapper.getData();
        if (forumResponse != null) {
            checkAndShowFAB(forumResponse.isLocked());
            // The adapter update is posted to the RecyclerView's queue so it runs after any layout
            // pass in progress. A topic counts as locked if either the screen lock or the topic's
            // own lock is set.
            mCommunityTopicCommentsRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mCommunityTopicCommentsAdapter.setForumData(isLocked || forumResponse.isLocked(), forumResponse);
                }
            });
            bindBottomUI(forumDataWrapper.getData());
        } else if (forumDataWrapper.getErrorModel() != null) {
            handleError(forumDataWrapper.getErrorModel(), false);
        }
    }

    /**
     * commentsList is treated as the full row list so far, and its growth over the adapter's
     * current size is what advances paging. The work runs on the RecyclerView's queue, so it sees
     * the adapter state at that time.
     */
    public void setComments(final List<DeskForumCommentResponse> commentsList, final boolean shouldNotify, final int notifPos) {
        if (!isAdded()) {
            return;
        }
        mCommentsList = commentsList;
        mCommunityTopicCommentsRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mCommunityTopicCommentsAdapter.setLoadMoreFinished();
                boolean hasLoadMoreData;
                int currentSize = mCommunityTopicCommentsAdapter.getSize();
                // Example: currentSize 15, a normal fetch, and a list of 22 rows. Then from goes
                // from 16 to 23, and 15 + 15 <= 22 is false, so paging ends. A notifying call adds
                // 1 more to from and uses a limit of 1.
                int limit = shouldNotify ? 1 : COMMENTS_FETCH_LIMIT;
                if (shouldNotify) {
                    from++;
                }
                from += (commentsList.size() - currentSize);
                if (isFromAddComment) {
                    hasLoadMoreData = mCommunityTopicCommentsAdapter.hasLoadMoreData();
                } else {
                    // More data is assumed when the list grew by at least the limit, since replies
                    // can push the count past it. A page that adds fewer rows ends paging.
                    hasLoadMoreData = currentSize + limit <= commentsList.size();
                }
                mCommunityTopicCommentsAdapter.setHasLoadMoreData(hasLoadMoreData);
                // An empty list leaves the adapter's rows as they are, but the load-more state
                // above is still updated.
                if (!commentsList.isEmpty()) {
                    mCommunityTopicCommentsAdapter.setCommentsList(commentsList, shouldNotify, notifPos);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        // The view model is scoped to this fragment, so it survives recreation. It must be given
        // the repository before any fetch.
        mTopicDetailsViewModel = new ViewModelProvider(this).get(DeskCommunityTopicDetailsViewModel.class);
        mTopicDetailsViewModel.init(repository);
        // No topic data means the full fetch chain runs. With data, a signed-in user's followed
        // categories are checked instead, so the follow button can be hidden.
        if (topicData == null)
            initTopicFetchAndPopulateData();// fetch topic data and update UI. And fetch comments
        else if (ZohoDeskPortalSDK.getInstance((Application) (getContext().getApplicationContext())).isUserSignedIn()) {
            DeskCommunityCategoryViewModel categoryViewModel = new ViewModelProvider(this).get(DeskCommunityCategoryViewModel.class);
            categoryViewModel.init(repository);
            categoryViewModel.getFollowingCategoriesList().observe(this, new Observer<DeskModelWrapper<List<Long>>>() {
                @Override
                public void onChanged(DeskModelWrapper<List<Long>> listDeskModelWrapper) {
                    // A match on either the parent category or the subcategory marks the topic as
                    // followed through its category, and all adapter rows are redrawn. The footer
                    // picks up the flag on its next bindBottomUI call, for example from
                    // setForumData.
                    if (listDeskModelWrapper.getData() != null &&
                            (listDeskModelWrapper.getData().contains(categoryId) || listDeskModelWrapper.getData().contains(subcategoryId))) {
                        isCategoryFollowing = true;
                        mCommunityTopicCommentsAdapter.setCategoryFollowing(true);
                        mCommunityTopicCommentsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private DeskLoadmoreAdapter.OnLoadMoreListener loadmoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The first load-more only requests the topic details. Comment pages start with the
            // next call, once isDetailsFetched is true.
            if (!isDetailsFetched) {
                getForumData();
                return;
            }
            firstVisiblePos = ((LinearLayoutManager) (mCommunityTopicCommentsRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            // The load-more that follows an added comment fetches nothing. It only clears the
            // add-comment state, so the next scroll pages normally again.
            if (!isFromAddComment) {
                if (isFromOrientationChange) {
                    // After recreation, the comment fetch is delayed by 500 ms on the main looper
                    // instead of running at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            triggerCommentsFetch();
                        }
                    }, 500);
                } else {
                    triggerCommentsFetch();
                }
            } else {
                isFromAddComment = false;
                newCommentNotifPos = -1;
            }
        }
    };

    private void getForumData() {
        // Set before the request, so a load-more arriving meanwhile already goes on to comments.
        isDetailsFetched = true;
        mTopicDetails = mTopicDetailsViewModel.getTopicDetails(mTopicId);
        // Attaches topicDetailsObserver only when the LiveData has no active observer, so calling
        // this again from retry does not deliver each update twice.
        if (mTopicDetails != null && !mTopicDetails.hasActiveObservers()) {
            mTopicDetails.observe(this, topicDetailsObserver);
        }
    }

    private void fetchAndObserveComments(final int from) {
        // Requests the page at the given offset and observes the result. Later pages are requested
        // in triggerCommentsFetch without a new observer, so they reach this observer only if the
        // view model posts them to this same LiveData.
        LiveData<List<DeskForumCommentResponse>> comments = mTopicDetailsViewModel.getTopicComments(mTopicId, from, COMMENTS_FETCH_LIMIT);
        comments.observe(this, new Observer<List<DeskForumCommentResponse>>() {
            @Override
            public void onChanged(List<DeskForumCommentResponse> deskForumCommentResponses) {
                if (deskForumCommentResponses != null) {
                    // Flattens each comment followed by its replies, tagging every reply with its
                    // parent's id and the reply flag. Example: A with replies r1 and r2, then B,
                    // gives the 4 rows A, r1, r2, B.
                    ArrayList<DeskForumCommentResponse> listToAdd = new ArrayList<DeskForumCommentResponse>();
                    for (DeskForumCommentResponse response : deskForumCommentResponses) {
                        listToAdd.add(response);
                        if (response.getReplies() != null) {
                            for (DeskForumCommentResponse reply : response.getReplies()) {
                                reply.setCommentId(response.getId());
                                reply.setReply(true);
                                listToAdd.add(reply);
                            }
                        }
                    }
                    // The current add-comment state decides whether the adapter treats this as a
                    // notifying update.
                    setComments(listToAdd, isFromAddComment, newCommentNotifPos);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both the add-comment and edit-topic activities use request code 1, so the result is told
        // apart by its extras. A non-empty topic extra means the topic was edited.
        if (resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            String topicData = intent.getStringExtra("topic");
            if (!TextUtils.isEmpty(topicData)) {
                notifyList = true;
                DeskForumResponse forumData = gson.fromJson(topicData, DeskForumResponse.class);
                mTopicDetailsViewModel.onTopicUpdated(forumData);
            } else {
                boolean isEdited = intent.getBooleanExtra("isEdited", false);
                int position = intent.getIntExtra("position", 0);
                DeskForumCommentResponse response = gson.fromJson(intent.getStringExtra("comment"), DeskForumCommentResponse.class);
                if (isEdited) {
                    // Adapter positions are 2 ahead of the comment list, so adapter position 2
                    // maps to list index 0. The comment is updated in place, and clearing
                    // contentLoaded makes its content load again.
                    DeskForumCommentResponse existingComment = mCommentsList.get(position - 2);
                    existingComment.setContent(response.getContent());
                    existingComment.setAttachments(response.getAttachments());
                    existingComment.setModifiedTime(response.getModifiedTime());
                    existingComment.setContentLoaded(false);
                    mCommunityTopicCommentsAdapter.notifyItemChanged(position);
                } else {
                    // A new comment is handed to the view model, which returns the position to
                    // notify. The flag routes the next setComments and load-more through the
                    // add-comment path.
                    isFromAddComment = true;
                    newCommentNotifPos = mTopicDetailsViewModel.onNewCommentAdded(response, position);
                }
            }
        }
    }

    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // With topic data already bound, only the details are fetched again. Otherwise the whole
        // chain starting from the topic fetch runs again.
        if (topicData != null) {
            getForumData();
        } else {
            initTopicFetchAndPopulateData();
        }
    }

    /**
     * Opens the comment editor with request code 1, and the result comes back through
     * onActivityResult. Event type 0 adds a comment and 1 edits one, and position is the adapter
     * row used for edits.
     */
    @Override
    public void addComment(DeskForumCommentResponse response, int event, int position) {
        triggerAnEvent(ZDeskEvents.ActionName.COMMUNITY_REPLY_CLICK);
        Intent intent = new Intent(mActivity, DeskCommunityTopicAddCommentActivity.class);
        String gsonComment = (new Gson()).toJson(response);
        intent.putExtra("topicId", mTopicId);
        intent.putExtra("conversationType", 0);
        intent.putExtra("communityComment", gsonComment);
        intent.putExtra("eventType", event);
        intent.putExtra("position", position);
        startActivityForResult(intent, 1);
    }

    private View.OnClickListener addCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A placeholder with id 0 and empty content, at event 0 and position 0, asks for a new
            // top-level comment.
            DeskForumCommentResponse deskForumCommentResponse = new DeskForumCommentResponse();
            deskForumCommentResponse.setId(0L);
            deskForumCommentResponse.setContent("");
            addComment(deskForumCommentResponse, 0, 0);
        }
    };

    private View.OnClickListener mAttachClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view's default tag must hold the attachment list and its desk_attach_pos tag
            // must hold an int, since that value is unboxed. The forum and comment id tags are
            // optional and default to -1.
            ArrayList attachmentResponse = (ArrayList) v.getTag();
            long forumId = -1;
            if (v.getTag(R.id.forum_id) != null) {
                forumId = (long) v.getTag(R.id.forum_id);
            }
            long commentId = -1;
            if (v.getTag(R.id.comment_id) != null) {
                commentId = (long) v.getTag(R.id.comment_id);
            }
            Intent intent = new Intent(mActivity, DeskAttchmentsPagerActivity.class);
            intent.putExtra("attachmentId1", forumId);
            intent.putExtra("attachmentId2", commentId);
            // Uses type 3 when a comment id is present and 2 otherwise, so attachments on comments
            // and on the topic are opened differently.
            intent.putExtra("attachmentType", commentId != -1 ? 3 : 2);
            intent.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), attachmentResponse);
            intent.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), (int) v.getTag(R.id.desk_attach_pos));
            mActivity.startActivity(intent);
        }
    };

    @Override
    public void commentReply(long commentId) {
        DeskForumCommentResponse deskForumCommentResponse = new DeskForumCommentResponse();
        deskForumCommentResponse.setId(0L);
        deskForumCommentResponse.setContent("");
        // Same as a new comment, but carrying the parent comment's id so the editor posts a reply
        // to it.
        deskForumCommentResponse.setCommentId(commentId);
        addComment(deskForumCommentResponse, 0, 0);
    }

    @Override
    public void editComment(DeskForumCommentResponse response, int position) {
        addComment(response, 1, position);
    }

    @Override
    public void editTopic(DeskForumResponse response) {
        triggerAnEvent(ZDeskEvents.ActionName.COMMUNITY_TOPIC_EDIT);
        Gson gson = new Gson();
        String stringForumData = gson.toJson(response);
        Intent intent = new Intent(getActivity(), DeskCommunityNewTopicActivity.class);
        intent.putExtra("eventType", 1);
        intent.putExtra("forumData", stringForumData);
        // Request code 1 is shared with the comment editor. A returned topic extra is handled as a
        // topic update in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void deleteTopic(final long topicId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dark theme swaps in a builder with the dark dialog style before any content is set.
        if (DeskUtil.isDarkTheme(getContext())) {
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_delete_topic));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTopicDetailsViewModel.deleteTopic(String.valueOf(topicId)).observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> deleteData) {
                        mProgressBar.setVisibility(View.GONE);
                        // On failure the error is passed to handleError with true. On success
                        // notifyList is raised so the host refreshes its list, and the back press
                        // closes this screen.
                        if (deleteData.getErrorModel() != null) {
                            handleError(deleteData.getErrorModel(), true);
                        } else {
                            Toast.makeText(getContext(), R.string.desk_library_msg_topic_delete_success, Toast.LENGTH_SHORT).show();
                            notifyList = true;
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void deleteComment(final long blogId, final long commentId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (DeskUtil.isDarkTheme(getContext())) {
            builder = new AlertDialog.Builder(getActivity(), R.style.desk_AlertDialog_Dark);
        }
        builder.setMessage(getString(R.string.desk_library_alert_msg_delete_comment));
        builder.setPositiveButton(getString(R.string.desk_library_alert_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LiveData<DeskModelWrapper<Boolean>> isDeleted = mTopicDetailsViewModel.deleteTopicComment(mTopicId, blogId, commentId);
                isDeleted.observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<Boolean> deleteCommentData) {
                        if (deleteCommentData != null && deleteCommentData.getData() != null && deleteCommentData.getData()) {
                            Toast.makeText(getContext(), R.string.desk_library_msg_comment_delete_success, Toast.LENGTH_SHORT).show();
                            // A positive commentId selects the row to remove by that id, and
                            // otherwise blogId is used. If rows remain, the removal is animated
                            // and the positions after it are rebound. An emptied list gets a full
                            // refresh instead.
                            mCommunityTopicCommentsAdapter.removeComment(commentId > 0 ? commentId : blogId);
                            if (mCommunityTopicCommentsAdapter.getCommentsList() != null && mCommunityTopicCommentsAdapter.getCommentsList().size() > 0) {
                                mCommunityTopicCommentsAdapter.notifyItemRemoved(position);
                                mCommunityTopicCommentsAdapter.notifyItemRangeChanged(position, mCommunityTopicCommentsAdapter.getItemCount() - position);
                            } else {
                                mCommunityTopicCommentsAdapter.notifyDataSetChanged();
                            }
                            // Also removes the comment from the view model's copy, so its data
                            // matches the adapter.
                            mTopicDetailsViewModel.removeCommentFromList(blogId, commentId);
                        } else {
                            Toast.makeText(getContext(), R.string.desk_library_msg_comment_delete_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(getString(R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private DeskRigidWebView.DeskWebInterface topicDetailsInterface = new DeskRigidWebView.DeskWebInterface() {
        @Override
        @JavascriptInterface
        public void onContentLoaded() {
            Runnable uiThread = new Runnable() {
                @Override
                public void run() {
                    mCommunityTopicCommentsAdapter.setContentLoaded();
                    mCommunityTopicCommentsAdapter.setLoadMoreFinished();
                }
            };
            if (getActivity() != null) {
                getActivity().runOnUiThread(uiThread);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        // The view model's topic details are reset before detaching.
        mTopicDetailsViewModel.resetTopicDetails();
        super.onDetach();
    }

    public boolean shouldNotifyList() {
        return notifyList;
    }

    /**
     * The scroll listener is told not to show the button first, and is allowed again only for a
     * signed-in user when neither the screen nor the message is locked.
     */
    private void checkAndShowFAB(boolean isMsgLocked) {
        mTopicDetailsScrollListener.canShow(false);
        if (ZohoDeskPortalSDK.getInstance((Application) (getContext().getApplicationContext())).isUserSignedIn() && !isLocked && !isMsgLocked) {
            addComment.setVisibility(View.VISIBLE);
            mTopicDetailsScrollListener.canShow(true);
        }
    }

    /**
     * The follow button background: filled with the accent colour, 4 dp corners and a 2-pixel
     * accent stroke.
     */
    protected GradientDrawable getDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(DeskUtil.getThemedColor(getContext(), android.R.attr.colorAccent));
        gradientDrawable.setCornerRadius(DeskUtil.dpToPx(getContext(), 4));
        gradientDrawable.setStroke(2, DeskUtil.getThemedColor(getContext(), android.R.attr.colorAccent));
        return gradientDrawable;
    }

    Observer<DeskModelWrapper<DeskForumResponse>> topicDetailsObserver = new Observer<DeskModelWrapper<DeskForumResponse>>() {
        @Override
        public void onChanged(DeskModelWrapper<DeskForumResponse> forumDataWrapper) {
            // A non-null mForumData marks a refresh, so the first visible row is recorded before
            // the new data is applied.
            if (mForumData != null) { // Its a refresh
                firstVisiblePos = ((LinearLayoutManager) (mCommunityTopicCommentsRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            }
            if (forumDataWrapper != null) {
                setForumData(forumDataWrapper);
            }
        }
    };

    private void bindBottomUI(final DeskForumResponse forumData) {
        footerView.setVisibility(View.VISIBLE);
        // Liking only goes one way. Listeners are cleared, and added back only for a signed-in
        // user who has not voted yet.
        likeImg.setImageResource(forumData.isVoted() ? R.drawable.desk_community_topic_like_icon : R.drawable.desk_topics_like_icon);
        likeImg.setOnClickListener(null);
        likeCount.setText(String.valueOf(forumData.getLikeCount()));
        if (!forumData.isVoted() && ZohoDeskPortalSDK.getInstance((Application) (getContext().getApplicationContext())).isUserSignedIn()) {
            likeCount.setTag(R.id.community_topic_id, forumData.getId());
            likeImg.setTag(R.id.community_topic_id, forumData.getId());
            likeImg.setImageResource(R.drawable.desk_topics_like_icon);
            likeImg.setOnClickListener(likeClickListener);
            likeCount.setOnClickListener(likeClickListener);
        }
        // The follow button is interactive only for a signed-in user who does not follow the
        // category and did not create the topic. The creator check compares the stored user id
        // string with the creator's id, so the creator must be non-null.
        if (ZohoDeskPortalSDK.getInstance((Application) (getContext().getApplicationContext())).isUserSignedIn() && !isCategoryFollowing &&
                !DeskFileHandler.getInstance(getContext()).getCurrentUserID().equals(String.valueOf(forumData.getCreator().getId()))) {
            followersCount.setTextColor(DeskUtil.getThemedColor(getContext(), android.R.attr.textColorPrimaryInverse));
            // In interactive mode the count is a bare number, which mFollowClickListener parses.
            // The label is set 100 ms later on the main looper.
            followersCount.setText(String.valueOf(forumData.getFollowersCount()));
            followingIndicator.setBackground(getDrawable());
            followingIndicator.setTag(R.id.community_topic_id, forumData.getId());
            followingIndicator.setTag(R.id.community_follow, forumData.isFollowing());
            followingIndicator.setOnClickListener(mFollowClickListener);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    followMsg.setText(forumData.isFollowing() ? R.string.desk_library_following : R.string.desk_library_follow);
                }
            }, 100);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);
            followMsg.setVisibility(View.VISIBLE);
        } else {
            followersCount.setTextColor(DeskUtil.getThemedColor(getContext(), android.R.attr.textColorSecondary));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The read-only form appends the localised followers word, also after a 100 ms
                    // delay. This text is not digits-only.
                    followersCount.setText(String.valueOf(forumData.getFollowersCount()) + " " + getString(R.string.desk_library_community_followers));
                }
            }, 100);
            followingIndicator.setBackground(null);
            followingIndicator.setOnClickListener(null);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.VISIBLE);
            followMsg.setVisibility(View.GONE);
            followingIndicator.findViewById(R.id.desk_community_tpoics_follow_seperator).setVisibility(View.GONE);
        }
        commentsCount.setText(String.valueOf(forumData.getCommentCount()));
        // Tapping the comment count opens the editor only when signed in and neither lock is set.
        if (ZohoDeskPortalSDK.getInstance((Application) (getContext().getApplicationContext())).isUserSignedIn() && !isLocked && !forumData.isLocked()) {
            commentsCount.setOnClickListener(commentClickListener);
            commentImg.setOnClickListener(commentClickListener);
        }
    }

    private View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            triggerAnEvent(ZDeskEvents.ActionName.COMMUNITY_FOLLOW);
            // The topic id and current follow state come from the view's tags set in bindBottomUI.
            // The tag is flipped at once, so a second tap works from the new state.
            final long topicId = (long) v.getTag(R.id.community_topic_id);
            final boolean isFollowing = ((boolean) v.getTag(R.id.community_follow));
            v.setTag(R.id.community_follow, !isFollowing);
            // Shows the result right away. Example: count 12 while not following shows 13 and the
            // following label. Text that is not digits counts as 0.
            final int countText = TextUtils.isDigitsOnly(followersCount.getText()) ? Integer.valueOf(followersCount.getText().toString()) : 0;
            followMsg.setText(isFollowing ? R.string.desk_library_follow : R.string.desk_library_following);
            followersCount.setText(String.valueOf(isFollowing ? (countText - 1) : (countText + 1)));
            changeFollowProps(!isFollowing, isFollowing ? (countText - 1) : (countText + 1));
            // The previous follow state is passed, so the view model decides from it whether to
            // follow or unfollow.
            LiveData<DeskModelWrapper<Boolean>> resp = mTopicDetailsViewModel.followTopic(topicId, isFollowing);
            resp.observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                    // An error or a false result restores the label, the count, the tag and the
                    // cached topic to their values before the tap.
                    if (booleanDeskModelWrapper.getErrorModel() != null || !booleanDeskModelWrapper.getData()) {
                        handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        followMsg.setText(isFollowing ? R.string.desk_library_following : R.string.desk_library_follow);
                        followersCount.setText(String.valueOf(countText));
                        v.setTag(R.id.community_follow, isFollowing);
                        changeFollowProps(isFollowing, countText);
                    }
                }
            });

        }
    };


    View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            triggerAnEvent(ZDeskEvents.ActionName.COMMUNITY_LIKE);
            final long topicId;
            topicId = (long) v.getTag(R.id.community_topic_id);
            // Marks the topic liked at once and removes the listeners so it cannot be liked twice.
            // Example: 4 becomes 5, and a failure brings back 4 and the listeners.
            likeImg.setImageResource(R.drawable.desk_community_topic_like_icon);
            final int likesCount = TextUtils.isDigitsOnly(likeCount.getText()) ? Integer.valueOf(likeCount.getText().toString()) : 0;
            likeCount.setText(String.valueOf(likesCount + 1));
            likeImg.setOnClickListener(null);
            likeCount.setOnClickListener(null);
            changeLikeProps(true, likesCount + 1);
            LiveData<DeskModelWrapper<Boolean>> resp = mTopicDetailsViewModel.voteTopic(topicId);
            resp.observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<Boolean>>() {
                @Override
                public void onChanged(DeskModelWrapper<Boolean> booleanDeskModelWrapper) {
                    if (booleanDeskModelWrapper.getErrorModel() != null || !booleanDeskModelWrapper.getData()) {
                        handleError(booleanDeskModelWrapper.getErrorModel(), true);
                        likeImg.setImageResource(R.drawable.desk_topics_like_icon);
                        likeCount.setText(String.valueOf(likesCount));
                        likeImg.setOnClickListener(likeClickListener);
                        likeCount.setOnClickListener(likeClickListener);
                        changeLikeProps(false, likesCount);
                    }
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    private void triggerCommentsFetch() {
        // Only the first call observes a LiveData. Later calls just request the next page at the
        // current offset.
        if (isInit) {
            isInit = false;
            fetchAndObserveComments(from);
        } else {
            mTopicDetailsViewModel.getTopicComments(mTopicId, from, COMMENTS_FETCH_LIMIT);
        }
    }

    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as the floating button: a placeholder with id 0 and empty content asks for a
            // new top-level comment.
            DeskForumCommentResponse deskForumCommentResponse = new DeskForumCommentResponse();
            deskForumCommentResponse.setId(0L);
            deskForumCommentResponse.setContent("");
            addComment(deskForumCommentResponse, 0, 0);
        }
    };

    /**
     * Changes the topic object held in the details LiveData directly, without posting a new value,
     * so observers are not called but a later redelivery shows the updated state. It does nothing
     * until getForumData has set mTopicDetails.
     */
    private void changeLikeProps(boolean isVoted, int likeCount) {
        if (mTopicDetails != null && mTopicDetails.getValue() != null && mTopicDetails.getValue().getData() != null) {
            mTopicDetails.getValue().getData().isVoted(isVoted);
            mTopicDetails.getValue().getData().setLikeCount(likeCount);
        }
    }

    private void changeFollowProps(boolean isFollowing, int followersCount) {
        if (mTopicDetails != null && mTopicDetails.getValue() != null && mTopicDetails.getValue().getData() != null) {
            mTopicDetails.getValue().getData().isFollowing(isFollowing);
            mTopicDetails.getValue().getData().setFollowersCount(followersCount);
        }
    }

    /**
     * Sends a click event for this screen, with the topic id and subject when topic data is known
     * and nulls otherwise.
     */
    private void triggerAnEvent(ZDeskEvents.ActionName actionName) {
        String communityId = null, communitySubject = null;
        if (topicData != null) {
            communityId = String.valueOf(topicData.getId());
            communitySubject = topicData.getSubject();
        }
        triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.CLICK, null, actionName, communityId,
                communitySubject);
    }

    /**
     * Requires topicData to be set. The adapter gets the load-more listener that drives
     * getForumData and the comment pages, and the web interface lets its content rows report
     * loading.
     */
    private void bindAdapterAndBottomView() {
        mCommunityTopicCommentsAdapter = new DeskCommunityTopicsCommentAdapter(mCommunityTopicCommentsRecyclerView, loadmoreListener, topicData,
                null, mActivity, DeskUtil.getColorMap(), mAttachClickListener, mTopicId, this, isLocked);
        mCommunityTopicCommentsAdapter.setTopicWebInterface(topicDetailsInterface);
        mCommunityTopicCommentsRecyclerView.setAdapter(mCommunityTopicCommentsAdapter);
        bindBottomUI(topicData);
    }

    /**
     * The observer removes itself on its first emission, so this chain runs once per call. A null
     * wrapper, or one with neither data nor an error, leaves the progress bar showing.
     */
    private void initTopicFetchAndPopulateData() {
        mProgressBar.setVisibility(View.VISIBLE);
        final LiveData<DeskModelWrapper<DeskForumResponse>> forumData = mTopicDetailsViewModel.getTopicDetails(mTopicId);
        forumData.observe(DeskCommunityTopicDetailsArchFragment.this, new Observer<DeskModelWrapper<DeskForumResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskForumResponse> deskForumResponseDeskModelWrapper) {
                forumData.removeObserver(this);
                // Sets the inherited serverMsgResource to the topics-failed string before any
                // error handling below.
                serverMsgResource = R.string.desk_library_msg_topics_failed;
                if (deskForumResponseDeskModelWrapper != null && deskForumResponseDeskModelWrapper.getErrorModel() != null) {
                    mProgressBar.setVisibility(View.GONE);
                    handleError(deskForumResponseDeskModelWrapper.getErrorModel(), false);
                } else if (deskForumResponseDeskModelWrapper != null && deskForumResponseDeskModelWrapper.getData() != null) {
                    DeskForumResponse forumResponse = deskForumResponseDeskModelWrapper.getData();
                    checkForSingleCateg(forumResponse);
                }
            }
        });
    }

    private void checkForSingleCateg(final DeskForumResponse forumResponse) {
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        DeskCommunityCategoryViewModel categoryViewModel = new ViewModelProvider(this).get(DeskCommunityCategoryViewModel.class);
        categoryViewModel.init(repository);
        LiveData<DeskModelWrapper<DeskCommunityResponse>> categoryWrapper = categoryViewModel.getCommunityCategoryDetails(forumResponse.getCategoryId());
        categoryWrapper.observe(this, new Observer<DeskModelWrapper<DeskCommunityResponse>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskCommunityResponse> deskCategoryResponseWrapper) {
                if (deskCategoryResponseWrapper.getData() != null) {
                    DeskPortalSDKDatabase portalSDKDatabase = DeskPortalSDKDatabase.getInMemoryDatabase(getContext().getApplicationContext());
                    boolean isMsgCatgLocked = false, isParentCatgLocked = false;
                    DeskCommunityResponse categoryData = deskCategoryResponseWrapper.getData();
                    // Without a parent, both ids are the topic's category. A parent id above 0
                    // makes the topic's category a subcategory: categoryId becomes the parent, and
                    // both the subcategory's lock and the parent's cached lock are taken.
                    categoryId = subcategoryId = forumResponse.getCategoryId();
                    if (categoryData != null && categoryData.getParentCategoryId() > 0) {
                        isMsgCatgLocked = categoryData.isLocked();
                        categoryId = categoryData.getParentCategoryId();
                        DeskCommunityResponse parentCategory = portalSDKDatabase.getCommunityCategoryDetails(categoryData.getParentCategoryId());
                        if (parentCategory != null) {
                            isParentCatgLocked = parentCategory.isLocked();
                        }
                    }
                    boolean isAllowedCateg = true;
                    // When a forum category id is configured, the topic must sit in it, either
                    // directly or as its subcategory. Example: configured 50 and category 7 with
                    // parent 50 is allowed, but category 8 with no parent gives error 102.
                    if (!TextUtils.isEmpty(DeskFileHandler.getInstance(getContext()).getForumCategoryId())) {
                        long catId = Long.valueOf(DeskFileHandler.getInstance(getContext()).getForumCategoryId());
                        if ((categoryId != catId && subcategoryId != catId) && categoryData != null) {
                            isAllowedCateg = false;
                        }
                    }
                    if (!isAllowedCateg) {
                        DeskErrorModel errorModel = new DeskErrorModel(102, "");
                        handleError(errorModel, false);
                        return;
                    }
                    // Any lock on the subcategory, the parent category or the topic locks the
                    // whole screen.
                    isLocked = isMsgCatgLocked || isParentCatgLocked || forumResponse.isLocked();
                    subcategoryId = forumResponse.getCategoryId();
                    Gson gson = new Gson();
                    String stringForumData = gson.toJson(forumResponse);
                    // The JSON round trip makes topicData a separate copy, so clearing its content
                    // leaves the fetched response untouched.
                    topicData = gson.fromJson(stringForumData, DeskForumResponse.class);
                    topicData.setContent(null);
                    mProgressBar.setVisibility(View.GONE);
                    // Hides the progress bar and binds the adapter and footer, and from here the
                    // adapter's load-more callback drives the fetching.
                    bindAdapterAndBottomView();
                } else if (deskCategoryResponseWrapper.getErrorModel() != null) {
                    handleError(deskCategoryResponseWrapper.getErrorModel(), false);
                }
            }
        });
    }

}
