/*
 * Drives a screen for writing a new community topic or editing an existing one, with a subject
 * field, a WebView editor, category and subcategory spinners, tags, a topic type and attachments
 * that upload as soon as they are picked. onCreate binds the views and restores saved state or
 * reads intent extras. It then loads categories and the first page of drafts through
 * DeskCommunityTopicDetailsViewModel and starts a five-second timer that pulls the typed HTML out
 * of the page. Send and save-as-draft only ask the page script for its content; the script answers
 * through AddEditTopicJsInterface, which runs checkAndSend on the UI thread to validate and then
 * create, move or update the topic. Sending is refused while attachmentCount shows uploads still
 * running.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.adapter.DeskCommunityTopicDraftListAdapter;
import com.zoho.deskportalsdk.android.adapter.DeskLoadmoreAdapter;
import com.zoho.deskportalsdk.android.contract.DeskCommunityContract;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskCommunityTopicDetailsViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Activity to add or edit a community topic
 */
public class DeskCommunityNewTopicActivity extends DeskBaseActivity implements DeskCommunityContract.DeskTopics {
    /**
     * Default constructor for initializing objects
     */
    public DeskCommunityNewTopicActivity() {

    }

    /**
     * Request code for the document picker started in onStoragePermissionSuccess; onActivityResult
     * matches it to hand the returned data to the attachment task.
     */
    public static final int FILE_CHOOSE_REQUEST = 1;
    /**
     * Values of eventType, taken from the "eventType" extra. Only EDIT_TOPIC is compared here: it
     * locks both spinners, changes the title, hides the draft, tag and save-as-draft items, and
     * loads the topic from the "forumData" extra.
     */
    public static final int CREATE_TOPIC = 0;
    public static final int EDIT_TOPIC = 1;

    /**
     * Request code for the image capture intent launched in onCameraPermissionSuccess, matched in
     * onActivityResult together with camUri.
     */
    private static final int CAMERA_REQUEST = 2;
    /**
     * Delay in milliseconds between autosave pulls of the editor content; used both for the first
     * post and for each repost by mSaveContentRunnable.
     */
    private static final int SAVE_TIME_INTERVAL = 5000;
    /**
     * Page size for the draft list. A page that comes back with exactly LIMIT items is taken as a
     * sign that another page may exist, so load-more stays on.
     */
    public static final int LIMIT = 5;

    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;

    /**
     * Wraps the subject field so that showTextError can show a message under it and the subject
     * watcher can clear it; showProgress hides it while sending.
     */
    TextInputLayout subjectTextInputLayout;
    private EditText subject;
    private WebView content;
    private ScrollView mScrollView;

    private TextView attachment_bar;
    private ScrollView attachment_scroller;
    private LinearLayout attchmentList;
    private RecyclerView desk_sdk_community_topic_drafts;
    /**
     * Parent category picker. It lists only unlocked categories, so its positions differ from
     * indexes in categoryList whenever a locked category comes earlier.
     */
    private DeskLabelTextSpinner mCategorySpinner;
    /**
     * Subcategory picker, filled from mSubCategoryList after a parent is chosen; it is made
     * invisible when the chosen parent has no children.
     */
    private DeskLabelTextSpinner mSubCategory;
    /**
     * Total draft count reported by the first draft page. It is shown on the toolbar badge,
     * lowered by one for each deleted draft, and the badge is made visible only while it is above
     * zero.
     */
    private int draftCount;

    /**
     * Attachments that are already uploaded, saved in state and sent with the topic.
     * loadAttachment keys them by insertion order; checkAndAddAttachments keys each finished
     * upload by its row's tag, so removing a row finds its entry.
     */
    private HashMap<Integer, DeskAttachment> attachmentList = new HashMap<>();
    /**
     * Placeholders for uploads still in flight, keyed by the value of tobeUploadAttachmentIndex
     * when the file was added. An entry leaves this map on upload success, on failure, or when its
     * row is removed.
     */
    private HashMap<Integer, DeskAttachment> attachmentListTobeUploaded = new HashMap<>();

    /**
     * Full parent category list from the server, locked entries included; getCategoryIndex maps
     * spinner positions back into it.
     */
    private DeskModelWrapper<ArrayList<DeskCommunityResponse>> categoryList;
    /**
     * Unlocked children of the chosen parent, in the same order as the subcategory spinner
     * entries, so a spinner position indexes it directly.
     */
    private ArrayList<DeskCommunityResponse> mSubCategoryList = new ArrayList<>();
    /**
     * Number of uploads started and not yet finished. It rises by one per accepted file and drops
     * on success, on failure, or when an unfinished row is removed; isAllDataAvailable refuses to
     * send while it is above zero.
     */
    protected int attachmentCount = 0;
    /**
     * HTML received from the page in setContentToSend just before validation; subjectText below is
     * filled only once validation passes.
     */
    private String contentText;
    private String subjectText;
    /**
     * Tags as the user typed them; isAllDataAvailable replaces the list with a case-insensitive
     * de-duplicated copy before it is sent.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Chosen by the menu item that started the send: the send item sets false and item 4 (save as
     * draft) sets true. It must be set before the script is asked for content, because
     * checkAndSend reads it when the answer arrives.
     */
    private boolean isDraft;
    /**
     * Placed in the result intent as "position" after a successful create or update.
     */
    private int position = 0;

    /**
     * Topic type sent to the server, one of "IDEA", "PROBLEM" or "QUESTION". The initial value is
     * replaced in onCreate by the file handler's default or by saved state, and later by the type
     * submenu or a loaded topic.
     */
    private String type = "QUESTION";
    /**
     * Category the topic is posted to. A selected subcategory replaces its parent here. A value of
     * 0 means nothing is chosen, and isAllDataAvailable then marks both spinners red and blocks
     * sending.
     */
    private long categoryId = 0L;
    /**
     * 0 means checkAndSend creates a new topic; loadForumData sets the loaded topic's id, which
     * turns sending into a move and/or update of that topic.
     */
    private long mTopicId = 0L;
    /**
     * Set once sending starts; onCreateOptionsMenu then returns false so the menu is not shown
     * again while the request runs.
     */
    private boolean isSendPressed = false;
    private int eventType = 0;
    /**
     * Topic types allowed by the file handler; onPrepareOptionsMenu hides any type item missing
     * from it, and null leaves all three visible.
     */
    JsonArray allowedTopicTypes;
    private View progressBar;
    private int scrollHeight = -1;
    /**
     * Runs the autosave on the thread that created it in onCreate. showProgress removes the
     * callback and sets this to null, which ends autosaving for good.
     */
    private Handler mSaveContentHandler;
    private DeskCommunityTopicDetailsViewModel mTopicDetailsViewModel;

    /**
     * MediaStore row created for the camera to write into. It is read after a successful capture
     * and deleted when the capture is not OK or no camera app exists.
     */
    Uri camUri;

    /**
     * Counts upload callbacks that have come back. loadAttachment resets it to the number of
     * loaded attachments.
     */
    protected int uploadAttachmentIndex = 0;
    /**
     * Key and row tag for the next upload. It starts after the loaded attachments, so two restored
     * files make the next upload use 2, and it grows by one for each accepted file.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * Last HTML pulled from the editor by autosave, or set by loadForumData. It is saved across
     * recreation and pushed back into the page once it finishes loading; onBackPressed also checks
     * it.
     */
    private String mTypedContent;
    /**
     * Category of the draft opened from the list. When checkAndSend finds categoryId different
     * from it, the topic is moved before it is updated.
     */
    private long draftCategoryId;
    private int community_position;
    /**
     * Taken from the "communitySubCategoryId" extra; a successful create returns its result intent
     * only when the posted categoryId equals this value.
     */
    private long defaultCategory;
    /**
     * Subcategory to preselect when the children of the chosen parent arrive; set from the intent,
     * saved state or a loaded topic.
     */
    private long subCategoryId;
    private boolean isFromEditDraft;
    private boolean isFromCommunity;
    /**
     * True when the activity is rebuilt from saved state. It makes onPageFinished push
     * mTypedContent back into the editor and stops onCreateOptionsMenu from reloading "forumData"
     * over restored edits.
     */
    private boolean isOrientationChanged;

    private HashMap<String, String> htmlConversionKeys = new HashMap<>();
    private Pattern htmlPattern = null;
    /**
     * Kept from onCreateOptionsMenu so that later callbacks (type choice, tag dialog,
     * loadForumData) can change item icons and titles. Items 4, 5, 6 and 10 are added in code by
     * number, not from the menu resource.
     */
    private Menu menu;

    /**
     * Source reported with analytics events; onCreate switches it to the edit-topic source when
     * eventType is EDIT_TOPIC.
     */
    private ZDeskEvents.SourceOfTheEvent sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.COMMUNITY_ADD_TOPIC;

