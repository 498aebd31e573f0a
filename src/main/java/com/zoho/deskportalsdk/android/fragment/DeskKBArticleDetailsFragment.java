/*
 * Shows one knowledge base article: loads it by id or by permalink through a view model, renders
 * its HTML answer in a web view with title, age, like count and vote buttons, then fills in
 * related articles and attachments. Arguments are read in onCreate, views are cached in
 * onCreateView, and the view model is created in onActivityCreated, which then starts the load.
 * articleObserver stores the loaded article's id, category and title before calling openSolution,
 * and openSolution installs the related-article adapter. Only after the web view reports that its
 * content has loaded are related articles and attachments requested, and both depend on that
 * earlier state. A vote changes likeOrDislike and the like count, and a down vote also opens the
 * feedback screen.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.activity.DeskAttchmentsPagerActivity;
import com.zoho.deskportalsdk.android.activity.DeskSolutionFeedBackActivity;
import com.zoho.deskportalsdk.android.adapter.DeskCategoryAdapter;
import com.zoho.deskportalsdk.android.bridge.DeskSdkBus;
import com.zoho.deskportalsdk.android.customview.DeskRigidWebView;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskFragmentInteraction;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskKBArticleDetailsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DeskKBArticleDetailsFragment is the class which displays the details of Solution/Knowledge Base article
 *  and it's attachments, it shows Related Solution and 'Like Or Dislike' Button, when the Dislike Button was
 *  Pressed, it takes us to the {@link DeskSolutionFeedBackActivity} for entering the comment about the Article.
 */

public class DeskKBArticleDetailsFragment extends DeskBaseFragment {
    /**
     * When non-empty, startSolution loads the article by this permalink instead of by id.
     */
    private String mArticlePermalink;
    /**
     * -1 means no id is known yet, and upVote and downVote do nothing while it holds.
     * articleObserver replaces it with the loaded article's id, so an article opened by permalink
     * can be voted on once it has loaded.
     */
    private long mArticleId = -1;
    private String answer = "";
    private RelativeLayout solutionView;
    /**
     * 1 marks a like and 2 a dislike, as the color branches in openSolution show; upVote and
     * downVote only act while it is 0.
     */
    private int likeOrDislike;
    /**
     * Set only when the host activity implements DeskFragmentInteraction; related-article clicks
     * are passed to the host through it.
     */
    public DeskFragmentInteraction mDeskFragmentInteractionListener;
    /**
     * Accumulates related articles across emissions and is never cleared, so later results only
     * add to it up to the cap of five in suggestionRelatedData.
     */
    private ArrayList relatedArticles = new ArrayList();
    /**
     * Starts from the server count and is raised by one locally after a successful up vote.
     */
    private long likesCount = 0;
    /**
     * Category of the loaded article, sent with the related-article query.
     */
    private long articleCategId;
    /**
     * Comes from the arguments or from the loaded article. It is split into words for the
     * related-article query and sent with analytics events.
     */
    private String articleTitle;
    /**
     * Visible while the article loads; hidden on content load or on error, and shown again by
     * retry.
     */
    private View progressBar;
    private DeskUtil deskUtil;
    private View mRootView;
    private RecyclerView deskArticleList;
    /**
     * Feedback bar that appears 200 ms after the web view reports its content loaded.
     */
    private View bottomView;
    /**
     * Created in onActivityCreated, so any observer method that runs before then would find it
     * null.
     */
    private DeskKBArticleDetailsViewModel articleDetailsViewModel;

