/*
 * Hosts a WebView editor for adding or editing a community topic comment or reply, and for
 * uploading attachments with it. onCreate fills the topic, comment and reply ids from intent
 * extras, or from saved state when the activity is recreated. sendTicket runs the page's add() or
 * edit() script, and the add and edit callbacks both pass the content to sendDataToServer. That
 * method posts the ids, text and uploaded attachments through DeskAddEditCommunityViewModel and
 * returns the saved comment as JSON in the activity result. Sending is refused while the inherited
 * attachmentCount, which uploadAttachments decrements as each upload settles, is nonzero.
 */
package com.zoho.deskportalsdk.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;
import com.zoho.deskportalsdk.android.viewmodel.DeskAddEditCommunityViewModel;

public class DeskCommunityTopicAddCommentActivity extends DeskBaseReplyActivity {

    private WebView webView;
    /**
     * When the passed item has a positive parent commentId, mCommentId takes that parent and
     * mReplyId the item's own id. Otherwise mCommentId is the item's id and mReplyId is -1. Both
     * stay 0 when onCreate sets neither.
     */
    private long mTopicId, mCommentId, mReplyId;
    private EditText commentBox;
    /**
     * eventType 0 means add and 1 means edit in sendTicket and sendDataToServer. position is only
     * echoed back in the result Intent.
     */
    private int conversationType, eventType, position = 0;
    private DeskAddEditCommunityViewModel addEditCommunityViewModel;
    private DeskUtil deskutil;
    private ProgressBar addLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_ticket_replay);

        // Defaults to 0 when the extra is absent, and is overwritten from saved state on
        // recreation.
        mTopicId = getIntent().getLongExtra("topicId", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (!DeskUtil.isDarkTheme(DeskCommunityTopicAddCommentActivity.this)) {
            toolbar.setPopupTheme(R.style.deskTheme_Light_PopupOverlay);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView viewTitle = findViewById(R.id.desk_title);
        viewTitle.setText(R.string.desk_library_thread_Option_Reply);

        webView = findViewById(R.id.desk_reply_text_area);
        addLoader = findViewById(R.id.desk_sdk_ticket_loader);
        commentBox = findViewById(R.id.replay_ticket_edit);

        attachment_bar = findViewById(R.id.desk_sdk_attachment_bar);
        attchment_scroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
        final LinearLayout attchmentList = findViewById(R.id.deskTicketAttachmentLayout);

        Gson gson = new Gson();

        conversationType = getIntent().getExtras().getInt("conversationType");
        eventType = getIntent().getExtras().getInt("eventType");
        // position is read from the extras even on recreation, because onSaveInstanceState does
        // not store it.
        position = getIntent().getExtras().getInt("position");

        attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));


        // The ViewModel is scoped to this activity, and init gives it the shared repository before
        // any upload or send goes through it.
        addEditCommunityViewModel = new ViewModelProvider(DeskCommunityTopicAddCommentActivity.this).get(DeskAddEditCommunityViewModel.class);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getApplicationContext());
        addEditCommunityViewModel.init(repository);

        setWebView(webView);

        // On recreation the saved ids and typed text take precedence over the extras, and the
        // editor reloads what was typed rather than the original comment.
        if (savedInstanceState != null) {
            saveFromInstanceState(savedInstanceState);
            mTopicId = savedInstanceState.getLong("topicId");
            mCommentId = savedInstanceState.getLong("commentId");
            mReplyId = savedInstanceState.getLong("replyId");
            eventType = savedInstanceState.getInt("eventType");
            conversationType = savedInstanceState.getInt("conversationType");

            loadComment(savedInstanceState.getString("typedContent"));
            commentBox.setVisibility(View.GONE);
        } else if (conversationType == 0) {
            DeskForumCommentResponse deskCommunityTopicComment = gson.fromJson(getIntent().getExtras().getString("communityComment"), DeskForumCommentResponse.class);

            // A positive commentId marks the item as a reply. Reply 9 under comment 4 gives
            // mCommentId 4 and mReplyId 9, while plain comment 4 gives mCommentId 4 and mReplyId
            // -1.
            if (deskCommunityTopicComment.getCommentId() > 0) {
                mCommentId = deskCommunityTopicComment.getCommentId();
                mReplyId = deskCommunityTopicComment.getId();
            } else {
                mCommentId = deskCommunityTopicComment.getId();
                mReplyId = -1;
            }

            loadComment(deskCommunityTopicComment.getContent());
            // The WebView holds the editable text, so the plain comment box is hidden in both
            // branches.
            commentBox.setVisibility(View.GONE);

            if (deskCommunityTopicComment.getAttachments().size() > 0) {
                loadAttachment(deskCommunityTopicComment.getAttachments());
            }
        }

        // && binds tighter than ||, so this reads mReplyId > 0 || (mCommentId > 0 && eventType ==
        // 0). Editing reply 9 shows the comment title, while editing top-level comment 4 (mReplyId
        // -1, eventType 1) keeps the reply title.
        if (mReplyId > 0 || mCommentId > 0 && eventType == 0) {
            viewTitle.setText(R.string.desk_library_thread_option_comment);
        }

        attachment_bar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping toggles the attachment strip; it opens only when at least one attachment
                // row exists, and hides the keyboard first.
                if (attchment_scroller.isShown()) {
                    attchment_scroller.setVisibility(View.GONE);
                } else {
                    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (attchmentList.getChildCount() > 0) {
                        attchment_scroller.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.show_attachment);
                        attchment_scroller.startAnimation(animation);
                    }
                }
            }
        });

        attachKeyboardListeners();
        // The no-argument Handler binds to the looper of the UI thread running onCreate, and it is
        // assigned before saveContentPeriodically starts.
        mSaveContentHandler = new Handler();
        saveContentPeriodically();

    }

    @Override
    protected void onShowKeyboard(final int keyboardHeight) {
        // Showing the keyboard collapses the attachment strip; onHideKeyboard restores only the
        // bar, not the strip.
        attchment_scroller.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard() {
        attachment_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void add(String content, boolean isThread) {
        // isThread is ignored; adding and editing share one path and differ only by eventType
        // inside sendDataToServer.
        sendDataToServer(content);
    }

    @Override
    public void edit(String content) {
        sendDataToServer(content);
    }

    @Override
    public void uploadAttachments(String fileType, String fileName, Uri uri, final View attachViewLayout, final int index) {

        // Each upload is observed on its own, and every response settles one attachment and moves
        // the shared counters.
        addEditCommunityViewModel.uploadAttachments(fileType, fileName, uri, index).observe(DeskCommunityTopicAddCommentActivity.this, new Observer<DeskModelWrapper<DeskAttachment>>() {
            @Override
            public void onChanged(@Nullable DeskModelWrapper<DeskAttachment> response) {
                if (response.getErrorModel() != null) {
                    serverErrorMsgRes = R.string.desk_library_newticket_file_error;
                    handleError(response.getErrorModel());
                    // The Integer cast makes remove match uploadAttachmentIndex as an object key
                    // or element, never as a list position.
                    attachmentListTobeUploaded.remove((Integer) uploadAttachmentIndex);
                    LinearLayout linearLayout = findViewById(R.id.deskTicketAttachmentLayout);
                    if (linearLayout != null) {
                        linearLayout.removeView(attachViewLayout);
                    }
                    if (linearLayout != null && linearLayout.getChildCount() <= 0) {
                        findViewById(R.id.deskTicketAttachmentScrollLayout).setVisibility(View.GONE);
                    }

                    // Both counters move on failure just as on success, so a failed file no longer
                    // blocks sendTicket.
                    uploadAttachmentIndex++;
                    attachmentCount--;
                } else if (response.getData() != null && attachmentListTobeUploaded.get(response.getData().getIndex()) != null) {
                    attachmentListTobeUploaded.remove((Integer) response.getData().getIndex());
                    attachmentList.put(response.getData().getIndex(), response.getData());
                    attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentList.size()));

                    final View progressbar = attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
                    progressbar.setVisibility(View.GONE);
                    uploadAttachmentIndex++;
                    attachmentCount--;
                } else if (response.getData() != null) {
                    uploadAttachmentIndex++;
                }

                // The bar ends up showing pending plus uploaded files. With 1 pending and 2
                // uploaded it reads 3, replacing the uploaded-only count set above.
                attachment_bar.setText(getString(R.string.desk_library_ticket_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));

            }
        });

    }

    private void hideAllView(int value) {

        webView.setVisibility(value);
        commentBox.setVisibility(value);
        attachment_bar.setVisibility(value);
        attchment_scroller.setVisibility(value);
    }

    @Override
    public void sendTicket(MenuItem item) {

        // Sending waits until attachmentCount is 0; otherwise a toast reports that uploads are in
        // progress.
        if (attachmentCount == 0) {

            // Only conversationType 0 with eventType 0 or 1 triggers a script call, and any other
            // value does nothing. The content is not read here but inside the page's add() or
            // edit().
            if (conversationType == 0) {
                if (eventType == 0) {
                    webView.loadUrl("javascript:add()");
                } else if (eventType == 1) {
                    webView.loadUrl("javascript:edit()");
                }
            }
        } else {
            Toast.makeText(DeskCommunityTopicAddCommentActivity.this, R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // topicId, commentId, replyId, eventType, conversationType and typedContent are the keys
        // onCreate reads back on recreation.
        outState.putSerializable("attachmentList", attachmentList);
        outState.putString("comments", String.valueOf(commentBox.getText()));
        outState.putString("typedContent", mTypedContent);
        outState.putInt("conversationType", conversationType);
        outState.putInt("eventType", eventType);
        outState.putLong("commentId", mCommentId);
        outState.putLong("replyId", mReplyId);
        outState.putLong("topicId", mTopicId);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onBackPressed() {
        // Leaves at once only when the typed content is exactly empty and no attachment is
        // uploaded. A null mTypedContent also leads to the confirm dialog.
        if("".equals(mTypedContent) && attachmentList.isEmpty())
            super.onBackPressed();
        else
            showDialogOnBackPress(ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY, null, ZDeskEvents.ActionName.COMMUNITY_REPLY_CANCEL);
    }

    private void sendDataToServer(String comment) {

        // TextUtils.isEmpty treats null and the empty string alike, so neither reaches the server.
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(DeskCommunityTopicAddCommentActivity.this, R.string.desk_library_community_comment_empty_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // runOnUiThread applies the view changes at once when already on the UI thread and posts
        // them otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addLoader.setVisibility(View.VISIBLE);
                hideAllView(View.GONE);
            }
        });
        // isSendPressed is set before supportInvalidateOptionsMenu, so the menu preparation that
        // follows sees the new flag.
        isSendPressed = true;
        supportInvalidateOptionsMenu();
        resetRunnable();

        // DeskUtil converts attachmentList into the list sent with the request, and eventType
        // tells the ViewModel whether to add or update.
        addEditCommunityViewModel.addEditCommunityComment(mTopicId, mCommentId, mReplyId, comment, DeskUtil.getInstance(getApplicationContext()).getAttachmentsListToSend(attachmentList), eventType).observe(this, new Observer<DeskModelWrapper<DeskForumCommentResponse>>() {
            @Override
            public void onChanged(@Nullable DeskModelWrapper<DeskForumCommentResponse> response) {
                if (response.getErrorModel() != null) {
                    // The failure message depends on eventType: "add failed" for 0 and "update
                    // failed" for any other value.
                    serverErrorMsgRes = eventType == 0 ? R.string.desk_library_msg_comment_add_failed : R.string.desk_library_msg_comment_update_failed;
                    handleError(response.getErrorModel());
                } else if (response.getData() != null) {
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_REPLY_SUBMIT, null, null);

                    DeskForumCommentResponse deskComment = response.getData();
                    // A new item posted under comment 4 is stamped with commentId 4 and flagged as
                    // a reply before it is returned.
                    if (eventType == 0) {
                        if (mCommentId > 0) {
                            deskComment.setCommentId(mCommentId);
                            deskComment.setReply(true);
                        }
                    }

                    // The result carries the comment as JSON, the position from the extras, and
                    // isEdited, which is true only for eventType 1.
                    Intent intent = new Intent();
                    intent.putExtra("comment", new Gson().toJson(deskComment));
                    intent.putExtra("position", position);
                    intent.putExtra("isEdited", eventType == 1);
                    setResult(Activity.RESULT_OK, intent);
                    Toast.makeText(DeskCommunityTopicAddCommentActivity.this, eventType == 0 ? R.string.desk_library_msg_comment_add_success : R.string.desk_library_msg_comment_update_success, Toast.LENGTH_SHORT).show();
                }
                // finish runs for every response, including errors and a response with neither
                // error nor data, so the screen closes after any response.
                finish();
            }
        });
    }

}