    /**
     * Fetches the next draft page from the server and hands it to the existing adapter, then turns
     * load-more on or off by whether the page was full.
     */
    private DeskLoadmoreAdapter.OnLoadMoreListener loadMoreListener = new DeskLoadmoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The next page starts one past the drafts already held: with 5 loaded, the request
            // asks for 5 drafts starting at 6.
            int currentSize = ((DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter())
                    .getDraftList().size();
            mTopicDetailsViewModel.getTopicDraftList(currentSize + 1, LIMIT).observe(
                    DeskCommunityNewTopicActivity.this,
                    new Observer<DeskCommunityTopicDraftListResponse>() {
                        @Override
                        public void onChanged(DeskCommunityTopicDraftListResponse draftListResponse) {
                            DeskCommunityTopicDraftListAdapter draftListAdapter =
                                    (DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter();
                            draftListAdapter.setTopicDraft(draftListResponse.getData());
                            draftListAdapter.setLoadMoreListener(DeskCommunityNewTopicActivity.this.loadMoreListener);
                            // A short page ends paging: 3 drafts back against a LIMIT of 5 sets
                            // this to false.
                            draftListAdapter.setHasLoadMoreData(
                                    draftListResponse.getData().size() == LIMIT
                            );
                            draftListAdapter.setLoadMoreFinished();
                        }
                    });
        }
    };

