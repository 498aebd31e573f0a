/*
 * Hosts a WebView editor for writing a new ticket reply or comment, or for editing a draft reply
 * or an existing comment. Two intent extras pick the mode: conversationType (0 thread reply, 1
 * comment) and eventType (0 new, 1 edit). onCreate fills the page from the intent, a fetched
 * thread or the saved state. sendTicket asks the page to run a matching JavaScript function, and
 * add and edit send the content and the uploaded attachments through the view model. On success
 * the new or updated item goes back to the caller as JSON, with a type flag (0 comment, 1 thread)
 * and the caller's position. The attachment fields and counters shared with uploadAttachments come
 * from the base class.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskAddEditTicketViewModel;

public class DeskTicketReplyActivity extends DeskBaseReplyActivity {

    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    private DeskUtil deskutil;
    private DeskAddEditTicketViewModel addEditTicketViewModel;
    private ProgressBar addLoader;
    private WebView webView;
    private EditText commentBox;
    private String mCommentId;
    /**
     * 0 selects a thread reply and 1 a comment; read from the intent and replaced by the saved
     * value when the activity is recreated.
     */
    private int conversationType;
    /**
     * 0 creates new content and 1 edits it; with conversationType it picks the JavaScript function
     * sendTicket runs.
     */
    private int eventType;
    private String mTicketId;
    private String mThreadId;
    private int chooseFileCount = 0;
    /**
     * Index supplied by the caller; never changed here and echoed back unchanged in every result
     * intent.
     */
    private int position = 0;
    /**
     * Reported with each analytics event; onCreate switches it to an edit or comment source on a
     * fresh start, but it is not put in the saved state.
     */
    private ZDeskEvents.SourceOfTheEvent sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.TICKET_REPLY;

    // Rejects surrogate and symbol characters (such as emoji) typed into the comment box
    private InputFilter commentInputFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned arg3, int arg4, int arg5) {
            // Checks each inserted char separately, so each half of a surrogate pair trips the
            // SURROGATE type on its own.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_comment_emoji_character_error, Toast.LENGTH_SHORT).show();
                    // Returning "" drops the whole inserted chunk, not just the bad char: pasting
                    // "ab" followed by an emoji inserts nothing.
                    return "";
                }
            }
            // null tells the framework to accept the source unchanged.
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deskutil = DeskUtil.getInstance(getApplicationContext());
        setContentView(R.layout.desk_ticket_replay);
        // On a fresh start the ticket id comes from the intent; the restore branch below
        // overwrites it with the saved id.
        mTicketId = getIntent().getStringExtra("ticketId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The light popup overlay is applied only when the app is not in a dark theme.
        if (!DeskUtil.isDarkTheme(this)) {
            toolbar.setPopupTheme(R.style.deskTheme_Light_PopupOverlay);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        webView = findViewById(R.id.desk_reply_text_area);
        addLoader = findViewById(R.id.desk_sdk_ticket_loader);
        commentBox = findViewById(R.id.replay_ticket_edit);
        // setFilters replaces any filters already set on the box, so the emoji filter is its only
        // one.
        commentBox.setFilters(new InputFilter[]{commentInputFilter});
        attachment_bar = findViewById(R.id.desk_sdk_attachment_bar);
        attchment_scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
        final LinearLayout attchmentList = findViewById(R.id.deskTicketAttachmentLayout);
        Gson gson = new Gson();
        // getExtras() is dereferenced directly, so the launching intent must carry extras or this
        // throws a NullPointerException.
        conversationType = getIntent().getExtras().getInt("conversationType");
        eventType = getIntent().getExtras().getInt("eventType");
        position = getIntent().getExtras().getInt("position");
        // Shows the size of attachmentList as it stands before any attachments are loaded below;
        // later loads and uploads update the text.
        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
        addEditTicketViewModel = new ViewModelProvider(this).get(DeskAddEditTicketViewModel.class);
        DeskBaseRepository deskBaseRepository = DeskBaseRepository.getInstance(getApplicationContext());
        // The view model needs its repository before any of its calls below or in add, edit or
        // uploadAttachments.
        addEditTicketViewModel.init(deskBaseRepository);
        // The web view must be set up before loadThread, loadThreadContent or loadComment push
        // content into it.
        setWebView(webView);
        // After recreation the saved values win over the intent ones, and the page is refilled
        // from mTypedContent instead of being fetched again. position is not saved; the recreated
        // activity reads it again from the same intent.
        if (savedInstanceState != null) {
            saveFromInstanceState(savedInstanceState);
            conversationType = savedInstanceState.getInt("conversationType");
            eventType = savedInstanceState.getInt("eventType");
            mCommentId = savedInstanceState.getString("commentId");
            mTicketId = savedInstanceState.getString("ticketId");
            mThreadId = savedInstanceState.getString("threadId");
            // Thread mode reloads the typed HTML as thread content; comment mode also resets the
            // title to the comment label.
            if (conversationType == 0) {
                loadThreadContent(mTypedContent);
            } else {
                ((TextView) findViewById(R.id.desk_title)).setText(R.string.desk_library_thread_option_comment);
                loadComment(mTypedContent);
            }
        } else {
            if (conversationType == 0) {
                // The "conversation" extra is JSON for the thread being replied to or edited.
                final DeskTicketThreadResponse threadResponse = gson.fromJson(getIntent().getExtras().getString("conversation"), DeskTicketThreadResponse.class);
                mThreadId = threadResponse.getId();
                // The "firstThread" id is loaded straight from the intent even when it carries no
                // content.
                if (mThreadId.equalsIgnoreCase("firstThread")) {
                    loadThread(threadResponse, deskutil, eventType);
                } else {
                    if (threadResponse.getContent() != null) {
                        loadThread(threadResponse, deskutil, eventType);
                    } else {
                        // The fetched details decide whether loading proceeds and whether draft
                        // attachments are added, and the page is built from them.
                        addEditTicketViewModel.getThreadDetails(mTicketId, mThreadId).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                            @Override
                            public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> responseDeskModelWrapper) {
                                // Nothing is loaded when the wrapper or its data is null.
                                if (responseDeskModelWrapper != null && responseDeskModelWrapper.getData() != null) {
                                    loadThread(responseDeskModelWrapper.getData(), deskutil, eventType);
                                    if (responseDeskModelWrapper.getData().isDraft()) {
                                        loadAttachment(responseDeskModelWrapper.getData().getAttachment());
                                    }
                                }
                            }
                        });
                    }
                }
                // The comment box is hidden in every mode; the web view is the only editor shown.
                commentBox.setVisibility(View.GONE);
                sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.TICKET_REPLY;
                // A draft from the intent switches the event source to an edit and shows its
                // attachments.
                if (threadResponse.isDraft()) {
                    sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.TICKET_REPLY_EDIT;
                    loadAttachment(threadResponse.getAttachment());
                }
            } else {
                ((TextView) findViewById(R.id.desk_title)).setText(R.string.desk_library_thread_option_comment);
                commentBox.setVisibility(View.GONE);
                sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.TICKET_COMMENT;
                // The page is first filled empty; in edit mode it is filled again with the
                // existing comment text.
                loadComment("");
                if (eventType == 1) {
                    DeskTicketCommentResponse deskComment = gson.fromJson(getIntent().getExtras().getString("conversation"), DeskTicketCommentResponse.class);
                    // The comment id is kept because edit passes it to updateComment.
                    mCommentId = deskComment.getId();
                    loadComment(deskComment.getContent());
                    sourceOfTheEvent = ZDeskEvents.SourceOfTheEvent.TICKET_COMMENT_EDIT;
                    loadAttachment(deskComment.getAttachments());
                }
            }
        }
        // Tapping the bar toggles the attachment strip. When showing it, the keyboard is hidden
        // first, and the strip only opens if it has at least one attachment view.
        attachment_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (attchment_scroller.isShown()) {
                    attchment_scroller.setVisibility(View.GONE);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (attchmentList.getChildCount() > 0) {
                        attchment_scroller.setVisibility(View.VISIBLE);
                        attchment_scroller.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.show_attachment));
                    }
                }
            }
        });
        // Keyboard show and hide events drive onShowKeyboard and onHideKeyboard below.
        attachKeyboardListeners();
        mSaveContentHandler = new Handler();
        // The handler must exist before the periodic save is started.
        saveContentPeriodically();
        // The loader stays visible until onWebPageFinished hides it.
        addLoader.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onShowKeyboard(int keyboardHeight) {
        // Hides the attachment strip while the keyboard takes up the screen.
        attachment_bar.setVisibility(View.VISIBLE);
        attchment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        // Shows the strip again once the keyboard closes, even if it holds no attachment views.
        attachment_bar.setVisibility(View.VISIBLE);
        attchment_scroller.setVisibility(View.VISIBLE);
    }

    @Override
    public void add(String content, boolean isDraft) {
        // Content longer than 30000 chars after trimming is refused, and the editor stays as it
        // was: 30001 chars fails, exactly 30000 passes. null content skips the check.
        if (content != null && content.trim().length() > 30000) {
            Toast.makeText(getApplicationContext(), R.string.desk_library_ticket_content_length_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The views are hidden and the menu refreshed before the request, so the loader shows
        // while it runs.
        resetRunnable();
        hideViewsAndMenu();
        // Comment mode adds a new comment; thread mode sends a reply, passing isDraft on to the
        // view model.
        if (conversationType == 1) {
            addEditTicketViewModel.addComment(mTicketId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList)).observe(this, new Observer<DeskModelWrapper<DeskTicketCommentResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketCommentResponse> deskComment) {
                    if (deskComment.getErrorModel() != null) {
                        // The message id is set before handleError so that call can use it; then
                        // the activity closes without setting a result.
                        serverErrorMsgRes = R.string.desk_library_msg_comment_failed;
                        handleError(deskComment.getErrorModel());
                        finish();
                    } else if (deskComment.getData() != null) {
                        triggerAnEvent(ZDeskEvents.ScreenName.TICKET_COMMENT, ZDeskEvents.Event.CLICK, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_COMMENT_SUBMIT, null, null);
                        Intent intent = new Intent();
                        intent.putExtra("comment", new Gson().toJson(deskComment.getData()));
                        // type 0 tells the caller the result holds a comment under "comment";
                        // isEdited false marks it as new.
                        intent.putExtra("type", 0);
                        intent.putExtra("position", position);
                        intent.putExtra("isEdited", false);
                        setResult(RESULT_OK, intent);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_add_success, Toast.LENGTH_SHORT).show();
                    }
                    // Runs after either branch. If the wrapper has neither error nor data, the
                    // activity stays open with its views still hidden.
                    addLoader.setVisibility(View.GONE);
                }
            });
        } else {
            addEditTicketViewModel.reply(mTicketId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), isDraft).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskTicketDetail) {
                    if (deskTicketDetail.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_msg_reply_failed;
                        handleError(deskTicketDetail.getErrorModel());
                        finish();
                    } else if (deskTicketDetail.getData() != null) {
                        triggerAnEvent(ZDeskEvents.ScreenName.TICKET_REPLY, ZDeskEvents.Event.CLICK, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_REPLY_SUBMIT, null, null);
                        Intent intent = new Intent();
                        intent.putExtra("thread", new Gson().toJson(deskTicketDetail.getData()));
                        // type 1 tells the caller the result holds a thread under "thread".
                        intent.putExtra("type", 1);
                        intent.putExtra("position", position);
                        intent.putExtra("isEdited", false);
                        setResult(RESULT_OK, intent);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_reply_success, Toast.LENGTH_SHORT).show();
                    }
                    addLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void edit(String content) {
        // Same 30000-char limit on trimmed content as in add.
        if (content != null && content.trim().length() > 30000) {
            Toast.makeText(getApplicationContext(), R.string.desk_library_ticket_content_length_error, Toast.LENGTH_SHORT).show();
            return;
        }
        hideViewsAndMenu();
        resetRunnable();
        // Comment mode updates the comment saved in mCommentId; thread mode updates the draft with
        // mThreadId, passing false for the final flag.
        if (conversationType == 1) {
            addEditTicketViewModel.updateComment(mTicketId, mCommentId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList)).observe(this, new Observer<DeskModelWrapper<DeskTicketCommentResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketCommentResponse> deskTicketCommentResponseDeskModelWrapper) {
                    if (deskTicketCommentResponseDeskModelWrapper.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_msg_comment_update_failed;
                        handleError(deskTicketCommentResponseDeskModelWrapper.getErrorModel());
                        finish();
                    } else if (deskTicketCommentResponseDeskModelWrapper.getData() != null) {
                        triggerAnEvent(ZDeskEvents.ScreenName.TICKET_COMMENT, ZDeskEvents.Event.CLICK, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_COMMENT_SUBMIT, null, null);
                        Intent intent = new Intent();
                        intent.putExtra("comment", new Gson().toJson(deskTicketCommentResponseDeskModelWrapper.getData()));
                        intent.putExtra("type", 0);
                        intent.putExtra("position", position);
                        // isEdited true tells the caller to replace the item at position rather
                        // than insert one.
                        intent.putExtra("isEdited", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_update_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_comment_update_failed, Toast.LENGTH_SHORT).show();
                    }
                    addLoader.setVisibility(View.GONE);
                }
            });
        } else {
            // The reply branch has no else case, so a response with neither error nor data closes
            // nothing and only hides the loader.
            addEditTicketViewModel.updateDraft(mTicketId, mThreadId, content, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), false).observe(this, new Observer<DeskModelWrapper<DeskTicketThreadResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketThreadResponse> deskTicketDetail) {
                    if (deskTicketDetail.getErrorModel() != null) {
                        serverErrorMsgRes = R.string.desk_library_msg_reply_failed;
                        handleError(deskTicketDetail.getErrorModel());
                        finish();
                    } else if (deskTicketDetail.getData() != null) {
                        triggerAnEvent(ZDeskEvents.ScreenName.TICKET_REPLY, ZDeskEvents.Event.CLICK, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_REPLY_SUBMIT, null, null);
                        Intent intent = new Intent();
                        intent.putExtra("thread", new Gson().toJson(deskTicketDetail.getData()));
                        intent.putExtra("type", 1);
                        intent.putExtra("position", position);
                        intent.putExtra("isEdited", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        Toast.makeText(DeskTicketReplyActivity.this, R.string.desk_library_msg_reply_success, Toast.LENGTH_SHORT).show();
                    }
                    addLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The mTicketId parameter shadows the field of the same name. Each upload's callback decides
     * whether its file joins attachmentList or is dropped, and it updates the counters sendTicket
     * relies on.
     */
    @Override
    public void uploadAttachments(String mTicketId, String draftId, Uri attachmentUri, final View attachViewLayout, final int index) {
        addEditTicketViewModel.uploadAttachments(mTicketId, draftId, attachmentUri, index).observe(this, new Observer<DeskModelWrapper<DeskAttachment>>() {
            @Override
            public void onChanged(DeskModelWrapper<DeskAttachment> attachment) {
                if (attachment.getErrorModel() != null) {
                    serverErrorMsgRes = R.string.desk_library_newticket_file_error;
                    handleError(attachment.getErrorModel());
                    // On failure the pending entry at uploadAttachmentIndex is dropped, then the
                    // attachment view whose tag equals index is removed. Every child must carry an
                    // int tag, or the cast fails.
                    attachmentListTobeUploaded.remove(uploadAttachmentIndex);
                    LinearLayout deskAttachmentLayout = findViewById(R.id.deskTicketAttachmentLayout);
                    for (int i = 0; i < deskAttachmentLayout.getChildCount(); i++) {
                        if (index == (int) deskAttachmentLayout.getChildAt(i).getTag()) {
                            deskAttachmentLayout.removeView(deskAttachmentLayout.getChildAt(i));
                            break;
                        }
                    }
                    // With no attachment views left, the whole strip is hidden.
                    if (deskAttachmentLayout != null && deskAttachmentLayout.getChildCount() <= 0) {
                        findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }
                    uploadAttachmentIndex++;
                    // attachmentCount counts uploads still in progress; sendTicket refuses to send
                    // until it reaches 0.
                    attachmentCount--;
                } else if (attachment.getData() != null && attachmentListTobeUploaded.get(attachment.getData().getIndex()) != null) {
                    attachmentListTobeUploaded.remove(attachment.getData().getIndex());
                    attachmentList.put(attachment.getData().getIndex(), attachment.getData());
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));
                    attachViewLayout.findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                    uploadAttachmentIndex++;
                    attachmentCount--;
                } else if (attachment.getData() != null) {
                    uploadAttachmentIndex++;
                }
                // Overwrites the text set above with pending plus uploaded files: 2 uploaded and 1
                // pending shows 3.
                attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
            }
        });

    }

    /**
     * Despite the name, the argument is the visibility applied to all four views; it is called
     * only with GONE.
     */
    private void hideAllView(int visible) {
        webView.setVisibility(visible);
        commentBox.setVisibility(visible);
        attachment_bar.setVisibility(visible);
        attchment_scroller.setVisibility(visible);
    }

    @Override
    public void sendTicket(MenuItem item) {
        // Any upload still running blocks sending and shows a toast instead.
        if (attachmentCount == 0) {
            // Maps the mode to a page function, e.g. conversationType 0 with eventType 1 runs
            // editDraft(). Any other combination does nothing.
            if ((conversationType == 1 && eventType == 0)) {
                webView.loadUrl("javascript:add()");
            } else if ((conversationType == 1 && eventType == 1)) {
                webView.loadUrl("javascript:edit()");
            } else if ((conversationType == 0 && eventType == 0)) {
                webView.loadUrl("javascript:reply()");
            } else if ((conversationType == 0 && eventType == 1)) {
                webView.loadUrl("javascript:editDraft()");
            }
        } else {
            Toast.makeText(this, R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }


    public void saveDraft() {
        // Asks the page to run its saveDraft function; the result comes back through the page, not
        // here.
        webView.loadUrl("javascript:saveDraft()");
    }

    private void hideViewsAndMenu() {

        // runOnUiThread runs at once on the main thread and otherwise posts the view changes
        // there, so this works from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAllView(View.GONE);
                addLoader.setVisibility(View.VISIBLE);
            }
        });
        // The flag is set before supportInvalidateOptionsMenu so the rebuilt menu sees that
        // sending has started.
        isSendPressed = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The keys written here match those read back in onCreate and saveFromInstanceState.
        savedInstanceState.putSerializable("attachmentList", attachmentList);

        // The hidden comment box's text is saved under "comments".
        savedInstanceState.putString("comments", String.valueOf(commentBox.getText()));
        savedInstanceState.putString("typedContent", mTypedContent);
        savedInstanceState.putInt("conversationType", conversationType);
        savedInstanceState.putInt("eventType", eventType);
        savedInstanceState.putString("ticketId", mTicketId);
        savedInstanceState.putString("threadId", mThreadId);
        savedInstanceState.putString("commentId", mCommentId);
        // super runs last, after this activity's values are in the bundle.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onWebPageFinished() {
        super.onWebPageFinished();
        // The null check covers a page-finished callback arriving before onCreate has set
        // addLoader; this hides the loader shown at the end of onCreate.
        if (addLoader != null) {
            addLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In comment mode a confirm dialog appears if the trimmed typed text is non-empty or any
        // attachment is uploaded.
        if (conversationType == 1 && ((mTypedContent != null && !TextUtils.isEmpty(mTypedContent.trim())) || !attachmentList.isEmpty())) {
            showDialogOnBackPress(ZDeskEvents.ScreenName.TICKET_COMMENT, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_COMMENT_CANCEL);
        } else if (conversationType == 0 && (!"<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"> </blockquote>".equals(mTypedContent) || !attachmentList.isEmpty())) {
            showDialogOnBackPress(ZDeskEvents.ScreenName.TICKET_REPLY, sourceOfTheEvent, ZDeskEvents.ActionName.TICKET_REPLY_CANCEL);
        } else {
            // With no content or attachments to lose, the activity closes as usual.
            super.onBackPressed();
        }
    }
}