    /**
     * Handles taps on related-article rows. The id and title are read from the row's view tags.
     * Focus is cleared first, a click event is logged, and the selection is then handed to the
     * host activity.
     */
    private View.OnClickListener mOnHelpCenterArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null && null != getActivity().getCurrentFocus()) {
                getActivity().getCurrentFocus().clearFocus();
            }
            // The casts to long unbox the tag, so the id tag must hold a Long.
            triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, ZDeskEvents.SourceOfTheEvent.KB_RELATED_ARTICLES, ZDeskEvents.ActionName.KB_ARTICLE_CLICK,String.valueOf((long) v.getTag(R.id.help_center_article_id)),(String) v.getTag(R.id.help_center_article_title));
            mDeskFragmentInteractionListener.onHelpCenterArticleItemSelected((long) v.getTag(R.id.help_center_article_id), (String) v.getTag(R.id.help_center_article_title), ZDeskEvents.SourceOfTheEvent.KB_RELATED_ARTICLES);
        }
    };


    /**
     * Opens the attachment pager for a tapped row. The row's default tag holds the whole
     * attachment list, and its id and position tags hold the article id and index, all set in
     * showAttachments. A missing id tag falls back to 0. For example, tapping the third row passes
     * position 2.
     */
    private View.OnClickListener mAttachClickListener = (v) -> {
        ArrayList<DeskAttachmentResponse> arrayList = (ArrayList<DeskAttachmentResponse>) v.getTag();
        long attachmentId = v.getTag(R.id.help_center_article_id) != null ? (long) v.getTag(R.id.help_center_article_id) : 0;
        Intent in = new Intent(getContext(), DeskAttchmentsPagerActivity.class);
        in.putExtra("attachmentId1", attachmentId);
        in.putExtra("attachmentType", 1);
        in.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), arrayList);
        in.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), (int) v.getTag(R.id.desk_attach_pos));
        getContext().startActivity(in);
    };

    /**
     * The web view calls this through its JavaScript bridge, and bridge methods run off the UI
     * thread, so all view work is posted to the UI thread.
     */
    private DeskRigidWebView.DeskWebInterface articleDetailsInterface = new DeskRigidWebView.DeskWebInterface() {
        @JavascriptInterface
        @Override
        public void onContentLoaded() {
            // Shows the feedback bar, asks for related articles using the title's words as the
            // query, and loads attachments. For example, the title "Reset your password" becomes
            // the query words Reset, your and password, and a null title gives an empty array.
            Runnable delay = () -> {
                bottomView.setVisibility(View.VISIBLE);
                String[] titleArray = articleTitle != null ? articleTitle.split(" ") : new String[]{};
                suggestionRelatedData(titleArray, mArticleId, articleCategId);
                loadAttachments(mArticleId);
            };
            // Hides the loader at once and runs the delayed step 200 ms later.
            Runnable runnable = () -> {
                progressBar.setVisibility(View.GONE);
                // This runs inside runOnUiThread, so the new Handler is bound to the main looper.
                new Handler().postDelayed(delay, 200);
            };
            // When the fragment is no longer added, getActivity may be null and the callback is
            // dropped.
            if (isAdded()) getActivity().runOnUiThread(runnable);
        }
    };


    /**
     * Factory for opening by id. The event source is stored in its string form and turned back
     * into an enum with valueOf in onCreateView, so the two forms must match.
     */
    public static DeskKBArticleDetailsFragment newInstance(long articleId, String articleTitle, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent) {
        DeskKBArticleDetailsFragment deskSolutionFragment = new DeskKBArticleDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("helpCenterArticleId", articleId);
        arguments.putString("helpCenterArticleTitle", articleTitle);
        if (sourceOfTheEvent != null)
            arguments.putString("sourceOfTheEvent", sourceOfTheEvent.toString());
        deskSolutionFragment.setArguments(arguments);
        return deskSolutionFragment;
    }

    /**
     * Factory for opening by permalink. No id is stored, so onCreate falls back to -1.
     */
    public static DeskKBArticleDetailsFragment newInstance(String articlePermalink, ZDeskEvents.SourceOfTheEvent sourceOfTheEvent) {
        DeskKBArticleDetailsFragment deskSolutionFragment = new DeskKBArticleDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("helpcenterArticlePermalink", articlePermalink);
        if (sourceOfTheEvent != null)
            arguments.putString("sourceOfTheEvent", sourceOfTheEvent.toString());
        deskSolutionFragment.setArguments(arguments);
        return deskSolutionFragment;
    }

    /**
     * Reads either an id with a title or a permalink, matching the two newInstance forms. When
     * only the permalink is given, mArticleId stays at -1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArticleId = getArguments().getLong("helpCenterArticleId", -1);
            mArticlePermalink = getArguments().getString("helpcenterArticlePermalink");
            articleTitle = getArguments().getString("helpCenterArticleTitle");
        }
        // Otherwise the listener stays null.
        if (getActivity() instanceof DeskFragmentInteraction) {
            mDeskFragmentInteractionListener = (DeskFragmentInteraction) getActivity();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the root and the views that later callbacks use; mErrorLayout belongs to the base
        // fragment.
        mRootView = inflater.inflate(R.layout.fragment_desk_help_center_article_details, container, false);
        mErrorLayout = mRootView.findViewById(R.id.desk_error_layout);
        progressBar = mRootView.findViewById(R.id.deskSolutionLoader);
        deskUtil = DeskUtil.getInstance(mRootView.getContext());
        bottomView = mRootView.findViewById(R.id.deskSolutionFeedback);
        ZDeskEvents.SourceOfTheEvent sourceOfTheEvent = null;
        // Both factories set arguments, so getArguments is expected to be non-null here; without a
        // stored source, the event is logged with a null source.
        if (getArguments().getString("sourceOfTheEvent") != null)
            sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.valueOf(getArguments().getString("sourceOfTheEvent"));
        String sourceOfTheEventId = null;
        // For a launch by permalink the event carries the permalink as its name and no id; for a
        // launch by id it carries the id and the title.
        String  sourceOfTheEventName = mArticlePermalink;
        if (mArticleId != -1) {
            sourceOfTheEventId = String.valueOf(mArticleId);
            sourceOfTheEventName = articleTitle;
        }
        // A saved state means the fragment was recreated, so the launch event is only logged on
        // first creation.
        if (savedInstanceState == null)  triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.LAUNCH, sourceOfTheEvent,null,sourceOfTheEventId,sourceOfTheEventName);
        return mRootView;
    }

    /**
     * Fills the screen from a loaded article; it is called by articleObserver after the id,
     * category and title are stored. Setting the web view content leads later to onContentLoaded,
     * which fetches related articles and attachments. The related list adapter is installed here,
     * and suggestionRelatedData reuses it, so this method must run before that callback.
     */
    public void openSolution(DeskSolutionResponse data) {
        if (!isAdded()) {
            return;
        }
        answer = data.getAnswer();
        solutionView = mRootView.findViewById(R.id.deskSolutionView);
        DeskRigidWebView deskRigidWebView = mRootView.findViewById(R.id.solutionSummary);
        deskRigidWebView.setWebViewInterface(articleDetailsInterface);
        deskRigidWebView.setContent(answer, false, "https://desk.zoho.com/");
        boolean isCustomScheme = false;

        TypedValue accentValue = new TypedValue();
        int[] attributeAccent = {R.attr.colorAccent, android.R.attr.textColorSecondary, android.R.attr.textColorPrimary};
        TypedArray accentTypedArray = getContext().obtainStyledAttributes(accentValue.data, attributeAccent);
        String colorAccentString = Integer.toHexString(accentTypedArray.getColor(2, 0)).replaceFirst("ff", "");
        accentTypedArray.recycle();
        // suggestionRelatedData later casts this list's adapter back to DeskCategoryAdapter and
        // fills it.
        deskArticleList = mRootView.findViewById(R.id.deskrelatedArticlelist);
        // The list lies inside a NestedScrollView, so it scrolls with the page instead of on its
        // own.
        deskArticleList.setNestedScrollingEnabled(false);
        DeskCategoryAdapter categoryAdapter = new DeskCategoryAdapter(deskArticleList, null, null, getContext());
        // The related list is a fixed set and never asks for more pages.
        categoryAdapter.setHasLoadMoreData(false);
        categoryAdapter.setOnHelpCenterArticleClickListener(mOnHelpCenterArticleClickListener);
        deskArticleList.setAdapter(categoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        deskArticleList.setLayoutManager(linearLayoutManager);
        ((TextView) mRootView.findViewById(R.id.solutionTitle)).setText(data.getTitle());
        TextView solutionTime = mRootView.findViewById(R.id.solutionTime);
        // Uses the modified time and falls back to the created time when it is empty.
        String dateFormat = !TextUtils.isEmpty(data.getModifiedTime()) ? data.getModifiedTime() : data.getCreatedTime();
        Long displayTime = deskUtil.getDisplayTime(dateFormat);
        solutionTime.setText(deskUtil.calculateTimeElapsed(getContext(), displayTime, isCustomScheme));
        likeOrDislike = data.getLikeOrDislike();
        likesCount = data.getLikeCount();
        TextView likesCountTextView = (TextView) mRootView.findViewById(R.id.tvLikesCount);
        // When the user's own like is part of the count, the number shown leaves it out. With a
        // count of 1 there is one string for "only you" and one for a single other liker. A liked
        // count of 2 uses a fixed string. A liked count of 5 shows 4, and an unliked count of 5
        // shows 5.
        if (likesCount == 1) {
            if (likeOrDislike == 1) {
                likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_only_like_count));
            } else {
                likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_like_count));
            }
        } else if (likeOrDislike == 1 && likesCount == 2) {
            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_like_count));
        } else if (likeOrDislike == 1) {
            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_likes_count, "" + (likesCount - 1)));
        } else {
            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_likes_count, "" + likesCount));
        }
        // Index 0 is colorAccent and index 1 is textColorSecondary. A like tints the like button
        // with the accent and the dislike button with the secondary color. A dislike tints the
        // like button with the secondary color and the dislike button with the fixed dislike
        // color. With no vote, both buttons use the secondary color.
        TypedArray colorTypedArray = getContext().obtainStyledAttributes(accentValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary});
        int activeColor = colorTypedArray.getColor(1, 0);
        int inactiveThemeColor = colorTypedArray.getColor(1, 0);
        int likeButtonColor;
        int dislikeButtonColor;
        if (likeOrDislike == 1) {
            likeButtonColor = colorTypedArray.getColor(0, 0);
            dislikeButtonColor = colorTypedArray.getColor(1, 0);
        } else if (likeOrDislike == 2) {
            likeButtonColor = colorTypedArray.getColor(1, 0);
            dislikeButtonColor = getContext().getResources().getColor(R.color.desk_kb_dislike);
        } else {
            likeButtonColor = inactiveThemeColor;
            dislikeButtonColor = inactiveThemeColor;
            // Click listeners are attached only when there is no vote yet, so an article that is
            // already voted on gets no vote handling.
            mRootView.findViewById(R.id.solutionLikeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upVote(view);
                }
            });
            mRootView.findViewById(R.id.solutionDisLikeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downVote(view);
                }
            });
        }

        colorTypedArray.recycle();
        Drawable likeDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_like);
        likeDrawable.setColorFilter(new PorterDuffColorFilter(likeButtonColor, PorterDuff.Mode.SRC_ATOP));
        Drawable dislikeDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_dislike);
        dislikeDrawable.setColorFilter(new PorterDuffColorFilter(dislikeButtonColor, PorterDuff.Mode.SRC_ATOP));

        ((ImageView) mRootView.findViewById(R.id.solutionLikeButton)).setColorFilter(likeButtonColor);
        ((ImageView) mRootView.findViewById(R.id.solutionDisLikeButton)).setColorFilter(dislikeButtonColor);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            solutionView.setVisibility(View.VISIBLE);
        } else {
            solutionView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds the attachment rows from scratch on each emission; removeAllViews keeps repeated
     * emissions from adding duplicates. An empty list hides the whole section.
     */
    public void showAttachments(List<DeskAttachmentResponse> attachments) {
        if (!isAdded()) {
            return;
        }
        LinearLayout deskSolutionAttachments = mRootView.findViewById(R.id.deskSolutionAttachments);
        LinearLayout deskAttachmentsContainer = mRootView.findViewById(R.id.attachments_container);
        deskAttachmentsContainer.removeAllViews();
        NestedScrollView nestedScrollView = mRootView.findViewById(R.id.solutionScrollView);

        if (attachments.size() == 0) {
            deskSolutionAttachments.setVisibility(View.GONE);
        } else {
            deskSolutionAttachments.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            for (int i = 0; i < attachments.size(); i++) {
                DeskAttachmentResponse mAttachment = attachments.get(i);
                // The row is inflated with attachToRoot false and then added explicitly, so it
                // takes the container's layout params and is still returned as the row itself.
                View row = layoutInflater.inflate(R.layout.layout_desk_attachment_row, (ViewGroup) deskAttachmentsContainer, false);
                deskAttachmentsContainer.addView(row);
                // Every row shares the same list; only the position tag tells the pager which
                // attachment to open first.
                row.setTag(attachments);
                row.setTag(R.id.help_center_article_id, mArticleId);
                row.setTag(R.id.desk_attach_pos, i);
                TextView name = row.findViewById(R.id.tvAttachmentName);
                ImageView imageType = row.findViewById(R.id.attachment_image_type);
                TextView size = row.findViewById(R.id.tvAttachmentSize);
                // The icon is chosen from the file name and the size is formatted for display.
                imageType.setImageResource(DeskUtil.getAttachmentResource(mAttachment.getName()));
                name.setText(mAttachment.getName());
                size.setText(DeskUtil.readableFileSize(mAttachment.getSize()));
                row.setOnClickListener(mAttachClickListener);
            }
        }
    }


    /**
     * Takes entries from the map's "solutionList" until five related articles are held. Setting i
     * to the list size ends the loop early. For example, with 8 entries and an empty list, entries
     * 0 to 4 are added; at i = 5 the list holds five, i becomes 8 and the loop stops. The section
     * is shown and the adapter is refilled whenever at least one article is held.
     */
    private void suggestionRelatedData(HashMap relatedArticlesObject) {
        int maxSuggestionRelatedArticles = 5;
        if (relatedArticlesObject.containsKey("solutionList")) {
            ArrayList solutionList = (ArrayList) relatedArticlesObject.get("solutionList");
            for (int i = 0; i < solutionList.size(); i++) {
                if (relatedArticles.size() < maxSuggestionRelatedArticles) {
                    DeskSolutionResponse deskSolutionResponse = (DeskSolutionResponse) solutionList.get(i);
                    relatedArticles.add(deskSolutionResponse);
                } else {
                    i = solutionList.size();
                }
            }
        }


        if (relatedArticles.size() > 0) {
            LinearLayout deskSolutionRelatedArticlesLayout = mRootView.findViewById(R.id.deskSolutionRelatedArticlesLayout);
            deskSolutionRelatedArticlesLayout.setVisibility(View.VISIBLE);
            DeskCategoryAdapter categoryAdapter = (DeskCategoryAdapter) deskArticleList.getAdapter();
            categoryAdapter.setCategoryList(relatedArticles, new HashMap());
            categoryAdapter.dataFinishedLoading();
        }
    }

    private void scrollToView(NestedScrollView scrollView,
                              View view) {
        Point childOffset = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
        scrollView.smoothScrollTo(0, childOffset.y);
    }

    private void getDeepChildOffset(ViewGroup mainParent, ViewParent parent, View child, Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Queries related articles by title words, article id and category. Each emitted map goes to
     * the map overload, and each call adds another observer tied to the fragment's lifecycle.
     */
    private void suggestionRelatedData(String[] queryYet, long solutionId, long CategoryId) {
        articleDetailsViewModel.getRelatedArticles(queryYet, solutionId, CategoryId).observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap suggestedSolutions) {
                suggestionRelatedData(suggestedSolutions);
            }
        });
    }

    /**
     * Only acts when the id is known and no vote exists yet. It logs the click, then sends the up
     * vote. On an error it sets the failure message and hands the error to the base class. On
     * success it marks the article liked, raises the count and redraws the label and the like
     * tint. For example, a count of 4 becomes 5 and the label shows the "you" form with 4.
     */
    public void upVote(View view) {
        if (mArticleId != -1 && likeOrDislike == 0) {
            triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.KB_ARTICLE_UP_VOTE,String.valueOf(mArticleId),articleTitle);
            articleDetailsViewModel.updateArticleVote(mArticleId, true).observe(this, new Observer<DeskModelWrapper>() {
                @Override
                public void onChanged(DeskModelWrapper deskModelWrapper) {
                    if (deskModelWrapper.getErrorModel() != null) {
                        serverMsgResource = R.string.desk_library_msg_upvote_failed;
                        handleError(deskModelWrapper.getErrorModel(), true);
                    } else {
                        likeOrDislike = 1;
                        likesCount++;
                        TypedValue typedValue = new TypedValue();
                        TextView likesCountTextView = mRootView.findViewById(R.id.tvLikesCount);
                        if (likesCount <= 1) {
                            if (likeOrDislike == 1 && likesCount == 1) {
                                likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_only_like_count));
                            } else {
                                likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_like_count));
                            }
                        } else if (likeOrDislike == 1 && likesCount == 2) {
                            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_like_count));
                        } else if (likeOrDislike == 1) {
                            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_you_likes_count, "" + (likesCount - 1)));
                        } else {
                            likesCountTextView.setText(getResources().getString(R.string.desk_library_solution_likes_count, "" + likesCount));
                        }
                        TypedArray colorTypedArray = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent, android.R.attr.textColorSecondary});
                        int likeButtonColor;
                        if (likeOrDislike == 1) {
                            likeButtonColor = colorTypedArray.getColor(0, 0);
                        } else {
                            likeButtonColor = colorTypedArray.getColor(1, 0);
                        }
                        colorTypedArray.recycle();
                        ((ImageView) mRootView.findViewById(R.id.solutionLikeButton)).setColorFilter(likeButtonColor);
                    }
                }
            });

        }
    }

    /**
     * Follows the same guard as upVote. On success it marks the article disliked and tints the
     * dislike button, then opens the feedback screen with the article id and title. It also passes
     * the id with false to the in-memory database, the same flag sent for the down vote request.
     * The like count is left unchanged.
     */
    public void downVote(View view) {
        if (mArticleId != -1 && likeOrDislike == 0) {
            triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.KB_ARTICLE_DOWN_VOTE,String.valueOf(mArticleId),articleTitle);
            articleDetailsViewModel.updateArticleVote(mArticleId, false).observe(this, new Observer<DeskModelWrapper>() {
                @Override
                public void onChanged(DeskModelWrapper deskModelWrapper) {
                    if (deskModelWrapper.getErrorModel() != null) {
                        serverMsgResource = R.string.desk_library_msg_downvote_failed;
                        handleError(deskModelWrapper.getErrorModel(), true);
                    } else {
                        likeOrDislike = 2;
                        TypedValue accentValue = new TypedValue();
                        int[] attributeAccent = {R.attr.colorAccent, android.R.attr.textColorSecondary};
                        TypedArray colorTypedArray = getContext().obtainStyledAttributes(accentValue.data, attributeAccent);
                        int dislikeButtonColor = likeOrDislike == 2 ? getContext().getResources().getColor(R.color.desk_kb_dislike) : colorTypedArray.getColor(1, 0);
                        colorTypedArray.recycle();
                        ((ImageView) mRootView.findViewById(R.id.solutionDisLikeButton)).setColorFilter(dislikeButtonColor);
                        Intent deskSolutionFeedbackActivity = new Intent(getContext(), DeskSolutionFeedBackActivity.class);
                        deskSolutionFeedbackActivity.putExtra("solutionId", mArticleId);
                        deskSolutionFeedbackActivity.putExtra("solutionTitle", articleTitle);
                        startActivity(deskSolutionFeedbackActivity);
                        DeskSdkBus deskSdkBus = new DeskSdkBus();
                        // The application context is used so that the database call does not hold
                        // on to the fragment's context.
                        DeskPortalSDKDatabase deskPortalSDKDatabase = DeskPortalSDKDatabase.getInMemoryDatabase(getContext().getApplicationContext());
                        deskPortalSDKDatabase.updateArticleVoteCount(mArticleId, false);
                    }
                }
            });

        }
    }

    /**
     * Runs after onCreate has read the arguments. ViewModelProvider keys the view model to this
     * fragment, so it survives configuration changes. init is given the shared repository before
     * the first load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository portalBaseRepositoryObject = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        articleDetailsViewModel = new ViewModelProvider(this).get(DeskKBArticleDetailsViewModel.class);
        articleDetailsViewModel.init(portalBaseRepositoryObject);
        startSolution(mArticleId, mArticlePermalink);
    }

    /**
     * A non-empty permalink takes priority, and otherwise the id is used; both paths report to
     * articleObserver.
     */
    private void startSolution(long articleId, String articlePermalink) {
        if (!TextUtils.isEmpty(articlePermalink)){
            articleDetailsViewModel.getArticleDetails(articlePermalink).observe(this, articleObserver);

        }else {
            articleDetailsViewModel.getArticleDetails(articleId).observe(this, articleObserver);
        }

    }

    /**
     * Each emission of the attachment list rebuilds the rows through showAttachments.
     */
    private void loadAttachments(
            long articleId) {
        articleDetailsViewModel.getSolutionAttachments(articleId).observe(this, attachmentIdList -> {
            showAttachments(attachmentIdList);

        });
    }

    /**
     * Hides the error, shows the loader and repeats the same load, which attaches articleObserver
     * to a new result.
     */
    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        startSolution(mArticleId, mArticlePermalink);
    }

    /**
     * On an error it hides the loader, sets the failure message and hands the error to the base
     * class without the flag used by the vote handlers. On success it copies the server's id,
     * category and title into the fields before calling openSolution, so votes and related lookups
     * use server values even after a launch by permalink. A result with neither error nor data
     * changes nothing, and the loader stays visible.
     */
    private Observer<DeskModelWrapper<DeskSolutionResponse>> articleObserver = new Observer<DeskModelWrapper<DeskSolutionResponse>>() {
        @Override
        public void onChanged(DeskModelWrapper<DeskSolutionResponse> deskSolutionResponseDeskErrorModelWrapper) {
            if (deskSolutionResponseDeskErrorModelWrapper.getErrorModel() != null) {
                progressBar.setVisibility(View.GONE);
                serverMsgResource = R.string.desk_library_msg_article_failed;
                handleError(deskSolutionResponseDeskErrorModelWrapper.getErrorModel(), false);
            } else {
                if (deskSolutionResponseDeskErrorModelWrapper.getData() != null) {
                    mArticleId = deskSolutionResponseDeskErrorModelWrapper.getData().getId();
                    articleCategId = deskSolutionResponseDeskErrorModelWrapper.getData().getCategoryId();
                    articleTitle = deskSolutionResponseDeskErrorModelWrapper.getData().getTitle();
                    openSolution(deskSolutionResponseDeskErrorModelWrapper.getData());
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