    /**
     * Toggles the attachment list below the bar. When opening, it first hides the keyboard and
     * only shows the list, with its slide animation, if there is at least one row.
     */
    private View.OnClickListener attachmentBarClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (attachment_scroller.isShown()) {
                attachment_scroller.setVisibility(View.GONE);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (attchmentList.getChildCount() > 0) {
                    attachment_scroller.setVisibility(View.VISIBLE);
                    attachment_scroller.startAnimation(
                            AnimationUtils.loadAnimation(
                                    view.getContext(),
                                    R.anim.show_attachment
                            )
                    );
                }
            }
        }
    };

    /**
     * Choosing a parent category makes it the target at once, then fetches its children. The
     * unlocked children fill the subcategory spinner, and the one matching subCategoryId, or else
     * the first, becomes categoryId.
     */
    private DeskLabelTextSpinner.OnItemChosenListener mDeskCommunityTopicDepartmenet =
            new DeskLabelTextSpinner.OnItemChosenListener() {
        @Override
        public void onItemChosen(
                View labelView,
                AdapterView<?> adapterView,
                View itemView,
                final int position,
                long id
        ) {
            // The spinner's position counts only unlocked categories, so it is mapped back to the
            // matching index in categoryList.getData().
            final int index = getCategoryIndex(position);
            // The parent is stored before the children request returns, so categoryId is already
            // valid if sending starts before the answer arrives or if the parent has no children.
            categoryId = categoryList.getData().get(index).getId();
            community_position = position;
            mTopicDetailsViewModel.getCommunityList(categoryList.getData().get(index).getId())
                    .observe(DeskCommunityNewTopicActivity.this, new Observer<List<DeskCommunityResponse>>() {
                        @Override
                        public void onChanged(List<DeskCommunityResponse> deskCommunityResponses) {

                            if (deskCommunityResponses.size() > 0) {
                                ArrayList<DeskCommunityResponse> subcategoryList = new ArrayList<>();
                                // This local list shadows the categoryList field, which is why the
                                // else branch below reaches the field through
                                // DeskCommunityNewTopicActivity.this.
                                List<String> categoryList = new ArrayList<>();
                                for (int i = 0; i < deskCommunityResponses.size(); i++) {
                                    if (!deskCommunityResponses.get(i).isLocked()) {
                                        categoryList.add(deskCommunityResponses.get(i).getName());
                                        subcategoryList.add(deskCommunityResponses.get(i));
                                    }
                                }
                                mSubCategoryList = subcategoryList;
                                // When every child is locked, nothing here replaces categoryId, so
                                // it keeps the parent set above.
                                if (categoryList.size() > 0) {
                                    mSubCategory.setItemsArray(categoryList);
                                    mSubCategory.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mSubCategoryList.size(); i++) {
                                        if (mSubCategoryList.get(i).getId() == subCategoryId) {
                                            mSubCategory.setSelection(i);
                                            categoryId = mSubCategoryList.get(i).getId();
                                            // Returning here skips the fallback below, so a
                                            // matching subCategoryId wins over the first entry.
                                            return;
                                        }
                                    }
                                    categoryId = mSubCategoryList.get(0).getId();
                                    mSubCategory.setSelection(0);
                                }
                            } else {
                                // INVISIBLE rather than GONE keeps the spinner's space in the
                                // layout.
                                mSubCategory.setVisibility(View.INVISIBLE);
                                categoryId = DeskCommunityNewTopicActivity.this.categoryList.getData().get(index).getId();
                            }
                        }
                    });

        }

        @Override
        public void onNothingChosen(View view, AdapterView<?> adapterView) {

        }

    };

    /**
     * A plain index into mSubCategoryList is correct here because the spinner items and that list
     * are built from the same unlocked children in the same order.
     */
    private DeskLabelTextSpinner.OnItemChosenListener mDeskCommunitySubCategory = new DeskLabelTextSpinner.OnItemChosenListener() {
        @Override
        public void onItemChosen(
                View labelView,
                AdapterView<?> adapterView,
                View itemView,
                int position,
                long id
        ) {
            categoryId = mSubCategoryList.get(position).getId();
        }

        @Override
        public void onNothingChosen(View labelView, AdapterView<?> adapterView) {

        }

    };

    /**
     * Checks the subject as it is typed, against the same rules isAllDataAvailable applies on
     * send. A blank or spaces-only subject shows the title error, 201 trimmed characters shows the
     * length error, and 1 to 200 clears the error.
     */
    private TextWatcher subjectTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                showTextError(
                        R.string.desk_library_community_title_error
                );
            } else if (s.toString().trim().length() > 200) {
                showTextError(
                        R.string.desk_library_community_subject_length_error
                );
            } else {
                subjectTextInputLayout.setErrorEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Reschedules itself every SAVE_TIME_INTERVAL (5000 ms) until showProgress or onDestroy
     * removes the callback, so typed content is pulled from the WebView every five seconds.
     */
    private Runnable mSaveContentRunnable = new Runnable() {
        @Override
        public void run() {
            saveContent();
            mSaveContentHandler.postDelayed(this, SAVE_TIME_INTERVAL);
        }
    };

    /**
     * Hides the keyboard when a spinner is touched. Returning false leaves the touch unconsumed,
     * so the spinner still opens.
     */
    private View.OnTouchListener spinnerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            checkAndHideKeyboard();
            return false;
        }

    };

    /**
     * Saves the form so saveFromInstanceState can rebuild it. Editor content is carried only
     * through mTypedContent, which holds the HTML from the last five-second autosave pull.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("communityCategoryId", categoryId);
        outState.putLong("communitySubCategoryId", subCategoryId);
        outState.putBoolean("from_community", isFromCommunity);
        outState.putInt("community_list_position", community_position);
        outState.putStringArrayList("tags", tags);
        outState.putSerializable("attachmentList", attachmentList);
        outState.putString("type", type);
        outState.putLong("communityTopicId", mTopicId);
        outState.putInt("eventType", eventType);
        // The subject is saved here but put back in onCreate after saveFromInstanceState, directly
        // into the field.
        outState.putString("title", String.valueOf(subject.getText()));
        outState.putString("typedContent", mTypedContent);
        outState.putLong("communityDefaultCategory", defaultCategory);
        outState.putLong("draftCategoryId", draftCategoryId);
        outState.putBoolean("isFromEditDraft", isFromEditDraft);
        super.onSaveInstanceState(outState);
    }

    /**
     * Hands the bundle to the WebView before the default restore.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        content.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Restores the saved fields, then rebuilds the attachment rows by turning each saved
     * DeskAttachment back into a DeskAttachmentResponse. It needs the views bound first, because
     * loadAttachment writes to attachment_bar and the attachment layout.
     */
    @SuppressWarnings("unchecked")
    private void saveFromInstanceState(Bundle savedInstanceState) {
        mTypedContent = savedInstanceState.getString("typedContent");
        categoryId = savedInstanceState.getLong("communityCategoryId");
        subCategoryId = savedInstanceState.getLong("communitySubCategoryId");
        community_position = savedInstanceState.getInt("community_list_position");
        tags = savedInstanceState.getStringArrayList("tags");
        attachmentList =
                (HashMap<Integer, DeskAttachment>) savedInstanceState.getSerializable("attachmentList");
        type = savedInstanceState.getString("type");
        eventType = savedInstanceState.getInt("eventType", 0);
        mTopicId = savedInstanceState.getLong("communityTopicId", 0L);
        defaultCategory = savedInstanceState.getLong("communityDefaultCategory", 0L);
        draftCategoryId = savedInstanceState.getLong("draftCategoryId", 0L);
        isFromEditDraft = savedInstanceState.getBoolean("isFromEditDraft", false);

        List<DeskAttachmentResponse> attachmentTemp = new ArrayList<>();
        for (Integer key : attachmentList.keySet()) {
            DeskAttachment deskAttachment = attachmentList.get(key);
            DeskAttachmentResponse deskAttachmentResponse = new DeskAttachmentResponse();
            deskAttachmentResponse.setId(deskAttachment.getId());
            deskAttachmentResponse.setName(deskAttachment.getName());
            deskAttachmentResponse.setSize(Long.parseLong(deskAttachment.getSize()));
            attachmentTemp.add(deskAttachmentResponse);
        }
        // loadAttachment keys each entry by the current map size, so the map is emptied first;
        // otherwise new keys would start after the old ones and every file would be listed twice.
        attachmentList.clear();
        loadAttachment(attachmentTemp);

    }

    /**
     * Fetches the first draft page. Only when the server reports at least one draft does it build
     * the list adapter, record draftCount and rebuild the menu so the badge appears.
     */
    private void loadDraft() {
        mTopicDetailsViewModel.getTopicDraftList(1, LIMIT).observe(this, new Observer<DeskCommunityTopicDraftListResponse>() {
            @Override
            public void onChanged(DeskCommunityTopicDraftListResponse deskCommunityTopicDraftListResponse) {
                if (deskCommunityTopicDraftListResponse != null && deskCommunityTopicDraftListResponse.getCount() > 0) {
                    draftCount = deskCommunityTopicDraftListResponse.getCount();
                    supportInvalidateOptionsMenu();
                    DeskCommunityTopicDraftListAdapter draftLisAdapter = new DeskCommunityTopicDraftListAdapter(
                            desk_sdk_community_topic_drafts, null,
                            DeskCommunityNewTopicActivity.this, DeskCommunityNewTopicActivity.this);
                    draftLisAdapter.setTopicDraft(deskCommunityTopicDraftListResponse.getData());
                    draftLisAdapter.setLoadMoreListener(loadMoreListener);
                    draftLisAdapter.setHasLoadMoreData(deskCommunityTopicDraftListResponse.getData().size() == LIMIT);
                    draftLisAdapter.setLoadMoreFinished();
                    desk_sdk_community_topic_drafts.setAdapter(draftLisAdapter);
                    draftLisAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Maps a spinner position, which counts only unlocked categories, to the index in the full
     * list. With [A locked, B, C locked, D] the spinner shows [B, D]; position 1 skips A, counts B
     * as 0, skips C, and returns index 3 for D. If no unlocked entry matches, the position itself
     * is returned.
     */
    private int getCategoryIndex(int spinnerPosition) {
        int unlocked = 0;
        for (int i = 0; i < categoryList.getData().size(); i++) {
            if (!categoryList.getData().get(i).isLocked()) {
                if (unlocked == spinnerPosition) return i;
                unlocked++;
            }
        }
        return spinnerPosition;
    }

    /**
     * Fills the parent spinner and selects categoryIdVary. A null payload is ignored, an empty
     * list closes the screen with a message, and otherwise the unlocked names are listed and the
     * matching category, or the first, is chosen.
     */
    private void loadCategory(final long categoryIdVary) {
        mTopicDetailsViewModel.getCreateTopicCommunityList().observe(this, new Observer<DeskModelWrapper<ArrayList<DeskCommunityResponse>>>() {
            @Override
            public void onChanged(DeskModelWrapper<ArrayList<DeskCommunityResponse>> response) {
                if (response.getData() == null) {
                    return;
                }
                if (response.getData() != null && response.getData().isEmpty()) {
                    // The toast is still shown after finish because it uses the activity context
                    // only to build the message.
                    finish();
                    Toast.makeText(
                            DeskCommunityNewTopicActivity.this,
                            getResources().getString(R.string.desk_library_no_data_msg_community),
                            Toast.LENGTH_SHORT
                    )
                            .show();
                    return;
                }
                categoryList = response;
                List<String> categoryStringList = new ArrayList<>();
                for (int i = 0; i < categoryList.getData().size(); i++) {
                    if (!categoryList.getData().get(i).isLocked()) {
                        categoryStringList.add(categoryList.getData().get(i).getName());
                    }

                }
                mCategorySpinner.setItemsArray(categoryStringList);
                mCategorySpinner.setVisibility(View.VISIBLE);
                // Matching here is over the full list, including locked categories, while the
                // spinner holds only unlocked names, so the spinner index counts only the
                // unlocked categories passed.
                int spinnerIndex = 0;
                // For [A id 1 locked, B id 2, C id 3] with categoryIdVary 3: A does not match and
                // is locked, B does not match and raises spinnerIndex to 1, and C matches, so
                // spinner entry 1 is selected. community_position gets the full-list index, 2.
                for (int i = 0; i < categoryList.getData().size(); i++) {
                    if (categoryList.getData().get(i).getId() == categoryIdVary) {
                        mCategorySpinner.setSelection(spinnerIndex);
                        categoryId = categoryList.getData().get(i).getId();
                        community_position = i;
                        return;
                    }
                    if (!categoryList.getData().get(i).isLocked()) {
                        spinnerIndex++;
                    }
                }
                // Reached when no id matches, which includes the 0 passed for a topic started
                // without a category.
                mCategorySpinner.setSelection(0);
                categoryId = categoryList.getData().get(0).getId();
                community_position = 0;
            }
        });
    }

    /**
     * Order matters here: views are bound and the view model is initialised before any state is
     * restored or data loaded. Saved state or intent extras set categoryId before loadCategory
     * uses it, and the WebView is set up before autosave starts pulling from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeskFileHandler deskFileHandler = DeskFileHandler.getInstance(getApplicationContext());
        setContentView(R.layout.activity_desk_community_new_topic);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (!DeskUtil.isDarkTheme(this)) {
            toolbar.setPopupTheme(R.style.deskTheme_Light_PopupOverlay);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        progressBar = findViewById(R.id.desk_sdk_topic_loader);
        // Read from the intent even on recreation; saveFromInstanceState then overwrites it with
        // the saved value.
        eventType = getIntent().getIntExtra("eventType", eventType);
        mScrollView = (ScrollView) findViewById(R.id.webview_container);
        mCategorySpinner = (DeskLabelTextSpinner) findViewById(R.id.desk_community_topic_department_spinner);
        mCategorySpinner.setLabelText(
                getResources().getString(R.string.desk_library_community_category)
        );
        mCategorySpinner.setLabelColor(
                DeskUtil.getThemeColor(
                        this,
                        R.attr.colorAccent,
                        R.color.desk_light_theme_accentColor
                )
        );
        mCategorySpinner.setOnItemChosenListener(mDeskCommunityTopicDepartmenet);
        mCategorySpinner.getSpinner().setOnTouchListener(spinnerTouchListener);
        mSubCategory = (DeskLabelTextSpinner) findViewById(R.id.desk_community_topic_sub_forum_spinner);
        mSubCategory.setOnItemChosenListener(mDeskCommunitySubCategory);
        mSubCategory.setLabelText(
                getResources().getString(
                        R.string.desk_library_community_sub_category
                )
        );
        mSubCategory.setLabelColor(
                DeskUtil.getThemeColor(
                        this,
                        R.attr.colorAccent,
                        R.color.desk_light_theme_accentColor
                )
        );
        mSubCategory.getSpinner().setOnTouchListener(spinnerTouchListener);
        subjectTextInputLayout = (TextInputLayout) findViewById(R.id.desk_sdk_community_topic_title_layout);
        desk_sdk_community_topic_drafts = (RecyclerView) findViewById(R.id.desk_sdk_community_topic_drafts);
        desk_sdk_community_topic_drafts.setLayoutManager(new LinearLayoutManager(this));
        attachment_bar = (TextView) findViewById(R.id.desk_sdk_attachment_bar);
        attachment_scroller = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);
        attchmentList = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
        attachment_bar.setText(
                getString(
                        R.string.desk_library_ticket_attachments,
                        attachmentList.size()
                )
        );
        DeskBaseRepository baseRepository = DeskBaseRepository.getInstance(getApplicationContext());
        // ViewModelProvider returns the same view model across recreation, and init is called on
        // it again each time.
        mTopicDetailsViewModel = new ViewModelProvider(this).get(
                DeskCommunityTopicDetailsViewModel.class
        );
        mTopicDetailsViewModel.init(baseRepository);
        attachment_bar.setOnClickListener(attachmentBarClick);
        subject = (EditText) findViewById(R.id.desk_sdk_community_topic_title);
        content = (WebView) findViewById(R.id.desk_sdk_community_topic_content);
        subject.addTextChangedListener(
                subjectTextChanged
        );

        // Recreation path: restore all fields and rows, and flag the change so the editor content
        // and the edit-mode loading are handled accordingly.
        if (savedInstanceState != null) {
            saveFromInstanceState(savedInstanceState);
            isOrientationChanged = true;
            subject.setText(savedInstanceState.getString("title"));
        } else {
            categoryId = getIntent().getLongExtra("communityCategoryId", 0L);
            // Both defaultCategory and subCategoryId come from the same "communitySubCategoryId"
            // extra.
            defaultCategory = getIntent().getLongExtra("communitySubCategoryId", 0L);
            subCategoryId = getIntent().getLongExtra("communitySubCategoryId", 0L);
            isFromCommunity = getIntent().getBooleanExtra("from_community", false);

            type = deskFileHandler.getCommunityDefaultType();
        }
        // In edit mode the category cannot be changed, so both spinners are disabled and only the
        // title and events change.
        if (eventType == EDIT_TOPIC) {
            mCategorySpinner.getSpinner().setEnabled(false);
            mSubCategory.getSpinner().setEnabled(false);
            ((TextView) findViewById(R.id.desk_title)).setText(
                    R.string.desk_library_community_edit_topic
            );
            sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.COMMUNITY_EDIT_TOPIC;
        }
        initWebView(content);
        loadCategory(categoryId);
        attachKeyboardListeners();
        loadDraft();

        // The no-argument Handler binds to the looper of the thread running onCreate, the UI
        // thread, so the autosave runnable runs there too.
        mSaveContentHandler = new Handler();
        saveContentPeriodically();
        // Loaded here, before the menu is built, so onPrepareOptionsMenu can filter the type
        // items.
        allowedTopicTypes = deskFileHandler.getCommunityTypes();
    }

    /**
     * Collapses the attachment list when the keyboard opens; onHideKeyboard only brings the bar
     * back, and the list stays closed until the bar is tapped.
     */
    @Override
    protected void onShowKeyboard(int keyboardHeight) {
        attachment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        attachment_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a dialog for comma-separated tags, prefilled from the current list. Typing is checked
     * live for count, characters and duplicates, and Done stores the tags only when no duplicates
     * remain.
     */
    private void showTagDialog() {
        View promptsView =
                LayoutInflater.from(this).inflate(R.layout.desk_community_tag_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        if (DeskUtil.isDarkTheme(this)) {
            alertDialogBuilder =
                    new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
        }

        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
        userInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Six or more comma parts cut the text back to its last comma: "a,b,c,d,e,f"
                // becomes "a,b,c,d,e". setText runs this watcher again with the shorter text.
                String current = s.toString();
                String[] _tags = current.split(",");
                if (_tags.length >= 6) {
                    Toast.makeText(
                            getApplicationContext(),
                            R.string.desk_library_tag_limit_error,
                            Toast.LENGTH_SHORT
                    )
                            .show();
                    userInput.setText(
                            current.substring(
                                    0, current.lastIndexOf(",")
                            )
                    );
                    userInput.setSelection(userInput.getText().length());
                }
                // Only letters, digits, period, comma, question mark and space are allowed;
                // otherwise the last character is dropped, so "ab#" becomes "ab".
                if (!current.matches("[a-zA-Z0-9.,? ]*")) {
                    userInput.setText(
                            current.substring(
                                    0, current.length() - 1
                            )
                    );
                    userInput.setSelection(userInput.getText().length());
                    Toast.makeText(
                            getApplicationContext(),
                            R.string.desk_library_tag_spl_character_error,
                            Toast.LENGTH_SHORT
                    )
                            .show();
                }

                // Duplicates typed here only raise a warning; the text is left as typed and Done
                // rejects it.
                if (findDuplicate(_tags)) {
                    Toast.makeText(
                            getApplicationContext(),
                            R.string.desk_library_tag_dublicate_error,
                            Toast.LENGTH_SHORT
                    )
                            .show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });


        if (tags.size() > 0) {
            StringBuffer tagStringBuffer = new StringBuffer();
            for (String tag : tags) {
                if (tagStringBuffer.length() > 0) tagStringBuffer.append(",");
                tagStringBuffer.append(tag);
            }
            userInput.setText(tagStringBuffer);
        }

        // The positive button gets a null listener here and its real click handler in onShow,
        // because a builder listener would close the dialog even when duplicates are found.
        alertDialogBuilder
                .setCancelable(false)
                .setNegativeButton(
                        getResources().getString(
                                R.string.desk_library_community_cancel
                        ),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }
                )
                .setPositiveButton(
                        getResources().getString(
                                R.string.desk_library_community_done
                        ),
                        null
                );

        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Spaces are removed before splitting, so "java, kotlin" yields ["java",
                        // "kotlin"] and "new tag" becomes "newtag".
                        String[] tags = userInput.getText().toString().replaceAll(" ", "").split(",");
                        if (findDuplicate(tags)) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    R.string.desk_library_tag_dublicate_error,
                                    Toast.LENGTH_SHORT
                            )
                                    .show();
                        } else {
                            DeskCommunityNewTopicActivity.this.tags.clear();
                            DeskCommunityNewTopicActivity.this.tags.addAll(
                                    Arrays.asList(tags)
                            );
                            // Empty input splits into one empty string, so the list has size 1
                            // with an empty first entry and the item title goes back to "add
                            // tags".
                            if (DeskCommunityNewTopicActivity.this.tags.size() >= 1 && DeskCommunityNewTopicActivity.this.tags.get(0).length() > 0) {
                                menu.findItem(5)
                                        .setTitle(
                                                DeskUtil.menuIconWithText(
                                                        AppCompatResources.getDrawable(
                                                                getApplicationContext(),
                                                                R.drawable.ic_tag
                                                        ), getResources().getString(
                                                                R.string.desk_sdk_community_topic_edit_tag
                                                        ), DeskCommunityNewTopicActivity.this
                                                )
                                        );
                            } else {
                                menu.findItem(5)
                                        .setTitle(
                                                DeskUtil.menuIconWithText(
                                                        AppCompatResources.getDrawable(
                                                                getApplicationContext(),
                                                                R.drawable.ic_tag
                                                        ), getResources().getString(
                                                                R.string.desk_library_community_add_tags
                                                        ), DeskCommunityNewTopicActivity.this
                                                )
                                        );
                            }
                            alertDialog.cancel();
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Runs the send checks in order, and the first failure shows its message and returns false. On
     * success it fixes subjectText and de-duplicates the tags ignoring case, keeping the first
     * spelling: ["Java", "java", "Kotlin"] becomes ["Java", "Kotlin"].
     */
    private boolean isAllDataAvailable() {
        if (TextUtils.isEmpty(subject.getText().toString().trim())) {
            showTextError(
                    R.string.desk_library_community_subject_error
            );
            return false;
        } else if (subject.getText().toString().trim().length() > 200) {
            showTextError(
                    R.string.desk_library_community_subject_length_error
            );
            return false;
        } else if (categoryId == 0L) {
            mSubCategory.setDividerColor(Color.RED);
            mCategorySpinner.setDividerColor(Color.RED);
            return false;
        } else if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(
                    this,
                    R.string.desk_library_community_content_error,
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        } else if (attachmentCount > 0) {
            Toast.makeText(
                    this,
                    R.string.desk_library_msg_attachment_uploading,
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }
        subjectText = subject.getText().toString().trim();
        ArrayList<String> tempTags = new ArrayList<>();
        for (String s2 : tags) {
            boolean duplicate = false;
            for (int i = 0; i < tempTags.size(); i++) {
                duplicate = s2.equalsIgnoreCase(tempTags.get(i));
                if (duplicate) break;
            }
            if (!duplicate) tempTags.add(s2);
        }
        tags = tempTags;
        return true;
    }


    /**
     * Wires the draft badge to toggle the draft list and shows the badge when drafts exist. Edit
     * mode hides the badge, save-as-draft and tag items; devices with neither camera feature lose
     * the camera item; and type items not allowed are hidden.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        FrameLayout menuItem = (FrameLayout) menu.findItem(R.id.desk_ticket_notification).getActionView();
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndHideKeyboard();
                if (desk_sdk_community_topic_drafts.isShown()) {
                    desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                } else {
                    desk_sdk_community_topic_drafts.setVisibility(View.VISIBLE);
                }
            }
        });
        // A zero count leaves the badge at whatever visibility the menu resource gives it.
        if (draftCount > 0)
            menu.findItem(R.id.desk_ticket_notification).setVisible(true);
        if (eventType == EDIT_TOPIC) {
            menu.findItem(R.id.desk_ticket_notification).setVisible(false);
            menu.findItem(4).setVisible(false);
            menu.findItem(5).setVisible(false);
        }

        TextView alertCount = (TextView) menuItem.findViewById(R.id.view_alert_count_textview);
        alertCount.setText(String.valueOf(draftCount));
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) && !getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            menu.findItem(6).setVisible(false);
        }
        if (allowedTopicTypes != null) {
            if (!allowedTopicTypes.contains(new JsonPrimitive("IDEA"))) {
                menu.findItem(R.id.add_topic_type_idea).setVisible(false);
            }
            if (!allowedTopicTypes.contains(new JsonPrimitive("QUESTION"))) {
                menu.findItem(R.id.add_topic_type_question).setVisible(false);
            }
            if (!allowedTopicTypes.contains(new JsonPrimitive("PROBLEM"))) {
                menu.findItem(R.id.add_topic_type_problem).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Send and save-as-draft do not send directly: they set isDraft and ask the page for its
     * content, and the page answers through setContentToSend, which starts checkAndSend.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        checkAndHideKeyboard();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.desk_send_newticket) {
            isDraft = false;
            loadScriptToWebView(
                    content,
                    "javascript:getContentToSend()"
            );
        } else if (item.getItemId() == 4) {
            isDraft = true;
            loadScriptToWebView(
                    content,
                    "javascript:getContentToSend()"
            );
        } else if (item.getItemId() == 5) {
            showTagDialog();
        } else if (item.getItemId() == 6) {
            openCamera(item);
        } else if (item.getItemId() == R.id.add_topic_type_idea) {
            type = "IDEA";
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_idea_arrow
                            )
                    );
        } else if (item.getItemId() == R.id.add_topic_type_problem) {
            type = "PROBLEM";
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_problem_arrow
                            )
                    );
        } else if (item.getItemId() == R.id.add_topic_type_question) {
            type = "QUESTION";
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_question_arrow
                            )
                    );
        } else if (item.getItemId() == 10) {
            openFileChooser(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the menu and adds the type submenu and the numbered items. In edit mode it also
     * loads the topic from the "forumData" extra, which has to happen here because loadForumData
     * changes menu items and needs this menu to exist.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.desk_community_add_topic_menu, menu);
        if (Build.VERSION.SDK_INT < 21) {
            MenuItem sendMenu = menu.findItem(R.id.desk_send_newticket);
            TypedValue value = new TypedValue();
            int[] textColorArray = new int[]{android.R.attr.textColorPrimaryInverse};
            TypedArray typedArray = obtainStyledAttributes(value.data, textColorArray);
            sendMenu.setIcon(
                    DrawableHelper.withContext(this)
                            .withColor(typedArray.getColor(0, 0))
                            .withDrawable(AppCompatResources.getDrawable(getApplicationContext(),
                                    R.drawable.desk_ic_send))
                            .tint()
                            .get()
            );
            // A TypedArray from obtainStyledAttributes must be recycled after its values are read.
            typedArray.recycle();
        }
        // The type item's icon reflects the type already set by onCreate or saved state.
        if (type.equalsIgnoreCase("IDEA")) {
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_idea_arrow
                            )
                    );
        } else if (type.equalsIgnoreCase("PROBLEM")) {
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_problem_arrow
                            )
                    );
        } else if (type.equalsIgnoreCase("QUESTION")) {
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_question_arrow
                            )
                    );
        }

        SubMenu sj = menu.findItem(R.id.desk_sdk_community_idea)
                .getSubMenu();
        sj.add(
                Menu.FIRST,
                R.id.add_topic_type_idea,
                Menu.NONE,
                DeskUtil.menuIconWithText(
                        AppCompatResources.getDrawable(
                                getApplicationContext(),
                                R.drawable.desk_symbol_idea
                        ),
                        getResources().getString(
                                R.string.desk_library_community_idea
                        ),
                        this
                )
        );
        sj.add(
                Menu.FIRST,
                R.id.add_topic_type_problem,
                1,
                DeskUtil.menuIconWithText(
                        AppCompatResources.getDrawable(
                                getApplicationContext(),
                                R.drawable.desk_symbol_problem
                        ),
                        getResources().getString(
                                R.string.desk_library_community_problem
                        ),
                        this
                )
        );
        sj.add(
                Menu.FIRST,
                R.id.add_topic_type_question,
                2,
                DeskUtil.menuIconWithText(
                        AppCompatResources.getDrawable(getApplicationContext(), R.drawable.desk_sumbol_question_mark),
                        getResources().getString(
                                R.string.desk_library_community_question
                        ),
                        this
                )
        );
        // Ids 4, 5, 6 and 10 are matched by number in onOptionsItemSelected, onPrepareOptionsMenu,
        // the tag dialog and loadForumData, so changing one means changing them all.
        menu.add(0, 4, 4, getResources().getString(R.string.desk_library_community_saveasdraft));
        menu.add(0, 5, 5, getResources().getString(R.string.desk_library_community_add_tags));
        if (tags.size() > 0) {
            menu.findItem(5)
                    .setTitle(
                            getResources().getString(
                                    R.string.desk_sdk_community_topic_edit_tag
                            )
                    );
        }
        menu.add(0, 6, 6, getResources().getString(R.string.desk_library_camera));
        menu.add(0, 10, 7, getResources().getString(R.string.desk_library_attachfiles));
        // After recreation the fields were restored from saved state, so the intent's topic is not
        // loaded again over them.
        if (eventType == EDIT_TOPIC &&
                !isOrientationChanged) {
            Gson gson = new Gson();
            Type listType = new TypeToken<DeskForumResponse>() {
            }.getType();
            String forumDataStr = getIntent().getStringExtra("forumData");
            if (forumDataStr != null) {
                DeskForumResponse deskForum = gson.fromJson(
                        forumDataStr,
                        listType
                );
                loadForumData(deskForum);
            }
        }

        // Once sending has started, returning false keeps the menu from being shown.
        if (isSendPressed) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebuilds the attachment rows for already-uploaded files and adds each file to
     * attachmentList. It resizes the scroller to show at most four rows and points both upload
     * counters past the loaded files.
     */
    protected void loadAttachment(List<DeskAttachmentResponse> attachments) {
        final LinearLayout attachmentWrapper = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
        attachmentWrapper.removeAllViews();
        if (attachments.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < attachments.size(); i++) {
                DeskAttachmentResponse attachment = attachments.get(i);
                final View attachViewLayout = inflater.inflate(
                        R.layout.desk_conversation_attachment_layout,
                        attachmentWrapper,
                        false
                );
                attachmentWrapper.addView(attachViewLayout);
                ScrollView scrollView = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                int childCount = attachmentWrapper.getChildCount();
                int height = DeskUtil.dpToPx(this, 60);
                // 60 dp per row, capped at four rows: 2 rows give 120 dp and 6 rows give 240 dp,
                // with the rest reached by scrolling.
                layoutParams.height = height * ((childCount > 3) ? 4 : childCount);
                scrollView.setLayoutParams(layoutParams);
                TextView fileName = (TextView) attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
                ImageView icon = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
                TextView size = (TextView) attachViewLayout.findViewById(R.id.desk_sdk_file_size);
                ImageView removeFile = (ImageView) attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
                // Both callers empty attachmentList before this runs, so the key used below equals
                // i and this tag finds the same entry on removal.
                removeFile.setTag(i);
                fileName.setText(attachment.getName());
                icon.setImageResource(
                        DeskUtil.getAttachmentResource(
                                attachment.getName()
                        )
                );
                size.setText(DeskUtil.readableFileSize(attachment.getSize()));
                DeskAttachment deskAttachment = new DeskAttachment();
                deskAttachment.setId(attachment.getId());
                deskAttachment.setName(attachment.getName());
                deskAttachment.setSize(
                        String.valueOf(attachment.getSize())
                );
                attachmentList.put(attachmentList.size(), deskAttachment);
                removeFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attachmentList.remove(view.getTag());
                        attachmentWrapper.removeView(attachViewLayout);

                        if (attachmentWrapper.getChildCount() <= 0) {
                            findViewById(R.id.deskTicketAttachmentScrollLayout)
                                    .setVisibility(View.GONE);
                        }
                        // With one to four rows left, the height is recomputed from the first
                        // row's measured height plus margins: 3 rows of 150 px with 8 px top and
                        // bottom margins give 3×150 + 3×8 + 3×8 = 498 px.
                        if (attachmentWrapper.getChildCount() <= 4 && attachmentWrapper.getChildCount() >= 1) {
                            ScrollView scrollView = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) attachmentWrapper.getChildAt(0).getLayoutParams();
                            layoutParams.width = scrollView.getWidth();
                            int childCount = attachmentWrapper.getChildCount();
                            layoutParams.height = ((attachmentWrapper.getChildAt(0).getHeight() * childCount) + (linearLayoutParams.topMargin * childCount) + (linearLayoutParams.bottomMargin * childCount));
                            scrollView.setLayoutParams(layoutParams);
                        }
                        attachment_bar.setText(
                                getString(
                                        R.string.desk_library_ticket_attachments,
                                        attachmentList.size()
                                )
                        );
                    }
                });
            }

        }
        // Both counters start at the number of loaded files, so with 2 restored files the next
        // upload is keyed and tagged 2.
        uploadAttachmentIndex = attachmentList.size();
        tobeUploadAttachmentIndex = attachmentList.size();
        attachment_bar.setText(
                getString(
                        R.string.desk_library_ticket_attachments,
                        attachmentList.size()
                )
        );
    }

    /**
     * Routes picker and camera results. Picker data goes to the base class's attachment task; a
     * successful capture is read from camUri and added; any other camera result deletes the empty
     * MediaStore row made for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker returns null data and nothing is done.
        if (requestCode == FILE_CHOOSE_REQUEST && data != null) {
            new DeskBaseActivity.GetAttachmentDataTask(this, data, null).execute(new String[0]);
        } else if (requestCode == CAMERA_REQUEST && camUri != null && resultCode == RESULT_OK) {
            DeskLocalAttachment deskAttachment = DeskUtil.getInstance(getApplicationContext())
                    .getFileDataFrmFileCam(camUri);
            if (deskAttachment != null) {
                checkAndAddAttachments(deskAttachment);
            } else
                Toast.makeText(
                        this,
                        getResources().getString(
                                R.string.desk_library_newticket_file_error
                        ),
                        Toast.LENGTH_LONG
                )
                        .show();
        } else if (requestCode == CAMERA_REQUEST && camUri != null) {
            getContentResolver().delete(camUri, null, null);
        }
    }


    /**
     * Asks before replacing the form with a saved draft. On continue it loads the draft, marks the
     * screen as editing a draft, and records the draft's category so checkAndSend can tell whether
     * it has to be moved.
     */
    @Override
    public void getTopic(final String topicId) {
        desk_sdk_community_topic_drafts.setVisibility(View.GONE);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        if (DeskUtil.isDarkTheme(this)) {
            alertDialogBuilder = new AlertDialog.Builder(this, R.style.desk_AlertDialog_Dark);
        }
        alertDialogBuilder.setMessage(R.string.desk_library_community_discard_alert);
        alertDialogBuilder.setCancelable(false)
                .setNegativeButton(getResources().getString(
                R.string.desk_library_community_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        }).setPositiveButton(getResources().getString(
                R.string.desk_library_community_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                mTopicDetailsViewModel.getSingleTopic(topicId).observe(DeskCommunityNewTopicActivity.this, new Observer<DeskForumResponse>() {
                    @Override
                    public void onChanged(DeskForumResponse deskForumResponse) {
                        isFromEditDraft = true;
                        if (deskForumResponse != null) {
                            draftCategoryId = deskForumResponse.getCategoryId();
                            loadForumData(deskForumResponse);
                        }
                        dialog.cancel();
                    }

                });
            }

        });
        alertDialogBuilder.create().show();


    }

    /**
     * Deletes a draft on the server. On success it removes the row, lowers draftCount, hides the
     * list at zero and rebuilds the menu for the badge. If the deleted draft is the one open, the
     * activity restarts from its own intent, which clears the form.
     */
    @Override
    public void deleteDraft(final String topicId, final int position) {
        mTopicDetailsViewModel.deleteTopic(topicId).observe(this, new Observer<DeskModelWrapper<Boolean>>() {
            @Override
            public void onChanged(DeskModelWrapper<Boolean> response) {
                if (response.getData() != null && response.getData().booleanValue()) {
                    if (isFromEditDraft && topicId.equals(String.valueOf(mTopicId))) {
                        Intent intent = getIntent();
                        // Calling overridePendingTransition(0, 0) around finish and start, along
                        // with FLAG_ACTIVITY_NO_ANIMATION, keeps the restart from showing a
                        // transition.
                        overridePendingTransition(0, 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                    }
                    final DeskCommunityTopicDraftListAdapter deskCommunityTopicDraftListAdapter = (DeskCommunityTopicDraftListAdapter) desk_sdk_community_topic_drafts.getAdapter();

                    deskCommunityTopicDraftListAdapter.getDraftList().remove(position);
                    deskCommunityTopicDraftListAdapter.notifyItemRemoved(position);
                    // After the remove animation starts, later rows are rebound 200 ms on so they
                    // pick up their new positions.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deskCommunityTopicDraftListAdapter.notifyItemRangeChanged(position,
                                    deskCommunityTopicDraftListAdapter.getItemCount());
                        }
                    }, 200L);
                    draftCount -= 1;
                    if (draftCount <= 0) {
                        desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                    }
                    supportInvalidateOptionsMenu();

                }
            }


        });
    }

    /**
     * Prepares the editor page. It adds the bridge object and loads the HTML with the asset folder
     * as base so the script path resolves. It then restores typed content once the page is loaded
     * and paints the theme background. Content debugging is enabled only for debuggable builds on
     * API 19 and up.
     */
    @Override
    protected void initWebView(WebView webview) {
        super.initWebView(webview);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // An object added with addJavascriptInterface is visible to script only from the next page
        // load, so it is added before loadDataWithBaseURL.
        webview.addJavascriptInterface(
                new AddEditTopicJsInterface(), "AddEditTopicJsInterface"
        );
        webview.loadDataWithBaseURL(
                "file:///android_asset/",
                getHtmlToLoad(), "text/html; charset=utf-8", "utf-8", null
        );

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(
                    WebView view,
                    String url,
                    String message,
                    JsResult result
            ) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // restore the typed content after a configuration change
                if (isOrientationChanged &&
                        (!TextUtils.isEmpty(mTypedContent))
                ) {
                    // JSONObject.quote turns the HTML into a quoted script string literal,
                    // escaping quotes and line breaks, so He said "hi" becomes "He said \"hi\""
                    // and the javascript: URL stays valid.
                    loadScriptToWebView(
                            content,
                            "javascript:setContent(" +
                                    JSONObject.quote(
                                            mTypedContent
                                    ) +
                                    ")"
                    );
                }
            }
        });
        webview.setBackgroundColor(
                DeskUtil.getThemeColor(
                        this,
                        R.attr.deskLayoutColor,
                        R.color.desk_light_theme_background
                )
        );
    }

    /**
     * Builds the editor page: a single contenteditable #content div whose placeholder text is
     * shown by CSS only while it is empty and unfocused, themed CSS from DeskUtil, and
     * community_add_edit_topic.js. The javascript: calls made elsewhere (getContentToSend,
     * getTypedContent, setContent) run against this page.
     */
    private String getHtmlToLoad() {
        return (
                ("<!DOCTYPE html><html><head>"
                        + ("<meta name=\"viewport\" content=\"minimum-scale=1.0," +
                        "initial-scale=1.0," +
                        "maximum-scale=1.0\">") +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html charset=utf-8\">")
                        + DeskUtil.getInstance(getApplicationContext()).getThemedCss(
                        this,
                        true
                ) + "<style type=\"text/css\">#content {outline: none; }" +
                        "padding-left: 6px; margin-left: 10px; }html { font-size: 16px !important; }" +
                        "#content:empty:not(:focus):before{\n" +
                        "content:attr(data-placeholder); \n" +
                        "opacity:0.5; \n" +
                        " }" +
                        "</style>" +
                        "<script src=\"file:///android_asset/community_add_edit_topic.js\"></script>" +
                        "</head>\n" +
                        "<body><div id=\"content\" data-placeholder=\"Content text \" contenteditable=\"true\" " +
                        "style=\"height:100%; width:100%;border:none;overflow: auto; outline: none;\" ></div></body></html>"
        );
    }

    /**
     * Validates, then creates the topic when mTopicId is 0 or updates it otherwise, first moving
     * it when an opened draft now has another category. Both paths hide the menu and show the
     * progress view before the request. The screen finishes after every create response, error
     * included, once handleError has run.
     */
    private void checkAndSend() {
        boolean dataAvailable = isAllDataAvailable();
        if (dataAvailable && mTopicId == 0L) {
            isSendPressed = true;
            supportInvalidateOptionsMenu();


            showProgress();
            mTopicDetailsViewModel.addNewTopic(
                    subjectText,
                    contentText,
                    type,
                    categoryId,
                    isDraft,
                    DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(
                            attachmentList
                    ),
                    tags
            ).observe(
                    this,
                    new Observer<DeskModelWrapper<DeskForumResponse>>() {
                        @Override
                        public void onChanged(DeskModelWrapper<DeskForumResponse> response) {
                            if (response.getErrorModel() != null) {
                                serverErrorMsgRes =
                                        R.string.desk_library_msg_topic_add_failed;
                                handleError(response.getErrorModel());
                            } else if (response.getData() != null) {
                                triggerAnEvent(
                                        ZDeskEvents.ScreenName.COMMUNITY_NEW_TOPIC,
                                        ZDeskEvents.Event.CLICK,
                                        sourceOfTheEvent,
                                        ZDeskEvents.ActionName.COMMUNITY_ADD_TOPIC_SUBMIT,
                                        null,
                                        null
                                );
                                Toast.makeText(
                                        getApplicationContext(),
                                        R.string.desk_library_msg_topic_add_success,
                                        Toast.LENGTH_SHORT
                                )
                                        .show();
                                // The result intent is returned only when the posted category
                                // equals defaultCategory: opened with 42 and posted to 42 returns
                                // the new topic; posted elsewhere leaves the default cancelled
                                // result.
                                if (categoryId == defaultCategory) {
                                    Intent intent = new Intent();
                                    intent.putExtra("topic", new Gson().toJson(response.getData()));
                                    intent.putExtra("position", position);
                                    intent.putExtra("isEdited", false);
                                    setResult(RESULT_OK, intent);
                                }


                            }

                            finish();
                        }
                    });
        } else if (dataAvailable) {
            isSendPressed = true;
            supportInvalidateOptionsMenu();


            showProgress();
            if (isFromEditDraft) {
                // updateTopic runs from the observer whatever value isSuccess carries, and the
                // return keeps it from running a second time below.
                if (categoryId != draftCategoryId) {
                    // the topic is updated once it has been moved to the new category
                    mTopicDetailsViewModel.moveTopic(
                            mTopicId,
                            categoryId
                    ).observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isSuccess) {
                            updateTopic();
                        }

                    });
                    return;
                }
            }
            updateTopic();
        }
    }

    /**
     * Puts the screen into the sending state. It stops autosave for good by removing the callback
     * and nulling the handler, which onDestroy then skips. It also hides the keyboard, inputs,
     * attachments and drafts and shows the loader. Called from the UI thread, runOnUiThread runs
     * this at once.
     */
    private void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSaveContentHandler != null) {
                    mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
                    mSaveContentHandler = null;
                }
                View focus = getCurrentFocus();
                if (focus != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                subjectTextInputLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
                attachment_scroller.setVisibility(View.GONE);
                desk_sdk_community_topic_drafts.setVisibility(View.GONE);
                findViewById(R.id.spinner_wrapper)
                        .setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the form from a server topic: its id (making send an update), subject with the cursor
     * at the end, type icon, tags, attachments, category selection and editor content. It uses
     * menu.findItem, so it is only called once onCreateOptionsMenu has stored the menu.
     */
    private void loadForumData(final DeskForumResponse deskForumResponse) {

        mTopicId = deskForumResponse.getId();
        subject.setText(deskForumResponse.getSubject());
        if (!TextUtils.isEmpty(deskForumResponse.getSubject())) {
            subject.setSelection(deskForumResponse.getSubject().length());
        }
        type = deskForumResponse.getType();
        if (type.equalsIgnoreCase("IDEA")) {
            menu.findItem(R.id.desk_sdk_community_idea).setIcon(
                    AppCompatResources.getDrawable(
                            getApplicationContext(),
                            R.drawable.ic_idea_arrow
                    )
            );
        } else if (type.equalsIgnoreCase("PROBLEM")) {
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_problem_arrow
                            )
                    );
        } else if (type.equalsIgnoreCase("QUESTION")) {
            menu.findItem(R.id.desk_sdk_community_idea)
                    .setIcon(
                            AppCompatResources.getDrawable(
                                    getApplicationContext(),
                                    R.drawable.ic_question_arrow
                            )
                    );
        }
        isDraft = false;
        tags.clear();
        tags.addAll(deskForumResponse.getTags());
        if (tags.size() > 0) {
            menu.findItem(5)
                    .setTitle(
                            getResources().getString(
                                    R.string.desk_sdk_community_topic_edit_tag
                            )
                    );
        }

        attachmentList.clear();
        loadAttachment(deskForumResponse.getAttachments());
        // A parent id of -1 means the topic sits in a top-level category. Otherwise the parent is
        // selected and the topic's own category is kept in subCategoryId: a topic in 7 under
        // parent 3 selects 3, and the parent listener then picks 7 from its children.
        mTopicDetailsViewModel.getParentId(deskForumResponse.getCategoryId()).observe(this, new Observer<DeskCommunityResponse>() {
            @Override
            public void onChanged(DeskCommunityResponse deskCommunityResponse) {
                if (deskCommunityResponse.getParentCategoryId() == -1L) {
                    loadCategory(deskForumResponse.getCategoryId());
                } else {
                    subCategoryId = deskCommunityResponse.getId();
                    loadCategory(deskCommunityResponse.getParentCategoryId());
                }
            }
        });
        // Keeping the content in mTypedContent too means onBackPressed counts the loaded content
        // as input before the next autosave pull.
        mTypedContent = deskForumResponse.getContent();
        loadScriptToWebView(
                this.content,
                "javascript:setContent(" + JSONObject.quote(mTypedContent) + ")"
        );
    }

    /**
     * Sets the message before enabling the error display on the subject layout; used by both the
     * live subject watcher and the send checks.
     */
    private void showTextError(final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjectTextInputLayout.setError(
                        getResources().getString(res)
                );
                subjectTextInputLayout.setErrorEnabled(true);
            }
        });
    }

    /**
     * Adds a picked or captured file. The size check compares megabytes as millions of bytes:
     * 19,500,000 bytes gives 19.5 and is accepted, while 20,000,000 gives 20.0 and is rejected
     * with a toast. Accepted files get a row with a progress indicator and a placeholder, and
     * start uploading at once.
     */
    @Override
    protected void checkAndAddAttachments(DeskLocalAttachment localAttachment) {
        super.checkAndAddAttachments(localAttachment);

        if (localAttachment.getSize() / 1E06 < 20.0) {
            final LinearLayout attachmentLayout = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
            final View attachView = getLayoutInflater().inflate(
                    R.layout.desk_conversation_attachment_layout,
                    attachmentLayout,
                    false
            );
            TextView attachmentName = (TextView) attachView.findViewById(R.id.desk_Sdk_attachment_name);
            ImageView attachmentIcon = (ImageView) attachView.findViewById(R.id.desk_sdk_file_icon);
            TextView attachmentSize = (TextView) attachView.findViewById(R.id.desk_sdk_file_size);
            attachView.findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.VISIBLE);
            ImageView removeAttachment = (ImageView) attachView.findViewById(R.id.desk_sdk_remove_file);
            attachmentIcon.setImageResource(
                    DeskUtil.getAttachmentResource(
                            localAttachment.getName()
                    )
            );
            attachmentName.setText(localAttachment.getName());
            attachmentSize.setText(
                    DeskUtil.readableFileSize(
                            localAttachment.getSize()
                    )
            );
            // The tag fixes this file's key now, since tobeUploadAttachmentIndex moves on before
            // the upload returns; removal and the upload callback both read it back.
            attachView.setTag(tobeUploadAttachmentIndex);
            removeAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A finished upload is stored under this row's tag, so it is found here by
                    // tag.
                    if (attachmentList.get(attachView.getTag()) != null) {
                        attachmentList.remove(attachView.getTag());
                    } else {
                        attachmentListTobeUploaded.remove(
                                attachView.getTag()
                        );
                        // Only an unfinished upload is still counted in attachmentCount, so only
                        // that case lowers it.
                        attachmentCount--;
                    }
                    attachmentLayout.removeView(attachView);
                    if (attachmentLayout.getChildCount() <= 0) {
                        findViewById(R.id.deskTicketAttachmentScrollLayout)
                                .setVisibility(View.GONE);
                    }
                    if (attachmentLayout.getChildCount() <= 4 && attachmentLayout.getChildCount() >= 1) {
                        ScrollView scrollView = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) attachmentLayout.getChildAt(0).getLayoutParams();
                        layoutParams.width = scrollView.getWidth();
                        int childCount = attachmentLayout.getChildCount();
                        layoutParams.height = attachmentLayout.getChildAt(0).getHeight() * childCount + linearLayoutParams.topMargin * childCount + linearLayoutParams.bottomMargin * childCount;
                        scrollView.setLayoutParams(layoutParams);
                    }
                    attachment_bar.setText(
                            getString(
                                    R.string.desk_library_ticket_attachments,
                                    attachmentListTobeUploaded.size() + attachmentList.size()
                            )
                    );
                }
            });
            // Counted before the upload starts, so isAllDataAvailable blocks sending until the
            // result comes back.
            attachmentCount += 1;
            DeskAttachment tmpAttachment = new DeskAttachment();
            tmpAttachment.setName(localAttachment.getName());
            attachmentListTobeUploaded.put(tobeUploadAttachmentIndex, tmpAttachment);

            // View changes go through runOnUiThread so they land on the UI thread whichever thread
            // calls this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    attachmentLayout.addView(attachView);
                    int childCount = attachmentLayout.getChildCount();
                    // This local shadows the field and is only the number of rows used for sizing,
                    // capped at 4.
                    int attachmentCount = (childCount > 3) ? 4 : childCount;
                    ScrollView scrollView = (ScrollView) findViewById(R.id.deskTicketAttachmentScrollLayout);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                    layoutParams.height = DeskUtil.dpToPx(DeskCommunityNewTopicActivity.this, 60) * attachmentCount;
                    scrollView.setLayoutParams(layoutParams);
                    attachment_bar.setText(
                            getString(
                                    R.string.desk_library_ticket_attachments,
                                    attachmentListTobeUploaded.size() + attachmentList.size()
                            )
                    );
                    scrollView.setVisibility(View.VISIBLE);
                }
            });
            // The index passed here comes back as the response's getIndex and names the
            // placeholder; the observer also keeps attachView, so each callback updates its own
            // row.
            mTopicDetailsViewModel.uploadAttachments(
                    localAttachment.getMimeType(),
                    localAttachment.getName(),
                    localAttachment.getDataUri(),
                    tobeUploadAttachmentIndex
            ).observe(
                    this,
                    new Observer<DeskModelWrapper<DeskAttachment>>() {
                        @Override
                        public void onChanged(DeskModelWrapper<DeskAttachment> response) {
                            // On failure the placeholder and row are dropped and the scroller is
                            // hidden when no rows remain, so the file simply disappears from the
                            // list.
                            if (response.getErrorModel() != null) {
                                serverErrorMsgRes =
                                        R.string.desk_library_newticket_file_error;
                                handleError(response.getErrorModel());
                                attachmentListTobeUploaded.remove(
                                        (Integer) attachView.getTag()
                                );
                                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.deskTicketAttachmentLayout);
                                if (linearLayout != null) linearLayout.removeView(attachView);
                                if (linearLayout != null && linearLayout.getChildCount() <= 0) {
                                    findViewById(R.id.deskTicketAttachmentScrollLayout)
                                            .setVisibility(View.GONE);
                                }
                                uploadAttachmentIndex += 1;
                                attachmentCount -= 1;

                            } else if (response.getData() != null && attachmentListTobeUploaded.get(
                                    response.getData()
                                            .getIndex()
                            ) != null
                            ) {
                                attachmentListTobeUploaded.remove(
                                        Integer.valueOf(response.getData().getIndex())
                                );
                                // Uploads are stored under their row's key so removing the row
                                // finds them.
                                attachmentList.put(
                                        (Integer) attachView.getTag(),
                                        response.getData()
                                );

                                attachView.findViewById(
                                        R.id.desk_sdk_upload_progress
                                ).setVisibility(View.GONE);
                                uploadAttachmentIndex += 1;
                                attachmentCount -= 1;
                            } else if (response.getData() != null) {
                                uploadAttachmentIndex += 1;
                            }
                            attachment_bar.setText(
                                    getString(
                                            R.string.desk_library_ticket_attachments,
                                            attachmentListTobeUploaded.size() + attachmentList.size()
                                    )
                            );
                        }
                    });
            // Raised after every use above, so each accepted file gets a distinct key and tag.
            tobeUploadAttachmentIndex += 1;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            DeskCommunityNewTopicActivity.this,
                            getResources().getString(
                                    R.string.desk_library_newticket_file_size_error
                            ),
                            Toast.LENGTH_LONG
                    )
                            .show();
                }
            });
        }
    }

    /**
     * Schedules the first pull SAVE_TIME_INTERVAL from now; after that mSaveContentRunnable
     * reposts itself.
     */
    private void saveContentPeriodically() {
        mSaveContentHandler.postDelayed(mSaveContentRunnable, SAVE_TIME_INTERVAL);
    }

    /**
     * Asks the page for its current HTML. The page answers through setTypedContent, so
     * mTypedContent changes later, not when this returns.
     */
    private void saveContent() {
        loadScriptToWebView(content, "javascript:getTypedContent();");
    }

    /**
     * Sends the edited fields for mTopicId. categoryId is not part of this request, so a category
     * change reaches the server only through moveTopic in checkAndSend. The screen finishes after
     * any response, and a success also returns the topic as JSON with position and isEdited false.
     */
    private void updateTopic() {
        mTopicDetailsViewModel.updateTopic(
                mTopicId,
                subjectText,
                contentText,
                type,
                isDraft,
                DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(
                        attachmentList
                ),
                tags
        ).observe(this,
                new Observer<DeskModelWrapper<DeskForumResponse>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<DeskForumResponse> response) {
                        if (response.getErrorModel() != null) {
                            serverErrorMsgRes =
                                    R.string.desk_library_msg_topic_update_failed;
                            handleError(response.getErrorModel());

                        } else if (response != null) {
                            triggerAnEvent(
                                    ZDeskEvents.ScreenName.COMMUNITY_NEW_TOPIC,
                                    ZDeskEvents.Event.CLICK,
                                    sourceOfTheEvent,
                                    ZDeskEvents.ActionName.COMMUNITY_ADD_TOPIC_SUBMIT,
                                    null,
                                    null
                            );
                            Toast.makeText(
                                    getApplicationContext(),
                                    R.string.desk_library_msg_topic_update_success,
                                    Toast.LENGTH_SHORT
                            )
                                    .show();
                            Intent intent = new Intent();
                            intent.putExtra("topic", new Gson().toJson(response.getData()));
                            intent.putExtra("position", position);
                            intent.putExtra("isEdited", false);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                });
    }

    /**
     * Creates an empty MediaStore image entry and passes it as EXTRA_OUTPUT so the camera app
     * writes the photo there. When no camera app exists, the entry is deleted and a message is
     * shown. A SecurityException asks for the camera permission again.
     */
    @Override
    protected void onCameraPermissionSuccess() {
        ContentValues values = new ContentValues();
        camUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
        );
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);

        try {
            startActivityForResult(
                    cameraIntent,
                    CAMERA_REQUEST
            );
        } catch (ActivityNotFoundException e) {
            if (camUri != null) {
                getContentResolver().delete(camUri, null, null);
            }
            Toast.makeText(
                    this,
                    R.string.des_library_no_app_message,
                    Toast.LENGTH_SHORT
            ).show();

        } catch (SecurityException e) {
            requestForCamera();

        }

    }

    /**
     * Leaves at once only when the subject is blank, no typed content was pulled from the editor
     * and no uploaded attachment is held; otherwise it shows the base class's discard dialog.
     * mTypedContent reflects the editor as of the last autosave pull.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(subject.getText().toString().trim()) && TextUtils.isEmpty(
                mTypedContent
        ) &&
                attachmentList.isEmpty()
        ) {
            super.onBackPressed();
        } else {
            showDialogOnBackPress(
                    ZDeskEvents.ScreenName.COMMUNITY_NEW_TOPIC,
                    sourceOfTheEvent,
                    ZDeskEvents.ActionName.COMMUNITY_ADD_TOPIC_CANCEL
            );
        }
    }

    // Function to check if array contains any duplicate
    // element or not.
    private boolean findDuplicate(String[] arr) {

        // Compares trimmed values case-sensitively, so [" a", "a"] counts as a duplicate but ["A",
        // "a"] does not; arrays of zero or one entry return false.
        int i = 0;
        int j;
        int n = arr.length;
        while (i < n - 1) {

            // Searching for elements matching arr[i] from arr[i + 1] to arr[n - 1]
            j = i + 1;
            while (j < n) {
                if (arr[i].trim().equals(arr[j].trim())) return true;
                j++;
            }
            i++;
        }

        return false;
    }

    /**
     * Bridge the page script calls under the name "AddEditTopicJsInterface". Methods marked with
     * JavascriptInterface run on a WebView background thread, so setContentToSend moves to the UI
     * thread before checkAndSend touches views, and setTypedContent only stores the string.
     */
    class AddEditTopicJsInterface {
        @JavascriptInterface
        public void setContentToSend(String content) {
            contentText = content;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkAndSend();
                }
            });
        }

        @JavascriptInterface
        public void setTypedContent(String typedContent) {
            DeskCommunityNewTopicActivity.this.mTypedContent = typedContent;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the cursor in the subject field when nothing else holds focus after returning to
        // the screen.
        if (getCurrentFocus() == null) subject.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending autosave so it cannot run after destruction. The handler is already null
        // once showProgress has run, hence the check.
        if (mSaveContentHandler != null) {
            mSaveContentHandler.removeCallbacks(mSaveContentRunnable);
        }
        super.onDestroy();
    }

    /**
     * Opens a document picker for any openable file type, allowing several files on API 18 and up;
     * the result comes back to onActivityResult with FILE_CHOOSE_REQUEST.
     */
    @Override
    protected void onStoragePermissionSuccess() {
        super.onStoragePermissionSuccess();
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        if (Build.VERSION.SDK_INT >= 18) {
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(
                i,
                FILE_CHOOSE_REQUEST
        );
    }

    // To hide keyboard
    private void checkAndHideKeyboard() {
        // Does nothing when no view has focus, since there is then no window token to close the
        // keyboard from.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }
}
